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
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.Constants;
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
import com.alvenor.mlsuperauto.Util.LogUtil;
import android.graphics.Rect;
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
import android.text.Spanned;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import com.bumptech.glide.Glide;

public class ChoseActionSecondUtil {

    /**
     * Callback for the chosen ActionBean. Each choseSecondActon call overwrites the stored
     * listener, so only the most recent caller can be notified.
     * Single-method callback that delivers a finished ActionBean.
     */
    public interface OnChoseActionListener {
        void result(ActionBean bean);

    }

    /**
     * Installed apps from the worker thread. It is replaced as a whole by getAllApp's result
     * rather than filled in place.
     */
    private List<AppBean> mAppList;
    /**
     * Last position captured from the floating view named actionView. Each coordinate branch
     * stores this same PointBean object in detailBean in the statement that assigns the field.
     */
    private PointBean mPointBean;
    /**
     * Points gathered by the multi-point, path, drag and swipe types. Each clickAction call
     * replaces the list, and the branches that use it clear it again. Long-press callbacks append
     * to whichever list the field holds when they fire.
     */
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

    /**
     * Receives the worker's completion message on the thread that created it.
     * Created on first use with the no-argument Handler constructor, which binds to the Looper of
     * the current thread and throws if that thread has none. Posting through it runs the next
     * dialog on a later turn of that thread's message loop, after the callback that posted has
     * returned.
     */
    private Handler mHandler;
    private LinearLayout searchLayout;
    /**
     * Last text typed in the search box. It is handed to the adapter along with the filtered
     * subset, and null is handed over instead when the box is empty.
     * Written by ActionAdapter.setData and read by getView, so highlighting always follows the
     * most recent filter.
     */
    private String mSearchName;
    /**
     * Last viewed category. It starts at CLICK and every showListView call overwrites it, so
     * reopening the picker lands on whatever group the user saw last; for example, if the user
     * left on TOOL, the next dialog opens on TOOL.
     * Group currently chosen, starting at CLICK. The app-loading handler compares it with APP when
     * the worker's result arrives.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
    public static String mNowActionType = "";

    /**
     * Replaced with a new empty list on every showListView call. The builders append to it in the
     * order the rows are displayed.
     * Shared list that every builder appends to and that showListView and the filter read. None of
     * these methods create it, so it must exist before any of them runs. Builders only append, so
     * the list must be cleared between groups; the APP handler clears it itself.
     */
    private List<ItemActionBean> mItemActionBeanList;
    /**
     * Stays null until showListView runs. The watcher skips every update while it is null, so
     * typing before the first showListView changes nothing on screen.
     */
    private ActionAdapter mActionAdapter;

    /**
     * Replaced by a new empty list on each clickAction call, together with mPointBeanList.
     */
    private List<String> mStringList;
    /**
     * Decides which kind of widget NoteInfoViewSDK.chose offers for picking. The picker code reads
     * this field inside sureClick, after the user confirms, not at the moment the branch set it.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    /**
     * Stamped onto each picked ViewBean so the stored widget records the operation it belongs to.
     * For example, view_uncheck records UNCHECK even though it picks with the CHECKED finder.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;
    /**
     * Kept so that a repeated choseSecondActon call can dismiss a dialog that is still showing,
     * and so that the bottom button can close it.
     * The menu dialog the item was chosen from. Every handled branch dismisses it, most before
     * their first prompt and a few only after the action is saved, so it must be set before
     * clickAction runs.
     */
    private Dialog mDialog;

    /**
     * Cleared after the first result, so each selection reaches the caller at most once.
     */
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


    /*
     * Collects the selectable actions of one group into a single shared list of ItemActionBean, shows
     * that list in a ListView with an empty hint, and narrows it as the user types in a search box.
     * Most entries are built from Constants.ActionEnum values by getItemByEume. Some are added only
     * when PhoneUtil.getAPPVersion() starts with a tested prefix. The AUTO group is built from every
     * saved AutoBean. The APP group is built from installed apps read on a worker thread and handed
     * back through a Handler. The search watcher only updates an adapter that already exists, so
     * showListView has to run before filtering has any effect.
     */
    /**
    * Builds the action lists for each group, filters them by a search box,
    * and loads the app list on a background thread.
    */
    private void showListView(ListView listView, TextView emptyView) {
        // 没有数据时显示空提示，否则显示列表
        if (mItemActionBeanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
        // A fresh adapter over the whole list is made on every call. Filtering later hands setData
        // either this full list or a new subset, so the full list itself is never trimmed by a
        // search.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        listView.setAdapter(mActionAdapter);
    }

    private void setFind(final EditText editText) {
        // Filters on every keystroke. Only onTextChanged does work, because it already receives
        // the whole new text of the box.
        editText.addTextChangedListener(new TextWatcher()

                                        {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start,
                                                                          int count, int after) {
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start,
                                                                      int before, int count) {
                                                // 获取输入之后的数据
                                                mSearchName = s.toString();
                                                // Clearing the box restores the full list with no
                                                // search term, so every entry shows again.
                                                if (TextUtils.isEmpty(mSearchName)) {
                                                    if (mActionAdapter != null) {
                                                        mActionAdapter.setData(mItemActionBeanList, null); //如果没有搜索词语则为null
                                                    }
                                                } else {
                                                    List<ItemActionBean> selected = new ArrayList<ItemActionBean>();
                                                    // With a null or empty list nothing is filtered, and
                                                    // the adapter keeps whatever it showed before.
                                                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                                                        // Matching is a case-sensitive substring test on the
                                                        // action name. For example, typing "wi" keeps a name
                                                        // containing "wifi" but not one containing "WiFi".
                                                        for (ItemActionBean sc : mItemActionBeanList) {
                                                            // 检测名字中有关键词的
                                                            if (sc.getActionName().contains(mSearchName)) {
                                                                selected.add(sc);
                                                            }
                                                        }
                                                        if (mActionAdapter != null) {
                                                            // The search term travels with the subset. An empty
                                                            // subset still replaces the shown data, which leaves
                                                            // the list area blank.
                                                            mActionAdapter.setData(selected, mSearchName);
                                                        }
                                                    }

                                                }

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        }
        );
    }

