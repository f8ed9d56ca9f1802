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
import com.alvenor.mlsuperauto.AD.MyApp;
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
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.yhao.floatwindow.FloatUtil;

import java.util.ArrayList;
import java.util.List;
import android.os.Message;
import com.alvenor.mlsuperauto.Util.ApplicationInfoUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import android.graphics.Rect;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.ResumeActivityBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.LoopUtils;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.Glide;

public class ChoseActionUtil {
    /**
     * Eager singleton; the private constructor means getInstance is the only way to reach the
     * shared dialog state below.
     */
    private static final ChoseActionUtil ourInstance = new ChoseActionUtil();
    /**
     * Static, so every instance shares this list and its current action type; clearData resets
     * both together.
     * Static list that collects every finished action. Every completion path in clickAction
     * appends here, and the two goto cases hand this same list to gotoAction so an existing entry
     * can be chosen as the jump target.
     * Static, so every instance of this class and getSortNum share this one list.
     */
    public static List<ActionBean> mActionList = new ArrayList<>();
    public static String mNowActionType = "";

    private ChoseActionUtil() {
    }

    public static ChoseActionUtil getInstance() {
        return ourInstance;
    }

    /**
     * Null until showListView first runs, so any typing before that point filters nothing on
     * screen.
     */
    private ActionAdapter mActionAdapter;
    /**
     * At most one chooser dialog is tracked; showChoseDialog dismisses the previous one before
     * replacing this reference.
     * The item-picker dialog. Each case dismisses it, either right away or, for the app-manager
     * and offset flows, from inside the final callback, so the picker stays visible until that
     * choice is made.
     */
    private Dialog mDialog;
    private Intent mIntent;
    /**
     * Created lazily on the first clickAction call. It queues each follow-up dialog to run after
     * the current callback has returned, on the thread that created the handler.
     */
    private Handler mHandler;
    /**
     * Items of the current group only. It is replaced by a new list on every group switch, and an
     * empty action search falls back to it.
     * Full list for the current group. The group methods only append to it and never create or
     * empty it, so it must already exist and be emptied by the caller between groups, or entries
     * from the previous group stay in it.
     */
    private List<ItemActionBean> mItemActionBeanList;
    /**
     * Replaced by the worker thread in appActionList and read later by the Handler on the
     * Handler's thread.
     */
    private List<AppBean> mAppList;
    private LinearLayout searchLayout;
    /**
     * Current text of the action search box; every radio change resets it to empty.
     * Set on every text change and handed to the adapter together with the filtered list; null is
     * passed instead when the box is emptied.
     * Written by ActionAdapter.setData and read by every getView, so the red highlight follows the
     * last search passed in.
     */
    private String mSearchName;//当前搜索的关键字
    private List<String> mStringList;
    /**
     * Action type stamped onto the chosen ViewBean. Like mFindViewTypeNow, it is read inside later
     * callbacks, so it must still hold the value set by the current case when the user finishes
     * picking a view.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * View filter passed to NoteInfoViewSDK.chose. It is a field and not a local, so the chooser
     * callbacks read whatever value it holds when they run, and a later clickAction call made
     * before they fire would change it.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    /**
     * Working list of screen points for the swipe, drag, path and multi-point cases. Long-press
     * listeners read it through the field, so they always add to whichever list the field holds
     * when the press happens.
     */
    private List<PointBean> mPointBeanList = new ArrayList<>();
    /**
     * Keeps the last point read from the float window, in addition to the copy stored in
     * detailBean.
     */
    private PointBean mPointBean;
    Handler postHandler = new Handler();

    // 选择功能组别
    //组的类型
    private TypeGroup mTypeGroupChose = TypeGroup.CLICK;//当前选中的组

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

