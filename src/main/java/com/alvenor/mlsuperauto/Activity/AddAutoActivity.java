/*
 * Edits one automation whose working state lives in static fields of AutoUtils: the name, the
 * repeat settings, the action list and the list of triggers. onCreate finds the views, registers
 * with EventBus, fills the header from AutoUtils and sets up a drag-sortable RecyclerView of
 * actions (ActionAdapter) and a ListView of triggers (ExecuteAdapter). New actions are picked in a
 * floating window opened through FloatManager; when a ResumeActivityBean event arrives, the action
 * list is re-sorted by sortNum and redrawn. Both adapters read and change the shared AutoUtils
 * lists directly, so every edit here changes that state at once. Save builds an AutoBean from
 * those fields, hands it to AutoBeanSqlUtil.add, may show an ad, then returns to MainActivity.
 */
package com.alvenor.mlsuperauto.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Auto.ExecuteSDK;
import com.alvenor.mlsuperauto.Action.Method.ActionDialog;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Action.OnActionBeanListener;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.ResumeActivityBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.FloatManager;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.RandomUtil;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the single onClick below dispatches every header and button
 * tap wired up in initView.
 */
public class AddAutoActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "AddAutoActivity";

    private ImageView mBtBack;
    private TextView mTvTitle;
    private ImageView mBtDel;
    private ImageView mBtSave;
    private TextView mTvActionName;
    private LinearLayout mIdNameLayout;
    private TextView mTvRepeat;
    private LinearLayout mIdRepeatLayout;
    private LinearLayout mIdTopLayout;
    private ImageView mIdShouqi;
    private LinearLayout mIdShouqiLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    /**
     * Created lazily by the first showListview call (from onResume), so it is null until then;
     * freshActionData and editAction check for that.
     */
    private ActionAdapter mActionAdapter;//操作适配器
    /**
     * Only used by finisthMethod to start MainActivity.
     */
    private Intent mIntent;
    private TextView mBtAddAction;
    private TextView mBtAddExecute;
    private ListView mIdExecuteListview;
    private LinearLayout mIdTopRemain;
    /**
     * Help dialog kept in a field so the listeners of its two buttons can dismiss it.
     */
    private Dialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auto);
        // initView must come first, because StateBarUtil.setPadding and init use the view fields
        // it fills.
        initView();
        StateBarUtil.immersive(AddAutoActivity.this);
        StateBarUtil.setPadding(AddAutoActivity.this, mIdTopRemain);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // EventBus rejects a second register of the same subscriber, so registration is guarded;
        // onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // init only reads the AutoUtils static fields, so the header shows whatever they hold when
        // the screen is created.
        init();
        setRecycleView();

        // A long press deletes at once, skipping the confirm dialog that a plain tap opens in
        // onClick; returning true consumes the press.
        mBtDel.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                delAuto();
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume");
        // The list is built or refreshed on every resume, not only in onCreate, so actions added
        // while the screen was away are sorted and shown when it comes back.
        showListview();
    }

    private void setRecycleView() {
        //分割线
        DefaultItemDecoration itemDecoration = new DefaultItemDecoration(getResources().getColor(R.color.gray), -1, 1, 99);
        // Adds gray divider lines between the action rows.
        mRecyclerView.addItemDecoration(itemDecoration);//添加分割线
        //拖动和侧滑配置
        //拖动监听
        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // Each onItemMove call swaps just the two rows it is given; sortNum is not touched
                // here and is rewritten once the drag ends.
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                mActionAdapter.sortData(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                srcHolder.getAdapterPosition();
            }
        };
        // A drag can only start from the sort handle of a row, which calls startDrag on
        // ACTION_DOWN in bingView.
        mRecyclerView.setLongPressDragEnabled(false);//关闭长按拖拽，只通过排序按钮拖拽
        mRecyclerView.setOnItemMoveListener(mItemMoveListener);// 监听拖拽，更新UI。
        //拖拽状态监听
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder holder, int actionState) {

                // State 0 matches ItemTouchHelper's idle state, reached when the dragged row is
                // dropped; the row's look from drag start (state 2) is undone.
                if (actionState == 0) {//拖动完恢复状态
                    try {
                        holder.itemView.setAlpha(1f);
                        if (holder.itemView.findViewById(R.id.id_main) != null) {
                            holder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable._white_5dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Renumbers sortNum from the new list index so the order survives the
                        // sortData call in showListview. Example: rows A(0), B(1), C(2) with C
                        // dragged to the top give the list C, A, B, which becomes C=0, A=1, B=2.
                        // Without this step, sorting would put the rows back as A, B, C.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            AutoUtils.mActionBeanList.get(i).setSortNum(i);
                        }
                        showListview();
                    }
                } else if (actionState == 2) {
                    try {
                        holder.itemView.setAlpha(0.3f);
                        if (holder.itemView.findViewById(R.id.id_main) != null) {
                            holder.itemView.findViewById(R.id.id_main).setBackgroundResource(R.drawable.red5dp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    //根据数据展示ListView的样式
    private void showListview() {
        // Sorting first keeps adapter positions in sortNum order before the RecyclerView binds or
        // rebinds.
        sortData();
        // The first call sets the layout manager and adapter; later calls only notify, because the
        // adapter reads AutoUtils.mActionBeanList directly.
        if (mActionAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);//线性布局管理器
            mRecyclerView.setLayoutManager(layoutManager);
            mActionAdapter = new ActionAdapter();
            mRecyclerView.setAdapter(mActionAdapter);
        } else {
            mActionAdapter.notifyDataSetChanged();
        }
    }

    private void addActionMethod() {
        // Actions are picked in a floating window, so without overlay permission the user is sent
        // to its settings page and nothing opens.
        if (!YYPerUtils.hasOp()) {
            ToastUtil.warning("请先打开悬浮窗权限！");
            ActionNormalSDK.getInstance().gotoFloatPermissionSetting(this);
            return;
        }
        ClickUtils.onlyVibrate(this);
        // While getFirstShow is true a help dialog comes first. Only its confirm button clears the
        // flag and opens the floating window; cancel just dismisses, so the help shows again next
        // time.
        if (FloatUtil.getFirstShow(this)) {
            mDialog = LayoutDialogUtil.createDailog(this, R.layout.dialog_help_text);
            TextView tvSure = mDialog.findViewById(R.id.tv_sure);
            TextView tvCancle = mDialog.findViewById(R.id.tv_cancel);
            tvCancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FloatUtil.setFirstShow(AddAutoActivity.this, false);
                    mDialog.dismiss();
                    FloatManager.show(InitFloatBean.FloatType.action);//打开浮窗
                    AutoUtils.getInstance().showActionList();//展示浮窗列表
                }
            });
        } else {
            // Later opens skip the help: a drag tip toast is shown, then the floating window and
            // its action list are opened.
            try {
                ToastUtil.warning(getString(R.string.drag_tip));
                FloatManager.show(InitFloatBean.FloatType.action);//打开浮窗
                AutoUtils.getInstance().showActionList();//展示浮窗列表
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    //排序
    private void sortData() {
        //按sortNum升序排列
        Collections.sort(AutoUtils.mActionBeanList, new Comparator<ActionBean>() {
            @Override
            public int compare(ActionBean s1, ActionBean s2) {
                if (s1.getSortNum() > s2.getSortNum())
                    return 1;
                else if (s1.getSortNum() == s2.getSortNum())
                    return 0;
                else
                    return -1;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the guarded register in onCreate so this activity stops receiving
        // ResumeActivityBean events once destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void init() {
        // Title and name come from AutoUtils, not from the launching Intent.
        mTvTitle.setText(AutoUtils.mTitle);
        mTvActionName.setText(AutoUtils.mAutoName);
        showTime();
        showExecute();

    }

    private void showExecute() {
        // A new adapter is set on each call instead of notifying the old one; this is how a newly
        // added trigger shows up.
        mIdExecuteListview.setAdapter(new ExecuteAdapter());
    }


    private void showTime() {
        // Random mode takes precedence over mRepeatTime; with min 2 and max 5 the label reads
        // 随机2～5次.
        if (AutoUtils.mIsRandomRepeat) {
            mTvRepeat.setText("随机" + AutoUtils.mRandomMin + "～" + AutoUtils.mRandomMax + "次");
        } else {
            switch (AutoUtils.mRepeatTime) {
                // -1 means unlimited, as the list and AutoThread read it (the "infinite loop" entry
                // stores it); 0 is shown so too.
                case -1:
                case 0:
                    mTvRepeat.setText("无限次");
                    break;
                case 1:
                    mTvRepeat.setText("1次");
                    break;
                // Any other count is shown as is, e.g. 30 gives 30次.
                default:
                    mTvRepeat.setText(AutoUtils.mRepeatTime + "次");
                    break;
            }
        }
    }

    private void saveData() {
        try {
            // The floating window is hidden first, even when a check below returns without saving.
            FloatManager.hide(InitFloatBean.FloatType.action);//关闭浮窗
            //判空
            if (TextUtils.isEmpty(AutoUtils.mAutoName)) {
                ToastUtil.warning(getString(R.string.not_empty0));
                return;
            }
            //--------------如果重复次数超过99999则保存异常------------
            if (AutoUtils.mRepeatTime > 99999) {
                // Only counts above 99999 are rejected, so the unlimited value -1 passes this
                // check.
                ToastUtil.err("执行次数太大，建议您选择无限次！");
                return;
            }
            //限制结束
            Log.d(TAG, "当前次数=" + AutoUtils.mRepeatTime);
            // The sort position is the number of saved automations plus one, e.g. 5 when 4 exist.
            // The current action list and trigger list go into the bean along with the repeat
            // fields.
            AutoBean autoBean = new AutoBean(null,
                    AutoUtils.mAutoID,
                    AutoUtils.mAutoName,
                    AutoUtils.mRepeatTime,
                    AutoUtils.mIsEnable,
                    TimeUtils.getCurrentTime(),
                    "",
                    MyApp.mWidth, MyApp.mHeight,
                    "", "", "", "",
                    false,
                    "",
                    false,
                    "",
                    AutoBeanSqlUtil.getInstance().searchAll().size() + 1,//新增在最后
                    AutoUtils.mIsRandomRepeat, AutoUtils.mRandomMin, AutoUtils.mRandomMax, AutoUtils.mActionBeanList, AutoUtils.mExecuteList);
            AutoBeanSqlUtil.getInstance().add(autoBean);

            // Without mIsGDT or VIP, RandomUtil.getRandomNum(1, 4) decides, and an ad is shown
            // only when it returns 2. finisthMethod runs in every branch, in the ad case from the
            // ad's finish callback.
            if (ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
                finisthMethod();
            } else {
                int r = RandomUtil.getRandomNum(1, 4);
                if (r == 2) {
                    ADSDK.getInstance().showAD(AddAutoActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isAdFinish) {
                            finisthMethod();
                        }
                    });
                } else {
                    finisthMethod();
                }
            }
        } catch (Exception e) {
            // Any exception during save is only printed, so the screen stays open without a
            // message.
            e.printStackTrace();
        }
    }

    /**
     * Shows the saved toast, opens MainActivity with the extra flag=auto and finishes this screen.
     */
    private void finisthMethod() {
        ToastUtil.success(getString(R.string.auto_save));
        mIntent = new Intent(AddAutoActivity.this, MainActivity.class);
        mIntent.putExtra("flag", "auto");
        startActivity(mIntent);
        finish();
    }

    private void delAuto() {
        try {
            // Deletes the stored row by mAutoID, then closes this activity through MyApp's
            // finishActivity; no other screen is started here.
            AutoBeanSqlUtil.getInstance().delByID(AutoUtils.mAutoID);
            MyApp.getInstance().finishActivity(AddAutoActivity.class);
            ToastUtil.warning("自动化已删除！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void choseAutoType() {
        // On success the new trigger is appended to AutoUtils.mExecuteList and the trigger list is
        // redrawn; on failure nothing changes.
        ExecuteSDK.getInstance().addExecuteMethod(this, new ExecuteSDK.OnExecuteListener() {
            @Override
            public void result(boolean isSuccess, ExecuteDetailBean executeBean) {
                if (isSuccess) {
                    AutoUtils.mExecuteList.add(executeBean);
                    showExecute();
                }
            }
        });

    }

    /**
     * Eventbus 收到消息后刷新动作列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResumeActivityBean resumeActivityBean) {
        freshActionData();
        setVisible(true);
    }

    private void freshActionData() {
        try {
            // Sorting is skipped for an empty list, and the adapter may still be null if the event
            // comes before the first onResume.
            if (AutoUtils.mActionBeanList.size() > 0) {
                //排序
                sortData();
            }
            if (mActionAdapter != null) {
                mActionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Time of the last back press in milliseconds; 0 makes the first press always show the hint.
     */
    private long exitTime = 0;//双击返回键退出计时

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit() instead of super.onKeyDown, so a single press does not close
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 双击退出自动化
     */
    public void exit() {
        try {
            // A press more than 2000 ms after the last one only shows the hint and records the
            // time. A second press within that window hides the floating window and finishes
            // without saving. Example: presses at 10000 and 11500 ms are 1500 ms apart, so the
            // second one closes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.info(getString(R.string.c_more));
                exitTime = System.currentTimeMillis();
            } else {
                FloatManager.hide(InitFloatBean.FloatType.action);//关闭浮窗
                finish();//退出当前界面

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up every view this screen uses and points all taps at onClick; it must run before any
     * other method touches these fields.
     */
    private void initView() {
        mIdTopRemain = findViewById(R.id.id_top_remain);
        mBtBack = findViewById(R.id.bt_back);
        mTvTitle = findViewById(R.id.tv_title);
        mBtDel = findViewById(R.id.bt_del);
        mBtSave = findViewById(R.id.bt_save);
        mTvActionName = findViewById(R.id.tv_action_name);
        mIdNameLayout = findViewById(R.id.id_name_layout);
        mTvRepeat = findViewById(R.id.tv_repeat);
        mIdRepeatLayout = findViewById(R.id.id_repeat_layout);
        mIdTopLayout = findViewById(R.id.id_top_layout);
        mIdShouqi = findViewById(R.id.id_shouqi);
        mIdShouqiLayout = findViewById(R.id.id_shouqi_layout);
        mRecyclerView = findViewById(R.id.recycler_view);
        mBtAddAction = findViewById(R.id.bt_add_action);

        mBtBack.setOnClickListener(this);
        mBtDel.setOnClickListener(this);
        mBtSave.setOnClickListener(this);
        mIdNameLayout.setOnClickListener(this);
        mIdRepeatLayout.setOnClickListener(this);
        mIdShouqi.setOnClickListener(this);
        mBtAddAction.setOnClickListener(this);

        mIdExecuteListview = findViewById(R.id.id_execute_listview);
        mBtAddExecute = findViewById(R.id.bt_add_execute);
        mBtAddExecute.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_back:
                exit();
                break;
            case R.id.bt_del:
                // Deletion after confirmation uses the same delAuto as the long press on the icon.
                LayoutDialogUtil.showSureDialog(this, true, "删除自动化", "您确定是否要删除该自动化么？\n(提示：长按删除图标可直接删除，不弹提示)", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isClickSure) {
                        if (isClickSure) {
                            delAuto();
                        }
                    }
                });
                break;
            case R.id.bt_save:
                saveData();
                break;
            case R.id.id_name_layout:
                // The new name goes straight into AutoUtils.mAutoName and the label; it is stored
                // only when saved.
                EditDialogUtil.getInstance().edit(this, 1, "自动化名称", "请输入自动化名称", AutoUtils.mAutoName, new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String actionval) {
                        AutoUtils.mAutoName = actionval;
                        mTvActionName.setText(AutoUtils.mAutoName);
                    }
                });
                break;
            case R.id.id_repeat_layout:
                // The menu index is the position handled below: 0 once, 1 custom count, 2 random,
                // 3 unlimited.
                String[] menus = {"执行1次", "自定次数", "随机执行", "无限循环"};
                YYSDK.getInstance().showBottomListMenu(this, null, menus, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String txtStr) {
                        switch (position) {
                            case 0:
                                // Choosing a fixed count also leaves random mode, because showTime
                                // checks mIsRandomRepeat first.
                                AutoUtils.mRepeatTime = 1;
                                AutoUtils.mIsRandomRepeat = false;
                                showTime();
                                break;
                            case 1:
                                // Options 1 to 3 are VIP only; without VIP, onSelect returns and
                                // the repeat setting stays as it was.
                                if (!YYPaySDK.getVip(MyApp.getContext())) {
                                    YYPaySDK.checkVIP(AddAutoActivity.this, "此功能需要会员才可以支持哦！");
                                    return;
                                }
                                EditDialogUtil.getInstance().edit(AddAutoActivity.this, 2, "自定义次数", "请输入执行次数", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String actionval) {
                                        try {
                                            // Text that does not parse falls back to 1 with the
                                            // toast, e.g. 9999999999 overflows int and throws. A
                                            // parsable value above 99999, such as 100000, is
                                            // accepted here and refused at save.
                                            AutoUtils.mRepeatTime = Integer.parseInt(actionval);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            AutoUtils.mRepeatTime = 1;
                                            ToastUtil.err("次数不能大于99999");
                                        }
                                        AutoUtils.mIsRandomRepeat = false;
                                        showTime();
                                    }
                                });
                                break;
                            case 2:
                                if (!YYPaySDK.getVip(MyApp.getContext())) {
                                    YYPaySDK.checkVIP(AddAutoActivity.this, "此功能需要会员才可以支持哦！");
                                    return;
                                }
                                EditDialogUtil.getInstance().choseMaxAndMin(AddAutoActivity.this, "随机执行次数", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int randomMin, int randomMax) {
                                        AutoUtils.mRandomMin = randomMin;
                                        AutoUtils.mRandomMax = randomMax;
                                        // Random mode keeps mRepeatTime unchanged; only min, max
                                        // and the flag are set.
                                        AutoUtils.mIsRandomRepeat = true;
                                        showTime();
                                    }
                                });

                                break;
                            case 3:
                                if (!YYPaySDK.getVip(MyApp.getContext())) {
                                    YYPaySDK.checkVIP(AddAutoActivity.this, "此功能需要会员才可以支持哦！");
                                    return;
                                }
                                // -1 is the unlimited value that showTime labels 无限次.
                                AutoUtils.mRepeatTime = -1;
                                AutoUtils.mIsRandomRepeat = false;
                                showTime();
                                break;

                        }
                    }
                });

                break;
            case R.id.id_shouqi:
                // Collapses or expands the top settings block and turns the arrow 180 degrees to
                // match.
                if (mIdTopLayout.getVisibility() == View.VISIBLE) {
                    mIdTopLayout.setVisibility(View.GONE);
                    mIdShouqi.setRotation(180);
                } else {
                    mIdTopLayout.setVisibility(View.VISIBLE);
                    mIdShouqi.setRotation(0);
                }
                break;
            case R.id.bt_add_action:
                // Clears any insert position left by the insert or paste entries of showMoreDialog
                // before the floating window is opened for a new action.
                AutoUtils.insertNum = -1;
                addActionMethod();
                break;
            case R.id.bt_add_execute:
                choseAutoType();
                break;
        }
    }

    /**
     * Returns the app's label for a package name, or an empty string when no such package is
     * installed.
     */
    public String getAppName(Context context, String pckName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(pckName, 0));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The menu's order sets the type index 0 to 10 used in click below, so adding or moving an
     * entry means renumbering the switch. The bean, its enabled state and the position are
     * captured when the menu opens.
     */
    private void showMoreDialog(ActionAdapter.ActionViewHolder holder, int position) {
        ActionBean actionBean = AutoUtils.mActionBeanList.get(position);
        List<EditDialogUtil.MenuBean> lists = new ArrayList<>();
        boolean isOnline = actionBean.isEnable();
        lists.add(new EditDialogUtil.MenuBean(R.drawable.edit_note, "备注动作"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.edit_time, "修改属性"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.insert, "插入动作"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.no_use, isOnline ? "屏蔽动作" : "取消屏蔽"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.del, "删除该动作"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到最后"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.no_use_up, "屏蔽前面所有动作"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.no_use_down, "屏蔽后面所有动作"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.no_use_done, "取消屏蔽所有动作"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.copy, "复制动作到剪切板"));
        lists.add(new EditDialogUtil.MenuBean(R.drawable.past, "粘贴动作到此处"));
        EditDialogUtil.getInstance().buttomMenuDialog(AddAutoActivity.this, lists, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int type) {
                switch (type) {
                    case 0:
                        // The new note is set on the bean and written straight into the row's
                        // detail text without a full refresh.
                        EditDialogUtil.getInstance().edit(AddAutoActivity.this, 1, "修改备注", "请输入备注信息", actionBean.getMark(), new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String actionval) {
                                actionBean.setMark(actionval);
                                holder.actionDetail.setText(actionval);
                            }
                        });
                        break;
                    case 1:
                        // Editing may use the floating window, so it needs overlay permission
                        // first; if missing, the permission screen is opened and nothing else
                        // happens.
                        if (!YYPerUtils.hasOp()) {
                            YYPerUtils.openOp();
                            return;
                        }
                        editAction(actionBean, position);
                        break;
                    case 2:
                        // Records the tapped position for insertion and opens the floating window;
                        // the list redraws later when the ResumeActivityBean event arrives.
                        AutoUtils.insertNum = position;
                        ToastUtil.warning(getString(R.string.d_t_o));
                        FloatManager.show(InitFloatBean.FloatType.action);//打开浮窗
                        break;
                    case 3:
                        // Toggles using the state captured when the menu opened, so enabled
                        // becomes disabled and the other way round.
                        actionBean.setEnable(!isOnline);
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        // Removes by the position bound to the row; notifyDataSetChanged rebinds
                        // all rows, so later rows pick up their new positions.
                        AutoUtils.mActionBeanList.remove(position);
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        AutoUtils.mActionBeanList.size();
                        // A Gson round trip gives an independent copy, so editing the copy does
                        // not change the original. Its sortNum is set to list size plus one, e.g.
                        // 6 with five actions, before addAction, and sortData orders the list for
                        // display.
                        String json = new Gson().toJson(actionBean);
                        ActionBean newBean = new Gson().fromJson(json, ActionBean.class);
                        newBean.setSortNum(AutoUtils.mActionBeanList.size() + 1);
                        AutoUtils.addAction(newBean);
                        sortData();
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        // Disables every row before the tapped one; with position 3, rows 0, 1 and
                        // 2 are disabled and row 3 is unchanged.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            if (i < position) {
                                AutoUtils.mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        // Disables every row after the tapped one; with position 3 in a list of 6,
                        // rows 4 and 5 are disabled.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            if (i > position) {
                                AutoUtils.mActionBeanList.get(i).setEnable(false);
                            }
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        // Re-enables every action in the list, whatever its state.
                        for (int i = 0; i < AutoUtils.mActionBeanList.size(); i++) {
                            AutoUtils.mActionBeanList.get(i).setEnable(true);
                        }
                        mActionAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        // The copy is kept as JSON in a static field of DataUtil, so it can be
                        // pasted into another automation as well.
                        DataUtil.mCopyActionJson = new Gson().toJson(actionBean);
                        ToastUtil.success("动作复制成功");
                        break;
                    case 10:
                        if (!TextUtils.isEmpty(DataUtil.mCopyActionJson)) {
                            // Each paste parses a new bean from the stored JSON, so pasting twice
                            // gives two independent actions.
                            ActionBean copyActionBean = new Gson().fromJson(DataUtil.mCopyActionJson, ActionBean.class);
                            // The pasted action is tied to this automation, since the copy may
                            // have come from another one.
                            copyActionBean.setAutoID(AutoUtils.mAutoID);
                            // addAction renumbers sortNum, so the paste lands after the tapped row
                            // through insertNum, as the insert entry does.
                            AutoUtils.insertNum = position;
                            AutoUtils.addAction(copyActionBean);
                            sortData();
                            mActionAdapter.notifyDataSetChanged();
                            ToastUtil.success("动作粘贴成功！");
                        } else {
                            ToastUtil.warning("请先复制一个动作到剪切板");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only action types whose enum says isHasDetail open the ActionDialog. A confirmed result
     * replaces the list entry at that position, and freshActionData then re-sorts and redraws.
     */
    private void editAction(ActionBean actionBean, int positon) {
        ActionEnum actionType = actionBean.getActionType();
        if (actionType.isHasDetail()) {
            new ActionDialog(AddAutoActivity.this, null, actionType, AutoUtils.mAutoID, actionBean, new OnActionBeanListener() {
                @Override
                public void onresult(boolean isOnresult, ActionBean actionBean) {
                    if (isOnresult) {
                        AutoUtils.mActionBeanList.set(positon, actionBean);
                        if (mActionAdapter != null) {
                            mActionAdapter.notifyDataSetChanged();
                        }
                        freshActionData();
                    }
                }
            }).show();
        } else {
            ToastUtil.warning("此动作无属性可编辑");
        }
    }

    /**
     * Holds no data of its own: every count and bind reads AutoUtils.mActionBeanList, so that list
     * must be sorted before the adapter is notified.
     */
    public class ActionAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemViewType(int position) {
            // Every row uses the same item_action layout.
            return 0;
        }

        // 填充布局，并返回给ViewHolder参数
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = new ActionViewHolder(View.inflate(AddAutoActivity.this, R.layout.item_action, null));
            return holder;
        }

        // 把数据绑定到ViewHolder
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bingView(holder, position);
        }

        /**
         * Listeners set here capture the bean and position from this bind; they are set again on
         * each rebind, because holders are reused.
         */
        private void bingView(final RecyclerView.ViewHolder inholder, final int position) {
            final ActionViewHolder holder = (ActionViewHolder) inholder;
            final ActionBean actionBean = AutoUtils.mActionBeanList.get(position);
            boolean isOnline = actionBean.isEnable();
            // Both alpha and background are set in each case, because a reused holder may still
            // carry the look of a disabled row.
            holder.itemView.setAlpha(isOnline ? 1f : 0.2f);
            holder.itemView.findViewById(R.id.id_main).setBackgroundResource(isOnline ? R.drawable._white_5dp : R.drawable._white_5dp_unable);
            // isMs picks the unit suffix that follows the delay number.
            if (!actionBean.isMs()) {
                holder.time.setText(actionBean.getDelay() + getString(R.string.sh0));
            } else {
                holder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
            }
            holder.actionDetail.setText(AutoUtils.getInstance().getActionName(actionBean));
            ActionEnum actionType = actionBean.getActionType();
            // The detail text ends up as the user's note if one is set, otherwise the text from
            // getMarkString; the name set just above is replaced either way.
            String mark = actionBean.getMark();
            if (TextUtils.isEmpty(mark)) {
                holder.actionDetail.setText(AutoUtils.getInstance().getMarkString(actionBean));
            } else {
                holder.actionDetail.setText(mark);
            }
            DetailBean detailBean = actionBean.getDetailBean();
            if (actionType != null) {
                switch (actionType) {
                    // Image actions show a thumbnail of the stored image path. Memory and disk
                    // caching are skipped, so each bind loads the file again. Row titles start
                    // with the position, e.g. 3:.
                    case Img_wait:
                    case Img_click_pro:
                    case Img_pick:
                        holder.onBg.setVisibility(View.GONE);
                        holder.name.setText(position + ":" + AutoUtils.getInstance().getActionName(actionBean));
                        holder.img.setVisibility(View.GONE);
                        holder.imgShort.setVisibility(View.VISIBLE);
                        Glide.with(AddAutoActivity.this).load(detailBean.getImgPath()).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).fitCenter()).into(holder.imgShort);
                        break;
                    case Auto_open:
                        holder.onBg.setVisibility(View.VISIBLE);
                        // The target automation is looked up by its ID; if it no longer exists,
                        // the action name is shown with a not-found suffix.
                        AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoBean().getAutoID());
                        if (autoBean != null) {
                            holder.name.setText(position + ":" + autoBean.getAutoName());
                        } else {
                            holder.name.setText(position + ":" + AutoUtils.getInstance().getActionName(actionBean) + "（该自动化不存在)");
                        }
                        holder.img.setVisibility(View.VISIBLE);
                        holder.imgShort.setVisibility(View.GONE);
                        Glide.with(AddAutoActivity.this).load(R.drawable.play_auto).into(holder.img);
                        break;
                    // App actions are labelled with a verb and the app's label from getAppName,
                    // which gives an empty label for an uninstalled package.
                    case APP_OPEN01:
                    case APP_OPEN02:
                    case APP_CLOSE:
                    case APP_MANAGER:
                        holder.onBg.setVisibility(View.GONE);
                        switch (actionType) {
                            case APP_OPEN01:
                                holder.name.setText(position + ":打开" + getAppName(AddAutoActivity.this, detailBean.getPackName()));
                                break;
                            case APP_OPEN02:
                                holder.name.setText(position + ":恢复" + getAppName(AddAutoActivity.this, detailBean.getPackName()));
                                break;
                            case APP_CLOSE:
                                holder.name.setText(position + ":关闭" + getAppName(AddAutoActivity.this, detailBean.getPackName()));
                                break;
                            case APP_MANAGER:
                                holder.name.setText(position + ":打开" + getAppName(AddAutoActivity.this, detailBean.getPackName()) + "管理页面");
                                break;
                        }
                        holder.img.setVisibility(View.GONE);
                        holder.imgShort.setVisibility(View.VISIBLE);
                        // If the icon lookup throws, for example for an unknown package, the error
                        // is printed and the short image is left as it was.
                        try {
                            String packName = detailBean.getPackName();
                            PackageManager packageManager = getPackageManager();
                            Drawable drawable = packageManager.getApplicationIcon(packName);
                            holder.imgShort.setImageDrawable(drawable);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    // Other action types show the icon that their ActionEnum gives.
                    default:
                        holder.onBg.setVisibility(View.VISIBLE);
                        holder.name.setText(position + ":" + AutoUtils.getInstance().getActionName(actionBean));
                        holder.img.setVisibility(View.VISIBLE);
                        holder.imgShort.setVisibility(View.GONE);
                        Glide.with(AddAutoActivity.this).load(actionType.getImg()).into(holder.img);
                        break;
                }
            } else {
                // With no action type, only the image visibility is set; the name text is not
                // changed.
                holder.img.setVisibility(View.VISIBLE);
                holder.imgShort.setVisibility(View.GONE);
            }
            //排序按钮监听
            holder.sort.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Long-press drag is off, so pressing the handle starts the drag; returning
                    // false lets the touch continue.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mRecyclerView.startDrag(inholder);
                    }
                    return false;
                }
            });
            //延时时间监听
            holder.timeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen delay and unit are written into the bean and the row's text is
                    // updated directly, without notifying the adapter.
                    EditDialogUtil.getInstance().editMs(AddAutoActivity.this, getString(R.string.delay_time), actionBean.getDelay(), actionBean.isMs(), new EditDialogUtil.EditMethodMs() {
                        @Override
                        public void edit(int actionval, boolean isMs) {
                            try {
                                actionBean.setDelay(actionval);
                                actionBean.setMs(isMs);
                                if (!isMs) {
                                    holder.time.setText(actionBean.getDelay() + getString(R.string.sh0));
                                } else {
                                    holder.time.setText(actionBean.getDelay() + getString(R.string.mh0));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }
            });
            //更多弹出操作面板
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap opens the action menu for this row's bean and position.
                    showMoreDialog(holder, position);
                }
            });

            //删除动作
            holder.del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 删除
                    AutoUtils.mActionBeanList.remove(position);
                    // Same removal as menu entry 4, using the position captured at bind time.
                    mActionAdapter.notifyDataSetChanged();
                }
            });
            //属性修改
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press edits the action, with the same overlay-permission check as the
                    // menu's edit entry.
                    if (!YYPerUtils.hasOp()) {
                        YYPerUtils.openOp();
                        return true;
                    }
                    editAction(actionBean, position);
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the shared list is null, so binding never touches a null list.
            return AutoUtils.mActionBeanList == null ? 0 : AutoUtils.mActionBeanList.size();
        }


        public void sortData(int fromPosition, int toPosition) {
            try {
                // Swaps the two entries and moves the row to match. Exceptions, such as an index
                // out of range, are only printed.
                Collections.swap(AutoUtils.mActionBeanList, fromPosition, toPosition);//数据交换
                notifyItemMoved(fromPosition, toPosition);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * View references for one action row, looked up once per inflated item_action view.
         */
        private class ActionViewHolder extends RecyclerView.ViewHolder {
            ImageView img;
            TextView name;
            TextView time;
            LinearLayout timeLayout;
            ImageView sort;
            ImageView del;
            ImageView imgShort;
            LinearLayout detailLayout;
            public TextView actionDetail;
            public ImageView onBg;

            public ActionViewHolder(View itemView) {
                super(itemView);
                onBg = itemView.findViewById(R.id.cb_bg);
                img = itemView.findViewById(R.id.id_img);
                imgShort = itemView.findViewById(R.id.id_img_short);
                sort = itemView.findViewById(R.id.id_sort);
                del = itemView.findViewById(R.id.id_del);
                name = itemView.findViewById(R.id.id_name);
                actionDetail = itemView.findViewById(R.id.id_detail_text);
                detailLayout = itemView.findViewById(R.id.id_detail_layout);
                timeLayout = itemView.findViewById(R.id.id_time_layout);
                time = itemView.findViewById(R.id.id_time);
            }
        }

    }

    /**
     * Shows AutoUtils.mExecuteList; getView inflates a new row each time without reusing
     * convertView, and getItem and getItemId are not used for lookups.
     */
    private class ExecuteAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return AutoUtils.mExecuteList.size();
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
            View view = View.inflate(AddAutoActivity.this, R.layout.item_execute, null);
            RoundedImageView img = view.findViewById(R.id.id_execute_img);
            TextView name = view.findViewById(R.id.id_execute_name);
            TextView detail = view.findViewById(R.id.id_execute_detail);
            ImageView edit = view.findViewById(R.id.id_execute_edit);
            ImageView del = view.findViewById(R.id.id_del);

            ExecuteDetailBean detailBean = AutoUtils.mExecuteList.get(position);
            ExecuteType executeType = detailBean.getExecuteType();
            Glide.with(AddAutoActivity.this).load(executeType.getImg()).into(img);
            name.setText(executeType.getName());
            switch (executeType) {
                // Week digits are turned into Chinese day names: 1 to 6 map to their numerals and
                // 0 to 日. For example, a week string 135 shows as 一三五.
                case time:
                    String time = detailBean.getWeek();
                    time = time.replaceAll("1", "一");
                    time = time.replaceAll("2", "二");
                    time = time.replaceAll("3", "三");
                    time = time.replaceAll("4", "四");
                    time = time.replaceAll("5", "五");
                    time = time.replaceAll("6", "六");
                    time = time.replaceAll("0", "日");
                    detail.setText("时间：" + detailBean.getTime() + "，重复：" + time);
                    edit.setVisibility(View.VISIBLE);
                    break;
                case notic:
                    detail.setText("触发文字：" + detailBean.getNoticText());
                    edit.setVisibility(View.VISIBLE);
                    break;
                // Manual-click triggers have nothing to edit, so the edit icon is hidden.
                case click:
                    detail.setText("手动点击触发");
                    edit.setVisibility(View.GONE);
                    break;
            }

            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Notification triggers edit their text in place; time triggers go through
                    // ExecuteSDK.chosTime and replace the entry only on success.
                    switch (executeType) {
                        case click:
                            break;
                        case notic:
                            EditDialogUtil.getInstance().edit(AddAutoActivity.this, 1, "通知栏触发", "请输入要触发的文字", detailBean.getNoticText(), new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String actionval) {
                                    detailBean.setNoticText(actionval);
                                    AutoUtils.mExecuteList.set(position, detailBean);
                                    ExecuteAdapter.this.notifyDataSetChanged();
                                }
                            });
                            break;
                        case time:
                            ExecuteSDK.getInstance().chosTime(AddAutoActivity.this, detailBean, new ExecuteSDK.OnExecuteListener() {
                                @Override
                                public void result(boolean isSuccess, ExecuteDetailBean executeBean) {
                                    if (isSuccess) {
                                        AutoUtils.mExecuteList.set(position, executeBean);
                                        ExecuteAdapter.this.notifyDataSetChanged();
                                    }
                                }
                            });
                            break;
                    }
                }
            });

            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the trigger at the position this row was built for;
                    // notifyDataSetChanged then rebuilds every row.
                    AutoUtils.mExecuteList.remove(position);
                    ExecuteAdapter.this.notifyDataSetChanged();

                }
            });

            return view;
        }
    }


}
