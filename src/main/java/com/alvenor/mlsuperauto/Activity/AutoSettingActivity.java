/*
 * Settings screen for the automation features. It binds its widgets, lets the user change stored
 * options, and shows the current values again whenever it resumes. onCreate finds the views in
 * initView, wires the title bar in init, and attaches the master switch and seek-bar listeners in
 * setSeekbar. onResume then pushes the stored values into the widgets through showAllData. Each
 * toggle is reachable through both its SwitchCompat and its surrounding row layout, and both
 * routes end in onClick and the same setter. The title-bar menu opens a dialog that writes
 * defaults with resetData and then refreshes the screen with showAllData. The master switch starts
 * the DoubleUtils instance only after an op permission, a confirmed tip and two runtime
 * permissions, and stops it when switched off.
 */
package com.alvenor.mlsuperauto.Activity;

import android.app.Dialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lmiot.tiblebarlibrary.LmiotTitleBar;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.App.DoubleService;
import com.alvenor.mlsuperauto.App.DoubleUtils;
import com.alvenor.mlsuperauto.Bean.PosBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.DpUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.opencv.OpenCVSDK;

/**
 * 软件设置
 */
public class AutoSettingActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Log tag used by gotoPowerSet when it reports whether battery optimisation is already
     * ignored.
     */
    private static final String TAG = "AutoSettingActivity";
    private LmiotTitleBar mIdTitleBar;
    /**
     * Master on/off switch; its onChecked callback in setSeekbar starts or stops the DoubleUtils
     * instance, and onResume re-syncs it from DoubleUtils.isRunning.
     */
    private MyNameDetailView mIdSave;
    /**
     * Five radio buttons that map to the values 1 to 5 stored through FloatUtil.setTopTip;
     * showAllData checks the one that matches the stored value.
     */
    private RadioButton mIdBt1;
    private RadioButton mIdBt2;
    private RadioButton mIdBt3;
    private RadioButton mIdBt4;
    private RadioButton mIdBt5;
    /**
     * Each SwitchCompat is paired with the PercentRelativeLayout row that holds it, and both get
     * this activity as click listener so tapping the row also toggles the option.
     */
    private SwitchCompat mIdFrontSwitch;
    private PercentRelativeLayout mIdFrontLayout;
    private SwitchCompat mIdShowxySwitch;
    private PercentRelativeLayout mIdShowxyLayout;
    private SwitchCompat mIdTrackSwitch;
    private PercentRelativeLayout mIdTrackLayout;
    private SwitchCompat mIdVibrateSwitch;
    private PercentRelativeLayout mIdVibrateLayout;
    private SwitchCompat mIdShortcutSwitch;
    private PercentRelativeLayout mIdShortcutLayout;
    private SwitchCompat mIdFloatHideSwitch;
    private PercentRelativeLayout mIdFloatHideLayout;
    private SwitchCompat mIdShowClickviewSwitch;
    private PercentRelativeLayout mIdShowClickviewLayout;
    private SwitchCompat mIdLockSwitch;
    private PercentRelativeLayout mIdLockLayout;
    private SwitchCompat mIdCallSwitch;
    private PercentRelativeLayout mIdCallLayout;
    private SwitchCompat mIdRandomSwitch;
    private PercentRelativeLayout mIdRandomLayout;
    private SwitchCompat mIdCreateSwitch;
    private PercentRelativeLayout mIdCreatenoticLayout;
    private SwitchCompat mIdCloseAllvibrateSwitch;
    private PercentRelativeLayout mIdCloseAllvibrateLayout;
    private SwitchCompat mIdCloseToastSwitch;
    private PercentRelativeLayout mIdCloseToastLayout;
    /**
     * Each seek bar has a matching TextView that shows its progress with a unit: "%" for picture
     * similarity, "ms" for slip delay and click wait.
     */
    private TextView mIdPicValue;
    private SeekBar mIdPicSeekbar;
    private PercentRelativeLayout mIdPicLayout;
    private TextView mIdSlipValue;
    private SeekBar mIdSlipSeekbar;
    private PercentRelativeLayout mIdSlipLayout;
    private TextView mIdCicktimeValue;
    private SeekBar mIdClicktimeSeekbar;
    private PercentRelativeLayout mIdClicktimeLayout;
    /**
     * Preview image whose width and height follow the float-point seek bar, recomputed in both
     * setSeekbar and showAllData.
     */
    private ImageView mIdFloatpointImg;
    private SeekBar mIdFloatpointSeekbar;
    /**
     * The reset dialog currently shown, if any; showResetDialog dismisses it before building a new
     * one so two dialogs never stack.
     */
    private Dialog mDialog;


    /**
     * Order matters here: views must be found in initView before init and setSeekbar attach
     * listeners to them, because both dereference the fields initView fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_setting);
        initView();
        init();
        setSeekbar();
    }


    /**
     * Attaches listeners to the master switch and the four seek bars; every seek-bar callback
     * writes its value on each progress change, not only when the drag ends.
     */
    private void setSeekbar() {
        mIdSave.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
            }

            // Called with the switch's new state. Turning on runs a chain of gates before starting
            // anything, and turning off stops the running instance at once.
            @Override
            public void onChecked(boolean checked) {
                // Without the op permission turning the switch on forces it back off and the method
                // returns, so nothing is started until the user grants it and toggles again.
                if (checked && !YYPerUtils.hasOp()) {
                    YYPerUtils.openOp();
                    mIdSave.setChecked(false);
                    return;
                }
                // The tip is confirmed only once: after the user accepts, setShowTip(true) is
                // stored, so later activations go straight to openWall. A refusal turns the switch
                // back off.
                if (checked) {
                    if (DoubleUtils.getShowTip(MyApp.getContext())) {
                        //运行
                        openWall();
                    } else {
                        DoubleUtils.shwoTip(AutoSettingActivity.this, new DoubleUtils.OnResultClickListener() {
                            @Override
                            public void result(boolean result) {
                                if (result) {
                                    DoubleUtils.setShowTip(MyApp.getContext(), true);
                                    openWall();
                                } else {
                                    mIdSave.setChecked(false);
                                }
                            }
                        });
                    }
                } else {
                    // Turning off resets the saved-bitmap setting first and then stops the
                    // DoubleUtils instance.
                    DoubleUtils.setSaveBitmap(MyApp.getContext(), "");
                    //退出移除
                    DoubleUtils.getInstance().stop();
                }
            }
        });


        //图片相似度
        mIdPicSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // The progress is shown as a percentage and passed straight to OpenCVSDK as the
            // picture similarity value, e.g. progress 50 shows "50%".
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mIdPicValue.setText(progress + "%");
                OpenCVSDK.getInstance().setPicLike(AutoSettingActivity.this, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //滑动延时
        mIdSlipSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Stores the slip delay through FloatUtil and shows it in milliseconds, e.g. progress
            // 800 shows "800ms".
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FloatUtil.setSlip(AutoSettingActivity.this, progress);
                mIdSlipValue.setText(progress + "ms");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //点击时间等待
        mIdClicktimeSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Stores the click wait time through FloatUtil and shows it in milliseconds; the
            // default written by resetData is 10.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FloatUtil.setClickTime(AutoSettingActivity.this, progress);
                mIdCicktimeValue.setText(progress + "ms");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        //点图大小
        mIdFloatpointSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Stores the float-point value, then resizes the preview and posts a
            // ChangViewBean("actionView") event on the default EventBus, so that subscribers
            // elsewhere can react to the new size.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FloatUtil.setFloatPoint(AutoSettingActivity.this, progress);
                // Maps progress to a size in dp with integer division, giving 20 dp at 0, 35 dp at
                // 50 and 50 dp at 100; progress 33 gives 20 + 990/100 = 29 dp.
                int size = 20 + progress * 30 / 100;


                int px = DpUtil.dip2px(AutoSettingActivity.this, size);
                // A new square LayoutParams replaces the old ones, so the right alignment and
                // margin must be set again each time; rightMargin is in pixels, not dp.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(px, px);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.rightMargin = 80;
                mIdFloatpointImg.setLayoutParams(layoutParams);
                EventBus.getDefault().post(new ChangViewBean("actionView"));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Wires the title bar: back finishes the activity and the menu item opens the reset
     * confirmation dialog, while title clicks do nothing.
     */
    private void init() {
        mIdTitleBar.setOnItemClickListener(new LmiotTitleBar.onItemClickListener() {
            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onBackClick(View v) {
                AutoSettingActivity.this.finish();
            }

            @Override
            public void onMenuClick(View v) {
                showResetDialog();
            }
        });
    }

    /**
     * Builds the reset confirmation dialog from dialog_reset_layout; the layout must contain
     * tv_sure and tv_cancel, since both are dereferenced without a null check.
     */
    private void showResetDialog() {
        if (mDialog != null)
            mDialog.dismiss();
        mDialog = LayoutDialogUtil.createSysDailog(this, R.layout.dialog_reset_layout);
        TextView tvSure = (TextView) mDialog.findViewById(R.id.tv_sure);
        TextView tvCancel = (TextView) mDialog.findViewById(R.id.tv_cancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // resetData must run before showAllData so the widgets read back the defaults just
                // written. Setting the seek-bar progress there can fire the seek-bar listeners
                // again, which write the same values a second time.
                resetData();
                showAllData();
                mDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    //重置默认数据
    private void resetData() {
        FloatUtil.setFront(this, false);
        FloatUtil.setViewXY(this, true);
        // Besides storing the flag, the running app is told to show the coordinates right away
        // through MyApp.showVieXY.
        MyApp.getInstance().showVieXY(true);
        DataUtil.setTrackImg(this, true);
        ActionAsSDK.setSlipeRandom(this, false);
        ActionAsSDK.setCreateAutoNotic(this, false);
        ActionAsSDK.setCloseAllVibrate(this, true);
        ActionAsSDK.setCloseAllToast(this, false);
        FloatUtil.setAutoVibrate(this, true);
        FloatUtil.setHideFloat(this, false);
        FloatUtil.setTopTip(this, 4);
        FloatUtil.setAutoShare(this, false);
        FloatUtil.setLockStop(this, false);
        FloatUtil.setPauseCall(this, true);
        FloatUtil.setClickView(this, true);
        OpenCVSDK.getInstance().setPicLike(this, 50);
        FloatUtil.setSlip(this, 800);
        FloatUtil.setClickTime(this, 10);
        FloatUtil.setFloatPoint(this, 50);

    }

    /**
     * 刷新
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the master switch on every resume, because the running state can change outside
        // this screen, for example in the system wallpaper picker reached through openWall.
        mIdSave.setChecked(DoubleUtils.getInstance().isRunning(AutoSettingActivity.this, getPackageName()));
        showAllData();
    }

    /**
     * Returns true only when the current wallpaper is a live wallpaper from the given package. A
     * static wallpaper gives a null WallpaperInfo and so false, and any exception is logged and
     * also gives false.
     */
    public boolean isLiveWallpaperRunning(Context paramContext, String paramString) {
        try {
            WallpaperInfo localWallpaperInfo = WallpaperManager.getInstance(paramContext).getWallpaperInfo();
            if ((localWallpaperInfo != null) && ((localWallpaperInfo.getPackageName().equals(paramString))))
                return true;

        } catch (Exception ignored) {
            ignored.printStackTrace();

        }

        return false;
    }

    /**
     * Copies each stored option into its widget. It is used by onResume and after a reset, so it
     * must be kept in step with resetData and onClick when options are added.
     */
    private void showAllData() {
        mIdFrontSwitch.setChecked(FloatUtil.getFront(this));
        mIdShowxySwitch.setChecked(FloatUtil.getViewXY(this));
        mIdTrackSwitch.setChecked(DataUtil.getTrackImg(this));
        mIdRandomSwitch.setChecked(ActionAsSDK.getSlipeRandom(this));
        mIdCreateSwitch.setChecked(ActionAsSDK.getCreateAutoNotic(this));
        mIdCloseAllvibrateSwitch.setChecked(ActionAsSDK.getCloseAllVibrate(this));
        mIdCloseToastSwitch.setChecked(ActionAsSDK.getCloseAllToast(this));
        mIdVibrateSwitch.setChecked(FloatUtil.getAutoVibrate(this));
        mIdFloatHideSwitch.setChecked(FloatUtil.getHideFloat(this));
        mIdShortcutSwitch.setChecked(FloatUtil.getAutoShare(this));
        // Stored values outside 1 to 5 match no case and leave all five radio buttons as they
        // were.
        switch (FloatUtil.getTopTip(this)) {
            case 1:
                mIdBt1.setChecked(true);
                break;
            case 2:
                mIdBt2.setChecked(true);
                break;
            case 3:
                mIdBt3.setChecked(true);
                break;
            case 4:
                mIdBt4.setChecked(true);
                break;
            case 5:
                mIdBt5.setChecked(true);
                break;

        }

        mIdCallSwitch.setChecked(FloatUtil.getPauseCall(this));
        mIdLockSwitch.setChecked(FloatUtil.getLockStop(this));
        mIdShowClickviewSwitch.setChecked(FloatUtil.getClickView(this));
        // setProgress only fires onProgressChanged when the value changes; when it does, the
        // listeners from setSeekbar write the same value back and, for the float-point bar, post
        // the ChangViewBean event.
        mIdPicSeekbar.setProgress(OpenCVSDK.getInstance().getPicLike(this));
        mIdPicValue.setText(OpenCVSDK.getInstance().getPicLike(this) + "%");
        int slip = FloatUtil.getSlip(this);
        mIdSlipSeekbar.setProgress(slip);
        mIdSlipValue.setText(slip + "ms");

        int click = FloatUtil.getClickTime(this);
        mIdCicktimeValue.setText(click + "ms");
        mIdClicktimeSeekbar.setProgress(click);

        int floatPoint = FloatUtil.getFloatPoint(this);
        mIdFloatpointSeekbar.setProgress(floatPoint);
        // Same dp formula as the float-point listener in setSeekbar, so the preview looks the same
        // whether it was sized by a drag or by loading the stored value; both copies must change
        // together.
        int size = 20 + floatPoint * 30 / 100;
        int px = DpUtil.dip2px(AutoSettingActivity.this, size);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(px, px);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.rightMargin = 80;
        mIdFloatpointImg.setLayoutParams(layoutParams);
    }


    //打开动态壁纸设置
    private void openSafe() {
        try {
            // Opens the system live-wallpaper preview with DoubleService preselected through the
            // standard LIVE_WALLPAPER_COMPONENT extra; any failure to start the activity is only
            // logged.
            Intent intent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
            intent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                    new ComponentName(this, DoubleService.class));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopSafe() {
        try {
            // WallpaperManager.clear resets the wallpaper to the system default, which ends any
            // live wallpaper that is running; an IOException is only logged.
            WallpaperManager.getInstance(MyApp.getContext()).clear();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转到设置页面，让用户开启
     */
    public void gotoPowerSet() {
        // Called only when the front option is switched on. It asks the system to exempt this
        // package from battery optimisation, unless the exemption is already in place.
        try {
            boolean hasIgnored = false;
            PowerManager power = (PowerManager) getSystemService(POWER_SERVICE);
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                hasIgnored = power.isIgnoringBatteryOptimizations(getPackageName());
            }
            LogUtil.d(TAG, "hasIgnored:" + hasIgnored);
            if (!hasIgnored) {
                Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finds every widget by id; the casts assume the layout uses these exact view types, or a
     * ClassCastException is thrown here.
     */
    private void initView() {
        mIdTitleBar = (LmiotTitleBar) findViewById(R.id.id_title_bar);
        mIdSave = (MyNameDetailView) findViewById(R.id.id_save);
        mIdBt1 = (RadioButton) findViewById(R.id.id_bt1);
        mIdBt2 = (RadioButton) findViewById(R.id.id_bt2);
        mIdBt3 = (RadioButton) findViewById(R.id.id_bt3);
        mIdBt4 = (RadioButton) findViewById(R.id.id_bt4);
        mIdBt5 = (RadioButton) findViewById(R.id.id_bt5);
        mIdFrontSwitch = (SwitchCompat) findViewById(R.id.id_front_switch);
        mIdFrontLayout = (PercentRelativeLayout) findViewById(R.id.id_front_layout);
        mIdShowxySwitch = (SwitchCompat) findViewById(R.id.id_showxy_switch);
        mIdShowxyLayout = (PercentRelativeLayout) findViewById(R.id.id_showxy_layout);
        mIdTrackSwitch = (SwitchCompat) findViewById(R.id.id_track_switch);
        mIdTrackLayout = (PercentRelativeLayout) findViewById(R.id.id_track_layout);
        mIdVibrateSwitch = (SwitchCompat) findViewById(R.id.id_vibrate_switch);
        mIdVibrateLayout = (PercentRelativeLayout) findViewById(R.id.id_vibrate_layout);
        mIdShortcutSwitch = (SwitchCompat) findViewById(R.id.id_shortcut_switch);
        mIdShortcutLayout = (PercentRelativeLayout) findViewById(R.id.id_shortcut_layout);
        mIdFloatHideSwitch = (SwitchCompat) findViewById(R.id.id_float_hide_switch);
        mIdFloatHideLayout = (PercentRelativeLayout) findViewById(R.id.id_float_hide_layout);
        mIdShowClickviewSwitch = (SwitchCompat) findViewById(R.id.id_show_clickview_switch);
        mIdShowClickviewLayout = (PercentRelativeLayout) findViewById(R.id.id_show_clickview_layout);
        mIdLockSwitch = (SwitchCompat) findViewById(R.id.id_lock_switch);
        mIdLockLayout = (PercentRelativeLayout) findViewById(R.id.id_lock_layout);
        mIdCallSwitch = (SwitchCompat) findViewById(R.id.id_call_switch);
        mIdCallLayout = (PercentRelativeLayout) findViewById(R.id.id_call_layout);
        mIdRandomSwitch = (SwitchCompat) findViewById(R.id.id_random_switch);
        mIdRandomLayout = (PercentRelativeLayout) findViewById(R.id.id_random_layout);
        mIdCreateSwitch = (SwitchCompat) findViewById(R.id.id_create_switch);
        mIdCreatenoticLayout = (PercentRelativeLayout) findViewById(R.id.id_createnotic_layout);
        mIdCloseAllvibrateSwitch = (SwitchCompat) findViewById(R.id.id_close_allvibrate_switch);
        mIdCloseAllvibrateLayout = (PercentRelativeLayout) findViewById(R.id.id_close_allvibrate_layout);
        mIdCloseToastSwitch = (SwitchCompat) findViewById(R.id.id_close_toast_switch);
        mIdCloseToastLayout = (PercentRelativeLayout) findViewById(R.id.id_close_toast_layout);
        mIdPicValue = (TextView) findViewById(R.id.id_pic_value);
        mIdPicSeekbar = (SeekBar) findViewById(R.id.id_pic_seekbar);
        mIdPicLayout = (PercentRelativeLayout) findViewById(R.id.id_pic_layout);
        mIdSlipValue = (TextView) findViewById(R.id.id_slip_value);
        mIdSlipSeekbar = (SeekBar) findViewById(R.id.id_slip_seekbar);
        mIdSlipLayout = (PercentRelativeLayout) findViewById(R.id.id_slip_layout);
        mIdCicktimeValue = (TextView) findViewById(R.id.id_cicktime_value);
        mIdClicktimeSeekbar = (SeekBar) findViewById(R.id.id_clicktime_seekbar);
        mIdClicktimeLayout = (PercentRelativeLayout) findViewById(R.id.id_clicktime_layout);
        mIdFloatpointImg = (ImageView) findViewById(R.id.id_floatpoint_img);
        mIdFloatpointSeekbar = (SeekBar) findViewById(R.id.id_floatpoint_seekbar);

        // Row layouts and their switches share this activity as click listener; onClick tells them
        // apart by view id and handles the two cases differently.
        mIdBt1.setOnClickListener(this);
        mIdBt2.setOnClickListener(this);
        mIdBt3.setOnClickListener(this);
        mIdBt4.setOnClickListener(this);
        mIdBt5.setOnClickListener(this);
        mIdFrontSwitch.setOnClickListener(this);
        mIdFrontLayout.setOnClickListener(this);
        mIdShowxySwitch.setOnClickListener(this);
        mIdShowxyLayout.setOnClickListener(this);
        mIdTrackSwitch.setOnClickListener(this);
        mIdTrackLayout.setOnClickListener(this);
        mIdVibrateSwitch.setOnClickListener(this);
        mIdVibrateLayout.setOnClickListener(this);
        mIdShortcutSwitch.setOnClickListener(this);
        mIdShortcutLayout.setOnClickListener(this);
        mIdFloatHideSwitch.setOnClickListener(this);
        mIdFloatHideLayout.setOnClickListener(this);
        mIdShowClickviewSwitch.setOnClickListener(this);
        mIdShowClickviewLayout.setOnClickListener(this);
        mIdLockSwitch.setOnClickListener(this);
        mIdLockLayout.setOnClickListener(this);
        mIdCallSwitch.setOnClickListener(this);
        mIdCallLayout.setOnClickListener(this);
        mIdRandomSwitch.setOnClickListener(this);
        mIdRandomLayout.setOnClickListener(this);
        mIdCreateSwitch.setOnClickListener(this);
        mIdCreatenoticLayout.setOnClickListener(this);
        mIdCloseAllvibrateSwitch.setOnClickListener(this);
        mIdCloseAllvibrateLayout.setOnClickListener(this);
        mIdCloseToastSwitch.setOnClickListener(this);
        mIdCloseToastLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_bt1:
                // The value is stored only when the tapped radio button ends up checked, so a tap
                // that leaves it unchecked writes nothing.
                if (mIdBt1.isChecked()) {
                    FloatUtil.setTopTip(this, 1);
                }
                break;
            case R.id.id_bt2:
                if (mIdBt2.isChecked()) {
                    FloatUtil.setTopTip(this, 2);
                }
                break;
            case R.id.id_bt3:
                if (mIdBt3.isChecked()) {
                    FloatUtil.setTopTip(this, 3);
                }
                break;
            case R.id.id_bt4:
                if (mIdBt4.isChecked()) {
                    FloatUtil.setTopTip(this, 4);
                }
                break;
            case R.id.id_bt5:
                if (mIdBt5.isChecked()) {
                    FloatUtil.setTopTip(this, 5);
                }
                break;
            // Row tap: the old state is read first, then both the switch and the stored pause-call
            // flag are set to its opposite.
            case R.id.id_call_layout:
                if (mIdCallSwitch.isChecked()) {
                    mIdCallSwitch.setChecked(false);
                    FloatUtil.setPauseCall(this, false);
                } else {
                    mIdCallSwitch.setChecked(true);
                    FloatUtil.setPauseCall(this, true);
                }
                break;
            // Switch tap: the switch has already toggled, so its current state is the value to
            // store.
            case R.id.id_call_switch:
                if (mIdCallSwitch.isChecked()) {
                    FloatUtil.setPauseCall(this, true);
                } else {
                    FloatUtil.setPauseCall(this, false);
                }
                break;
            case R.id.id_close_allvibrate_layout:
                if (mIdCloseAllvibrateSwitch.isChecked()) {
                    mIdCloseAllvibrateSwitch.setChecked(false);
                    ActionAsSDK.setCloseAllVibrate(this, false);
                } else {
                    mIdCloseAllvibrateSwitch.setChecked(true);
                    ActionAsSDK.setCloseAllVibrate(this, true);
                }
                break;
            case R.id.id_close_allvibrate_switch:
                if (mIdCloseAllvibrateSwitch.isChecked()) {
                    ActionAsSDK.setCloseAllVibrate(this, true);
                } else {
                    ActionAsSDK.setCloseAllVibrate(this, false);
                }
                break;
            case R.id.id_close_toast_layout:
                if (mIdCloseToastSwitch.isChecked()) {
                    mIdCloseToastSwitch.setChecked(false);

                    ActionAsSDK.setCloseAllToast(this, false);
                } else {
                    mIdCloseToastSwitch.setChecked(true);
                    ActionAsSDK.setCloseAllToast(this, true);
                }
                break;
            case R.id.id_close_toast_switch:
                if (mIdCloseToastSwitch.isChecked()) {
                    ActionAsSDK.setCloseAllToast(this, true);
                } else {
                    ActionAsSDK.setCloseAllToast(this, false);
                }
                break;
            case R.id.id_create_switch:
                if (mIdCreateSwitch.isChecked()) {
                    ActionAsSDK.setCreateAutoNotic(this, true);
                } else {
                    ActionAsSDK.setCreateAutoNotic(this, false);
                }
                break;
            case R.id.id_createnotic_layout:
                if (mIdCreateSwitch.isChecked()) {
                    mIdCreateSwitch.setChecked(false);

                    ActionAsSDK.setCreateAutoNotic(this, false);
                } else {
                    mIdCreateSwitch.setChecked(true);
                    ActionAsSDK.setCreateAutoNotic(this, true);
                }
                break;
            case R.id.id_float_hide_layout:
                if (mIdFloatHideSwitch.isChecked()) {
                    mIdFloatHideSwitch.setChecked(false);
                    FloatUtil.setHideFloat(this, false);
                } else {
                    mIdFloatHideSwitch.setChecked(true);
                    FloatUtil.setHideFloat(this, true);
                }
                break;
            case R.id.id_float_hide_switch:
                if (mIdFloatHideSwitch.isChecked()) {
                    FloatUtil.setHideFloat(this, true);
                } else {
                    FloatUtil.setHideFloat(this, false);
                }
                break;
            // Switching the front option on, from the row or the switch, also calls gotoPowerSet;
            // switching it off only stores the flag.
            case R.id.id_front_layout:
                if (mIdFrontSwitch.isChecked()) {
                    mIdFrontSwitch.setChecked(false);
                    FloatUtil.setFront(this, false);
                } else {
                    mIdFrontSwitch.setChecked(true);
                    FloatUtil.setFront(this, true);
                    gotoPowerSet();
                }
                break;
            case R.id.id_front_switch:
                if (mIdFrontSwitch.isChecked()) {
                    FloatUtil.setFront(this, true);
                    gotoPowerSet();
                } else {
                    FloatUtil.setFront(this, false);
                }
                break;
            case R.id.id_lock_layout:
                if (mIdLockSwitch.isChecked()) {
                    mIdLockSwitch.setChecked(false);

                    FloatUtil.setLockStop(this, false);
                } else {
                    mIdLockSwitch.setChecked(true);
                    FloatUtil.setLockStop(this, true);
                }
                break;
            case R.id.id_lock_switch:
                if (mIdLockSwitch.isChecked()) {
                    FloatUtil.setLockStop(this, true);
                } else {
                    FloatUtil.setLockStop(this, false);
                }
                break;
            case R.id.id_random_layout:
                if (mIdRandomSwitch.isChecked()) {

                    mIdRandomSwitch.setChecked(false);
                    ActionAsSDK.setSlipeRandom(this, false);
                } else {
                    mIdRandomSwitch.setChecked(true);

                    ActionAsSDK.setSlipeRandom(this, true);
                }
                break;
            case R.id.id_random_switch:
                if (mIdRandomSwitch.isChecked()) {
                    ActionAsSDK.setSlipeRandom(this, true);
                } else {
                    ActionAsSDK.setSlipeRandom(this, false);
                }
                break;
            case R.id.id_shortcut_layout:
                if (mIdShortcutSwitch.isChecked()) {
                    mIdShortcutSwitch.setChecked(false);
                    FloatUtil.setAutoShare(this, false);
                } else {
                    mIdShortcutSwitch.setChecked(true);
                    FloatUtil.setAutoShare(this, true);
                }
                break;
            case R.id.id_shortcut_switch:
                if (mIdShortcutSwitch.isChecked()) {
                    FloatUtil.setAutoShare(this, true);
                } else {
                    FloatUtil.setAutoShare(this, false);
                }
                break;
            case R.id.id_show_clickview_layout:
                if (mIdShowClickviewSwitch.isChecked()) {
                    mIdShowClickviewSwitch.setChecked(false);
                    FloatUtil.setClickView(this, false);
                } else {
                    mIdShowClickviewSwitch.setChecked(true);
                    FloatUtil.setClickView(this, true);
                }
                break;
            case R.id.id_show_clickview_switch:
                if (mIdShowClickviewSwitch.isChecked()) {
                    FloatUtil.setClickView(this, true);
                } else {
                    FloatUtil.setClickView(this, false);
                }
                break;
            // The show-coordinates option updates both the stored flag and the running app through
            // MyApp.showVieXY, in both the row and the switch paths.
            case R.id.id_showxy_layout:
                if (mIdShowxySwitch.isChecked()) {
                    mIdShowxySwitch.setChecked(false);

                    FloatUtil.setViewXY(this, false);
                    MyApp.getInstance().showVieXY(false);
                } else {
                    mIdShowxySwitch.setChecked(true);
                    FloatUtil.setViewXY(this, true);
                    MyApp.getInstance().showVieXY(true);
                }
                break;
            case R.id.id_showxy_switch:
                if (mIdShowxySwitch.isChecked()) {
                    FloatUtil.setViewXY(this, true);
                    MyApp.getInstance().showVieXY(true);
                } else {
                    FloatUtil.setViewXY(this, false);
                    MyApp.getInstance().showVieXY(false);
                }
                break;
            case R.id.id_track_layout:
                if (mIdTrackSwitch.isChecked()) {
                    mIdTrackSwitch.setChecked(false);

                    DataUtil.setTrackImg(this, false);
                } else {
                    mIdTrackSwitch.setChecked(true);
                    DataUtil.setTrackImg(this, true);

                }
                break;
            case R.id.id_track_switch:
                if (mIdTrackSwitch.isChecked()) {
                    DataUtil.setTrackImg(this, true);
                } else {
                    DataUtil.setTrackImg(this, false);
                }
                break;
            case R.id.id_vibrate_layout:
                if (mIdVibrateSwitch.isChecked()) {
                    mIdVibrateSwitch.setChecked(false);
                    FloatUtil.setAutoVibrate(this, false);
                } else {
                    mIdVibrateSwitch.setChecked(true);
                    FloatUtil.setAutoVibrate(this, true);
                }
                break;
            case R.id.id_vibrate_switch:
                if (mIdVibrateSwitch.isChecked()) {
                    FloatUtil.setAutoVibrate(this, true);
                } else {
                    FloatUtil.setAutoVibrate(this, false);
                }
                break;
        }
    }


    /**
     * Asks for two permissions one after the other: the image permission first, then the storage
     * permission inside its callback. DoubleUtils.open runs only if both are granted, and a
     * refusal at either step turns the master switch back off and shows a warning.
     */
    private void openWall() {
        YYPerUtils.image(this, "设置壁纸需要申请读取壁纸共享图片权限哦",
                new OnPerListener() {
                    @Override
                    public void result(boolean result, String showInfo) {
                        if (result) {
                            YYPerUtils.sdThree(AutoSettingActivity.this, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
                                @Override
                                public void result(boolean result, String showInfo) {
                                    if (result) {
                                        //运行
                                        DoubleUtils.getInstance().open(AutoSettingActivity.this);
                                    } else {
                                        mIdSave.setChecked(false);
                                        ToastUtil.warning("缺少必要权限！'");
                                    }
                                }
                            });

                        } else {
                            mIdSave.setChecked(false);
                            ToastUtil.warning("软件需要申请存储权限才可以正常运行哦！'");
                        }
                    }
                });
    }


    /**
     * List adapter that shows each PosBean's user name and password in an item_pos row; the list
     * given to the constructor must not be null, since getCount reads its size.
     */
    private class PosAapter extends BaseAdapter {


        List<PosBean> mPosBeanList;

        public PosAapter(List<PosBean> posBeanList) {
            this.mPosBeanList = posBeanList;
        }

        @Override
        public int getCount() {
            return mPosBeanList.size();
        }

        /**
         * Returns null and 0 whatever the position, so callers cannot get the bean or a stable id
         * through the adapter.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = View.inflate(AutoSettingActivity.this, R.layout.item_pos, null);
            TextView idName = (TextView) v.findViewById(R.id.id_name);
            TextView idPass = (TextView) v.findViewById(R.id.id_pass);

            idName.setText(mPosBeanList.get(i).getUserName());
            idPass.setText(mPosBeanList.get(i).getPassword());

            return v;
        }
    }
}
