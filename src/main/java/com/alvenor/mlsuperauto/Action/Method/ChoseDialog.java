/*
 * Shows a bottom dialog for picking one action to add to an automation, with a group list on the
 * left and the chosen group's actions on the right. `choseAction` builds the dialog, restores the
 * last group chosen in the same mode, and fills both lists. A group click stores the new group and
 * rebuilds the right list through `showSecondListView()`. Typing in the search bar searches every
 * action and saved automation instead. A row click checks VIP status and then `clickAction` either
 * builds an `ActionBean` itself or opens an `ActionDialog`; the result goes to the listener from
 * `choseAction`, which must run first because it sets the dialog and list fields the other methods
 * use.
 */
package com.alvenor.mlsuperauto.Action.Method;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ActionGroup;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.OnActionBeanListener;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance manages one picker dialog at a time, and its fields carry state between the
 * dialog's listeners and both adapters.
 */
public class ChoseDialog {
    private static final String TAG = "ChoseDialog";

    /**
     * The `CLICK` default is replaced in `choseAction` by the saved choice; this value decides
     * both which group row is highlighted and which actions `showSecondListView()` lists.
     */
    private ActionGroup mActionGroupChose = ActionGroup.CLICK;
    private Dialog mDialog;
    /**
     * `ActionAdapter.getView` reads this to decide whether names are highlighted; a group click
     * resets it to an empty string and `setData` may set it to null.
     */
    private String mSearchName;
    /**
     * Holds the current group's items so that clearing the search text can restore them; search
     * results are kept in separate lists and never stored here.
     */
    private List<ItemActionBean> mItemActionBeanList;
    private ActionAdapter mActionAdapter;
    /**
     * Set on every call; it picks which saved-group key is read and written and whether the save
     * button resumes the add screen.
     */
    private boolean mIsFloat;
    private OnActionBeanListener mOnActionBeanListener;
    private ListView mListView;
    private TextView mEmpty;


