/*
 * Shows a bottom-sheet dialog where the user picks an automation action, grouped into categories
 * chosen by radio buttons. choseSecondActon builds the dialog and wires each radio through
 * setRadioMethod. It then shows the list for the remembered group. A checked radio calls
 * showListView, which resets mItemActionBeanList, toggles the search bar and fills the list
 * through a per-group builder such as viewActonList, otherActonList or toolActionList. The chosen
 * group lives in the singleton's mTypeGroupChose, so the next opening starts on the group picked
 * last.
 */
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;

import java.util.ArrayList;
import java.util.List;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.ApplicationInfoUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import android.graphics.Rect;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LoopUtils;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.Glide;

/**
 * 选择动作
 */

public class ChoseActionThreeUtil {

    /**
     * Only one dialog is held at a time; choseSecondActon dismisses a showing one before replacing
     * this reference, and the cancel button closes whatever it points to.
     * The chooser dialog that clickAction closes. It must be non-null before any branch runs,
     * because nearly every branch calls dismiss on it. Most branches dismiss it at once, but
     * key_app and key_location_offset dismiss it only after the follow-up choice. The default case
     * never dismisses it.
     */
    //弹框
    private Dialog mDialog;
    /**
     * Group whose actions are listed; it starts at CLICK and is overwritten by every showListView
     * call, so it carries the user's last category into the next opening of the dialog.
     * Group currently on screen, starting at CLICK; the app-loading Handler reads it so that a
     * late result is dropped once another group has been chosen.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;

    /**
     * Callback for the chosen action; each choseSecondActon call replaces it, so only the latest
     * caller's listener is held.
     * Set to null after its first result, so each assignment gets at most one delivery.
     */
    private OnChoseActionListener mOnChoseActionListener;