    /**
     * Appends the SYSTEM entries with no version checks. The order of these calls is the order the
     * rows appear in the list.
     */
    private void systemActionList() {



        /************系统控制*************/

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

    private void autoActonList() {
        // Each saved AutoBean becomes an AUTO entry: key "key_auto", a fixed drawable, its name as
        // the title, its ID in the detail slot, and the vip flag set. An empty table adds nothing.
        List<AutoBean> all = AutoBeanSqlUtil.getInstance().searchAll();
        //如果数据库存在有用的数据信息，则加载出来，否则不加载
        if (all.size() > 0) {
            for (AutoBean auto : all) {
                mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.AUTO, "key_auto", null, R.drawable.play_auto_blue, auto.getAutoName(), auto.getAutoID(), true));
            }
        }

    }

    /**
     * Appends the IF entries. If_screen_time is put first and If_same_time last, and each is added
     * only when the version string starts with the prefix tested. The group's length therefore
     * depends on the version string, for example 14 rows with neither entry and 15 with one.
     */
    private void ifActionList() {
        /**************逻辑语句动作************/
        if(PhoneUtil.getAPPVersion().startsWith("YT")){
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
        if(PhoneUtil.getAPPVersion().startsWith("FT")){
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_same_time));
        }
    }


    /**
     * When the version prefix matches, If_screen_break is placed at the top of the Action group,
     * ahead of the eight fixed entries.
     */
    private void actionActionList() {
        /************返回 标记 动作************/

        if(PhoneUtil.getAPPVersion().startsWith("YT")){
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
     * When the version prefix matches, three extra TEXT entries come first. Otherwise the group
     * starts with Text_click_one.
     */
    private void textActionList() {
        /**************文字动作************/


        if(PhoneUtil.getAPPVersion().startsWith("YT")){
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
     * When the version prefix matches, Swipe_ding leads the SWIPE group. Otherwise the group
     * starts with Swipe_left.
     */
    private void swipeActionList() {
        /**************滑动动作************/
        if(PhoneUtil.getAPPVersion().startsWith("VJ")){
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
     * Builds the CLICK group's list with no version checks.
     */
    private void clickActionList() {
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

    // 把枚举转换为数据
    public ItemActionBean getItemByEume(Constants.TypeGroup group, Constants.ActionEnum item) {
        // Copies the type key, image resource, name, detail and vip flag from the enum. The icon
        // slot is null because enum entries rely on a drawable resource, whereas app entries pass
        // a loaded icon and resource 0.
        return new ItemActionBean(
                group,
                item.getType(),
                null,
                item.getImg(),
                item.getName(),
                item.getDetail(),
                item.isVip()
        );
    }

    /**
     * Must be called on a thread with a Looper, normally the main thread. The no-argument Handler
     * binds to the calling thread's looper, and that thread is where the list and views get
     * updated.
     */
    private void appActionList(ListView listView, TextView tv_empty_hint) {
        // Starts as an empty list so it is never null before the worker's result replaces it.
        mAppList = new ArrayList<AppBean>();
        //拉取结果的分发线程
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                //先拉取数据，然后分发给主线程，
                // 主线程才能去刷新数据适配器，
                if (msg.what == 0x1485) {
                    //先判断是否还是APP，如果不是则不加载，这种情况特指没加载完切换到其他的时候
                    if (mTypeGroupChose == Constants.TypeGroup.APP) {
                        //新建列表，所以要清空数据
                        mItemActionBeanList.clear();
                        //显示列表
                        if (mAppList.size() > 0) {
                            // Each app becomes an APP entry: key "key_app", its loaded icon,
                            // resource 0, its name as the title, its package name in the detail
                            // slot, and not vip.
                            for (AppBean beanp : mAppList) {
                                mItemActionBeanList.add(new ItemActionBean(Constants.TypeGroup.APP, "key_app", beanp.getAppIcon(), 0, beanp.getAppName(), beanp.getPackageName(), false));
                                showListView(listView, tv_empty_hint);
                            }
                        }

                    }
                }
            }
        };
        //应用拉取的线程
        new Thread() {
            @Override
            public void run() {
                // Runs off the main thread so reading every installed app does not block the UI.
                // The handler reads mAppList only after the message sent below arrives.
                mAppList = ApplicationInfoUtil.getAllApp(MyApp.getContext());

                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                // The code 0x1485 must match the check in handleMessage; with any other value the
                // result is ignored.
                mHandler.sendEmptyMessage(0x1485);
            }
        }.start();
    }

    /*
     * Turns one item picked from an action menu into a configured ActionBean. clickAction first fills
     * a new ActionBean with an ID, creation time, owning autoID, enabled flag and delay, then switches
     * on the item's type string. Each branch dismisses mDialog and leads the user through a chain of
     * dialogs, overlays and screen pickers whose callbacks fill one shared DetailBean. At the end of a
     * chain the DetailBean is serialized with Gson into the ActionBean's detail and passed to
     * addActionMethod, or passed unserialized to choseIfAndElseAction or choseElseAction for condition
     * types. The callbacks read the handler, the point list and the finder-type fields when they fire,
     * so one chain should finish before clickAction runs again.
     */
    /**
    * Every anonymous listener created in clickAction reaches the fields of this object through its
    * outer instance, so each one reads the current field value when it fires, not a copy taken when
    * its chain started.
    */
    /**
     * Builds the action for one menu item. The base ActionBean is filled at once, but the
     * type-specific part arrives later through dialog callbacks, so clickAction returns long
     * before the action is complete. A type string that matches no case leaves mDialog open and
     * saves nothing. A null type string makes the switch on String throw a NullPointerException.
     */
    private void clickAction(ItemActionBean bean){
        ActionBean actionBean = new ActionBean();
        // The ID and creation time come from TimeUtils and the owning automation ID from DataUtil.
        // All of them are fixed when the menu item is tapped, not when the dialog chain completes.
        actionBean.setActionID(TimeUtils.createActionID());
        actionBean.setActionName(bean.getActionName());
        actionBean.setActionType(bean.getActionType());
        actionBean.setCreateTime(TimeUtils.getCurrentTime());
        actionBean.setAutoID(DataUtil.getAutoID());
        // New actions start enabled. The delay comes from getDelayTime(1); the long-press-points
        // branch makes the same call again later.
        actionBean.setEnable(true);
        actionBean.setDelay(getDelayTime(1));

        // One DetailBean per call, declared final so the nested listeners can capture it. Each
        // dialog step writes its own field, and nothing is serialized until the last step. The
        // JSON therefore holds every value entered along the chain, such as the ID from a first
        // prompt together with the timeout from a second.
        final DetailBean detailBean = new DetailBean();
        // Fresh lists on every call, so points collected by an earlier chain are not carried into
        // a new one.
        mPointBeanList = new ArrayList<>();
        mStringList = new ArrayList<>();
        // At this point the detail's type mirrors the menu item's type. key_app may later rewrite
        // the ActionBean's type, but this field keeps the item's original type.
        detailBean.setType(bean.getActionType());
        // Creating the handler here lets any branch post to it. Several branches repeat the same
        // null check before posting.
        if (mHandler == null) mHandler = new Handler();

        // A switch on String matches labels with equals, so a type must equal a case label
        // exactly, including letter case.
        switch (bean.getActionType()){
            // Percent click closes the menu first, then editXY with the percent layout collects
            // two ints, which the callback stores as clickX and clickY before saving. The
            // coordinate click case stores into the same two fields, so only the action type tells
            // the stored numbers apart.
            case "new_clic_percent"://百分比点击
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editpercent_layout,"","", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;
            // Same flow as the percent case; only the layout resource passed to editXY differs.
            case "new_click_xy"://坐标点击
                mDialog.dismiss();
                EditDialogUtil.getInstance().editXY(MyApp.getContext(), R.layout.dv_editxy_layout,"","", new EditDialogUtil.EditMethodXY() {
                    @Override
                    public void edit(int x, int y) {
                        detailBean.setClickX(x);
                        detailBean.setClickY(y);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;
            // Single free-text prompt. Whatever string edit hands back goes into the detail's text
            // field, and the action is saved straight away.
            case "dy_room"://请输入房间号
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入房间号", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;
            // Same one-prompt flow. The entered content is kept as text, and no other detail field
            // is set.
            case "copy_now"://复制内容到剪切板
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要复制到剪切板的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // choseMaxAndMin returns a pair that is stored as minNum and maxNum. This branch does
            // not compare the two, so their order is whatever the dialog delivers.
            case "key_random_delay_time"://随机延时范围
                mDialog.dismiss();
                EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入范围", new EditDialogUtil.OnMaxMinListener() {
                    @Override
                    public void result(int min, int max) {
                        detailBean.setMinNum(min);
                        detailBean.setMaxNum(max);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // Checks for an ID typed by hand. An instruction dialog leads to a posted ID prompt,
            // and then to choseIfAndElseAction with an empty label. Nothing is serialized here;
            // the DetailBean and ActionBean are passed on as they are.
            case "view_find_id_hand"://判断控件ID是否存在(手动输入ID）
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.请输入要判断的控件ID;\n\n2.选择成功后要执行的动作;\n\n3.选择失败后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // The ID prompt is posted instead of opened inside sureClick, so
                                // it is created only after the instruction dialog's click handling
                                // has returned.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String result) {
                                                detailBean.setText(result);
                                                choseIfAndElseAction(detailBean, actionBean, "");
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);
                break;

            // Four widget-existence checks share one flow and differ only in finder type, action
            // type and note text.
            case "view_find_id"://找当前页面是否存在id
            case "view_find_id_text":
            case "view_find_id_des":
            case "view_find_id_check":
                // Defaults set before the inner switch. Every outer label has its own inner case,
                // so each type ends with its own pair, and view_find_id just assigns the defaults
                // again.
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                switch (bean.getActionType()){
                    case "view_find_id_text":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT;
                        break;
                    case "view_find_id_des":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_DES;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_DES;
                        break;
                    case "view_find_id_check":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_CHECK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_CHECKED;
                        break;
                    case "view_find_id":
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                        mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                        break;
                }
                // The menu closes before the instruction dialog appears. The widget overlay opens
                // only after the user confirms that dialog.
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.点击确定后将会显示满足属性的控件;\n\n2.请选择其中一个控件的属性作为判断条件;\n\n3.选择满足条件后要执行的动作;\n\n4.选择不满足条件后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // chose highlights widgets of the mFindViewTypeNow kind and
                                // reports either the picked ViewBean or null with an error
                                // message. The field is read here inside sureClick, so a later
                                // clickAction that changes it before the user confirms changes
                                // which widgets are offered.
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBaan, String errMsg) {
                                        // A null pick shows errMsg as a toast and ends the chain.
                                        // Nothing is saved, and the menu stays closed.
                                        if (viewBaan != null) {
                                            viewBaan.setNowActioType(mNowActioType);
                                            // The note is built from the picked widget. For
                                            // view_find_id_check it appends the boolean check
                                            // state, so a checked widget gives a note ending in
                                            // true.
                                            switch (actionBean.getActionType()){
                                                case "view_find_id"://找当前页面是否存在id
                                                    viewBaan.setNote("查找页面是否包含ID为:"+viewBaan.getViewID()+"的控件");
                                                    break;
                                                case "view_find_id_text":
                                                    viewBaan.setNote("查找目标控件内容是否为:"+viewBaan.getTextValue());
                                                    break;
                                                case "view_find_id_des":
                                                    viewBaan.setNote("查找目标控件描述是否为:"+viewBaan.getDesValue());
                                                    break;
                                                case "view_find_id_check":
                                                    viewBaan.setNote("查找目标控件状态是否为:"+viewBaan.isCheckState());
                                                    break;
                                            }
                                            // The whole ViewBean, carrying its action type and
                                            // note, is kept in the detail as the condition to
                                            // test.
                                            detailBean.setViewBean(viewBaan);
                                            // Passed on unserialized with an empty label. The
                                            // text-condition cases further down build a label from
                                            // the entered text instead.
                                            choseIfAndElseAction(detailBean,actionBean,"");
                                        } else {
                                            ToastUtil.info(""+errMsg);
                                        }
                                    }
                                });
                            }
                        },true);
                break;

            // No break here: view_find_id_wait sets the ID-wait pair and then runs the shared wait
            // code below, where a guard keeps these values only for this type.
            case "view_find_id_wait"://等待当前页面出现Id
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID_WAIT;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID_WAIT;
            case "view_find_id_text_wait"://等待当前页面出现文字
            case "view_find_id_text_wms"://等待当前页面出现文字(毫秒）
                // Both text-wait types switch to the text finder. view_find_id_wait skips this
                // block and keeps the ID-wait pair set just above.
                if (!bean.getActionType().equals("view_find_id_wait")){
                    mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_TEXT_WAIT;
                    mNowActioType = NoteInfoViewSDK.NowActioType.FIND_TEXT_WAIT;
                }
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                // The instruction text is built from the type. It says ID or text for what will be
                // shown, and milliseconds for view_find_id_text_wms or seconds otherwise for the
                // timeout unit.
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.点击确定后将会显示有"+(bean.getActionType().equals("view_find_id_wait")?"ID":"文字")+"的控件;\n\n2.请选择其中一个控件作为等待条件;\n\n3.输入您要等待的最长时间("+(bean.getActionType().equals("view_find_id_text_wms")?"毫秒":"秒")+");\n\n4.选择发现ID后要执行的动作;\n\n5.选择超时后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBaan, String errMsg) {
                                        if (viewBaan != null) {
                                            viewBaan.setNowActioType(mNowActioType);
                                            // Starts empty. The inner switch covers all three
                                            // labels that reach this point, so every picked widget
                                            // gets a description built from its view ID or its
                                            // text value.
                                            String description = "";
                                            switch (bean.getActionType()){
                                                case "view_find_id_wait":
                                                    description = "等待ID为:"+viewBaan.getViewID()+"的控件出现";
                                                    break;
                                                case "view_find_id_text_wait":
                                                case "view_find_id_text_wms":
                                                    description = "等待文字为:"+viewBaan.getTextValue()+"的控件出现";
                                                    break;
                                            }
                                            viewBaan.setNote(description);
                                            detailBean.setViewBean(viewBaan);
                                            // The two branches differ only in the unit named in
                                            // the prompt. The parsed number is stored with no
                                            // conversion, so 3 seconds is stored as 3 and 3000
                                            // milliseconds as 3000; only the action type tells
                                            // which unit applies.
                                            if (bean.getActionType().equals("view_find_id_text_wms")){
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（毫秒）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String time) {
                                                                // MathUtils.parseInt turns the typed string into the
                                                                // timeout, which goes straight to setDruation with
                                                                // no range test.
                                                                int duration = MathUtils.parseInt(time);
                                                                detailBean.setDruation(duration);
                                                                choseIfAndElseAction(detailBean, actionBean, "");
                                                            }
                                                        },true);
                                                    }
                                                });

                                            }else {
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String time) {
                                                                int duration = MathUtils.parseInt(time);
                                                                detailBean.setDruation(duration);
                                                                choseIfAndElseAction(detailBean,actionBean, "");
                                                            }
                                                        },true);
                                                    }
                                                });
                                            }
                                        } else {
                                            ToastUtil.info(""+errMsg);
                                        }
                                    }
                                });
                            }
                        },true);
                break;

            // Waits for an ID typed by hand. An instruction dialog leads to a posted ID prompt,
            // then a second posted prompt for the timeout in seconds, and then
            // choseIfAndElseAction. Each prompt is opened from a posted Runnable, so it starts
            // after the previous callback returns.
            case "view_find_id_wait_hand"://等待当前页面出现Id(手动输入ID）
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.请输入要等待的控件ID;\n\n2.输入您要等待的最长时间(秒);\n\n3.选择ID出现后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入要等待的控件ID", "请输入要等待的控件ID", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String time) {
                                                // The parameter here is named time, but its value is
                                                // the widget ID and goes into text. The timeout
                                                // comes from the next prompt.
                                                detailBean.setText(time);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String time) {
                                                                int duration = MathUtils.parseInt(time);
                                                                detailBean.setDruation(duration);
                                                                choseIfAndElseAction(detailBean,actionBean, "");
                                                            }
                                                        },true);
                                                    }
                                                });
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);
                break;

                // Both manual click types store only the typed ID in text and save straight away.
                // The stored details are identical, so only the action type tells them apart.
                case "view_clickid_normal_hand_all"://控件ID模拟点击(手动输入）
                case "view_clickid_normal_hand"://控件ID模拟点击(手动输入）
                mDialog.dismiss();
                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                        @Override
                        public void edit(String time) {
                            detailBean.setText(time);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    },true);
               break;
            // Asks for the ID first, then a posted prompt for which match to click. The parsed
            // index is stored in the repeat field, so here repeat holds a position, not a count.
            case "view_clickid_normal_num"://文字/ID模拟点击(点击第几个）
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String time) {
                        detailBean.setText(time);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String result) {
                                        detailBean.setRepeat(MathUtils.parseInt(result));
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                },true);
                            }
                        });
                    }
                },true);
                break;
            // Picks one widget among those that have an ID and keeps only its view ID as text.
            // Unlike the other picker cases, neither the ViewBean nor a note is stored.
            case "view_clickid_normal_all"://文字/ID模拟点击(全部）
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.HAS_ID;
                mNowActioType = NoteInfoViewSDK.NowActioType.FIND_ID;
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.点击确定后将会显示有ID的控件;\n\n2.请选择其中一个作为遍历点击的控件;\n\n",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBaan, String errMsg) {
                                        if (viewBaan != null) {
                                            detailBean.setText(viewBaan.getViewID());
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        } else {
                                            // A failed pick shows errMsg as a warning and saves
                                            // nothing.
                                            ToastUtil.warning(""+errMsg);
                                        }
                                    }
                                });
                            }
                        },true);
                break;
            // Six widget operations share one picker flow. The inner switch replaces the ALL/CLICK
            // defaults for every listed type. Check and uncheck use the same CHECKED finder but
            // record opposite action types.
            case "view_clickid_normal"://文字/ID模拟点击(选择）
            case "view_clickid_offset"://文字/ID偏移模拟点击(选择）
            case "view_long_click_normal"://文字/ID模拟长按(选择）
            case "view_checked"://文字/ID设置勾选（选择）
            case "view_uncheck"://文字/ID取消勾选（选择）
            case "view_input"://文字/ID输入字符（选择）
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.ALL;
                mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                switch (bean.getActionType()){
                    case "view_clickid_normal"://文字/ID模拟点击(选择）
                    case "view_clickid_offset"://文字/ID偏移模拟点击(选择）
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CLICK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CLICK;
                        break;
                    case "view_long_click_normal"://文字/ID模拟长按(选择）
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LONGCLICK;
                        mNowActioType = NoteInfoViewSDK.NowActioType.LONG_CLICK;
                        break;
                    case "view_checked"://文字/ID设置勾选（选择）
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.CHECK;
                        break;
                    case "view_uncheck"://文字/ID取消勾选（选择）
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.CHECKED;
                        mNowActioType = NoteInfoViewSDK.NowActioType.UNCHECK;
                        break;
                    case "view_input"://文字/ID输入字符（选择）
                        mFindViewTypeNow = NoteInfoViewSDK.FindViewType.INPUT;
                        mNowActioType = NoteInfoViewSDK.NowActioType.INPUT;
                        break;
                }
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择一个控件;\n\n2.点击确定;\n\n3.备注控件的名称;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // The picked widget is stamped with mNowActioType, then one of
                                // three follow-up paths runs: input text plus note, offset plus
                                // note, or note only. Every path ends by storing the ViewBean,
                                // serializing the detail and saving.
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBaan, String errMsg) {
                                        if (viewBaan != null) {
                                            viewBaan.setNowActioType(mNowActioType);
                                            // view_input asks for the text to type first and keeps
                                            // it on the ViewBean as its string value. A posted
                                            // note prompt follows, and both values travel inside
                                            // the stored ViewBean.
                                            if (actionBean.getActionType().equals("view_input")){
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入的内容", "请输入", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String des) {
                                                                viewBaan.setStringValue(des);
                                                                mHandler.post(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                            @Override
                                                                            public void edit(String des) {
                                                                                viewBaan.setNote(des);
                                                                                detailBean.setViewBean(viewBaan);
                                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                addActionMethod(actionBean);
                                                                            }
                                                                        },true);
                                                                    }
                                                                });
                                                            }
                                                        },true);
                                                    }
                                                });
                                            }else {
                                                // view_clickid_offset opens choseOffSet with 5 and 5
                                                // as its preset values. The returned offsets go into
                                                // offsetX and offsetY before the note prompt.
                                                if (actionBean.getActionType().equals("view_clickid_offset")){
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                                                                @Override
                                                                public void result(int offX, int offY) {
                                                                    detailBean.setOffsetX(offX);
                                                                    detailBean.setOffsetY(offY);
                                                                    mHandler.post(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                                @Override
                                                                                public void edit(String des) {
                                                                                    viewBaan.setNote(des);
                                                                                    detailBean.setViewBean(viewBaan);
                                                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                    addActionMethod(actionBean);
                                                                                }
                                                                            },true);
                                                                        }
                                                                    });
                                                                }
                                                            },true);
                                                        }
                                                    });
                                                }else {
                                                    // Click, long press, check and uncheck need only a
                                                    // note for the picked widget before saving.
                                                    mHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                                @Override
                                                                public void edit(String des) {
                                                                    viewBaan.setNote(des);
                                                                    detailBean.setViewBean(viewBaan);
                                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                                    addActionMethod(actionBean);
                                                                }
                                                            },true);
                                                        }
                                                    });
                                                }

                                            }
                                        } else {
                                            ToastUtil.info(""+errMsg);
                                        }
                                    }
                                });
                            }
                        },true);
                break;

            // List iteration has the longest chain: pick a list widget, name it, confirm, pick a
            // unique child, build the per-item actions, then enter a count. Each step is posted so
            // it opens after the previous callback returns, and the detail is serialized only at
            // the last step.
            case "view_list"://遍历列表项
                mFindViewTypeNow = NoteInfoViewSDK.FindViewType.LISTVIEW;
                mNowActioType = NoteInfoViewSDK.NowActioType.LISTVIEW;
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择要遍历的列表控件;\n\n2.选择一个唯一的子控件;\n\n3.添加遍历执行的动作;\n\n4.输入您要遍历的次数;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), mFindViewTypeNow,new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean listviewBaan, String errMsg) {
                                        // Returning early ends the chain when no list widget was
                                        // picked, and nothing is saved.
                                        if (listviewBaan == null) {
                                            ToastUtil.info("" + errMsg);
                                            return;
                                        }
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "备注控件名称", "请输入一个备注名称", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String des) {
                                                        listviewBaan.setNote(des);
                                                        detailBean.setViewBean(listviewBaan);
                                                        // The list widget is already in the detail before
                                                        // the child step, so the child result is stored
                                                        // beside it and does not replace it.
                                                        mHandler.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                                                                        "温馨提示",
                                                                        "1.点确定后将显示子控件;\n\n2.选择一个唯一的子控件;\n\n3.该子控件将作为判断是否已经遍历过的条件;\n\n",
                                                                        0,
                                                                        new EditDialogUtil.setOnSureListener() {
                                                                            @Override
                                                                            public void sureClick(boolean ok) {
                                                                                if (listviewBaan != null) {
                                                                                    listviewBaan.setNowActioType(mNowActioType);
                                                                                    // showFirstChild takes no list argument. The child
                                                                                    // widget it reports is stored separately as the list
                                                                                    // limit view, next to the list ViewBean.
                                                                                    NoteInfoViewSDK.getInstance().showFirstChild(new NoteInfoViewSDK.OnChoseViewListener() {
                                                                                        @Override
                                                                                        public void result(ViewBean viewBaan, String errMsg) {
                                                                                            if (viewBaan != null) {
                                                                                                viewBaan.setNowActioType(mNowActioType);
                                                                                                detailBean.setListLimitViewBean(viewBaan);
                                                                                                mHandler.post(new Runnable() {
                                                                                                    @Override
                                                                                                    public void run() {
                                                                                                        // showListItemList gets true and a null starting
                                                                                                        // list. The ActionBean list it returns becomes the
                                                                                                        // detail's action list.
                                                                                                        EditDialogUtil.getInstance().showListItemList(MyApp.getContext(), true, null,  new EditDialogUtil.OnViewItemListener() {
                                                                                                            @Override
                                                                                                            public void result(List<ActionBean> ListItem) {
                                                                                                                detailBean.setActionBeanList(ListItem);
                                                                                                                mHandler.post(new Runnable() {
                                                                                                                    @Override
                                                                                                                    public void run() {
                                                                                                                        // The prompt offers -1 as a value. The parsed number
                                                                                                                        // is stored in repeat unchanged, so -1 is saved as
                                                                                                                        // -1.
                                                                                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "遍历的次数", "请输入次数（-1表示一直遍历）", "", new EditDialogUtil.EditMethod() {
                                                                                                                            @Override
                                                                                                                            public void edit(String result) {
                                                                                                                                detailBean.setRepeat(MathUtils.parseInt(result));
                                                                                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                                                                                addActionMethod(actionBean);
                                                                                                                            }
                                                                                                                        },true);
                                                                                                                    }
                                                                                                                });
                                                                                                            }
                                                                                                        });
                                                                                                    }
                                                                                                });
                                                                                            } else {
                                                                                                ToastUtil.info("" + errMsg);
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                } else {
                                                                                    ToastUtil.info("" + errMsg);
                                                                                }
                                                                            }
                                                                        },true);
                                                            }
                                                        });
                                                    }
                                                },true);
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;

            // Random text click shows an instruction dialog, then reads a screen rectangle from
            // LoopUtils, then opens a posted text prompt. The rectangle and the text are both
            // stored before saving.
            case "key_clickrandom"://随机点击文字
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择屏幕范围;\n\n2.输入文字;\n\n",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean status, Rect rect) {
                                        detailBean.setRect(rect);
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                                                    @Override
                                                    public void edit(String result) {
                                                        detailBean.setText(result);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                },true);
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;

            // Reads a rectangle and then text, like the random-click case. Here the text prompt
            // opens directly inside the rectangle callback, without a handler post.
            case "key_click_text_rect"://文字模拟点击(区域)
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean status, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                detailBean.setText(result);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        },true);
                    }
                });
                break;

            // Same flow as the area click; it stores the rectangle and the text to long-press.
            case "key_long_click_text_rect"://文字模拟长按(区域)
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean status, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                detailBean.setText(result);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        },true);
                    }
                });
                break;

            // Three text-click types share one prompt and store the same single text field. They
            // differ only in their action type.
            case "key_click_text"://文字模拟点击(输入文字）
            case "key_click_t_last"://文字模拟点击（有，则点击；无，则跳过执行下一个）
            case "key_click_text_all"://模拟点击当前所有文字(输入文字）
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // Asks for the text first, then a posted index prompt. The parsed index is kept in
            // repeat, as in the click-by-ID-index case.
            case "key_click_text_num"://文字模拟点击(点击第几个）
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "点击文字", "请输入要点击的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击第几个", "请输入第几个", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String result) {
                                        detailBean.setRepeat(MathUtils.parseInt(result));
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                },true);
                            }
                        });
                    }
                },true);
                break;

            // Two text conditions share one label group. The plain version leaves the switch
            // through the break inside the if, so the rectangle flow after it runs only for
            // if_action_text_rect.
            case "if_action_text_rect"://判断特定区域文字
            case "if_action_text"://判断当前页面是否存在特定文字
                if (bean.getActionType().equals("if_action_text")){
                    mDialog.dismiss();
                    EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                            "操作说明",
                            "1.输入要判断的目标文字;\n\n2.选择条件满足后要执行的动作;\n\n3.选择条件不满足后要执行的动作;",
                            0,
                            new EditDialogUtil.setOnSureListener() {
                                @Override
                                public void sureClick(boolean ok) {
                                    EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                        @Override
                                        public void edit(String result) {
                                            detailBean.setText(result);
                                            // The label passed on is built from the entered text,
                                            // so entering OK gives 文字：OK. The area version appends
                                            // (区域) to the same label.
                                            choseIfAndElseAction(detailBean, actionBean,"文字："+detailBean.getText());
                                        }
                                    },true);
                                }
                            },true);
                    break;
                }
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.请选择文字所在区域;\n\n2.输入要判断的文字;\n\n3.选择条件满足后要执行的动作;\n\n4.选择条件不满足后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // A toast asks for the area before LoopUtils starts collecting the
                                // rectangle.
                                ToastUtil.info("请选择文字所在区域！");
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean status, Rect rect) {
                                        detailBean.setRect(rect);
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "要检测的文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String result) {
                                                detailBean.setText(result);
                                                choseIfAndElseAction(detailBean, actionBean,"文字："+detailBean.getText()+"(区域)");
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);

                break;

            // Single prompt for the text to long-press, stored as text and saved.
            case "key_long_click_text"://文字模拟长按
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "长按文字", "请输入要长按的文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // Text wait in seconds or milliseconds. The same type test picks the unit named in
            // both the instruction and the timeout prompt, while the stored duration is the raw
            // parsed number.
            case "if_action_wait_text":
            case "if_action_wait_tms":
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.请输入要等待出现的文字;\n\n2.输入您要等待的最长时间("+(bean.getActionType().equals("if_action_wait_tms")?"毫秒":"秒")+");\n\n3.选择文字出现后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入等待的文字", "请输入等待的文字", "", new EditDialogUtil.EditMethod() {
                                            @Override
                                            public void edit(String result) {
                                                detailBean.setText(result);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（"+(bean.getActionType().equals("if_action_wait_tms")?"毫秒":"秒")+"）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String time) {
                                                                int duration = MathUtils.parseInt(time);
                                                                detailBean.setDruation(duration);
                                                                choseIfAndElseAction(detailBean,actionBean, "");
                                                            }
                                                        },true);
                                                    }
                                                });
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);
                break;

            // For-loop over several actions: showForPlusList starts from a null list and returns
            // the chosen actions. A posted prompt then collects the repeat count, and -1 is stored
            // as entered.
            case "if_action_for_plus"://for循环执行多个动作
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……;\n4.输入要for循环的次数;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showForPlusList(MyApp.getContext(), null, new EditDialogUtil.OnActionListListener() {
                                            @Override
                                            public void result(List<ActionBean> actionBeanList) {
                                                detailBean.setActionBeanList(actionBeanList);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                            @Override
                                                            public void edit(String repeatNum) {
                                                                detailBean.setRepeat(MathUtils.parseInt(repeatNum));
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(actionBean);
                                                            }
                                                        },true);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;

            // Collects an action list the same way as the for-loop case but asks for no count;
            // only the list is saved.
            case "do_action_list"://按顺序执行多个动作
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.添加第1个动作;\n2.添加第2个动作;\n3.添加第n个动作……",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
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
                        },true);
                break;

            // Loop with a break condition. ChoseActionThreeUtil supplies one nested action, then a
            // count prompt follows, then ChoseActionIFUtil supplies the break condition. Each
            // dialog opens directly inside the previous callback, without handler posts.
            case "if_action_for_break":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择要执行的动作;\n\n2.输入要for循环的次数;\n\n3.选择中断的条件;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
                                       EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                           @Override
                                           public void edit(String repeatNum) {
                                               detailBean.setRepeat(MathUtils.parseInt(repeatNum));
                                               ChoseActionIFUtil.getInstance().showChoseDialog("选择中断的条件", new ChoseActionIFUtil.OnChoseIfBeanListener() {
                                                   @Override
                                                   public void result(IfBean ifBean) {
                                                       // The break condition goes into breakIfBean, a
                                                       // different field from the ifBean used by the while
                                                       // and wait cases.
                                                       detailBean.setBreakIfBean(ifBean);
                                                       actionBean.setDetail(new Gson().toJson(detailBean));
                                                       addActionMethod(actionBean);
                                                   }
                                               });
                                           }
                                       },true);
                                    }
                                });
                            }
                        },true);
                break;

            // Stores one nested action plus a repeat range, min and max, in minNum and maxNum.
            case "if_action_for_random":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择要执行的动作;\n\n2.输入随机执行次数范围;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机执行次数范围", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                addActionMethod(actionBean);
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);
                break;

            // While loop: stores a nested action as doActonBean and the condition that keeps it
            // running as ifBean.
            case "if_action_while":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择要执行的动作;\n\n2.选择while循环的满足条件;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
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
                        },true);
                break;

            // Stores the same two fields as the while case; only the type string and dialog titles
            // differ.
            case "if_action_wait":
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择要执行的动作;\n\n2.选择wait等待的条件;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                ChoseActionThreeUtil.getInstance().choseSecondActon("选择要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                                    @Override
                                    public void result(ActionBean doActionBean) {
                                        detailBean.setDoActonBean(doActionBean);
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
                        },true);
                break;

            // Jump by position: gotoAction gets false, a starting value of -1, no current action,
            // and the shared action list. A returned position of -1 means nothing was picked, so
            // the branch warns and saves nothing; any other position is stored as gotoNum.
            case "if_action_goto":
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择您要跳转到的动作;\n\n2.往后面跳则直接输入动作序号;\n\n3.如果跳转动作序号不存在,则直接跳过该动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // ChoseActionUtil.mActionList is read when the posted
                                        // Runnable runs, so the dialog sees the list as it stands
                                        // at that moment.
                                        EditDialogUtil.getInstance().gotoAction(MyApp.getContext(), false, -1, null, ChoseActionUtil.mActionList, new EditDialogUtil.OnChoseActionNum() {
                                            @Override
                                            public void result(int position, ActionBean changeActionBean) {
                                                if (position == -1){
                                                    ToastUtil.warning("您没选择任何动作！");
                                                }else {
                                                    detailBean.setGotoNum(position);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;

            // Parallel conditions: showLogicListSame returns each condition paired with its own
            // action. An empty condition list stops the chain with a warning. Each condition
            // already carries its action, so only the else action is chosen next, through
            // choseElseAction.
            case "if_action_same_time":
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择第一个条件+满足后执行的动作;\n\n2.选择第二个条件+满足后执行的动作;\n\n3.选择第n个条件+满足后执行的动作;\n\n6.选择都不满足后执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // The dialog is posted twice, so it opens two message-loop turns
                                // after the instruction dialog's click.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                EditDialogUtil.getInstance().showLogicListSame(MyApp.getContext(), null, null, new EditDialogUtil.OnLogicListenerSame() {
                                                    @Override
                                                    public void result(List<IfBean> ifBeanList, List<ActionBean> actionBeanList) {
                                                        if (ifBeanList.size() == 0){
                                                            ToastUtil.warning("您还没选择条件");
                                                        }else {
                                                            detailBean.setLogicBeanList(ifBeanList);
                                                            detailBean.setActionBeanList(actionBeanList);
                                                            // The label counts the conditions, so three
                                                            // conditions give 同时判断多个条件:3个.
                                                            choseElseAction(detailBean,actionBean,"同时判断多个条件:"+ifBeanList.size()+"个");
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;


            // Jump to a chosen action: gotoAction is called with true, and this case tests the
            // returned ActionBean for null instead of testing the position. The whole ActionBean
            // is stored as gotoAction instead of an index.
            case "if_action_plus_goto":
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择您要跳转到的动作;\n\n2.如果跳转动作序号不存在,则直接跳过该动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().gotoAction(MyApp.getContext(),true, -1, null, ChoseActionUtil.mActionList, new EditDialogUtil.OnChoseActionNum() {
                                            @Override
                                            public void result(int position, ActionBean changeActionBean) {
                                                if (changeActionBean == null){
                                                    ToastUtil.warning("您没选择任何动作！");
                                                }else {
                                                    detailBean.setGotoAction(changeActionBean);
                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                    addActionMethod(actionBean);
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;

            // Multi-condition logic: an empty list from showLogicList warns and stops. Otherwise
            // the list is stored and choseIfAndElseAction collects both branches, with a label
            // that counts the conditions.
            case "if_action_logic":
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择第一个条件;\n\n2.选择第二个条件;\n\n3.选择第n个条件;\n\n4.选择每个条件的逻辑符号;\n\n5.选择同时满足后执行的动作;\n\n6.选择任一不满足后执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // Posted twice, like the parallel-conditions case, before
                                // showLogicList opens.
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                               mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().showLogicList(MyApp.getContext(), null, new EditDialogUtil.OnLogicListener() {
                                            @Override
                                            public void result(List<IfBean> ifBeanList) {
                                                if (ifBeanList.size() == 0){
                                                    ToastUtil.warning("您还没选择条件");
                                                }else {
                                                    detailBean.setLogicBeanList(ifBeanList);
                                                    choseIfAndElseAction(detailBean,actionBean,"多条件判断:"+ifBeanList.size()+"个");
                                                }
                                            }
                                        });
                                    }
                                });

                                    }
                                });
                            }
                        },true);
                break;

            // Coordinate types read the position of the floating view named actionView when the
            // item is tapped, before the menu closes. A text prompt follows, and its string is
            // stored next to the point.
            case "key_input"://坐标输入文字
                // The (int) casts drop any fractional part, so a reading of 120.7 would be stored
                // as 120.
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // Asks for the text first, then the edit-box number in a prompt opened directly inside
            // the first callback. The prompt asks for a number counted from 1, stored unchanged in
            // sortNum.
            case "key_input_by_position"://编辑框序号输入文字
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "编辑框序号", "请输入编辑框序号，从1开始", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                detailBean.setSortNum(MathUtils.parseInt(result));
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        },true);
                    }
                },true);
                break;

            // Reads a rectangle, then the text to enter. Both are stored before saving.
            case "key_input_by_rect"://输入文字(区域）
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean status, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "输入文字", "请输入文字", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                detailBean.setText(result);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        },true);
                    }
                });
                break;

            // Both platform-input types capture the floating view position. httpMethodInput is
            // then prefilled with the detail's current httpType and httpUrl, which on this fresh
            // DetailBean are its initial values. The returned pair replaces both fields.
            case "key_input_by_http"://第三方平台输入
            case "key_input_by_rp"://RP平台输入
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().httpMethodInput(MyApp.getContext(), detailBean.getHttpType(), detailBean.getHttpUrl(), new EditDialogUtil.OnHTTPChangeListener() {
                    @Override
                    public void result(String httpType, String httpUrl) {
                        detailBean.setHttpType(httpType);
                        detailBean.setHttpUrl(httpUrl);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            // Click, double-click and long press at a point need no prompts. The position is
            // captured and saved at once, and the menu closes after saving.
            case "key_location"://坐标模拟点击
            case "key_double_location"://坐标模拟双击
            case "key_long_click"://坐标模拟长按
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // Stores the point plus a repeat count; -1 is stored as entered.
            case "key_location_time"://坐标模拟点击(可以设置点击几次)
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "点击次数", "请输入点击次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setRepeat(MathUtils.parseInt(result));
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // Stores the point plus a hold time in seconds. A value above 59 shows a warning and
            // returns without saving, so 60 is refused and 59 accepted.
            case "key_long_click_user"://坐标模拟长按(秒）
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        int duration = MathUtils.parseInt(result);
                        if (duration > 59){
                            ToastUtil.warning("最大59秒！");
                        }else {
                            detailBean.setDruation(duration);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                },true);
                break;

            // Same as the seconds version with a 59000 millisecond ceiling, so 59001 is refused
            // and 59000 accepted.
            case "key_long_click_user_ms"://坐标模拟长按(毫秒）
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59000毫秒）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        int duration = MathUtils.parseInt(result);
                        if (duration > 59000){
                            ToastUtil.warning("最大59000毫秒！");
                        }else {
                            detailBean.setDruation(duration);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }
                    }
                },true);
                break;

            // Captures the floating view position too, then a rectangle and a repeat count. The
            // prompts collect the rectangle and the count; -1 is stored as entered.
            case "key_rect_click"://区域范围内随机点击
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                    @Override
                    public void result(boolean status, Rect rect) {
                        detailBean.setRect(rect);
                        EditDialogUtil.getInstance().edit(MyApp.getContext(), 4098, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                            @Override
                            public void edit(String result) {
                                detailBean.setRepeat(MathUtils.parseInt(result));
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                            }
                        },true);
                    }
                });
                break;

            // Offset click: captures the point, then posts choseOffSet with presets 5 and 5.
            // Unlike the other cases, the menu is dismissed only after the offsets come back,
            // inside the callback.
            case "key_location_offset"://坐标偏移模拟点击
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        EditDialogUtil.getInstance().choseOffSet(MyApp.getContext(), "请确认点击偏移量", 5, 5, new EditDialogUtil.OnOffetListener() {
                            @Override
                            public void result(int offX, int offY) {
                                detailBean.setOffsetX(offX);
                                detailBean.setOffsetY(offY);
                                actionBean.setDetail(new Gson().toJson(detailBean));
                                addActionMethod(actionBean);
                                mDialog.dismiss();
                            }
                        },true);
                    }
                });
                break;

            // Multi-point click: a long-press listener installed on MyApp collects points. Each
            // long press on the floating view appends one point and reopens showPointList on the
            // shared list. Saving needs at least two points; after two presses the list has size 2
            // and is accepted.
            case "key_click_points"://多点同时点击
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                // The listener stays installed on MyApp until a save succeeds.
                                // Until then every long press keeps appending, even across
                                // repeated point-list dialogs.
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        mPointBeanList.add(new PointBean(x,y));
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,
                                                "请确认同时点击的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointList) {
                                                        // With fewer than two points the branch warns and
                                                        // the listener stays active, so the user can keep
                                                        // long-pressing to add more.
                                                        if (pointList.size() >= 2){
                                                            // Cleared before saving so that later long presses
                                                            // stop adding points to this action.
                                                            MyApp.mOnActionViewLongClickListener = null;
                                                            detailBean.setPointBeanList(pointList);
                                                            // The count prompt opens directly inside the
                                                            // point-list callback; -1 is stored as entered.
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "执行次数", "请输入执行次数（-1表示无限循环）", "", new EditDialogUtil.EditMethod() {
                                                                @Override
                                                                public void edit(String result) {
                                                                    detailBean.setRepeat(MathUtils.parseInt(result));
                                                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                                                    addActionMethod(actionBean);
                                                                }
                                                            },true);
                                                        }else ToastUtil.warning("请至少选择2个点后再保存！");
                                                    }
                                                },true);
                                    }
                                };
                            }
                        },true);
                break;

            // Uses the same point collection as the multi-point click, followed by a hold time
            // capped at 59 seconds instead of a count.
            case "key_long_click_points"://多点同时长按
                actionBean.setDelay(getDelayTime(1));
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到需要点击的地方;\n\n3.然后长按该图标即可选择！",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        mPointBeanList.add(new PointBean(x,y));
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,
                                                "请确认同时按住的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointList) {
                                                        if (pointList.size() >= 2){
                                                            detailBean.setPointBeanList(pointList);
                                                            MyApp.mOnActionViewLongClickListener = null;
                                                            EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "模拟长按时间", "请输入长按时间（最大59秒）", "", new EditDialogUtil.EditMethod() {
                                                                @Override
                                                                public void edit(String result) {
                                                                    int duration = MathUtils.parseInt(result);
                                                                    if (duration > 59){
                                                                        ToastUtil.warning("最大59秒！");
                                                                    }else {
                                                                        detailBean.setDruation(duration);
                                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                                        addActionMethod(actionBean);
                                                                    }
                                                                }
                                                            },true);
                                                        }else ToastUtil.warning("请至少选择2个点后再保存！");
                                                    }
                                                },true);
                                    }
                                };
                            }
                        },true);
                break;

            // Collects two ranges: the swipe count goes to minNum and maxNum, and the interval in
            // milliseconds to minTime and maxTime. Each range dialog is posted so it opens after
            // the previous callback.
            case "key_swip_ding"://多方向来回滑屏
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.输入随机次数范围;\n\n2.输入滑动间隔范围;",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "随机滑动次数", new EditDialogUtil.OnMaxMinListener() {
                                            @Override
                                            public void result(int min, int max) {
                                                detailBean.setMinNum(min);
                                                detailBean.setMaxNum(max);
                                                mHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        EditDialogUtil.getInstance().choseMaxAndMin(MyApp.getContext(), "输入滑动间隔(毫秒)", new EditDialogUtil.OnMaxMinListener() {
                                                            @Override
                                                            public void result(int minTime, int maxTime) {
                                                                detailBean.setMinTime(minTime);
                                                                detailBean.setMaxTime(maxTime);
                                                                actionBean.setDetail(new Gson().toJson(detailBean));
                                                                addActionMethod(actionBean);
                                                            }
                                                        },true);
                                                    }
                                                });
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);
                break;

            // ParamUtils.addSwipeView reports a start and an end point. On success the field list
            // is cleared and refilled with exactly those two points, and that same list object is
            // stored in the detail. A failed result saves nothing.
            case "key_swip_plus"://自定义滑动路径
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.一会屏幕将出现滑动箭头;\n\n2.请自由移动箭头起始点来确定滑动路径;\n\n3.选择完成后，点击确定保存即可",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                ParamUtils.getInstance().addSwipeView(new ParamUtils.OnSwipePlusListener() {
                                    @Override
                                    public void result(boolean success, int startX, int startY, int endX, int endY) {
                                        if (success) {
                                            mPointBeanList.clear();
                                            mPointBeanList.add(new PointBean(startX, startY));
                                            mPointBeanList.add(new PointBean(endX, endY));
                                            detailBean.setPointBeanList(mPointBeanList);
                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                            addActionMethod(actionBean);
                                        }
                                    }
                                });
                            }
                        },true);
                break;

            // Ordered path: any number of long-pressed points, at least two, stored in the order
            // they were added.
            case "key_path_list"://坐标按顺序连续滑动
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到点B，然后长按;\n\n4.拖动该图标到点C，然后长按;\n\n5.……（重复）",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        mPointBeanList.add(new PointBean(x,y));
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,
                                                "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointList) {
                                                        if (pointList.size() >= 2){
                                                            MyApp.mOnActionViewLongClickListener = null;
                                                            detailBean.setPointBeanList(pointList);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            addActionMethod(actionBean);
                                                        }else ToastUtil.warning("请至少选择2个点后再保存！");
                                                    }
                                                },true);
                                    }
                                };
                            }
                        },true);
                break;

            // Fixed-direction swipes and pinch gestures take no parameters. They are saved with no
            // detail JSON set, and then the menu closes.
            case "key_swip_right"://右滑
            case "key_swip_left"://左滑
            case "key_swip_up"://上滑
            case "key_swip_down"://下滑
            case "key_swipe_bigger"://放大
            case "key_swipe_smaller"://缩小
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // Drag from A to B. The guard lets the list grow only while it has 0 or 1 point, so
            // the first two long presses are kept. A third is refused with a warning, and the list
            // is still shown again. Saving requires exactly two points.
            case "key_drap_to"://从A拖动到B
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A(需要拖动的点），然后长按;\n\n3.拖动该图标到终点B(最终拖动到的位置)，然后长按",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        // 最多记录两个点
                                        if (mPointBeanList.size() <= 1){
                                            mPointBeanList.add(new PointBean(x,y));
                                        }else ToastUtil.warning("已经包含两个点，请返回保存");
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,
                                                "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointList) {
                                                        //只能够选两个点
                                                        if (pointList.size() == 2){
                                                            MyApp.mOnActionViewLongClickListener = null;
                                                            detailBean.setPointBeanList(pointList);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            addActionMethod(actionBean);
                                                        }else ToastUtil.warning("请选择两个点后再保存！");
                                                    }
                                                },true);
                                    }
                                };
                            }
                        },true);
                break;

            // Same two-point collection as the drag case, saved under the swipe type.
            case "key_swip_to"://从A滑动到B
                mDialog.dismiss();
                mPointBeanList.clear();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.找到如下所示的蓝色瞄准图标;\n\n2.拖动该图标到起点A，然后长按;\n\n3.拖动该图标到终点B，然后长按",
                        R.drawable.location,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                MyApp.mOnActionViewLongClickListener = new MyApp.OnActionViewLongClickListener() {
                                    @Override
                                    public void result(int x, int y) {
                                        // 最多记录两个点
                                        if (mPointBeanList.size() <= 1){
                                            mPointBeanList.add(new PointBean(x,y));
                                        }else ToastUtil.warning("已经包含两个点，请返回保存");
                                        EditDialogUtil.getInstance().showPointList(MyApp.getContext(), false,
                                                "请确认滑动的坐标", mPointBeanList, new EditDialogUtil.OnPointChoseListener() {
                                                    @Override
                                                    public void result(List<PointBean> pointList) {
                                                        //只能够选两个点
                                                        if (pointList.size() == 2){
                                                            MyApp.mOnActionViewLongClickListener = null;
                                                            detailBean.setPointBeanList(pointList);
                                                            actionBean.setDetail(new Gson().toJson(detailBean));
                                                            addActionMethod(actionBean);
                                                        }else ToastUtil.warning("请选择两个点后再保存！");
                                                    }
                                                },true);
                                    }
                                };
                            }
                        },true);
                break;

            // The conditional break has no parameters of its own and is saved without detail.
            case "judge_break"://条件中断
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // Paste stores only the captured floating view position. Unlike the click types, the
            // menu closes before saving.
            case "past_text"://textView安卓原生粘贴
                detailBean.setPointBean(mPointBean = new PointBean((int) FloatUtil.getFloatX(MyApp.getContext(), "actionView"),(int) FloatUtil.getFloatY(MyApp.getContext(),"actionView")));
                mDialog.dismiss();
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                break;

            // System keys without parameters are saved at once with no detail JSON.
            case "key_home"://HOME主页
            case "key_back"://返回
            case "key_screen_on"://点亮屏幕
            case "key_phone_light_shake"://手机闪光灯
            case "key_phone_alarm"://手机自带闹钟
            case "key_recent"://当前最近一个页面
            case "sys_lock"://锁屏
            case "key_empty_action"://空白动作
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // Another group of types without parameters, saved at once without detail and followed
            // by closing the menu.
            case "key_long_power"://模拟长按电源键
            case "key_stop_now_auto"://彻底停止当前自动化
            case "key_resume_now_auto"://当前自动化继续执行
            case "key_pause_now_auto"://当前自动化下次暂停执行
            case "key_res_show_notic":
            case "sys_shortcut":
            case "view_find_id_change":
            case "tool_shortcut":
            case "tool_media_play"://媒体播放
            case "tool_media_pause"://媒体暂停
            case "tool_media_next"://媒体下一首
            case "tool_media_pre"://媒体上一首
            case "tool_volume_up"://提升媒体音量
            case "tool_volume_down"://降低媒体音量
            case "tool_zxing"://打开二维码扫描
            case "tool_zfb_fu"://打开支付宝付款码
            case "tool_zfb_sao"://打开支付宝扫一扫
            case "tool_zfb_shou"://打开支付宝收款码
            case "tool_wx_sao"://打开微信扫一扫
            case "setting_app_as":
            case "setting_app_fly":
            case "setting_app_devlop":
            case "setting_app":
            case "setting_standard":
            case "setting_system"://系统设置
            case "setting_save"://省电模式
            case "setting_vibrate":
            case "setting_queit"://静音模式
            case "setting_fly_open"://飞行模式开启
            case "setting_fly_close"://飞行模式关闭
            case "setting_led_on"://打开闪光灯
            case "setting_led_off"://关闭闪光灯
            case "setting_blue_on"://打开蓝牙
            case "setting_blue_off"://关闭蓝牙
            case "setting_nfc_open"://NFC开启
            case "setting_nfc_close"://NFC关闭
            case "setting_notic_open"://通知栏开启
            case "setting_notic_close"://通知栏关闭
            case "setting_gps_open"://gps定位开启
            case "setting_gps_close"://gps定位关闭
            case "setting_wifi_on"://Wi-Fi开启
            case "setting_wifi_off"://Wi-Fi关闭
            case "setting_gprs_open"://GPRS开启
            case "setting_gprs_close"://GPRS关闭
            case "setting_set_wifi"://无线局域网
            case "setting_set_screen_off"://设置屏幕超时时间
            case "key_phone_ring"://手机响铃震动
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // editCover returns text, a flag and a number. The flag goes into coverInput, and the
            // number, though the callback names it duration, is stored in repeat.
            case "key_ipro"://IPRO文字点击(输入文字、可模拟输入）
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().editCover(MyApp.getContext(), "", true, 1, new EditDialogUtil.EditMethodCover() {
                    @Override
                    public void edit(String text, boolean input, int duration) {
                        detailBean.setText(text);
                        detailBean.setRepeat(duration);
                        detailBean.setCoverInput(input);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;
            // key_app copies the item's detail string into packName, then showAPPManager sets the
            // final type. Position 0 keeps key_app, 1 makes key_closeapp, 2 makes app_manager, and
            // any other value keeps key_app. The detail's own type stays key_app in every case,
            // and the menu closes only after this choice.
            case "key_app"://启动APP
                detailBean.setPackName(bean.getActionDetail());
                EditDialogUtil.getInstance().showAPPManager(MyApp.getContext(), new EditDialogUtil.OnAPPListener() {
                    @Override
                    public void result(int positon) {
                        switch (positon){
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
            // The item's detail string becomes the detail's autoID. This is a different value from
            // the ActionBean's autoID, which came from DataUtil when the action was created.
            case "key_auto"://运行自动化
                detailBean.setAutoID(bean.getActionDetail());
                actionBean.setDetail(new Gson().toJson(detailBean));
                addActionMethod(actionBean);
                mDialog.dismiss();
                break;

            // Single prompt for a web address; the entered string is stored as text as given.
            case "tool_open_web"://打开网页
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开网页", "请输入要打开的网址", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);

                break;
            // The URL Scheme string is stored as text the same way.
            case "tool_url_scheme"://打开URL Scheme
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "打开URL Scheme", "请输入要打开的URL Scheme", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);

                break;
            // The phone number prompt uses input type 2 instead of 1. The number is still kept as
            // a string in text.
            case "tool_call"://拨打电话
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "拨打电话", "请输入电话号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);

                break;
            // Another prompt with input type 2, whose number is kept as a string in text.
            case "tool_qq_talk"://指定QQ聊天
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "指定QQ聊天", "请输入QQ号码", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);

                break;

            // The text to be spoken is stored in text and saved.
            case "key_phone_speak"://手机播报
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "手机播报", "请输入播报内容", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        detailBean.setText(result);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;
            // The vibration length in milliseconds is parsed and stored in value, not in the
            // duration field that the wait cases use.
            case "key_phone_vibrate"://手机震动
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "振动时间", "请输入振动时间(毫秒)", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        int duration = MathUtils.parseInt(result);
                        detailBean.setValue(duration);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                },true);
                break;

            // sendEmail is prefilled from the fresh detail's text, title and msg. The returned
            // address goes into text, and the title and content go into their own fields.
            case "tool_send_email"://发送邮件
                mDialog.dismiss();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendEmail(MyApp.getContext(), detailBean.getText(), detailBean.getTitle(), detailBean.getMsg(), new EditDialogUtil.OnEmailChangeListener() {
                    @Override
                    public void result(String email, String title, String content) {
                        detailBean.setText(email);
                        detailBean.setTitle(title);
                        detailBean.setMsg(content);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            // The returned phone number goes into text and the message body into msg.
            case "tool_send_msg"://发送短信
                mDialog.dismiss();
                EditDialogUtil.getInstance().sendMsg(MyApp.getContext(),detailBean.getText(), detailBean.getMsg(), new EditDialogUtil.OnMsgChangeListener() {
                    @Override
                    public void result(String phone, String content) {
                        detailBean.setText(phone);
                        detailBean.setMsg(content);
                        actionBean.setDetail(new Gson().toJson(detailBean));
                        addActionMethod(actionBean);
                    }
                });
                break;

            // Brightness accepts values up to 100: 100 is stored, while 101 warns and saves
            // nothing. Only the upper bound is tested.
            case "setting_set_screen"://屏幕亮度
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "屏幕亮度", "请输入屏幕亮度（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        int duration = MathUtils.parseInt(result);
                        if (duration <= 100){
                            detailBean.setValue(duration);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }else ToastUtil.warning("不能超过100！");
                    }
                },true);
                break;

            // Volume uses the same 100 ceiling and the same value field as brightness.
            case "setting_set_volume"://媒体音量
                mDialog.dismiss();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "音量大小", "请输入音量大小（0-100）", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        int duration = MathUtils.parseInt(result);
                        if (duration <= 100){
                            detailBean.setValue(duration);
                            actionBean.setDetail(new Gson().toJson(detailBean));
                            addActionMethod(actionBean);
                        }else ToastUtil.warning("不能超过100！");
                    }
                },true);
                break;

            // Area time check: reads a rectangle, then a posted range stored in minNum and maxNum,
            // then choseIfAndElseAction for the met and timed-out actions.
            case "judge_screen_time"://区域内检测时间范围
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择屏幕范围;\n\n2.选择检测时间范围;\n\n3.选择满足后要执行的动作;\n\n4.选择超时后要执行的动作;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                LoopUtils.AllgetRectData(new LoopUtils.OnGetRectListener() {
                                    @Override
                                    public void result(boolean status, Rect rect) {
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
                                                },true);
                                            }
                                        });
                                    }
                                });
                            }
                        },true);
                break;

            // Inspection only: the picker shows all visible widgets and its result callback is
            // empty, so this type never saves an action.
            case "view_all"://获取当前页面所有可视的控件
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.点击确定后将会显示所有可见控件;\n\n2.点击任一控件可以查看到具体属性;\n\n3.点击手机返回按钮可以退出;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                NoteInfoViewSDK.getInstance().chose(MyApp.getContext(), NoteInfoViewSDK.FindViewType.ALL, new NoteInfoViewSDK.OnChoseViewListener() {
                                    @Override
                                    public void result(ViewBean viewBaan, String errMsg) {
                                    }
                                });
                            }
                        },true);

                break;


            // The package name is read before the menu closes, so it is whatever findPackName
            // returns at tap time. It is shown as the confirmation text and stored in packName
            // only after the user confirms.
            case "view_find_packname"://找指定的包名是否存在
                String packName = ActionAsSDK.getInstance().findPackName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "您确定选择当前包名为判断条件吗？",
                        packName,
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                detailBean.setPackName(packName);
                                choseIfAndElseAction(detailBean,actionBean,"");
                            }
                        },true);
                break;
            // Same flow as the package check, storing the activity name that findActivityName
            // returns at tap time.
            case "view_find_activity"://找指定的页面是否存在
                String activityName = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "您确定选择当前页面为判断条件吗？",
                        activityName,
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                detailBean.setActivityName(activityName);
                                choseIfAndElseAction(detailBean,actionBean,"");
                            }
                        },true);
                break;
            // Stores the current page name, then a timeout in seconds, then passes both branches
            // to choseIfAndElseAction. The timeout prompt opens directly inside sureClick, not
            // through a post.
            case "view_w_activity"://等待当前页面出现
                String activityNameSS = ActionAsSDK.getInstance().findActivityName();
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "您确定选择当前页面为判断条件吗？",
                        activityNameSS,
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                detailBean.setActivityName(activityNameSS);
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String time) {
                                        int duration = MathUtils.parseInt(time);
                                        detailBean.setDruation(duration);
                                        choseIfAndElseAction(detailBean, actionBean, "");
                                    }
                                },true);
                            }
                        },true);
                break;
            // Stores an ID and a timeout in seconds and saves directly, without going through
            // choseIfAndElseAction.
            case "view_w_a_id"://等待页面+ID
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                EditDialogUtil.getInstance().edit(MyApp.getContext(), 1, "请输入控件ID", "请输入控件ID", "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String time) {
                        detailBean.setText(time);
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                EditDialogUtil.getInstance().edit(MyApp.getContext(), 2, "最长等待时间", "请输入时间（秒）", "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String time) {
                                        int duration = MathUtils.parseInt(time);
                                        detailBean.setDruation(duration);
                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                        addActionMethod(actionBean);
                                    }
                                },true);
                            }
                        });
                    }
                },true);
                break;

            // Random run of another automation's actions; the type is also copied into
            // variableType. choseRemoteAuto returns an automation ID in data, which is stored as
            // autoID.
            case "if_action_random"://随机执行动作
                mDialog.dismiss();
                if (mHandler == null) mHandler = new Handler();
                detailBean.setVariableType(bean.getActionType());
                EditDialogUtil.getInstance().sureDialog(MyApp.getContext(),
                        "操作说明",
                        "1.选择一个自动化;\n\n2.选择随机执行的动作范围;\n\n3.保存即可;",
                        0,
                        new EditDialogUtil.setOnSureListener() {
                            @Override
                            public void sureClick(boolean ok) {
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        EditDialogUtil.getInstance().choseRemoteAuto(MyApp.getContext(),"", new OnBasicListener() {
                                            @Override
                                            public void result(boolean ok, String data) {
                                                detailBean.setAutoID(data);
                                                // The same ID is used to count that automation's
                                                // stored actions. The count sets the bounds passed
                                                // on as 1 and size+1, so an automation with 4
                                                // actions gives bounds 1 and 5.
                                                int size = ActionBeanSqlUtil.getInstance().searchByID(data).size();
                                                EditDialogUtil.getInstance().choseAutoActionNumMaxAndMin(MyApp.getContext(),1,size+1,"执行的动作数量范围",new EditDialogUtil.OnMaxMinListener() {
                                                    @Override
                                                    public void result(int min, int max) {
                                                        // The chosen range is stored as minNum and maxNum
                                                        // before the detail is serialized and saved.
                                                        detailBean.setMinNum(min);
                                                        detailBean.setMaxNum(max);
                                                        actionBean.setDetail(new Gson().toJson(detailBean));
                                                        addActionMethod(actionBean);
                                                    }
                                                },true);
                                            }
                                        },true);
                                    }
                                });
                            }
                        },true);
                break;
        }
    }

    /*
     * Shows a list of actions for the user to pick from and hands the finished ActionBean to one
     * listener. For conditional actions it opens ChoseActionThreeUtil pickers for the branch actions
     * and stores each chosen branch on a DetailBean. It then writes that DetailBean as JSON into the
     * action's detail, dismisses the dialog and notifies the listener. The adapter sets mSearchName,
     * and getView reads it to highlight matches. The "if" branch is always chosen before the "else"
     * branch.
     */
    /**
     * Converts the configured delay to milliseconds: when FloatUtil.getAutoMs is true, the value
     * is in seconds (3 becomes 3000); otherwise it is returned unchanged.
     */
    private int getDelayTime(int speadMs){
        return speadMs * (FloatUtil.getAutoMs(MyApp.getContext()) ? 1000 : 1);
    }

    /**
     * Used when only a fallback branch is needed. An exception from serialization or the listener
     * is printed and swallowed.
     */
    private void choseElseAction(DetailBean detailBean, ActionBean actionBean, String actionName){
        //判断条件都不满足的动作
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件都不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean elseActionBean) {
                try {
                    detailBean.setElseActionBean(elseActionBean);
                    actionBean.setDetail(new Gson().toJson(detailBean));
                    addActionMethod(actionBean);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Chains two pickers: the chosen "if" action is stored first, and only then is the "else"
     * picker opened. The else callback finishes the action in the same way as choseElseAction.
     */
    private void choseIfAndElseAction(DetailBean detailBean, ActionBean actionBean, String actionName){
        //先选择执行的方法
        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
            @Override
            public void result(ActionBean ifActionBean) {
                detailBean.setIFActionBean(ifActionBean);
                // Created lazily, so the Handler binds to the Looper of the thread running this
                // callback.
                if(mHandler == null){
                    mHandler = new Handler();
                }
                // Posting lets the first picker's callback return before the second picker is
                // shown, so the two dialogs do not overlap.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //判断条件都不满足的动作
                        ChoseActionThreeUtil.getInstance().choseSecondActon("(第二层)选择条件不满足后要执行的动作", new ChoseActionThreeUtil.OnChoseActionListener() {
                            @Override
                            public void result(ActionBean elseActionBean) {
                                try {
                                    detailBean.setElseActionBean(elseActionBean);
                                    actionBean.setDetail(new Gson().toJson(detailBean));
                                    addActionMethod(actionBean);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void addActionMethod(ActionBean actionBean){
        // mDialog must already be assigned. The dialog is closed before the listener runs, so the
        // listener can open another UI.
        mDialog.dismiss();
        if(mOnChoseActionListener != null){
            mOnChoseActionListener.result(actionBean);
            mOnChoseActionListener = null;
        }
    }

    private class ActionAdapter extends BaseAdapter{

        List<ItemActionBean> list;

        public ActionAdapter(List<ItemActionBean> list){
            this.list = list;
        }

        /**
         * Updates the shared search text along with the list, so rows rebuilt by
         * notifyDataSetChanged highlight the new term.
         */
        public void setData(List<ItemActionBean> list, String searchName) {
            this.list = list;
            mSearchName = searchName;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list is shown as an empty list instead of throwing an exception.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows read from list by position, and clicks are bound per row, so the item and id
            // are never needed.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is ignored.
            View view = View.inflate(MyApp.getContext(), R.layout.item_chose_action, null);
            ImageView imgIcon = view.findViewById(R.id.id_icon);
            ImageView img = view.findViewById(R.id.id_img);
            TextView tvName = view.findViewById(R.id.id_name);
            TextView tvDetail = view.findViewById(R.id.id_detail);

            ItemActionBean itemActionBean = list.get(position);
            Drawable appIcon = itemActionBean.getAppIcon();
            // Rows without an app icon load getActionImg through Glide into the second ImageView
            // instead.
            if(appIcon == null){
                imgIcon.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                Glide.with(MyApp.getContext()).load(itemActionBean.getActionImg()).into(img);
            }else {
                imgIcon.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
                imgIcon.setImageDrawable(appIcon);
            }

            if(TextUtils.isEmpty(mSearchName)) {
                tvName.setText(itemActionBean.getActionName());
            }else {
                // Every literal occurrence is wrapped in red. With search "打开", the name "打开应用"
                // becomes "<font color='#FF0000'>打开</font>应用".
                String nameHtml = itemActionBean.getActionName()
                        .replace(mSearchName, "<font color='#FF0000'>" + mSearchName + "</font>");
                Spanned text = Html.fromHtml(nameHtml);
                tvName.setText(text);
            }
            if(TextUtils.isEmpty(itemActionBean.getActionDetail())){
                tvDetail.setVisibility(View.GONE);
            }else {
                tvDetail.setVisibility(View.VISIBLE);
                tvDetail.setText(itemActionBean.getActionDetail());
            }
            // The listener captures this row's item, so a click always refers to the row that was
            // tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAction(itemActionBean);
                }
            });
            return view;
        }
    }
}