    /**
     * Any picker still showing from an earlier call is dismissed first, so listeners from the old
     * dialog cannot outlive the new one.
     */
    public void choseAction(boolean isFloat, OnActionBeanListener onActionBeanListener) {
        mIsFloat = isFloat;
        mOnActionBeanListener = onActionBeanListener;
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // The dialog is built from the application context rather than an activity.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dialog_chose_action);
        CheckBox id_auto_back = mDialog.findViewById(R.id.id_auto_back);
        TextView id_save = mDialog.findViewById(R.id.id_save);
        if (isFloat) {
            id_save.setText("取消");
            id_auto_back.setVisibility(View.GONE);
            // Float mode and normal mode each remember their own last group, written back when a
            // group row is clicked.
            mActionGroupChose = DataUtil.getLastChoseFloat(MyApp.getContext());
        } else {
            id_save.setText("返回保存");
            id_auto_back.setVisibility(View.VISIBLE);
            mActionGroupChose = DataUtil.getLastChoseGroup(MyApp.getContext());
        }
        // The checkbox shows and writes the `FloatUtil` flag directly, so a toggle is stored at
        // once with no separate save step.
        id_auto_back.setChecked(FloatUtil.getChangeData(MyApp.getContext()));
        id_auto_back.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                FloatUtil.setChangeData(MyApp.getContext(), b);
            }
        });
        ListView id_group_listview = mDialog.findViewById(R.id.id_group_listview);
        mListView = mDialog.findViewById(R.id.id_listview);
        mEmpty = mDialog.findViewById(R.id.id_empty);

        TextView mTitle = mDialog.findViewById(R.id.id_title);
        RelativeLayout topLayout = mDialog.findViewById(R.id.id_top_layout);
        ImageView mCancel = mDialog.findViewById(R.id.id_cancel);
        ImageView mSearch = mDialog.findViewById(R.id.id_search);
        mCancel.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.VISIBLE);
        RelativeLayout searchActionLayout = mDialog.findViewById(R.id.id_search_action_layout);
        EditText actionEdit = mDialog.findViewById(R.id.id_search_edit_action);
        ImageView searchBackView = mDialog.findViewById(R.id.id_search_back);
        ImageView searchClear = mDialog.findViewById(R.id.id_search_clear);


        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Setting the text to empty triggers `onTextChanged`, which restores the current group's
        // list. Focus and the soft keyboard are requested 500 ms later, after the search bar has
        // been made visible.
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topLayout.setVisibility(View.GONE);
                searchActionLayout.setVisibility(View.VISIBLE);
                actionEdit.setText("");
                actionEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        actionEdit.setFocusable(true);
                        actionEdit.setFocusableInTouchMode(true);
                        actionEdit.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) actionEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(actionEdit, 0);
                    }
                }, 500);
            }
        });
        // Only the bars are swapped; the text and any filtered list stay until the text changes or
        // a group is clicked.
        searchBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayout.setVisibility(View.VISIBLE);
                searchActionLayout.setVisibility(View.GONE);
            }
        });
        searchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionEdit.setText("");
            }
        });
        actionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text restores the current group's items. Any other text runs a global
                // search over all actions and automations, not only the selected group.
                mSearchName = charSequence.toString();
                if (TextUtils.isEmpty(mSearchName)) {
                    searchClear.setVisibility(View.GONE);
                    showSecondListView(mItemActionBeanList, mListView, mEmpty);
                } else {
                    searchClear.setVisibility(View.VISIBLE);
                    filterActionName(mListView, mEmpty);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // Groups with `isShow()` false never appear. In float mode a shown group also needs
        // `isCanBindFloat()`, so a shown but non-bindable group is listed only when `isFloat` is
        // false.
        List<ActionGroup> actionGroupList = new ArrayList<>();
        for (ActionGroup ae : ActionGroup.values()) {
            if (ae.isShow()) {
                if (isFloat) {
                    if (ae.isCanBindFloat()) {
                        actionGroupList.add(ae);
                    }
                } else {
                    actionGroupList.add(ae);
                }
            }
        }
        GroupAdapter groupAdapter = new GroupAdapter(actionGroupList);
        id_group_listview.setAdapter(groupAdapter);
        // Fills the right list for the restored group, so the first view matches the highlighted
        // group row.
        showSecondListView();

        id_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In normal mode the add screen is resumed through `AutoUtils` before the picker
                // closes; float mode only dismisses.
                if (!mIsFloat) {
                    AutoUtils.resumeAddActivity(MyApp.getContext());
                }
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });

    }

    /**
     * A name matches when its lower-cased form contains the lower-cased search text; for example,
     * search "AB" matches a name "xaby". `mSearchName` must be non-null here, which
     * `onTextChanged` ensures by setting it first.
     */
    private void filterActionName(ListView listView, TextView emptyTv) {
        List<ItemActionBean> itemActionBeanList = new ArrayList<>();
        for (ActionEnum ae : ActionEnum.values()) {
            switch (ae) {
                // `Auto_open` is skipped as a plain action because each saved automation is added
                // below as its own `Auto_open` item.
                case Auto_open:
                    break;
                default:
                    if (ae.getName().toLowerCase().contains(mSearchName.toLowerCase()) || ae.getName().toLowerCase().equals(mSearchName.toLowerCase())) {
                        itemActionBeanList.add(getItemByEume(ae));
                    }
                    break;
            }
        }
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoBeanList.size() > 0) {
            for (AutoBean autoBean : autoBeanList) {
                if (autoBean.getAutoName().toLowerCase().contains(mSearchName.toLowerCase()) || autoBean.getAutoName().toLowerCase().equals(mSearchName.toLowerCase())) {
                    // An automation item carries the automation's ID in the detail slot, which
                    // `clickAction` and `getView` later use to look the automation up again, and
                    // is always flagged VIP.
                    itemActionBeanList.add(new ItemActionBean(ActionGroup.AUTO, ActionEnum.Auto_open, null, R.drawable.play_auto_blue, autoBean.getAutoName(), autoBean.getAutoID(), true));
                }
            }
        }
        // The results go straight to a new adapter without replacing `mItemActionBeanList`, so
        // clearing the search still restores the group list.
        showSecondListView(itemActionBeanList, listView, emptyTv);
    }


    private void setRadioMethod(ListView secondList, TextView emptyTv, MySearchView searchView, RadioButton radioButton, ActionGroup actionGroup) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
            }
        });
    }

    /**
     * Each call starts a new list, so items from the previous group never carry over. The `AUTO`
     * group lists saved automations; every other group lists the enum values whose
     * `getActionGroup()` equals the selected group.
     */
    private void showSecondListView() {
        mItemActionBeanList = new ArrayList<>();
        switch (mActionGroupChose) {
            case AUTO:
                autoActonList();
                break;
            default:
                for (ActionEnum ae : ActionEnum.values()) {
                    if (ae.getActionGroup() == mActionGroupChose) {
                        mItemActionBeanList.add(getItemByEume(ae));
                    }
                }
                break;
        }
        showSecondListView(mItemActionBeanList, mListView, mEmpty);
    }

    /**
     * An empty list shows the empty label and hides the list view. A new adapter is created on
     * every call rather than updating the old one.
     */
    private void showSecondListView(List<ItemActionBean> searchList, ListView listView, TextView emptyTv) {
        if (searchList.size() == 0) {
            emptyTv.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyTv.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // The field is replaced so that `setFind` updates whichever adapter is currently attached.
        mActionAdapter = new ActionAdapter(searchList);
        listView.setAdapter(mActionAdapter);
    }

    /**
     * Filters only the current group's items, unlike the dialog's own search bar. Empty text
     * passes a null search name to `setData`, which turns highlighting off.
     */
    private void setFind(MySearchView searchView) {
        searchView.setOnTextChangeListener(new MySearchView.OnTextChangeListener() {
            @Override
            public void onclick(String text) {

            }

            @Override
            public void change(String s) {
                mSearchName = s;
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mActionAdapter != null) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    List<ItemActionBean> searchList = new ArrayList<>();
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean bean : mItemActionBeanList) {
                            if (bean.getActionName().toLowerCase().contains(mSearchName.toLowerCase())) {
                                searchList.add(bean);
                            }
                        }
                        if (mActionAdapter != null) {
                            mActionAdapter.setData(searchList, mSearchName);
                        }
                    }
                }

            }
        });
    }

    /**
     * Appends to `mItemActionBeanList`, so the caller must have created that list first, as
     * `showSecondListView()` does.
     */
    private void autoActonList() {
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoBeanList.size() > 0) {
            for (AutoBean autoBean : autoBeanList) {
                mItemActionBeanList.add(new ItemActionBean(ActionGroup.AUTO, ActionEnum.Auto_open, null, R.drawable.play_auto_blue, autoBean.getAutoName(), autoBean.getAutoID(), true));
            }
        }
    }

    /**
     * Copies the enum's group, image, name, remark and VIP flag; the remark becomes the detail
     * line shown under the name.
     */
    public ItemActionBean getItemByEume(ActionEnum actionType) {
        return new ItemActionBean(actionType.getActionGroup(), actionType, null, actionType.getImg(), actionType.getName(), actionType.getRemark(), actionType.isVip());
    }

    /**
     * Automation items need no setup dialog: an `ActionBean` is built here with sort 0, delay 2,
     * ms off and enabled, and its detail holds the automation found by the ID stored in the item.
     * Every other action opens an `ActionDialog` with this picker as its parent.
     */
    private void clickAction(ItemActionBean itemActionBean) {
        LogUtil.d(TAG, itemActionBean.getActionName());
        switch (itemActionBean.getActionType()) {
            case Auto_open:
                ActionBean actionBean = new ActionBean();
                actionBean.setActionType(itemActionBean.getActionType());
                actionBean.setCreateTime(TimeUtils.getCurrentTime());
                // Ties the new action to the automation being edited, read from the static field
                // on `AutoUtils`.
                actionBean.setAutoID(AutoUtils.mAutoID);
                actionBean.setSortNum(0);
                actionBean.setMs(false);
                actionBean.setDelay(2);
                actionBean.setEnable(true);
                actionBean.setUuid("");
                actionBean.setMark("");
                DetailBean detailBean = new DetailBean();
                detailBean.setAutoBean(AutoBeanSqlUtil.getInstance().searchByID(itemActionBean.getActionDetail()));
                actionBean.setDetailBean(detailBean);
                mOnActionBeanListener.onresult(true, actionBean);
                mDialog.dismiss();
                break;
            default:
                ActionDialog actionDialog = new ActionDialog(MyApp.getContext(), mDialog, itemActionBean.getActionType(), AutoUtils.mAutoID, null, new OnActionBeanListener() {
                    @Override
                    public void onresult(boolean isRefresh, ActionBean actionBean) {
                        // A refresh result is forwarded and closes the picker. Otherwise the
                        // listener gets `(false, null)` and the picker stays open for another
                        // choice.
                        if (isRefresh) {
                            LogUtil.d(TAG, actionBean.getActionType().getName());
                            mOnActionBeanListener.onresult(true, actionBean);
                            mDialog.dismiss();
                        } else {
                            mOnActionBeanListener.onresult(false, null);
                        }
                    }
                });
                actionDialog.show();
                break;
        }
    }


    /**
     * `getItem` returns null and every row inflates a fresh layout, so rows read `list` directly
     * by position.
     */
    private class ActionAdapter extends BaseAdapter {

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of an exception.
            return list == null ? 0 : list.size();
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
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            RoundedImageView icon = view.findViewById(R.id.id_icon);
            ImageView img = view.findViewById(R.id.id_img);
            TextView name = view.findViewById(R.id.id_name);
            TextView detail = view.findViewById(R.id.id_detail);
            ItemActionBean itemActionBean = list.get(position);
            // Automation rows show a rounded icon chosen by the automation's execute type, looked
            // up by ID each time the row is drawn. Other rows show the action's own image.
            switch (itemActionBean.getActionType()) {
                case Auto_open:
                    icon.setVisibility(View.VISIBLE);
                    img.setVisibility(View.GONE);
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(itemActionBean.getActionDetail());
                    ExecuteType executeType = AutoUtils.getExecuteType(autoBean);
                    Glide.with(MyApp.getContext())
                            .load(executeType.getImg())
                            .into(icon);
                    break;
                default:
                    icon.setVisibility(View.GONE);
                    img.setVisibility(View.VISIBLE);
                    Glide.with(MyApp.getContext())
                            .load(itemActionBean.getActionImg())
                            .into(img);
                    break;
            }

            if (TextUtils.isEmpty(mSearchName)) {
                name.setText(itemActionBean.getActionName());
            } else {
                // Highlighting is case-sensitive, so a match that differs only in case is listed
                // but not coloured.
                name.setText(AutoUtils.highlight(itemActionBean.getActionName(), mSearchName));
            }

            // The detail line is hidden when empty; for automation rows it shows the automation ID
            // stored as detail.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                detail.setVisibility(View.GONE);
            } else {
                detail.setVisibility(View.VISIBLE);
                detail.setText(itemActionBean.getActionDetail());
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For a VIP item and a user without VIP, the picker is dismissed and a VIP
                    // prompt is shown instead of selecting the action.
                    if (itemActionBean.isVip()) {
                        if (!YYPaySDK.getVip(MyApp.getContext())) {
                            mDialog.dismiss();
                            YYPaySDK.checkVIP(MyApp.getContext(), "此功能需要会员才可以支持哦！");
                            return;
                        } else {
                            if (!YYPaySDK.getVip(MyApp.getContext())) {
                                mDialog.dismiss();
                                YYPaySDK.checkVIP(MyApp.getContext(), "此功能需要会员才可以支持哦！");
                                return;
                            }
                        }
                    }

                    clickAction(itemActionBean);
                }
            });
            return view;
        }

        /**
         * Replaces the rows and the search name together; a null name makes `getView` show names
         * without highlighting.
         */
        public void setData(List<ItemActionBean> actionBeanList, String searchName) {
            this.list = actionBeanList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }

    /**
     * Draws the group column. Its click handler is the only place that changes the selected group
     * after the dialog opens.
     */
    private class GroupAdapter extends BaseAdapter {


        private List<ActionGroup> mList;

        public GroupAdapter(List<ActionGroup> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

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
            View rootView = View.inflate(MyApp.getContext(), R.layout.item_action_group, null);
            TextView tv_group_name = rootView.findViewById(R.id.tv_group_name);
            View tv_line = rootView.findViewById(R.id.tv_line);
            final ActionGroup actionGroup = mList.get(i);
            tv_group_name.setText(actionGroup.getName());
            // The selected group gets a white background and a visible line marker; every other
            // group uses the main colour with the line hidden.
            if (mActionGroupChose.equals(actionGroup)) {
                tv_line.setVisibility(View.VISIBLE);
                rootView.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            } else {
                tv_line.setVisibility(View.GONE);
                rootView.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.maincolor));
            }
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left column is redrawn at once, and the choice is saved under the key
                    // for the current mode.
                    mActionGroupChose = actionGroup;
                    notifyDataSetChanged();
                    // Clearing the search name stops highlighting in the rebuilt rows, although
                    // the search bar itself stays as it was.
                    mSearchName = "";
                    if (mIsFloat) {
                        DataUtil.setLastChoseFloat(MyApp.getContext(), mActionGroupChose);
                    } else {
                        DataUtil.setLastChoseGroup(MyApp.getContext(), mActionGroupChose);
                    }

                    switch (mActionGroupChose) {
                        case VARIABLE:
                            // The first time the variable group is picked, an explanation dialog
                            // is shown. The right list is rebuilt only in its callback, which also
                            // stores the flag so the tip appears once. Until then, the left column
                            // already highlights the new group while the right list still shows
                            // the old one.
                            if (!DataUtil.getShowXTip(MyApp.getContext())) {
                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "变量操作分为两个部分：\n\n" +
                                        "第一部分：设置变量(设置xx变量)\n\n" +
                                        "第二部分：操作变量(操作xx变量)\n\n\n" +
                                        "注意：\n\n" +
                                        "1.两部分缺一不可\n\n" +
                                        "2.变量类型必须保存一致\n\n" +
                                        "3.必须先设置变量，然后再操作\n\n" +
                                        "4.示例：先添加一个数字变量，则后面可以使用该变量作为动作的执行次数\n", 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean isSure) {
                                        DataUtil.setShowXTip(MyApp.getContext(), true);
                                        showSecondListView();
                                    }
                                });
                            } else {
                                showSecondListView();
                            }


                            break;
                        case VIEW:
                            // With `hasOp()` true the SDK is initialised; otherwise the user is
                            // sent to the floating-window permission settings. Either way the
                            // one-time tip check follows.
                            if (YYPerUtils.hasOp()) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            if (!DataUtil.getShowViewTip(MyApp.getContext())) {
                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "控件操作说明", "原理：直接拿到软件的控件ID，然后进行模拟操作。举个简单例子：之前的点击是直接拿到x和y坐标，然后点击。而使用控件操作，则是直接点击目标控件。\n\n" +
                                        "\n" +
                                        "优点：\n\n" +
                                        "1.编辑和执行时不再受手机分辨率影响；\n\n" +
                                        "2.完美解决自动化分享时的适配性问题；\n\n" +
                                        "3.可以直接挑选不同属性的控件进行操作；\n\n" +
                                        "4.目标软件升级导致ID改变的需要重新编辑下；\n", 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean isSure) {
                                        // The flag is stored before the list is rebuilt, so the
                                        // tip is skipped on later clicks whatever the user
                                        // answered.
                                        DataUtil.setShowViewTip(MyApp.getContext(), true);
                                        showSecondListView();
                                    }
                                });
                            } else {
                                showSecondListView();
                            }
                            break;
                        default:
                            // Every other group rebuilds the right list at once, with no tip.
                            showSecondListView();
                            break;
                    }

                }
            });
            return rootView;
        }
    }
}
