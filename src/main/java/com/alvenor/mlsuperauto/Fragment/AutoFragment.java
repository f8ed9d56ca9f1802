/*
 * Shows the user's stored automations in a two-column grid and routes toolbar and item actions to
 * recording, QR scanning, backup, restore, sorting and execution. showListView reads every
 * AutoBean from AutoBeanSqlUtil and builds a fresh AutoAdapter over that list. It runs on each
 * onResume, after a ChangeAutoBean event, and after any in-fragment change such as copy, delete or
 * sort. The adapter's drag callback writes new sort numbers straight back to the database. Running
 * an item goes from the tap menu or the play button to executeAuto, then to an optional ad, then
 * to ddd, which posts a DoAutoBean start event for some other subscriber to act on. EventBus
 * registration is tied to the view: it is made in onCreateView and dropped in onDestroyView.
 */
package com.alvenor.mlsuperauto.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZxindSDK.ZxingSdk;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Action.RecordSDK;
import com.alvenor.mlsuperauto.Activity.AutoSettingActivity;
import com.alvenor.mlsuperauto.Activity.LogListActivity;
import com.alvenor.mlsuperauto.Activity.PermissionActivity;
import com.alvenor.mlsuperauto.Bean.ChangeAutoBean;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Share.SaveDataUtils;
import com.alvenor.mlsuperauto.Share.ShareSDKPro;
import com.alvenor.mlsuperauto.Share.ZxingUtils;
import com.alvenor.mlsuperauto.Util.ActivityUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.DpUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.FloatManager;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.NoticUtil;
import com.alvenor.mlsuperauto.Util.RandomUtil;
import com.alvenor.mlsuperauto.Util.ShortCutUtils;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.Action.AsconnectBean;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youyi.yychosesdk.SDK.YYChoseSDK;
import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yycutsdklibrary.SDK.YYCutSDK;
import com.youyi.yyfilepickerlibrary.SDK.YYPickSDK;
import com.youyi.yypermissionlibrary.SDK.OnPerListener;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.LoadingDialog;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single click listener for the whole top bar and the permission banner, so one switch
 * on the view ID in onClick dispatches every toolbar action.
 */
public class AutoFragment extends Fragment implements View.OnClickListener{
    private TextView mIdtt;
    private LinearLayout mIdPermissionDialogLayout;
    private LinearLayout mIdTipLayout;
    private TextView mIdAddBt;
    private TextView mIdDetail;
    private LinearLayout mIdEmptyLayout;
    private SwipeMenuRecyclerView mRecyclerView;
    private ImageView mTopAdd;
    private LinearLayout mIdTopMenu;
    private ImageView mTopRecord;
    private ImageView mTopZxing;
    private ImageView mTopSetting;
    private ImageView mTopSort;
    private ImageView mTopLog;
    private int mHours_01;
    private int mMinute_01;
    private int mSecond_01;
    /**
     * Search key read by the adapter while binding rows; when it is empty, names are shown plain,
     * otherwise they are passed through AutoUtils.highlight. Only AutoAdapter.setData assigns it.
     */
    private String mSearchName;
    /**
     * Replaced on every showListView call; the same list instance is handed to the adapter, so the
     * swaps and sort numbers in sortData change it in place.
     */
    private List<AutoBean> mAutoDataList;
    /**
     * Recreated by each showListView call; the drag listener always calls sortData on whichever
     * adapter is current at that moment.
     */
    private AutoAdapter mAutoAdapter;
    /**
     * Stored in onAttach; null until the fragment is attached.
     */
    private Activity mActivity;
    private Intent mIntent;


    private static final String TAG = "AutoFragment";

    /**
     * Context used for every dialog, picker and inflation here. The shortcut menu entry casts it
     * to Activity, so it must be an Activity whenever that entry can be chosen.
     */
    private Context mContext;
    private Dialog mDialog;

    /**
     * No-argument constructor, which the framework needs to recreate the fragment; in that case
     * mContext is filled in later by onAttach.
     */
    public AutoFragment(){

    }

    /**
     * Keeps the given context; onAttach replaces it only while it is still null, so a context
     * passed here wins over the host activity.
     */
    public AutoFragment(Context context){
        this.mContext = context;
    }

