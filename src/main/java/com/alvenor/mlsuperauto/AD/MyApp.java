/*
 * Application object that acts as the central controller for running automations and for the
 * floating overlay windows. Other components post event objects on the EventBus default bus, and
 * the @Subscribe handlers here start, pause, resume or stop a single worker thread, and create,
 * show, hide or resize overlays. The handlers also turn progress tips into one of several
 * on-screen styles. init() must run after onCreate() before the databases, broadcast receiver, key
 * and screen listeners, wake lock and helper SDKs are ready. Shared state lives in static fields:
 * run flags, screen size and the automation now running.
 */
package com.alvenor.mlsuperauto.AD;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.lmiot.floatviewsdklibrary.SDK.YYFloatButton;
import com.lmiot.floatviewsdklibrary.View.FloatView;
import com.alvenor.mlsuperauto.Action.BindActionUtil;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Action.RecordSDK;
import com.alvenor.mlsuperauto.Activity.MainActivity;
import com.alvenor.mlsuperauto.Thread.AutoThread;
import com.alvenor.mlsuperauto.Bean.DelayEndTime;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.ResetBean;
import com.alvenor.mlsuperauto.Bean.ResloveViewBean;
import com.alvenor.mlsuperauto.Bean.ResumeActivityBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SetFloatBean;
import com.alvenor.mlsuperauto.Bean.ShowAutoListBean;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.AlarmUtil;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.DpUtil;
import com.alvenor.mlsuperauto.Util.FloatManager;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.qq.e.comm.managers.GDTAdSdk;
import com.syvolin.intentsdklibrary.Bean.AppBeanSqlUtil;
import com.syvolin.intentsdklibrary.Bean.AsToastBean;
import com.syvolin.intentsdklibrary.Bean.CopyBean;
import com.syvolin.intentsdklibrary.Bean.TopClickType;
import com.syvolin.intentsdklibrary.Bean.TopClickTypeBean;
import com.syvolin.intentsdklibrary.Bean.TopTipBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.ClickViewBean;
import com.syvolin.intentsdklibrary.KeyClickBean;
import com.syvolin.intentsdklibrary.PathViewBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.Action.AsconnectBean;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.CirCleViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NormalTopViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.PathViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.RectViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.TopViewSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.TopViewSDKShort;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.pdocrlibrary.PaddOCRSDK;
import com.yhao.floatwindow.ChangViewBean;
import com.yhao.floatwindow.ChangeViewXYBean;
import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;
import com.youyi.yyhttplibrary.Core.YYHttpSDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyscreencutlibrary.ShowMainActivity;
import com.youyi.yyscreencutlibrary.Track.YYTrackSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.FastResultBean;

public class MyApp extends Application {
    private static final String TAG = "MyApp";
    /**
     * Screen width in pixels, written by setWidthAndHeight() during init(); it stays 0 until then.
     */
    public static int mWidth;
    public static int mHeight;
    private static Set<Integer> mSetAll;
    private static Context mContext;
    private static MyApp instance;
    /**
     * Set by init() and never cleared in this class, so it shows that init() was entered at least
     * once, not that every step in it succeeded.
     */
    public static boolean mIsInit;
    public static boolean isPushOnline;
    /**
     * Finish count handed to the worker thread by startThread(); a DOAUTO_TYPE_GOTO event reuses
     * the current value so that a jump does not reset it.
     */
    public static int mFinishNum;
    //是否在运行自动执行
    public static boolean isRunAuto;
    /**
     * Public flag with no reads or writes in this class.
     */
    public static boolean finishCopyActivity;
    /**
     * Automation last started by a DOAUTO_TYPE_START, GOTO or repeat event; pauseAuto() and
     * resumeAuto() read its name for the top tip.
     */
    public static AutoBean mAutoBeanNow;
    //AutoThread
    private AutoThread mAutoThread;
    //Timer
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Timer behind the timed stop set by a DelayEndTime event; stopTimerDelay() cancels and nulls
     * it and its task together.
     */
    private Timer mTimerDelay;
    private TimerTask mTimerTaskDelay;

    /**
     * Coordinate label inside the action overlay; stays null until setActionView() has inflated
     * that layout.
     */
    private TextView mViewXY;

    /**
     * Top tip dialog for gestures on the floating button. It is built lazily by showAlretDialog()
     * and set back to null when a gesture is carried out, so the next preview builds a new one.
     */
    private Dialog mDialogDirect;
    private Handler mHandler;
    //防止点击事件重复
    private boolean mHasClick;
    private TextView mTip;

