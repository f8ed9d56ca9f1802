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
import com.alvenor.mlsuperauto.App.MyApp;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants.ActionEnum;
import com.alvenor.mlsuperauto.Util.Constants.TypeGroup;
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

    private ActionAdapter mActionAdapter;

    private List<AppBean> mAppList;

    private Dialog mDialog;

    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;

    private Handler mHandler;

    private Intent mIntent;

    private List<ItemActionBean> mItemActionBeanList;

    private NoteInfoViewSDK.NowActioType mNowActioType;

    private PointBean mPointBean;

    private List<PointBean> mPointBeanList;

    private String mSearchName;

    private List<String> mStringList;

    /**
     * Remembers the last group shown so the next dialog reopens on it; it starts at CLICK and only
     * showListView changes it.
     */
    private TypeGroup mTypeGroupChose = TypeGroup.CLICK;

    /**
     * Replaced on every choseSecondActon call, so only the most recent caller's listener is kept.
     */
    private OnChoseActionListener mOnChoseActionListener;

    /**
     * Callback that receives the picked action as an ActionBean.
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

}