    /**
     * Receives the ActionBean the user selected.
     * Callback passed to choseSecondActon to receive a nested action. The for, for-random,
     * for-break, while and wait branches store the ActionBean it delivers as the DetailBean's
     * DoActonBean before asking for their remaining settings.
     */
    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }


    /**
     * Created eagerly when the class loads; with the private constructor this is the only
     * instance, which is why field state such as mTypeGroupChose survives between dialogs.
     */
    private static final ChoseActionThreeUtil ourInstance = new ChoseActionThreeUtil();

    public static ChoseActionThreeUtil getInstance() {
        return ourInstance;
    }

    /**
     * Entries for the group on screen; showListView swaps in a fresh list before each fill, so the
     * builders only append and never see another group's items.
     * Shared backing list that every builder appends to; only the app path clears it, so it must
     * be created or emptied before another group's builder runs, or entries from different groups
     * pile up.
     */
    private List<ItemActionBean> mItemActionBeanList;

    public static String mNowActionType = "";
    private List<String> mStringList;
    private Intent mIntent;
    /**
     * Points gathered from long presses on the action view. The listeners reach this list through
     * the field, not through a captured reference. So a listener left from an earlier session
     * writes into whichever list the latest clickAction call installed.
     */
    private List<PointBean> mPointBeanList;
    /**
     * Installed apps; starts as an empty list so it is non-null until the worker thread replaces
     * it with the loaded result.
     */
    private List<AppBean> mAppList;
    /**
     * Created anew on each appActionList call, on the calling thread, and used by the worker
     * thread to hand the loaded apps back to that thread.
     * Created lazily by the first clickAction call. Handler's no-argument constructor binds it to
     * the Looper of the calling thread, so every runnable posted to it runs on that thread in a
     * later message-loop turn, after the current callback has finished.
     */
    private Handler mHandler;
    /**
     * The last point read from the floating action view. Each branch that captures a point stores
     * it here and also copies it into the DetailBean, so the serialised detail carries its own
     * copy.
     */
    private PointBean mPointBean;
    /**
     * Finder mode passed to NoteInfoViewSDK.chose. A view branch sets it before showing its
     * instructions, but it is read inside the sureClick callback. If clickAction runs again before
     * that click, the first flow searches with the newer value.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    /**
     * Adapter last built by showListView; the search watcher updates only this instance and does
     * nothing while it is still null.
     */
    private ActionAdapter mActionAdapter;
    /**
     * Action kind stamped onto chosen ViewBeans through setNowActioType. Like mFindViewTypeNow, it
     * is read when the selection callback fires, not when the branch set it.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * Text last typed in the search box, null until the first change.
     */
    //搜索关键词
    private String mSearchName;
    private LinearLayout searchLayout;

    private ChoseActionThreeUtil() {
    }

    /**
     * Opens the picker titled with returnTypeStr. The order matters: the dialog must exist before
     * its views are looked up, and listeners are wired before the default radio is checked so that
     * checking it takes the same path as a user tap. showListView runs first so the list is filled
     * even if checking the radio fires no change.
     */
    public void choseSecondActon(String returnTypeStr, OnChoseActionListener onChoseActionListener) {
        mOnChoseActionListener = onChoseActionListener;

        // Closing a still-visible dialog keeps two pickers from stacking when this is called again
        // while one is open.
        if ((mDialog != null) && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dv_chose_action, true);
        // The auto-back box, close icon and search icon in the shared layout are hidden, so this
        // picker shows none of them.
        CheckBox autoBack = mDialog.findViewById(R.id.id_auto_back);
        autoBack.setVisibility(View.GONE);
        ImageView main_cancel = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView id_search = (ImageView) mDialog.findViewById(R.id.id_search);
        main_cancel.setVisibility(View.GONE);
        id_search.setVisibility(View.GONE);

        TextView id_title = mDialog.findViewById(R.id.id_title);
        id_title.setText(returnTypeStr);

        final TextView tv_empty = (TextView) mDialog.findViewById(R.id.id_empty);
        final ListView mLsvContent = (ListView) mDialog.findViewById(R.id.id_listview);
        final LinearLayout searchLayout = (LinearLayout) mDialog.findViewById(R.id.id_search_layout);
        final EditText id_search_edit = (EditText) mDialog.findViewById(R.id.id_search_edit);
        final RadioButton radio_click = (RadioButton) mDialog.findViewById(R.id.radio_click);
        final RadioButton radio_swipe = (RadioButton) mDialog.findViewById(R.id.radio_swipe);
        final RadioButton radio_text = (RadioButton) mDialog.findViewById(R.id.radio_text);
        final RadioButton radio_action = (RadioButton) mDialog.findViewById(R.id.radio_action);
        final RadioButton radio_if = (RadioButton) mDialog.findViewById(R.id.radio_if);
        final View radio_if_line = mDialog.findViewById(R.id.radio_if_line);
        final RadioButton radio_auto = (RadioButton) mDialog.findViewById(R.id.radio_auto);
        final RadioButton radio_system = (RadioButton) mDialog.findViewById(R.id.radio_system);
        final RadioButton radio_app = (RadioButton) mDialog.findViewById(R.id.radio_app);
        final RadioButton radio_tool = (RadioButton) mDialog.findViewById(R.id.radio_tool);
        final RadioButton radio_other = (RadioButton) mDialog.findViewById(R.id.radio_other);
        final RadioButton radio_view = (RadioButton) mDialog.findViewById(R.id.radio_view);
        // The IF radio and its divider are hidden, so users cannot pick that group from here even
        // though its radio is still wired below.
        radio_if.setVisibility(View.GONE);
        radio_if_line.setVisibility(View.GONE);
        // Every radio gets the same views and its own group; a tap on any of them rebuilds the one
        // ListView in place.
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_click, Constants.TypeGroup.CLICK);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_swipe, Constants.TypeGroup.SWIPE);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_text, Constants.TypeGroup.TEXT);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_action, Constants.TypeGroup.Action);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_if, Constants.TypeGroup.IF);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_auto, Constants.TypeGroup.AUTO);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_system, Constants.TypeGroup.SYSTEM);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_app, Constants.TypeGroup.APP);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_tool, Constants.TypeGroup.TOOL);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_other, Constants.TypeGroup.OTHER);
        setRadioMethod(mLsvContent, tv_empty, searchLayout, id_search_edit, radio_view, Constants.TypeGroup.VIEW);

        // Fills the list for the remembered group before the matching radio is checked; if
        // checking it changes the radio's state, the listener runs showListView again for the same
        // group.
        showListView(mLsvContent, tv_empty, searchLayout, id_search_edit, mTypeGroupChose);
        //设置默认选中状态
        switch (mTypeGroupChose) {
            case CLICK:
                radio_click.setChecked(true);
                break;
            case SWIPE:
                radio_swipe.setChecked(true);
                break;
            case TEXT:
                radio_text.setChecked(true);
                break;
            case Action:
                radio_action.setChecked(true);
                break;
            case IF:
                radio_if.setChecked(true);
                break;
            case AUTO:
                radio_auto.setChecked(true);
                break;
            case SYSTEM:
                radio_system.setChecked(true);
                break;
            case APP:
                radio_app.setChecked(true);
                break;
            case TOOL:
                radio_tool.setChecked(true);
                break;
            case OTHER:
                radio_other.setChecked(true);
                break;
            case VIEW:
                radio_view.setChecked(true);
                break;
        }


        // The save slot is relabelled 取消 (cancel) and only dismisses the dialog, so this button
        // never calls the listener.
        final TextView tv_save = (TextView) mDialog.findViewById(R.id.id_save);


        tv_save.setText("取消");
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Binds one radio to one group; the parameter radio_click is whichever radio is passed, not
     * only the click one.
     */
    private void setRadioMethod(final ListView mLsvContent, final TextView tv_empty, final LinearLayout searchLayout, final EditText id_search_edit, RadioButton radio_click, final Constants.TypeGroup typeGroup) {
        radio_click.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the radio that becomes checked acts; an uncheck event is ignored, so the
                // list is rebuilt once per switch.
                if (isChecked) {
                    switch (typeGroup) {
                        case VIEW:
                            // For VIEW, ActionAsSDK is initialised when CheckUtil.checkOp returns
                            // true; otherwise the user is sent to the floating-window permission
                            // settings. The list is shown in both cases, so the VIEW entries
                            // appear even before that permission is granted.
                            if (CheckUtil.checkOp(MyApp.getContext())) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            showListView(mLsvContent, tv_empty, searchLayout, id_search_edit, typeGroup);
                            break;
                        default:
                            showListView(mLsvContent, tv_empty, searchLayout, id_search_edit, typeGroup);
                            break;
                    }
                }
            }
        });
    }

    //显示对应的动作
    private void showListView(final ListView mLsvContent, final TextView tv_empty, final LinearLayout searchLayout, EditText id_search_edit, Constants.TypeGroup typeGroup) {
        // Recording the group here means the next choseSecondActon starts on it.
        mTypeGroupChose = typeGroup;
        // A new list each time drops the previous group's entries.
        mItemActionBeanList = new ArrayList<>();
        // Only the APP and AUTO lists are searchable; switching to them shows the search bar and
        // clears old text, so a previous query is not carried into the new list.
        if (typeGroup == Constants.TypeGroup.APP || typeGroup == Constants.TypeGroup.AUTO) {
            searchLayout.setVisibility(View.VISIBLE);
            id_search_edit.setText("");
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        // Each case appends to mItemActionBeanList; the CLICK, SWIPE, TEXT, Action, IF and SYSTEM
        // builders take no views and only fill the list.
        switch (typeGroup) {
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
                // Sets the empty-view text to ask the user to add an automation first; setFind
                // hooks the search box before the list is built.
                tv_empty.setText("请先添加一个自动化！");
                setFind(id_search_edit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                // The empty view reads as a loading message, and appActionList gets the list and
                // empty views directly, unlike the other builders.
                tv_empty.setText("应用加载中,请稍候……");
                setFind(id_search_edit);
                appActionList(mLsvContent, tv_empty);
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
        }

        // After the builder has appended its entries, the two-argument overload is handed the list
        // and empty views to display the result.
        showListView(mLsvContent, tv_empty);
    }

    private void viewActonList() {
        // VIEW_FIND_CHANGE is offered only when the app version string starts with WT. A version
        // beginning with WT therefore gets 25 entries; any other version gets 24.
        if (PhoneUtil.getAPPVersion().startsWith("WT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHANGE));
        }
        // Entries are appended in this order, each built by getItemByEume from its group and
        // action.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_ALL));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_OFFSET));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_NUM));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_A_C));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_W_ACTIVITY));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CLICK_ALL_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_LONG_CLICK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_INPUT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_CHECKED));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_UNCHECKED));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_LISTVIEW));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_WAIT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ID_WAIT_HAND));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_TEXT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_TEXT_WAIT));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_DES));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_CHECK));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_PACKNAME));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.VIEW, Constants.ActionEnum.VIEW_FIND_ACTIVITY));
    }

    private void otherActonList() {
        // A fixed ten-entry OTHER list, with the same group tag on every item.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_stop));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_pause));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_reusm));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_voice));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_speak));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_shake));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_empty_action));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.OTHER, Constants.ActionEnum.Other_phone_alarm));
    }

    private void toolActionList() {
        // Seventeen fixed TOOL entries; each passes TOOL with its action, so the item carries its
        // group.
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_wx_sao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_sao));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_shou));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zfb_fu));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_zxing));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_qq));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_email));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_web));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_url_scheme));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_shortcut));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_msg));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_play));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pause));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_pre));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_next));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TOOL, Constants.ActionEnum.Tool_media_volume_down));
    }


    /*
     * Fills one shared list of ItemActionBean entries for the chosen action group and hands it to an
     * ActionAdapter on a ListView. Each group builder appends entries in a fixed order, mostly through
     * getItemByEume. The app group is filled asynchronously: a worker thread loads installed apps and
     * posts a message to a Handler, which rebuilds the list only if APP is still the chosen group. A
     * TextWatcher on the search box filters the same list by substring and pushes the result into the
     * adapter that showListView last created. The list, adapter, app cache and search text are fields
     * shared by these paths.
     */
    // Builds the action lists for each group, filters them by search text,
    // and loads installed apps in the background.
    /**
     * Swaps between the empty view and the list depending on whether the shared list has entries,
     * then always attaches a fresh adapter built from that list.
     */
    private void showListView(ListView lvShow, TextView emptyView) {
        // An empty list shows only the empty view and hides the ListView, and the reverse when
        // there are entries.
        if (mItemActionBeanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            lvShow.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            lvShow.setVisibility(View.VISIBLE);
        }
        // A new adapter is made on every call, so the search watcher afterwards works on this
        // latest instance.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        lvShow.setAdapter(mActionAdapter);
    }

    /**
     * Attaches a listener that filters on every keystroke; only onTextChanged does work, the other
     * two callbacks are left empty.
     */
    private void setFind(EditText find) {
        find.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int
                    count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {

                // Stored so the current query stays available outside the callback.
                mSearchName = charSequence.toString();

                // Clearing the box restores the full shared list and passes null as the highlight
                // text.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mActionAdapter != null)
                        mActionAdapter.setData(mItemActionBeanList, null);
                } else {
                    // Filtering builds a new list and leaves the shared list untouched, so
                    // deleting the query can always restore every entry.
                    List<ItemActionBean> searchList = new ArrayList<>();
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean itemActionBean : mItemActionBeanList) {
                            // Case-sensitive substring test on the action name: with names "Open
                            // A" and "Close A", typing "Open" keeps only the first and "A" keeps
                            // both.
                            if (itemActionBean.getActionName().contains(mSearchName))
                                searchList.add(itemActionBean);
                        }
                        // When the shared list is null or empty the adapter is not updated at all,
                        // so the previous content stays on screen.
                        if (mActionAdapter != null)
                            mActionAdapter.setData(searchList, mSearchName);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Loads installed apps off the UI thread and turns them into APP-group entries once they
     * arrive. The Handler is made with the no-argument constructor, so it binds to the calling
     * thread's Looper and this method must be called from a thread that has one, usually the UI
     * thread.
     */
    private void appActionList(final ListView lvShow, final TextView emptyView) {
        // Reset before the thread starts so a stale list from an earlier call is not read in the
        // meantime.
        mAppList = new ArrayList<>();
        // Runs on the thread that called appActionList and is the only place that touches the
        // views for the app group.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 5253) {
                    // If the user switched groups while apps were loading, the result is ignored
                    // and the other group's list is left alone.
                    if (mTypeGroupChose == Constants.TypeGroup.APP) {
                        // Cleared first so repeated loads never duplicate app entries; with no
                        // apps the list ends empty, but the view is not refreshed here.
                        mItemActionBeanList.clear();
                        if (mAppList.size() > 0) {
                            for (AppBean appBean : mAppList) {
                                // App entries carry the app's own icon drawable with resource id
                                // 0, the app name as the title, the package name in the detail
                                // slot and a false final flag, unlike the enum-built entries,
                                // which have no drawable and an image resource.
                                ItemActionBean itemActionBean = new ItemActionBean
                                        (Constants.TypeGroup.APP, "key_app", appBean
                                                .getAppIcon(), 0, appBean.getAppName(),
                                                appBean.getPackageName(), false);
                                mItemActionBeanList.add(itemActionBean);
                                // Called inside the loop, so the visibility and adapter are
                                // rebuilt after each app is added; the state left after the last
                                // app shows the full list.
                                showListView(lvShow, emptyView);
                            }
                        }
                    }
                }
            }
        };

        // Worker thread that does only the app lookup and then signals the Handler; it does not
        // touch any views.
        new Thread() {
            @Override
            public void run() {
                // Replaces the field with the loaded list; the Handler reads it only after the
                // message below, so the read comes after this assignment.
                mAppList = ApplicationInfoUtil.getAllApp(MyApp.getContext());
                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                // The message code must match the value the Handler checks, or the loaded apps are
                // never shown.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();

    }

    /**
     * Appends the fixed SYSTEM-group actions in display order; the order of these calls is the
     * order users see.
     */
    private void systemActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_wifi_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_wifi_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_blue_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_blue_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_led_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_led_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_notic_open));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_notic_close));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_set_volume));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_set_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_queit));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_stander));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_screen_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_setting));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_tif));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_wifi));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_app));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_as));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_fly));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_dev));
    }

    /**
     * Turns every saved AutoBean from the database into an AUTO-group entry, so this group mirrors
     * whatever automations are stored.
     */
    private void autoActonList() {
        // Reads all rows through the singleton on the calling thread; an empty result adds
        // nothing.
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                // Each entry uses the fixed "key_auto" type, a play_auto_blue image, the
                // automation name as title, its ID in the detail slot and true as the final flag.
                ItemActionBean itemActionBean = new ItemActionBean
                        (Constants.TypeGroup.AUTO, "key_auto", null,
                                R.drawable.play_auto_blue, autoBean.getAutoName(),
                                autoBean.getAutoID(), true);
                mItemActionBeanList.add(itemActionBean);
            }
        }
    }

    /**
     * Appends the IF-group actions; some entries appear only for certain values returned by
     * PhoneUtil.getAPPVersion, with the rest always present in fixed order.
     */
    private void ifActionList() {
        // Added first, and only when the version string starts with "YT".
        if (PhoneUtil.getAPPVersion().startsWith("YT"))
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                    .If_screen_time));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_text_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_for_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_for_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_for_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_while));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_plus_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_logic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_random_action));
        // Appended last, and only when the version string starts with "FT".
        if (PhoneUtil.getAPPVersion().startsWith("FT"))
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                    .If_same_time));
    }

    /**
     * Appends the Action-group entries in fixed display order.
     */
    private void actionActionList() {
        // Extra leading entry, present only when the version string starts with "YT".
        if (PhoneUtil.getAPPVersion().startsWith("YT"))
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                    .ActionEnum.If_screen_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_back));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_home));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_recent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_shortcut_sys));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_lock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_power));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_notic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_list));
    }

    /**
     * Appends the TEXT-group actions in display order.
     */
    private void textActionList() {
        // Three extra entries go at the head of the list, only when the version string starts with
        // "YT".
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                    .Text_dy_room));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                    .Text_copy_now));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                    .Text_clickrandom));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_one_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_last));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_press_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_pro));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_xy_by_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_xy_by_http));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_position));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_past));
    }

    /**
     * Appends the SWIPE-group actions in display order.
     */
    private void swipeActionList() {
        // Extra leading entry, present only when the version string starts with "VJ".
        if (PhoneUtil.getAPPVersion().startsWith("VJ")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                    .Swipe_ding));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_left));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_right));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_down));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_to));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_drap));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_pathlist));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_bigger));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_smaller));
    }

    /**
     * Appends the click actions in fixed display order; each entry gets the group passed in its
     * getItemByEume call.
     */
    private void clickActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_offset_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Click_new_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Click_new_percent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_double));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .click_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_rect_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press_n_times_ms));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_points));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press_points));
    }


    /**
     * Builds an entry purely from the enum: the enum's type key, no drawable, its image resource,
     * name, detail text and VIP flag, all under the given group. Every builder except the app and
     * auto ones goes through here, so a change to an enum's fields changes its list entry
     * everywhere.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup group, Constants.ActionEnum eume) {
        return new ItemActionBean(group, eume.getType(), null, eume.getImg(), eume.getName(), eume
                .getDetail(), eume.isVip());
    }

    /*
     * Turns one entry picked from an action chooser into a saved automation step. clickAction fills an
     * ActionBean and a DetailBean, then a switch on the action type decides which prompts the user
     * goes through. Each prompt's callback writes its answer into the DetailBean and then either opens
     * the next prompt or serialises the DetailBean to JSON with Gson and passes the ActionBean to
     * addActionMethod. Condition-style types end in choseIfAndElseAction or choseElseAction instead.
     * The chooser in mDialog is dismissed along the way, mHandler queues follow-up dialogs, and fields
     * carry the point list, finder type and action kind to callbacks that run later.
     */
    /**
    * Holds the state that one chooser session shares with the callbacks it starts. Most of these
    * callbacks are anonymous listeners that fire after clickAction has returned. Whatever the fields
    * hold at that moment, not when a branch first ran, is what a flow uses when its dialogs answer.
    */
    /**
     * Builds the step for the chosen item. The ActionBean's common fields are filled first, then
     * the switch on the item's action type either saves at once or opens a chain of dialogs whose
     * final callback saves. Nothing is returned: the step leaves this method only through
     * addActionMethod or the condition pickers, and each branch decides on its own when the
     * chooser closes.
     */
    private void clickAction(ItemActionBean itemActionBean) {
        // Final so that the anonymous listeners can capture it. Each call makes a fresh bean, so
        // callbacks from an earlier, abandoned flow keep writing into their own bean and cannot
        // change this one.
        final ActionBean actionBean = new ActionBean();
        // The ID and creation time come from TimeUtils, and the automation ID from
        // DataUtil.getAutoID. Name and type are copied from the picked item, and the step starts
        // enabled. key_app may later overwrite the type.
        actionBean.setActionID(TimeUtils.createActionID());
        actionBean.setActionName(itemActionBean.getActionName());
        actionBean.setActionType(itemActionBean.getActionType());
        actionBean.setCreateTime(TimeUtils.getCurrentTime());
        actionBean.setAutoID(DataUtil.getAutoID());
        actionBean.setEnable(true);
        // The delay is set here from getDelayTime(1) for every type, before the switch. None of
        // the prompts below ask for a step delay. key_random_delay_time asks for a range, but that
        // range goes into the detail.
        actionBean.setDelay(getDelayTime(1));
        // Collects every answer for this step. Its type mirrors the item's type. It becomes the
        // step's detail only when a branch serialises it with Gson, so the direct-add types save
        // no detail JSON at all.
        final DetailBean detailBean = new DetailBean();
        // Replaced on every call, so points gathered in a previous session stay in the old list
        // and do not appear in this one.
        mPointBeanList = new ArrayList<>();
        mStringList = new ArrayList<>();
        detailBean.setType(itemActionBean.getActionType());
        // The first call creates the Handler here, before the switch. Every branch below can
        // therefore post to it, including key_location_offset, which posts without a null check of
        // its own.
        if (mHandler == null) {
            mHandler = new Handler();
        }

        // Keys are string constants, and a Java string switch compares them with equals. An
        // unknown key reaches default and does nothing: the beans are discarded and the chooser
        // stays open.
        switch (itemActionBean.getActionType()) {
            //直接添加
            case "key_home":
            case "key_back":
            case "key_recent":
            case "key_screen_on":
            case "key_long_power":
            case "key_empty_action":
            case "judge_break":

            case "key_swip_left":
            case "key_swip_right":
            case "key_swip_up":
            case "key_swip_down":
            case "key_swipe_bigger":
            case "key_swipe_smaller":

            case "view_find_id_change":

            case "key_stop_now_auto":
            case "key_pause_now_auto":
            case "key_resume_now_auto":

            case "setting_fly_close":
            case "setting_fly_open":

            case "setting_gps_close":
            case "setting_gps_open":

            case "setting_wifi_on":
            case "setting_wifi_off":

            case "setting_blue_on":
            case "setting_blue_off":

            case "setting_vibrate":
            case "setting_queit":
            case "setting_standard":
            case "setting_save":
            case "setting_system":

            case "tool_volume_up":
            case "tool_volume_down":

            case "tool_zxing":
            case "tool_zfb_sao":
            case "tool_wx_sao":

            case "tool_shortcut":
            case "sys_shortcut":

            case "tool_media_play":
            case "tool_media_pause":
            case "tool_media_pre":
            case "tool_media_next":

            case "sys_lock":
            case "setting_nfc_open":
            case "setting_nfc_close":
            case "setting_gprs_open":
            case "setting_gprs_close":
            case "setting_app":
            case "setting_app_as":
            case "setting_app_fly":
            case "setting_app_devlop":
            case "setting_led_on":
            case "setting_led_off":
            case "setting_notic_open":
            case "setting_notic_close":
            case "setting_set_wifi":
            case "setting_set_screen_off":

            case "tool_zfb_fu":
            case "tool_zfb_shou":

            case "key_phone_ring":
            case "key_phone_light_shake":
            case "key_phone_alarm":

            case "key_res_show_notic":
                // Types that need no input. The step is saved without any detail JSON, and only
                // then is the chooser closed. The DetailBean built above is left unused on this
                // path.
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // The coordinate editor opens with empty starting strings. The x and y it returns are
            // stored as ClickX and ClickY, and the step is saved in the same callback, so there is
            // no second confirmation.
            case "new_click_xy":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            // Same flow as new_click_xy but with the percent layout. The percentages go into the
            // same ClickX and ClickY fields, so only the action type tells an absolute click from
            // a percentage click.
            case "new_clic_percent":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int xPercent, int yPercent) {
                        detailBean.setClickX(xPercent);
                        detailBean.setClickY(yPercent);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            // Asks for a min/max pair and stores it as MinNum and MaxNum. This callback makes no
            // check that min is not greater than max, so the values are saved as they arrive.
            case "key_random_delay_time":
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        detailBean.setMinNum(min);
                        detailBean.setMaxNum(max);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            case "past_text":
                // Reads the floating view's current position and casts each coordinate to int,
                // which truncates: 312.8 becomes 312. The point is read before the chooser closes
                // and is saved immediately, with no prompt.
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                break;
            case "copy_now":
                mDialog.dismiss();
                // A single text prompt with empty starting text. The callback stores the string as
                // Text and saves.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要复制到剪切板的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            // Both types share one flow. The action-view point is captured first. The HTTP dialog
            // then opens with httpType and httpUrl from the still-empty DetailBean, and the
            // returned method and URL overwrite them before saving.
            case "key_input_by_rp":
            case "key_input_by_http":
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), detailBean.getHttpType(), detailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                    @Override
                    public void result(String method, String url) {
                        detailBean.setHttpType(method);
                        detailBean.setHttpUrl(url);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "key_input_by_rect":
                mDialog.dismiss();
                // Two-stage flow. A screen rectangle is picked first, and the text prompt opens
                // only inside that callback. So the rect is already in the detail when the text
                // arrives and the step is saved.
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isFinish, Rect rect) {
                        // The rect is stored whatever isFinish reports; the flag is not read.
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String str) {
                                detailBean.setText(str);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }, true);
                    }
                });
                break;

            case "key_location_time":
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                // The point is captured first, then a repeat count is requested. The prompt tells
                // the user that -1 means endless looping. The parsed number goes into Repeat
                // unchanged.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setRepeat(MathUtils.parseInt(str));
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "key_rect_click":
                // Captures both the current action-view point and a rectangle, followed by a
                // repeat count. The point, the rect and the count all end up in one detail.
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isFinish, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String str) {
                                detailBean.setRepeat(MathUtils.parseInt(str));
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }, true);
                    }
                });
                break;
            case "key_long_click_user":
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                // Captures the press point, then asks for the hold time in seconds.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        int time = MathUtils.parseInt(str);
                        // Only the upper bound is tested. 59 is saved, 60 shows a warning and
                        // saves nothing, and zero or negative values pass straight into Druation.
                        // The chooser is already closed when a value is rejected.
                        if (time > 59) {
                            ToastUtil.warning("最多59秒！");
                        } else {
                            detailBean.setDruation(time);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                }, true);
                break;
            case "key_long_click_user_ms":
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                // Millisecond version of key_long_click_user. The point is captured the same way,
                // and the limit of 59000 ms is the same 59 seconds in the finer unit.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59000毫秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        int time = MathUtils.parseInt(str);
                        // 59000 is accepted and 59001 warns without saving. As in the seconds
                        // variant, there is no lower bound.
                        if (time > 59000) {
                            ToastUtil.warning("最多59000毫秒！");
                        } else {
                            detailBean.setDruation(time);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                }, true);
                break;
            case "key_long_click_text":
                mDialog.dismiss();
                // No point or rect is captured; only the text to long-press is stored.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "key_long_click_text_rect":
                mDialog.dismiss();
                // Same as key_long_click_text, except that a rectangle is picked first and stored
                // with the text.
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isFinish, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String str) {
                                detailBean.setText(str);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }, true);
                    }
                });
                break;
            case "key_input":
                // Captures the point of the field to type into before the chooser closes, then
                // asks for the text.
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "key_input_by_position":
                mDialog.dismiss();
                // Asks for the text first, then, inside that callback, for the index of the input
                // box. The prompt says counting starts at 1, so 2 means the second box. The number
                // is stored in SortNum.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        // The inner callback's str parameter shadows the outer one. By the time it
                        // runs, the outer text is already stored in the detail.
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "编辑框序号", "请输入编辑框序号，从1开始", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String str) {
                                detailBean.setSortNum(MathUtils.parseInt(str));
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }, true);
                    }
                }, true);
                break;

            // Both types share one text prompt and store an identical detail; only the action type
            // differs.
            case "key_click_text":
            case "key_click_t_last":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "key_ipro":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // editCover is passed empty text, true and 1. The callback stores the returned
                // text, the repeat count, and the boolean as CoverInput.
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String text, boolean isCover, int repeatTime) {
                        detailBean.setText(text);
                        detailBean.setRepeat(repeatTime);
                        detailBean.setCoverInput(isCover);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            // Same prompt and detail layout as key_click_text; only the type differs.
            case "key_click_text_all":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "key_click_text_rect":
                mDialog.dismiss();
                // The rectangle is picked first, then the text to click inside it.
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isFinish, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String str) {
                                detailBean.setText(str);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        }, true);
                    }
                });
                break;
            // Text first. The second prompt, which asks for the match to click, is posted instead
            // of being opened inside the first callback.
            case "key_click_text_num":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        // Handler.post queues the next dialog for a later loop turn. It therefore
                        // opens after the first edit callback has returned, not from inside it.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String str) {
                                        // The match position is stored in Repeat, whereas
                                        // key_input_by_position uses SortNum for its index.
                                        detailBean.setRepeat(MathUtils.parseInt(str));
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;
            case "key_clickrandom":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // An instructions dialog with no image (0) comes first. After confirmation, a
                // rectangle is picked and then, one loop turn later, the text.
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.输入文字;\n\n",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean isFinish, Rect rect) {
                                        detailBean.setRect(rect);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String str) {
                                                        detailBean.setText(str);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                }, true);
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;

            // Two-point swipe. After the instructions, a long-press listener on the action view
            // collects the start and end points.
            case "key_swip_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到终点B，然后长按",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // MyApp has a single listener slot. Installing this listener
                                // replaces any listener that a previous point flow left there, and
                                // it stays active until a save with exactly two points clears it.
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        // A point is added only while fewer than two are held:
                                        // sizes 0 and 1 add. A third long press warns and leaves
                                        // the list at two, but the confirmation list opens again
                                        // in either case.
                                        if (mPointBeanList.size() <= 1) {
                                            mPointBeanList.add(new PointBean(x, y));
                                        } else {
                                            ToastUtil.warning("已经包含两个点，请返回保存");
                                        }
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                            @Override
                                            public void result(List<PointBean> aimPointBeanList) {
                                                // Exactly two points are required. With one point,
                                                // the user is warned and the listener stays
                                                // installed, so another long press can add the
                                                // second. With two, capture stops and the step is
                                                // saved.
                                                if (aimPointBeanList.size() == 2) {
                                                    MyApp.mOnActionViewLongClickListener = null;
                                                    detailBean.setPointBeanList(aimPointBeanList);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                } else {
                                                    ToastUtil.warning("请选择两个点后再保存！");
                                                }
                                            }
                                        }, true);
                                    }
                                };
                            }
                        }, true);
                break;

            // Multi-point path. Works like key_swip_to, but every long press adds a point and
            // there is no upper limit.
            case "key_path_list":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到点B，然后长按;\n\n4.拖动该图标到点C，然后长按;\n\n5.……（重复）",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        mPointBeanList.add(new PointBean(x, y));
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                            @Override
                                            public void result(List<PointBean> aimPointBeanList) {
                                                // Two or more points are enough to save. The list
                                                // keeps growing across long presses until a
                                                // confirmation passes: pressing A, B and C and then
                                                // confirming saves a three-point path.
                                                if (aimPointBeanList.size() >= 2) {
                                                    MyApp.mOnActionViewLongClickListener = null;
                                                    detailBean.setPointBeanList(aimPointBeanList);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                } else {
                                                    ToastUtil.warning("请至少选择2个点后再保存！");
                                                }
                                            }
                                        }, true);
                                    }
                                };
                            }
                        }, true);
                break;

            // Points for simultaneous taps, gathered by long press, followed by a repeat count.
            case "key_click_points":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        mPointBeanList.add(new PointBean(x, y));
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                            @Override
                                            public void result(List<PointBean> pointBeanList) {
                                                if (pointBeanList.size() >= 2) {
                                                    // Capture is switched off before the count prompt
                                                    // opens. If that prompt never calls back, the points
                                                    // are not saved, and further long presses no longer
                                                    // add to this list.
                                                    MyApp.mOnActionViewLongClickListener = null;
                                                    detailBean.setPointBeanList(pointBeanList);
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String str) {
                                                            detailBean.setRepeat(MathUtils.parseInt(str));
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            addActionMethod(actionBean);
                                                        }
                                                    }, true);
                                                } else {
                                                    ToastUtil.warning("请至少选择2个点后再保存！");
                                                }
                                            }
                                        }, true);
                                    }
                                };
                            }
                        }, true);
                break;

            // Like key_click_points, but the collected points are held down for a number of
            // seconds instead of being tapped repeatedly.
            case "key_long_click_points":
                actionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        mPointBeanList.add(new PointBean(x, y));
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时按住的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                            @Override
                                            public void result(List<PointBean> pointBeanList) {
                                                if (pointBeanList.size() >= 2) {
                                                    detailBean.setPointBeanList(pointBeanList);
                                                    // Here the points are stored before the listener is
                                                    // cleared, the reverse of the order in
                                                    // key_click_points. Either way, both steps happen
                                                    // before the duration prompt.
                                                    MyApp.mOnActionViewLongClickListener = null;
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String str) {
                                                            int time = MathUtils.parseInt(str);
                                                            // Same 59-second ceiling as key_long_click_user,
                                                            // with no lower bound. A rejected time leaves the
                                                            // points in the detail but saves nothing.
                                                            if (time > 59) {
                                                                ToastUtil.warning("最多59秒！");
                                                            } else {
                                                                detailBean.setDruation(time);
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(actionBean);
                                                            }
                                                        }
                                                    }, true);
                                                } else {
                                                    ToastUtil.warning("请至少选择2个点后再保存！");
                                                }
                                            }
                                        }, true);
                                    }
                                };
                            }
                        }, true);
                break;
            // The swipe is set on an on-screen arrow from ParamUtils rather than by long presses.
            // Only the two endpoints are kept.
            case "key_swip_plus":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.一会屏幕将出现滑动箭头;\n\n2.请自由移动箭头起始点来确定滑动路径;\n\n3.选择完成后，点击确定保存即可",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                                    @Override
                                    public void result(boolean isSure, int startX, int startY, int endX, int endY) {
                                        // A cancelled arrow (isSure false) saves nothing. On
                                        // confirm, the list is rebuilt as start then end: startX
                                        // 100, startY 800, endX 100, endY 200 gives (100,800)
                                        // followed by (100,200).
                                        if (isSure) {
                                            mPointBeanList.clear();
                                            mPointBeanList.add(new PointBean(startX, startY));
                                            mPointBeanList.add(new PointBean(endX, endY));
                                            // The field's own list is handed to the detail and
                                            // serialised immediately. Later changes to
                                            // mPointBeanList therefore do not alter the saved
                                            // JSON.
                                            detailBean.setPointBeanList(mPointBeanList);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        }
                                    }
                                });
                            }
                        }, true);
                break;
            // Asks for two ranges in turn, each dialog posted to the next loop turn: how many
            // swipes to make, and the gap between them in milliseconds.
            case "key_swip_ding":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入随机次数范围;\n\n2.输入滑动间隔范围;",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                // The count range goes into MinNum/MaxNum and the
                                                // interval range into MinTime/MaxTime, so the second
                                                // dialog does not overwrite the first pair.
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                            @Override
                                                            public void result(int min, int max) {
                                                                detailBean.setMinTime(min);
                                                                detailBean.setMaxTime(max);
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(actionBean);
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

            // Drag gesture. Uses the same two-point capture as key_swip_to: A is the point to drag
            // and B the drop position. It is saved under its own type.
            case "key_drap_to":
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n3.拖动该图标到终点B(最终拖动到的位置)，然后长按",
                        R.drawable.location, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        if (mPointBeanList.size() <= 1) {
                                            mPointBeanList.add(new PointBean(x, y));
                                        } else {
                                            ToastUtil.warning("已经包含两个点，请返回保存");
                                        }
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                            @Override
                                            public void result(List<PointBean> aimPointBeanList) {
                                                if (aimPointBeanList.size() == 2) {
                                                    MyApp.mOnActionViewLongClickListener = null;
                                                    detailBean.setPointBeanList(aimPointBeanList);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                } else {
                                                    ToastUtil.warning("请选择两个点后再保存！");
                                                }
                                            }
                                        }, true);
                                    }
                                };
                            }
                        }, true);
                break;

            case "key_phone_speak":
                mDialog.dismiss();
                // The text to announce is stored as Text, with no length or content check.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "手机播报", "请输入播报内容", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "key_phone_vibrate":
                mDialog.dismiss();
                // The vibration length in milliseconds is parsed and stored in Value. No range
                // check is made.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "振动时间", "请输入振动时间(毫秒)", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        int time = MathUtils.parseInt(str);
                        detailBean.setValue(time);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            // The package name comes from the picked item's detail. The chooser stays open until
            // an app operation is chosen and is dismissed only after the save.
            case "key_app":
                detailBean.setPackName(itemActionBean.getActionDetail());
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                    @Override
                    public void result(int type) {
                        // The choice rewrites the step's type: 0 keeps key_app, 1 gives
                        // key_closeapp, 2 gives app_manager, and any other value leaves key_app.
                        // The DetailBean's type is still key_app, so for 1 and 2 the JSON type and
                        // the step type differ.
                        switch (type) {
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
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                        mDialog.dismiss();
                    }
                });
                break;
            // The ID of another automation, taken from the item's detail, is stored and the step
            // is saved without any prompt.
            case "key_auto":
                detailBean.setAutoID(itemActionBean.getActionDetail());
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            case "tool_open_web":
                mDialog.dismiss();
                // The URL is stored as typed, with no format check.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页", "请输入要打开的网址", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            case "tool_call":
                mDialog.dismiss();
                // The phone number is stored in Text as typed.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;
            case "tool_send_msg":
                mDialog.dismiss();
                // The message dialog is prefilled from the fresh DetailBean's text and msg. The
                // phone number goes into Text and the message body into Msg.
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), detailBean.getText(), detailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String phone, String msg) {
                        detailBean.setText(phone);
                        detailBean.setMsg(msg);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            case "tool_qq_talk":
                mDialog.dismiss();
                // The account number the user enters is stored in Text.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            case "tool_send_email":
                mDialog.dismiss();
                mDialog.dismiss();
                // The address, subject and body are stored as Text, Title and Msg. The dialog is
                // prefilled from those same fields of the fresh bean.
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), detailBean.getText(), detailBean.getTitle(), detailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String email, String title, String msg) {
                        detailBean.setText(email);
                        detailBean.setTitle(title);
                        detailBean.setMsg(msg);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;
            case "tool_url_scheme":
                mDialog.dismiss();
                // The scheme string is stored in Text unchanged.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme", "请输入要打开的URL Scheme", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            case "dy_room":
                mDialog.dismiss();
                // The room number is stored in Text as typed.
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入房间号", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            case "setting_set_screen":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度", "请输入屏幕亮度（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        int brightness = MathUtils.parseInt(str);
                        // Brightness above 100 is rejected with a warning and nothing is saved.
                        // 100 and anything lower, negatives included, goes into Value.
                        if (brightness > 100) {
                            ToastUtil.warning("不能超过100！");
                        } else {
                            detailBean.setValue(brightness);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                }, true);
                break;

            case "setting_set_volume":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小", "请输入音量大小（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        int num = MathUtils.parseInt(str);
                        // Same rule as brightness: values up to 100 are accepted into Value, and
                        // higher values only warn.
                        if (num > 100) {
                            ToastUtil.warning("不能超过100！");
                        } else {
                            detailBean.setValue(num);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                }, true);
                break;

            // Inspection only. The selection callback is empty, so this type adds no step and
            // nothing reaches addActionMethod.
            case "view_all":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBean, String errMsg) {
                                        // Only shows the views; nothing is saved
                                    }
                                });
                            }
                        }, true);
                break;

            // List traversal. The user picks the list view, names it, picks a unique child that
            // marks rows already visited, picks the actions to run on each row, then sets the
            // number of passes. Each step after the first selection is posted to the next loop
            // turn.
            case "view_list":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LISTVIEW;
                mNowActioType = NoteInfoViewSDK.NowActioType.LISTVIEW;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要遍历的列表控件;\n\n2.选择一个唯一的子控件;\n\n3.添加遍历执行的动作;\n\n4.输入您要遍历的次数;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // mFindViewTypeNow is read here, at confirm time, so it must still
                                // be LISTVIEW when the user confirms.
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean listViewBean, String errMsg) {
                                        if (listViewBean == null) {
                                            ToastUtil.warning("" + errMsg);
                                            return;
                                        }
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String str) {
                                                        // The note is written onto the chosen list view,
                                                        // which is then stored as the detail's ViewBean.
                                                        listViewBean.setNote(str);
                                                        detailBean.setViewBean(listViewBean);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "1.点确定后将显示子控件;\n\n2.选择一个唯一的子控件;\n\n3.该子控件将作为判断是否已经遍历过的条件;\n\n",
                                                                        0, new EditDialogUtil.setOnSureListener() {
                                                                            @Override
                                                                            public void sureClick(boolean isSeeAgain) {
                                                                                if (listViewBean != null) {
                                                                                    // The list view is tagged with the LISTVIEW action
                                                                                    // kind only now, after the user confirms the hint
                                                                                    // about child selection.
                                                                                    listViewBean.setNowActioType(mNowActioType);
                                                                                    // showFirstChild takes no context or finder type.
                                                                                    // The child it returns becomes ListLimitViewBean and
                                                                                    // gets the same action kind. A null child shows its
                                                                                    // error text instead of continuing.
                                                                                    NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                                        @Override
                                                                                        public void result(ViewBean childViewBean, String childErrMsg) {
                                                                                            if (childViewBean != null) {
                                                                                                childViewBean.setNowActioType(mNowActioType);
                                                                                                detailBean.setListLimitViewBean(childViewBean);
                                                                                                mHandler.post(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        // showListItemList starts from a null list. Whatever
                                                                                                        // list it returns becomes the actions run on each
                                                                                                        // row.
                                                                                                        EditDialogUtil.getInstance().showListItemList(MyApp.getContext(), true, null, new EditDialogUtil.OnViewItemListener() {
                                                                                                            @Override
                                                                                                            public void result(List<ActionBean> actionBeanList) {
                                                                                                                detailBean.setActionBeanList(actionBeanList);
                                                                                                                mHandler.post(new Runnable() {
                                                                                                                    @Override
                                                                                                                    public void run() {
                                                                                                                        // The pass count goes into Repeat. The prompt says
                                                                                                                        // -1 means traverse without end.
                                                                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "遍历的次数", "请输入次数（-1表示一直遍历）", "", new EditDialogUtil.EditMethod() {
                                                                                                                            @Override
                                                                                                                            public void edit(String str) {
                                                                                                                                detailBean.setRepeat(MathUtils.parseInt(str));
                                                                                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                                                                addActionMethod(actionBean);
                                                                                                                            }
                                                                                                                        }, true);
                                                                                                                    }
                                                                                                                });
                                                                                                            }
                                                                                                        });
                                                                                                    }
                                                                                                });
                                                                                            } else {
                                                                                                ToastUtil.warning("" + childErrMsg);
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                } else {
                                                                                    ToastUtil.warning("" + errMsg);
                                                                                }
                                                                            }
                                                                        }, true);
                                                            }
                                                        });
                                                    }
                                                }, true);
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;

            // View actions that pick one on-screen view. ALL and CLICK are only fallbacks, because
            // the inner switch overrides both for every listed type.
            case "view_checked":
            case "view_input":
            case "view_clickid_normal":
            case "view_clickid_offset":
            case "view_long_click_normal":
            case "view_uncheck":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                // view_checked uses the CHECKED finder with CHECK, and view_uncheck the same
                // finder with UNCHECK. view_input uses INPUT/INPUT, both click types use
                // CLICK/CLICK, and the long click uses LONGCLICK/LONG_CLICK.
                switch (actionBean.getActionType()) {
                    case "view_checked":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CHECK;
                        break;
                    case "view_input":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.INPUT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.INPUT;
                        break;
                    case "view_clickid_normal":
                    case "view_clickid_offset":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CLICK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                        break;
                    case "view_long_click_normal":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LONGCLICK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.LONG_CLICK;
                        break;
                    case "view_uncheck":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.UNCHECK;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个控件;\n\n2.点击确定;\n\n3.备注控件的名称;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // The finder type is read from the field at confirm time. A null
                                // ViewBean means selection failed, and its error text is shown
                                // instead.
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBean, String errMsg) {
                                        if (viewBean != null) {
                                            viewBean.setNowActioType(mNowActioType);
                                            // Input views need the value to type before the note.
                                            // Each further dialog is posted to the next loop turn,
                                            // and the value is stored on the ViewBean itself.
                                            if (actionBean.getActionType().equals("view_input")) {
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String value) {
                                                                viewBean.setStringValue(value);
                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String note) {
                                                                                viewBean.setNote(note);
                                                                                detailBean.setViewBean(viewBean);
                                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                addActionMethod(actionBean);
                                                                            }
                                                                        }, true);
                                                                    }
                                                                });
                                                            }
                                                        }, true);
                                                    }
                                                });
                                            } else if (actionBean.getActionType().equals("view_clickid_offset")) {
                                                // Offset clicks ask for an X/Y offset before the
                                                // note, with 5 and 5 passed as starting values. The
                                                // offsets go into the detail, not into the ViewBean.
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                            @Override
                                                            public void result(int offsetX, int offsetY) {
                                                                detailBean.setOffsetX(offsetX);
                                                                detailBean.setOffsetY(offsetY);
                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String note) {
                                                                                viewBean.setNote(note);
                                                                                detailBean.setViewBean(viewBean);
                                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                addActionMethod(actionBean);
                                                                            }
                                                                        }, true);
                                                                    }
                                                                });
                                                            }
                                                        }, true);
                                                    }
                                                });
                                            } else {
                                                // Every other view type in this group goes straight
                                                // to the note prompt.
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String note) {
                                                                viewBean.setNote(note);
                                                                detailBean.setViewBean(viewBean);
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(actionBean);
                                                            }
                                                        }, true);
                                                    }
                                                });
                                            }
                                        } else {
                                            // The "" + prefix makes a null errMsg show as the text
                                            // null instead of passing null to the toast.
                                            ToastUtil.warning("" + errMsg);
                                        }
                                    }
                                });
                            }
                        }, true);
                break;

            // Condition on a view ID typed by hand. Once the ID is stored as Text,
            // choseIfAndElseAction continues the flow with an empty label. The instructions
            // describe the success and failure actions that follow.
            case "view_find_id_hand":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要判断的控件ID;\n\n2.选择成功后要执行的动作;\n\n3.选择失败后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String id) {
                                                detailBean.setText(id);
                                                choseIfAndElseAction(detailBean, actionBean, "");
                                            }
                                        }, true);
                                    }
                                });
                            }
                        }, true);
                break;
            case "view_find_id":
            case "view_find_id_des":
            case "view_find_id_check":
            case "view_find_id_text":
                // Four property checks that share one flow. HAS_ID/FIND_ID are the fallbacks, and
                // the inner switch sets the pair that matches each type.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                switch (actionBean.getActionType()) {
                    case "view_find_id_text":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT;
                        break;
                    case "view_find_id_check":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                        break;
                    case "view_find_id_des":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_DES;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_DES;
                        break;
                    case "view_find_id":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示满足属性的控件;\n\n2.请选择其中一个控件的属性作为判断条件;\n\n3.选择满足条件后要执行的动作;\n\n4.选择不满足条件后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBean, String errMsg) {
                                        if (viewBean != null) {
                                            viewBean.setNowActioType(mNowActioType);
                                            // Each type writes a readable note from the property
                                            // it tests. For view_find_id and the ID btn_ok, the
                                            // note reads 查找页面是否包含ID为:btn_ok的控件. view_find_id_check
                                            // appends true or false.
                                            switch (actionBean.getActionType()) {
                                                case "view_find_id":
                                                    viewBean.setNote("查找页面是否包含ID为:" + viewBean.getViewID() + "的控件");
                                                    break;
                                                case "view_find_id_text":
                                                    viewBean.setNote("查找目标控件内容是否为:" + viewBean.getTextValue());
                                                    break;
                                                case "view_find_id_des":
                                                    viewBean.setNote("查找目标控件描述是否为:" + viewBean.getDesValue());
                                                    break;
                                                case "view_find_id_check":
                                                    viewBean.setNote("查找目标控件状态是否为:" + viewBean.isCheckState());
                                                    break;
                                            }
                                            detailBean.setViewBean(viewBean);
                                            // Passes an empty label, as the other single-view
                                            // conditions do. Only the multi-condition and text
                                            // conditions build one.
                                            ChoseActionThreeUtil.this.choseIfAndElseAction(detailBean, actionBean, "");
                                        } else {
                                            ToastUtil.warning("" + errMsg);
                                        }
                                    }
                                });
                            }
                        }, true);
                break;

            case "view_find_id_text_wait":
                // Waits for a view with given text. The picked view's text goes into the note. The
                // longest wait, in seconds, is parsed into Druation before the branch picker
                // opens.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBean, String errMsg) {
                                        if (viewBean != null) {
                                            viewBean.setNowActioType(mNowActioType);
                                            viewBean.setNote("等待文字为:" + viewBean.getTextValue() + "的控件出现");
                                            detailBean.setViewBean(viewBean);
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String str) {
                                                            int time = MathUtils.parseInt(str);
                                                            detailBean.setDruation(time);
                                                            choseIfAndElseAction(detailBean, actionBean, "");
                                                        }
                                                    }, true);
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("" + errMsg);
                                        }
                                    }
                                });
                            }
                        }, true);
                break;

            case "view_find_id_text_wms":
                // Same as view_find_id_text_wait, except that the prompt asks for milliseconds.
                // Both store the number in Druation, so only the action type tells the units
                // apart.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(毫秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBean, String errMsg) {
                                        if (viewBean != null) {
                                            viewBean.setNowActioType(mNowActioType);
                                            viewBean.setNote("等待文字为:" + viewBean.getTextValue() + "的控件出现");
                                            detailBean.setViewBean(viewBean);
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String str) {
                                                            int time = MathUtils.parseInt(str);
                                                            detailBean.setDruation(time);
                                                            choseIfAndElseAction(detailBean, actionBean, "");
                                                        }
                                                    }, true);
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("" + errMsg);
                                        }
                                    }
                                });
                            }
                        }, true);
                break;
            case "view_find_id_wait":
                // Waits for a view ID to appear, with the wait time in seconds. The note quotes
                // the picked view's ID.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBean, String errMsg) {
                                        if (viewBean != null) {
                                            viewBean.setNowActioType(mNowActioType);
                                            viewBean.setNote("等待ID为:" + viewBean.getViewID() + "的控件出现");
                                            detailBean.setViewBean(viewBean);
                                            mHandler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String str) {
                                                            int time = MathUtils.parseInt(str);
                                                            detailBean.setDruation(time);
                                                            choseIfAndElseAction(detailBean, actionBean, "");
                                                        }
                                                    }, true);
                                                }
                                            });
                                        } else {
                                            ToastUtil.warning("" + errMsg);
                                        }
                                    }
                                });
                            }
                        }, true);
                break;

            // Screen-time check. The user picks a rectangle, then a min/max time range stored in
            // MinNum/MaxNum, then the branch actions.
            case "judge_screen_time":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.选择检测时间范围;\n\n3.选择满足后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean isFinish, Rect rect) {
                                        detailBean.setRect(rect);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "时间范围", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int min, int max) {
                                                        detailBean.setMinNum(min);
                                                        detailBean.setMaxNum(max);
                                                        choseIfAndElseAction(detailBean, actionBean, "");
                                                    }
                                                }, true);
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;

            case "if_action_logic":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择第一个条件;\n\n2.选择第二个条件;\n\n3.选择第n个条件;\n\n4.选择每个条件的逻辑符号;\n\n5.选择同时满足后执行的动作;\n\n6.选择任一不满足后执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // Two nested posts: showLogicList opens two loop turns after the
                                // confirm click.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null, new EditDialogUtil.OnLogicListener() {
                                                    @Override
                                                    public void result(List<IfBean> ifBeanList) {
                                                        // An empty list warns and saves nothing. Otherwise
                                                        // the label counts the conditions, so three
                                                        // conditions give 多条件判断:3个.
                                                        if (ifBeanList.size() == 0) {
                                                            ToastUtil.warning("您还没选择条件");
                                                        } else {
                                                            detailBean.setLogicBeanList(ifBeanList);
                                                            choseIfAndElseAction(detailBean, actionBean, "多条件判断:" + ifBeanList.size() + "个");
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

            case "if_action_same_time":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择第一个条件+满足后执行的动作;\n\n2.选择第二个条件+满足后执行的动作;\n\n3.选择第n个条件+满足后执行的动作;\n\n6.选择都不满足后执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // showLogicListSame returns the conditions together
                                                // with one action per condition, and both lists go
                                                // into the detail.
                                                EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                                    @Override
                                                    public void result(List<IfBean> ifBeanList, List<ActionBean> actionBeanList) {
                                                        if (ifBeanList.size() == 0) {
                                                            ToastUtil.warning("您还没选择条件");
                                                        } else {
                                                            detailBean.setLogicBeanList(ifBeanList);
                                                            detailBean.setActionBeanList(actionBeanList);
                                                            // Only the fallback action is still to be picked, so
                                                            // choseElseAction is used instead of
                                                            // choseIfAndElseAction. The label counts conditions
                                                            // as in if_action_logic.
                                                            choseElseAction(detailBean, actionBean, "同时判断多个条件:" + ifBeanList.size() + "个");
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

            case "if_action_random":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // VariableType records the item's type, and the chosen automation ID is later
                // stored in AutoID.
                detailBean.setVariableType(itemActionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个自动化;\n\n2.选择随机执行的动作范围;\n\n3.保存即可;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                            @Override
                                            public void result(boolean isSure, String str) {
                                                detailBean.setAutoID(str);
                                                // Counts the chosen automation's stored actions with
                                                // ActionBeanSqlUtil.searchByID. The range dialog is
                                                // then passed 1 and autoNum + 1, so five stored
                                                // actions give 1 and 6.
                                                int autoNum = ActionBeanSqlUtil.getInstance().searchByID(str).size();
                                                EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, autoNum + 1, "执行的动作数量范围", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int min, int max) {
                                                        detailBean.setMinNum(min);
                                                        detailBean.setMaxNum(max);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                }, true);
                                            }
                                        }, true);
                                    }
                                });
                            }
                        }, true);

                break;
            case "if_action_for_random":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入随机执行次数范围;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // The nested action is picked through
                                // ChoseActionThreeUtil.getInstance(), while the neighbouring loop
                                // branches call choseSecondActon on this.
                                ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int minVlue, int maxValue) {
                                                // The random repeat range goes into MinNum/MaxNum,
                                                // next to the nested action already stored.
                                                detailBean.setMinNum(minVlue);
                                                detailBean.setMaxNum(maxValue);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        }, true);
                                    }
                                });
                            }
                        }, true);
                break;

            case "if_action_for":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入要for循环的次数;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // Fixed-count loop around one nested action. The count goes into
                                // Repeat, and the prompt says -1 means endless.
                                ChoseActionThreeUtil.this.choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String str) {
                                                detailBean.setRepeat(MathUtils.parseInt(str));
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        }, true);
                                    }
                                });
                            }
                        }, true);
                break;
            case "if_action_for_plus":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……;\n4.输入要for循环的次数;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The action list from showForPlusList is stored first,
                                        // then the loop count is asked for in a posted dialog.
                                        EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                            @Override
                                            public void result(List<ActionBean> actionBeanList) {
                                                detailBean.setActionBeanList(actionBeanList);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String str) {
                                                                detailBean.setRepeat(MathUtils.parseInt(str));
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(actionBean);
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
            case "if_action_for_break":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入要for循环的次数;\n\n3.选择中断的条件;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                ChoseActionThreeUtil.this.choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String str) {
                                                detailBean.setRepeat(MathUtils.parseInt(str));
                                                // After the nested action and the count, an IfBean
                                                // from ChoseActionIFUtil is stored as BreakIfBean.
                                                // The step is saved only once all three are set.
                                                ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                                    @Override
                                                    public void result(IfBean ifBean) {
                                                        detailBean.setBreakIfBean(ifBean);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                });
                                            }
                                        }, true);
                                    }
                                });
                            }
                        }, true);
                break;
            case "if_action_while":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.选择while循环的满足条件;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                ChoseActionThreeUtil.this.choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
                                        // While loop. The nested action and an IfBean are stored,
                                        // and no count is asked for.
                                        ChoseActionIFUtil.getInstance().showChoseDialog("选择满足执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                            @Override
                                            public void result(IfBean ifBean) {
                                                detailBean.setIfBean(ifBean);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;
            case "do_action_list":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean isSeeAgain) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // A plain action list with no loop count. The list returned by
                                // showForPlusList is saved as it is.
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        detailBean.setActionBeanList(actionBeanList);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                });
                            }
                        });
                    }
                }, true);
                break;

            // Point-based clicks with no further input. The action-view position is captured and
            // saved, then the chooser closes.
            case "key_location":
            case "key_double_location":
            case "key_long_click":
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;
            // A point plus an offset. Here the chooser stays open until the offset is chosen, and
            // dismiss runs after the save in that callback.
            case "key_location_offset":
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.getFloatY(MyApp.getContext(), "actionView")));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset dialog is passed 5 and 5 as its starting X and Y.
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int offsetX, int offsetY) {
                                detailBean.setOffsetX(offsetX);
                                detailBean.setOffsetY(offsetY);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                                mDialog.dismiss();
                            }
                        }, true);
                    }
                });


                break;
            case "if_action_goto":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要跳转到的动作;\n\n2.往后面跳转则直接输入动作序号;\n\n3.如果跳转动作序号不存在,则直接跳过该动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The picker is given ChoseActionUtil.mActionList, no
                                        // current selection (-1, null) and false.
                                        EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, ChoseActionUtil.mActionList, new EditDialogUtil.OnChoseActionNum() {
                                            @Override
                                            public void result(int num, ActionBean gotoActionBean) {
                                                // -1 from the picker means nothing was chosen, so
                                                // only a warning is shown. Any other number is
                                                // stored in GotoNum as the jump target.
                                                if (num == -1) {
                                                    ToastUtil.warning("您没选择任何动作！");
                                                } else {
                                                    detailBean.setGotoNum(num);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;
            case "if_action_plus_goto":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要跳转到的动作;\n\n2.如果跳转动作序号不存在,则直接跳过该动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Same picker as if_action_goto, but called with true.
                                        // Instead of an index, the whole target ActionBean is
                                        // stored.
                                        EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1, null, ChoseActionUtil.mActionList, new EditDialogUtil.OnChoseActionNum() {
                                            @Override
                                            public void result(int num, ActionBean gotoActionBean) {
                                                // A null target bean means nothing was chosen; the
                                                // num argument is not read here.
                                                if (gotoActionBean == null) {
                                                    ToastUtil.warning("您没选择任何动作！");
                                                } else {
                                                    detailBean.setGotoAction(gotoActionBean);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;

            case "if_action_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.选择wait等待的条件;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // Wait step. A nested action and the IfBean condition to wait for
                                // are stored, then saved together.
                                ChoseActionThreeUtil.this.choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean action1Bean) {
                                        detailBean.setDoActonBean(action1Bean);
                                        ChoseActionIFUtil.getInstance().showChoseDialog("选择等待执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                            @Override
                                            public void result(IfBean ifBean) {
                                                detailBean.setIfBean(ifBean);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        });
                                    }
                                });
                            }
                        }, true);
                break;

            case "if_action_wait_text":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Wait for text. The text is asked for first, then the longest wait in seconds,
                // each in a posted dialog, and then the branch actions.
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String str) {
                                                detailBean.setText(str);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String str) {
                                                                int time = MathUtils.parseInt(str);
                                                                detailBean.setDruation(time);
                                                                choseIfAndElseAction(detailBean, actionBean, "");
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
            case "if_action_wait_tms":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Millisecond version of if_action_wait_text. Both put the number in Druation, so
                // only the type separates the units.
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(毫秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String str) {
                                                detailBean.setText(str);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String str) {
                                                                int time = MathUtils.parseInt(str);
                                                                detailBean.setDruation(time);
                                                                choseIfAndElseAction(detailBean, actionBean, "");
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
            case "if_action_text":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入要判断的目标文字;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String str) {
                                        detailBean.setText(str);
                                        // The label quotes the stored text: the text OK gives
                                        // 文字：OK.
                                        choseIfAndElseAction(detailBean, actionBean, "文字：" + detailBean.getText());
                                    }
                                }, true);
                            }
                        }, true);
                break;
            case "if_action_text_rect":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                // The toast prompts for the area just before the rectangle picker
                                // starts.
                                ToastUtil.info("请选择文字所在区域！");
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean isFinish, Rect rect) {
                                        detailBean.setRect(rect);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String str) {
                                                detailBean.setText(str);
                                                // The label adds (区域) after the text, for example
                                                // 文字：OK(区域).
                                                choseIfAndElseAction(detailBean, actionBean, "文字：" + detailBean.getText() + "(区域)");
                                            }
                                        }, true);
                                    }
                                });
                            }
                        }, true);
                break;

            // Click every view with a chosen ID. Only the picked view's ID is kept, as Text; the
            // ViewBean itself is not stored.
            case "view_clickid_normal_all":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个作为遍历点击的控件;\n\n",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow,
                                        new NoteInfoViewSDK.OnChoseViewListener() {
                                            @Override
                                            public void result(ViewBean viewBean, String errMsg) {
                                                if (viewBean != null) {
                                                    detailBean.setText(viewBean.getViewID());
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                } else {
                                                    ToastUtil.warning("" + errMsg);
                                                }
                                            }
                                        });
                            }
                        }, true);
                break;
            // Both hand-entered ID variants store the typed ID as Text and save straight away.
            case "view_clickid_normal_hand_all":
            case "view_clickid_normal_hand":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                }, true);
                break;

            // The typed ID is followed by a posted prompt for which match to click, stored in
            // Repeat.
            case "view_clickid_normal_num":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String str) {
                                        detailBean.setRepeat(MathUtils.parseInt(str));
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;

            case "view_w_activity":
                // The activity name is read when the branch runs, while the chooser is still
                // showing. It appears in the confirmation dialog and is stored only after the user
                // confirms.
                final String activityNameSS = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityNameSS,
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                detailBean.setActivityName(activityNameSS);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String str) {
                                        int time = MathUtils.parseInt(str);
                                        detailBean.setDruation(time);
                                        choseIfAndElseAction(detailBean, actionBean, "");
                                    }
                                }, true);
                            }
                        }, true);
                break;

            // Typed ID and a wait time in seconds, saved directly with no branch actions.
            case "view_w_a_id":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String str) {
                        detailBean.setText(str);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String str) {
                                        int time = MathUtils.parseInt(str);
                                        detailBean.setDruation(time);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;
            case "view_find_packname":
                // The current package name is read before the dialog and stored on confirm. The
                // branch picker follows with an empty label.
                final String packName = ActionAsSDK.getInstance().findPackName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前包名为判断条件吗？", packName,
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                detailBean.setPackName(packName);
                                ChoseActionThreeUtil.this.choseIfAndElseAction(detailBean, actionBean, "");
                            }
                        }, true);
                break;

            case "view_find_activity":
                // Like view_find_packname, but with the current activity name read at branch time.
                final String activityName = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityName,
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                detailBean.setActivityName(activityName);
                                ChoseActionThreeUtil.this.choseIfAndElseAction(detailBean, actionBean, "");
                            }
                        }, true);
                break;
            // Wait for a hand-typed ID. The ID is stored as Text, then the longest wait in
            // seconds, then the branch actions.
            case "view_find_id_wait_hand":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待的控件ID;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择ID出现后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0, new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean isSeeAgain) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入要等待的控件ID", "请输入要等待的控件ID", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String str) {
                                                detailBean.setText(str);

                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String str) {
                                                                int time = MathUtils.parseInt(str);
                                                                detailBean.setDruation(time);
                                                                choseIfAndElseAction(detailBean, actionBean, "");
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


            // Unlisted types do nothing. dismiss is not called, so the chooser stays open.
            default:
                break;
        }
    }

    /*
     * Lets the user pick the follow-up actions of a conditional action: an action for when the
     * condition holds, then one for when it does not. Each pick comes back through an
     * OnChoseActionListener callback. The picks are stored in a DetailBean, which is written as JSON
     * into the ActionBean's detail. Then the dialog is closed and the bean is handed once to
     * mOnChoseActionListener. ActionAdapter draws the candidate rows, marks the current search term in
     * red, and passes taps to clickAction. The adapter and the row rendering share mSearchName.
     */
    //获取延迟时间
    private int getDelayTime(int delayTime) {
        // With getAutoMs true, 3 becomes 3000; otherwise 3 stays 3.
        return delayTime * (FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1);
    }

    //选择如果动作
    public void choseIfAction(OnActionListener mOnActionListener) {
        // Exceptions thrown by the caller's listener are caught and printed here, so they never
        // reach the picker.
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean actionBean) {
                try {
                    mOnActionListener.result(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //选择否则动作
    private void choseElseAction(DetailBean detailBean,ActionBean actionBean,String className) {
        //选择匹配失败后要执行的动作
        getInstance().choseSecondActon("选择条件都不满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean ACB) {
                try {
                    // The else bean must be set before serializing, or the JSON would not contain
                    // it.
                    detailBean.setElseActionBean(ACB);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //选择如果、否则动作
    private void choseIfAndElseAction(DetailBean detailBean,ActionBean actionBean,String className) {
        //选择匹配成功后要执行的动作
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean ACB) {
                // The "if" pick is stored now; it is serialized only after the second pick
                // arrives, together with the else action.
                detailBean.setIFActionBean(ACB);
                //选择匹配失败后要执行的动作
                if (mHandler == null) mHandler = new Handler();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("选择条件不满足后要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean ACBBB) {
                                try {
                                    detailBean.setElseActionBean(ACBBB);
                                    // Both branches are set by this point, so the JSON holds the
                                    // if action and the else action.
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * mDialog must already be set. The dialog is dismissed before the listener runs.
     */
    private void addActionMethod(ActionBean actionBean) {
        mDialog.dismiss();
        OnChoseActionListener listener = mOnChoseActionListener;
        // Cleared so that a later result is not forwarded to the same listener again.
        mOnChoseActionListener = null;
        if (listener != null) {
            listener.result(actionBean);
        }
    }

    private class ActionAdapter extends BaseAdapter {
        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows instead of failing.
            return list == null?0:list.size();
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
            ImageView icon = (ImageView) view.findViewById(R.id.id_icon);
            ImageView img = (ImageView) view.findViewById(R.id.id_img);
            TextView name = (TextView) view.findViewById(R.id.id_name);
            TextView detailTextView = (TextView) view.findViewById(R.id.id_detail);

            ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // With no app icon, the row shows the image view and loads getActionImg through Glide;
            // otherwise it shows the drawable.
            if (appIcon == null) {
                icon.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(img);
            } else {
                icon.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                icon.setImageDrawable(appIcon);
            }
            if (TextUtils.isEmpty(mSearchName)) {
                name.setText(itemActionBean.getActionName());
            } else {
                // Every literal, case-sensitive match is wrapped in a red font tag and then parsed
                // as HTML. For example, "点击按钮" searched for "按钮" becomes "点击<font
                // color='#FF0000'>按钮</font>".
                name.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName,"<font color='#FF0000'>" + mSearchName + "</font>")));
            }

            // The detail line is hidden when the text is null or empty.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                detailTextView.setVisibility(View.GONE);
            } else {
                detailTextView.setVisibility(View.VISIBLE);
                detailTextView.setText(itemActionBean.getActionDetail());
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The captured item is used, so each row reports its own ItemActionBean.
                    clickAction(itemActionBean);
                }
            });

            return view;
        }

        /**
         * Also updates the outer mSearchName read by getView, so the highlight follows the new
         * data when the list redraws.
         */
        public void setData(List<ItemActionBean> list,String searchName) {
            this.list = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }
    }

    /**
     * Callback used by choseIfAction to return the chosen action.
     */
    public interface OnActionListener {
        void result(ActionBean actionBean);
    }
}
