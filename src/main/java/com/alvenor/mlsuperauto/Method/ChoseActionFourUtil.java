/*
 * Shows a bottom-sheet dialog for picking an action. Actions are grouped into categories, and a
 * row of radio buttons switches between them. choseSecondActon builds the dialog and attaches a
 * listener to each radio through setRadioMethod. It then loads the group remembered in
 * mTypeGroupChose. Checking a radio goes through showListView, which clears mItemActionBeanList,
 * shows or hides the search row, and calls that group's builder to append ActionEnum items in a
 * fixed order. The listener and the chosen group are fields of the one shared instance, so they
 * carry over from one opening of the dialog to the next.
 */
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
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
import com.alvenor.mlsuperauto.Util.Constants.ActionEnum;
import com.alvenor.mlsuperauto.Util.Constants.TypeGroup;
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
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LogUtil;
import android.graphics.Rect;
import android.text.InputType;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LoopUtils;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.Glide;

/**
 * Holds one eagerly created instance, reached through getInstance, because the private constructor
 * blocks any other construction.
 */
public class ChoseActionFourUtil {

    /**
     * Created when the class is initialised, so getInstance never returns null and needs no
     * locking.
     */
    private static final ChoseActionFourUtil ourInstance = new ChoseActionFourUtil();

    public static String mNowActionType = "";

    /**
     * Adapter made by the latest showListView call; the search watcher checks it for null, so
     * typing before any list has been shown changes nothing on screen.
     */
    private ActionAdapter mActionAdapter;

    /**
     * Installed apps from the last load, replaced as a whole by the worker thread's result.
     */
    private List<AppBean> mAppList;

    /**
     * Dialog closed by the branches of clickAction. Most branches dismiss it before their first
     * prompt. key_app and key_location_offset dismiss it only inside their final callback, and the
     * default branch leaves it open.
     */
    private Dialog mDialog;

    /**
     * Kind of control NoteInfoViewSDK.chose should offer. The view_* branches set it before
     * showing their instruction dialog, and it is read inside sureClick, so it must still hold
     * this call's value when the user confirms.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;

    /**
     * Used to post the next prompt of a chain as its own message. It is created lazily with the
     * no-argument Handler constructor, so it is bound to the looper of the thread that first
     * needed it, and every later post runs on that thread.
     * Created lazily on the thread that first receives an if result and reused after that.
     */
    private Handler mHandler;

    private Intent mIntent;

    /**
     * Shared row list for the selected group; every builder appends to it and the APP handler
     * clears it, so it holds whatever was put there last. The search filter reads it but never
     * changes it.
     */
    private List<ItemActionBean> mItemActionBeanList;

    /**
     * Action type stamped onto the chosen ViewBean through setNowActioType. Like mFindViewTypeNow
     * it is read inside the chooser callbacks, so its value at the moment the user finishes
     * picking is the one saved.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;

    /**
     * Screen position of the floating view tagged actionView, taken when a position-based type is
     * picked. It is overwritten on every such call and copied into the DetailBean at once, so
     * later callbacks read the DetailBean rather than this field.
     */
    private PointBean mPointBean;

    /**
     * Points gathered by the long-press and swipe branches. clickAction replaces it with a new
     * list on every call. The long-press listeners read this field, not a captured copy, so
     * picking a new item while an earlier one is still collecting sends later presses into the new
     * list.
     */
    private List<PointBean> mPointBeanList;

    /**
     * Latest search text, also passed to the adapter along with the matches; null is passed
     * instead when the box is emptied.
     * Written by ActionAdapter.setData. When it is non-empty, getView highlights each occurrence
     * of it in the row names.
     */
    private String mSearchName;

    /**
     * Replaced with a new empty list at the start of every clickAction call; no branch in
     * clickAction adds to it or reads it.
     */
    private List<String> mStringList;

    /**
     * Remembers the last group shown so the next dialog reopens on it; it starts at CLICK and only
     * showListView changes it.
     * Selected group, starting at CLICK; the app-loading handler compares it against APP to drop
     * results that arrive after another group has been chosen.
     */
    private TypeGroup mTypeGroupChose = TypeGroup.CLICK;

    /**
     * Replaced on every choseSecondActon call, so only the most recent caller's listener is kept.
     * Delivered once by addActionMethod and then cleared, so later completions in the same session
     * report nothing.
     */
    private OnChoseActionListener mOnChoseActionListener;

    /**
     * Callback that receives the picked action as an ActionBean.
     * Callback used by the for, for-break, for-random, while and wait branches. choseSecondActon
     * reports the chosen inner ActionBean through result, and each branch stores it with
     * setDoActonBean before asking for its remaining parameters.
     */
    public interface OnChoseActionListener {
        void result(ActionBean bean);
    }

    private ChoseActionFourUtil() {
    }

    public static ChoseActionFourUtil getInstance() {
        return ourInstance;
    }

    private LinearLayout searchLayout;

