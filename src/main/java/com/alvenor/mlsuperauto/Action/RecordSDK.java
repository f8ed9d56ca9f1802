/*
 * Records user gestures and system key presses into a new automation (AutoBean) and saves it to
 * the database. A floating toggle from initRecordView starts and stops a session. startRecord
 * creates the AutoBean, registers a key listener on SDK, and calls listenUserAction, which opens a
 * transparent full-screen Dialog that captures one touch. On lift, hideRecord classifies the touch
 * as a click, long press or swipe and dismisses the dialog. The recording listener turns the touch
 * into an ActionBean, a worker thread replays the gesture through ActionAsSDK once the dialog is
 * gone, and mHandler then shows the dialog again for the next gesture. addAction appends each
 * action and stores on the previous action the time gap before it.
 */
package com.alvenor.mlsuperauto.Action;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.RecordBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.FloatManager;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.Interface.OnAsKeyListener;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.yhao.floatwindow.FloatWindow;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 录制动作工具类
 */
public class RecordSDK {
    private static final String TAG = "RecordSDK";

    private RecordSDK() {

    }

    /**
     * Eager singleton; the private constructor keeps every caller on this one instance.
     */
    private static final RecordSDK ourInstance = new RecordSDK();

    public static RecordSDK getInstance() {
        return ourInstance;
    }


    /**
     * Capture surface inside mDialog that receives the raw touch events.
     */
    private View mRecordView;

    /**
     * End and start coordinates of the current touch, already shifted by the status bar height.
     */
    private int mEndY;
    private int mEndX;
    private int mStartY;
    private int mStartX;
    /**
     * Points of the current touch: the down point first, then each move, then the up point.
     */
    private List<PointBean> mPointBeanList = new ArrayList<>();
    /**
     * Static so that it is shared; set by listenUserAction and cleared by stopRecord.
     */
    public static OnRecordListener mOnRecordListener;
    /**
     * Chooses the toggle branch in initRecordView. It is set by the toggle and by listenUserAction
     * and cleared only in stopRecord.
     */
    public static boolean mIsRecord = false;   //开始录制标志
    /**
     * Replaced by a new list at each startRecord; sort numbers and the toggle counter come from
     * its size.
     */
    private List<ActionBean> mActionBeanList; //当前录制动作集合
    private TextView mRecoreText;
    private AutoBean mAutoBean;
    /**
     * Time at which the previous action was added, used by addAction to work out delays.
     */
    private long mActionTime0;
    private Thread mThread;

    public enum RecordType {
        RECORD_CLICK, RECORD_LONGCLICK, RECORD_SWIPE //录制点击动作 录制长按动作 录制滑动动作
    }

    /**
     * Full-screen capture dialog. Replay threads poll whether it is showing, and stopRecord sets
     * it to null.
     */
    private Dialog mDialog;
    /**
     * Milliseconds between ACTION_DOWN and ACTION_UP of the last touch.
     */
    private int mDuration;
    private long mStartTime;
    private Intent mIntent;