    /**
     * Activities registered by addActivity(); exit() and finishActivity() walk this list to finish
     * them.
     */
    private List<Activity> activityList = new LinkedList<Activity>();
    /**
     * Name of the key now held down, or empty once its Up event arrives; startCheck() posts a
     * 1-second runnable that reads it.
     */
    private String mKeyDownFLag = "";
    /**
     * Pending runnable from startCheck(); it is kept so that a new key press can remove the
     * previous one before posting again.
     */
    private Runnable mR;
    /**
     * Seconds counted by the timed-stop task; reset to 0 each time a new DelayEndTime is received.
     */
    private int mTimeNum;
    private MyIntentReceive mMyReceive;
    /**
     * Set to "set" when a start path hides the floating button; stopAuto() shows the button again
     * only when this is non-empty, then clears it.
     */
    private String mSetFlag;
    private ActionBean mActionBeanNow;
    /**
     * Kind of run in progress. It is DOAUTO_TYPE_START for whole automations and the single-action
     * or action-list constant otherwise; pauseAuto() and resumeAuto() choose which name to show
     * from it.
     */
    private int mTypeNow;
    /**
     * Partial wake lock acquired in init() with ACQUIRE_CAUSES_WAKEUP; it is released only in
     * exit().
     */
    private PowerManager.WakeLock mWakeLock;
    /**
     * Root of the pause overlay. showPause() makes it visible and stopAuto() hides it; it is null
     * until the pause overlay has been built.
     */
    public View mPauseInflate;
    /**
     * Gate for the TopTipBean handler: when false, no tip is shown. Automations, Auto_open actions
     * and action lists set it to true; other single actions set it to false.
     */
    private boolean mShowPauseFlag;
    private ImageView mPausePause;
    private ImageView mPauseResume;
    private ImageView mPauseExit;
    private Intent mIntent;
    private TextView mPauseTip;
    private TextView mPauseStep;
    private String mTrackPath;
    /**
     * Guards the one-time initialisation of the view and permission helpers so that repeated
     * init() calls skip it.
     */
    private boolean mHasSet;
    /**
     * Static listener that the action overlay's long press calls with the overlay's current x and
     * y; when it is null, a long press does nothing besides consuming the event.
     */
    public static OnActionViewLongClickListener mOnActionViewLongClickListener;
    /**
     * Static listener called with true when the volume-down key goes down.
     */
    public static OnDialogShowClickListener onDialogShowClickListener;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Only the first call initialises the view and permission helpers; everything after the
     * mHasSet block runs again on each call. The steps run in a fixed order inside one try, so an
     * exception in any step skips all of the steps after it, including the wake lock and the HTTP
     * and payment SDK setup.
     */
    public void init() {
        if (!mHasSet) {
            mHasSet = true;
            //初始化
            YYSDK.getInstance().init(this);
            //初始化权限库管理器
            YYPerUtils.initContext(this);
        }
        mIsInit = true;
        try {
            //初始化数据库
            AutoBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            AppBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            //初始化数据库
            LogBeanSqlUtil.getInstance().initDbHelp(getApplicationContext());
            //处理File泄露问题
            reslovePorvideFile();
            //OpenCV加载
            LoadOpenCV();
            //WidthAndHeight
            setWidthAndHeight();
            //OCR
            initLocalOCR();
            //定时任务
            AlarmUtil.startTimerAlarm();
            //广告sdk
            GDTAdSdk.init(this.getContext(), ADSDK.G_APPID);
            //广播注册
            reginstReceive();
            //监听
            setListen();
            //电量管理
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The wake lock is acquired with no timeout, so the CPU stays awake until exit()
            // releases it.
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "com.alvenor.mlsuperauto:MyWakelockTag");
            mWakeLock.acquire();
            YYHttpSDK.getInstance().init(getContext(), ADSDK.nowCheckVersion, PhoneUtil.getIMEI(getContext()));
            YYPaySDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 6.0 (API 23) and newer, loads the local OCR model; older versions skip it and the
     * model is never loaded.
     */
    private void initLocalOCR() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PaddOCRSDK.getInstance().initModel(getContext(), new PaddOCRSDK.OnOcrModelInitListener() {
                @Override
                public void result(boolean isSuccess, String msg) {

                }
            });
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes, and returns
     * "" when no entry matches.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

    /**
     * 处理FileUriExposedException
     */
    private void reslovePorvideFile() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * Reads the default display's size once into the static mWidth and mHeight; later rotation
     * does not update them.
     */
    private void setWidthAndHeight() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        mHeight = display.getHeight();
        mWidth = display.getWidth();
        LogUtil.d(TAG, "width:" + mWidth);
        LogUtil.d(TAG, "height:" + mHeight);
    }

