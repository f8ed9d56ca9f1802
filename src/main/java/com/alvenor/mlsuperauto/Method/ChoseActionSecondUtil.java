/*
 * Shows a bottom dialog where the user picks an action category and sees the actions in that
 * category. A single shared instance keeps the dialog, the last viewed category and the current
 * item list between calls. choseSecondActon inflates the dialog and hides the controls this picker
 * does not use. It wires every category radio button through setRadioMethod, renders the
 * remembered category with showListView and then checks that category's button. showListView
 * resets mItemActionBeanList, shows or hides the search row, lets the per-group builder append
 * entries, and finally renders them with the two-argument showListView overload.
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

public class ChoseActionSecondUtil {

    /**
     * Callback for the chosen ActionBean. Each choseSecondActon call overwrites the stored
     * listener, so only the most recent caller can be notified.
     */
    public interface OnChoseActionListener {
        void result(ActionBean bean);

    }

    private List<AppBean> mAppList;
    private PointBean mPointBean;
    private List<PointBean> mPointBeanList;
    /**
     * Created eagerly when the class loads, and the private constructor allows no other instance.
     * Because of this, fields such as mTypeGroupChose and mDialog survive from one opening of the
     * picker to the next.
     */
    private static final ChoseActionSecondUtil ourInstance = new ChoseActionSecondUtil();

    public static ChoseActionSecondUtil getInstance() {
        return ourInstance;
    }

    private ChoseActionSecondUtil() {
    }

    private Handler mHandler;
    private LinearLayout searchLayout;
    private String mSearchName;
    /**
     * Last viewed category. It starts at CLICK and every showListView call overwrites it, so
     * reopening the picker lands on whatever group the user saw last; for example, if the user
     * left on TOOL, the next dialog opens on TOOL.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
    public static String mNowActionType = "";

    /**
     * Replaced with a new empty list on every showListView call. The builders append to it in the
     * order the rows are displayed.
     */
    private List<ItemActionBean> mItemActionBeanList;
    private ActionAdapter mActionAdapter;

    private List<String> mStringList;
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * Kept so that a repeated choseSecondActon call can dismiss a dialog that is still showing,
     * and so that the bottom button can close it.
     */
    private Dialog mDialog;

    private OnChoseActionListener mOnChoseActionListener;
    private Intent mIntent;

    /**
     * Builds a new dialog on every call. The title goes into the header, and the listener is
     * stored before any view work.
     */
    public void choseSecondActon(String title, OnChoseActionListener listener) {
        mOnChoseActionListener = listener;
        // Closes a previous picker that is still visible, so two sheets never stack on top of each
        // other.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Built from the application context from MyApp rather than from an Activity. The layout
        // dv_chose_action is shared, so this picker hides the parts it does not use below.
        mDialog = LayoutDialogUtil.createBottomDailogNew(MyApp.getContext(), R.layout.dv_chose_action, true);

        // The auto-back checkbox, the cancel icon and the search icon from the shared layout are
        // hidden here and never wired up.
        CheckBox checkBox = (CheckBox) mDialog.findViewById(R.id.id_auto_back);
        checkBox.setVisibility(View.GONE);
        ImageView cancel = (ImageView) mDialog.findViewById(R.id.id_cancel);
        ImageView search = (ImageView) mDialog.findViewById(R.id.id_search);
        cancel.setVisibility(View.GONE);
        search.setVisibility(View.GONE);
        TextView titleId = (TextView) mDialog.findViewById(R.id.id_title);
        titleId.setText(title);

        TextView id_empty = (TextView) mDialog.findViewById(R.id.id_empty);
        final ListView idListview = (ListView) mDialog.findViewById(R.id.id_listview);

        final LinearLayout idSearchLayout = (LinearLayout) mDialog.findViewById(R.id.id_search_layout);
        final EditText idSearchEdit = (EditText) mDialog.findViewById(R.id.id_search_edit);

        final RadioButton btnClick = (RadioButton) mDialog.findViewById(R.id.radio_click);
        final RadioButton btnSwipe = (RadioButton) mDialog.findViewById(R.id.radio_swipe);
        final RadioButton btnText = (RadioButton) mDialog.findViewById(R.id.radio_text);
        final RadioButton btnAction = (RadioButton) mDialog.findViewById(R.id.radio_action);
        final RadioButton btnIf = (RadioButton) mDialog.findViewById(R.id.radio_if);
        mDialog.findViewById(R.id.radio_if_line);
        final RadioButton btnAuto = (RadioButton) mDialog.findViewById(R.id.radio_auto);
        final RadioButton btnSystem = (RadioButton) mDialog.findViewById(R.id.radio_system);
        final RadioButton btnApp = (RadioButton) mDialog.findViewById(R.id.radio_app);
        final RadioButton btnTool = (RadioButton) mDialog.findViewById(R.id.radio_tool);
        final RadioButton btnOther = (RadioButton) mDialog.findViewById(R.id.radio_other);
        final RadioButton btnView = (RadioButton) mDialog.findViewById(R.id.radio_view);


        // Every category button gets its listener before the initial check further down. A
        // setChecked call there therefore goes through onCheckedChanged just as a tap would,
        // whenever it changes the button's state.
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnClick, TypeGroup.CLICK);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnSwipe, TypeGroup.SWIPE);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnText, TypeGroup.TEXT);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnAction, TypeGroup.Action);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnIf, TypeGroup.IF);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnAuto, TypeGroup.AUTO);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnSystem, TypeGroup.SYSTEM);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnApp, TypeGroup.APP);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnTool, TypeGroup.TOOL);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnOther, TypeGroup.OTHER);
        setRadioMethod(idListview, id_empty, idSearchLayout, idSearchEdit, btnView, TypeGroup.VIEW);

        // Renders the remembered group straight away, so the list is filled even if checking its
        // button below triggers no listener.
        showListView(idListview, id_empty, idSearchLayout, idSearchEdit, mTypeGroupChose);
        // Brings the radio selection into line with mTypeGroupChose. Every TypeGroup value handled
        // by showListView has a case here.
        switch (mTypeGroupChose) {
            case CLICK:
                btnClick.setChecked(true);
                break;
            case SWIPE:
                btnSwipe.setChecked(true);
                break;
            case TEXT:
                btnText.setChecked(true);
                break;
            case Action:
                btnAction.setChecked(true);
                break;
            case IF:
                btnIf.setChecked(true);
                break;
            case AUTO:
                btnAuto.setChecked(true);
                break;
            case SYSTEM:
                btnSystem.setChecked(true);
                break;
            case APP:
                btnApp.setChecked(true);
                break;
            case TOOL:
                btnTool.setChecked(true);
                break;
            case OTHER:
                btnOther.setChecked(true);
                break;
            case VIEW:
                btnView.setChecked(true);
                break;
        }

        // The bottom button is relabelled 取消 ("Cancel"). It only dismisses the dialog and never
        // calls mOnChoseActionListener.
        TextView save = (TextView) mDialog.findViewById(R.id.id_save);
        save.setText("取消");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Acts only when a button becomes checked. The unchecked event from the previously selected
     * button is ignored, so switching groups rebuilds the list exactly once.
     */
    private void setRadioMethod(final ListView id_listview, final TextView id_empty, final LinearLayout idSearchLayout, final EditText idSearchEdit, final RadioButton btnRadio, final TypeGroup typeGroup) {
        btnRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch (typeGroup) {
                        // The VIEW group first calls CheckUtil.checkOp. If that passes,
                        // ActionAsSDK is initialised; otherwise the user is sent to the
                        // floating-window permission setting. The list is shown in both cases, so
                        // VIEW entries appear even without the permission.
                        case VIEW:
                            if (CheckUtil.checkOp(MyApp.getContext())) {
                                ActionAsSDK.getInstance().init(MyApp.getContext());
                            } else {
                                ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                            }
                            showListView(id_listview, id_empty, idSearchLayout, idSearchEdit, typeGroup);
                            break;
                        default:
                            showListView(id_listview, id_empty, idSearchLayout, idSearchEdit, typeGroup);
                            break;
                    }
                }
            }
        });
    }


    /**
     * Records the group in mTypeGroupChose before building anything, then rebuilds
     * mItemActionBeanList from scratch and renders it. Both entry points, opening the dialog and
     * tapping a category, come through here.
     */
    private void showListView(ListView listview, TextView empty, LinearLayout idSearchLayout, EditText idSearchEdit, TypeGroup typeGroupNow) {
        mTypeGroupChose = typeGroupNow;
        // A fresh list keeps rows from the previous group from carrying over into the new one.
        mItemActionBeanList = new ArrayList<>();
        // Only AUTO and APP show the search row. Clearing the edit text whenever the row is shown
        // drops any filter typed earlier, for example when switching from APP to AUTO.
        switch (typeGroupNow) {
            case AUTO:
            case APP:
                idSearchLayout.setVisibility(View.VISIBLE);
                idSearchEdit.setText("");
                break;
            default:
                idSearchLayout.setVisibility(View.GONE);
                break;
        }
        switch (typeGroupNow) {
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
                // AUTO and APP set their empty-view text and call setFind on the search field
                // before loading. APP also hands the list and empty views to appActionList, while
                // every other group only appends to mItemActionBeanList.
                empty.setText("请先添加一个自动化！");
                setFind(idSearchEdit);
                autoActonList();
                break;
            case SYSTEM:
                systemActionList();
                break;
            case APP:
                empty.setText("应用加载中,请稍候……");
                setFind(idSearchEdit);
                appActionList(listview, empty);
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
        // The two-argument overload renders whatever the builder selected above left in
        // mItemActionBeanList.
        showListView(listview, empty);
    }

    /**
     * 添加视图动作名称
     */
    private void viewActonList() {
        // VIEW_FIND_CHANGE is added, as the first row, only when PhoneUtil.getAPPVersion() starts
        // with "WT". On other builds the list begins at VIEW_ALL, giving 24 rows instead of 25.
        if (PhoneUtil.getAPPVersion().startsWith("WT")) {
            mItemActionBeanList.add(getItemByEume(TypeGroup.VIEW, ActionEnum.VIEW_FIND_CHANGE));
        }
        // Each row pairs the VIEW group with one ActionEnum through getItemByEume. The order of
        // these calls is the order shown to the user.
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
     * 其他动作
     */
    private void otherActonList() {
        // Ten rows, all tagged with TypeGroup.OTHER, added in display order.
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
     * 工具
     */
    private void toolActionList() {
        // Seventeen TOOL rows in display order: eleven tool actions here, followed by six media
        // controls starting at Tool_media_play.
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

        // Media playback and volume controls, kept after the other tools so they appear together
        // at the end of the list.
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_play));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_pause));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_pre));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_next));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_volume_up));
        mItemActionBeanList.add(getItemByEume(TypeGroup.TOOL, ActionEnum.Tool_media_volume_down));
    }

}
