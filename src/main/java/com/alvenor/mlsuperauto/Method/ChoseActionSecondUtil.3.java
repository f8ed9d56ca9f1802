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
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.App.MyApp;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.EditDialogUtil;
import com.alvenor.mlsuperauto.Util.LoopUtils;
import com.alvenor.mlsuperauto.Util.TimeUtils;
import com.alvenor.mlsuperauto.inteface.OnBasicListener;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.yhao.floatwindow.FloatUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Every anonymous listener created in clickAction reaches the fields of this object through its
 * outer instance, so each one reads the current field value when it fires, not a copy taken when
 * its chain started.
 */
public class ChoseActionSecondUtil {
    /**
     * Created on first use with the no-argument Handler constructor, which binds to the Looper of
     * the current thread and throws if that thread has none. Posting through it runs the next
     * dialog on a later turn of that thread's message loop, after the callback that posted has
     * returned.
     */
    private Handler mHandler;

    /**
     * The menu dialog the item was chosen from. Every handled branch dismisses it, most before
     * their first prompt and a few only after the action is saved, so it must be set before
     * clickAction runs.
     */
    private Dialog mDialog;

    /**
     * Points gathered by the multi-point, path, drag and swipe types. Each clickAction call
     * replaces the list, and the branches that use it clear it again. Long-press callbacks append
     * to whichever list the field holds when they fire.
     */
    private List<PointBean> mPointBeanList;
    /**
     * Replaced by a new empty list on each clickAction call, together with mPointBeanList.
     */
    private List<String> mStringList;

    /**
     * Last position captured from the floating view named actionView. Each coordinate branch
     * stores this same PointBean object in detailBean in the statement that assigns the field.
     */
    private PointBean mPointBean;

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
     * Single-method callback that delivers a finished ActionBean.
     */
    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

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

}
