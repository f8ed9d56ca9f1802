/*
 * Shows a bottom-sheet dialog where the user picks an action to add to an automation, with the
 * actions grouped by TypeGroup and switched by radio buttons. A single shared instance keeps the
 * open dialog, the list for the current group and the last chosen group, so the next dialog
 * reopens on that group. showChoseDialog wires every view, and each radio listener calls
 * showListView, which rebuilds mItemActionBeanList for its group and hands it to the list view.
 * Typing in the action search box bypasses the groups: filterActionName matches every action name
 * and every saved automation name. Clearing the search text restores the current group's list.
 */
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.alvenor.mlsuperauto.Activity.AddAutoActivity;
import com.alvenor.mlsuperauto.App.MyApp;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants.ActionEnum;
import com.alvenor.mlsuperauto.Util.Constants.TypeGroup;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.PhoneUtil;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.yhao.floatwindow.FloatUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseActionUtil {
    /**
     * Eager singleton; the private constructor means getInstance is the only way to reach the
     * shared dialog state below.
     */
    private static final ChoseActionUtil ourInstance = new ChoseActionUtil();
    public static List<ActionBean> mActionList = new ArrayList<>();
    public static String mNowActionType = "";

    private ChoseActionUtil() {
    }

    public static ChoseActionUtil getInstance() {
        return ourInstance;
    }

    private ActionAdapter mActionAdapter;
    /**
     * At most one chooser dialog is tracked; showChoseDialog dismisses the previous one before
     * replacing this reference.
     */
    private Dialog mDialog;
    private Intent mIntent;
    private Handler mHandler;
    /**
     * Items of the current group only. It is replaced by a new list on every group switch, and an
     * empty action search falls back to it.
     */
    private List<ItemActionBean> mItemActionBeanList;
    private List<AppBean> mAppList;
    private LinearLayout searchLayout;
    /**
     * Current text of the action search box; every radio change resets it to empty.
     */
    private String mSearchName;
    private List<String> mStringList;
    private NoteInfoViewSDK.NowActioType mNowActioType;
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private List<PointBean> mPointBeanList = new ArrayList<>();
    private PointBean mPointBean;
    Handler postHandler = new Handler();

    // 选择功能组别
    private TypeGroup mTypeGroupChose = TypeGroup.CLICK;

    //========================= chose action list view ======================//

    public void showChoseDialog() {
        // Dismissing first keeps mDialog pointing at the only visible chooser, so the cancel and
        // confirm handlers always act on this one.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dv_chose_action, true);
        // 设置启动后返回
        CheckBox mCheckBox = mDialog.findViewById(R.id.id_auto_back);
        mCheckBox.setVisibility(View.VISIBLE);
        // The auto-back option is read from FloatUtil's stored value and written back on every
        // toggle, so it carries over to later dialogs.
        mCheckBox.setChecked(FloatUtil.getChangeData(MyApp.getContext()));
        mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                FloatUtil.setChangeData(MyApp.getContext(), isChecked);
            }
        });
        final ListView listView = mDialog.findViewById(R.id.id_listview);
        TextView emptyView = mDialog.findViewById(R.id.id_empty);
        TextView mTitle = mDialog.findViewById(R.id.id_title);
        RelativeLayout mTitleLayout = mDialog.findViewById(R.id.id_top_layout);
        final ImageView mCancel = mDialog.findViewById(R.id.id_cancel);
        ImageView mSearch = mDialog.findViewById(R.id.id_search);
        mCancel.setVisibility(View.VISIBLE);
        mSearch.setVisibility(View.VISIBLE);
        final RelativeLayout mRelativeLayout = mDialog.findViewById(R.id.id_search_action_layout);
        final EditText mSearchEdit = mDialog.findViewById(R.id.id_search_edit_action);
        ImageView mSerachBack = mDialog.findViewById(R.id.id_search_back);
        final ImageView mSerachClear = mDialog.findViewById(R.id.id_search_clear);

        // Cancel only dismisses the dialog; the chosen group stays stored for the next time the
        // dialog opens.
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar and the action search bar take turns: search hides the title and
                // shows the edit field.
                mTitleLayout.setVisibility(View.GONE);
                mRelativeLayout.setVisibility(View.VISIBLE);
                // Setting empty text fires onTextChanged, which redraws the full list of the
                // current group before the user types.
                mSearchEdit.setText("");
                // Waits 500 ms after the search bar becomes visible, then makes the field
                // focusable, focuses it and asks the input method to show the keyboard.
                mSearchEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSearchEdit.setFocusable(true);
                        mSearchEdit.setFocusableInTouchMode(true);
                        mSearchEdit.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager) mSearchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(mSearchEdit, 0);
                    }
                }, 500);
            }
        });
        mSerachBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back only swaps the bars; the search text is kept, so a filtered list stays on
                // screen until the text changes.
                mTitleLayout.setVisibility(View.VISIBLE);
                mRelativeLayout.setVisibility(View.GONE);
            }
        });
        mSerachClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through onTextChanged, which hides this clear button and restores
                // the group list.
                mSearchEdit.setText("");
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text shows the current group's items. Any other text searches across all
                // groups, so typing "click" can list actions from several groups at once.
                mSearchName = s.toString();
                if (TextUtils.isEmpty(mSearchName)) {
                    mSerachClear.setVisibility(View.GONE);
                    showListView(mItemActionBeanList, listView, emptyView);
                } else {
                    mSerachClear.setVisibility(View.VISIBLE);
                    filterActionName(listView, emptyView);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // A second search bar, separate from the action search above; showListView shows it only
        // for the APP and AUTO groups.
        LinearLayout searchLayout = mDialog.findViewById(R.id.id_search_layout);
        EditText serachEdit = mDialog.findViewById(R.id.id_search_edit);

        RadioButton mRadioButtonClick = mDialog.findViewById(R.id.radio_click);
        RadioButton mRadioButtonSwipe = mDialog.findViewById(R.id.radio_swipe);
        RadioButton mRadioButtonText = mDialog.findViewById(R.id.radio_text);
        RadioButton mRadioButtonAction = mDialog.findViewById(R.id.radio_action);
        RadioButton mRadioButtonIf = mDialog.findViewById(R.id.radio_if);
        RadioButton mRadioButtonAuto = mDialog.findViewById(R.id.radio_auto);
        RadioButton mRadioButtonSystem = mDialog.findViewById(R.id.radio_system);
        RadioButton mRadioButtonApp = mDialog.findViewById(R.id.radio_app);
        RadioButton mRadioButtonTool = mDialog.findViewById(R.id.radio_tool);
        RadioButton mRadioButtonOther = mDialog.findViewById(R.id.radio_other);
        RadioButton mRadioButtonView = mDialog.findViewById(R.id.radio_view);

        // Each radio button is bound to its group here, before any button is checked below, so the
        // checks later in this method already reach these listeners.
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonClick, TypeGroup.CLICK);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonSwipe, TypeGroup.SWIPE);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonText, TypeGroup.TEXT);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonAction, TypeGroup.Action);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonIf, TypeGroup.IF);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonAuto, TypeGroup.AUTO);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonSystem, TypeGroup.SYSTEM);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonApp, TypeGroup.APP);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonTool, TypeGroup.TOOL);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonOther, TypeGroup.OTHER);
        setRadioMethod(listView, emptyView, searchLayout, serachEdit, mRadioButtonView, TypeGroup.VIEW);

        // Builds the list for the group remembered in mTypeGroupChose, which is CLICK until a
        // group has been chosen.
        showListView(listView, emptyView, searchLayout, serachEdit, mTypeGroupChose);

        LogUtil.d("ChoseActionUtil", "mTypeGroupChose:" + mTypeGroupChose);
        // Checks the radio for the remembered group. If this changes the button's state, its
        // listener runs showListView again, and for VIEW it also repeats the permission check and
        // the tip.
        switch (mTypeGroupChose) {
            case CLICK:
                mRadioButtonClick.setChecked(true);
                break;
            case SWIPE:
                mRadioButtonSwipe.setChecked(true);
                break;
            case TEXT:
                mRadioButtonText.setChecked(true);
                break;
            case Action:
                mRadioButtonAction.setChecked(true);
                break;
            case IF:
                mRadioButtonIf.setChecked(true);
                break;
            case AUTO:
                mRadioButtonAuto.setChecked(true);
                break;
            case SYSTEM:
                mRadioButtonSystem.setChecked(true);
                break;
            case APP:
                mRadioButtonApp.setChecked(true);
                break;
            case TOOL:
                mRadioButtonTool.setChecked(true);
                break;
            case OTHER:
                mRadioButtonOther.setChecked(true);
                break;
            case VIEW:
                mRadioButtonView.setChecked(true);
                break;
        }

        TextView confirm = mDialog.findViewById(R.id.id_save);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on MyApp.getContext() rather than an activity, so starting
                // AddAutoActivity needs FLAG_ACTIVITY_NEW_TASK; the chooser is dismissed
                // afterwards.
                mIntent = new Intent(MyApp.getContext(), AddAutoActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApp.getContext().startActivity(mIntent);
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Search across every group: matching actions come from ActionEnum and matching automations
     * come from the database. Results replace the list on screen, but mItemActionBeanList is left
     * untouched.
     */
    private void filterActionName(ListView listView, TextView emptyView) {
        List<ItemActionBean> list = new ArrayList<>();
        for (ActionEnum mActionEnum : ActionEnum.values()) {
            switch (mActionEnum) {
                // These four actions are left out of search results; saved automations are matched
                // by name in the loop below.
                case Auto_open:// 打开指定自动化
                case APP_OPEN:  // 打开指定应用
                case APP_CLOSE:  // 关闭指定应用
                case APP_MANAGER:  // 打开应用管理
                    break;
                default:
                    // Case-insensitive substring match. For example, the search "Click" is lowered
                    // to "click" and matches the name "View click". Every hit is labelled
                    // TypeGroup.OTHER whatever group it normally belongs to.
                    if (mActionEnum.getName().toLowerCase().contains(mSearchName.toLowerCase()) || mActionEnum.getName().toLowerCase().equals(mSearchName.toLowerCase())) {
                        list.add(getItemByEume(TypeGroup.OTHER, mActionEnum));
                    }
                    break;
            }
        }

        // 自动化
        List<AutoBean> mAutoBeans = AutoBeanSqlUtil.getInstance().searchAll();
        if (mAutoBeans.size() > 0) {
            for (AutoBean mAutoBean : mAutoBeans) {
                if (mAutoBean.getAutoName().toLowerCase().contains(mSearchName.toLowerCase()) || mAutoBean.getAutoName().toLowerCase().equals(mSearchName.toLowerCase())) {
                    // Each matching automation becomes an AUTO item that carries its name and ID
                    // under the key "key_auto".
                    list.add(new ItemActionBean(TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, mAutoBean.getAutoName(), mAutoBean.getAutoID(), true));
                }
            }
        }


        // The three-argument overload only displays the given list; the current group and its list
        // stay unchanged.
        showListView(list, listView, emptyView);
    }

    /**
     * 设置radio的 监听
     *
     * @param listView
     * @param emptyView
     * @param searchLayout
     * @param idSearchEdit
     * @param mRadioButtonClick
     * @param typeGroup
     */
    private void setRadioMethod(final ListView listView, final TextView emptyView, final LinearLayout searchLayout, final EditText idSearchEdit, RadioButton mRadioButtonClick, final TypeGroup typeGroup) {
        // The listener fires for the button being unchecked as well as the one being checked. Both
        // reset mSearchName, but only the newly checked button rebuilds the list.
        mRadioButtonClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mSearchName = "";
                if (isChecked) {
                    switch (typeGroup) {
                        case VIEW:
                            // 控件操作需先检查悬浮窗权限
                            if (CheckUtil.checkOp(MyApp.getContext())) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }

                            // 判断是否提示过了解控件操作，提示过就不再弹出
                            if (!DataUtil.getShowViewTip(MyApp.getContext())) {
                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "控件操作说明", "原理：直接拿到软件的控件ID，然后进行模拟操作。举个简单例子：之前的点击是直接拿到x和y坐标，然后点击。而使用控件操作，则是直接点击目标控件。\n\n\n" +
                                        "优点：" +
                                        "\n\n1.编辑和执行时不再受手机分辨率影响；" +
                                        "\n\n2.完美解决自动化分享时的适配性问题；" +
                                        "\n\n3.可以直接挑选不同属性的控件进行操作；" +
                                        "\n\n4.目标软件升级导致ID改变的需要重新编辑下；" +
                                        "\n", 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean sure) {
                                        DataUtil.setShowViewTip(MyApp.getContext(), true);
                                        showListView(listView, emptyView, searchLayout, idSearchEdit, typeGroup);
                                    }
                                }, true);
                            } else {
                                showListView(listView, emptyView, searchLayout, idSearchEdit, typeGroup);
                            }
                            break;
                        default:
                            showListView(listView, emptyView, searchLayout, idSearchEdit, typeGroup);
                            break;
                    }

                }
            }
        });
    }

    // 点击显示不同组的list
    private void showListView(final ListView listView, TextView emptyView, LinearLayout layout, EditText searchEdit, TypeGroup mTypeGroupChose) {
        // Storing the group here is what lets the next showChoseDialog reopen on it. A new list
        // drops the previous group's items before the builder for this group adds its own.
        this.mTypeGroupChose = mTypeGroupChose;
        this.mItemActionBeanList = new ArrayList<>();

        // Only APP and AUTO show the second search bar, and its text is cleared on each switch so
        // an old query does not carry over.
        switch (mTypeGroupChose) {
            case APP:
            case AUTO:
                layout.setVisibility(View.VISIBLE);
                searchEdit.setText("");
                break;
            default:
                layout.setVisibility(View.GONE);
                break;
        }

        switch (mTypeGroupChose) {
            case CLICK:
                clickActionList();
                break;
            case SWIPE:
                swipeActionList();
                break;
            case TEXT:
                textActionList();
                break;
            case Action:
                actionActionList();
                break;
            case IF:
                ifActionList();
                break;
            case AUTO:
                // The empty view text is set before loading, so a group with no entries shows the
                // hint that an automation must be added first.
                emptyView.setText("请先添加一个自动化！");
                setFind(searchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                // A loading message is placed in the empty view before appActionList receives the
                // list and empty views.
                emptyView.setText("应用加载中,请稍候……");
                setFind(searchEdit);
                appActionList(listView, emptyView);
                break;
            case TOOL:
                toolActionList();
                break;
            case OTHER:
                otherActonList();
                break;
            case VIEW:
                viewActonList();
                break;
            default:
                break;
        }

        // Shows whatever the group builder put into mItemActionBeanList; for an unmatched group it
        // stays empty and the empty view shows.
        showListView(mItemActionBeanList, listView, emptyView);
    }

    /**
     * Fills the VIEW group; the order of the adds is the order shown in the list.
     */
    private void viewActonList() {
        // VIEW_FIND_CHANGE is added first, and only when PhoneUtil.getAPPVersion() starts with
        // "WT".
        if (PhoneUtil.getAPPVersion().startsWith("WT")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_CHANGE));
        }
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_ALL));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CLICK));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CLICK_OFFSET));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CLICK_HAND));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CLICK_NUM));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_W_A_C));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_W_ACTIVITY));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CLICK_ALL));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CLICK_ALL_HAND));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_LONG_CLICK));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_INPUT));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_CHECKED));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_UNCHECKED));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_LISTVIEW));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_ID));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_ID_HAND));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_ID_WAIT));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_ID_WAIT_HAND));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_TEXT));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_TEXT_WAIT));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_DES));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_CHECK));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_PACKNAME));
        mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_ACTIVITY));
    }
}