    /**
     * OpenCVLoader.initDebug() tries libraries packaged with the app. If that fails, initAsync
     * asks for version 3.0.0 and reports through mLoaderCallback. On success, the same callback is
     * called directly with SUCCESS, so both paths end in one place.
     */
    private void LoadOpenCV() {
        try {
            if (!OpenCVLoader.initDebug()) {
                //加载本地库
                OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_0_0, this, mLoaderCallback);
            } else {
                mLoaderCallback.onManagerConnected(BaseLoaderCallback.SUCCESS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 单例模式中获取唯一的MyApplication实例
    public static MyApp getInstance() {
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    // 删除Activity
    public void removeActivity(Activity activity) {
        // LinkedList.remove compares with equals(); an activity that is not in the list is simply
        // ignored.
        try {
            activityList.remove(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 遍历所有Activity并finish
    public void exit() {
        try {
            for (Activity activity : activityList) {
                activity.finish();
            }
            if (mWakeLock != null) {
                mWakeLock.release();
            }
            EvenSDK.getInstance().onDestory();
            if (YYTrackSDK.getInstance().isRecording()) {
                YYTrackSDK.getInstance().destroyRecording(new YYTrackSDK.OnDestroyRecordListener() {
                    @Override
                    public void result(boolean success, String msg) {

                    }
                });
            }
            //彻底关闭
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 结束指定类的Activity
    public void finishActivity(Class<?> cls) {
        for (Activity activity : activityList) {
            if (activity.getComponentName().toString().contains(cls.getSimpleName())) {
                activity.finish();
            }
        }
    }

    /**
     * Field initialisers run when the object is constructed, before onCreate(), so this callback
     * already exists when LoadOpenCV() uses it. Any status other than SUCCESS is handed to
     * BaseLoaderCallback's own handling.
     */
    private BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
        @Override
        public void onManagerConnected(int status) {
            switch (status) {
                case BaseLoaderCallback.SUCCESS: {
                    LogUtil.d(TAG, "OpenCV loaded successfully");
                }
                break;
                default: {
                    super.onManagerConnected(status);
                }
                break;
            }
        }
    };

    /**
     * The finish count is stored in the static mFinishNum before the thread starts, so a later
     * GOTO event can pass it back unchanged.
     */
    public void startThread(String type, AutoBean autoBean, ActionBean actionBean, int gotoNum, int finishNum) {
        MyApp.mFinishNum = finishNum;
        mAutoThread = new AutoThread(type, autoBean, actionBean, gotoNum);
        mAutoThread.start();
    }

    public void pauseThread() {
        if (mAutoThread != null) {
            mAutoThread.pauseThread();
        }
    }

    public void resumeThread() {
        if (mAutoThread != null) {
            mAutoThread.resumeThread();
        }
    }

    /**
     * The finally clause nulls the reference even when stopThread() throws, so later pause and
     * resume calls do nothing until a new thread starts.
     */
    public void stopThread() {
        try {
            if (mAutoThread != null) {
                mAutoThread.stopThread();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mAutoThread = null;
        }
        ActionNormalSDK.getInstance().stopAlarmVioce();
    }

    /**
     * 接收Activity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResumeActivityBean bean) {
        ToastUtil.success("添加成功！");
        // Both branches call the same method, so isJudgeSetting() does not change the outcome.
        if (bean.isJudgeSetting()) {
            AutoUtils.resumeAddActivity(MyApp.getContext());
        } else {
            AutoUtils.resumeAddActivity(MyApp.getContext());
        }
    }

    /**
     * 接收重置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetBean bean) {
        // Confirming the dialog calls exit(), which ends the whole process.
        LayoutDialogUtil.showSureDialog(getContext(), false, "温馨提示", "您的ID已经重置完成，请手动重启APP，谢谢～", true, true, "取消", "重启APP", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isOk) {
                if (isOk) {
                    MyApp.getInstance().exit();
                }
            }
        });
    }

    /**
     * 接收Toast
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AsToastBean bean) {
        ToastUtil.warning(bean.getValue());
    }

    /**
     * 接收初始化浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitFloatBean bean) {
        InitFloatBean.FloatType floatType = bean.getFloatType();
        switch (floatType) {
            case menu:
                setFloatViewListener();//首页圆形按钮
                break;
            case pause:
                setFloatViewPause();//暂停浮窗
                break;
            case action:
                setActionView();
                break;
            case record:
                RecordSDK.getInstance().initRecordView();
                break;
        }
    }

    /**
     * Destroys any earlier window tagged "actionView" so that a second init event replaces the
     * overlay instead of adding another. The overlay is a square whose side comes from
     * getFloatPointWidth(). After the window is built, its visibility is passed to
     * FloatManager.hide. A tap opens the action list. A long press vibrates and reports the
     * overlay's current coordinates to mOnActionViewLongClickListener.
     */
    private void setActionView() {
        try {
            FloatWindow.destroy("actionView");
            //加载浮窗
            View view = View.inflate(getContext(), R.layout.layout_action, null);
            mViewXY = view.findViewById(R.id.id_view_xy);
            int width = AutoUtils.getFloatViewXY().x;
            int height = AutoUtils.getFloatViewXY().y;
            mViewXY.setText(width + "," + height);
            // Width and height both use this value, so the overlay stays square.
            int floatPointWidth = getFloatPointWidth();
            FloatWindow
                    .with(getApplicationContext())
                    //创建悬浮球控件
                    .setView(view)
                    .setTag("actionView")
                    //设置悬浮球宽高
                    .setWidth(floatPointWidth)
                    .setHeight(floatPointWidth)
                    .setMoveType(3)
                    //桌面显示
                    .setDesktopShow(true)
                    .setMoveStyle(500, new AccelerateInterpolator())
                    //创建完成并显示
                    .build();
            FloatManager.hide(InitFloatBean.FloatType.action);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AutoUtils.getInstance().showActionList();
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (mOnActionViewLongClickListener != null) {
                        ClickUtils.justVibrate(getContext());
                        int width = AutoUtils.getFloatViewXY().x;
                        int height = AutoUtils.getFloatViewXY().y;
                        mOnActionViewLongClickListener.result(width, height);
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收改变浮窗
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangViewBean bean) {
        String viewName = bean.getViewName();
        switch (viewName) {
            case "actionView":
                if (FloatWindow.get("actionView") != null) {
                    FloatWindow.get("actionView").updateSize(getFloatPointWidth(), getFloatPointWidth());
                }
                break;
        }
    }

    /**
     * Scales the stored float-point setting to 30% with integer division, adds 20 and converts the
     * result from dp to pixels. Example: a setting of 50 gives 50*30/100 = 15, plus 20 = 35 dp. A
     * setting of 7 gives 210/100 = 2, plus 20 = 22 dp.
     */
    private int getFloatPointWidth() {
        int floatPoint = FloatUtil.getFloatPoint(getContext());
        int floatPoint1 = floatPoint * 30 / 100;
        int i = floatPoint1 + 20;
        int i1 = DpUtil.dip2px(getContext(), i);
        return i1;
    }

    /**
     * Builds the pause overlay and caches its pause, resume, exit, tip and step views in fields so
     * that showPause(), pauseAuto(), resumeAuto() and stopAuto() can update them later. A tap and
     * a long press on each button do the same thing.
     */
    private void setFloatViewPause() {
        try {
            FloatWindow.destroy("floatViewPause");
            //加载浮窗
            mPauseInflate = View.inflate(getContext(), R.layout.layout_float_pause, null);
            FloatWindow
                    .with(getApplicationContext())
                    //创建悬浮球控件
                    .setView(mPauseInflate)
                    .setTag("floatViewPause")
                    .setMoveType(3)
                    //桌面显示
                    .setDesktopShow(true)
                    .setMoveStyle(500, new AccelerateInterpolator())
                    //创建完成并显示
                    .build();
            mPausePause = mPauseInflate.findViewById(R.id.id_pause);
            mPauseResume = mPauseInflate.findViewById(R.id.id_play);
            mPauseExit = mPauseInflate.findViewById(R.id.id_exit);
            mPauseTip = mPauseInflate.findViewById(R.id.id_tip);
            mPauseStep = mPauseInflate.findViewById(R.id.id_step);
            mPausePause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(getContext());
                    // Switches the buttons at once for feedback; the posted PAUSE event then
                    // reaches pauseAuto(), which sets the same visibility again and pauses the
                    // thread.
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                }
            });
            mPausePause.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClickUtils.onlyVibrate(getContext());
                    mPausePause.setVisibility(View.GONE);
                    mPauseResume.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE, ""));
                    return true;
                }
            });
            mPauseResume.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                }
            });
            mPauseResume.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClickUtils.onlyVibrate(getContext());
                    mPauseResume.setVisibility(View.GONE);
                    mPausePause.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME, ""));
                    return true;
                }
            });
            mPauseExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(getContext());
                    // Posts EXIT, which the TopClickTypeBean handler turns into stopAuto(), so the
                    // exit button stops the whole run.
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                }
            });
            mPauseExit.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ClickUtils.onlyVibrate(getContext());
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT, ""));
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收TopClickType
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopClickTypeBean bean) {
        TopClickType topClickType = bean.getTopClickType();
        // Single entry point for both the pause overlay buttons and the SHOW tips reposted by the
        // TopClickTypeBean handler's style 4.
        switch (topClickType) {
            case PAUSE:
                pauseAuto();
                break;
            case RESUME:
                resumeAuto();
                break;
            case SHOW:
                showPause(bean);
                break;
            case EXIT:
                stopAuto();
                break;
        }
    }

    /**
     * Makes the pause overlay visible and sets which of pause or resume is shown from SDK.pause.
     * It then writes the tip text and a step label built from SDK.nowNum + 1, capped at
     * SDK.allNum. Example: nowNum 2 and allNum 5 give "（3/5）"; nowNum 4 or 5 gives "（5/5）". Each
     * view is null-checked, because this can run before setFloatViewPause() has built the overlay.
     */
    private void showPause(TopClickTypeBean bean) {
        try {
            if (mPauseInflate != null) {
                mPauseInflate.setVisibility(View.VISIBLE);
            }
            if (!SDK.pause) {
                if (mPauseResume != null) {
                    mPauseResume.setVisibility(View.GONE);
                }
                if (mPausePause != null) {
                    mPausePause.setVisibility(View.VISIBLE);
                }
            } else {
                if (mPauseResume != null) {
                    mPauseResume.setVisibility(View.VISIBLE);
                }
                if (mPausePause != null) {
                    mPausePause.setVisibility(View.GONE);
                }
            }
            if (mPauseTip != null) {
                mPauseTip.setText(bean.getMsg());
            }
            if (mPauseStep != null) {
                int i = SDK.nowNum + 1;
                int i1 = SDK.allNum;
                if (i >= i1) {
                    mPauseStep.setText("（" + i1 + "/" + i1 + "）");
                } else {
                    mPauseStep.setText("（" + i + "/" + i1 + "）");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs outside the try, so FloatManager is asked to show the pause overlay even when
        // updating its views failed.
        FloatManager.show(InitFloatBean.FloatType.pause);
    }

    /**
     * 启动广告
     */
    public void initAD() {
        try {
            ADSDK.getInstance().init(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the floating button when the setting allows it, then maps each swipe or tap mode to a
     * tip string and a bound action. If hasDirect is false, the gesture is only previewed: the top
     * dialog shows the tip and the bound action's name. If hasDirect is true, the dialog is
     * dismissed and the bound action runs. NONE returns without doing anything.
     */
    private void setFloatViewListener() {
        if (FloatUtil.getShowFlow(getContext())) {
            ///显示
            YYFloatButton.show(getContext());
        }
        //方向手势监听
        YYFloatButton.setmOnDirectListenerRightTime(new YYFloatButton.OnDirectListenerRightTime() {
            @Override
            public void result(boolean hasDirect, FloatView.Mode mode) {
                Log.d(TAG, "mode111:" + mode + ":" + hasDirect);
                String tip = "";
                //绑定的事件
                BindFloatEnum bindFloatEnum = null;
                switch (mode) {
                    case LEFT:
                        tip = getString(R.string.left);
                        bindFloatEnum = BindFloatEnum.LEFT;
                        break;
                    case RIGHT:
                        tip = getString(R.string.right);
                        bindFloatEnum = BindFloatEnum.RIGHT;
                        break;
                    case UP:
                        tip = getString(R.string.up);
                        bindFloatEnum = BindFloatEnum.UP;
                        break;
                    case DOWN:
                        tip = getString(R.string.down);
                        bindFloatEnum = BindFloatEnum.DOWN;
                        break;
                    case CLICK:
                        if (!mHasClick) {
                            mHasClick = true;
                            tip = getString(R.string.click);
                            bindFloatEnum = BindFloatEnum.CLICK;
                            // The Handler is created lazily on the thread that handles the
                            // gesture, and startCheck() shares it.
                            if (mHandler == null) {
                                mHandler = new Handler();
                            }
                            //两秒后允许再次点击
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mHasClick = false;
                                }
                            }, 2000);
                        }
                        break;
                    case NONE:
                        return;
                }
                // When no action is bound to the gesture, a "not edited" string is shown in place
                // of the name. When the CLICK guard was active, the enum is null, so in that case
                // no action runs below.
                ActionBean actionBean = DataUtil.getDirectData(getContext(), bindFloatEnum);
                String actionName = "";
                if (actionBean == null) {
                    actionName = getString(R.string.not_edit);
                } else {
                    actionName = AutoUtils.getInstance().getActionName(actionBean);
                }
                if (!hasDirect) {
                    showAlretDialog(tip + ":" + actionName);
                } else {
                    //隐藏
                    if (mDialogDirect != null) {
                        if (mDialogDirect.isShowing()) {
                            mDialogDirect.dismiss();
                        }
                        // Cleared after dismissing so that the next preview creates the dialog
                        // again through showAlretDialog().
                        mDialogDirect = null;
                    }
                    if (bindFloatEnum != null) {
                        BindActionUtil.resloveAction(getContext(), bindFloatEnum);
                    }
                }
            }
        });
    }


    /**
     * 显示顶部提示框
     */
    private void showAlretDialog(String str) {
        // The dialog is built once and then reused, with only its text changed on later calls. It
        // is attached to the application context. With overlay permission, it uses
        // TYPE_APPLICATION_OVERLAY on API 26 and later or TYPE_SYSTEM_ALERT below that. Without
        // the permission the window type is not set, and showing a dialog from a non-activity
        // context is normally rejected by the window manager; the catch absorbs that.
        try {
            if (mDialogDirect == null) {
                mDialogDirect = new Dialog(getContext());
                mDialogDirect.requestWindowFeature(Window.FEATURE_NO_TITLE);
                mDialogDirect.setContentView(R.layout.dialog_top_tip);
                mTip = mDialogDirect.findViewById(R.id.id_top_tip);
                Window window = mDialogDirect.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.TOP);
                //设置为系统级别的对话框
                if (YYPerUtils.hasOp()) {
                    if (android.os.Build.VERSION.SDK_INT >= 26) {
                        window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                    } else {
                        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                    }
                }
                lp.width = WindowManager.LayoutParams.FILL_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);
            }
            // Looks up the tip view again in case it was not found when the dialog was built.
            if (mTip == null) {
                mTip = mDialogDirect.findViewById(R.id.id_top_tip);
            }
            mTip.setText(str);
            mDialogDirect.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SetFloatBean bean) {
        InitFloatBean.FloatType floatType = bean.getFloatType();
        boolean show = bean.isShow();
        if (show) {
            switch (floatType) {
                case swipPlus:
                    FloatUtil.setSwipe(true);
                    if (FloatWindow.get("swipeView") != null) {
                        FloatWindow.get("swipeView").show();
                    }
                    break;
                case pause:
                    FloatUtil.setShowPause(true);
                    if (FloatWindow.get("floatViewPause") != null) {
                        FloatWindow.get("floatViewPause").show();
                    } else {
                        EventBus.getDefault().post(new InitFloatBean(floatType));
                    }
                    break;
                case record:
                    FloatUtil.setShowRecord(true);
                    if (FloatWindow.get("floatViewRecord") != null) {
                        FloatWindow.get("floatViewRecord").show();
                    } else {
                        EventBus.getDefault().post(new InitFloatBean(floatType));
                    }
                    break;
                case action:
                    FloatUtil.setEdit(true);
                    if (FloatWindow.get("actionView") != null) {
                        FloatWindow.get("actionView").show();
                    } else {
                        EventBus.getDefault().post(new InitFloatBean(floatType));
                    }
                    break;
            }
        } else {
            switch (floatType) {
                case swipPlus:
                    FloatUtil.setSwipe(false);
                    if (FloatWindow.get("swipeView") != null) {
                        FloatWindow.get("swipeView").hide();
                    }
                    break;
                case pause:
                    FloatUtil.setShowPause(false);
                    if (FloatWindow.get("floatViewPause") != null) {
                        FloatWindow.get("floatViewPause").hide();
                    }
                    break;
                case record:
                    FloatUtil.setShowRecord(false);
                    if (FloatWindow.get("floatViewRecord") != null) {
                        FloatWindow.get("floatViewRecord").hide();
                    }
                    break;
                case action:
                    FloatUtil.setEdit(false);
                    if (FloatWindow.get("actionView") != null) {
                        FloatWindow.get("actionView").hide();
                    }
                    break;
            }
        }
    }

    /**
     * 复制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CopyBean bean) {
        try {
            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", bean.getText()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收浮窗坐标变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeViewXYBean bean) {
        try {
            String tag = bean.getTag();
            if (tag.equals("actionView")) {
                if (FloatUtil.getViewXY(this)) {
                    int width = AutoUtils.getFloatViewXY().x;
                    int height = AutoUtils.getFloatViewXY().y;
                    mViewXY.setText(width + "," + height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the coordinate label using GONE rather than INVISIBLE, so the label stops taking
     * layout space. It does nothing before the action overlay exists.
     */
    public void showVieXY(boolean isShow) {
        try {
            if (mViewXY != null) {
                mViewXY.setVisibility(isShow ? View.VISIBLE : View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收ResloveViewBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResloveViewBean bean) {
        if (!ActionAsSDK.getInstance().checkAs(getContext())) {
            LayoutDialogUtil.showAsTipDialog(getContext());
            return;
        }
        NoteInfoViewSDK.getInstance().chose(getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
            @Override
            public void result(ViewBean bean, String md5) {

            }
        });
    }

    /**
     * On Android 13 (TIRAMISU) and newer, the receiver is registered as not exported. On older
     * versions, registration requires senders to hold this package's
     * DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION. In both cases, other apps cannot trigger these
     * actions unless they are granted that access.
     */
    private void reginstReceive() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("ExecuteAuto");
        intent.addAction("StopAuto");
        intent.addAction("FloatShow");
        intent.addAction("FloatHide");
        intent.addAction("com.alvenor.mlsuperauto_list");
        intent.addAction("com.alvenor.mlsuperauto_wx_zxing");
        intent.addAction("com.alvenor.mlsuperauto_zfb_zxing");
        intent.addAction("com.alvenor.mlsuperauto_zfb_fu");
        intent.addAction("com.alvenor.mlsuperauto_zfb_shou");
        mMyReceive = new MyIntentReceive();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMyReceive, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMyReceive, intent, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    /**
     * Each key's Down event records a name for the held key and restarts the 1-second check; the
     * matching Up event clears the name. Screen events are written to the log database. Screen-off
     * also posts a stop when the lock-stop setting is enabled.
     */
    private void setListen() {
        //监听事件
        EvenSDK.getInstance().setOnKeyClickListener(new EvenSDK.OnKeyClickListener() {
            @Override
            public void onResult(KeyClickBean bean) {
                if (bean != null) {
                    switch (bean.getKeyClickType()) {
                        case Home_Action_Down:
                            mKeyDownFLag = "long_home";
                            startCheck();
                            break;
                        case Home_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Recent_Action_Down:
                            mKeyDownFLag = "long_recent";
                            startCheck();
                            break;
                        case Recent_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Back_Action_Down:
                            mKeyDownFLag = "long_back";
                            startCheck();
                            break;
                        case Back_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Volume_Down_Action_Down:
                            mKeyDownFLag = "vlume_down_long";
                            // The dialog listener is told about a volume-down press before the
                            // hold check starts.
                            if (onDialogShowClickListener != null) {
                                onDialogShowClickListener.result(true);
                            }
                            startCheck();
                            break;
                        case Volume_Down_Action_Up:
                            mKeyDownFLag = "";
                            break;
                        case Volume_Up_Action_Down:
                            mKeyDownFLag = "vlume_up_long";
                            startCheck();
                            break;
                        case Volume_Up_Action_Up:
                            mKeyDownFLag = "";
                            break;
                    }
                }
            }
        });
        //监听事件
        EvenSDK.getInstance().setOnScreenListener(getContext(), new EvenSDK.onScreenEventListener() {
            @Override
            public void onResult(EvenSDK.ScreenType type) {
                switch (type) {
                    case UNLOCKED:
                        LogBeanSqlUtil.getInstance().addLog("手机解锁", LogBeanSqlUtil.LogLevel.success);
                        break;
                    case SCREEN_OFF:
                        LogBeanSqlUtil.getInstance().addLog("手机黑屏", LogBeanSqlUtil.LogLevel.err);
                        if (FloatUtil.getLockStop(getContext())) {
                            //停止
                            EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                        }
                        break;
                    case SCREEN_ON:
                        LogBeanSqlUtil.getInstance().addLog("屏幕点亮", LogBeanSqlUtil.LogLevel.success);
                        break;
                }
            }
        });
    }

    /**
     * Cancels any pending check before posting a new one, so only the most recent key press has a
     * runnable waiting. The runnable reads mKeyDownFLag one second later, which tells whether the
     * key is still held at that moment.
     */
    private void startCheck() {
        try {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            if (mR != null) {
                mHandler.removeCallbacks(mR);
            }
            mR = null;
            mR = new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(mKeyDownFLag)) {

                    }
                }
            };
            mHandler.postDelayed(mR, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收执行指令：101自动，102暂停，103恢复，104停止，105动作，106-108跳转，109动作列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DoAutoBean bean) {
        int type = bean.getType();
        LogUtil.d(TAG, "DoAutoBeantype:" + type);
        switch (type) {
            case Constants.DOAUTO_TYPE_START:
                AutoBean autoBean = bean.getAutoBean();
                mShowPauseFlag = true;
                mTypeNow = Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = autoBean;
                startAuto(autoBean, -1, 0);
                break;
            case Constants.DOAUTO_TYPE_START_ACTION:
                ActionBean actionBean = bean.getActionBean();
                // Only an Auto_open action shows top tips; any other single action runs without
                // them.
                if (actionBean.getActionType().equals(ActionEnum.Auto_open)) {
                    mShowPauseFlag = true;
                } else {
                    mShowPauseFlag = false;
                }
                mTypeNow = Constants.DOAUTO_TYPE_START_ACTION;
                mActionBeanNow = actionBean;
                startAction(actionBean, -1, 0);
                break;
            case Constants.DOAUTO_TYPE_STOP:
                stopAuto();
                break;
            case Constants.DOAUTO_TYPE_PAUSE:
                // Both top tip views are paused along with the worker, so their display does not
                // keep running while the automation is stopped.
                TopViewSDK.getInstance().pause();
                TopViewSDKShort.getInstance().pause();
                pauseAuto();
                break;
            case Constants.DOAUTO_TYPE_RESUME:
                TopViewSDK.getInstance().resume();
                TopViewSDKShort.getInstance().resume();
                resumeAuto();
                break;
            case Constants.DOAUTO_TYPE_GOTO:
                mTypeNow = Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = bean.getAutoBean();
                startAuto(mAutoBeanNow, bean.getGotoNum(), MyApp.mFinishNum);
                break;
            case Constants.DOAUTO_TYPE_START_FROM_REPEAT:
                mTypeNow = Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = bean.getAutoBean();
                startAuto(mAutoBeanNow, -1, bean.getGotoNum());
                break;
            case Constants.DOAUTO_TYPE_START_FROM_NUM:
                mTypeNow = Constants.DOAUTO_TYPE_START;
                mAutoBeanNow = bean.getAutoBean();
                startAuto(mAutoBeanNow, bean.getGotoNum(), 0);
                break;
            case Constants.DOAUTO_TYPE_START_ACTIONList:
                mShowPauseFlag = true;
                mTypeNow = Constants.DOAUTO_TYPE_START_ACTIONList;
                startActionList(null, -1, 0);
                break;
        }
    }

    /**
     * Refuses to start for non-VIP users when any action in the automation needs VIP, and shows
     * the upgrade prompt instead. Otherwise it clears the pause flag and stops any existing worker
     * first, so that only one thread runs. It prepares the accessibility and wake helpers, posts
     * the starting tip, and hides the floating button if the hide-while-running setting is on. It
     * then launches the "auto" thread.
     */
    private void startAuto(AutoBean auto, int goToNum, int finishNum) {
        if (!YYPaySDK.getVip(getContext()) && findVIPAction(auto)) {
            ClickUtils.onlyVibrate(getContext());
            YYPaySDK.checkVIP(getContext(), "部分动作需要VIP才支持执行！");
            return;
        }
        SDK.pause = false;
        getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        ActionNormalSDK.getInstance().wakeUp(this);
        EventBus.getDefault().post(new TopTipBean(getString(R.string.mb29)));
        SDK.isRunning = true;
        // mSetFlag remembers that this run hid the button, so stopAuto() brings it back only in
        // that case.
        if (FloatUtil.getShowFlow(this) && FloatUtil.getHideFloat(this)) {
            mSetFlag = "set";
            YYFloatButton.hide();
        }
        isRunAuto = true;
        MyApp.getInstance().startThread("auto", auto, null, goToNum, finishNum);
    }

    /**
     * Returns true as soon as it finds one VIP action type; an empty list returns false.
     */
    private boolean findVIPAction(AutoBean autoBean) {
        final List<ActionBean> actionList = autoBean.getActionList();
        if (actionList.size() > 0) {
            for (ActionBean actionBean : actionList) {
                if (actionBean.getActionType().isVip()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the shared pause flag before pausing the thread, then posts a "paused" tip. The tip
     * names the automation when mTypeNow is START; every other type uses the last single action
     * bean, so nothing is posted if no action bean has been set.
     */
    private void pauseAuto() {
        SDK.pause = true;
        LogUtil.d(TAG, "暂停自动化");
        MyApp.getInstance().pauseThread();
        if (mTypeNow == Constants.DOAUTO_TYPE_START) {
            if (mAutoBeanNow != null) {
                EventBus.getDefault().post(new TopTipBean("暂停中：" + mAutoBeanNow.getAutoName()));
            }
        } else {
            if (mActionBeanNow != null) {
                EventBus.getDefault().post(new TopTipBean("暂停中：" + AutoUtils.getInstance().getActionName(mActionBeanNow)));
            }
        }
        try {
            if (mPausePause != null) {
                mPausePause.setVisibility(View.GONE);
            }
            if (mPauseResume != null) {
                mPauseResume.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also silences any alarm sound an action started, so a paused run makes no noise.
        ActionNormalSDK.getInstance().stopAlarmVioce();
    }

    /**
     * Mirrors pauseAuto(): clears SDK.pause, marks the run active again, resumes the thread, posts
     * a "resumed" tip and shows the pause button in place of resume.
     */
    private void resumeAuto() {
        SDK.pause = false;
        LogUtil.d(TAG, "恢复自动化");
        isRunAuto = true;
        MyApp.getInstance().resumeThread();
        if (mTypeNow == Constants.DOAUTO_TYPE_START) {
            if (mAutoBeanNow != null) {
                EventBus.getDefault().post(new TopTipBean("恢复执行：" + mAutoBeanNow.getAutoName()));
            }
        } else {
            if (mActionBeanNow != null) {
                EventBus.getDefault().post(new TopTipBean("恢复执行：" + AutoUtils.getInstance().getActionName(mActionBeanNow)));
            }
        }
        try {
            if (mPauseResume != null) {
                mPauseResume.setVisibility(View.GONE);
            }
            if (mPausePause != null) {
                mPausePause.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as startAuto() without the VIP check, launching the thread in "action" mode
     * with a single action bean and no automation.
     */
    private void startAction(ActionBean action, int goToNum, int finishNum) {
        SDK.pause = false;
        getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        ActionNormalSDK.getInstance().wakeUp(this);
        EventBus.getDefault().post(new TopTipBean(getString(R.string.mb29)));
        SDK.isRunning = true;
        if (FloatUtil.getShowFlow(this) && FloatUtil.getHideFloat(this)) {
            mSetFlag = "set";
            YYFloatButton.hide();
        }
        isRunAuto = true;
        MyApp.getInstance().startThread("action", null, action, goToNum, finishNum);
    }

    /**
     * Same start sequence in "actionlist" mode; the only caller passes a null action, so the
     * thread receives neither an automation nor an action bean.
     */
    private void startActionList(ActionBean action, int goToNum, int finishNum) {
        SDK.pause = false;
        getInstance().stopThread();
        ActionAsSDK.getInstance().init(getApplicationContext());
        ActionNormalSDK.getInstance().wakeUp(this);
        EventBus.getDefault().post(new TopTipBean(getString(R.string.mb29)));
        SDK.isRunning = true;
        if (FloatUtil.getShowFlow(this) && FloatUtil.getHideFloat(this)) {
            mSetFlag = "set";
            YYFloatButton.hide();
        }
        isRunAuto = true;
        MyApp.getInstance().startThread("actionlist", null, action, goToNum, finishNum);
    }

    /**
     * Tears down in this order: the pause overlay, the delayed-stop timer, the pause and running
     * flags, and every indicator overlay. It then shows the floating button again if a start hid
     * it, and stops the worker. SDK.isRunning is cleared before the overlays are hidden, so tips
     * posted after this point are not displayed.
     */
    private void stopAuto() {
        try {
            if (mPauseInflate != null) {
                mPauseInflate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        FloatManager.hide(InitFloatBean.FloatType.pause);
        stopTimerDelay();
        SDK.pause = false;
        try {
            SDK.isRunning = false;
            CirCleViewSDK.getInstance().hide();
            TopViewSDK.getInstance().hide();
            TopViewSDKShort.getInstance().hide();
            NormalTopViewSDK.getInstance().hide();
            RectViewSDK.getInstance().hide();
            PathViewSDK.getInstance().hide();
            // The pause overlay is hidden a second time inside the try; if the first hide above
            // had thrown, the stop would continue with the flags still cleared.
            FloatManager.hide(InitFloatBean.FloatType.pause);
            if (!TextUtils.isEmpty(mSetFlag)) {
                mSetFlag = null;
                YYFloatButton.show(getContext());
            }
            getInstance().stopThread();
            isRunAuto = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收顶部提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TopTipBean bean) {
        if (!mShowPauseFlag) {
            return;
        }
        //按设置的样式显示提示
        int topTip = FloatUtil.getTopTip(this);
        switch (topTip) {
            case 1:
                if (SDK.isRunning) {
                    NormalTopViewSDK.getInstance().show(getContext(), bean.getTip());
                }
                break;
            case 2:
                if (SDK.isRunning) {
                    TopViewSDKShort.getInstance().show(getContext(), bean.getTip());
                }
                break;
            case 3:
                if (SDK.isRunning) {
                    TopViewSDK.getInstance().show(getContext(), bean.getTip());
                }
                break;
            case 4:
                if (SDK.isRunning) {
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.SHOW, bean.getTip()));
                }
                break;
        }
    }

    /**
     * 接收识别结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FastResultBean bean) {
        if (FloatUtil.getClickView(this)) {
            if (RecordSDK.mIsRecord) {
                if (RecordSDK.getInstance().isRecording()) {
                    RectViewSDK.getInstance().show(getContext(), bean.getX(), bean.getY(), bean.getWidth(), bean.getHeight());
                }
            } else {
                RectViewSDK.getInstance().show(getContext(), bean.getX(), bean.getY(), bean.getWidth(), bean.getHeight());
            }
        }
    }

    /**
     * 接收ClickView
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClickViewBean bean) {
        if (FloatUtil.getClickView(this)) {
            if (RecordSDK.mIsRecord) {
                CirCleViewSDK.getInstance().show(getContext(), bean.getX(), bean.getY(), 50);
            } else {
                CirCleViewSDK.getInstance().show(getContext(), bean.getX(), bean.getY(), 100);
            }
        }
    }

    /**
     * 接收PathView
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PathViewBean bean) {
        if (FloatUtil.getClickView(this)) {
            if (RecordSDK.mIsRecord) {
                PathViewSDK.getInstance().show(getContext(), bean.getPath(), 200);
            } else {
                PathViewSDK.getInstance().show(getContext(), bean.getPath(), 200);
            }
        }
    }

    /**
     * 接收定时停止
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelayEndTime endTime) {
        stopTimerDelay();
        mTimeNum = 0;
        int hour = endTime.getHour();
        int min = endTime.getMin();
        int second = endTime.getSecond();
        int allTime = (hour * 3600) + (min * 60) + second;
        ToastUtil.info("将在：" + hour + "小时" + min + "分" + second + "秒后停止");
        mTimerDelay = new Timer();
        mTimerTaskDelay = new TimerTask() {
            @Override
            public void run() {
                mTimeNum++;
                if (mTimeNum >= allTime) {
                    if (SDK.isRunning) {
                        // Posted from the Timer thread; ThreadMode.MAIN makes EventBus deliver it
                        // on the main thread, where stopAuto() can touch the views.
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                    }
                }
            }
        };
        mTimerDelay.schedule(mTimerTaskDelay, 1000, 1000);
    }

    /**
     * Cancels the task and the timer and nulls both, so calling this twice, or before any timer
     * exists, does nothing.
     */
    private void stopTimerDelay() {
        if (mTimerTaskDelay != null) {
            mTimerTaskDelay.cancel();
            mTimerTaskDelay = null;
        }
        if (mTimerDelay != null) {
            mTimerDelay.cancel();
            mTimerDelay = null;
        }
    }

    /**
     * 接收ShowMainActivity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowMainActivity bean) {
        LogUtil.d(TAG, "ShowMainActivity");
        try {
            mIntent = new Intent(getContext(), MainActivity.class);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收AsconnectBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AsconnectBean bean) {
        if (bean.isConnect()) {
            LogBeanSqlUtil.getInstance().addLog("无障碍已开启", LogBeanSqlUtil.LogLevel.success);
        } else {
            LogBeanSqlUtil.getInstance().addLog("无障碍已关闭", LogBeanSqlUtil.LogLevel.err);
        }
    }


    /**
     * 接收ShowAutoListBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowAutoListBean bean) {
        LayoutDialogUtil.showAutoList(getContext());
    }

    /**
     * Handles the actions registered in reginstReceive(), dismissing the notification before each
     * one. "ExecuteAuto" requires the accessibility service and looks the automation up by its
     * "autoID" extra; an unknown ID does nothing. "StopAuto" clears the running flag at once, then
     * posts a stop. "FloatShow" and "FloatHide" store the preference before changing the button.
     * The remaining actions open scan or payment-code screens.
     */
    private class MyIntentReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ActionNormalSDK.getInstance().closeNotification(getContext());
            String action = intent.getAction();
            switch (action) {
                case "ExecuteAuto":
                    boolean checkAs = ActionAsSDK.getInstance().checkAs(getContext());
                    if (!checkAs) {
                        ToastUtil.warning(getString(R.string.opfs));
                        LayoutDialogUtil.showAsTipDialog(getContext());
                        return;
                    }
                    // The lookup result goes through the same DoAutoBean START path as an in-app
                    // start, so the VIP check and the single-thread rule still apply.
                    String stringExtra = intent.getStringExtra("autoID");
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(stringExtra);
                    if (autoBean != null) {
                        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START, autoBean, null, 0));
                    }
                    break;
                case "com.alvenor.mlsuperauto_list":
                    EventBus.getDefault().post(new ShowAutoListBean(true));
                    break;
                case "StopAuto":
                    SDK.isRunning = false;
                    EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_STOP, null, null, 0));
                    break;
                case "FloatHide":
                    FloatUtil.setShowFlow(getContext(), false);
                    YYFloatButton.hide();
                    break;
                case "FloatShow":
                    FloatUtil.setShowFlow(getContext(), true);
                    YYFloatButton.show(getContext());
                    break;
                case "com.alvenor.mlsuperauto_wx_zxing":
                    ActionNormalSDK.getInstance().toolWxZxing(getContext());
                    break;
                case "com.alvenor.mlsuperauto_zfb_zxing":
                    ActionNormalSDK.getInstance().openZfbZxing(getContext());
                    break;
                case "com.alvenor.mlsuperauto_zfb_fu":
                    ActionNormalSDK.getInstance().toolZfbCode(getContext());
                    break;
                case "com.alvenor.mlsuperauto_zfb_shou":
                    ActionNormalSDK.getInstance().openZfbShou(getContext());
                    break;
            }
        }
    }


    /**
     * Receives the action overlay's current coordinates when it is long-pressed.
     */
    public interface OnActionViewLongClickListener {
        void result(int x, int y);
    }

    /**
     * Called with true when the volume-down key is pressed.
     */
    public interface OnDialogShowClickListener {
        void result(boolean isShow);
    }
}