    /**
     * 初始化录制悬浮层
     */
    public void initRecordView() {
        try {
            // Drops any toggle window left from an earlier call before rebuilding it under the
            // same tag.
            FloatWindow.destroy("floatViewRecord");
            final View inflate = View.inflate(MyApp.getContext(), R.layout.layout_float_record, null);
            FloatWindow
                    .with(MyApp.getContext())
                    .setView(inflate)
                    .setTag("floatViewRecord")
                    .setMoveType(3)
                    .setDesktopShow(true)        //桌面显示
                    .setMoveStyle(500, new AccelerateInterpolator())
                    .build();
            final ImageView id_recording = inflate.findViewById(R.id.id_recording);
            final ImageView id_unrecord = inflate.findViewById(R.id.id_unrecord);
            mRecoreText = inflate.findViewById(R.id.id_record_text);
            // Each tap flips the session: when idle it starts recording; otherwise it stops,
            // merges the recorded actions into the AutoBean and saves them.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    if (!mIsRecord) {
                        id_recording.setVisibility(View.VISIBLE);
                        id_unrecord.setVisibility(View.GONE);
                        mRecoreText.setText("录制中……");
                        mIsRecord = true;
                        startRecord();
                    } else {
                        // Detaches the capture dialog and both listeners before the list is merged
                        // and saved.
                        stopRecord();
                        //会多录制点点击保存的动作，要删掉
                        int size = mActionBeanList.size();
                        // The size check keeps a session with no recorded actions from throwing on
                        // remove.
                        if (size > 0)
                            mActionBeanList.remove(size - 1);
                        List<ActionBean> actionList = mAutoBean.getActionList();
                        actionList.addAll(mActionBeanList);
                        mAutoBean.setActionList(actionList);
                        // The saved automation is then opened in the add-action screen by its ID
                        // and name, so the user can edit it.
                        AutoBeanSqlUtil.getInstance().add(mAutoBean);
                        id_recording.setVisibility(View.GONE);
                        id_unrecord.setVisibility(View.VISIBLE);
                        mRecoreText.setText("点击开始录制");
                        FloatManager.hide(InitFloatBean.FloatType.record);
                        ToastUtil.warning("录制成功！");
                        AutoUtils.gotAddActionActivity(MyApp.getContext(), mAutoBean.getAutoID(), mAutoBean.getAutoName());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听用户操作动作，获取点击事件，开启一个全屏透明布局
     */
    public void listenUserAction(final Context context, OnRecordListener onRecordListener) {
        this.mOnRecordListener = onRecordListener;
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;  //先取消展示，防止重复展示
        }
        mIsRecord = true;
        mPointBeanList.clear();  //清空集合
        // The dialog is created before the permission check. Without overlay permission the user
        // is sent to the settings screen and the method returns with mDialog set but never shown,
        // so isRecording reports false.
        mDialog = new Dialog(context);
        if (!YYPerUtils.hasOp()) {
            ActionNormalSDK.getInstance().gotoFloatPermissionSetting(context);
            return;
        }
        mDialog.setCancelable(false); //设置对话框不能被取消
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.record_layout);
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent); //设置window背景
        //设置window属性
        LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.0f; //设置背景层透明度
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setFlags(LayoutParams.FLAG_ALT_FOCUSABLE_IM, LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Overlay window type depends on the API level: TYPE_APPLICATION_OVERLAY from Android O
        // on, TYPE_SYSTEM_ALERT before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogWindow.setType(LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialogWindow.setType(LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // Full-screen width and height make the transparent dialog cover the whole display, so
        // every touch lands on mRecordView.
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        mDialog.show();
        mRecordView = mDialog.findViewById(R.id.id_record_view);
        // Each event's view coordinates are shifted by the status bar height, on Y in portrait and
        // on X in landscape, e.g. a down at (200, 400) with a 72 px bar is stored as (200, 472) in
        // portrait.
        mRecordView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mStartX = (int) motionEvent.getX();
                        mStartY = (int) motionEvent.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(context))
                            mStartY += StateBarUtil.getStatusBarHeight(context);
                        else
                            mStartX += StateBarUtil.getStatusBarHeight(context);
                        mStartTime = System.currentTimeMillis();
                        // Clearing on down makes the list hold exactly one gesture, with the down
                        // point at index 0.
                        mPointBeanList.clear();
                        mPointBeanList.add(0, new PointBean(mStartX, mStartY));
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) motionEvent.getX();
                        int y = (int) motionEvent.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(context))
                            y += StateBarUtil.getStatusBarHeight(context);
                        else
                            x += StateBarUtil.getStatusBarHeight(context);
                        mPointBeanList.add(new PointBean(x, y));
                        break;
                    case MotionEvent.ACTION_UP:
                        mEndX = (int) motionEvent.getX();
                        mEndY = (int) motionEvent.getY();
                        if (ActionNormalSDK.getInstance().isScreenPortrait(context))
                            mEndY += StateBarUtil.getStatusBarHeight(context);
                        else
                            mEndX += StateBarUtil.getStatusBarHeight(context);
                        // Duration is measured from the timestamp taken at ACTION_DOWN.
                        mDuration = (int) (System.currentTimeMillis() - mStartTime);
                        mPointBeanList.add(new PointBean(mEndX, mEndY));
                        hideRecord();
                        break;
                }
                // Returning true consumes the down event, so the view keeps getting the MOVE and
                // UP events of the same gesture.
                return true;
            }
        });
    }

    /**
     * 隐藏全屏录制布局，发送监听
     */
    public void hideRecord() {
        RecordBean recordBean = new RecordBean();
        // Under 50 px on both axes and at most 500 ms counts as a click; under 50 px but longer
        // counts as a long press; 50 px or more on either axis counts as a swipe. E.g. down (100,
        // 200) and up (130, 240) in 300 ms is a click, the same at 800 ms is a long press, and an
        // up at (100, 260) is a swipe.
        if (Math.abs(mEndX - mStartX) < 50 && Math.abs(mEndY - mStartY) < 50) {
            if (mDuration <= 500) {
                //点击录制
                recordBean.setRecordType(RecordType.RECORD_CLICK);
                recordBean.setPointBeanList(mPointBeanList);
                recordBean.setDuration(mDuration);
                mOnRecordListener.result(recordBean);
            } else {
                //长按录制
                recordBean.setRecordType(RecordType.RECORD_LONGCLICK);
                recordBean.setPointBeanList(mPointBeanList);
                recordBean.setDuration(mDuration);
                mOnRecordListener.result(recordBean);
            }
        } else {
            //滑动录制
            recordBean.setRecordType(RecordType.RECORD_SWIPE);
            recordBean.setPointBeanList(mPointBeanList);
            recordBean.setDuration(mDuration);
            mOnRecordListener.result(recordBean);
        }
        // The dialog is dismissed only after the listener has run, so the replay threads started
        // there wait until this point.
        try {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全屏录制布局是否正在显示
     */
    public boolean isRecording() {
        boolean isRecording = false;
        try {
            // A null mDialog throws here and is caught, so the method then reports false.
            isRecording = mDialog.isShowing();
        } catch (Exception e) {

        }
        return isRecording;
    }

    /**
     * 开启录制
     */
    private void startRecord() {
        // Each session gets a new AutoBean whose sort number follows the saved ones, e.g. 4 saved
        // automations give 5.
        mAutoBean = new AutoBean();
        mAutoBean.setAutoID(TimeUtils.createAutoID());
        mAutoBean.setAutoName("录制动作" + TimeUtils.createID());
        mAutoBean.setRepeatNum(1);
        mAutoBean.setIsEnable(true);
        mAutoBean.setCreateTime(TimeUtils.createDay());
        mAutoBean.setGroupID("666");
        mAutoBean.setSortNum(AutoBeanSqlUtil.getInstance().searchAll().size() + 1);
        mAutoBean.setActionList(new ArrayList<ActionBean>());

        mActionBeanList = new ArrayList<>();
        // System key presses during the session become BACK, HOME or recent-apps actions in the
        // same list as the recorded gestures.
        SDK.mOnAsKeyListener = new OnAsKeyListener() {
            @Override
            public void result(KeyType keyType) {
                ActionBean actionBean = new ActionBean();
                actionBean.setCreateTime(TimeUtils.getCurrentTime());
                actionBean.setAutoID(mAutoBean.getAutoID());
                actionBean.setEnable(true);
                // Sort numbers come from the list size before adding, so they run 1, 2, 3 in
                // recording order.
                actionBean.setSortNum(mActionBeanList.size() + 1);
                switch (keyType) {
                    case BACK:
                        actionBean.setActionType(ActionEnum.Action_back);
                        break;
                    case HOME:
                        actionBean.setActionType(ActionEnum.Action_home);
                        break;
                    case RECNET:
                        actionBean.setActionType(ActionEnum.Action_recent);
                        break;
                }
                addAction(actionBean);
            }
        };
        RecordSDK.getInstance().listenUserAction(MyApp.getContext(), new RecordSDK.OnRecordListener() {
            @Override
            public void result(final RecordBean recordBean) {
                final ActionBean actionBean = new ActionBean();
                actionBean.setCreateTime(TimeUtils.getCurrentTime());
                actionBean.setAutoID(mAutoBean.getAutoID());
                actionBean.setEnable(true);
                DetailBean detailBean = new DetailBean();
                detailBean.setDruation(recordBean.getDuration());
                actionBean.setSortNum(mActionBeanList.size() + 1);
                //录制的点加上偏移
                List<PointBean> pointBeanList = new ArrayList<>();
                for (PointBean pointBean : recordBean.getPointBeanList())
                    pointBeanList.add(
                            new PointBean(
                                    pointBean.getX() +
                                            DataUtil.getRecordOffSetX(MyApp.getContext()),
                                    pointBean.getY() +
                                            DataUtil.getRecordOffSetY(MyApp.getContext())));
                //配置辅助流程
                //判断执行动作
                ActionAsSDK.getInstance().init(MyApp.getContext());
                SDK.isRunning = true;
                // Index 0 always exists because ACTION_DOWN adds the down point before any other
                // point.
                final PointBean pointBean0 = pointBeanList.get(0);
                switch (recordBean.getRecordType()) {
                    case RECORD_CLICK:
                        actionBean.setActionType(ActionEnum.Click_one);
                        detailBean.setClickXY(pointBean0.getX(), pointBean0.getY());
                        detailBean.setRepeat(1);
                        mThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    // 等待录制布局隐藏后再执行动作
                                    for (int i = 0; i < 1000; i++) {
                                        if (mDialog.isShowing()) {
                                            sleep(5);
                                        } else {
                                            break;
                                        }
                                    }
                                    // Replays the tap at the first point for the recorded
                                    // duration, then sends message 528 so that the capture dialog
                                    // appears again.
                                    ActionAsSDK.getInstance().clickXYDuration(pointBean0.getX(), pointBean0.getY(), recordBean.getDuration());
                                    //发送一个消息通知弹出dialog
                                    mHandler.sendEmptyMessage(528);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        mThread.start();

                        break;
                    case RECORD_LONGCLICK:
                        actionBean.setActionType(ActionEnum.Click_pro);
                        detailBean.setClickXY(pointBean0.getX(), pointBean0.getY());
                        detailBean.setDruation(recordBean.getDuration());
                        detailBean.setRepeat(1);

                        mThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < 1000; i++) {
                                        if (mDialog.isShowing()) {
                                            sleep(5);
                                        } else {
                                            break;
                                        }
                                    }
                                    // The long press follows the same path as the click; the two
                                    // differ only in the action type and the duration stored in
                                    // the DetailBean.
                                    ActionAsSDK.getInstance().clickXYDuration(pointBean0.getX(), pointBean0.getY(), recordBean.getDuration());
                                    //发送一个消息通知弹出dialog
                                    mHandler.sendEmptyMessage(528);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        mThread.start();
                        break;
                    case RECORD_SWIPE:
                        actionBean.setActionType(ActionEnum.Swipe_plus);
                        detailBean.setPointBeanList(pointBeanList);
                        detailBean.setDruation(recordBean.getDuration());
                        detailBean.setRepeat(1);
                        mThread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    for (int i = 0; i < 1000; i++) {
                                        if (mDialog.isShowing()) {
                                            sleep(5);
                                        } else {
                                            break;
                                        }
                                    }
                                    // A swipe replays the whole shifted point list over the
                                    // recorded duration, not just its two ends.
                                    ActionAsSDK.getInstance().pathList(recordBean.getDuration(), pointBeanList);
                                    //发送一个消息通知弹出dialog
                                    mHandler.sendEmptyMessage(528);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                        mThread.start();
                        break;
                }
                // The action is stored right away on the listener's thread, before the replay
                // thread has run.
                actionBean.setDetailBean(detailBean);
                addAction(actionBean);
            }
        });
    }

    /**
     * 取消录制
     */
    public void stopRecord() {
        try {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
                // Once mDialog is null, showRecordDialog does nothing, so no capture overlay comes
                // back after a stop.
                mDialog = null;
            }
            mIsRecord = false;
            mOnRecordListener = null;
            SDK.mOnAsKeyListener = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 记录当前动作
     */
    private void addAction(ActionBean actionBean) {
        // The first action only starts the clock. Each later one stores on the previous action how
        // long came before it, e.g. actions added at 1000, 3500 and 4200 ms give delays of 2500
        // and 700, and the last action has none.
        if (mActionBeanList.size() == 0) {
            //记录第一个控制的时间，确定之后动作的延时时间
            mActionTime0 = System.currentTimeMillis();
        } else {
            long delay = System.currentTimeMillis() - mActionTime0;
            int size = mActionBeanList.size();
            ActionBean actionBean0 = mActionBeanList.get(size - 1);
            actionBean0.setMs(true);
            actionBean0.setDelay((int) delay);
            mActionTime0 = System.currentTimeMillis();
        }
        mActionBeanList.add(actionBean);
        if (mRecoreText != null) {
            // The toggle label shows how many actions have been recorded so far.
            mRecoreText.setText("录制中…(" + mActionBeanList.size() + ")");
        }
    }

    /**
     * 监听录制的回执动作
     */
    public interface OnRecordListener {
        void result(RecordBean recordBean);
    }

    /**
     * Message 528 from the replay threads is routed to showRecordDialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 528:
                    showRecordDialog();
                    break;
            }
        }
    };

    /**
     * 点击录制动作下，再次显示dialog
     */
    public void showRecordDialog() {
        try {
            if (mDialog != null) {
                // Posts again through mHandler, so the dialog is shown on the handler's thread and
                // not on the replay thread, and checks mDialog a second time because stopRecord
                // may clear it in between.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mDialog != null)
                                mDialog.show();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