    /**
     * Records the host activity and falls back to it as mContext when no context came through the
     * constructor.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        if (mContext == null) {
            mContext = activity;
        }
    }

    /**
     * Returns the activity captured in onAttach, or null if the fragment has not been attached
     * yet.
     */
    public Activity getMyActivity(){
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout parameters declared on the XML root are not
        // applied against the container.
        View view = inflater.inflate(R.layout.fragment_auto, null);
        // The guard is needed because EventBus rejects a second register call for the same
        // subscriber, and onCreateView can run again for the same fragment instance.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Binds the views and the list setup before the view is returned; the list content itself
        // is loaded later in onResume.
        initView(view);
        return view;
    }

    /**
     * Looks up the views, sends all toolbar clicks to onClick, and configures the recycler view's
     * drag, spacing and two-column grid.
     */
    private void initView(final View view) {
        mIdtt = (TextView) view.findViewById(R.id.idtt);
        mIdPermissionDialogLayout = (LinearLayout) view.findViewById(R.id.id_permission_dialog_layout);
        mIdTipLayout = (LinearLayout) view.findViewById(R.id.id_tip_layout);
        mIdAddBt = (TextView) view.findViewById(R.id.id_add_bt);
        mIdDetail = (TextView) view.findViewById(R.id.id_detail);
        mIdEmptyLayout = (LinearLayout) view.findViewById(R.id.id_empty_layout);
        mRecyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerView);
        mTopAdd = (ImageView) view.findViewById(R.id.top_add);
        mTopRecord = (ImageView) view.findViewById(R.id.top_record);
        mTopZxing = (ImageView) view.findViewById(R.id.top_zxing);
        mTopSetting = (ImageView) view.findViewById(R.id.top_setting);
        mTopSort = (ImageView) view.findViewById(R.id.top_sort);
        mIdTopMenu = (LinearLayout) view.findViewById(R.id.id_top_menu);
        mTopLog = (ImageView) view.findViewById(R.id.top_log);
        // Every listener here is this fragment, so each of these IDs must have a matching case in
        // onClick or the click does nothing.
        mIdPermissionDialogLayout.setOnClickListener(this);
        mIdAddBt.setOnClickListener(this);
        mTopAdd.setOnClickListener(this);
        mTopRecord.setOnClickListener(this);
        mTopZxing.setOnClickListener(this);
        mTopSetting.setOnClickListener(this);
        mTopSort.setOnClickListener(this);
        mTopLog.setOnClickListener(this);
        //设置拖拽
        setDrag();
        // Adds a transparent 10dp gap in both directions between grid cells; only the spacing
        // shows, because the divider color is transparent.
        DefaultItemDecoration decoration = new DefaultItemDecoration(getResources().getColor(R.color.transparent), DpUtil.dip2px(MyApp.getContext(),10),DpUtil.dip2px(MyApp.getContext(),10),99);
        mRecyclerView.addItemDecoration(decoration);
        // Two cells per row, so drag moves can cross rows as well as columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mRecyclerView.setFocusable(false);
    }

    /**
     * Restores automations from a backup file: a member check comes first, then the storage
     * permission, then a single-file pick. Only the first chosen path is read as text and handed
     * to unZipAutoBeanList. An empty pick result does nothing, and a failed pick shows the
     * picker's message.
     */
    private void backFileMethod() {
        if( ! YYPaySDK.getVip(MyApp.getContext())) {
            YYPaySDK.checkVIP(mContext,"此功能需要会员才可以支持哦！");
            return;
        }
        YYPerUtils.sdThree(mContext, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
            @Override
            public void result(boolean success, String msg) {
                if (success){
                    YYPickSDK.getInstance(mContext).choseFile("mlat", 1, true, new YYPickSDK.OnPickListener() {
                        @Override
                        public void result(boolean success, String msg, List<String> pathList) {
                            if (success) {
                                if(pathList!=null && pathList.size()>0)
                                {
                                    // Reads the whole file into one string; the parsing and import
                                    // happen inside SaveDataUtils, which reports back through the
                                    // listener.
                                    String s = SaveDataUtils.getFileContent(pathList.get(0));
                                    SaveDataUtils.getInstance().unZipAutoBeanList(s, new OnBasicListener() {
                                        @Override
                                        public void result(boolean success, String msg) {
                                            if(success)
                                            {
                                                ToastUtil.success("数据恢复成功");
                                            }
                                            else
                                            {
                                                ToastUtil.err("数据恢复失败");
                                            }
                                        }
                                    });
                                }
                            }
                            else
                            {
                                ToastUtil.err(msg);
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Backs up all automations: a member check, then the storage permission, then a folder pick
     * whose path goes to zipFileData. A failed folder pick shows the picker's message.
     */
    private void saveFileMethod() {
        if( ! YYPaySDK.getVip(MyApp.getContext())) {
             YYPaySDK.checkVIP(mContext,"此功能需要会员才可以支持哦！");
            return;
        }
        YYPerUtils.sdThree(mContext, "本地存储权限申请目的：\n读取本地文件、文件分享、文件保存", new OnPerListener() {
            @Override
            public void result(boolean success, String msg) {
                if (success){
                    YYPickSDK.getInstance(mContext).choseFolder(new YYPickSDK.OnFolderListener() {
                        @Override
                        public void result(boolean success, String msg, String pathDirectory) {
                            if (success) {
                                zipFileData(pathDirectory);
                            }
                            else
                            {
                                ToastUtil.err(msg);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads every AutoBean from the database and asks SaveDataUtils to write them into the chosen
     * folder. The file name is a fixed prefix plus TimeUtils.createZfbPayID(), so each backup gets
     * its own name. A throw while reading or starting the write is caught and shown as the same
     * failure toast as a reported failure.
     */
    private void zipFileData(String pathDirectory) {
        try {
            List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
            SaveDataUtils.getInstance().zipAutoBeanList(pathDirectory,"超级自动化助手备份文件"+TimeUtils.createZfbPayID(),autoBeanList, new OnBasicListener() {
                @Override
                public void result(boolean success, String msg) {
                    if(success)
                    {
                        ToastUtil.success("备份成功："+msg);
                    }
                    else
                    {
                        ToastUtil.err("备份失败！");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.err("备份失败！");
        }
    }

    /**
     * 设置长按可拖拽
     */
    private void setDrag() {
        /**
         * 创建菜单：
         */
        SwipeMenuCreator mCreateLeftMenu = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // Builds one delete-labelled menu item per row, 120 wide, full row height and
                // filled with the accent color.
                SwipeMenuItem item = new SwipeMenuItem(mContext);
                item.setText(R.string.rm);
                item.setWidth(120);
                item.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                item.setTextColor(Color.WHITE);
                // Only the right-side menu gets an item; the left menu stays empty for every
                // position.
                rightMenu.addMenuItem(item); // 在Item右侧添加一个菜单。
            }
        };

        /**
         * 点击事件触发
         */
        SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                menuBridge.closeMenu();
                // 左侧还是右侧菜单
                int direction = menuBridge.getDirection();
                // 菜单在Item中的Position：
                int menuPosition = menuBridge.getPosition();
            }
        };

        // Swipe-to-dismiss is off, so rows are removed only through the delete entry in the item
        // menu and never by swiping.
        mRecyclerView.setItemViewSwipeEnabled(false);//滑动关闭
        // 设置是否可以长按拖拽，默认关闭。
        mRecyclerView.setLongPressDragEnabled(true);
        //设置菜单Item点击监听。
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        //移动
        OnItemMoveListener moveDrag = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // 此方法在Item拖拽交换位置时被调用。
                // 第一个参数是要交换为之的Item的ViewHolder，第二个是目标位置的ViewHolder。
                // 交换完成后，必须return true；如果return false，则不会换位。
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Delegates to sortData, which swaps the rows and also renumbers and saves the
                // whole list. A long drag therefore writes to the database once for every row it
                // crosses.
                mAutoAdapter.sortData( fromPosition,  toPosition);
                // Returning true tells the list to accept the swap; false would leave the rows
                // where they were.
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
                // 此方法在Item在侧滑删除时被调用。
                int position = srcHolder.getAdapterPosition();
            }
        };
        mRecyclerView.setLongPressDragEnabled(true); // 拖拽排序，默认关闭。
        // Without this listener, long-press dragging would move nothing, because the swap itself
        // happens in sortData.
        mRecyclerView.setOnItemMoveListener(moveDrag); // 监听拖拽，更新UI。
        mRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            }
        });

    }
    /**
     * Rechecks permissions and reloads from the database each time the fragment comes back, so
     * edits made in other activities (add, edit, settings) show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkMethod();
        showListView();
    }


    //更改自动化
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeAutoBean event) {
        // Any ChangeAutoBean event triggers a full reload. MAIN delivery is required because
        // showListView touches views.
        showListView();
    }

    //as连接
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AsconnectBean event) {
        // Both branches call checkMethod, which reads the current state itself, so the banner ends
        // up the same whatever the event carries.
        if(event.isConnect()){
            checkMethod();
        }else{
            checkMethod();
        }
    }

    /**
     * Hides the permission tip only when all four checks pass (the As check, the two YYPerUtils
     * checks and the notification listener); if any one fails, the tip is shown. The null guard
     * covers an event that arrives before initView has run. An exception leaves the tip's
     * visibility as it was.
     */
    public void checkMethod(){
        try {
            boolean hasAs  = ActionAsSDK.getInstance().checkAs(MyApp.getContext());
            boolean hasOp = YYPerUtils.hasOp();
            boolean hasBgOp = YYPerUtils.hasBgOp();
            boolean hasNotice = NoticUtil.notificationListenerEnable(MyApp.getContext());
            if(hasAs && hasOp && hasNotice && hasBgOp){
                if( mIdTipLayout != null )
                mIdTipLayout.setVisibility(View.GONE);
            }else{
                if( mIdTipLayout != null )
                mIdTipLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from scratch: it queries the database, toggles the empty-state layout and
     * sets a new adapter. A new adapter resets the scroll position, so every reload, including one
     * after a sort or delete, returns to the top.
     */
    public void showListView(){
        mAutoDataList = AutoBeanSqlUtil.getInstance().searchAll();
        // Relies on searchAll returning a list; an empty list shows the empty layout but the grid
        // is still given an adapter.
        if(mAutoDataList.size()==0){
            mIdEmptyLayout.setVisibility(View.VISIBLE);
        }else{
            mIdEmptyLayout.setVisibility(View.GONE);
        }
        // Serializes the entire list into the log on every reload, so the cost grows with the
        // number and size of stored automations.
        LogUtil.d(TAG, "自动化列表："+new Gson().toJson(mAutoDataList));
        mAutoAdapter = new AutoAdapter(mAutoDataList);
        mRecyclerView.setAdapter(mAutoAdapter);
        // Nested scrolling is turned off so the grid scrolls together with any scrolling parent
        // rather than on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Shows a dialog for the recording offsets, prefilled from DataUtil. Every keystroke is saved
     * at once, so cancelling does not undo edits. For example, typing 1 then 2 stores 1 and then
     * 12.
     */
    private void showRecord() {
        final Dialog dialog = LayoutDialogUtil.createDailog(mContext,R.layout.dialog_xy_record);
        EditText offsetX = (EditText) dialog.findViewById(R.id.offset_x);
        EditText offsetY = (EditText) dialog.findViewById(R.id.offset_y);
        offsetX.setText(DataUtil.getRecordOffSetX(mContext)+"");
        offsetY.setText(DataUtil.getRecordOffSetY(mContext)+"");
        offsetX.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String xyTime = s.toString();
                    // If the text cannot be parsed and the call throws, the exception is caught
                    // and the previously stored offset stays in place.
                    int offX = MathUtils.parseInt(xyTime);
                    DataUtil.setRecordOffSetX(mContext,offX);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        offsetY.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    String xyTime = s.toString();
                    int offX = MathUtils.parseInt(xyTime);
                    DataUtil.setRecordOffSetY(mContext,offX);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        TextView sure = (TextView) dialog.findViewById(R.id.tv_sure);
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dialog.dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the member check, so it goes away in both outcomes;
                // offsets already typed stay saved even when recording is refused.
                dialog.dismiss();
                if( ! YYPaySDK.getVip(MyApp.getContext())) {
                    YYPaySDK.checkVIP(mContext,"此功能需要会员才可以支持哦！");
                }else {
                    recordMethod();
                }

            }
        });
    }

    /**
     * Starts recording only when the As check passes; otherwise it shows the As tip dialog.
     * RecordSDK.mIsRecord is a static flag, so a second recording float is refused while one is
     * active.
     */
    private void recordMethod() {
        try {
            if(ActionAsSDK.getInstance().checkAs(MyApp.getContext())){
                if(RecordSDK.mIsRecord){
                    ToastUtil.warning("已经中录制中");
                }else{
                    // The floating recorder window is what carries the recording from here on;
                    // this method only opens it.
                    FloatManager.show(InitFloatBean.FloatType.record);
                }
            }else{
                LayoutDialogUtil.showAsTipDialog(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Offers two sources for reading a QR code, and the menu index picks the path: 0 is the
     * camera, 1 is the album. Both paths request a permission first and pass decoded text to
     * ZxingUtils.reslove; empty text produces the error toast.
     */
    private void zxingMethod() {
        List<EditDialogUtil.MenuBean> menuList = new ArrayList<>();
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.chose_camera, "拍照扫描"));
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.chose_pic, "选择相册"));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, menuList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index) {
                    case 0:
                        YYPerUtils.cameraThree(mContext, "相机权限申请目的：\n用于拍照获取图片、扫描识别二维码、条形码、打开闪光灯等", new OnPerListener() {
                            @Override
                            public void result(boolean success, String msg) {

                                if (success){
                                    ZxingSdk.getInstance(MyApp.getContext()).startScan(true,new ZxingSdk.OnZxingResultListener() {
                                        @Override
                                        public void result(String result) {
                                            if(!TextUtils.isEmpty(result)){
                                                ZxingUtils.getInstance().reslove(mContext,result);
                                            }else{
                                                ToastUtil.err("二维码识别失败!");
                                            }

                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 1:
                        //本地存储权限申请
                        YYPerUtils.sdMIThree(mContext, "本地存储权限申请目的：\n读取本地图片文件、编辑图片、保存图片、分享图片等", new OnPerListener() {
                            @Override
                            public void result(boolean success, String msg) {
                                if (success) {
                                    // Requests exactly one photo, which is why the callback below
                                    // reads only the first entry.
                                    YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                                        @Override
                                        public void onResult(ArrayList<Photo> photos, boolean isOriginalImage) {
                                            // Crops the photo to a square before decoding, and
                                            // decoding uses the cropped bitmap rather than the
                                            // original file.
                                            YYCutSDK.getInstance(mContext).cut(photos.get(0).path, true, YYCutSDK.CutShape.Squar, new YYCutSDK.OnYYCutListener() {
                                                @Override
                                                public void result(boolean success, String path, Bitmap bitmap) {

                                                    if (success) {
                                                      String r  = ZxingSdk.resloveBtimap(bitmap);
                                                        if(!TextUtils.isEmpty(r)){
                                                            ZxingUtils.getInstance().reslove(mContext,r);
                                                        }else{
                                                            ToastUtil.err("二维码识别失败!");
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                        @Override
                                        public void onCancel() {
                                        }
                                    });
                                }
                            }
                        });
                        break;
                }
            }
        });
}
    /**
     * Dispatches every toolbar and banner click by view ID. The empty-list add button and the top
     * add icon share one case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_add_bt:
            case R.id.top_add:
                // Non-members are capped at 10 automations. For example, with 9 stored the editor
                // opens; with 10 it shows the membership prompt and returns. Members always go
                // straight to the editor.
                if( ! YYPaySDK.getVip(MyApp.getContext())) {
                    List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
                    if (autoList.size() >= 10) {
                        YYPaySDK.checkVIP(mContext,"非会员最多只能添加10个自动化哦！");
                        return;
                    } else {
                        //跳转
                        AutoUtils.gotAddActionActivity(mContext, "", "");
                    }
                }else {
                    //跳转
                    AutoUtils.gotAddActionActivity(mContext, "", "");
                }
                break;
            case R.id.id_permission_dialog_layout:
                mIntent = new Intent(mContext, PermissionActivity.class);
                startActivity(mIntent);
                break;
            case R.id.top_record:
                showRecord();
                break;
            case R.id.top_zxing:
                zxingMethod();
                break;
            case R.id.top_setting:
                // The popup positions 0 to 2 map, in order, to the cases in onSelect below, so the
                // labels and cases must stay in the same order.
                String[] strings = {"系统设置","备份数据(本地)","恢复数据(本地)"};
                YYSDK.getInstance().showPopup(mContext,strings,null,v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String str) {
                        switch (position) {
                            case 0:
                                ActivityUtil.skipActivity(mContext,AutoSettingActivity.class);
                                break;
                            case 1:
                                //备份文件
                                saveFileMethod();
                                break;
                            case 2:
                                //恢复文件
                                backFileMethod();
                                break;
                        }
                    }
                });
                break;
            case R.id.top_sort:
                // The chosen popup index (0 to 3) is stored as the sort number through DataUtil
                // before the list is reloaded.
                String[] strings_01 = {"按时间正序","按时间倒序","按名称正序","按名称倒序"};
                YYSDK.getInstance().showPopup(mContext,strings_01,null,v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String str) {
                        DataUtil.setAutoSortNum(MyApp.getContext(),position);
                        showListView();
                    }
                });
                break;
            case R.id.top_log:
                ActivityUtil.skipActivity(mContext,LogListActivity.class);
                break;
        }
    }

    /**
     * Opens the per-item action sheet. The menu is built in the same order as the click switch, so
     * index 0 is execute and index 5 is delete; reordering one without the other mismatches
     * actions.
     */
    private void showMoreDialog(final AutoBean autoBean) {
        List<EditDialogUtil.MenuBean> menuList = new ArrayList<>();
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.play_auto,"执行动作"));
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.edit_time,"重新编辑"));
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.copy,"复制自动化"));
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.zxing,"分享二维码"));
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.shortcut,"发送到桌面"));
        menuList.add(new EditDialogUtil.MenuBean(R.drawable.del,"删除自动化"));
        EditDialogUtil.getInstance().buttomMenuDialog(mContext, menuList, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int index) {
                switch (index){
                    case 0:
                        executeAuto(autoBean);
                        break;
                    case 1:
                        AutoUtils.gotAddActionActivity(mContext,autoBean.getAutoID(),autoBean.getAutoName());
                        break;
                    case 2:
                        // Copying follows the same 10-item limit for non-members as adding does.
                        if( ! YYPaySDK.getVip(MyApp.getContext())) {
                            List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
                            if (autoList.size() >= 10) {
                                YYPaySDK.checkVIP(mContext,"非会员最多只能添加10个自动化哦！");
                            } else {
                                copyAuto(autoBean);
                            }
                        }else {
                            copyAuto(autoBean);
                        }

                        break;
                    case 3:
                        if( ! YYPaySDK.getVip(MyApp.getContext())) {
                            YYPaySDK.checkVIP(mContext,"此功能需要会员才可以支持哦！");
                        }else {
                            showZxing(autoBean);
                        }
                        break;
                    case 4:
                        // A confirming result adds the desktop shortcut named after the automation
                        // and keyed by its ID; any other result opens this app's system settings
                        // page.
                        LayoutDialogUtil.showSureDialog(mContext,false,"温馨提示","请确认已开启以下权限:\n应用管理>权限管理>桌面快捷方式",
                                true,false,"前往开启", "我已开启",new LayoutDialogUtil.OnResultClickListener(){

                                    @Override
                                    public void result(boolean isSure) {
                                        if(isSure){
                                            // Casts the context to Activity, so this path needs
                                            // mContext to be an Activity.
                                            ShortCutUtils.addShortcut(((Activity) mContext),autoBean.getAutoName(),autoBean.getAutoID());
                                        }else{
                                            ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                                        }
                                    }
                                });
                        break;
                    case 5:
                        // Deletion goes through the shared confirm dialog with type del; nothing
                        // is removed until the user confirms.
                        String title = getString(R.string.dl_tip);
                        String msg = getString(R.string.ss_d);
                        showDialog(title,msg,"del",autoBean);
                        break;
                }
            }
        });
    }

    /**
     * Uploads a one-item list and shows the QR code for the returned path. The loading dialog is
     * hidden before either outcome is handled, so it never stays on screen after the callback. The
     * automation's name is passed as both of the first two text arguments.
     */
    private void showZxing(AutoBean autoBean) {
        LoadingDialog.show(mContext, LoadingDialog.DialogType.CENTER,true,"");
        List<AutoBean> autoBeanList = new ArrayList<>();
        autoBeanList.add(autoBean);
        ShareSDKPro.getInstance().uploadAutoList(mContext, autoBeanList, "auto", new ShareSDKPro.OnUploadListener() {
            @Override
            public void result(boolean success, String msg, String path) {
                LoadingDialog.hidden();
                if(success){
                    AutoUtils.showAutoZxing(mContext,autoBean.getAutoName(),autoBean.getAutoName(),"auto",path);
                }else{
                    ToastUtil.warning(msg);
                }

            }
        });
    }

    //复制自动化
    private void copyAuto(AutoBean autoBean) {
        // The JSON round trip through Gson produces a separate AutoBean, so changing the copy does
        // not touch the original in the list.
        String idString = TimeUtils.createAutoID();
        String s = new Gson().toJson(autoBean);
        AutoBean autoBean1 = new Gson().fromJson(s, AutoBean.class);
        // Clears the row id and assigns a new AutoID so the copy carries neither of the original's
        // keys.
        autoBean1.setId(null);
        autoBean1.setAutoID(idString);
        AutoBeanSqlUtil.getInstance().add(autoBean1);
        ToastUtil.success(mContext.getString(R.string.cpsy));
        showListView();
    }


    /**
     * Shared confirm dialog: the type string picks the action run after confirmation. Cancelling
     * does nothing, and a type with no matching case is ignored.
     */
    private void showDialog(String title,String msg,final String type,final AutoBean autoBean) {
        LayoutDialogUtil.showSureDialog(mContext, false, title, msg, true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
            @Override
            public void result(boolean isSure) {

                if (isSure){
                    switch (type){
                        case "del":
                            String autoID = autoBean.getAutoID();
                            AutoBeanSqlUtil sqlUtil = AutoBeanSqlUtil.getInstance();
                            // Deletes by ID unless the ID is null or the literal text null; in
                            // both of those cases it deletes by name instead. For example, an
                            // AutoID of "null" leads to delByName with the automation's name.
                            if(autoID == null){
                                sqlUtil.delByName(autoBean.getAutoName());
                            }else{
                                if (autoID.equals("null")) {
                                   sqlUtil.delByName(autoBean.getAutoName());
                                } else {
                                    sqlUtil.delByID(autoBean.getAutoID());
                                }
                            }
                            showListView();
                            break;
                        case "open":
                            // Enables the stored copy found by ID and saves it. The in-memory bean
                            // is also flagged, so the value is right even when no stored copy is
                            // found.
                            AutoBean autoBeanSql = AutoBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
                            if (autoBeanSql != null) {
                                autoBeanSql.setIsEnable(true);
                                AutoBeanSqlUtil.getInstance().add(autoBeanSql);
                            }
                            autoBean.setIsEnable(true);
                            showListView();
                            break;
                        case "close":
                            // Disables only the stored copy; the reload that follows rebuilds the
                            // rows from the database anyway.
                            AutoBean autoBeanSql1 = AutoBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
                            if (autoBeanSql1 != null) {
                                autoBeanSql1.setIsEnable(false);
                                AutoBeanSqlUtil.getInstance().add(autoBeanSql1);
                            }
                            showListView();
                            break;
                        case "execute":
                            executeAuto(autoBean);
                            break;
                    }

                }
            }
        });
    }


    //执行自动化
    private void executeAuto(AutoBean autoBean) {

        if( ADSDK.mIsGDT || YYPaySDK.getVip(MyApp.getContext())) {
            //不展示广告
           ddd(autoBean);
           return;
        }
       int randomNum =  RandomUtil.getRandomNum(1,5);
       if(randomNum == 2)
       {
           //展示广告
           ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
               @Override
               public void result(boolean haveAD) {
                   // Runs the automation after the ad finishes whether or not an ad was actually
                   // shown, so an ad failure never blocks execution.
                   ddd(autoBean);
               }
           });
       }
       else
       {
           //不展示广告
           ddd(autoBean);
       }
    }

    /**
     * Posts a start request for the automation on EventBus. When the automation contains As
     * actions, the request is posted only if the As check passes; otherwise the As tip dialog
     * appears and nothing runs. The trailing null and 0 are passed as they are to DoAutoBean.
     */
    private void ddd(AutoBean autoBean) {
        if (AutoUtils.hasAs(autoBean)) {
            if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
                //执行自动化
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,autoBean, null,0));
            } else {
                LayoutDialogUtil.showAsTipDialog(mContext);
            }
        } else {
            //执行自动化
            EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,autoBean, null,0));
        }
    }

    /**
     * Unregisters at the same lifecycle level where onCreateView registered, so no event handler
     * runs against views that have been destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
    /**
     * Non-static inner adapter: it reads the fragment's mContext and mSearchName and calls the
     * fragment's dialogs, so it cannot outlive the fragment that built it.
     */
    public class AutoAdapter extends RecyclerView.Adapter {

        /**
         * Holds the fragment's list object itself, not a copy, until setData replaces it.
         */
        private List<AutoBean> mList;


        public AutoAdapter(List<AutoBean> list) {
            mList = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int viewType) {
           // Inflates each cell without a parent, so the grid applies its own layout parameters to
           // the cell.
           return new AutoViewHolder(View.inflate(mContext, R.layout.item_auto, null));
        }

        @Override
        public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, final int position) {
            AutoViewHolder holder = (AutoViewHolder) viewHolder;
            final AutoBean autoBean = mList.get(position);
            //是否包含AS动作
            boolean hasAs = AutoUtils.hasAs(autoBean);
            if (hasAs) {
                holder.asImg.setVisibility(View.VISIBLE);
            } else {
                holder.asImg.setVisibility(View.GONE);
            }
            final String autoName = autoBean.getAutoName();
            // The execute type sets the cell image and the control: the click type gets a play
            // button that asks for confirmation, and every other type gets an enable switch.
            final ExecuteType executeType = AutoUtils.getExecuteType(autoBean);
            Glide.with(mContext).load(executeType.getImg()).into(holder.autoImg);
            switch (executeType) {
            case click:
                holder.btSwitch.setVisibility(View.GONE);
                holder.btPlay.setVisibility(View.VISIBLE);
                holder.btPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String title = getString(R.string.t02);
                        String msg = "您是否要执行："+autoName;
                        // The bean captured above is used, so it matches the name in the dialog.
                        showDialog(title,msg,"execute",autoBean);
                    }
                });
                break;
            default:
                holder.btSwitch.setVisibility(View.VISIBLE);
                holder.btPlay.setVisibility(View.GONE);
                // 复用的Item上还挂着上一条数据的监听，先移除再设置选中状态
                holder.btSwitch.setOnCheckedChangeListener(null);
                if(autoBean.getIsEnable()){
                    // Setting the checked state while no listener is attached keeps a recycled
                    // cell from writing this row's state into the previous row's automation.
                    holder.btSwitch.setChecked(true);
                }else{
                    holder.btSwitch.setChecked(false);
                }
                holder.btSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                            // Flipping the switch saves at once by writing the list's own bean
                            // back to the database; no reload follows.
                            autoBean.setIsEnable(isChecked);
                            AutoBeanSqlUtil.getInstance().add(autoBean);
                    }
                });
                break;
            }

            // With a search key present, the matched part of the name is highlighted; otherwise
            // the plain name is shown.
            if( TextUtils.isEmpty(mSearchName)){
                holder.name.setText(autoName);
            }else{
                holder.name.setText(AutoUtils.highlight(autoName, mSearchName));
            }
            int cycleNum = autoBean.getRepeatNum();
            // A repeat count of 0 is shown as 1 and -1 as the R.string.wx text. For example, 0
            // displays 1, 5 displays 5, and -1 displays the wx string between the prefix and
            // suffix.
            if (cycleNum == 0) {
                cycleNum = 1;
            }
            String repeat = getString(R.string.r_tt) + ((cycleNum == -1) ? getString(R.string.wx) : (cycleNum + "")) + getString(R.string.ts);
            holder.repeat.setText(repeat);
            List<ActionBean> actionBeanArraylist = autoBean.getActionList();
            // A missing action list counts as zero actions rather than failing on size().
            if (actionBeanArraylist == null) {
                actionBeanArraylist = new ArrayList<>();
            }
            holder.detail.setText(getString(R.string.ct) + actionBeanArraylist.size() + getString(R.string.ps));
            holder.time.setText(getString(R.string.cr_t) + autoBean.getCreateTime());
            // A tap opens the action sheet, while a long press opens the editor directly.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMoreDialog(autoBean);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    AutoUtils.gotAddActionActivity(mContext,autoBean.getAutoID(),autoBean.getAutoName());
                    // Returning true consumes the long press, so the tap listener does not also
                    // fire.
                    return true;
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same view type, so any cell can be recycled for any automation.
            return 0;
        }

        //指定数据集合的长度
        @Override
        public int getItemCount() {
            return mList == null?0:mList.size();
        }
        /**
         * 排序
         */
        public void sortData(int originPos, int hookPos) {
            try {
                Collections.swap(mList,originPos,hookPos);//交换数据源中的数据
                notifyItemMoved(originPos,hookPos);//刷新位置交换
                for(int i=0;i<mList.size();i++){
                    // The formula size + 1 - i gives the top row the largest number, and each row
                    // below gets one less.
                    int asInt = mList.size()+1-i;
                        mList.get(i).setSortNum(asInt);
                }
                AutoBeanSqlUtil.getInstance().addList(mList);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Swaps in a new list and search key and redraws every row. After this the adapter no
         * longer shares mAutoDataList, so later drags reorder only the new list.
         */
        public void setData(List<AutoBean> list,String key) {
            mList = list;
            mSearchName = key;
            notifyDataSetChanged();
        }


        /**
         * Caches the views of one cell so binding does not repeat the lookups.
         */
        private class AutoViewHolder extends RecyclerView.ViewHolder {

            ImageView asImg;
            RoundedImageView autoImg;
            TextView name;
            TextView detail;
            TextView time;
            TextView repeat;
            SwitchCompat btSwitch;
            TextView btPlay;

            public AutoViewHolder(View itemView) {
                super(itemView);
                autoImg = (RoundedImageView) itemView.findViewById(R.id.id_img);
                name = (TextView) itemView.findViewById(R.id.id_name);
                repeat = (TextView) itemView.findViewById(R.id.id_repeat);
                time = (TextView) itemView.findViewById(R.id.id_time);
                detail = (TextView) itemView.findViewById(R.id.id_detail);
                asImg = (ImageView) itemView.findViewById(R.id.id_as);
                btSwitch = (SwitchCompat) itemView.findViewById(R.id.id_switch);
                btPlay = (TextView)itemView.findViewById(R.id.bt_play);
            }
        }
    }
}
