/*
 * Shows one category of selectable actions in a list and saves the row the user taps, as JSON,
 * under the key mDirect. The categories are saved automations, control commands, system settings,
 * installed apps and tools. The constructor reads any earlier selection for that key and parses it
 * into mActionBean and its nested mDetailBean; ObjAdapter uses these to decide which row shows a
 * checkmark and whether a tap clears or replaces the selection. onCreateView finds the views and
 * calls init, which wires the search box and fills mItemActionBeanList through one of the show
 * methods, chosen by mState. Every category shares ObjAdapter. A tap stores or clears the
 * selection, sometimes after dialogs that collect parameters, and then finishes the hosting
 * activity.
 */
package com.alvenor.mlsuperauto.FloatMain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.Activity.AddAutoActivity;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Auto.AutoUtils;
import com.alvenor.mlsuperauto.Auto.ExecuteTypeEnum;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ApplicationInfoUtil;
import com.alvenor.mlsuperauto.Util.Constants.ActionEnum;
import com.alvenor.mlsuperauto.Util.Constants.TypeGroup;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class ChoseFloatFragment extends Fragment implements View.OnClickListener {

    private Activity mActivity;
    /**
     * Static, so every instance sees the context of whichever instance set it last.
     * ObjAdapter also casts it to Activity to finish the host after a selection.
     */
    private static Context mContext;
    private static String DATAKEY = "STATE";
    TextView mIdAddBt;
    TextView mIdDetail;
    LinearLayout mIdEmptyLayout;
    MySearchView mIdMySearchView;
    ListView mIdListview;
    //传入的分辨数据
    private int mState = 0;
    /**
     * Reassigned by the background thread in showAPPList; the handler reads it only after that
     * thread has posted its message.
     */
    private List<AppBean> mAppList;
    /**
     * Created inside showAPPList on the thread that calls it, which here is the UI thread, so
     * handleMessage can touch the list view.
     */
    private Handler mHandler;
    /**
     * Full, unfiltered rows for the current category. Search builds filtered copies from this list
     * and hands it back to the adapter when the query is cleared.
     */
    private List<ItemActionBean> mItemActionBeanList;
    /**
     * Category most recently shown; the app-list handler builds rows only while it is still APP.
     */
    private TypeGroup mTypeGroupChose = TypeGroup.CLICK;
    private ObjAdapter mObjAdapter;
    private Intent mIntent;
    /**
     * Key under which DataUtil reads and writes the selected action.
     */
    private String mDirect;
    /**
     * Raw JSON read once at construction. When it is empty, no row is checked and every tap stores
     * the row; it is not re-read after a change because the host activity is finished right away.
     */
    private String mDirectData;
    private ActionBean mActionBean;
    private DetailBean mDetailBean;
    /**
     * Current search query; getView reads it to highlight matches, and both the search listener
     * and ObjAdapter.setData assign it.
     */
    private String mSearchName;


    /**
     * With this constructor mState stays 0, so saved automations are listed, mDirectData stays
     * null so nothing is checked, and mContext comes from the attached activity in onCreateView.
     */
    public ChoseFloatFragment() {


    }

    /**
     * Loads the earlier selection for direct. For example, if the stored JSON has actionType
     * "key_app" and a detail holding packName "com.example.app", mDetailBean keeps that package
     * and the matching app row appears checked.
     */
    public ChoseFloatFragment(Context context, String direct, int state) {
        mContext = context;
        this.mDirect = direct;
        this.mState = state;
        this.mDirectData = DataUtil.getDirectData(mContext, mDirect);
        if (!TextUtils.isEmpty(this.mDirectData)) {
            // The stored ActionBean carries its detail as a separate JSON string, so the data is
            // parsed twice: first the outer bean, then the detail string into DetailBean.
            this.mActionBean = new ArrayGson().fromJson(mDirectData, ActionBean.class);
            String detail = this.mActionBean.getDetail();
            if (!TextUtils.isEmpty(detail)) {
                this.mDetailBean = new ArrayGson().fromJson(detail, DetailBean.class);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so onCreateView can use the host activity as the context.
        mActivity = activity;
    }

    public Activity getMyActivity() {
        return mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {//每次开始会调用这里
        // The attached activity is the live host that a selection finishes.
        if (getMyActivity() != null) {
            mContext = getMyActivity();
        }
        View view = View.inflate(mContext, R.layout.fragment_float_chose, null);
        mIdAddBt = (TextView) view.findViewById(R.id.id_add_bt);
        mIdDetail = (TextView) view.findViewById(R.id.id_detail);
        mIdEmptyLayout = (LinearLayout) view.findViewById(R.id.id_empty_layout);
        mIdMySearchView = (MySearchView) view.findViewById(R.id.id_my_search_view);
        mIdListview = (ListView) view.findViewById(R.id.id_listview);
        mIdAddBt.setOnClickListener(this);
        // init must run after the views are found, because setFind and the show methods use them.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * mState selects the list: 0 saved automations, 1 control commands, 2 system settings, 3
     * installed apps, 4 tools. Any other value sets no adapter, so the list stays blank. Only
     * cases 0 and 3 show the search box. Case 0 leaves mIdEmptyLayout at the visibility set in the
     * layout.
     */
    public void init() {
        // Registering the listener before the list exists is fine, because the listener reads
        // mItemActionBeanList on each text change rather than at registration.
        setFind();
        LogUtil.d("ChoseFloatFragment", "mState:" + mState);
        switch (mState) {
            case 0:
                mIdMySearchView.setVisibility(View.VISIBLE);
                showUserDefinde(TypeGroup.APP);
                break;
            case 1:
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdMySearchView.setVisibility(View.GONE);
                showControl(TypeGroup.APP);
                break;
            case 2:
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdMySearchView.setVisibility(View.GONE);
                showSetting(TypeGroup.SYSTEM);
                break;
            case 3:
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdMySearchView.setVisibility(View.VISIBLE);
                showAPPList(TypeGroup.APP);
                break;
            case 4:
                mIdEmptyLayout.setVisibility(View.GONE);
                mIdMySearchView.setVisibility(View.GONE);
                showKuai(TypeGroup.TOOL);
                break;
        }
    }

    /**
     * Loads the installed apps off the main thread, then turns them into rows on the UI thread
     * through mHandler. Until that message arrives the list has no adapter. If the load returns no
     * apps, no adapter is set at all.
     */
    private void showAPPList(TypeGroup typeGroup) {
        try {
            this.mTypeGroupChose = typeGroup;
            mItemActionBeanList = new ArrayList<>();
            mAppList = new ArrayList<>();
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        //5253：应用列表加载完成
                        if (msg.what == 5253) {
                            // Skips building the rows if the category changed while the apps were
                            // loading.
                            if (mTypeGroupChose == TypeGroup.APP) {
                                mItemActionBeanList.clear();
                                if (mAppList.size() > 0) {
                                    for (AppBean appBean : mAppList) {
                                        // Each app becomes a "key_app" row that carries its icon
                                        // drawable, no image resource (0), its app name, and its
                                        // package name as the detail. getView and the click
                                        // handler compare that detail with
                                        // mDetailBean.getPackName().
                                        mItemActionBeanList.add(new ItemActionBean(TypeGroup.APP, "key_app", appBean.getAppIcon(), 0, appBean.getAppName(), appBean.getPackageName(), false));
                                    }
                                    // A new adapter is created here, which replaces the empty
                                    // state left by showAPPList.
                                    mObjAdapter = new ObjAdapter(mItemActionBeanList);
                                    if (null != mIdListview && null != mObjAdapter) {
                                        mIdListview.setAdapter(mObjAdapter);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            //耗时操作，放入线程中
            new Thread() {
                @Override
                public void run() {
                    // The result overwrites the empty list created above; mHandler picks it up
                    // once it receives message 5253.
                    mAppList = ApplicationInfoUtil.getAllApp(MyApp.getContext());
                    LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                    mHandler.sendEmptyMessage(5253);
                }
            }.start();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 设置相关系统工具
     */
    private void showSetting(TypeGroup typeGroup) {
        this.mTypeGroupChose = typeGroup;
        mItemActionBeanList = new ArrayList<>();
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.If_screen_break));
        }
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_back));
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_home));
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_recent));
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_shortcut_sys));
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_lock));
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_power));
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_notic));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_wifi_on));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_wifi_off));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_blue_on));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_blue_off));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_led_on));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_led_off));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_notic_open));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_notic_close));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_set_volume));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_set_screen));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_queit));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_vibrate));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_stander));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_screen_on));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_setting));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_tif));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_wifi));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_app));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_as));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_fly));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SYSTEM, ActionEnum.System_goto_dev));
        mObjAdapter = new ObjAdapter(mItemActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }

    /**
     * Tool actions, built from ActionEnum by getItemByEume and shown in insertion order.
     */
    private void showKuai(TypeGroup typeGroup) {
        this.mTypeGroupChose = typeGroup;
        mItemActionBeanList = new ArrayList<>();
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_url_scheme));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_wx_sao));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zfb_sao));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zfb_shou));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zfb_fu));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zxing));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_qq));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_email));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_web));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_shortcut));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_msg));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_play));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_pause));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_pre));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_next));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_volume_up));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_volume_down));
        mObjAdapter = new ObjAdapter(mItemActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }

    /**
     * Control rows are built by hand rather than through getItemByEume: each has a fixed drawable,
     * an empty detail and the vip flag set to true.
     */
    private void showControl(TypeGroup typeGroup) {
        this.mTypeGroupChose = typeGroup;
        mItemActionBeanList = new ArrayList<>();
        mItemActionBeanList.add(new ItemActionBean(TypeGroup.OTHER, ActionEnum.Other_list.getType(), null, R.drawable.list01, ActionEnum.Other_list.getName(), "", true));
        mItemActionBeanList.add(new ItemActionBean(TypeGroup.OTHER, ActionEnum.Other_stop.getType(), null, R.drawable.auto_stop, ActionEnum.Other_stop.getName(), "", true));
        mItemActionBeanList.add(new ItemActionBean(TypeGroup.OTHER, ActionEnum.Other_pause.getType(), null, R.drawable.auto_pause, ActionEnum.Other_pause.getName(), "", true));
        mItemActionBeanList.add(new ItemActionBean(TypeGroup.OTHER, ActionEnum.Other_reusm.getType(), null, R.drawable.auto_resume, ActionEnum.Other_reusm.getName(), "", true));
        mItemActionBeanList.add(new ItemActionBean(TypeGroup.OTHER, ActionEnum.Other_View.getType(), null, R.drawable.v_all, ActionEnum.Other_View.getName(), "", true));
        mObjAdapter = new ObjAdapter(mItemActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }

    /**
     * Lists every saved automation from AutoBeanSqlUtil. Each row carries its autoID as the
     * detail, which is later matched against mDetailBean.getAutoID(). The adapter is set even when
     * there are no automations, so the list is simply empty.
     */
    private void showUserDefinde(TypeGroup typeGroup) {
        this.mTypeGroupChose = typeGroup;
        mItemActionBeanList = new ArrayList<>();
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoBeanList.size() > 0) {
            for (AutoBean autoBean : autoBeanList) {
                mItemActionBeanList.add(new ItemActionBean(TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, autoBean.getAutoName(), autoBean.getAutoID(), true));
            }
        }
        mObjAdapter = new ObjAdapter(mItemActionBeanList);
        mIdListview.setAdapter(mObjAdapter);
    }


    /**
     * 所有数据的适配器为同一个
     */
    private class ObjAdapter extends BaseAdapter {
        /**
         * Holds either the full category list or a filtered copy supplied by setData.
         */
        private List<ItemActionBean> mAppInfoList;

        public ObjAdapter(List<ItemActionBean> appInfoList) {
            this.mAppInfoList = appInfoList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return mAppInfoList == null ? 0 : mAppInfoList.size();
        }

        @Override
        public Object getItem(int i) {
            // getView reads mAppInfoList by position directly, so these two methods return fixed
            // placeholders.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, final ViewGroup viewGroup) {//每次划过新的页面都会多次调用这里
            // Inflates a fresh row on every call instead of reusing view. Each row therefore gets
            // its own click listener, bound to its own item and type.
            View itemView = View.inflate(mContext, R.layout.item_bind_chose, null);
            ImageView imgIcon = itemView.findViewById(R.id.id_img);
            ImageView imgApp = itemView.findViewById(R.id.id_img_app);
            RoundedImageView imgAuto = itemView.findViewById(R.id.id_auto_img);
            ImageView imgChecked = itemView.findViewById(R.id.id_checked);
            ImageView imgUnchecked = itemView.findViewById(R.id.id_unchecked);
            TextView textView = itemView.findViewById(R.id.id_name);
            final ItemActionBean itemActionBean = mAppInfoList.get(i);
            //根据不同的类型展示相关的界面内容
            final String itemType = itemActionBean.getActionType();
            // The icon branch depends on mState, not on the row's type. In case 0 the automation's
            // execute-type image is shown; in case 3 the app's own drawable; otherwise Glide loads
            // the action's image resource.
            switch (mState) {
                case 0:
                    imgIcon.setVisibility(View.GONE);
                    imgApp.setVisibility(View.GONE);
                    imgAuto.setVisibility(View.VISIBLE);
                    // The automation is looked up again by the ID stored in the row. If it is no
                    // longer found, ex_click is shown instead.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(itemActionBean.getActionDetail());
                    if (autoBean != null) {
                        ExecuteTypeEnum typeEnum = AutoUtils.getExecuteType(autoBean.getAutoType());
                        Glide.with(mContext).load(typeEnum.getImg()).into(imgAuto);
                    } else {
                        Glide.with(mContext).load(R.drawable.ex_click).into(imgAuto);
                    }
                    break;
                case 3:
                    imgIcon.setVisibility(View.GONE);
                    imgApp.setVisibility(View.VISIBLE);
                    imgAuto.setVisibility(View.GONE);
                    imgApp.setImageDrawable(itemActionBean.getAppIcon());
                    break;
                default:
                    imgIcon.setVisibility(View.VISIBLE);
                    imgAuto.setVisibility(View.GONE);
                    imgApp.setVisibility(View.GONE);
                    try {
                        Glide.with(mContext).load(itemActionBean.getActionImg()).into(imgIcon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            String name = itemActionBean.getActionName();
            // Every occurrence of the query is wrapped in a red font tag and rendered as HTML. For
            // example, the name "Camera Pro" with the query "Pro" becomes "Camera <font
            // color='#FF0000'>Pro</font>".
            if (TextUtils.isEmpty(mSearchName)) {
                textView.setText(name);
            } else {
                textView.setText(com.alvenor.mlsuperauto.Action.Method.AutoUtils.highlight(name, mSearchName));
            }
            //展示是否被选中时的状态等
            if (TextUtils.isEmpty(mDirectData)) {
                imgChecked.setVisibility(View.GONE);
                imgUnchecked.setVisibility(View.VISIBLE);
            } else {
                if (itemType.equals(mActionBean.getActionType())) {
                    switch (itemType) {
                        case "key_app":
                        case "key_closeapp":
                        case "app_manager":
                            if (mDetailBean == null) {
                                imgChecked.setVisibility(View.GONE);
                                imgUnchecked.setVisibility(View.VISIBLE);
                            } else if (itemActionBean.getActionDetail().equals(mDetailBean.getPackName())) {
                                imgChecked.setVisibility(View.VISIBLE);
                                imgUnchecked.setVisibility(View.GONE);
                            } else {
                                imgChecked.setVisibility(View.GONE);
                                imgUnchecked.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "key_auto":
                            if (mDetailBean == null) {
                                imgChecked.setVisibility(View.GONE);
                                imgUnchecked.setVisibility(View.VISIBLE);
                            } else {
                                String actionDetail = itemActionBean.getActionDetail();
                                // Rows without a detail cannot match a saved autoID, so they stay
                                // unchecked.
                                if (actionDetail != null) {
                                    if (actionDetail.equals(mDetailBean.getAutoID())) {
                                        imgChecked.setVisibility(View.VISIBLE);
                                        imgUnchecked.setVisibility(View.GONE);
                                    } else {
                                        imgChecked.setVisibility(View.GONE);
                                        imgUnchecked.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    imgChecked.setVisibility(View.GONE);
                                    imgUnchecked.setVisibility(View.VISIBLE);
                                }
                            }
                            break;
                        default:
                            // Actions that take no per-row detail are identified by type alone, so
                            // every row with the saved type is checked.
                            imgChecked.setVisibility(View.VISIBLE);
                            imgUnchecked.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    imgChecked.setVisibility(View.GONE);
                    imgUnchecked.setVisibility(View.VISIBLE);
                }
            }

            // Mirrors the checkmark logic: tapping the row that is currently checked clears the
            // selection, and tapping any other row stores it. For example, if the saved action is
            // key_auto with autoID "a1", tapping the "a1" row clears it and tapping the "b2" row
            // stores "b2".
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(mDirectData)) {
                        if (itemType.equals(mActionBean.getActionType())) {
                            switch (itemType) {
                                case "key_app":
                                case "key_closeapp":
                                case "app_manager":
                                    if (mDetailBean == null) {
                                        setData(itemActionBean);
                                    } else if (itemActionBean.getActionDetail().equals(mDetailBean.getPackName())) {
                                        clearSetData();
                                    } else {
                                        setData(itemActionBean);
                                    }
                                    break;
                                case "key_auto":
                                    if (mDetailBean == null) {
                                        setData(itemActionBean);
                                    } else if (itemActionBean.getActionDetail().equals(mDetailBean.getAutoID())) {
                                        clearSetData();
                                    } else {
                                        setData(itemActionBean);
                                    }
                                    break;
                                default:
                                    clearSetData();
                                    break;
                            }
                        } else {
                            setData(itemActionBean);
                        }
                    } else {
                        setData(itemActionBean);
                    }
                }
            });
            return itemView;
        }

        /**
         * Writes an empty string for the key, so a later constructor call sees no selection; then
         * the host activity is finished.
         */
        private void clearSetData() {
            DataUtil.setDirectData(mContext, mDirect, "");
            notifyDataSetChanged();
            ((Activity) mContext).finish();
        }

        /**
         * Builds an enabled ActionBean from the row's type and name, then fills DetailBean
         * according to that type. App types store the package name and key_auto stores the autoID.
         * Types that need input open one or more dialogs, and the selection is saved only when the
         * last dialog's callback runs.
         */
        private void setData(final ItemActionBean itemActionBean) {
            final ActionBean actionBean = new ActionBean();
            actionBean.setActionType(itemActionBean.getActionType());
            actionBean.setActionName(itemActionBean.getActionName());
            actionBean.setEnable(true);
            final DetailBean detailBean = new DetailBean();
            switch (itemActionBean.getActionType()) {
                case "key_app":
                case "key_closeapp":
                case "app_manager":
                    detailBean.setPackName(itemActionBean.getActionDetail());
                    setData(actionBean, detailBean);
                    break;
                case "key_auto":
                    detailBean.setAutoID(itemActionBean.getActionDetail());
                    setData(actionBean, detailBean);
                    break;
                case "setting_set_volume":
                    // The entered text is parsed to an int, and the only check is value > 100. For
                    // example, "150" shows a warning and saves nothing, while "80" stores value 80
                    // and saves.
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小", "请输入音量大小（0-100）", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String str) {
                            int value = MathUtils.parseInt(str);
                            if (value > 100) {
                                ToastUtil.warning("不能超过100！");
                            } else {
                                detailBean.setValue(value);
                                setData(actionBean, detailBean);
                            }
                        }
                    }, true);
                    break;
                case "setting_set_screen":
                    // Same flow as the volume case, but for screen brightness: the only check is
                    // value > 100.
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度", "请输入屏幕亮度（0-100）", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String str) {
                            int value = MathUtils.parseInt(str);
                            if (value > 100) {
                                ToastUtil.warning("不能超过100！");
                            } else {
                                detailBean.setValue(value);
                                setData(actionBean, detailBean);
                            }
                        }
                    }, true);
                    break;
                case "tool_send_msg":
                    // Two dialogs in sequence: the phone number goes into text, then the message
                    // goes into msg, and the action is saved only inside the inner callback.
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "发送的号码", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String phone) {
                            detailBean.setText(phone);
                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "发送的内容", "请输入要发送的内容", "", new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String msg) {
                                    detailBean.setMsg(msg);
                                    setData(actionBean, detailBean);
                                }
                            }, true);
                        }
                    }, true);
                    break;
                case "tool_call":
                    // One dialog; the phone number goes into text, and the action is saved in its
                    // callback.
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String phone) {
                            detailBean.setText(phone);
                            setData(actionBean, detailBean);
                        }
                    }, true);
                    break;
                case "tool_send_email":
                    // Three dialogs in sequence: the address goes into text, the subject into
                    // title and the content into msg, and the action is saved only after the third
                    // dialog.
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "发送的地址", "请输入邮箱地址", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String email) {
                            detailBean.setText(email);
                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "发送的主题", "请输入发送的主题", "", new EditDialogUtil.EditMethod() {
                                @Override
                                public void edit(String str) {
                                    detailBean.setTitle(str);
                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "发送的内容", "请输入发送的内容", "", new EditDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String msg) {
                                            detailBean.setMsg(msg);
                                            setData(actionBean, detailBean);
                                        }
                                    }, true);
                                }
                            }, true);
                        }
                    }, true);
                    break;
                case "tool_url_scheme":
                    // The URL Scheme, web and QQ cases each use one dialog and store the entered
                    // string in text before saving.
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme", "请输入要打开的URL Scheme", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String url) {
                            detailBean.setText(url);
                            setData(actionBean, detailBean);
                        }
                    }, true);
                    break;
                case "tool_open_web":
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页", "请输入要打开的网址", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String url) {
                            detailBean.setText(url);
                            setData(actionBean, detailBean);
                        }
                    }, true);
                    break;
                case "tool_qq_talk":
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String qq) {
                            detailBean.setText(qq);
                            setData(actionBean, detailBean);
                        }
                    }, true);
                    break;
                default:
                    // Actions that need no parameters are saved with an empty DetailBean.
                    setData(actionBean, detailBean);
                    break;
            }
        }

        /**
         * Produces the nested format the constructor reads back: the DetailBean is serialized to a
         * JSON string and put into the ActionBean, and the whole ActionBean is then serialized and
         * stored under mDirect.
         */
        private void setData(ActionBean actionBean, DetailBean detailBean) {
            actionBean.setDetail(new Gson().toJson(detailBean));
            DataUtil.setDirectData(mContext, mDirect, new Gson().toJson(actionBean));
            notifyDataSetChanged();
            ((Activity) mContext).finish();
        }

        /**
         * Called by the search listener. It swaps the list reference and the highlight query, then
         * redraws.
         */
        public void setData(List<ItemActionBean> appInfoList, String search) {
            this.mAppInfoList = appInfoList;
            mSearchName = search;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_add_bt) {
            mIntent = new Intent(mContext, AddAutoActivity.class);
            mIntent.putExtra("flag", "new");
            startActivity(mIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * On each text change, filters mItemActionBeanList into a new list of rows whose names contain
     * the query, and passes it to the adapter with the query for highlighting. An empty query
     * restores the full list without highlighting. The onclick callback does nothing.
     */
    private void setFind() {
        mIdMySearchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String s) {

            }

            @Override
            public void change(String s) {
                mSearchName = s;
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mObjAdapter != null) {
                        mObjAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    List<ItemActionBean> appInfoList = new ArrayList<>();
                    // When the category has no rows there is nothing to filter, so the adapter is
                    // left as it is.
                    if (null != mItemActionBeanList && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean actionBean : mItemActionBeanList) {
                            // Plain, case-sensitive substring match. For example, the query "Wi"
                            // matches "Wi-Fi on" but not "wifi".
                            if (actionBean.getActionName().contains(mSearchName)) {
                                appInfoList.add(actionBean);
                            }
                        }
                        if (mObjAdapter != null) {
                            mObjAdapter.setData(appInfoList, mSearchName);
                        }
                    }
                }
            }
        });
    }

    /**
     * Copies an enum entry's type, image resource, name, detail and vip flag into a row. The icon
     * drawable stays null, so getView's default branch loads the image resource with Glide.
     */
    public ItemActionBean getItemByEume(TypeGroup typeGroup, ActionEnum actionEnum) {
        return new ItemActionBean(typeGroup, actionEnum.getType(), null, actionEnum.getImg(), actionEnum.getName(), actionEnum.getDetail(), actionEnum.isVip());
    }

}
