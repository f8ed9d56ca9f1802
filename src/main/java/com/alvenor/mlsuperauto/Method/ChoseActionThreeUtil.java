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
import com.alvenor.mlsuperauto.App.MyApp;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LayoutDialogUtil;
import com.alvenor.mlsuperauto.Util.PhoneUtil;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.CheckUtil;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择动作
 */

public class ChoseActionThreeUtil {

    /**
     * Only one dialog is held at a time; choseSecondActon dismisses a showing one before replacing
     * this reference, and the cancel button closes whatever it points to.
     */
    private Dialog mDialog;
    /**
     * Group whose actions are listed; it starts at CLICK and is overwritten by every showListView
     * call, so it carries the user's last category into the next opening of the dialog.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;

    /**
     * Callback for the chosen action; each choseSecondActon call replaces it, so only the latest
     * caller's listener is held.
     */
    private OnChoseActionListener mOnChoseActionListener;

    /**
     * Receives the ActionBean the user selected.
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
     */
    private List<ItemActionBean> mItemActionBeanList;

    public static String mNowActionType = "";
    private List<String> mStringList;
    private Intent mIntent;
    private List<PointBean> mPointBeanList;
    private List<AppBean> mAppList;
    private Handler mHandler;
    private PointBean mPointBean;
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private ActionAdapter mActionAdapter;
    private NoteInfoViewSDK.NowActioType mNowActioType;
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

}