    /*
     * Builds the list of choosable automation actions for one group at a time, shows it in a ListView
     * through ActionAdapter, and filters it as the user types in a search box. Each group method
     * appends entries to the shared mItemActionBeanList, mostly through getItemByEume, and
     * showListView then binds that list to a fresh adapter. setFind filters from the same shared list
     * and pushes the result into whichever adapter showListView last created. The installed-app group
     * loads on a worker thread and hands its result to a Handler, which rebuilds the list only if the
     * APP group is still chosen. The static action list and type are shared by every instance and are
     * reset with clearData.
     */
    /**
     * Appends the ten OTHER entries; the order of the calls is the order they appear in the list.
     */
    private void otherActonList() {
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_stop));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_pause));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_reusm));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_random));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_phone_voice));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_phone_speak));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_phone_vibrate));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_phone_shake));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_empty_action));
        mItemActionBeanList.add(getItemByEume(TypeGroup.OTHER, ActionEnum.Other_phone_alarm));
    }


    /**
     * Appends the seventeen TOOL entries in display order.
     */
    private void toolActionList() {
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_wx_sao));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zfb_sao));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zfb_shou));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zfb_fu));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_zxing));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_qq));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_email));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_web));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_url_scheme));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_shortcut));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_msg));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_play));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_pause));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_pre));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_next));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_volume_up));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_volume_down));
    }

    /**
     * 显示出列表，或者其他提示
     *
     * @param listView
     */
    private void showListView(List<ItemActionBean> itemArraybeanList, ListView listView, TextView textView) {
        // An empty list shows the hint TextView instead of the ListView; the adapter is still set,
        // so the ListView is ready if it is shown again later.
        if (itemArraybeanList.size() == 0) {
            textView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // A new adapter is made on every call, which keeps mActionAdapter tied to the list
        // currently on screen so that setFind updates the right one.
        mActionAdapter = new ActionAdapter(itemArraybeanList);
        listView.setAdapter(mActionAdapter);
    }


    /**
     * 匹配搜索的关键字
     *
     * @param et_find
     */
    private void setFind(EditText et_find) {
        // Only onTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        et_find.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSearchName = s.toString();
                // Clearing the search restores the whole group list and passes no keyword.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mActionAdapter != null) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                } else {
                    // Matching is a case-insensitive substring test on the action name: typing
                    // "AB" keeps a name such as "xaby", because both sides are lowercased to "ab"
                    // before contains is called.
                    List<ItemActionBean> itemActionBeanList = new ArrayList<ItemActionBean>();
                    // If the full list is null or empty the adapter is not touched at all, so
                    // whatever it showed before stays on screen.
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean itemActionBean : mItemActionBeanList) {
                            if (itemActionBean.getActionName().toLowerCase().contains(mSearchName.toLowerCase())) {
                                itemActionBeanList.add(itemActionBean);
                            }
                        }
                        //更新
                        if (mActionAdapter != null)
                            mActionAdapter.setData(itemActionBeanList, mSearchName);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 获取己安装的app应用
     */
    private void appActionList(ListView listView, TextView textView) {
        // Reset before the thread starts, so the Handler never sees apps left over from an earlier
        // load.
        mAppList = new ArrayList<AppBean>();
        // The no-argument Handler binds to the Looper of the calling thread, so this method must
        // run on a thread that has one, normally the main thread, which is what lets handleMessage
        // touch the views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 5253 is the code the worker thread sends below; both places must use the same
                // number or the result is never handled.
                if (msg.what == 5253 && mTypeGroupChose == TypeGroup.APP) {
                    // Replaces whatever group was in the shared list with the app entries.
                    mItemActionBeanList.clear();
                    if (mAppList.size() > 0) {
                        for (AppBean appBean : mAppList) {
                            // Same slot order as getItemByEume: type key "key_app", the app's icon
                            // drawable in the slot that enum entries leave null, image resource 0,
                            // app name, package name in the detail slot, and false in the slot
                            // filled from isVip.
                            mItemActionBeanList.add(new ItemActionBean(TypeGroup.APP, "key_app", appBean.getAppIcon(), 0, appBean.getAppName(), appBean.getPackageName(), false));
                        }
                        // Called only when at least one app came back; with zero apps the shared
                        // list is emptied but the view is not rebound.
                        showListView(mItemActionBeanList, listView, textView);
                    }
                }
            }
        };
        //开启一个线程
        new Thread() {
            @Override
            public void run() {
                // Querying every installed app runs here, off the main thread, and stores the
                // result for the Handler.
                mAppList = ApplicationInfoUtil.getAllApp(MyApp.getContext());
                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                // Sends the empty message that makes the Handler build and show the app list on
                // its own thread.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();
    }

    /**
     * 系统动作
     */
    private void systemActionList() {
        // Appends the twenty-one SYSTEM entries in display order.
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
    }

    /**
     * 获取自动化列表
     */
    private void autoActonList() {
        // Reads every saved AutoBean from the database each time, so the AUTO group always
        // reflects the current saved automations.
        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoBeanList.size() > 0) {
            for (AutoBean autoBean : autoBeanList) {
                // Each automation becomes an entry with key "key_auto", a fixed play icon, its
                // name, and its ID in the detail slot, with true in the slot getItemByEume fills
                // from isVip.
                mItemActionBeanList.add(new ItemActionBean(TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, autoBean.getAutoName(), autoBean.getAutoID(), true));
            }
        }
    }

    /**
     * IF判断
     */
    private void ifActionList() {
        // Some entries are added only when the app version string starts with a particular prefix;
        // with any other prefix the group simply has fewer entries.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_screen_time));
        }
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_text_full));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_wait_text));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_text_rect));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_for));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_for_random));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_for_plus));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_for_break));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_while));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_wait));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_goto));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_plus_goto));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_logic));
        mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_random_action));
        // Added last, so when its prefix matches it appears at the end of the IF group.
        if (PhoneUtil.getAPPVersion().startsWith("FT")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.IF, ActionEnum.If_same_time));
        }
    }

    /**
     * ACTION
     */
    private void actionActionList() {
        // Under the same prefix test this puts an entry from the If_ part of ActionEnum at the top
        // of the Action group.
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
        mItemActionBeanList.add(getItemByEume(TypeGroup.Action, ActionEnum.Action_list));

    }

    /**
     * 文本
     */
    private void textActionList() {
        // With the prefix these three TEXT entries come before all the others; without it the
        // group starts at Text_click_one.
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_dy_room));
            mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_copy_now));
            mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_clickrandom));
        }
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_click_one));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_click_one_all));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_click_num));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_click_last));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_press));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_input_pro));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_input_xy));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_input_xy_by_random));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_input_xy_by_http));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_click_rect));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Text_input_past));
    }

    /**
     * 滑动
     */
    private void swipeActionList() {
        // Swipe_ding, added only under this prefix, always appears first in the SWIPE group.
        if (PhoneUtil.getAPPVersion().startsWith("VJ")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_ding));
        }
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_left));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_right));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_up));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_down));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_to));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_plus));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_drap));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_pathlist));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_bigger));
        mItemActionBeanList.add(getItemByEume(TypeGroup.SWIPE, ActionEnum.Swipe_smaller));
    }


    /**
     * 点击,包括点击XY坐标、文字、Id
     */
    private void clickActionList() {
        // Appends the CLICK group's twelve entries in display order; two of them are tagged with
        // TypeGroup.TEXT as the group value passed to getItemByEume.
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_one));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_offset_xy));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Click_new_xy));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TEXT, ActionEnum.Click_new_percent));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_double));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.click_n_times));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_rect_n_times));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_press));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_press_n_times));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_press_n_times_ms));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_points));
        mItemActionBeanList.add(getItemByEume(TypeGroup.CLICK, ActionEnum.Click_press_points));
    }

    /**
     * Copies the enum's type key, image resource, name, detail and VIP flag into a new entry,
     * leaving the icon drawable slot null because enum actions use a resource image.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup group, Constants.ActionEnum ae) {
        return new ItemActionBean(group, ae.getType(), null, ae.getImg(), ae.getName(), ae.getDetail(), ae.isVip());
    }

    /**
     * Because both fields are static, this empties the action list and type for every instance,
     * not only this one.
     */
    public void clearData() {
        mActionList.clear();
        mNowActionType = "";
    }

    /*
     * Turns a picked item type into a new ActionBean and appends it to the shared static mActionList
     * once the settings for that type have been gathered. clickAction fills the fields every action
     * shares, then a large switch on the item type takes one of two paths. Plain actions are appended
     * at once and the picker dialog is dismissed. Other actions open a chain of EditDialogUtil,
     * LoopUtils and NoteInfoViewSDK dialogs, and each step fills the local DetailBean. The final
     * callback serializes that bean to JSON, stores it as the action's detail, appends the action and
     * posts a ResumeActivityBean on EventBus. The fields mHandler, mFindViewTypeNow, mNowActioType and
     * mPointBeanList are shared between these delayed callbacks.
     */
    // Builds an action for the chosen item type and collects its settings through dialogs
    private void clickAction(ItemActionBean itemActionBean) {
        // Fields shared by every action type are filled before the switch, so the ID, sort number,
        // creation time and delay are fixed when the item is picked, not when its last dialog
        // closes.
        ActionBean actionBean = new ActionBean();
                // A fresh ID from TimeUtils for each call. Callbacks append this same bean object,
                // so one picked item yields one action ID however many dialogs follow.
                actionBean.setActionID(TimeUtils.createActionID());
                actionBean.setActionName(itemActionBean.getActionName());
                actionBean.setActionType(itemActionBean.getActionType());
                // The sort number is taken from getSortNum at pick time, before any dialog opens,
                // so a slow multi-step flow keeps the position it had when it started.
                actionBean.setSortNum(getSortNum());
                actionBean.setCreateTime(TimeUtils.getCurrentTime());
                // The action's own autoID from DataUtil. key_auto later stores a different autoID
                // inside the detail JSON, and the two must not be mixed up.
                actionBean.setAutoID(DataUtil.getAutoID());
                actionBean.setEnable(true);
                // Default delay from getDelayTime(1). It is stored on the action itself, apart
                // from any per-type timing kept in the detail.
                int delayTime = getDelayTime(1);
                actionBean.setDelay(delayTime);
                // Holds every setting specific to the type. It is a local captured by the
                // callbacks, so each call builds its own bean and concurrent flows cannot
                // overwrite each other's details.
                DetailBean detailBean = new DetailBean();
                // A new list on every call. A long-press listener left over from an earlier flow
                // reads this field, so after this line it adds its points to the new list and not
                // to the one its own flow started with.
                mPointBeanList=new ArrayList<>();
                // Replaced with a new empty list on every call, like mPointBeanList.
                mStringList=new ArrayList<>();
                // The detail type starts equal to the item type. The action type can change later,
                // as in key_app, while this value keeps the original item type.
                detailBean.setType(itemActionBean.getActionType());
                // new Handler() with no Looper argument binds to the looper of the current thread,
                // so every runnable posted below runs later on that same thread.
                if (mHandler==null){
                    mHandler=new Handler();
                }

                // Each case either appends at once or sets off dialogs whose last callback
                // appends. Cases that share a body by falling through still keep their own type
                // string in actionBean.
                switch (itemActionBean.getActionType()) {
                    // Appended at once with no setDetail call, so the action carries no detail
                    // JSON.
                    case "judge_break":
                        // The list is appended before the event is posted, so anything that reacts
                        // to the event already finds the new entry in mActionList.
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "key_empty_action":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // The picker is dismissed before the text dialog opens, so only the input
                    // dialog is on screen while the user types.
                    case "copy_now":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要复制到剪切板的内容", "请输入",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        // The text is set before toJson runs. Gson copies the
                                        // bean's state at that moment, so a field set after
                                        // serialization would never reach the stored detail.
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);

                        break;
                    // The package comes from the picked item's detail. The app manager then
                    // decides whether the action opens the app, closes it or manages it.
                    case "key_app":
                        // The package name is stored before the dialog opens, so every outcome of
                        // the chooser keeps the same package.
                        detailBean.setPackName(itemActionBean.getActionDetail());
                        EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                            @Override
                            public void result(int method) {
                                // Rewrites the action type from the chosen method. For example,
                                // method 1 gives key_closeapp while detailBean's type stays
                                // key_app; any value other than 0, 1 or 2 leaves the type as
                                // key_app.
                                switch (method){
                                    case 0:
                                        actionBean.setActionType("key_app");
                                        break;
                                    case 1:
                                        actionBean.setActionType("key_closeapp");
                                        break;
                                    case 2:
                                        actionBean.setActionType("app_manager");
                                        break;
                                }
                                // Serialized only after the type has been decided, although the
                                // type lives on actionBean and not in the detail JSON.
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                // Dismissed only after the choice is made, unlike most cases, so
                                // the picker stays open behind the app manager.
                                mDialog.dismiss();
                            }
                        });
                        break;
                    // Home, back, recent, long-power, screen-on and the two swipe-size keys all
                    // take the immediate path and need no detail.
                    case "key_home":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "key_back":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "key_recent":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "key_long_power":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "key_screen_on":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "key_swipe_bigger":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "key_swipe_smaller":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // The tap point is read from the float window tagged actionView at the moment
                    // the item is picked. The user positions that window before picking.
                    case "key_location":
                        // The float coordinates are cast to int, which drops the fraction, so for
                        // example x 312.8 is stored as 312. The same point is also kept in
                        // mPointBean.
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // Same immediate capture as key_location. Only the action type tells the two
                    // apart.
                    case "key_double_location":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // Captures the point first and then asks for a click count. The prompt says -1
                    // means an endless loop.
                    case "key_location_time":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数", "请输入点击次数（-1表示无限循环）",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        // The typed count goes through MathUtils.parseInt into
                                        // repeat. For example, "-1" is stored as -1 and "20" as
                                        // 20, with no range check here.
                                        detailBean.setRepeat(MathUtils.parseInt(text));
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;
                    // Captures the point and then asks for an x/y offset. The offset dialog starts
                    // at 5 and 5.
                    case "key_location_offset":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));

                        // The offset dialog is posted, so it opens only after clickAction has
                        // returned, while the picker is still showing.
                        mHandler.post(() -> EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                detailBean.setOffsetX(x);
                                detailBean.setOffsetY(y);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                // The picker is dismissed inside the offset callback, after the
                                // action has been appended.
                                mDialog.dismiss();
                            }
                        }, true));

                        break;
                    // Long click at the float-window point. It is appended at once with only the
                    // point in the detail.
                    case "key_long_click":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // Captures the point and then asks how long to hold, in seconds.
                    case "key_long_click_user":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        // Only values above 59 are rejected. For example, 60 shows
                                        // a warning and nothing is appended, while 30 is stored as
                                        // a duration of 30.
                                        int time=MathUtils.parseInt(text);
                                        if (time>59){
                                            ToastUtil.warning("最大59秒！");
                                        }else {
                                            detailBean.setDruation(time);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            mActionList.add(actionBean);
                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                        }
                                    }
                                }, true);
                        break;
                    // Same flow in milliseconds. The cap of 59000 ms equals 59 s times 1000, so it
                    // matches the seconds variant.
                    case "key_long_click_user_ms":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59000毫秒）",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        int time=MathUtils.parseInt(text);
                                        // 59001 is rejected with a warning and nothing is
                                        // appended; 1500 is stored as it was typed.
                                        if (time>59000){
                                            ToastUtil.warning("最大59000毫秒！");
                                        }else {
                                            detailBean.setDruation(time);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            mActionList.add(actionBean);
                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                        }
                                    }
                                }, true);
                        break;
                    // Long-press by text. Only the text is stored and no point is captured, unlike
                    // the coordinate-based long clicks.
                    case "key_long_click_text":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);

                        break;

                    // Lets the user mark a screen rectangle first and then enter the text, so both
                    // the area and the text are stored.
                    case "key_long_click_text_rect":
                        mDialog.dismiss();
                        // The rect callback stores the rect whatever canGetRect reports, then
                        // opens the text prompt from inside that callback.
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean canGetRect, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字",
                                        "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                detailBean.setText(text);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                mActionList.add(actionBean);
                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                            }
                                        }, true);
                            }
                        });

                        break;
                    // key_click_text, key_click_t_last and key_click_text_all fall through to one
                    // shared body, and the action type alone tells them apart.
                    case "key_click_text":


                    case "key_click_t_last":


                    case "key_click_text_all":


                        // The picker is closed and a text prompt opens. The entered text becomes
                        // the detail's text.
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);

                        break;


                    // Two prompts in a row: first the text, then which match to click.
                    case "key_click_text_num":

                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        // The second prompt is posted so that it opens after the
                                        // first prompt's callback has returned.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                // The match index is stored in the repeat field. For
                                                                // example, typing 3 stores 3, and no bounds are
                                                                // checked here.
                                                                detailBean.setRepeat(MathUtils.parseInt(text));
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                                            }
                                                        }, true);
                                            }
                                        });

                                    }
                                }, true);

                        break;

                    // Text click limited to a marked rectangle: rect first, text second.
                    case "key_click_text_rect":
                        mDialog.dismiss();
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean canGetRect, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字",
                                        "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                detailBean.setText(text);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                mActionList.add(actionBean);
                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                            }
                                        }, true);
                            }
                        });

                        break;
                    // Absolute coordinates are typed in the editXY dialog built from the
                    // dv_editxy_layout layout.
                    case "new_click_xy":
                        mDialog.dismiss();
                        // The two typed values arrive as ints and are stored as clickX and clickY.
                        EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                            @Override
                            public void edit(int clickX, int clickY) {
                                detailBean.setClickX(clickX);
                                detailBean.setClickY(clickY);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        },true);
                        break;
                    // Same editXY call with the percent layout. The values still go into clickX
                    // and clickY; only the action type marks them as percentages.
                    case "new_clic_percent":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                            @Override
                            public void edit(int clickX, int clickY) {
                                detailBean.setClickX(clickX);
                                detailBean.setClickY(clickY);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));

                            }
                        },true);
                        break;

                    // Shows the instructions first; the rect and the text follow in the confirm
                    // callback.
                    case "key_clickrandom":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.输入文字;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean closeUI) {
                                // The rectangle is chosen only after the instructions are
                                // confirmed.
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean canGetRect, Rect rect) {
                                        // The rect is stored before the text prompt is posted, so
                                        // the detail has both values when it is serialized.
                                        detailBean.setRect(rect);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                detailBean.setText(text);
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                        break;

                    // Both input variants share one body: the point is captured, then an HTTP
                    // method and URL are asked for.
                    case "key_input_by_http":
                    case "key_input_by_rp":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        // The dialog is prefilled from the freshly built detailBean, so it shows
                        // only whatever a new DetailBean starts with.
                        EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), detailBean.getHttpType(), detailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                            @Override
                            public void result(String method, String url) {
                                detailBean.setHttpType(method);
                                detailBean.setHttpUrl(url);

                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));

                            }
                        });
                        break;

                    // Input into an area: the rect first, then the text to type.
                    case "key_input_by_rect":
                        mDialog.dismiss();
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean canGetRect, Rect rect) {
                                detailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字",
                                        "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                detailBean.setText(text);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                mActionList.add(actionBean);
                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                            }
                                        }, true);
                            }
                        });

                        break;
                    // Input by field position: the text first, then the field index.
                    case "key_input_by_position":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        // This nested prompt is not posted, unlike similar chains,
                                        // so it opens directly from inside the first prompt's
                                        // callback.
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "编辑框序号", "请输入编辑框序号，从1开始",
                                                "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        // The index goes into detailBean's sortNum, not
                                                        // actionBean's. The prompt asks for numbering from
                                                        // 1, so typing 1 stores 1 for the first field.
                                                        detailBean.setSortNum(MathUtils.parseInt(text));
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        mActionList.add(actionBean);
                                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                                    }
                                                }, true);
                                    }
                                }, true);

                        break;

                    // Types text at the captured float-window point.
                    case "key_input":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);

                        break;

                    // Paste at the captured point. It needs no prompt, so it serializes and
                    // appends at once.
                    case "past_text":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        // The picker is dismissed before serializing here, but the order has no
                        // effect on the stored detail.
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        break;

                    // Six view actions share this body. The inner switch first picks the view
                    // filter and the action type for the chosen view.
                    case "view_long_click_normal":
                    case "view_clickid_normal":
                    case "view_clickid_offset":


                    case "view_input":
                    case "view_checked":
                    case "view_uncheck":


                        // Defaults first, ALL and CLICK, which the inner switch then overrides for
                        // each of the six listed types.
                        mFindViewTypeNow=NoteInfoViewSDK.FindViewType.ALL;
                        mNowActioType= NoteInfoViewSDK.NowActioType.CLICK;
                        // Switches on actionBean's type, which equals the item type at this point
                        // because only key_app changes it.
                        switch (actionBean.getActionType()) {
                            case "view_input":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.INPUT;
                                mNowActioType= NoteInfoViewSDK.NowActioType.INPUT;
                                break;

                            case "view_checked":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.CHECKED;
                                mNowActioType= NoteInfoViewSDK.NowActioType.CHECK;
                                break;
                            case "view_uncheck":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.CHECKED;
                                mNowActioType= NoteInfoViewSDK.NowActioType.UNCHECK;
                                break;
                            case "view_long_click_normal":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.LONGCLICK;
                                mNowActioType=NoteInfoViewSDK.NowActioType.LONG_CLICK;
                                break;
                            case "view_clickid_normal":
                            case "view_clickid_offset":
                                // Both click-by-view types use the CLICK filter. The offset
                                // variant differs only in the extra offset prompt below.
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.CLICK;
                                mNowActioType=NoteInfoViewSDK.NowActioType.CLICK;
                                break;
                        }

                    // The inner switch has no return, so control continues here for all six types:
                    // the picker closes and the instructions dialog opens.
                    mDialog.dismiss();
                    if (mHandler==null){
                        mHandler=new Handler();
                    }
                    // The view chooser starts only after the user confirms the instructions.
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个控件;\n\n2.点击确定;\n\n3.备注控件的名称;",
                            0, new EditDialogUtil.setOnSureListener() {
                                @Override
                                public void sureClick(boolean closeUI) {
                                    // mFindViewTypeNow is read here, when the confirm fires, not
                                    // when the case ran.
                                    NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                        @Override
                                        public void result(ViewBean viewBaan, String errMsg) {
                                            // A null view means nothing was picked. The else
                                            // branch shows errMsg and nothing is appended.
                                            if (viewBaan!=null){
                                                // The chosen view records which action it is for,
                                                // using the mNowActioType field at this moment.
                                                viewBaan.setNowActioType(mNowActioType);

                                                // view_input asks for the text to enter and then a
                                                // note; view_clickid_offset asks for an offset and
                                                // then a note; the rest ask only for a note.
                                                if (actionBean.getActionType().equals("view_input")){
                                                    // Every follow-up dialog is posted so it opens after
                                                    // the chooser callback has returned.
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入的内容", "请输入",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            // The input text is stored on the ViewBean, not on
                                                                            // detailBean, so it reaches the JSON through
                                                                            // setViewBean.
                                                                            viewBaan.setStringValue(text);
                                                                            mHandler.post(new Runnable() {
                                                                                @Override
                                                                                public void run() {
                                                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称",
                                                                                            "", new EditDialogUtil.EditMethod() {
                                                                                                @Override
                                                                                                public void edit(String text) {
                                                                                                    // The note is the last value asked for, so the view
                                                                                                    // bean goes into the detail only now, just before
                                                                                                    // serializing.
                                                                                                    viewBaan.setNote(text);
                                                                                                    detailBean.setViewBean(viewBaan);
                                                                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                                    mActionList.add(actionBean);
                                                                                                    EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                                                    // errMsg is shown even on success. The concatenation
                                                                                                    // turns it into a String before the call.
                                                                                                    ToastUtil.warning(errMsg+"");
                                                                                                }
                                                                                            }, true);
                                                                                }
                                                                            });
                                                                        }
                                                                    }, true);
                                                        }
                                                    });
                                                }else if (actionBean.getActionType().equals("view_clickid_offset")){
                                                    // Offset first, for view_clickid_offset. The offset
                                                    // is stored on detailBean, not on the ViewBean.
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Starts at 5 and 5, the same as
                                                            // key_location_offset.
                                                            EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                                @Override
                                                                public void result(int x, int y) {
                                                                    detailBean.setOffsetX(x);
                                                                    detailBean.setOffsetY(y);
                                                                    mHandler.post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称",
                                                                                    "", new EditDialogUtil.EditMethod() {
                                                                                        @Override
                                                                                        public void edit(String text) {
                                                                                            // The note comes last here as well, then the view is
                                                                                            // attached and the action saved.
                                                                                            viewBaan.setNote(text);
                                                                                            detailBean.setViewBean(viewBaan);
                                                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                            mActionList.add(actionBean);
                                                                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                                            ToastUtil.warning(errMsg+"");
                                                                                        }
                                                                                    }, true);

                                                                        }
                                                                    });
                                                                }
                                                            }, true);
                                                        }
                                                    });
                                                }else {
                                                    // The remaining four types (normal click, long
                                                    // click, check and uncheck) go straight to the note
                                                    // prompt.
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            viewBaan.setNote(text);
                                                                            detailBean.setViewBean(viewBaan);
                                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                                            mActionList.add(actionBean);
                                                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                            ToastUtil.warning(errMsg+"");
                                                                        }
                                                                    }, true);
                                                        }
                                                    });
                                                }


                                            }else {
                                                // No view was picked, so the error is shown and the
                                                // action is dropped.
                                                ToastUtil.warning(errMsg+"");
                                            }
                                        }
                                    });
                                }
                            }, true);

                        break;


                    // The four directional swipes fall through to one immediate body; the
                    // direction lives only in the action type.
                    case "key_swip_up":


                    case "key_swip_down":


                    case "key_swip_left":
                    case "key_swip_right":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // Swipe with an arrow the user drags on screen. The path comes back from
                    // ParamUtils as start and end coordinates.
                    case "key_swip_plus":
                        mDialog.dismiss();
                        // Cleared before the instructions, and cleared again in the result, so a
                        // stored path never keeps points from an earlier attempt.
                        mPointBeanList.clear();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.一会屏幕将出现滑动箭头;\n\n" +
                                        "2.请自由移动箭头起始点来确定滑动路径;\n\n" +
                                        "3.选择完成后，点击确定保存即可",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        // The arrow overlay is added only after the instructions
                                        // are confirmed.
                                        ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                                            @Override
                                            public void result(boolean isOK, int startX, int startY, int endX, int endY) {
                                                // When isOK is false nothing is stored and the
                                                // action is not appended.
                                                if (isOK){
                                                    // Cleared again, so each result builds exactly two
                                                    // points: start then end. For example, (100,900) and
                                                    // (100,200) give a two-entry path.
                                                    mPointBeanList.clear();
                                                    mPointBeanList.add(new PointBean(startX,startY));
                                                    mPointBeanList.add(new PointBean(endX,endY));
                                                    // detailBean holds the field's list object. toJson
                                                    // on the next line copies it into the detail at
                                                    // once, so later changes to the list do not reach
                                                    // the stored JSON.
                                                    detailBean.setPointBeanList(mPointBeanList);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    mActionList.add(actionBean);
                                                    EventBus.getDefault().post(new ResumeActivityBean(true));
                                                }
                                            }
                                        });
                                    }
                                }, true);



                        break;

                    // Two-point swipe picked by long-pressing the aiming icon: first press is the
                    // start, second press is the end.
                    case "key_swip_to":
                        mDialog.dismiss();
                        mPointBeanList.clear();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                        "2.拖动该图标到起点A，然后长按;\n\n" +
                                        "3.拖动该图标到终点B，然后长按",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        // Installs a global long-press listener on MyApp. It stays
                                        // active until two points are saved, so every long press
                                        // on the icon comes here until then.
                                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                            @Override
                                            public void result(int x, int y) {
                                                // Adds a point only while the list holds 0 or 1
                                                // entries, so the list never grows past 2. A third
                                                // press only warns, and the list is shown again.
                                                if (mPointBeanList.size()<=1){
                                                    mPointBeanList.add(new PointBean(x,y));
                                                }else {
                                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                                }
                                                // After each press the current points are shown so
                                                // the user can confirm or change them.
                                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointBeanList) {
                                                        // Saving needs exactly two points in the returned
                                                        // list. For example, a list of one point warns and
                                                        // the listener stays installed for another press.
                                                        if (pointBeanList.size()==2){
                                                            // The global listener is removed before saving, so
                                                            // later long presses no longer add points to this
                                                            // flow.
                                                            MyApp.mOnActionViewLongClickListener=null;
                                                            // Stores the list returned by the dialog, which may
                                                            // differ from mPointBeanList if the user edited it.
                                                            detailBean.setPointBeanList(pointBeanList);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            mActionList.add(actionBean);
                                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                                        }else {
                                                            ToastUtil.warning("请选择两个点后再保存！");
                                                        }

                                                    }
                                                },true);
                                            }
                                        };
                                    }
                                }, true);



                        break;

                    // Drag works like key_swip_to: exactly two points, first the item to drag and
                    // then where it is dropped.
                    case "key_drap_to":
                        mDialog.dismiss();
                        mPointBeanList.clear();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                        "2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n" +
                                        "3.拖动该图标到终点B(最终拖动到的位置)，然后长按",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                            @Override
                                            public void result(int x, int y) {
                                                // Capped at two points, the same as the swipe
                                                // version.
                                                if (mPointBeanList.size()<=1){
                                                    mPointBeanList.add(new PointBean(x,y));
                                                }else {
                                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                                }
                                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认拖动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointBeanList) {
                                                        // Exactly two points are needed before the drag is
                                                        // saved and the listener removed.
                                                        if (pointBeanList.size()==2){
                                                            MyApp.mOnActionViewLongClickListener=null;
                                                            detailBean.setPointBeanList(pointBeanList);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            mActionList.add(actionBean);
                                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                                        }else {
                                                            ToastUtil.warning("请选择两个点后再保存！");
                                                        }

                                                    }
                                                },true);
                                            }
                                        };
                                    }
                                }, true);



                        break;

                    // Random swipes: a range for the number of swipes, then a range for the
                    // interval in milliseconds.
                    case "key_swip_ding":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入随机次数范围;\n\n" +
                                        "2.输入滑动间隔范围;",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Each range dialog is posted so that it opens after
                                                // the previous callback has returned.
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int min, int max) {
                                                        // The count range goes into minNum/maxNum, for
                                                        // example 3 to 8 swipes.
                                                        detailBean.setMinNum(min);
                                                        detailBean.setMaxNum(max);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                                    @Override
                                                                    public void result(int min, int max) {
                                                                        // The interval range goes into minTime/maxTime,
                                                                        // which keeps it apart from the count range set
                                                                        // earlier.
                                                                        detailBean.setMinTime(min);
                                                                        detailBean.setMaxTime(max);
                                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                                        mActionList.add(actionBean);
                                                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                    }
                                                                }, true);

                                                            }
                                                        });
                                                    }
                                                }, true);
                                            }
                                        });
                                    }
                                }, true);



                        break;

                    // Captures the float-window point, then a rectangle, then how many times to
                    // run.
                    case "key_rect_click":
                        detailBean.setPointBean(mPointBean=new PointBean((int)FloatUtil.getFloatX(MyApp.getContext(),"actionView"),(int)FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                        mDialog.dismiss();
                        // Both the point and the rect end up in the detail. The rect comes from
                        // LoopUtils and is stored whatever canGetRect reports.
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean canGetRect, Rect rect) {
                                detailBean.setRect(rect);
                                // Per the prompt, -1 means an endless loop. The value goes into
                                // repeat through parseInt.
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）",
                                        "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                detailBean.setRepeat(MathUtils.parseInt(text));
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                mActionList.add(actionBean);
                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                            }
                                        }, true);
                            }
                        });
                        break;

                    // Simultaneous tap at several points. Points are gathered by long-pressing the
                    // aiming icon, with no upper limit.
                    case "key_click_points":
                        mDialog.dismiss();
                        mPointBeanList.clear();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                        "2.拖动该图标到需要点击的地方;\n\n" +
                                        "3.然后长按该图标即可选择;",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        // Each long press adds one point and then shows the list
                                        // again for confirmation.
                                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                            @Override
                                            public void result(int x, int y) {
                                                // Not capped, unlike the swipe cases, so the list
                                                // keeps growing with every long press until it is
                                                // saved.
                                                mPointBeanList.add(new PointBean(x,y));
                                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointBeanList) {
                                                        // At least two points are needed. For example, three
                                                        // points are accepted; one point warns and the
                                                        // listener stays active.
                                                        if (pointBeanList.size()>=2){
                                                            detailBean.setPointBeanList(pointBeanList);
                                                            // The listener is removed before the repeat prompt,
                                                            // so no further points can join a list already
                                                            // stored in the detail.
                                                            MyApp.mOnActionViewLongClickListener=null;
                                                            // The repeat prompt opens straight from the
                                                            // point-list callback, without a handler post.
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "执行次数", "请输入执行次数（-1表示无限循环）",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            detailBean.setRepeat(MathUtils.parseInt(text));
                                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                                            mActionList.add(actionBean);
                                                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                        }
                                                                    }, true);
                                                        }else {
                                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                                        }

                                                    }
                                                },true);
                                            }
                                        };
                                    }
                                }, true);



                        break;

                    // Multi-point press and hold: points are picked like key_click_points, then a
                    // hold time with the same 59-second cap as key_long_click_user.
                    case "key_long_click_points":
                        actionBean.setDelay(getDelayTime(1));
                        mDialog.dismiss();
                        mPointBeanList.clear();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                        "2.拖动该图标到需要点击的地方;\n\n" +
                                        "3.然后长按该图标即可选择;",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                            @Override
                                            public void result(int x, int y) {
                                                mPointBeanList.add(new PointBean(x,y));
                                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时按住的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointBeanList) {
                                                        // Two or more points are required before the hold
                                                        // time is asked for.
                                                        if (pointBeanList.size()>=2){
                                                            detailBean.setPointBeanList(pointBeanList);
                                                            MyApp.mOnActionViewLongClickListener=null;
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            int time=MathUtils.parseInt(text);
                                                                            // For example, 60 warns and nothing is appended; 10
                                                                            // is stored as the duration and the action is saved.
                                                                            if (time>59){
                                                                                ToastUtil.warning("最大59秒！");
                                                                            }else {
                                                                                detailBean.setDruation(time);
                                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                mActionList.add(actionBean);
                                                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                            }
                                                                        }
                                                                    }, true);

                                                        }else {
                                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                                        }

                                                    }
                                                },true);
                                            }
                                        };
                                    }
                                }, true);



                        break;


                    // Scanner and payment shortcuts take the immediate path; the action type alone
                    // says what to open.
                    case "tool_zxing":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;


                    case "tool_zfb_sao":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "tool_zfb_shou":


                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();

                        break;

                    case "tool_zfb_fu":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;



                    // System shortcut, appended without detail like the other immediate cases.
                    case "sys_shortcut":


                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "tool_wx_sao":


                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // The media controls (next, play, pause, previous) are immediate and carry no
                    // detail.
                    case "tool_media_next":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "tool_media_play":


                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "tool_media_pause":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "tool_media_pre":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // The phone number is kept as typed in the detail's text field; parseInt is
                    // not applied.
                    case "tool_call":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话", "请输入电话号码",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;
                    // The web address is stored as raw text.
                    case "tool_open_web":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页", "请输入要打开的网址",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;

                    // The account number is stored as text, like the phone number.
                    case "tool_qq_talk":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天", "请输入QQ号码",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;

                    // The email dialog is prefilled from the fresh detailBean's text, title and
                    // msg. The address is stored in text, the subject in title and the body in
                    // msg.
                    case "tool_send_email":
                        mDialog.dismiss();
                        // All three values arrive in one callback and are serialized together.
                        EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), detailBean.getText(), detailBean.getTitle(), detailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                            @Override
                            public void result(String emailAddress, String emailTitle, String msg) {
                                detailBean.setText(emailAddress);
                                detailBean.setTitle(emailTitle);
                                detailBean.setMsg(msg);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        });
                        break;
                    // The phone number goes into text and the message into msg, the same fields
                    // the email case uses.
                    case "tool_send_msg":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), detailBean.getText(), detailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                            @Override
                            public void result(String phoneNum, String msgStr) {
                                detailBean.setText(phoneNum);
                                detailBean.setMsg(msgStr);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        });
                        break;
                    // The room number is stored as text.
                    case "dy_room":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入房间号", "请输入",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;

                    // Volume keys are immediate.
                    case "tool_volume_up":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "tool_volume_down":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;


                    case "tool_shortcut":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // The URL scheme is stored as text, like the web address.
                    case "tool_url_scheme":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme", "请输入要打开的URL Scheme",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);


                        break;


                    // Immediate phone feedback action with no settings.
                    case "key_phone_light_shake":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // The text to be spoken is stored as the detail's text.
                    case "key_phone_speak":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "手机播报", "请输入播报内容",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;
                    case "key_phone_ring":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "key_phone_alarm":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // The vibration length is parsed to an int and stored in value, for example
                    // "500" becomes 500. It is not capped, unlike the screen and volume values.
                    case "key_phone_vibrate":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "振动时间", "请输入振动时间(毫秒)",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        int value=MathUtils.parseInt(text);
                                        detailBean.setValue(value);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;


                    // Lock and the pause, resume and stop controls for the running automation are
                    // immediate.
                    case "sys_lock":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "key_pause_now_auto":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "key_resume_now_auto":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "key_stop_now_auto":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;


                    // A random delay range: min and max go into minNum/maxNum, for example 1000 to
                    // 3000.
                    case "key_random_delay_time":
                        mDialog.dismiss();

                        // The two values are stored in the order the range dialog reports them,
                        // with no check that min is below max.
                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                            @Override
                            public void result(int min, int max) {

                                detailBean.setMinNum(min);
                                detailBean.setMaxNum(max);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        },true);


                        break;
                    // editCover returns three values at once: the text, whether to use input mode,
                    // and a count.
                    case "key_ipro":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        // Starts with an empty text, true and 1. The result fills text, coverInput
                        // and repeat in a single step.
                        EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                            @Override
                            public void edit(String text, boolean isInput, int num) {
                                detailBean.setText(text);
                                detailBean.setRepeat(num);
                                detailBean.setCoverInput(isInput);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                mActionList.add(actionBean);
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        },true);
                        break;

                    // Runs another automation. The target ID comes from the picked item's detail.
                    case "key_auto":
                        // This detail autoID names the automation to run and is separate from
                        // actionBean's own autoID set at the top.
                        detailBean.setAutoID(itemActionBean.getActionDetail());
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // All the setting_ toggles below are immediate and carry no detail; the type
                    // alone tells them apart.
                    case "setting_app":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_wifi_on":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_wifi_off":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_nfc_open":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_nfc_close":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_fly_open":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_fly_close":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_blue_off":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_blue_on":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_save":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_gps_open":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_gprs_open":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_gps_close":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_gprs_close":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_led_on":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_led_off":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_system":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_standard":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    case "setting_notic_open":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_notic_close":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    case "setting_set_wifi":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // Brightness is asked as 0-100 and stored in value.
                    case "setting_set_screen":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度", "请输入屏幕亮度（0-100）",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        int value=MathUtils.parseInt(text);
                                        // Only values above 100 are rejected. For example, 101
                                        // warns and nothing is appended; 80 is stored as 80.
                                        if (value<=100){
                                            detailBean.setValue(value);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            mActionList.add(actionBean);
                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                        }else {
                                            ToastUtil.warning("不能超过100！");
                                        }


                                    }
                                }, true);
                        break;
                    case "setting_set_screen_off":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;

                    // Volume uses the same 0-100 check as brightness.
                    case "setting_set_volume":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小", "请输入音量大小（0-100）",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        int value=MathUtils.parseInt(text);
                                        // 150 warns and the action is dropped; 40 is stored as
                                        // value 40.
                                        if (value<=100){
                                            detailBean.setValue(value);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            mActionList.add(actionBean);
                                            EventBus.getDefault().post(new ResumeActivityBean(true));
                                        }else {
                                            ToastUtil.warning("不能超过100！");
                                        }

                                    }
                                }, true);
                        break;
                    // Quiet, vibrate and the three settings-page shortcuts are immediate.
                    case "setting_queit":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();

                        break;
                    case "setting_vibrate":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();

                        break;

                    case "setting_app_fly":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();

                        break;

                    case "setting_app_as":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();

                        break;

                    case "setting_app_devlop":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();

                        break;
                    // Immediate; no detail is gathered.
                    case "key_res_show_notic":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // Immediate, even though its name resembles the condition cases below, which
                    // collect a view first.
                    case "view_find_id_change":
                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();
                        break;
                    // Shows all visible views after the instructions are confirmed.
                    case "view_all":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.点击确定后将会显示所有可见控件;\n\n" +
                                        "2.点击任一控件可以查看到具体属性;\n\n" +
                                        "3.点击手机返回按钮可以退出;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                                        // The result callback is empty, so this flow never
                                                        // appends an action. It only opens the view chooser.
                                                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                                                            @Override
                                                            public void result(ViewBean viewBaan, String errMsg) {

                                                            }
                                                        });
                                    }
                                }, true);
                        break;
                    // Condition on the current package name.
                    case "view_find_packname":
                        // The name is read once, when the item is picked and before the confirm
                        // dialog opens, and that value is what gets stored.
                        String packName = ActionAsSDK.getInstance().findPackName();

                        mDialog.dismiss();

                        // The captured name is shown as the confirm message, so the user sees
                        // exactly what will be stored.
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前包名为判断条件吗？", packName,
                                0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        detailBean.setPackName(packName);
                                        // Completion is handed to choseIfAndElseAction with an
                                        // empty label. This case does not append to mActionList
                                        // itself.
                                        choseIfAndElseAction(detailBean,actionBean,"");

                                    }
                                }, true);


                        break;
                    // Same pattern for the current activity name, also captured at pick time.
                    case "view_find_activity":
                        String activityName = ActionAsSDK.getInstance().findActivityName();
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityName,
                                0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        detailBean.setActivityName(activityName);
                                        choseIfAndElseAction(detailBean,actionBean,"");

                                    }
                                }, true);

                        break;

                    // Immediate action with no detail.
                    case "key_now_auto_list":

                        mActionList.add(actionBean);
                        EventBus.getDefault().post(new ResumeActivityBean(true));
                        mDialog.dismiss();


                        break;

                    // Four view-condition types share this body. The inner switch picks the filter
                    // and the action type for each.
                    case "view_find_id":


                    case "view_find_id_text":

                    case "view_find_id_check":
                    case "view_find_id_des":

                        // Defaults to the ID filter; view_find_id sets the same pair again below.
                        mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_ID;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID;
                        // Switches on actionBean's type, which still equals the picked item type
                        // here.
                        switch (actionBean.getActionType()) {
                            case "view_find_id_text":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_TEXT;
                                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_TEXT;
                                break;

                            case "view_find_id_check":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_CHECK;
                                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                                break;

                            case "view_find_id_des":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_DES;
                                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_DES;
                                break;

                            case "view_find_id":
                                mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_ID;
                                mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID;
                                break;
                        }

                        // As in the view-action group, control continues past the inner switch for
                        // all four types.
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.点击确定后将会显示满足属性的控件;\n\n" +
                                        "2.请选择其中一个控件的属性作为判断条件;\n\n" +
                                        "3.选择满足条件后要执行的动作;\n\n" +
                                        "4.选择不满足条件后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        // The filter field is read when the confirm fires.
                                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                            @Override
                                            public void result(ViewBean viewBaan, String errMsg) {
                                                // A null view shows the error, and
                                                // choseIfAndElseAction is not called.
                                                if (viewBaan!=null){
                                                    viewBaan.setNowActioType(mNowActioType);
                                                    // Builds a readable note from the attribute being
                                                    // tested. For example, a view with ID btn_ok gets a
                                                    // note ending in btn_ok.
                                                    switch (actionBean.getActionType()) {
                                                        case "view_find_id":
                                                            viewBaan.setNote("查找页面是否包含ID为:"+viewBaan.getViewID()+"的控件");
                                                            break;
                                                        case "view_find_id_text":
                                                            viewBaan.setNote("查找目标控件内容是否为:"+viewBaan.getTextValue());
                                                            break;
                                                        case "view_find_id_check":
                                                            // The check state is a boolean, so the note ends in
                                                            // true or false.
                                                            viewBaan.setNote("查找目标控件状态是否为:"+viewBaan.isCheckState());
                                                            break;

                                                        case "view_find_id_des":
                                                            viewBaan.setNote("查找目标控件描述是否为:"+viewBaan.getDesValue());
                                                            break;
                                                    }

                                                    // The ViewBean with its note is attached before
                                                    // handing off. choseIfAndElseAction receives the
                                                    // finished detail.
                                                    detailBean.setViewBean(viewBaan);
                                                    choseIfAndElseAction(detailBean,actionBean,"");
                                                }else {
                                                    ToastUtil.warning(errMsg+"");
                                                }
                                            }
                                        });


                                    }
                                }, true);

                        break;

                    // Condition on a typed view ID instead of one picked on screen.
                    case "view_find_id_hand":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.请输入要判断的控件ID;\n\n" +
                                        "2.选择成功后要执行的动作;\n\n" +
                                        "3.选择失败后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                // The ID is stored as text and passed on for the
                                                                // if/else choices. The prompt is posted after the
                                                                // instructions close.
                                                                detailBean.setText(text);
                                                                choseIfAndElseAction(detailBean,actionBean,"");
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);

                        break;

                    // Click-all by ID: only views that have an ID are offered, and only the chosen
                    // view's ID is kept.
                    case "view_clickid_normal_all":
                        mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_ID;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID;
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.点击确定后将会显示有ID的控件;\n\n" +
                                        "2.请选择其中一个作为遍历点击的控件;\n\n"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                            @Override
                                            public void result(ViewBean viewBaan, String errMsg) {
                                                if (viewBaan!=null){
                                                    // Only the ID string is stored, as text; the
                                                    // ViewBean itself is not attached to the detail.
                                                    detailBean.setText(viewBaan.getViewID());
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    mActionList.add(actionBean);
                                                    EventBus.getDefault().post(new ResumeActivityBean(true));
                                                }else {
                                                    ToastUtil.warning(errMsg+"");
                                                }
                                            }
                                        });

                                    }
                                }, true);
                        break;

                    // Both hand-typed ID click variants share this body and store the ID as text.
                    case "view_clickid_normal_hand_all":
                    case "view_clickid_normal_hand":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        mActionList.add(actionBean);
                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                    }
                                }, true);
                        break;

                    // A typed ID, then which match to click, as in key_click_text_num.
                    case "view_clickid_normal_num":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                // The match index goes into repeat, for example 2
                                                                // for the second match.
                                                                detailBean.setRepeat(MathUtils.parseInt(text));
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);
                        break;


                    // Waits for a view with certain text; the maximum wait is asked in seconds.
                    case "view_find_id_text_wait":
                        mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.点击确定后将会显示有文字的控件;\n\n" +
                                        "2.请选择其中一个控件作为等待条件;\n\n" +
                                        "3.输入您要等待的最长时间(秒);\n\n" +
                                        "4.选择发现ID后要执行的动作;\n\n" +
                                        "5.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                            @Override
                                            public void result(ViewBean viewBaan, String errMsg) {
                                                if (viewBaan!=null){
                                                    viewBaan.setNowActioType(mNowActioType);
                                                    // The note embeds the chosen view's text value at
                                                    // the moment it was picked.
                                                    viewBaan.setNote("等待文字为:"+viewBaan.getTextValue()+"的控件出现");

                                                    detailBean.setViewBean(viewBaan);
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            // The seconds are stored as typed in druation, for
                                                                            // example 10 is stored as 10, then the if/else
                                                                            // choice follows.
                                                                            int time = MathUtils.parseInt(text);
                                                                            detailBean.setDruation(time);
                                                                            choseIfAndElseAction(detailBean,actionBean,"");


                                                                        }
                                                                    }, true);
                                                        }
                                                    });

                                                }else {
                                                    ToastUtil.warning(errMsg+"");
                                                }
                                            }
                                        });


                                    }
                                }, true);
                        break;

                    // Same flow as the seconds variant, but the prompt asks for milliseconds.
                    case "view_find_id_text_wms":
                        mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.点击确定后将会显示有文字的控件;\n\n" +
                                        "2.请选择其中一个控件作为等待条件;\n\n" +
                                        "3.输入您要等待的最长时间(毫秒);\n\n" +
                                        "4.选择发现ID后要执行的动作;\n\n" +
                                        "5.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                            @Override
                                            public void result(ViewBean viewBaan, String errMsg) {
                                                if (viewBaan!=null){
                                                    viewBaan.setNowActioType(mNowActioType);
                                                    viewBaan.setNote("等待文字为:"+viewBaan.getTextValue()+"的控件出现");

                                                    detailBean.setViewBean(viewBaan);
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            // Stored without conversion, so 5000 here is 5000.
                                                                            // The action type alone tells seconds and
                                                                            // milliseconds apart.
                                                                            int time = MathUtils.parseInt(text);
                                                                            detailBean.setDruation(time);
                                                                            choseIfAndElseAction(detailBean,actionBean,"");
                                                                        }
                                                                    }, true);
                                                        }
                                                    });

                                                }else {
                                                    ToastUtil.warning(errMsg+"");
                                                }
                                            }
                                        });


                                    }
                                }, true);
                        break;


                    // A multi-point swipe path built from repeated long presses on the aiming
                    // icon, with no cap on points.
                    case "key_path_list":
                        mDialog.dismiss();
                        mPointBeanList.clear();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n" +
                                        "2.拖动该图标到起点A，然后长按;\n\n" +
                                        "3.拖动该图标到点B，然后长按;\n\n" +
                                        "4.拖动该图标到点C，然后长按;\n\n" +
                                        "5.……（重复）",
                                R.drawable.location, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        MyApp.mOnActionViewLongClickListener=new MyApp.OnActionViewLongClickListener() {
                                            @Override
                                            public void result(int x, int y) {

                                                // Every long press appends, so the path follows the
                                                // order the points were pressed, for example A then
                                                // B then C.
                                                mPointBeanList.add(new PointBean(x,y));
                                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointBeanList) {
                                                        // A path needs at least two points. One point warns
                                                        // and keeps the listener active.
                                                        if (pointBeanList.size()>=2){
                                                            MyApp.mOnActionViewLongClickListener=null;
                                                            detailBean.setPointBeanList(pointBeanList);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            mActionList.add(actionBean);
                                                            EventBus.getDefault().post(new ResumeActivityBean(true));

                                                        }else {
                                                            ToastUtil.warning("请至少选择2个点后再保存！");
                                                        }

                                                    }
                                                },true);
                                            }
                                        };
                                    }
                                }, true);




                        break;

                    // Wait on a condition: first the action to run, then the condition to wait
                    // for.
                    case "if_action_wait":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择要执行的动作;\n\n" +
                                        "2.选择wait等待的条件;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        // The action to run is chosen by ChoseActionSecondUtil and
                                        // returned as a separate ActionBean.
                                        ChoseActionSecondUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
                                            @Override
                                            public void result(ActionBean actionBean2) {
                                                // The chosen action is stored inside this detail and
                                                // becomes part of the same JSON once it is
                                                // serialized.
                                                detailBean.setDoActonBean(actionBean2);
                                                // The wait condition comes from ChoseActionIFUtil as
                                                // an IfBean, and receiving it finishes the action.
                                                ChoseActionIFUtil.getInstance().showChoseDialog("选择等待执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                                    @Override
                                                    public void result(IfBean ifBean) {
                                                        detailBean.setIfBean(ifBean);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        mActionList.add(actionBean);
                                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                                    }
                                                });

                                            }
                                        });


                                    }
                                }, true);

                        break;
                    // Same two-step flow as if_action_wait, but the condition is the while-loop
                    // condition.
                    case "if_action_while":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择要执行的动作;\n\n" +
                                        "2.选择while循环的满足条件;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        ChoseActionSecondUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
                                            @Override
                                            public void result(ActionBean actionBean2) {
                                                detailBean.setDoActonBean(actionBean2);
                                                ChoseActionIFUtil.getInstance().showChoseDialog("选择满足执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                                    @Override
                                                    public void result(IfBean ifBean) {
                                                        detailBean.setIfBean(ifBean);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        mActionList.add(actionBean);
                                                        EventBus.getDefault().post(new ResumeActivityBean(true));
                                                    }
                                                });

                                            }
                                        });


                                    }
                                }, true);

                        break;

                    // Condition on text on screen: the text is asked for, then the if/else
                    // choices.
                    case "if_action_text":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.输入要判断的目标文字;\n\n" +
                                        "2.选择条件满足后要执行的动作;\n\n" +
                                        "3.选择条件不满足后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字",
                                                "请输入文字", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        detailBean.setText(text);

                                                        // The label passed on carries the typed text. For
                                                        // example, typing OK gives the label "文字：OK".
                                                        choseIfAndElseAction(detailBean,actionBean,"文字："+detailBean.getText());
                                                    }
                                                }, true);
                                    }
                                }, true);


                        break;

                    // Wait for text with a timeout in milliseconds: the text first, then the
                    // timeout, then the if/else choices.
                    case "if_action_wait_tms":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.请输入要等待出现的文字;\n\n" +
                                        "2.输入您要等待的最长时间(毫秒);\n\n" +
                                        "3.选择文字出现后要执行的动作;\n\n" +
                                        "4.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                detailBean.setText(text);

                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）",
                                                                                "", new EditDialogUtil.EditMethod() {
                                                                                    @Override
                                                                                    public void edit(String text) {
                                                                                        // The millisecond timeout is stored as typed, for
                                                                                        // example 3000.
                                                                                        int time = MathUtils.parseInt(text);
                                                                                        detailBean.setDruation(time);
                                                                                        choseIfAndElseAction(detailBean,actionBean,"");


                                                                                    }
                                                                                }, true);
                                                                    }
                                                                });
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);

                        break;

                    // Text inside an area: a toast asks for the area first, then the rect, then
                    // the text.
                    case "if_action_text_rect":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.请选择文字所在区域;\n\n" +
                                        "2.输入要判断的文字;\n\n" +
                                        "3.选择条件满足后要执行的动作;\n\n" +
                                        "4.选择条件不满足后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        ToastUtil.info("请选择文字所在区域！");
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean canGetRect, Rect rect) {
                                                detailBean.setRect(rect);

                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                detailBean.setText(text);
                                                                // The label adds the region marker after the text,
                                                                // so OK gives "文字：OK(区域)".
                                                                choseIfAndElseAction(detailBean,actionBean,"文字："+detailBean.getText()+"(区域)" );
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);

                        break;



                    // Repeats an action a random number of times. The action is chosen through
                    // ChoseActionThreeUtil instead of the Second variant.
                    case "if_action_for_random":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择要执行的动作;\n\n" +
                                        "2.输入随机执行次数范围;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        // Only the chooser class differs from the other loop
                                        // cases; the result still goes into doActonBean.
                                        ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                                            @Override
                                            public void result(ActionBean actionBean2) {
                                                detailBean.setDoActonBean(actionBean2);
                                                // The count range goes into minNum/maxNum, for
                                                // example 2 to 5 runs.
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int min, int max) {

                                                            detailBean.setMinNum(min);
                                                            detailBean.setMaxNum(max);

                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            mActionList.add(actionBean);
                                                            EventBus.getDefault().post(new ResumeActivityBean(true));

                                                    }
                                                },true);
                                            }
                                        });


                                    }
                                }, true);

                        break;

                    // Repeats a chosen action a fixed number of times; -1 means endless, per the
                    // prompt.
                    case "if_action_for":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择要执行的动作;\n\n" +
                                        "2.输入要for循环的次数;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        ChoseActionSecondUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
                                            @Override
                                            public void result(ActionBean actionBean2) {
                                                // The nested action is stored before the count is
                                                // asked, so both are in the detail when it is
                                                // serialized.
                                                detailBean.setDoActonBean(actionBean2);
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {

                                                                detailBean.setRepeat(MathUtils.parseInt(text));
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                EventBus.getDefault().post(new ResumeActivityBean(true));

                                                            }
                                                        }, true);
                                            }
                                        });


                                    }
                                }, true);

                        break;



                    // Same as if_action_wait_tms, but the timeout is asked in seconds.
                    case "if_action_wait_text":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.请输入要等待出现的文字;\n\n" +
                                        "2.输入您要等待的最长时间(秒);\n\n" +
                                        "3.选择文字出现后要执行的动作;\n\n" +
                                        "4.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                detailBean.setText(text);

                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）",
                                                                                "", new EditDialogUtil.EditMethod() {
                                                                                    @Override
                                                                                    public void edit(String text) {
                                                                                        // Stored as typed with no conversion, so 10 stays
                                                                                        // 10.
                                                                                        int time = MathUtils.parseInt(text);
                                                                                        detailBean.setDruation(time);
                                                                                        choseIfAndElseAction(detailBean,actionBean,"");

                                                                                    }
                                                                                }, true);
                                                                    }
                                                                });
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);

                        break;
                    // Waits for a view with a chosen ID. Only views that have an ID are offered,
                    // and the timeout is in seconds.
                    case "view_find_id_wait":
                        mFindViewTypeNow=NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                        mNowActioType= NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.点击确定后将会显示有ID的控件;\n\n" +
                                        "2.请选择其中一个控件作为等待条件;\n\n" +
                                        "3.输入您要等待的最长时间(秒);\n\n" +
                                        "4.选择发现ID后要执行的动作;\n\n" +
                                        "5.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                            @Override
                                            public void result(ViewBean viewBaan, String errMsg) {
                                                if (viewBaan!=null){
                                                    viewBaan.setNowActioType(mNowActioType);
                                                    // The note names the chosen view's ID so the saved
                                                    // step can be recognized later.
                                                    viewBaan.setNote("等待ID为:"+viewBaan.getViewID()+"的控件出现");

                                                    detailBean.setViewBean(viewBaan);

                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）",
                                                                    "", new EditDialogUtil.EditMethod() {
                                                                        @Override
                                                                        public void edit(String text) {
                                                                            int time = MathUtils.parseInt(text);
                                                                            detailBean.setDruation(time);
                                                                            choseIfAndElseAction(detailBean,actionBean,"");

                                                                        }
                                                                    }, true);
                                                        }
                                                    });

                                                }else {
                                                    ToastUtil.warning(errMsg+"");
                                                }
                                            }
                                        });


                                    }
                                }, true);



                        break;

                    // The same wait, but the ID is typed and the timeout follows; both prompts are
                    // posted one after the other.
                    case "view_find_id_wait_hand":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.请输入要等待的控件ID;\n\n" +
                                        "2.输入您要等待的最长时间(秒);\n\n" +
                                        "3.选择ID出现后要执行的动作;\n\n" +
                                        "4.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入要等待的控件ID", "请输入要等待的控件ID",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                detailBean.setText(text);

                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）",
                                                                                "", new EditDialogUtil.EditMethod() {
                                                                                    @Override
                                                                                    public void edit(String text) {
                                                                                        int time = MathUtils.parseInt(text);
                                                                                        detailBean.setDruation(time);
                                                                                        choseIfAndElseAction(detailBean,actionBean,"");
                                                                                    }
                                                                                }, true);
                                                                    }
                                                                });
                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);

                        break;
                    // Waits for the current page. The activity name is captured at pick time, then
                    // a timeout in seconds is asked.
                    case "view_w_activity":
                        // Read before the confirm dialog, so the stored value is the activity
                        // reported when the item was picked.
                        String activityNameSS = ActionAsSDK.getInstance().findActivityName();
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityNameSS,
                                0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {

                                        detailBean.setActivityName(activityNameSS);

                                        // This prompt opens straight from the confirm callback,
                                        // without a handler post.
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）",
                                                "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        int time = MathUtils.parseInt(text);
                                                        detailBean.setDruation(time);
                                                        choseIfAndElseAction(detailBean,actionBean,"");

                                                    }
                                                }, true);


                                    }
                                }, true);

                        break;

                    // Waits for a typed view ID with a timeout and is saved directly, without
                    // choseIfAndElseAction.
                    case "view_w_a_id":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        detailBean.setText(text);

                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                int time = MathUtils.parseInt(text);
                                                                detailBean.setDruation(time);
                                                                // Both values are set before serializing, and the
                                                                // action is appended here with no if/else step.
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                EventBus.getDefault().post(new ResumeActivityBean(true));

                                                            }
                                                        }, true);
                                            }
                                        });
                                    }
                                }, true);



                        break;

                    // Screen-area check: a rect, then a time range, then the if/else choices.
                    case "judge_screen_time":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择屏幕范围;\n\n" +
                                        "2.选择检测时间范围;\n\n" +
                                        "3.选择满足后要执行的动作;\n\n" +
                                        "4.选择超时后要执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                            @Override
                                            public void result(boolean canGetRect, Rect rect) {
                                                detailBean.setRect(rect);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The range dialog is posted after the rect
                                                        // callback. min and max go into minNum/maxNum.
                                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "时间范围", new EditDialogUtil.OnMaxMinListener() {
                                                                    @Override
                                                                    public void result(int min, int max) {
                                                                        detailBean.setMinNum(min);
                                                                        detailBean.setMaxNum(max);
                                                                        // The rect and the range are both in detailBean
                                                                        // before it is handed to choseIfAndElseAction.
                                                                        choseIfAndElseAction(detailBean,actionBean,"");
                                                                    }
                                                                }, true);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }, true);

                        break;

                    // Runs a random slice of another automation's actions: pick an automation,
                    // then a range for how many of its actions to run.
                    case "if_action_random":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        // Records the item type in variableType as well, before any dialog opens.
                        detailBean.setVariableType(itemActionBean.getActionType());
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择一个自动化;\n\n" +
                                        "2.选择随机执行的动作范围;\n\n" +
                                        "3.保存即可;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The chosen automation's ID goes into the detail's
                                                // autoID; isTrue is not checked.
                                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                                    @Override
                                                    public void result(boolean isTrue, String autoID) {
                                                        detailBean.setAutoID(autoID);
                                                        // Counts the saved actions for that automation
                                                        // through ActionBeanSqlUtil.
                                                        int size = ActionBeanSqlUtil.getInstance().searchByID(autoID).size();
                                                        // The bounds passed are 1 and size+1. For example,
                                                        // an automation with 5 actions gives bounds 1 and 6
                                                        // to the range dialog.
                                                        EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, size + 1, "执行的动作数量范围", new EditDialogUtil.OnMaxMinListener() {
                                                            @Override
                                                            public void result(int min, int max) {
                                                                detailBean.setMinNum(min);
                                                                detailBean.setMaxNum(max);
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                EventBus.getDefault().post(new ResumeActivityBean(true));
                                                            }
                                                        }, true);
                                                    }
                                                }, true);
                                            }
                                        });
                                    }
                                }, true);

                        break;

                    // Jump to an action chosen by its number from the current mActionList.
                    case "if_action_goto":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择您要跳转到的动作;\n\n" +
                                        "2.往后面跳转则直接输入动作序号;\n\n" +
                                        "3.如果跳转动作序号不存在,则直接跳过该动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The current mActionList is passed in, so only
                                                // actions already added can be picked.
                                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1,
                                                        null, mActionList, new EditDialogUtil.OnChoseActionNum() {
                                                            @Override
                                                            public void result(int num, ActionBean chosenBean) {
                                                                // -1 means nothing was chosen. The action is then
                                                                // dropped with a warning; any other number is stored
                                                                // as gotoNum.
                                                                if (num==-1){
                                                                    ToastUtil.warning("您没选择任何动作！");
                                                                }else {
                                                                    detailBean.setGotoNum(num);
                                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                                    mActionList.add(actionBean);
                                                                    EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                }

                                                            }
                                                        });
                                            }
                                        });

                                    }
                                }, true);

                        break;

                    // The same jump, but the chosen ActionBean itself is stored instead of its
                    // number.
                    case "if_action_plus_goto":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择您要跳转到的动作;\n\n" +
                                        "2.如果跳转动作序号不存在,则直接跳过该动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The second argument is true here, where the plain
                                                // goto passes false.
                                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1,
                                                        null, mActionList, new EditDialogUtil.OnChoseActionNum() {
                                                            @Override
                                                            public void result(int num, ActionBean chosenBean) {
                                                                // This variant checks the returned bean for null
                                                                // instead of num for -1.
                                                                if (chosenBean==null){
                                                                    ToastUtil.warning("您没选择任何动作！");
                                                                }else {
                                                                    detailBean.setGotoAction(chosenBean);
                                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                                    mActionList.add(actionBean);
                                                                    EventBus.getDefault().post(new ResumeActivityBean(true));
                                                                }

                                                            }
                                                        });
                                            }
                                        });

                                    }
                                }, true);

                        break;


                    // List traversal: pick a list view, note it, pick a unique child, add the
                    // actions to run for each item, then a count.
                    case "view_list":

                    mFindViewTypeNow=NoteInfoViewSDK.FindViewType.LISTVIEW;
                    mNowActioType= NoteInfoViewSDK.NowActioType.LISTVIEW;
                    mDialog.dismiss();
                    if (mHandler==null){
                        mHandler=new Handler();
                    }
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                            "1.选择要遍历的列表控件;\n\n" +
                                    "2.选择一个唯一的子控件;\n\n" +
                                    "3.添加遍历执行的动作;\n\n" +
                                    "4.输入您要遍历的次数;"
                            , 0, new EditDialogUtil.setOnSureListener() {
                                @Override
                                public void sureClick(boolean closeUI) {

                                    // The list view is stored under listviewBaan, and the child
                                    // chosen later arrives as viewBaan_2, so the two stay apart.
                                    NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                        @Override
                                        public void result(ViewBean listviewBaan, String errMsg) {
                                            // A null list shows a fixed warning instead of errMsg.
                                            if (listviewBaan!=null){
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                         EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称",
                                                         "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String text) {
                                                            // The note is set on the list view before it is
                                                            // attached as the detail's main ViewBean.
                                                            listviewBaan.setNote(text);

                                                            detailBean.setViewBean(listviewBaan);
                                                            mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // A second explanation dialog comes before the child
                                                            // chooser. It is posted after the note prompt's
                                                            // callback.
                                                            EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示" ,

                                                            "1.点确定后将显示子控件;\n\n" +
                                                                            "2.选择一个唯一的子控件;\n\n" +
                                                                            "3.该子控件内容将作为判断是否已经遍历过的标准;\n\n"
                                                                    , 0, new EditDialogUtil.setOnSureListener() {
                                                                        @Override
                                                                        public void sureClick(boolean closeUI) {
                                                                            if (listviewBaan!=null){
                                                                                listviewBaan.setNowActioType(mNowActioType);
                                                                                // showFirstChild offers the children of the chosen
                                                                                // list. The child picked is stored as the limit
                                                                                // view, the value used to tell which items have
                                                                                // already been visited.
                                                                                NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                                    @Override
                                                                                    public void result(ViewBean viewBaan_2, String errMsg_2) {
                                                                                        if (viewBaan_2!=null){
                                                                                            viewBaan_2.setNowActioType(mNowActioType);

                                                                                            // The child is stored separately from the list view,
                                                                                            // through setListLimitViewBean.
                                                                                            detailBean.setListLimitViewBean(viewBaan_2);
                                                                                            mHandler.post(new Runnable() {
                                                                                                @Override
                                                                                                public void run() {
                                                                                                    // The actions to run for each item are built in
                                                                                                    // showListItemList and come back as a list.
                                                                                                    EditDialogUtil.getInstance().showListItemList(MyApp.getContext(), true,
                                                                                                            null, new EditDialogUtil.OnViewItemListener() {
                                                                                                                @Override
                                                                                                                public void result(List<ActionBean> actionBeanList) {

                                                                                                                    detailBean.setActionBeanList(actionBeanList);

                                                                                                                    // Logs the returned action list as JSON under the
                                                                                                                    // actionBeanListdd tag before the count prompt.
                                                                                                                    LogUtil.d("actionBeanListdd","actionBeanList:"+ new Gson().toJson(actionBeanList));
                                                                                                                    mHandler.post(new Runnable() {
                                                                                                                        @Override
                                                                                                                        public void run() {
                                                                                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "遍历的次数", "请输入次数（-1表示一直遍历）", "",
                                                                                                                                    new EditDialogUtil.EditMethod() {
                                                                                                                                        @Override
                                                                                                                                        public void edit(String text) {
                                                                                                                                            // Per the prompt, -1 means keep going. The count
                                                                                                                                            // goes into repeat.
                                                                                                                                            detailBean.setRepeat(MathUtils.parseInt(text));

                                                                                                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                                                                            mActionList.add(actionBean);
                                                                                                                                            // Posts ResumeActivityBean with false, as the
                                                                                                                                            // do_action_list and if_action_for_plus cases do,
                                                                                                                                            // where the other cases post true.
                                                                                                                                            EventBus.getDefault().post(new ResumeActivityBean(false));
                                                                                                                                        }
                                                                                                                                    }, true);
                                                                                                                        }
                                                                                                                    });

                                                                                                                }
                                                                                                            });

                                                                                                }
                                                                                            });

                                                                                        }else {
                                                                                            ToastUtil.warning(errMsg_2+"");
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }else {
                                                                                ToastUtil.warning(errMsg+"");
                                                                            }
                                                                        }
                                                                    },true);
                                                        }
                                                    });

                                                        }
                                                    },true);
                                                    }
                                                });



                                            }else {
                                                ToastUtil.warning("目标控件数量为0，请稍后再试！");
                                            }
                                        }
                                    });

                                }
                            }, true);
                            break;

                    // A sequence of actions built in showForPlusList and stored together as one
                    // action.
                    case "do_action_list":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.添加第1个动作;\n" +
                                        "2.添加第2个动作;\n" +
                                        "3.添加第n个动作……"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The list dialog starts with null, so it opens
                                                // without any preset actions.
                                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(),
                                                        null, new EditDialogUtil.OnActionListListener() {
                                                            @Override
                                                            public void result(List<ActionBean> actionBeanList) {

                                                                detailBean.setActionBeanList(actionBeanList);

                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                mActionList.add(actionBean);
                                                                // Saved with the false flag once the list returns;
                                                                // no count is asked here.
                                                                EventBus.getDefault().post(new ResumeActivityBean(false));
                                                            }
                                                        });
                                            }
                                        });

                                    }
                                }, true);

                        break;

                    // A loop that can be broken: the action, the count, then a break condition.
                    case "if_action_for_break":
                        mDialog.dismiss();
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择要执行的动作;\n\n" +
                                        "2.输入要for循环的次数;\n\n" +
                                        "3.选择中断的条件;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        ChoseActionSecondUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
                                            @Override
                                            public void result(ActionBean actionBean2) {
                                                detailBean.setDoActonBean(actionBean2);
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）",
                                                        "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String text) {
                                                                detailBean.setRepeat(MathUtils.parseInt(text));
                                                                // The break condition is asked straight from the
                                                                // count callback and goes into breakIfBean, not
                                                                // ifBean.
                                                                ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                                                    @Override
                                                                    public void result(IfBean ifBean) {
                                                                        detailBean.setBreakIfBean(ifBean);
                                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                                        mActionList.add(actionBean);
                                                                        EventBus.getDefault().post(new ResumeActivityBean(true));

                                                                    }
                                                                });

                                                            }
                                                        }, true);
                                            }
                                        });


                                    }
                                }, true);

                        break;


                    // Like do_action_list, but a repeat count is asked after the list returns.
                    case "if_action_for_plus":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.添加第1个动作;\n" +
                                        "2.添加第2个动作;\n" +
                                        "3.添加第n个动作……;\n" +
                                        "4.输入要for循环的次数;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(),
                                                        null, new EditDialogUtil.OnActionListListener() {
                                                            @Override
                                                            public void result(List<ActionBean> actionBeanList) {

                                                                detailBean.setActionBeanList(actionBeanList);

                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）",
                                                                                "", new EditDialogUtil.EditMethod() {
                                                                                    @Override
                                                                                    public void edit(String text) {
                                                                                        detailBean.setRepeat(MathUtils.parseInt(text));
                                                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                        mActionList.add(actionBean);
                                                                                        // Posts false, like the other list-building cases.
                                                                                        EventBus.getDefault().post(new ResumeActivityBean(false));
                                                                                    }
                                                                                }, true);

                                                                    }
                                                                });

                                                            }
                                                        });
                                            }
                                        });

                                    }
                                }, true);

                        break;

                    // Combines several conditions. The list is built in showLogicList, and then
                    // the if/else actions are chosen.
                    case "if_action_logic":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择第一个条件;\n\n" +
                                        "2.选择第二个条件;\n\n" +
                                        "3.选择第n个条件;\n\n" +
                                        "4.选择每个条件的逻辑符号;\n\n" +
                                        "5.选择同时满足后执行的动作;\n\n" +
                                        "6.选择任一不满足后执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Two posts in a row, so the logic dialog opens two
                                                // message-loop passes after the confirm callback.
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null
                                                                , new EditDialogUtil.OnLogicListener() {
                                                                    @Override
                                                                    public void result(List<IfBean> ifBeanList) {

                                                                        // An empty condition list warns, and
                                                                        // choseIfAndElseAction is not called.
                                                                        if (ifBeanList.size()==0){
                                                                            ToastUtil.warning("您还没选择条件");
                                                                        }else {
                                                                            detailBean.setLogicBeanList(ifBeanList);
                                                                            // The label includes the count. For example, three
                                                                            // conditions give "多条件判断:3个".
                                                                            choseIfAndElseAction(detailBean,actionBean,"多条件判断:"+ifBeanList.size()+"个");
                                                                        }

                                                                    }
                                                                });

                                                    }
                                                });
                                            }
                                        });

                                    }
                                }, true);

                        break;

                    // Several condition-and-action pairs: each condition comes with its own
                    // action, and only the fallback remains to be chosen.
                    case "if_action_same_time":
                        mDialog.dismiss();
                        if (mHandler==null){
                            mHandler=new Handler();
                        }
                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明",
                                "1.选择第一个条件+满足后执行的动作;\n\n" +
                                        "2.选择第二个条件+满足后执行的动作;\n\n" +
                                        "3.选择第n个条件+满足后执行的动作;\n\n" +
                                        "6.选择都不满足后执行的动作;"
                                , 0, new EditDialogUtil.setOnSureListener() {
                                    @Override
                                    public void sureClick(boolean closeUI) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Returns two lists, the conditions and their
                                                        // matching actions, and both are stored in the
                                                        // detail.
                                                        EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                                            @Override
                                                            public void result(List<IfBean> ifBeanList, List<ActionBean> actionBeanList) {

                                                                if (ifBeanList.size()==0){
                                                                    ToastUtil.warning("您还没选择条件");
                                                                }else {
                                                                    detailBean.setLogicBeanList(ifBeanList);
                                                                    detailBean.setActionBeanList(actionBeanList);
                                                                    // Hands off to choseElseAction instead of
                                                                    // choseIfAndElseAction, because each condition
                                                                    // already has its action and only the fallback is
                                                                    // still needed.
                                                                    choseElseAction(detailBean,actionBean,"同时判断多个条件:"+ifBeanList.size()+"个");
                                                                }

                                                            }
                                                        });

                                                    }
                                                });
                                            }
                                        });

                                    }
                                }, true);

                        break;
                }
    }

    /*
     * Keeps a static list of chosen actions and shows candidate actions in a list. Tapping a row
     * passes its ItemActionBean to clickAction. The If/Else helpers use ChoseActionSecondUtil to
     * prompt for the follow-up actions and store them in a DetailBean. That DetailBean is then stored
     * as Gson JSON in the ActionBean's detail, the ActionBean is appended to mActionList, and a
     * ResumeActivityBean(true) is posted on EventBus.
     */
    /*<文件作用>
    * 添加动作工具类
    * */
    /**
     * The input is scaled by 1000 when FloatUtil.getAutoMs is true and by 1 otherwise, so 3 gives
     * 3000 or 3.
     */
    private int getDelayTime(int delayTime) {
        int time = FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1;
        int trueDelayTime = delayTime * time;
        return trueDelayTime;
    }


    /*
    如果该动作添加到指定位置
    返回动作添加到指定位置
    */
    public static int getSortNum() {
        int sortNum;
        // A value of -1 means no insert position was chosen, so the new action goes after the last
        // one.
        if (DataUtil.mInsertNum == -1) {
            // 如果没有指定位置
            sortNum = mActionList.size();
        } else {
            // 如果指定了位置
            if (mActionList.size() > 0) {
                // This updates the beans in the shared list in place, so each call shifts them
                // again; call it once per added action.
                for (ActionBean bean : mActionList) {
                    int s = bean.getSortNum();
                    if (s > DataUtil.mInsertNum) {
                        s += 1;
                        bean.setSortNum(s);
                    }
                }
                // With an empty list the insert position is ignored and 0 is returned instead.
                sortNum = DataUtil.mInsertNum + 1;
            } else {
                sortNum = 0;
            }

        }
        return sortNum;
    }


    private void AddActionMethod(ActionBean actionBean) {
        // Appends at the end of the list; the order is kept only through each bean's sortNum.
        mActionList.add(actionBean);
    }


    private class ActionAdapter extends BaseAdapter {
        List<ItemActionBean> list;

        @Override
        public Object getItem(int position) {
            // getItem and getItemId are not used here; rows get their data straight from list in
            // getView.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public ActionAdapter(List<ItemActionBean> dataList) {
            this.list = dataList;
        }

        @Override
        public int getCount() {
            // A null list gives an empty view instead of a NullPointerException.
            return list == null ? 0 : list.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call; the recycled view argument is never used.
            View v = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView iconImg = v.findViewById(R.id.id_icon);
            ImageView img = v.findViewById(R.id.id_img);
            TextView nameTx = v.findViewById(R.id.id_name);
            TextView detailTx = v.findViewById(R.id.id_detail);
            ItemActionBean dataBean = list.get(position);

            //设置图标
            Drawable drawable = dataBean.getAppIcon();
            // App entries supply a Drawable; other actions have no icon, so Glide loads their
            // action image into the second ImageView.
            if (drawable == null) {
                iconImg.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext())
                        .load(dataBean.getActionImg())
                        .into(img);
            } else {
                iconImg.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                //设置图标
                iconImg.setImageDrawable(drawable);
            }

            //显示名称和详情
            if (TextUtils.isEmpty(mSearchName)) {
                nameTx.setText(dataBean.getActionName());
            } else {
                // Every match of the search text is wrapped in a red font tag, which Html.fromHtml
                // turns into colour. The name must not be null, and HTML characters in the name
                // are parsed too.
                String name = dataBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                nameTx.setText(Html.fromHtml(name));
            }

            //详情
            if (TextUtils.isEmpty(dataBean.getActionDetail())) {
                // If the detail is empty, its row is hidden so no blank line is left.
                detailTx.setVisibility(View.GONE);
            } else {
                detailTx.setVisibility(View.VISIBLE);
                detailTx.setText(dataBean.getActionDetail());
            }


            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each row's listener holds its own dataBean, so a tap always refers to the
                    // item that row was built for.
                    clickAction(dataBean);
                }
            });
            return v;
        }

        public void setData(List<ItemActionBean> dataList, String searchName) {
            this.list = dataList;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }


    private void choseIfAndElseAction(DetailBean detailBeans, ActionBean actionBean, String nextTitle) {
        //选择If成功后继续选择Else动作
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件满足后要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                detailBeans.setIFActionBean(bean);

                // The Handler is made lazily on the thread of the first callback and then reused.
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting starts the Else prompt only after the If callback has returned.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //选择Else动作
                        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件不满足后要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                detailBeans.setElseActionBean(bean);
                                // The JSON is written only after both branches are set, so the
                                // stored detail holds the If and Else actions.
                                actionBean.setDetail(new Gson().toJson(detailBeans));
                                // 把条件添加入队列
                                AddActionMethod(actionBean);
                                //返回功能界面
                                EventBus.getDefault().post(new ResumeActivityBean(true));
                            }
                        });
                    }
                });

            }
        });

    }

    /**
     * This handles the Else branch alone: it asks for a single action and saves, adds and posts in
     * the same way as the If/Else path.
     */
    private void choseElseAction(DetailBean detailBeans, ActionBean actionBean, String nextTitle) {
        //选择Else动作
        ChoseActionSecondUtil.getInstance().choseSecondActon("(第一层)选择条件不满足后要执行的动作", new ChoseActionSecondUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                detailBeans.setElseActionBean(bean);
                actionBean.setDetail(new Gson().toJson(detailBeans));
                // 把条件添加入队列
                AddActionMethod(actionBean);
                //返回功能界面
                EventBus.getDefault().post(new ResumeActivityBean(true));
            }
        });
    }
}