    /**
     * Opens the picker with the given title, closing any dialog this singleton is still showing.
     * The group list is loaded first and the matching radio is checked afterwards. Because
     * listeners are already attached by then, checking a radio that was not yet checked fires its
     * listener and runs showListView again for the same group.
     */
    public void choseSecondActon(String title, OnChoseActionListener mOnChoseActionListener) {
        // Stored before the dialog is built, so a new call always overrides the listener from an
        // earlier opening.
        this.mOnChoseActionListener = mOnChoseActionListener;
        // Only one picker dialog exists at a time, because a previous one that is still visible is
        // dismissed before mDialog is replaced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Built from the application context rather than an activity, using the shared
        // bottom-dialog helper and the dv_chose_action layout.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dv_chose_action, true);

        // The back control, the cancel icon and the search icon are hidden. The footer button set
        // up below becomes the only way to close the dialog.
        mDialog.findViewById(R.id.id_auto_back).setVisibility(View.GONE);
        ImageView cancel = mDialog.findViewById(R.id.id_cancel);
        ImageView idSearch = mDialog.findViewById(R.id.id_search);
        cancel.setVisibility(View.GONE);
        idSearch.setVisibility(View.GONE);
        TextView idTitle = mDialog.findViewById(R.id.id_title);
        idTitle.setText(title);
        // Declared final because the radio listeners created in setRadioMethod capture it. The
        // same applies to the list view, the search row and the search field passed with it.
        final TextView empty = mDialog.findViewById(R.id.id_empty);
        ListView mListView = mDialog.findViewById(R.id.id_listview);
        LinearLayout searchLayout = mDialog.findViewById(R.id.id_search_layout);
        EditText idSearchEdit = mDialog.findViewById(R.id.id_search_edit);
        //点
        RadioButton mRadioClick = mDialog.findViewById(R.id.radio_click);
        //划
        RadioButton mRadioSwipe = mDialog.findViewById(R.id.radio_swipe);
        // 文
        RadioButton mRadioText = mDialog.findViewById(R.id.radio_text);
        //动
        RadioButton mRadioAciton = mDialog.findViewById(R.id.radio_action);
        //判
        RadioButton mRadioIf = mDialog.findViewById(R.id.radio_if);
        View mRadioIfLine = mDialog.findViewById(R.id.radio_if_line);
        //自动化
        RadioButton mRadioAuto = mDialog.findViewById(R.id.radio_auto);
        //系统
        RadioButton mRadioSystem = mDialog.findViewById(R.id.radio_system);
        //应用
        RadioButton mRadioApp = mDialog.findViewById(R.id.radio_app);
        //工具
        RadioButton mRadioTool = mDialog.findViewById(R.id.radio_tool);
        //其他
        RadioButton mRadioOther = mDialog.findViewById(R.id.radio_other);
        //小助手---界面
        RadioButton mRadioView = mDialog.findViewById(R.id.radio_view);
        //隐藏IF
        mRadioIf.setVisibility(View.GONE);
        mRadioIfLine.setVisibility(View.GONE);

        // Each radio is bound to one TypeGroup. When it becomes checked, the list is rebuilt for
        // that group, using these same views.
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioClick, TypeGroup.CLICK);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioSwipe, TypeGroup.SWIPE);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioText, TypeGroup.TEXT);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioAciton, TypeGroup.Action);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioIf, TypeGroup.IF);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioAuto, TypeGroup.AUTO);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioSystem, TypeGroup.SYSTEM);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioApp, TypeGroup.APP);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioTool, TypeGroup.TOOL);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioOther, TypeGroup.OTHER);
        setRadioMethod(mListView, empty, searchLayout, idSearchEdit, mRadioView, TypeGroup.VIEW);
        // Loads the remembered group directly, so the list is filled even when the matching radio
        // is already checked and no change event fires.
        showListView(mListView, empty, searchLayout, idSearchEdit, mTypeGroupChose);

        // Checks the radio that matches the remembered group so the selection shown agrees with
        // the list that was just loaded.
        switch (mTypeGroupChose) {
            case CLICK:
                mRadioClick.setChecked(true);
                break;
            case SWIPE:
                mRadioSwipe.setChecked(true);
                break;
            case TEXT:
                mRadioText.setChecked(true);
                break;
            case Action:
                mRadioAciton.setChecked(true);
                break;
            case IF:
                mRadioIf.setChecked(true);
                break;
            case AUTO:
                mRadioAuto.setChecked(true);
                break;
            case SYSTEM:
                mRadioSystem.setChecked(true);
                break;
            case TOOL:
                mRadioTool.setChecked(true);
                break;
            case OTHER:
                mRadioOther.setChecked(true);
                break;
            case VIEW:
                mRadioView.setChecked(true);
                break;
            case APP:
                mRadioApp.setChecked(true);
                break;
        }
        // The save button is relabelled as cancel. Its click only dismisses the dialog and never
        // calls the stored listener.
        TextView mSave = mDialog.findViewById(R.id.id_save);
        mSave.setText("取消");
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });


    }

    /**
     * Attaches a checked-state listener to one radio button; mRadioClick is just the parameter
     * name and may be any of the radios. Only the transition to checked does anything, so the
     * event fired on the radio being unchecked is ignored.
     */
    private void setRadioMethod(final ListView listView, final TextView empty, final LinearLayout searchLayout, final EditText idSearchEdit, RadioButton mRadioClick, final TypeGroup mTypeGroupChose) {
        mRadioClick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch (mTypeGroupChose){
                        case VIEW:
                            // The VIEW group needs an extra step before listing. If
                            // CheckUtil.checkOp passes, ActionAsSDK is initialised; otherwise the
                            // user is sent to the floating-window permission settings. The list is
                            // shown in both cases.
                            if (CheckUtil.checkOp(MyApp.getContext())) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            showListView(listView, empty, searchLayout, idSearchEdit, mTypeGroupChose);
                            break;
                        default:
                             showListView(listView, empty, searchLayout, idSearchEdit, mTypeGroupChose);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the item list for one group. It records the group, starts mItemActionBeanList
     * afresh, and sets up the search row. It then runs the group's builder and finally hands off
     * to the two-argument showListView, which reads the shared list field.
     */
    private void showListView(final ListView listView, final TextView empty, final LinearLayout searchLayout, EditText idSearchEdit, TypeGroup mTypeGroupChose) {
        // Updating the field here is what makes the next choseSecondActon call reopen on this
        // group.
        this.mTypeGroupChose = mTypeGroupChose;
        // A new list is used on every call so items from the previously shown group never mix into
        // this one.
        mItemActionBeanList = new ArrayList<>();
        // Only the APP and AUTO groups show the search row. Its text is cleared each time, so a
        // filter typed for one group does not carry over to the other.
        if (mTypeGroupChose == TypeGroup.APP || mTypeGroupChose == TypeGroup.AUTO) {
            searchLayout.setVisibility(View.VISIBLE);
            idSearchEdit.setText("");
        } else {
            searchLayout.setVisibility(View.GONE);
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
                // The empty-state text is set before loading. If no automation exists, the empty
                // view tells the user to add one first.
                empty.setText("请先添加一个自动化！");
                setFind(idSearchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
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
            case APP:
                // Shows a loading message first, then passes the list view and empty view on. This
                // lets appActionList update them itself while the app list loads.
                empty.setText("应用加载中,请稍候……");
                setFind(idSearchEdit);
                appActionList(listView, empty);
                break;
        }
        // Runs after every case of the switch, so each group reaches the same display step once
        // its builder has filled mItemActionBeanList.
        showListView(listView, empty);
    }

    /**
     * Fills the VIEW group. The items appear in the list in the order they are added here.
     */
    private void viewActonList() {
        // VIEW_FIND_CHANGE is added first, and only when the app version string starts with "WT";
        // otherwise the list starts at VIEW_ALL.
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


    /**
     * Fills the OTHER group with a fixed list of ten actions, always in this order.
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
     * Fills the TOOL group with a fixed list of seventeen actions in this order. The last five are
     * media play, pause, previous, next and volume controls.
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


    /*
     * Fills one shared list of ItemActionBean rows for each action group, shows it in a ListView with
     * a fallback TextView when it is empty, and narrows the shown rows as the user types in an
     * EditText. The group builders (system, auto, if, action, text, swipe, click) only append to
     * mItemActionBeanList, so the list must already exist and be cleared before they run. showListView
     * must run before the search watcher can push filtered data, because it creates mActionAdapter.
     * Installed apps are read on a background thread, and their rows are rebuilt on the Handler's
     * thread only if the APP group is still the one selected. Most rows come from getItemByEume, which
     * copies fields from a Constants.ActionEnum entry.
     */
    // Builds and filters the list of actions a user can choose from.
    /**
     * Chooses the visible view from the row count: with 0 rows the TextView shows and the ListView
     * is gone, otherwise the reverse. Each call builds a new adapter, which replaces the one the
     * search watcher filters through.
     */
    private void showListView(ListView listView, TextView textView){
        if(mItemActionBeanList.size() == 0){
            textView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        // The adapter receives the shared list itself, so a later empty search can restore the
        // full set by passing the same list back.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        listView.setAdapter(mActionAdapter);
    }

    /**
     * Adds a watcher to the search box; only onTextChanged does any work, and it runs on every
     * edit.
     */
    private void setFind(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // An empty query restores the unfiltered list with no search term.
                mSearchName = charSequence.toString();
                if(TextUtils.isEmpty(mSearchName)){
                    if(mActionAdapter != null) {
                        mActionAdapter.setData(mItemActionBeanList, null);
                    }
                }else {
                    // Matching is a case-sensitive substring test on the action name, and the
                    // original order is kept; with rows named "Back" and "Home", typing "ac" keeps
                    // only "Back", while "AC" keeps neither.
                    List<ItemActionBean> itemActionList = new ArrayList<>();
                    // When the source list is null or empty the adapter is not called at all, so
                    // whatever it showed before stays on screen.
                    if(mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean itemActionBean : mItemActionBeanList) {
                            if (itemActionBean.getActionName().contains(mSearchName)) {
                                itemActionList.add(itemActionBean);
                            }
                        }

                        // The adapter gets a new list that holds only the matches, so the shared
                        // list stays whole for the next query.
                        if(mActionAdapter != null) {
                            mActionAdapter.setData(itemActionList, mSearchName);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Starts loading installed apps and returns at once; the list and views are filled later by
     * the handler, so there are no new rows when this method returns.
     */
    private void appActionList(final ListView listView, final TextView textView){
        mAppList = new ArrayList<>();
        // A Handler built without arguments binds to the Looper of the thread that calls
        // appActionList, so the views are updated inside handleMessage rather than in the worker
        // thread.
        mHandler  = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // 5253 is the only code the worker sends, and any other message is ignored.
                if(msg.what == 5253) {
                    if (mTypeGroupChose == Constants.TypeGroup.APP) {
                        // Clearing here removes rows left by the previously shown group before the
                        // app rows are added.
                        mItemActionBeanList.clear();
                        if (mAppList.size() > 0) {
                            for (AppBean mAppBean : mAppList) {
                                // App rows use the loaded icon with image resource 0, put the
                                // package name in the detail slot and pass false, where the other
                                // builders pass the enum's VIP flag or true.
                                mItemActionBeanList.add(new ItemActionBean(
                                        Constants.TypeGroup.APP,
                                        "key_app", mAppBean.getAppIcon(),0,
                                        mAppBean.getAppName(),
                                        mAppBean.getPackageName(), false));
                                // This runs once per app inside the loop, so the list view gets a
                                // fresh adapter after every added row; with no apps it never runs
                                // and the previous view stays.
                                showListView(listView, textView);
                            }
                        }
                    }
                }
            }
        };
        // Reading all apps happens off the calling thread; the result is passed back through
        // mAppList and a message.
        new Thread(){
            @Override
            public void run() {
                mAppList = ApplicationInfoUtil.getAllApp(MyApp.getContext());
                LogUtil.d("ChoseActionUtil", "mAppList.size():"+ mAppList.size());
                // Sent only after mAppList is assigned, so the handler reads the new list.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();
    }

    /**
     * Appends the fixed set of system actions in display order; like the other builders, it
     * neither clears the list nor refreshes the views.
     */
    private void systemActionList(){

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_wifi_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_wifi_off));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_blue_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_blue_off));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_led_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_led_off));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_notic_open));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_notic_close));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_set_volume));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_set_screen));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_queit));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_stander));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_screen_on));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_setting));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_tif));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_wifi));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_app));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_as));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_fly));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum.System_goto_dev));

    }

    /**
     * Adds one row per saved automation from AutoBeanSqlUtil, each with the play_auto_blue
     * drawable, the automation name and its ID in the detail slot, all passed true.
     */
    private void autoActonList(){

        List<AutoBean> autoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        // An empty result from searchAll adds nothing.
        if(autoBeanList.size() > 0) {

            for (AutoBean autoBean : autoBeanList) {
                mItemActionBeanList.add(new ItemActionBean(
                        Constants.TypeGroup.AUTO,
                        "key_auto", null,R.drawable.play_auto_blue,
                        autoBean.getAutoName(),
                        autoBean.getAutoID(), true));

            }
        }

    }

    /**
     * Condition and flow-control actions; two of the entries depend on the prefix that
     * PhoneUtil.getAPPVersion returns.
     */
    private void ifActionList(){

        // If_screen_time is added first, ahead of the rest, and only when the version string
        // starts with "YT".
        if(PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_screen_time));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_text_rect));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_while));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_plus_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_logic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_random_action));

        // If_same_time is appended last and only when the version string starts with "FT".
        if(PhoneUtil.getAPPVersion().startsWith("FT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_same_time));
        }
    }


    /**
     * Key and gesture actions; If_screen_break is added here under the Action group, first in the
     * list, and only for a "YT" version prefix.
     */
    private void actionActionList(){
        if(PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.If_screen_break));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_back));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_home));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_recent));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_shortcut_sys));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_lock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_power));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_notic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants.ActionEnum.Action_list));
    }

    /**
     * Text actions; three extra entries lead the list only when the version prefix is "YT".
     */
    private void textActionList(){
        if(PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_dy_room));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_copy_now));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_clickrandom));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_one_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_last));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_click_rect));


        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_press_rect));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_pro));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy_by_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_xy_by_http));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_position));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Text_input_past));
    }

    /**
     * Swipe actions; Swipe_ding is added first and only for a "VJ" version prefix.
     */
    private void swipeActionList(){
        if(PhoneUtil.getAPPVersion().startsWith("VJ")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_ding));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_left));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_right));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_down));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_to));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_drap));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_pathlist));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_bigger));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum.Swipe_smaller));
    }

    /**
     * Click actions in display order; unlike the other builders, this one has no version-dependent
     * entries.
     */
    private void clickActionList(){

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_one));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_offset_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Click_new_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum.Click_new_percent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_double));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.click_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_rect_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press_n_times_ms));

        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_points));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum.Click_press_points));
    }

    /**
     * Turns an enum entry into a row. The type key, image, name, detail and VIP flag all come from
     * the enum, and the icon is null. The group is whatever the caller passes, so the same enum
     * entry can be placed in different groups.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup type, Constants.ActionEnum action){
        return new ItemActionBean(type, action.getType(), null, action.getImg(), action.getName(), action.getDetail(), action.isVip());
    }

    /*
     * Turns a picked menu item into a configured automation step. clickAction first builds an
     * ActionBean with a fresh ID, creation time, the current auto ID and a default delay, then
     * switches on the item's action type to decide which parameters to collect. Parameterless types
     * are passed straight to addActionMethod. The rest close mDialog and lead the user through chained
     * EditDialogUtil prompts, rect pickers, long presses on the floating view or NoteInfoViewSDK
     * control choosers, filling a DetailBean as they go. Only the last callback of a chain serializes
     * that DetailBean with Gson into the action's detail and hands the action on, or forwards both
     * beans to choseIfAndElseAction or choseElseAction.
     */
    /**
    * Holds the state for building actions through clickAction. The fields below are kept on the
    * instance rather than created per item, so a callback that fires late sees whatever the most
    * recent clickAction call left in them. The ActionBean and DetailBean of each call are locals, so
    * each call's callbacks only ever write into their own pair.
    */
    /**
     * 点击item事件
     *
     * @param itemActionBean
     */
    private void clickAction(ItemActionBean itemActionBean) {
        // The common fields are filled before the switch, so every branch, including those that
        // save at once, hands on an action with ID, name, type, creation time, auto ID, enabled
        // flag and default delay. The type copied here is what the nested switches read back
        // through mActionBean.getActionType().
        ActionBean mActionBean = new ActionBean();
        mActionBean.setActionID(TimeUtils.createActionID()); //每个动作拥有唯一ID
        mActionBean.setActionName(itemActionBean.getActionName());
        mActionBean.setActionType(itemActionBean.getActionType());
        mActionBean.setCreateTime(TimeUtils.getCurrentTime());
        mActionBean.setAutoID(DataUtil.getAutoID());
        mActionBean.setEnable(true);
        //默认延迟
        mActionBean.setDelay(getDelayTime(1));
        // Per-type parameters live in this DetailBean. Each branch sets only the fields it needs.
        // Gson's toJson takes a snapshot, so setDetail must come after the last setter of a chain,
        // or the later values are missing from the saved JSON.
        DetailBean mDetailBean = new DetailBean();
        final OnChoseActionListener outerListener = mOnChoseActionListener;
        // Both lists are recreated on every call, so points from an earlier item never carry over.
        // The point-collecting branches also clear mPointBeanList again before registering their
        // listener.
        mPointBeanList = new ArrayList<>();
        mStringList = new ArrayList<>();
        mDetailBean.setType(itemActionBean.getActionType());
        // Ensures a handler exists for every call. key_location_offset posts to mHandler without a
        // null check of its own and relies on this block having run first.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        //增加动作
        switch (itemActionBean.getActionType()) {
            //无需额外参数，直接保存
            case "setting_gps_close":
            case "sys_shortcut":
            case "setting_app_as":
            case "setting_blue_off":
            case "judge_break":
            case "setting_fly_close":
            case "tool_media_pause":
            case "setting_led_on":
            case "setting_wifi_on":
            case "key_res_show_notic":
            case "setting_system":
            case "setting_app_devlop":
            case "setting_queit":
            case "key_screen_on":
            case "key_empty_action":
            case "setting_standard":
            case "tool_wx_sao":
            case "tool_zfb_fu":
            case "key_phone_ring":
            case "tool_shortcut":
            case "setting_app":
            case "setting_set_wifi":
            case "tool_zfb_sao":
            case "tool_zxing":
            case "tool_media_next":
            case "tool_media_play":
            case "setting_nfc_open":
            case "tool_media_pre":
            case "tool_volume_up":
            case "key_phone_alarm":
            case "view_find_id_change":
            case "setting_app_fly":
            case "key_recent":
            case "key_back":
            case "key_home":
            case "setting_save":
            case "setting_set_screen_off":
            case "setting_fly_open":
            case "setting_nfc_close":
            case "key_phone_light_shake":
            case "setting_notic_close":
            case "setting_notic_open":
            case "setting_blue_on":
            case "setting_led_off":
            case "tool_zfb_shou":
            case "key_resume_now_auto":
            case "key_long_power":
            case "key_pause_now_auto":
            case "setting_wifi_off":
            case "setting_gprs_close":
            case "setting_gps_open":
            case "tool_volume_down":
            case "setting_vibrate":
            case "setting_gprs_open":
            case "sys_lock":
            case "key_stop_now_auto":
                // These types need no parameters. The action is saved without calling setDetail,
                // so it carries no detail JSON from this method, and the dialog is closed after
                // the hand-off.
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // The floating view's position is recorded before the text prompt opens, so the saved
            // point is where the view stood when the item was picked, not where it is after
            // typing.
            case "key_input": //输入文字（弹窗输入）
                // FloatUtil returns the coordinates as a non-int number, and the int cast
                // truncates toward zero: an x of 240.9 is stored as 240.
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                //点击后 弹出输入框
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Two prompts in direct succession: the text to type, then the index of the target
            // input box. The second prompt opens from inside the first callback without a handler
            // post, unlike key_click_text_num.
            case "key_input_by_position":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "编辑框序号", "请输入编辑框序号，从1开始",
                                "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        // The index is stored in sortNum as parsed. The
                                        // signed-number input type allows a leading minus sign,
                                        // and no range check is made here against the prompt's
                                        // start-at-1 wording.
                                        mDetailBean.setSortNum(MathUtils.parseInt(text));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                }, true);

                    }
                }, true);
                break;
            // key_input_by_rp and key_input_by_http share one flow: record the floating view
            // position, then ask for an HTTP type and URL. The dialog is pre-filled from this
            // fresh DetailBean, on which no HTTP setter has run yet.
            case "key_input_by_rp":
            case "key_input_by_http": //输入文字(http)
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                //点击后 弹出输入框
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), mDetailBean.getHttpType(),
                        mDetailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                            @Override
                            public void result(String type, String url) {
                                // Type and URL arrive together in one callback and are both
                                // written before serialization, so the saved JSON always carries
                                // the pair.
                                mDetailBean.setHttpType(type);
                                mDetailBean.setHttpUrl(url);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                addActionMethod(mActionBean);
                            }
                        });
                break;
            // Rect first, then text. LoopUtils.AllgetRectData reports the selected area, and the
            // text prompt opens from inside that callback. isOK is not consulted; whatever Rect
            // arrives is stored.
            case "key_input_by_rect":
                //矩形输入
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOK, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                mDetailBean.setText(text);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                addActionMethod(mActionBean);
                            }
                        }, true);
                    }
                });
                break;
            // The three click-text variants collect the same single text. Only the action type
            // already stored in mActionBean tells them apart.
            case "key_click_text":
            case "key_click_text_all":
            case "key_click_t_last":
                //点击文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Same data as key_click_text plus a screen area. The area is chosen first and stored
            // with setRect before the text prompt opens.
            case "key_click_text_rect":
                //矩形范围点击文字
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOK, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                mDetailBean.setText(text);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                addActionMethod(mActionBean);
                            }
                        }, true);

                    }
                });
                break;
            // Long press by text: one text prompt, then serialization and save, with no area or
            // position.
            case "key_long_click_text":
                //长按文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Long-press counterpart of key_click_text_rect: the rect comes from the picker
            // callback, the text from the nested prompt.
            case "key_long_click_text_rect":
                //矩形范围长按文字
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOK, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                mDetailBean.setText(text);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                addActionMethod(mActionBean);
                            }
                        }, true);

                    }
                });
                break;
            // Asks for the text, then for which occurrence to act on. The occurrence number is
            // kept in the DetailBean's repeat field, since this type has no separate count.
            case "key_click_text_num": //点击文字（第几个）
                //点击文字
                mDialog.dismiss();
                if (mHandler == null){
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        // The second prompt is posted rather than opened inside the first prompt's
                        // callback, so it runs as its own message on the handler's thread.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //点击第几个
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String num) {
                                        // The occurrence number is stored in repeat as parsed, for
                                        // example 2 for the second match. No check against the
                                        // number of matches is possible at this point.
                                        mDetailBean.setRepeat(MathUtils.parseInt(num));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                }, true);
                            }
                        });

                    }
                }, true);
                break;
            // Position-only types finish at once: the floating view's position becomes the point,
            // the detail is serialized and saved, and the dialog is closed afterwards with no
            // prompt.
            case "key_long_click":
            case "key_location":
            case "key_double_location": //双击
                //点击位置
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // Same capture as the position types, but here the dialog is closed before the save
            // rather than after.
            case "past_text":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                addActionMethod(mActionBean);
                break;
            // Position plus a click count. The signed input type lets the user enter -1, which the
            // prompt describes as looping forever, and the parsed count goes into repeat.
            case "key_location_time":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String num) {
                        mDetailBean.setRepeat(MathUtils.parseInt(num));
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Stores both the floating view position and a user-drawn rect, then a signed
            // execution count in repeat. The point is captured before the dialog closes and the
            // rect after.
            case "key_rect_click":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean isOK, Rect rect) {
                        mDetailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String num) {
                                mDetailBean.setRepeat(MathUtils.parseInt(num));
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                addActionMethod(mActionBean);
                            }
                        }, true);
                    }
                });
                break;
            // Zoom-style swipes need no parameters and are saved at once with no detail.
            case "key_swipe_bigger":
            case "key_swipe_smaller":
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // Asks for an X and Y pair through the percent layout. The values arrive as ints and
            // go into clickX and clickY. new_click_xy uses the same setters with another layout,
            // so only the stored action type tells how the two numbers are meant.
            case "new_clic_percent":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editpercent_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int textx, int texty) {
                        mDetailBean.setClickX(textx);
                        mDetailBean.setClickY(texty);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Coordinate variant of new_clic_percent; the same two setters are used, with
            // dv_editxy_layout for the input.
            case "new_click_xy":
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editxy_layout, "", "", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int textx, int texty) {
                        mDetailBean.setClickX(textx);
                        mDetailBean.setClickY(texty);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Directional swipes need no parameters and are saved immediately with no detail.
            case "key_swip_up":
            case "key_swip_down":
            case "key_swip_left":
            case "key_swip_right":
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // Instructions, then a rect picker, then a text prompt. The sure flag passed to
            // sureClick is not checked, so the chain continues on any sureClick call.
            case "key_clickrandom":
                mDialog.dismiss();
                if (mHandler == null){
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.输入文字;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOK, Rect rect) {
                                mDetailBean.setRect(rect);
                                // The text prompt is posted instead of opened inside the rect
                                // callback, so it runs as its own message on the handler's thread.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                mDetailBean.setText(text);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        }, true);

                                    }
                                });

                            }
                        });
                    }
                }, true);
                break;
            // Collects two ranges in turn: the first pair into minNum and maxNum, the second pair,
            // in milliseconds, into minTime and maxTime. Every step after the confirm is posted
            // through mHandler.
            case "key_swip_ding":
                mDialog.dismiss();
                if (mHandler == null){
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入随机次数范围;\n\n2.输入滑动间隔范围;", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int minNum, int maxNum) {
                                        // Example: entering 3 and 8 and then 200 and 500 stores
                                        // minNum 3, maxNum 8, minTime 200 and maxTime 500. No
                                        // check is made here that a minimum does not exceed its
                                        // maximum.
                                        mDetailBean.setMinNum(minNum);
                                        mDetailBean.setMaxNum(maxNum);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int minNum, int maxNum) {
                                                        mDetailBean.setMinTime(minNum);
                                                        mDetailBean.setMaxTime(maxNum);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        addActionMethod(mActionBean);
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
            // Two points are gathered by long-pressing the floating aim view. The list is cleared
            // first, and the listener is installed on MyApp only after the instructions are
            // confirmed, so presses before that are not captured by this branch.
            case "key_swip_to"://滑动点到点
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到终点B，然后长按", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        //添加长按时间操作
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                // Caps the list at two: the first and second presses find sizes 0
                                // and 1 and are added, while a third finds size 2 and only shows a
                                // warning. The point list is shown again after every press either
                                // way.
                                if (mPointBeanList.size() <= 1) {
                                    mPointBeanList.add(new PointBean(x, y));
                                } else {
                                    ToastUtil.warning("已经包含两个点，请返回保存");
                                }
                                // The list passed in is mPointBeanList itself, so the dialog shows
                                // every point gathered so far, and its callback receives the list
                                // to validate.
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        // Only an exact pair is accepted. The listener is removed
                                        // before saving so further presses stop reopening the
                                        // list. With fewer points the warning appears and the
                                        // listener stays for more presses.
                                        if (pointBeanList.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            addActionMethod(mActionBean);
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
            // Drag uses the same two-point collection as key_swip_to. The instruction text and the
            // action type already in mActionBean are the only differences.
            case "key_drap_to"://拖拽
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n3.拖动该图标到终点B(最终拖动到的位置)，然后长按", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        //添加长按时间操作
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
                                    public void result(List<PointBean> pointBeanList) {
                                        // As in key_swip_to, exactly two points are required
                                        // before the listener is cleared and the action saved.
                                        if (pointBeanList.size() == 2) {
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            addActionMethod(mActionBean);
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
            // Swipe path from an on-screen arrow: ParamUtils reports start and end coordinates in
            // one callback. If isOK is false the callback does nothing, so no action is saved.
            case "key_swip_plus"://拖拽点到点
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.一会屏幕将出现滑动箭头;\n\n2.请自由移动箭头起始点来确定滑动路径;\n\n3.选择完成后，点击确定保存即可", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                            @Override
                            public void result(boolean isOK, int x1, int y1, int x2, int y2) {
                                if (isOK) {
                                    // Cleared again right before adding, so the saved list holds
                                    // exactly the two reported points, start first, even if the
                                    // callback runs again.
                                    mPointBeanList.clear();
                                    mPointBeanList.add(new PointBean(x1, y1));
                                    mPointBeanList.add(new PointBean(x2, y2));
                                    mDetailBean.setPointBeanList(mPointBeanList);
                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                    addActionMethod(mActionBean);
                                }
                            }
                        });

                    }
                }, true);
                break;
            // Points for a simultaneous long press. Unlike key_swip_to there is no cap on how many
            // are added, but at least two are needed, followed by a duration prompt.
            case "key_long_click_points"://长按多个点
                mActionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        //添加长按时间操作
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                // Every long press appends, so the list grows by one per press
                                // until the user accepts it in the point list dialog.
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时按住的坐标",
                                        mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                            @Override
                                            public void result(List<PointBean> pointBeanList) {
                                                // With two or more points the listener is cleared
                                                // before the duration prompt opens, so the point set
                                                // is fixed from here on and is already stored on the
                                                // DetailBean.
                                                if (pointBeanList.size() >= 2) {
                                                    mDetailBean.setPointBeanList(pointBeanList);
                                                    //取消
                                                    MyApp.mOnActionViewLongClickListener = null;
                                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                                                        @Override
                                                        public void edit(String num) {
                                                            int temp = MathUtils.parseInt(num);
                                                            // The duration is checked only against 59: a parsed
                                                            // 59 is saved in druation, 60 only shows a warning
                                                            // and nothing is saved. No lower bound is checked.
                                                            if (temp > 59) {
                                                                ToastUtil.warning("最多59秒！");
                                                            } else {
                                                                mDetailBean.setDruation(temp);
                                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                addActionMethod(mActionBean);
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
            // Multi-point click: the same uncapped collection as key_long_click_points, but the
            // second value is an execution count stored in repeat instead of a duration.
            case "key_click_points"://多个点
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！", R.drawable.location, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        //添加长按时间操作
                        MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                            @Override
                            public void result(int x, int y) {
                                mPointBeanList.add(new PointBean(x, y));
                                EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false, "请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                    @Override
                                    public void result(List<PointBean> pointBeanList) {
                                        // Two or more points are required; the listener is removed
                                        // and the point list stored before the count prompt opens.
                                        if (pointBeanList.size() >= 2) {
                                            //取消
                                            MyApp.mOnActionViewLongClickListener = null;
                                            mDetailBean.setPointBeanList(pointBeanList);
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String num) {
                                                    mDetailBean.setRepeat(MathUtils.parseInt(num));
                                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                    addActionMethod(mActionBean);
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
            // Random delay: min and max go straight into minNum and maxNum and are saved without
            // checking their order.
            case "key_random_delay_time":
                mDialog.dismiss();
                //随机延迟
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int minNum, int maxNum) {
                        mDetailBean.setMinNum(minNum);
                        mDetailBean.setMaxNum(maxNum);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Long press at the floating view position with a duration in milliseconds. 59000 is
            // the millisecond form of the 59-second limit of key_long_click_user, so 59000 is
            // accepted and 59001 is rejected with a warning.
            case "key_long_click_user_ms":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                //点击后 弹出输入框
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "模拟长按时间", "请输入长按时间（最多59000毫秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        int temp = MathUtils.parseInt(text);
                        if (temp > 59000) {
                            ToastUtil.warning("最多59000毫秒！");
                        } else {
                            mDetailBean.setDruation(temp);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            addActionMethod(mActionBean);
                        }
                    }
                }, true);
                break;
            // Seconds variant of the long press: a parsed 59 is stored in druation, 60 is rejected
            // and nothing is saved.
            case "key_long_click_user":
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mDialog.dismiss();
                //点击后 弹出输入框
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "模拟长按时间", "请输入长按时间（最多59秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        int temp = MathUtils.parseInt(text);
                        if (temp > 59) {
                            ToastUtil.warning("最多59秒！");
                        } else {
                            mDetailBean.setDruation(temp);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            addActionMethod(mActionBean);
                        }
                    }
                }, true);
                break;
            // Unlike most branches, the dialog stays open until the offset is confirmed and is
            // dismissed inside the offset callback after the save. The post depends on mHandler
            // having been created at the top of clickAction.
            case "key_location_offset"://点击位置偏移
                //点击位置
                mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"), (int) FloatUtil.
                        getFloatY(MyApp.getContext(), "actionView"));
                mDetailBean.setPointBean(mPointBean);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // choseOffSet is opened with 5 and 5 as its numeric arguments. The x and y
                        // it returns are stored as offsetX and offsetY beside the captured point.
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int x, int y) {
                                mDetailBean.setOffsetX(x);
                                mDetailBean.setOffsetY(y);
                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                addActionMethod(mActionBean);
                                mDialog.dismiss();
                            }
                        }, true);
                    }
                });
                break;
            // The picked item's actionDetail is taken as the auto ID. There is no prompt, and the
            // action is saved immediately.
            case "key_auto":
                mDetailBean.setAutoID(itemActionBean.getActionDetail());
                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                addActionMethod(mActionBean);
                mDialog.dismiss();
                break;
            // The item's actionDetail becomes the package name. The app manager dialog then
            // decides which action type is saved, and the dialog closes only after that choice.
            case "key_app":  //软件管理
                mDetailBean.setPackName(itemActionBean.getActionDetail());
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                    @Override
                    public void result(int type) {
                        // 0 keeps key_app, 1 switches to key_closeapp and 2 to app_manager. Any
                        // other value matches no case and leaves the type set at the start, which
                        // in this branch is key_app.
                        switch (type) {
                            case 0:
                                mActionBean.setActionType("key_app");
                                break;
                            case 1:
                                mActionBean.setActionType("key_closeapp");
                                break;
                            case 2:
                                mActionBean.setActionType("app_manager");
                                break;
                        }
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                        mDialog.dismiss();
                    }
                });
                break;

            // The foreground activity name is read when the item is picked, before the dialog
            // closes. After confirmation a maximum wait in seconds is stored in druation, and
            // branch selection is left to choseIfAndElseAction with an empty label.
            case "view_w_activity":
                String activityNameSS = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityNameSS, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        // The same string shown in the confirm dialog is stored, because it was
                        // captured once into a local before any dialog opened.
                        mDetailBean.setActivityName(activityNameSS);
                        //最长等待时间
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                int temp = MathUtils.parseInt(text);
                                mDetailBean.setDruation(temp);
                                choseIfAndElseAction(mDetailBean, mActionBean, "");
                            }
                        }, true);
                    }
                }, true);
                break;
            // Like view_w_activity without the wait prompt: the current activity name becomes the
            // condition, followed directly by branch selection.
            case "view_find_activity": //查找当前页面
                String activityName = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前页面为判断条件吗？", activityName, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mDetailBean.setActivityName(activityName);
                        choseIfAndElseAction(mDetailBean, mActionBean, "");
                    }
                }, true);
                break;
            // The current package name is captured once, shown for confirmation and then stored as
            // the condition before branch selection.
            case "view_find_packname": //查找当前包名

                String packName = ActionAsSDK.getInstance().findPackName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "您确定选择当前包名为判断条件吗？", packName, 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mDetailBean.setPackName(packName);
                        choseIfAndElseAction(mDetailBean, mActionBean, "");
                    }
                }, true);
                break;
            // Four find-by-property types share one flow. The default pair below matches
            // view_find_id, and the inner switch replaces it for the other three. The chosen
            // ViewBean, with a note describing the check, becomes the condition.
            case "view_find_id":  //hand都去查找手动输入的，不是手动输入的都根据类型分类
            case "view_find_id_des":
            case "view_find_id_check":
            case "view_find_id_text":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                switch (mActionBean.getActionType()) {
                    case "view_find_id_des":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_DES;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_DES;
                        break;
                    case "view_find_id_check":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                        break;
                    case "view_find_id_text":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示满足属性的控件;\n\n2.请选择其中一个控件的属性作为判断条件;\n\n3.选择满足条件后要执行的动作;\n\n4.选择不满足条件后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        // The chooser is opened with mFindViewTypeNow as it stands when the user
                        // confirms, not as it stood when the item was picked.
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {
                                if (viewBaan != null) {
                                    // The note is built from the property the type checks: view
                                    // ID, description, checked state or text value of the chosen
                                    // control.
                                    viewBaan.setNowActioType(mNowActioType);
                                    switch (mActionBean.getActionType()) {
                                        case "view_find_id":
                                            viewBaan.setNote("查找页面是否包含ID为:" + viewBaan.getViewID() + "的控件");
                                            break;
                                        case "view_find_id_des":
                                            viewBaan.setNote("查找目标控件描述是否为:" + viewBaan.getDesValue());
                                            break;
                                        case "view_find_id_check":
                                            viewBaan.setNote("查找目标控件状态是否为:" + viewBaan.isCheckState());
                                            break;
                                        case "view_find_id_text":
                                            viewBaan.setNote("查找目标控件内容是否为:" + viewBaan.getTextValue());
                                            break;
                                    }
                                    mDetailBean.setViewBean(viewBaan);
                                    choseIfAndElseAction(mDetailBean, mActionBean, "");
                                } else {
                                    // A null ViewBean ends the chain: only the error text is
                                    // shown, and no action is saved and no branch selection
                                    // follows.
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });

                    }
                }, true);
                break;

            // Manual variant: the control ID is typed and kept in the DetailBean's text field
            // instead of a ViewBean.
            case "view_find_id_hand":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要判断的控件ID;\n\n2.选择成功后要执行的动作;\n\n3.选择失败后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        mDetailBean.setText(text);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "");
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;
            // Waits for a chosen text control. The maximum wait in seconds goes into druation
            // before branch selection.
            case "view_find_id_text_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {
                                if (viewBaan != null) {
                                    viewBaan.setNowActioType(mNowActioType);
                                    viewBaan.setNote("等待文字为:" + viewBaan.getTextValue() + "的控件出现");
                                    mDetailBean.setViewBean(viewBaan);
                                    // The timeout prompt is posted after the ViewBean is stored,
                                    // so it opens as a separate message once the chooser callback
                                    // has returned.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String text) {
                                                    int temp = MathUtils.parseInt(text);
                                                    mDetailBean.setDruation(temp);
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "");
                                                }
                                            }, true);
                                        }
                                    });
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });

                    }
                }, true);
                break;
            // Same find and action types as view_find_id_text_wait. Only the prompt's unit and the
            // stored action type differ, and druation holds the number as entered: 1500 is stored
            // as 1500.
            case "view_find_id_text_wms":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有文字的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(毫秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {
                                if (viewBaan != null) {
                                    viewBaan.setNowActioType(mNowActioType);
                                    viewBaan.setNote("等待文字为:" + viewBaan.getTextValue() + "的控件出现");
                                    mDetailBean.setViewBean(viewBaan);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String text) {
                                                    int temp = MathUtils.parseInt(text);
                                                    mDetailBean.setDruation(temp);
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "");
                                                }
                                            }, true);
                                        }
                                    });
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });

                    }
                }, true);
                break;
            // Wait variant keyed on control ID rather than text; the note quotes the chosen view
            // ID.
            case "view_find_id_wait":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间(秒);\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {
                                if (viewBaan != null) {
                                    viewBaan.setNowActioType(mNowActioType);
                                    viewBaan.setNote("等待ID为:" + viewBaan.getViewID() + "的控件出现");
                                    mDetailBean.setViewBean(viewBaan);
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            //最长等待时间
                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                @Override
                                                public void edit(String text) {
                                                    int temp = MathUtils.parseInt(text);
                                                    mDetailBean.setDruation(temp);
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "");
                                                }
                                            }, true);
                                        }
                                    });
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });

                    }
                }, true);
                break;
            // Manual wait: the ID is typed into text, then the timeout in seconds into druation,
            // each prompt posted as its own message.
            case "view_find_id_wait_hand":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待的控件ID;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择ID出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入要等待的控件ID", "请输入要等待的控件ID", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        mDetailBean.setText(text);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        int temp = MathUtils.parseInt(text);
                                                        mDetailBean.setDruation(temp);
                                                        choseIfAndElseAction(mDetailBean, mActionBean, "");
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
            // Typed control ID plus a wait time, but unlike the other wait types it saves the
            // action directly instead of going on to branch selection.
            case "view_w_a_id":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                //最长等待时间
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        int temp = MathUtils.parseInt(text);
                                        mDetailBean.setDruation(temp);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;
            // List traversal in a long chain: pick the list control, name it, confirm, pick a
            // unique child that marks visited items, choose the actions to run per item, and enter
            // a signed repeat count. Each step is posted through mHandler.
            case "view_list":
                //遍历列表控件
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LISTVIEW;
                mNowActioType = NoteInfoViewSDK.NowActioType.LISTVIEW;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要遍历的列表控件;\n\n2.选择一个唯一的子控件;\n\n3.添加遍历执行的动作;\n\n4.输入您要遍历的次数;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean listviewBaan, String error) {
                                if (listviewBaan == null) {
                                    ToastUtil.warning("" + error);
                                    return;
                                }
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String text) {
                                                // The typed name becomes the list control's note
                                                // before it is stored as the DetailBean's ViewBean.
                                                listviewBaan.setNote(text);
                                                mDetailBean.setViewBean(listviewBaan);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "温馨提示", "1.点确定后将显示子控件;\n\n2.选择一个唯一的子控件;\n\n3.该子控件将作为判断是否已经遍历过的条件;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                                                            @Override
                                                            public void sureClick(boolean sure) {
                                                                // The null check here repeats the one made when the
                                                                // chooser returned, before the first-child picker is
                                                                // shown.
                                                                if (listviewBaan != null) {
                                                                    listviewBaan.setNowActioType(mNowActioType);
                                                                    NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                        @Override
                                                                        public void result(ViewBean childBean, String childError) {
                                                                            if (childBean != null) {
                                                                                childBean.setNowActioType(mNowActioType);
                                                                                // The child is stored separately as the list limit
                                                                                // view, next to the list ViewBean, and both carry
                                                                                // the same action type.
                                                                                mDetailBean.setListLimitViewBean(childBean);
                                                                                mHandler.post(new Runnable() {
                                                                                    @Override
                                                                                    public void run() {
                                                                                        // showListItemList returns the actions to run for
                                                                                        // each item; they are stored as the DetailBean's
                                                                                        // action list before the count is asked.
                                                                                        EditDialogUtil.getInstance().showListItemList(MyApp.getContext(), true, null, new EditDialogUtil.OnViewItemListener() {
                                                                                            @Override
                                                                                            public void result(List<ActionBean> actionBeanList) {
                                                                                                mDetailBean.setActionBeanList(actionBeanList);
                                                                                                mHandler.post(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "遍历的次数", "请输入次数（-1表示一直遍历）", "", new EditDialogUtil.EditMethod() {
                                                                                                            @Override
                                                                                                            public void edit(String num) {
                                                                                                                // The prompt offers -1 for traversing without end.
                                                                                                                // Whatever count is parsed goes into repeat, and the
                                                                                                                // action is serialized and saved.
                                                                                                                mDetailBean.setRepeat(MathUtils.parseInt(num));
                                                                                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                                                                addActionMethod(mActionBean);
                                                                                                            }
                                                                                                        }, true);
                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        });
                                                                                    }
                                                                                });
                                                                            } else {
                                                                                ToastUtil.warning("" + childError);
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    ToastUtil.warning("" + error);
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
            // Six operate-on-control types share one flow. Every one of them appears in the inner
            // switch, so the ALL and CLICK defaults are always replaced. view_checked and
            // view_uncheck both look for CHECKED controls and differ only in the action stamped on
            // the ViewBean.
            case "view_checked":
            case "view_input":
            case "view_clickid_normal":
            case "view_clickid_offset":
            case "view_long_click_normal":
            case "view_uncheck":
                //选择控件后操作
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                switch (mActionBean.getActionType()) {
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
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个控件;\n\n2.点击确定;\n\n3.备注控件的名称;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {
                                if (viewBaan != null) {
                                    viewBaan.setNowActioType(mNowActioType);
                                    // Extra steps depend on type: view_input asks for the text to
                                    // enter, view_clickid_offset asks for an offset, and all
                                    // others go straight to naming the control. Every path ends
                                    // with the note prompt, then serialization and save.
                                    if (mActionBean.getActionType().equals("view_input")) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "输入的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String value) {
                                                        // The value to input is kept on the ViewBean, not on
                                                        // the DetailBean, so it is serialized as part of the
                                                        // ViewBean.
                                                        viewBaan.setStringValue(value);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String text) {
                                                                        viewBaan.setNote(text);
                                                                        mDetailBean.setViewBean(viewBaan);
                                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                        addActionMethod(mActionBean);
                                                                    }
                                                                }, true);
                                                            }
                                                        });
                                                    }
                                                }, true);
                                            }
                                        });
                                    } else if (mActionBean.getActionType().equals("view_clickid_offset")) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                    @Override
                                                    public void result(int x, int y) {
                                                        // The offset goes onto the DetailBean while the note
                                                        // later goes onto the ViewBean; both end up in the
                                                        // same JSON.
                                                        mDetailBean.setOffsetX(x);
                                                        mDetailBean.setOffsetY(y);
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                    @Override
                                                                    public void edit(String text) {
                                                                        viewBaan.setNote(text);
                                                                        mDetailBean.setViewBean(viewBaan);
                                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                                        addActionMethod(mActionBean);
                                                                    }
                                                                }, true);
                                                            }
                                                        });
                                                    }
                                                }, true);
                                            }
                                        });
                                    } else {
                                        // Plain click, long click, check and uncheck need only a
                                        // note name before the save.
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        viewBaan.setNote(text);
                                                        mDetailBean.setViewBean(viewBaan);
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        addActionMethod(mActionBean);
                                                    }
                                                }, true);
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });
                    }
                }, true);
                break;
            // Both hand-entered click types take a typed ID into text and save; the stored type
            // alone tells them apart.
            case "view_clickid_normal_hand_all":
            case "view_clickid_normal_hand":
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // The chooser is used only to pick an ID: just the ViewBean's view ID string is kept
            // in text, and the ViewBean itself is not stored.
            case "view_clickid_normal_all":
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个作为遍历点击的控件;\n\n", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {
                                if (viewBaan != null) {
                                    mDetailBean.setText(viewBaan.getViewID());
                                    mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                    addActionMethod(mActionBean);
                                } else {
                                    ToastUtil.warning("" + error);
                                }
                            }
                        });
                    }
                }, true);
                break;
            // Typed ID, then which match to click, stored in repeat; the second prompt is posted
            // through mHandler.
            case "view_clickid_normal_num":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String num) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(num));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;
            // Browsing only: the chooser shows all controls but its callback does nothing, so no
            // action is built or saved on this path.
            case "view_all":
                //查找当前页面所有元素
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                            @Override
                            public void result(ViewBean viewBaan, String error) {

                            }
                        });
                    }
                }, true);
                break;
            case "tool_send_email"://发送邮件
                mDialog.dismiss();
                mDialog.dismiss();
                // The email dialog is pre-filled from the fresh DetailBean's text, title and msg.
                // On confirm the recipient goes into text, with title and msg beside it.
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), mDetailBean.getText(), mDetailBean.getTitle(), mDetailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String to, String title, String msg) {
                        mDetailBean.setText(to); //邮箱
                        mDetailBean.setTitle(title); //标题
                        mDetailBean.setMsg(msg); //内容
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // Area text check: after the rect and text, the label passed on is built from the
            // text, so checking for OK gives the fixed prefix, then OK, then the area suffix.
            case "if_action_text_rect"://判断指定区域是否有指定文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        ToastUtil.info("请选择文字所在区域！");
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOK, Rect rect) {
                                mDetailBean.setRect(rect);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        mDetailBean.setText(text);
                                        choseIfAndElseAction(mDetailBean, mActionBean, "文字：" + mDetailBean.getText() + "(区域)");
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;
            // Page-wide text check; the label is the fixed prefix followed by the text, with no
            // area suffix.
            case "if_action_text"://判断当前页面是否有指定文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.输入要判断的目标文字;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String text) {
                                mDetailBean.setText(text);
                                choseIfAndElseAction(mDetailBean, mActionBean, "文字：" + mDetailBean.getText());
                            }
                        }, true);
                    }
                }, true);
                break;
            // Waits for typed text with a timeout in seconds stored in druation, then branch
            // selection with an empty label.
            case "if_action_wait_text"://等待文字(秒)
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        mDetailBean.setText(text);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        int temp = MathUtils.parseInt(text);
                                                        mDetailBean.setDruation(temp);
                                                        choseIfAndElseAction(mDetailBean, mActionBean, "");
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
            // Millisecond counterpart of if_action_wait_text; the number is stored unconverted, so
            // the action type alone tells which unit applies.
            case "if_action_wait_tms"://查找文字(毫秒)
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间(毫秒);\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String text) {
                                        mDetailBean.setText(text);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String text) {
                                                        int temp = MathUtils.parseInt(text);
                                                        mDetailBean.setDruation(temp);
                                                        choseIfAndElseAction(mDetailBean, mActionBean, "");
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
            // Jump by position: the candidates come from ChoseActionUtil.mActionList, and the
            // chosen index is stored in gotoNum.
            case "if_action_goto"://操作跳转
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要跳转到的动作;\n\n2.往后面跳转则直接输入动作序号;\n\n3.如果跳转动作序号不存在,则直接跳过该动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, ChoseActionUtil.mActionList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int num, ActionBean actionBean) {
                                        // A result of -1 means nothing was chosen; only a warning
                                        // appears and nothing is saved.
                                        if (num == -1) {
                                            ToastUtil.warning("您没选择任何动作！");
                                        } else {
                                            mDetailBean.setGotoNum(num);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            addActionMethod(mActionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }, true);
                break;

            // Jump to a specific action: gotoAction is called with true here, and the chosen
            // ActionBean itself is stored in gotoAction. A null bean is treated as no choice.
            case "if_action_plus_goto"://操作跳转
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择您要跳转到的动作;\n\n2.如果跳转动作序号不存在,则直接跳过该动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), true, -1, null, ChoseActionUtil.mActionList, new EditDialogUtil.OnChoseActionNum() {
                                    @Override
                                    public void result(int num, ActionBean actionBean) {
                                        if (actionBean == null) {
                                            ToastUtil.warning("您没选择任何动作！");
                                        } else {
                                            mDetailBean.setGotoAction(actionBean);
                                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                            addActionMethod(mActionBean);
                                        }
                                    }
                                });
                            }
                        });
                    }
                }, true);
                break;
            // Combines several conditions. The prompt is posted twice, so it opens two message
            // passes after the confirm.
            case "if_action_logic"://逻辑
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择第一个条件;\n\n2.选择第二个条件;\n\n3.选择第n个条件;\n\n4.选择每个条件的逻辑符号;\n\n5.选择同时满足后执行的动作;\n\n6.选择任一不满足后执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null, new EditDialogUtil.OnLogicListener() {
                                            @Override
                                            public void result(List<IfBean> list) {
                                                // An empty list only warns. Otherwise the list is
                                                // stored and the label reports its size: three
                                                // conditions give the prefix followed by 3.
                                                if (list.size() == 0) {
                                                    ToastUtil.warning("您还没选择条件");
                                                } else {
                                                    mDetailBean.setLogicBeanList(list);
                                                    choseIfAndElseAction(mDetailBean, mActionBean, "多条件判断:" + list.size() + "个");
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

            // Each condition comes back paired with actions through actionBeanListPlus, stored as
            // the action list. The flow continues with choseElseAction rather than
            // choseIfAndElseAction, and an empty condition list only warns.
            case "if_action_same_time"://同时判断多条件
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择第一个条件+满足后执行的动作;\n\n2.选择第二个条件+满足后执行的动作;\n\n3.选择第n个条件+满足后执行的动作;\n\n6.选择都不满足后执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                            @Override
                                            public void result(List<IfBean> list, List<ActionBean> actionBeanListPlus) {
                                                if (list.size() == 0) {
                                                    ToastUtil.warning("您还没选择条件");
                                                } else {
                                                    mDetailBean.setLogicBeanList(list);
                                                    mDetailBean.setActionBeanList(actionBeanListPlus);
                                                    choseElseAction(mDetailBean, mActionBean, "同时判断多个条件:" + list.size() + "个");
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

            // Groups several actions into one loop: the list from showForPlusList is stored, then
            // a signed repeat count.
            case "if_action_for_plus"://一系列动作合并for循环
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……;\n4.输入要for循环的次数;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        mDetailBean.setActionBeanList(actionBeanList);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String num) {
                                                        mDetailBean.setRepeat(MathUtils.parseInt(num));
                                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                        addActionMethod(mActionBean);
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


            // Single-action loop: choseSecondActon picks the inner action, stored with
            // setDoActonBean, and a signed repeat count follows.
            case "if_action_for"://for判断执行
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入要for循环的次数;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanTemp) {
                                mOnChoseActionListener = outerListener;
                                mDetailBean.setDoActonBean(actionBeanTemp);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String num) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(num));
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                }, true);

                            }
                        });
                    }
                }, true);
                break;
            // Like if_action_for with a third step: ChoseActionIFUtil supplies the IfBean that
            // breaks the loop, stored as breakIfBean. The count is set before that dialog, and
            // serialization waits until the IfBean arrives.
            case "if_action_for_break"://for判断执行,对情况中断
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入要for循环的次数;\n\n3.选择中断的条件;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanTemp) {
                                mOnChoseActionListener = outerListener;
                                mDetailBean.setDoActonBean(actionBeanTemp);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String num) {
                                        mDetailBean.setRepeat(MathUtils.parseInt(num));
                                        ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                            @Override
                                            public void result(IfBean ifbeanTemp) {
                                                mDetailBean.setBreakIfBean(ifbeanTemp);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        });

                                    }
                                }, true);

                            }
                        });
                    }
                }, true);
                break;
            // The inner action is chosen through ChoseActionFourUtil.getInstance() rather than
            // this instance, then a min and max count are stored in minNum and maxNum.
            case "if_action_for_random"://for判断执行,随机次数
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.输入随机执行次数范围;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        ChoseActionFourUtil.getInstance().choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanTemp) {
                                mOnChoseActionListener = outerListener;
                                mDetailBean.setDoActonBean(actionBeanTemp);
                                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                    @Override
                                    public void result(int minNum, int maxNum) {
                                        mDetailBean.setMinNum(minNum);
                                        mDetailBean.setMaxNum(maxNum);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                }, true);
                            }
                        });
                    }
                }, true);
                break;

            // Inner action plus the condition under which the loop runs, stored as ifBean;
            // serialization happens only after both are set.
            case "if_action_while"://while判断执行
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.选择while循环的满足条件;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanTemp) {
                                mOnChoseActionListener = outerListener;
                                mDetailBean.setDoActonBean(actionBeanTemp);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择满足执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifbeanTemp) {
                                        mDetailBean.setIfBean(ifbeanTemp);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                }, true);
                break;

            // Random slice of another automation: the action type is also kept as variableType,
            // the chosen automation's ID goes into autoID, and a range of action counts follows.
            case "if_action_random":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                mDetailBean.setVariableType(itemActionBean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择一个自动化;\n\n2.选择随机执行的动作范围;\n\n3.保存即可;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(), "", new OnBasicListener() {
                                    @Override
                                    public void result(boolean isOK, String autoID) {
                                        mDetailBean.setAutoID(autoID);
                                        // The range dialog is bounded by 1 and the automation's
                                        // stored action count plus one: an automation with 4 saved
                                        // actions gives bounds 1 and 5.
                                        int autoSize = ActionBeanSqlUtil.getInstance().searchByID(autoID).size();
                                        EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(), 1, (autoSize + 1), "执行的动作数量范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int minNum, int maxNum) {
                                                mDetailBean.setMinNum(minNum);
                                                mDetailBean.setMaxNum(maxNum);
                                                mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                                addActionMethod(mActionBean);
                                            }
                                        }, true);
                                    }
                                }, true);
                            }
                        });

                    }
                }, true);
                break;

            // Same shape as if_action_while: an inner action and an IfBean, here the condition to
            // wait for.
            case "if_action_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择要执行的动作;\n\n2.选择wait等待的条件;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        choseSecondActon("选择要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean actionBeanTemp) {
                                mOnChoseActionListener = outerListener;
                                mDetailBean.setDoActonBean(actionBeanTemp);
                                ChoseActionIFUtil.getInstance().showChoseDialog("选择等待执行的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                    @Override
                                    public void result(IfBean ifbeanTemp) {
                                        mDetailBean.setIfBean(ifbeanTemp);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                }, true);
                break;
            // Merges several actions into one: the list from showForPlusList is stored and saved
            // without any count.
            case "do_action_list":
                //合并动作 作为一个动作执行
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                    @Override
                                    public void result(List<ActionBean> actionBeanList) {
                                        mDetailBean.setActionBeanList(actionBeanList);
                                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                                        addActionMethod(mActionBean);
                                    }
                                });
                            }
                        });
                    }
                }, true);
                break;

            // The URL is kept in text exactly as typed, with no format check.
            case "tool_open_web"://URL
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "打开网页", "请输入要打开的网址", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // The phone number uses a number-only keyboard, but the digits are still stored as a
            // string in text.
            case "tool_call": //打电话
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "拨打电话", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // The URL scheme is stored in text as typed, like tool_open_web.
            case "tool_url_scheme"://urlscheme
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "打开URL Scheme", "请输入要打开的URL Scheme", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);

                break;
            // tool_qq_talk stores the typed number in text, taken from a number-only keyboard.
            case "tool_qq_talk": //QQ聊天
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "指定QQ聊天", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Continuous keyboard input: editCover is opened with an empty string, true and 1, and
            // returns the text, a cover flag and a speed. The speed is stored in repeat and the
            // flag in coverInput.
            case "key_ipro": //键盘连续输入
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String str, boolean isCover, int speed) {
                        mDetailBean.setText(str);
                        mDetailBean.setRepeat(speed);
                        mDetailBean.setCoverInput(isCover);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            case "tool_send_msg": //发送短信
                mDialog.dismiss();
                // The SMS dialog is pre-filled from the fresh DetailBean, then the recipient goes
                // into text and the message into msg.
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(), mDetailBean.getText(), mDetailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String to, String msg) {
                        mDetailBean.setText(to); //号码
                        mDetailBean.setMsg(msg); //内容
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                });
                break;
            // Only an upper bound is checked: a parsed 100 is saved as value, 101 shows a warning
            // and nothing is saved.
            case "setting_set_volume"://设置音量
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "音量大小", "请输入音量大小（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        int temp = MathUtils.parseInt(text);
                        if (temp <= 100) {
                            mDetailBean.setValue(temp);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            addActionMethod(mActionBean);
                        } else {
                            ToastUtil.warning("不能超过100！");
                        }
                    }
                }, true);
                break;


            // Brightness follows the same rule as volume: values up to 100 go into value, higher
            // ones are rejected.
            case "setting_set_screen"://设置屏幕亮度
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "屏幕亮度", "请输入屏幕亮度（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        int temp = MathUtils.parseInt(text);
                        if (temp <= 100) {
                            mDetailBean.setValue(temp);
                            mActionBean.setDetail(new Gson().toJson(mDetailBean));
                            addActionMethod(mActionBean);
                        } else {
                            ToastUtil.warning("不能超过100！");
                        }
                    }
                }, true);
                break;
            // The clipboard text is stored in text as entered.
            case "copy_now": //复制当前
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "要复制到剪切板的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text); //内容
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Vibration length in milliseconds, stored in value with no range check.
            case "key_phone_vibrate": //震动
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_NUMBER, "震动时间", "请输入震动时间(毫秒)", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        int temp = MathUtils.parseInt(text);
                        mDetailBean.setValue(temp);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // The text to speak is stored in text and saved.
            case "key_phone_speak": //手机播报
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "手机播报", "请输入播报内容", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // The room number is taken as text input, so it may hold any characters, and is saved
            // in text.
            case "dy_room": //直播间
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), InputType.TYPE_CLASS_TEXT, "请输入房间号", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String text) {
                        mDetailBean.setText(text);
                        mActionBean.setDetail(new Gson().toJson(mDetailBean));
                        addActionMethod(mActionBean);
                    }
                }, true);
                break;
            // Screen check over a chosen area: the rect, then a min and max time range, then
            // branch selection with an empty label. The range prompt is posted through mHandler.
            case "judge_screen_time":
                mDialog.dismiss();
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(), "操作说明", "1.选择屏幕范围;\n\n2.选择检测时间范围;\n\n3.选择满足后要执行的动作;\n\n4.选择超时后要执行的动作;", 0, new EditDialogUtil.setOnSureListener() {
                    @Override
                    public void sureClick(boolean sure) {
                        LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                            @Override
                            public void result(boolean isOK, Rect rect) {
                                mDetailBean.setRect(rect);
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "时间范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int minNum, int maxNum) {
                                                mDetailBean.setMinNum(minNum);
                                                mDetailBean.setMaxNum(maxNum);
                                                choseIfAndElseAction(mDetailBean, mActionBean, "");
                                            }
                                        }, true);
                                    }
                                });

                            }
                        });
                    }
                }, true);
                break;
            // Unmatched types do nothing: no action is saved and the dialog stays open.
            default:
                break;
        }
    }

    /*
     * Builds the picker flow for conditional actions. The user chooses the follow-up actions for the
     * "met" and "not met" cases, and the code stores them in a DetailBean. That DetailBean is
     * serialized with Gson into the ActionBean's detail, and the ActionBean is handed to the stored
     * OnChoseActionListener. The if-and-else path chains two choseSecondActon prompts, the second
     * posted through a Handler. ActionAdapter renders the candidate ItemActionBean rows, highlighting
     * the current search term, and forwards clicks to clickAction.
     */
    /**
     * Scales by 1000 when FloatUtil.getAutoMs returns true and leaves the value unchanged
     * otherwise. For example, 3 becomes 3000 in the first case and 3 in the second.
     */
    private int getDelayTime(int time) {
        return time * (FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1);
    }

    public interface OnActionListener {
        void result(ActionBean bean);
    }

    /**
     * Only the else branch is chosen here. The picked action is stored as the else action and the
     * whole DetailBean is re-serialized before delivery, so any if action already set on
     * detailBean is kept.
     */
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        final OnChoseActionListener outerListener = mOnChoseActionListener;
        getInstance().choseSecondActon("选择条件都不满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                try {
                    detailBean.setElseActionBean(bean);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    mOnChoseActionListener = outerListener;
                    addActionMethod(actionBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The result goes straight to the caller's listener, not through addActionMethod. The dialog
     * is therefore not dismissed here and mOnChoseActionListener is left in place.
     */
    public void choseIfAction(OnActionListener onActionListener) {

        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                try {
                    onActionListener.result(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String title) {
        final OnChoseActionListener outerListener = mOnChoseActionListener;
        choseSecondActon("选择条件满足后要执行的动作", new OnChoseActionListener() {
            @Override
            public void result(ActionBean bean) {
                detailBean.setIFActionBean(bean);
                if (mHandler == null) {
                    mHandler = new Handler();
                }
                // Posting defers the second prompt to a later pass of the message loop, so it
                // opens only after the first result callback has returned.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        choseSecondActon("选择条件不满足后要执行的动作", new OnChoseActionListener() {
                            @Override
                            public void result(ActionBean bean) {
                                try {
//设置了if和else
                                    detailBean.setElseActionBean(bean);
                                    // Serialization happens only after both branches are set, so
                                    // the stored detail always holds both the if and the else
                                    // action.
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    mOnChoseActionListener = outerListener;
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
     * Closes the dialog and clears the listener before notifying, so that a repeated call does
     * not deliver the same action twice.
     */
    private void addActionMethod(ActionBean actionBean) {
        mDialog.dismiss();
        if (mOnChoseActionListener != null) {
            OnChoseActionListener listener = mOnChoseActionListener;
            mOnChoseActionListener = null;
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
            // A null list counts as empty, so the list shows no rows rather than failing.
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
            // A fresh row is inflated on every call and the recycled convertView is ignored.
            convertView = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView iconView = convertView.findViewById(R.id.id_icon);
            ImageView imgView = convertView.findViewById(R.id.id_img);
            TextView nameView = convertView.findViewById(R.id.id_name);
            TextView detailView = convertView.findViewById(R.id.id_detail);

            final ItemActionBean itemActionBean = list.get(position);
            // A row shows either the app icon drawable or, when there is none, the action image
            // loaded through Glide, and hides the other view.
            if (itemActionBean.getAppIcon() == null) {
                iconView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);

                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(imgView);

            } else {
                iconView.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.GONE);
                iconView.setImageDrawable(itemActionBean.getAppIcon());
            }
            if (TextUtils.isEmpty(mSearchName)) {
                nameView.setText(itemActionBean.getActionName());
            } else {
                // Every exact match of the search term is wrapped in a red font tag and rendered
                // as HTML. For example, searching "open" in "open app" gives "<font
                // color='#FF0000'>open</font> app".
                nameView.setText(Html.fromHtml(itemActionBean.getActionName().replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>")));
            }
            // The detail line collapses when it is empty, so short rows take no extra height.
            if (TextUtils.isEmpty(itemActionBean.getActionDetail())) {
                detailView.setVisibility(View.GONE);
            } else {
                detailView.setVisibility(View.VISIBLE);
                detailView.setText(itemActionBean.getActionDetail());
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction((itemActionBean));
                }
            });
            return convertView;
        }

        /**
         * The search term is stored on the outer class because getView reads mSearchName, and the
         * refresh redraws every row with the new highlight.
         */
        public void setData(List<ItemActionBean> list, String name) {
            this.list = list;
            mSearchName = name;
            notifyDataSetChanged();
        }
    }
}
