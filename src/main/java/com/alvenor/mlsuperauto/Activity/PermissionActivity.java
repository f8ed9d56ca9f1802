/*
 * Shows whether four permissions are granted and sends the user to the right setting screen for
 * each one that is missing. onCreate inflates the layout, binds every view in initView and wires
 * the title bar: back finishes the activity, and the menu opens WebViewActivity on a
 * privacy-policy page. onResume runs the four checks again and sets which views are visible.
 * onClick picks the action for each tapped button by its view id. The activity keeps no permission
 * state of its own, so the checks in onResume are the only thing that decides what the screen
 * shows.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.NoticUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;

public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {
    private LmiotTitleBar mIdTitleBar;
    /**
     * Each permission row uses the same four views. The Yes icon and the plain TextView are
     * visible only when the permission is granted. The No icon and the Bt button are visible only
     * when it is missing.
     */
    private ImageView mIdAsYes;
    private ImageView mIdAsNo;
    private TextView mIdAs;
    private TextView mIdAsBt;
    private ImageView mIdFloatYes;
    private ImageView mIdFloatNo;
    private TextView mIdFloat;
    private TextView mIdFloatBt;
    private ImageView mIdXiaomiYes;
    private ImageView mIdXiaomiNo;
    private TextView mIdXiaomi;
    private TextView mIdXiaomiBt;
    private ImageView mIdNoticYes;
    private ImageView mIdNoticNo;
    private TextView mIdNotic;
    private TextView mIdNoticBt;
    private TextView mIdOtherBt;
    /**
     * Holds the last intent started from the title-bar menu. It is rebuilt on every menu click.
     */
    private Intent mIntent;
    private LinearLayout mIdXiaomiLayout;
    private View mIdXiaomiLayoutLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        initView();

        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                // WebViewActivity reads exactly the "title" and "url" extras, so renaming either
                // key here leaves that page blank or untitled.
                mIntent = new Intent(PermissionActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The checks run in onResume rather than onCreate. When the user comes back from a
        // settings screen opened by onClick, the rows show the new state without the activity
        // being recreated.
        boolean as = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
        boolean float_ = YYPerUtils.hasOp();
        boolean bg = YYPerUtils.hasBgOp();
        boolean notic = NoticUtil.notificationListenerEnable(MyApp.getContext());
        // Each flag drives two complementary pairs of views. If as is true, the yes icon and label
        // are VISIBLE and the no icon and button are GONE. If it is false, the reverse holds, so
        // exactly one pair of each row is ever shown.
        mIdAsYes.setVisibility(as ? View.VISIBLE : View.GONE);
        mIdAs.setVisibility(as ? View.VISIBLE : View.GONE);
        mIdAsNo.setVisibility(as ? View.GONE : View.VISIBLE);
        mIdAsBt.setVisibility(as ? View.GONE : View.VISIBLE);


        mIdFloatYes.setVisibility(float_ ? View.VISIBLE : View.GONE);
        mIdFloat.setVisibility(float_ ? View.VISIBLE : View.GONE);
        mIdFloatNo.setVisibility(float_ ? View.GONE : View.VISIBLE);
        mIdFloatBt.setVisibility(float_ ? View.GONE : View.VISIBLE);

        // The id_xiaomi row shows the result of hasBgOp. Its button opens a dialog with
        // instructions rather than going straight to a settings page.
        mIdXiaomiYes.setVisibility(bg ? View.VISIBLE : View.GONE);
        mIdXiaomi.setVisibility(bg ? View.VISIBLE : View.GONE);
        mIdXiaomiNo.setVisibility(bg ? View.GONE : View.VISIBLE);
        mIdXiaomiBt.setVisibility(bg ? View.GONE : View.VISIBLE);

        mIdNoticYes.setVisibility(notic ? View.VISIBLE : View.GONE);
        mIdNotic.setVisibility(notic ? View.VISIBLE : View.GONE);
        mIdNoticNo.setVisibility(notic ? View.GONE : View.VISIBLE);
        mIdNoticBt.setVisibility(notic ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mIdAsYes = (ImageView) findViewById(R.id.id_as_yes);
        mIdAsNo = (ImageView) findViewById(R.id.id_as_no);
        mIdAs = (TextView) findViewById(R.id.id_as);
        mIdAsBt = (TextView) findViewById(R.id.id_as_bt);
        mIdFloatYes = (ImageView) findViewById(R.id.id_float_yes);
        mIdFloatNo = (ImageView) findViewById(R.id.id_float_no);
        mIdFloat = (TextView) findViewById(R.id.id_float);
        mIdFloatBt = (TextView) findViewById(R.id.id_float_bt);
        mIdXiaomiYes = (ImageView) findViewById(R.id.id_xiaomi_yes);
        mIdXiaomiNo = (ImageView) findViewById(R.id.id_xiaomi_no);
        mIdXiaomi = (TextView) findViewById(R.id.id_xiaomi);
        mIdXiaomiBt = (TextView) findViewById(R.id.id_xiaomi_bt);

        mIdXiaomiLayout = (LinearLayout) findViewById(R.id.id_xiaomi_layout);
        mIdXiaomiLayoutLine = findViewById(R.id.id_xiaomi_layout_line);

        mIdNoticYes = (ImageView) findViewById(R.id.id_notic_yes);
        mIdNoticNo = (ImageView) findViewById(R.id.id_notic_no);
        mIdNotic = (TextView) findViewById(R.id.id_notic);
        mIdNoticBt = (TextView) findViewById(R.id.id_notic_bt);
        mIdOtherBt = (TextView) findViewById(R.id.id_other_bt);

        // The notification row registers both its label and its button, and onClick handles them
        // in one case. Tapping the label, which is visible only when the check passes, still opens
        // the notification access setting.
        mIdAsBt.setOnClickListener(this);
        mIdFloatBt.setOnClickListener(this);
        mIdXiaomiBt.setOnClickListener(this);
        mIdNotic.setOnClickListener(this);
        mIdNoticBt.setOnClickListener(this);
        mIdOtherBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids that have no case are ignored.
        switch (v.getId()) {
            case R.id.id_as_bt:
                // This button shows a tip dialog from LayoutDialogUtil instead of opening a
                // setting screen itself.
                LayoutDialogUtil.showAsTipDialog(this);
                break;
            case R.id.id_float_bt:
                ActionNormalSDK.getInstance().gotoFloatSetting(PermissionActivity.this);
                break;
            case R.id.id_xiaomi_bt:
                // The dialog lists the steps to allow background pop-ups and offers cancel and
                // go-enable buttons. Only a true result opens the app's own settings page; a false
                // result does nothing here.
                LayoutDialogUtil.showSureDialog(this, true, "操作步骤", "请按以下步骤开启:\n\n应用详情>权限管理>后台弹出界面>点击允许\n\n", true, false, "取消", "前往开启", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean flag) {
                        if (flag) {
                            ActionNormalSDK.getInstance().gotoSelfSetting(PermissionActivity.this);
                        }
                    }
                });

                break;
            case R.id.id_notic_bt:
            case R.id.id_notic:
                // This call takes the application context from MyApp, not this activity.
                NoticUtil.gotoNotificationAccessSetting(MyApp.getContext());
                break;
            case R.id.id_other_bt:
                // This opens the same app settings page as a confirmed background dialog, but with
                // no dialog first.
                ActionNormalSDK.getInstance().gotoSelfSetting(PermissionActivity.this);
                break;
        }
    }
}
