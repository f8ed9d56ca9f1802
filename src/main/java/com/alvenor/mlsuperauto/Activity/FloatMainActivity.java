/*
 * Manages the floating button and lists its five gestures with the action bound to each. The
 * switch and its surrounding row both turn the button on or off; each first checks the permission
 * through YYPerUtils, then stores the choice with FloatUtil and shows or hides YYFloatButton.
 * onResume syncs the switch with the stored choice and rebuilds the gesture list. Binding text
 * comes from DataUtil as JSON parsed into ActionBean, and tapping a row opens FloatEditActivity
 * for that gesture.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.FloatMain.BindSettingActivity;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ActivityUtil;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.View.MyListView;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FloatMainActivity extends BaseActivity implements View.OnClickListener {
    RoundedImageView mImg;
    TitleBarView mIdTitleBar;
    LinearLayout mIdBindDetail;
    ImageView mIdFloatImg;
    SwitchCompat mIdFloatSwitch;
    LinearLayout mIdFloatLayout;
    MyListView mIdFloatListview;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_float_main);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(FloatMainActivity.this, BindSettingActivity.class);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });

    }

    /**
     * Runs on every return to this screen, so a binding saved in FloatEditActivity or a change
     * made elsewhere shows up without restarting.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (FloatUtil.getShowFlow(this)) {
            mIdFloatSwitch.setChecked(true);

        } else {
            mIdFloatSwitch.setChecked(false);
        }
        setListView();
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mImg = (RoundedImageView) findViewById(R.id.img);
        mIdBindDetail = (LinearLayout) findViewById(R.id.id_bind_detail);
        mIdFloatImg = (ImageView) findViewById(R.id.id_float_img);
        mIdFloatSwitch = (SwitchCompat) findViewById(R.id.id_float_switch);
        mIdFloatLayout = (LinearLayout) findViewById(R.id.id_float_layout);
        mIdFloatListview = (MyListView) findViewById(R.id.id_float_listview);

        mIdFloatSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_float_switch:
                // When hasOp reports false, openOp is called and the switch is forced back off, so
                // the display never claims the button is on without the permission.
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdFloatSwitch.setChecked(false);
                    return;
                }
                // SwitchCompat toggles itself before its click listener runs, so isChecked here
                // already gives the state the user just chose.
                if (mIdFloatSwitch.isChecked()) {
                    FloatUtil.setShowFlow(this, true);
                    YYFloatButton.show(MyApp.getContext());
                } else {
                    FloatUtil.setShowFlow(this, false);
                    YYFloatButton.hide();
                }
                break;
            case R.id.id_float_layout:
                if (!YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdFloatSwitch.setChecked(false);
                    return;
                }
                // A tap on the row does not toggle the switch, so the code reads the old state,
                // flips it by hand and applies the opposite setting.
                if (mIdFloatSwitch.isChecked()) {
                    mIdFloatSwitch.setChecked(false);
                    FloatUtil.setShowFlow(this, false);
                    YYFloatButton.hide();
                } else {
                    mIdFloatSwitch.setChecked(true);
                    FloatUtil.setShowFlow(this, true);
                    YYFloatButton.show(MyApp.getContext());
                }
                break;
        }

    }


    /**
     * Builds a new adapter over the five gestures in fixed order each time, so each row reads its
     * stored binding afresh.
     */
    private void setListView() {

        List<BindFloatEnum> land = new ArrayList<>();

        land.add(BindFloatEnum.CLICK);
        land.add(BindFloatEnum.LEFT);
        land.add(BindFloatEnum.RIGHT);
        land.add(BindFloatEnum.UP);
        land.add(BindFloatEnum.DOWN);
        BindAdapter adapter = new BindAdapter(land);
        mIdFloatListview.setAdapter(adapter);

    }

    /**
     * Passes the gesture type under the "actionFlag" key that FloatEditActivity reads for its
     * title and hands to its fragments.
     */
    private void gotoBind(String type) {
        mIntent = new Intent(this, FloatEditActivity.class);
        mIntent.putExtra("actionFlag", type);
        startActivity(mIntent);
    }


    /**
     * getItem always returns null and getItemId always returns 0; rows are reached only through
     * mList inside getView.
     */
    private class BindAdapter extends BaseAdapter {


        private List<BindFloatEnum> mList;

        public BindAdapter(List<BindFloatEnum> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so no leftover state
            // from an earlier row carries over.
            View view = View.inflate(FloatMainActivity.this, R.layout.item_bind, null);
            ImageView img = view.findViewById(R.id.id_img);
            TextView name = view.findViewById(R.id.id_name);
            TextView value = view.findViewById(R.id.id_value);
            ImageView clear = view.findViewById(R.id.id_clear);

            BindFloatEnum bindFloatEnum = mList.get(position);

            Glide.with(FloatMainActivity.this)
                    .load(Integer.valueOf(bindFloatEnum.getImg()))
                    .into(img);

            name.setText(bindFloatEnum.getName());

            // An empty or missing value means the gesture is unbound; the clear button below
            // writes "" to return it to that state.
            String data = DataUtil.getDirectData(FloatMainActivity.this, bindFloatEnum.getType());

            if (TextUtils.isEmpty(data)) {
                value.setText("暂未配置");
                // ARGB 0xffff0000 is opaque red.
                value.setTextColor(0xffff0000);
            } else {

                // Parses the stored JSON into an ActionBean and shows only its action name.
                value.setText(new ArrayGson().fromJson(data, ActionBean.class).getActionName());
                value.setTextColor(getResources().getColor(R.color.colorAccent));
                // The clear icon is made visible only in this branch, when a binding exists.
                clear.setVisibility(View.VISIBLE);
            }


            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Writes an empty value for this gesture, then notifyDataSetChanged makes
                    // getView run again, so the row shows the not-configured text in red.
                    DataUtil.setDirectData(FloatMainActivity.this, bindFloatEnum.getType(), "");

                    notifyDataSetChanged();
                }
            });


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoBind(bindFloatEnum.getType());
                }
            });

            return view;
        }
    }


}
