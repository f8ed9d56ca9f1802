/*
 * Lets a user pick one on-screen control from the accessibility node tree through a full-screen
 * overlay, then turns that pick into a lookup condition. chose checks accessibility permission and
 * then overlay permission, asks ActionAsSDK for the nodes matching a FindViewType, adds the
 * overlay window on first use and hands it the node list. showChoseView opens a system dialog
 * listing the chosen node's properties; on confirm, checkLimit and choseLimitDialog pick an ID,
 * text, description or location condition and report the bean to the listener. The node list, find
 * type, location flag, dialog and static listener are shared between calls, so chose must run
 * before showFirstChild or choseListViewAction.
 */
package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.syvolin.intentsdklibrary.Bean.AsToastBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.intentsdklibrary.Utils.ClickSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NoteInfoViewSDK {
    /**
     * Eagerly created singleton; the private constructor keeps it the only instance, so all
     * callers share the fields below.
     */
    private static final NoteInfoViewSDK ourInstance = new NoteInfoViewSDK();
    public static NoteInfoViewSDK getInstance() {
        return ourInstance;
    }

    /**
     * Set only by initView; once non-null the overlay has been added, and later initView calls
     * return early so the same window is reused.
     */
    private WindowManager mWindowManager;
    private NoteInfoView mNoteInfoView;
    private WindowManager.LayoutParams mParams;
    private Handler mHandler;
    private Runnable mR;
    /**
     * Nodes gathered by the most recent chose call; showFirstChild, choseListViewAction and their
     * filters read this list without refreshing it.
     */
    private List<ViewBean> mAllBeanList;
    private FindViewType mFindViewType;
    /**
     * Static and public; show, showFirstChild and choseListViewAction overwrite it, and every
     * dialog button reports through whichever listener was stored last.
     */
    public static OnChoseViewListener mOnChoseViewListener;

    /**
     * At most one dialog exists at a time; showChoseView and choseLimitDialog dismiss and replace
     * it before building a new one.
     */
    private Dialog mDialog;
    /**
     * Set by show: true on the chose path, so confirm goes through checkLimit; false on the
     * list-child paths, so confirm sets an ID condition directly.
     */
    private boolean mCanuUserLocationLimit;

    /**
     * Chooses which nodes getAllNode collects and how the property dialog behaves; ALL is an
     * inspection mode that shows the capability rows and returns the bean with no condition set.
     */
    public enum FindViewType{
        ALL,
        CLICK,
        LONGCLICK,
        INPUT,
        CHECKED,
        HAS_ID,
        HAS_ID_WAIT,
        HAS_TEXT,
        HAS_TEXT_WAIT,
        HAS_DES,
        HAS_CHECK,
        LISTVIEW
    }

    /**
     * Action used by findViewNum to filter list children; only CLICK, LONG_CLICK, INPUT, CHECK and
     * UNCHECK match a case, so the FIND_ values and LISTVIEW produce an empty list.
     */
    public enum NowActioType{
        CLICK,
        LONG_CLICK,
        INPUT,
        CHECK,
        UNCHECK,
        FIND_ID,
        FIND_ID_WAIT,
        FIND_TEXT,
        FIND_TEXT_WAIT,
        FIND_DES,
        FIND_CHECKED,
        LISTVIEW
    }

    /**
     * Kind of condition stored on a chosen bean; the paired limit value is the view ID, text,
     * description or the rect's toString output.
     */
    public enum ViewLimitType{
        ID,
        TEXT,
        DES,
        LOCATION
    }

    private NoteInfoViewSDK() {

    }

    /**
     * @param context
     * @param mFindViewType  目标控件类型
     * @param mOnChoseViewListener
     * 分析无障碍树
     */
    public void chose(Context context,FindViewType mFindViewType,OnChoseViewListener mOnChoseViewListener) {
        // Runs in a fixed order: accessibility check, overlay permission check, node collection,
        // overlay creation, then display. The find type is stored before any early exit, so the
        // dialogs later read the type from this call.
        ClickSDK.onlyVibrate(context);
        this.mFindViewType = mFindViewType;
        //检测无障碍权限
        if(!ActionAsSDK.getInstance().checkAs(context)){
            // On missing accessibility permission the listener gets a null bean plus a message,
            // and the system accessibility settings screen is opened.
            try {
                if(mOnChoseViewListener!=null){
                    mOnChoseViewListener.result(null,"请先打开无障碍权限！");
                }
                Intent accessibleIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                // NEW_TASK is needed because the context may not be an Activity, and starting an
                // activity from a non-Activity context requires it.
                accessibleIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(accessibleIntent);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            //检测是否有悬浮窗权限
            if(SDK.hasOp(context)){
                //初始化无障碍SDK
                ActionAsSDK.getInstance().init(context);
                // A null result is turned into an empty list so the size check below and the later
                // filter methods can iterate it.
                mAllBeanList = ActionAsSDK.getInstance().getAllNode(mFindViewType);
                if(mAllBeanList==null){
                    mAllBeanList = new ArrayList<>();
                }
                // With zero matching nodes no overlay is created or shown; the listener alone
                // reports the failure.
                if(mAllBeanList.size()>0){
                    //初始化染层
                    initView(context);
                    // LISTVIEW mode first shows only nodes that are not list children, so the user
                    // picks the list itself; its children are shown later through showFirstChild
                    // or choseListViewAction.
                    if(mFindViewType==FindViewType.LISTVIEW){
                        show(true,findListBean(), mOnChoseViewListener);
                    }else {
                        show(true,mAllBeanList, mOnChoseViewListener);
                    }
                }else {
                    if(mOnChoseViewListener!=null){
                        mOnChoseViewListener.result(null,"目标对象为0,请稍后再试！");
                    }
                }
            }else {
                // Without overlay permission the settings screen is opened and the listener is not
                // called, so the caller gets no result for this attempt.
                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(context);
            }
        }
    }

    /**
     * Shows list-child nodes that have text, taken from the list saved by the last chose call;
     * location limits are off, so confirming sets an ID condition straight away.
     */
    public void showFirstChild(OnChoseViewListener mOnChoseViewListener) {
        List<ViewBean> path = findChildeBean();
        this.mOnChoseViewListener = mOnChoseViewListener;
        show(false,path, mOnChoseViewListener);
    }

    /**
     * 根据动作类型获取LISTVIEW子节点
     * @param nowActioType
     * @param mOnChoseViewListener
     */
    public void choseListViewAction(NowActioType nowActioType,OnChoseViewListener mOnChoseViewListener) {
        // Filters list children by the capability the action needs. An empty result goes straight
        // to the listener without a null check, so callers must pass a listener here.
        List<ViewBean> path = findViewNum(nowActioType);
        if(path.size()==0){
            mOnChoseViewListener.result(null,"目标控件为0！");
        }else {
            this.mOnChoseViewListener = mOnChoseViewListener;
            show(false,path, mOnChoseViewListener);
        }
    }

    /**
     * Keeps nodes not flagged as list children; for example [list container, child A, child B]
     * gives [list container].
     */
    private List<ViewBean> findListBean() {
        List<ViewBean> mViewBeanList = new ArrayList<>();
        for (ViewBean viewBean : mAllBeanList) {
            if(!viewBean.isListVieChild()){
                mViewBeanList.add(viewBean);
            }
        }

        return mViewBeanList;
    }

    /**
     * Keeps list children whose text is non-empty; a child with null or "" text is dropped, so
     * only labelled rows can be picked.
     */
    private List<ViewBean> findChildeBean() {
        List<ViewBean> mViewBeanList = new ArrayList<>();
        for (ViewBean viewBean : mAllBeanList) {
            if(viewBean.isListVieChild() &&
                    !TextUtils.isEmpty(viewBean.getTextValue())){
                mViewBeanList.add(viewBean);
            }
        }

        return mViewBeanList;
    }

    /**
     * Only list children are considered, and each is kept when it supports the given action; for
     * example, a child with isCanClick true but isCanInput false is kept for CLICK and skipped for
     * INPUT.
     */
    private List<ViewBean> findViewNum(NowActioType nowActioType) {
        List<ViewBean> mViewBeanList = new ArrayList<>();
        for (ViewBean viewBean : mAllBeanList) {
            if(viewBean.isListVieChild()){
                switch (nowActioType){
                    case CLICK:
                        if(viewBean.isCanClick()){
                            mViewBeanList.add(viewBean);
                        }
                        break;
                    case LONG_CLICK:
                        if(viewBean.isCanLongClick()){
                            mViewBeanList.add(viewBean);
                        }
                        break;
                    case INPUT:
                        if(viewBean.isCanInput()){
                            mViewBeanList.add(viewBean);
                        }
                        break;
                    case CHECK:
                    // CHECK and UNCHECK both need a checkable node, so they share one filter.
                    case UNCHECK:
                        if(viewBean.isCanCheck()){
                            mViewBeanList.add(viewBean);
                        }
                        break;
                }
            }
        }

        return mViewBeanList;
    }

    /**
     * Adds the overlay to the window manager once and leaves it hidden; show makes it visible
     * later.
     */
    private void initView(Context context) {
        try {

            // Returning here keeps a single overlay window; adding the same view again would
            // throw.
            if (mWindowManager != null) {
                return;
            }

            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            mNoteInfoView = new NoteInfoView(context);

            mParams = new WindowManager.LayoutParams();
            // Neither FLAG_NOT_TOUCHABLE nor FLAG_NOT_FOCUSABLE is set, so the overlay takes
            // touches; the default LayoutParams size is MATCH_PARENT in both directions, so it
            // covers the screen.
            mParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            mParams.format = PixelFormat.TRANSLUCENT;
            // From API 26, apps must use TYPE_APPLICATION_OVERLAY for windows over other apps;
            // older levels use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= 26) {
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            mParams.gravity = Gravity.START | Gravity.TOP;
            mWindowManager.addView(mNoteInfoView,mParams);
            if (mNoteInfoView != null) {
                // Hidden until show sets the node path, so no empty overlay appears in between.
                mNoteInfoView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Both fields are reset on failure, so the next chose call tries to create the overlay
            // again instead of returning early.
            mWindowManager = null;
            mNoteInfoView = null;
        }
    }

    /**
     * Hides first, then stores the location flag and listener, sets the path, reapplies the layout
     * and makes the overlay visible. If initView failed, the null view throws inside the try, the
     * exception is printed and nothing is shown.
     */
    private void show(boolean canUserLocationLimit, List<ViewBean> path, OnChoseViewListener mOnChoseViewListener) {
        hide();
        try {
            this.mCanuUserLocationLimit = canUserLocationLimit;
            this.mOnChoseViewListener = mOnChoseViewListener;
            mNoteInfoView.setPath(path);
            mWindowManager.updateViewLayout(mNoteInfoView, mParams);
            mNoteInfoView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only changes visibility; the overlay stays attached to the window manager and is reused by
     * the next show.
     */
    public void hide() {
        try {
            if (mNoteInfoView != null) {
                mNoteInfoView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the property dialog for one node; viewBeanList is the list being shown and is passed
     * on to checkLimit for the ID uniqueness count.
     */
    public void showChoseView(final Context context,final List<ViewBean> viewBeanList,final ViewBean viewBean) {
        if(mDialog!=null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = null;
        }
        mDialog = createSysDailog(context, R.layout.dialog_viewbean_layout);
        TextView tv_title = mDialog.findViewById(R.id.tv_title);             //标题
        TextView id_id = mDialog.findViewById(R.id.id_id);                   //ID
        TextView id_id_copy = mDialog.findViewById(R.id.id_id_copy);         //ID复制
        TextView id_rect = mDialog.findViewById(R.id.id_rect);               //View区域
        TextView id_text = mDialog.findViewById(R.id.id_text);               //文本内容
        TextView id_des = mDialog.findViewById(R.id.id_des);                 //控件描述
        TextView id_center = mDialog.findViewById(R.id.id_center);           //View中心点坐标
        TextView id_classname = mDialog.findViewById(R.id.id_classname);     //类名
        TextView id_packname = mDialog.findViewById(R.id.id_packname);       //包名
        TextView id_activity = mDialog.findViewById(R.id.id_activity);       //Activity名
        TextView id_child = mDialog.findViewById(R.id.id_child);             //有无子View
        TextView id_check = mDialog.findViewById(R.id.id_check);             //是否选中
        LinearLayout id_can_layout = mDialog.findViewById(R.id.id_can_layout);             //状态列表
        TextView id_can_click = mDialog.findViewById(R.id.id_can_click);             //是否能点击
        TextView id_can_longclick = mDialog.findViewById(R.id.id_can_longclick);             //是否能长按
        TextView id_can_check = mDialog.findViewById(R.id.id_can_check);             //是否能选择
        TextView id_can_input = mDialog.findViewById(R.id.id_can_input);             //是否能输入
        TextView id_can_swip = mDialog.findViewById(R.id.id_can_swip);             //是否能滑动

        //设置标题提示
        if(mFindViewType==FindViewType.ALL){
            tv_title.setText("当前控件属性");

            id_can_layout.setVisibility(View.VISIBLE);
            id_can_click.setText(viewBean.isCanClick()?"是":"否");
            id_can_longclick.setText(viewBean.isCanLongClick()?"是":"否");
            id_can_check.setText(viewBean.isCanCheck()?"是":"否");
            id_can_input.setText(viewBean.isCanInput()?"是":"否");
            id_can_swip.setText(viewBean.isCanSwipe()?"是":"否");

            //状态高亮
            id_can_click.setTextColor(viewBean.isCanClick()?Color.RED:Color.GRAY);
            id_can_longclick.setTextColor(viewBean.isCanLongClick()?Color.RED:Color.GRAY);
            id_can_check.setTextColor(viewBean.isCanCheck()?Color.RED:Color.GRAY);
            id_can_input.setTextColor(viewBean.isCanInput()?Color.RED:Color.GRAY);
            id_can_swip.setTextColor(viewBean.isCanSwipe()?Color.RED:Color.GRAY);


        }else {
            id_can_layout.setVisibility(View.GONE);

            // ALL never reaches this switch; every other type gets a confirmation title that names
            // the property to be used.
            switch (mFindViewType){
                case CLICK:
                case LONGCLICK:
                case INPUT:
                case CHECKED:
                case LISTVIEW:
                    tv_title.setText("您确定选择此控件吗？");
                    break;
                case HAS_ID:
                case HAS_ID_WAIT:
                    tv_title.setText("您确定选择此控件的ID作为判断条件吗？");
                    break;
                case HAS_TEXT:
                case HAS_TEXT_WAIT:
                    tv_title.setText("您确定选择此控件的内容作为判断条件吗？");
                    break;
                case HAS_DES:
                    tv_title.setText("您确定选择此控件的描述作为判断条件吗？");
                    break;
                case HAS_CHECK:
                    tv_title.setText("您确定选择此控件当前状态作为判断条件吗？");
                    break;
            }
        }

        // Concatenating with "" turns a null value into the text "null" instead of throwing inside
        // setText.
        id_id.setText(""+viewBean.getViewID());
        id_text.setText(""+viewBean.getTextValue());
        id_des.setText(""+viewBean.getDesValue());
        id_check.setText(viewBean.isCheckState()?"是":"否");
        //高亮提醒
        if(mFindViewType.equals(FindViewType.HAS_ID)){
            id_id.setTextColor(Color.RED);
        }else if(mFindViewType.equals(FindViewType.HAS_ID_WAIT)){
            id_id.setTextColor(Color.RED);
        }else if(mFindViewType.equals(FindViewType.HAS_TEXT)){
            id_text.setTextColor(Color.RED);
        }else if(mFindViewType.equals(FindViewType.HAS_TEXT_WAIT)){
            id_text.setTextColor(Color.RED);
        }else if(mFindViewType.equals(FindViewType.HAS_DES)){
            id_des.setTextColor(Color.RED);
        }else if(mFindViewType.equals(FindViewType.HAS_CHECK)){
            id_check.setTextColor(Color.RED);
        }

        id_rect.setText(""+viewBean.getRect().toString());
        id_center.setText(viewBean.getCenterX()+","+viewBean.getCenterY());
        id_classname.setText(""+viewBean.getClassName());
        id_packname.setText(""+viewBean.getPackName());
        id_activity.setText(""+viewBean.getActivityName());
        // isFinalView true means the node has no children, so the row shows "否".
        id_child.setText(viewBean.isFinalView()?"否":"是");

        TextView tv_cancle = mDialog.findViewById(R.id.tv_cancle);      //取消
        TextView tv_sure = mDialog.findViewById(R.id.tv_sure);        //确定

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSDK.onlyVibrate(context);
                mDialog.dismiss();
            }
        });
        // Confirming closes the dialog and hides the overlay before reporting, so the caller gets
        // a result with no overlay left on screen.
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSDK.onlyVibrate(context);
                mDialog.dismiss();
                hide();
                // ALL mode returns the bean without setting any limit type or value.
                if(mFindViewType==FindViewType.ALL){
                    if(mOnChoseViewListener!=null){
                        mOnChoseViewListener.result(viewBean,"！");
                    }
                }else{
                    //判断限制条件
                    if(mCanuUserLocationLimit){//是否需要选择条件
                        checkLimit(context,viewBeanList,viewBean);
                    }else {//直接设置
                        viewBean.setViewLimitType(ViewLimitType.ID);
                        viewBean.setLimitValue(""+viewBean.getViewID());
                        if(mOnChoseViewListener!=null){
                            mOnChoseViewListener.result(viewBean,"选择成功！");
                        }
                    }
                }
            }
        });

        //ID 复制
        id_id_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID is read back from the displayed text, trimmed; the copy only runs when
                // that text is non-empty.
                String viewId = id_id.getText().toString().trim();
                if(!TextUtils.isEmpty(viewId)){
                    ClickSDK.onlyVibrate(context);
                    mDialog.dismiss();
                    ActionNormalSDK.getInstance().setCopyText(context, viewId);
                    // The message is posted on EventBus's default bus, so whichever subscriber
                    // handles AsToastBean shows it.
                    EventBus.getDefault().post(new AsToastBean("ID复制成功！"));
                }
            }
        });

    }

    /**
     * Counts the nodes in the shown list whose non-empty ID equals the chosen one. Exactly one
     * match gives an ID condition. Zero or several matches lead to LOCATION when the node has
     * neither text nor description, and otherwise to choseLimitDialog. Example: two rows both with
     * ID "title" give a count of 2, so a row with text "OK" opens the dialog.
     */
    private void checkLimit(final Context context,
                            final List<ViewBean> viewBeanList,
                            final ViewBean viewBean) {
        List<ViewBean> mViewBeanList = new ArrayList<>();
        // An empty chosen ID leaves the count at zero, which is then handled like an ID not found
        // in the list.
        if(!TextUtils.isEmpty(viewBean.getViewID())){
            for (ViewBean item : viewBeanList) {
                if(!TextUtils.isEmpty(item.getViewID())&&item.getViewID().equals(viewBean.getViewID())){
                    mViewBeanList.add(item);
                }
            }
        }
        if(mViewBeanList.size()==0){
            //都没有或者结果唯一,若都没有则选择坐标区域
            if(TextUtils.isEmpty(viewBean.getTextValue()) && TextUtils.isEmpty(viewBean.getDesValue())){
                viewBean.setViewLimitType(ViewLimitType.LOCATION);
                // The location value is the rect's toString output, the same string the property
                // dialog shows.
                viewBean.setLimitValue(viewBean.getRect().toString());
                if(mOnChoseViewListener!=null){
                    mOnChoseViewListener.result(viewBean,"选择成功！");
                }
            }else {
                choseLimitDialog(context,viewBean);
            }
        }else if(mViewBeanList.size()==1){
            //ID,返回
            viewBean.setViewLimitType(ViewLimitType.ID);
            viewBean.setLimitValue(viewBean.getViewID());
            if(mOnChoseViewListener!=null){
                mOnChoseViewListener.result(viewBean,"选择成功！");
            }
        }else {
            //ID不唯一
            //都没有或者结果唯一,若都没有则选择坐标区域
            if(TextUtils.isEmpty(viewBean.getTextValue()) && TextUtils.isEmpty(viewBean.getDesValue())){
                viewBean.setViewLimitType(ViewLimitType.LOCATION);
                viewBean.setLimitValue(viewBean.getRect().toString());
                if(mOnChoseViewListener!=null){
                    mOnChoseViewListener.result(viewBean,"选择成功！");
                }
            }else{
                choseLimitDialog(context,viewBean);
            }
        }
    }

    /**
     * Lets the user choose location, text or description as the condition. The location row is
     * always offered; the text and description rows are hidden when their values are empty.
     */
    public void choseLimitDialog(final Context context,final ViewBean viewBean) {
        if(mDialog!=null){
            if(mDialog.isShowing()){
                mDialog.dismiss();
            }
            mDialog = null;
        }
        mDialog = createSysDailog(context, R.layout.dialog_chose_limit);

        TextView tv_title = mDialog.findViewById(R.id.tv_title);                 //标题
        RadioButton id_location = mDialog.findViewById(R.id.id_location);        //坐标选项
        TextView id_location_value = mDialog.findViewById(R.id.id_location_value);//坐标值
        RadioButton id_text = mDialog.findViewById(R.id.id_text);                //文本选项
        TextView id_text_value = mDialog.findViewById(R.id.id_text_value);       //文本值
        LinearLayout id_text_layout = mDialog.findViewById(R.id.id_text_layout); //文本层
        View id_text_layout_line = mDialog.findViewById(R.id.id_text_layout_line);       //文本层线
        RadioButton id_des = mDialog.findViewById(R.id.id_des);                  //描述选项
        TextView id_des_value = mDialog.findViewById(R.id.id_des_value);         //描述值
        LinearLayout id_des_layout = mDialog.findViewById(R.id.id_des_layout);   //描述层
        View id_des_layout_line = mDialog.findViewById(R.id.id_des_layout_line); //描述层线

        //设置内容
        id_location_value.setText(viewBean.getRect().toString());

        if(TextUtils.isEmpty(viewBean.getTextValue())){
            id_text_layout.setVisibility(View.GONE);
            id_text_layout_line.setVisibility(View.GONE);
        }else {
            id_text_layout.setVisibility(View.VISIBLE);
            id_text_layout_line.setVisibility(View.VISIBLE);
            id_text_value.setText(viewBean.getTextValue());
        }

        if(TextUtils.isEmpty(viewBean.getDesValue())){
            id_des_layout.setVisibility(View.GONE);
            id_des_layout_line.setVisibility(View.GONE);
        }else {
            id_des_layout.setVisibility(View.VISIBLE);
            id_des_layout_line.setVisibility(View.VISIBLE);
            id_des_value.setText(viewBean.getDesValue());
        }

        //互斥
        id_location.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                        id_text.setChecked(false);
                        id_des.setChecked(false);
                }
            }
        });
        id_text.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                        id_location.setChecked(false);
                        id_des.setChecked(false);
                }
            }
        });
        id_des.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                        id_location.setChecked(false);
                        id_text.setChecked(false);
                }
            }
        });

        TextView tv_cancle = mDialog.findViewById(R.id.tv_cancle);                //取消
        TextView tv_sure = mDialog.findViewById(R.id.tv_sure);                //确定

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSDK.onlyVibrate(context);
                mDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSDK.onlyVibrate(context);
                mDialog.dismiss();
                hide();
                //确定：选择成功
                if(id_location.isChecked()){//坐标模式
                    viewBean.setViewLimitType(ViewLimitType.LOCATION);
                    viewBean.setLimitValue(viewBean.getRect().toString());
                }
                if(id_text.isChecked()){//文本模式
                    viewBean.setViewLimitType(ViewLimitType.TEXT);
                    viewBean.setLimitValue(viewBean.getTextValue());
                }
                if(id_des.isChecked()){//描述模式
                    viewBean.setViewLimitType(ViewLimitType.DES);
                    viewBean.setLimitValue(viewBean.getDesValue());
                }

                if(mOnChoseViewListener!=null){
                    mOnChoseViewListener.result(viewBean,"选择成功！");
                }

            }
        });

    }

    /**
     * Creates and shows a dialog as an overlay window so it can appear over other apps. Missing
     * overlay permission opens the settings screen but creation still goes on. Any exception opens
     * settings again, and the dialog is returned unshown, so callers always get a non-null dialog.
     */
    private static Dialog createSysDailog(Context context, int layoutId) {
        final Dialog dialog = new Dialog(context);
        if(!SDK.hasOp(context)){
            ActionNormalSDK.getInstance().gotoFloatPermissionSetting(context);
        }
        try {
            //去掉安卓自带标题栏
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The no-title feature is requested before setContentView, because Android only
            // accepts window features before the content is set.
            dialog.setContentView(layoutId);//设置对话框布局界面
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_ffbg);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);

            // Same window type choice as the overlay: TYPE_APPLICATION_OVERLAY from API 26,
            // TYPE_PHONE before.
            if (Build.VERSION.SDK_INT >= 26) {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                dialogWindow.setType(WindowManager.LayoutParams.TYPE_PHONE);
            }

            // Wrap content in both directions, so the dialog sizes to its layout at the center of
            // the screen.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT; // 宽度
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度

            dialogWindow.setAttributes(lp);
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
            ActionNormalSDK.getInstance().gotoFloatPermissionSetting(context);
        }

        return dialog;
    }

    /**
     * Callback for every outcome: failures pass a null bean with a message, and successes pass the
     * chosen bean, with a condition set unless the find type is ALL.
     */
    public interface OnChoseViewListener {
        void result(ViewBean viewBean, String reslut);
    }
}
