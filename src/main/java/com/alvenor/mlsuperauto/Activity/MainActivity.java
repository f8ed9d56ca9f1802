/*
 * Hosts the main screen: a bottom navigation bar that swaps three fragments in one container, plus
 * start-up work for floating views and first-run defaults. onCreate checks the app signature on
 * non-debug builds, starts first-run seeding on a background thread, keeps the screen on, builds
 * the menu, and posts InitFloatBean events for the action, record, pause and menu floats. onResume
 * initialises the SDK floating views again each time YYPerUtils.hasOp() is true. onDestroy stops
 * recording and hides the pause float.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.RecordSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.BackgroundExecutor;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.Fragment.AutoFragment;
import com.alvenor.mlsuperauto.Fragment.FloatFragmentNew;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ActivityUtil;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.DebugUtli;
import com.alvenor.mlsuperauto.Util.FileUtils;
import com.alvenor.mlsuperauto.Util.FloatManager;
import com.alvenor.mlsuperauto.Util.RawUtils;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.wxapi.PaySettingFragment;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.CirCleViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NormalTopViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.PathViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.RectViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.TopViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.TopViewSDKShort;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.YYSDK;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {


    private static final String TAG = "MainActivity";
    private Intent mIntent;

    private LinearLayout mIdTopRemain;
    private FrameLayout mIdMainFramelayout;
    private BottomNavigationView mNavigation;
    private PaySettingFragment mSettingFragment;

    private AutoFragment mAutoFragment;
    private FloatFragmentNew mFloatFragmentNew;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        // On release builds a failed signature check makes the app exit; debug builds skip the
        // check.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.alvenor)) {
                MyApp.getInstance().exit();
            }
        }
        // Seeding starts before the menu is built but runs asynchronously, so the fragments can
        // appear before the defaults are written.
        initFirstData();
        startMethod();
        // Four InitFloatBean events ask EventBus subscribers to set up the action, record, pause
        // and menu floats; this activity only posts them.
        EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.action));
        EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.record));
        EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.pause));
        EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.menu));
        // Debug builds only: a long press on the navigation bar opens an extra menu activity.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mNavigation.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(MainActivity.this, zhimingMenuActivity001.class);
                    return true;
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // The floating view SDKs are set up only while hasOp() returns true, and repeating
            // this on every resume lets a change made outside the app take effect on return; any
            // exception is printed and ignored.
            if (YYPerUtils.hasOp()) {
                CirCleViewSDK.getInstance().initView(MyApp.getContext());
                TopViewSDK.getInstance().initView(MyApp.getContext());
                TopViewSDKShort.getInstance().initView(MyApp.getContext());
                NormalTopViewSDK.getInstance().initView(MyApp.getContext());
                RectViewSDK.getInstance().initView(MyApp.getContext());
                PathViewSDK.getInstance().initView(MyApp.getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startMethod() {
        // FLAG_KEEP_SCREEN_ON keeps the display awake while this activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setMenu();
    }

    /**
     * 先判断是否需要初始化数据
     */
    private void initFirstData() {
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The first-run flag is cleared only after folders, default bindings and raw files
                // have been handled, so an exception midway leaves it set and the next launch runs
                // the seeding again.
                if (DataUtil.getFisrtData(MainActivity.this)) {
                    FileUtils.checkFolder();
                    initNormalData();
                    DataUtil.setFisrtData(MainActivity.this, false);
                }
            }
        });
    }

    /**
     * 初始化默认数据
     */
    private void initNormalData() {
        // Each of the five gestures gets one default ActionEnum, saved through DataUtil under that
        // gesture's key.
        addBindFloat(BindFloatEnum.CLICK, ActionEnum.Show_auto_list);
        addBindFloat(BindFloatEnum.LEFT, ActionEnum.Other_stop);
        addBindFloat(BindFloatEnum.RIGHT, ActionEnum.Tool_wx_sao);
        addBindFloat(BindFloatEnum.UP, ActionEnum.System_goto_setting);
        addBindFloat(BindFloatEnum.DOWN, ActionEnum.Tool_shortcut);
        RawUtils.getAllRawFile();
    }

    /**
     * 为悬浮球手势绑定默认动作
     */
    private static void addBindFloat(BindFloatEnum mFloatEnum, ActionEnum mActionEnum) {
        // A fresh ActionBean with a newly generated ID, zero delay and sort number, enabled, and
        // empty uuid and mark is stored as the gesture's direct action.
        ActionBean mActionBean = new ActionBean();
        mActionBean.setActionType(mActionEnum);
        mActionBean.setCreateTime(TimeUtils.getCurrentTime());
        mActionBean.setAutoID(TimeUtils.createID());
        mActionBean.setSortNum(0);
        mActionBean.setMs(false);
        mActionBean.setDelay(0);
        mActionBean.setEnable(true);
        mActionBean.setUuid("");
        mActionBean.setMark("");
        DataUtil.setDirectData(MyApp.getContext(), mFloatEnum, mActionBean);
    }

    private void setMenu() {
        // Each fragment is created once and reused, so switching tabs puts the same instance back
        // into the container.
        mAutoFragment = new AutoFragment(this);
        mFloatFragmentNew = new FloatFragmentNew(this);
        mSettingFragment = new PaySettingFragment(this);
        // Shift mode is turned off before the listener is attached, so the items keep a fixed
        // layout when selected.
        MainActivityHelper.disableShiftMode(mNavigation);
        mNavigation.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {

                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.id_menu_auto:
                                // commitAllowingStateLoss lets a tab switch go through even after
                                // state has been saved, at the cost of losing that change if the
                                // activity is restored.
                                getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mAutoFragment).commitAllowingStateLoss();
                                break;
                            case R.id.id_menu_float:
                                getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mFloatFragmentNew).commitAllowingStateLoss();
                                break;
                            case R.id.id_menu_setting:
                                getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, mSettingFragment).commitAllowingStateLoss();
                                break;
                        }
                        // Returning true marks the tapped item as selected, including ids not
                        // matched above.
                        return true;
                    }
                });
        // Selecting the first tab in code fires the listener, which loads AutoFragment as the
        // initial content.
        mNavigation.setSelectedItemId(R.id.id_menu_auto);
    }


    private void sendMail() {
        try {
            String AppType = "";
            if (YYPaySDK.getVip(MyApp.getContext())) {
                AppType = "V";
            }
            String mBody = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + AppType + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    "【软件版本】:" + PhoneUtil.getAPPVersion() + "\n" +
                    getString(R.string.qsn);
            Intent data = new Intent(Intent.ACTION_SENDTO);
            data.setData(Uri.parse("mailto:feedback@support.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());
            data.putExtra(Intent.EXTRA_TEXT, mBody);
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.err(getString(R.string.pnsp));
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // All cleanup steps share one try block, so an exception in an earlier step skips the
            // later ones.
            EventBus.getDefault().unregister(this);
            RecordSDK.getInstance().stopRecord();
            FloatManager.hide(InitFloatBean.FloatType.pause);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mIdTopRemain = (LinearLayout) findViewById(R.id.id_top_remain);
        mIdMainFramelayout = (FrameLayout) findViewById(R.id.id_main_framelayout);
        mNavigation = (BottomNavigationView) findViewById(R.id.navigation);
    }
}
