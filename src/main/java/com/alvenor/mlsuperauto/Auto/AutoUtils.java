/*
 * Turns stored automation actions into the short remark text shown for them, and answers small
 * questions about automations: which execute type a stored name maps to, whether an automation
 * contains an action flagged isAs, and whether a shared automation or a share record belongs to
 * this device's IMEI. getMarkString parses an action's JSON detail into a DetailBean, picks a text
 * template by action type, and hands nested if/else branches to appendIfName, which recurses
 * through nested condition actions. The single instance also keeps an in-memory list of copied
 * actions as JSON strings, which lasts only as long as the process.
 */
package com.alvenor.mlsuperauto.Auto;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.ActionDetailBean.DetailBean;
import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.wxapi.PhoneUtil;
import com.syvolin.intentsdklibrary.Bean.ShareBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holder: the static helpers need no instance, while getMarkString, isSelfData and the
 * copy list are reached through getInstance(), so every caller shares the same copy list.
 */
public class AutoUtils {
    /*临时粘贴板*/
    private List<String> mCopyActionBeanJsonList;

    /**
     * Built eagerly when the class is loaded, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final AutoUtils ourInstance = new AutoUtils();

    public static AutoUtils getInstance() {
        return ourInstance;
    }

    /**
     * Private so that ourInstance stays the only instance.
     */
    private AutoUtils() {
    }

    /**
     * Maps a stored execute-type name to ExecuteTypeEnum and falls back to click when the name
     * matches no constant.
     */
    public static ExecuteTypeEnum getExecuteType(String type) {
        try {
            // "notic_now" has no constant of its own and is treated as the notic type, e.g.
            // "notic_now" resolves to ExecuteTypeEnum.notic.
            if (!TextUtils.isEmpty(type) && type.equals("notic_now")) {
                type = "notic";
            }
            // valueOf needs an exact, case-sensitive constant name; an unknown name such as
            // "Click" throws IllegalArgumentException, which the catch below turns into the click
            // default.
            ExecuteTypeEnum executeTypeEnum = ExecuteTypeEnum.valueOf(type);
            if (executeTypeEnum == null) {
                return ExecuteTypeEnum.click;
            }
            return executeTypeEnum;
        } catch (IllegalArgumentException | NullPointerException e) {
            e.printStackTrace();
        }
        // Reached only after valueOf has thrown for an unknown or null name.
        return ExecuteTypeEnum.click;
    }

    /**
     * Loads every action stored under the automation's ID and returns true at the first one whose
     * type maps to an ActionEnum with isAs() set. A null or empty action list gives false, and
     * action types that match no ActionEnum are skipped rather than failing the check.
     */
    public static boolean hasAs(AutoBean autoBean) {
        List<ActionBean> actionBeanList = ActionBeanSqlUtil.getInstance().searchByID(autoBean.getAutoID());
        if (actionBeanList != null && actionBeanList.size() > 0) {
            for (ActionBean actionBean : actionBeanList) {
                Constants.ActionEnum actionEnum = findEnum(actionBean.getActionType());
                if (actionEnum != null && actionEnum.isAs()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Linear scan over all ActionEnum constants comparing getType() with the given string. It
     * returns null when nothing matches, and a null type matches nothing. Any exception during the
     * scan is printed and also gives null.
     */
    private static Constants.ActionEnum findEnum(String type) {
        try {
            for (Constants.ActionEnum actionEnum : Constants.ActionEnum.values()) {
                if (actionEnum.getType().equals(type)) {
                    return actionEnum;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * A non-shared automation can always be uploaded; a shared one only when its shareUserID
     * equals this device's IMEI from PhoneUtil, so only the sharer can update a shared script.
     */
    public static boolean canUpLoad(AutoBean autoBean) {
        boolean isShare = autoBean.getIsShareAuto();//是否为分享脚本
        autoBean.getPassword();
        String shareUserID = autoBean.getShareUserID();//分享者ID
        if (isShare) {
            //如果是我的分享，那么可以更新
            if (shareUserID.equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }

    /**
     * True only when the share record's account_id equals this device's IMEI. Any exception, such
     * as a null account_id making equals throw, is printed and treated as not self.
     */
    public boolean isSelfData(ShareBean shareBean) {
        try {
            if (shareBean.getAccount_id().equals(PhoneUtil.getIMEI(MyApp.getContext()))) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Builds the one-line or multi-line remark for an action: parses the detail JSON with
     * ArrayGson, then the switch on action type picks a template filled from DetailBean fields.
     * Most templates start with the remark prefix, while the condition, loop and view templates do
     * not. Example: type key_location, action name "Tap", point (100,200) gives the prefix +
     * "Tap(100,200)". Any exception, such as a missing point or list in the detail, yields an
     * empty string instead of failing the caller.
     */
    public String getMarkString(ActionBean actionBean) {
        try {
            String type = actionBean.getActionType();
            String s = actionBean.getDetail();
            DetailBean bean = new ArrayGson().fromJson(s, DetailBean.class);
            String result = "";
            // Switching on a null type throws NullPointerException, which the outer catch turns
            // into an empty result.
            switch (type) {
                /*************************绝对坐标处**********************************/
                case "key_location_offset":
                    // Same shape as plain key_location but adds the random x/y offset range on a
                    // second line.
                    result = "备注：" + actionBean.getActionName()
                            + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")\n"
                            + "随机偏移量x:" + bean.getOffsetX() + ",y:" + bean.getOffsetY();
                    break;
                // Plain, double and long click on an absolute point share one template that shows
                // only the name and coordinates.
                case "key_location":
                case "key_double_location":
                case "key_long_click":
                    result = "备注：" + actionBean.getActionName() + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                /*************************相对坐标处**********************************/
                case "new_click_xy":
                    result = "备注：" + actionBean.getActionName() + "(" + bean.getClickX() + "," + bean.getClickY() + ")";
                    break;
                // Same fields as new_click_xy, but read as percentages of the screen, hence the %
                // labels.
                case "new_clic_percent":
                    result = "备注：" + actionBean.getActionName() + "(X:" + bean.getClickX() + "%,Y:" + bean.getClickY() + "%)";
                    break;
                // The repeat count is turned into text and "-1" is replaced by the unlimited
                // label, e.g. repeat 3 shows "3次" and repeat -1 shows the unlimited label followed
                // by "次".
                case "key_location_time":
                    result = "备注：模拟点击" +
                            ("" + bean.getRepeat()).replace("-1", "无限") + "次"
                            + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;

                // Long press whose duration is labelled in seconds; key_long_click_user_ms below
                // uses the same druation field labelled in milliseconds, so the type alone decides
                // the unit shown.
                case "key_long_click_user":
                    result = "备注：模拟长按" +
                            bean.getDruation() + "秒"
                            + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                case "key_long_click_user_ms":
                    result = "备注：模拟长按" +
                            bean.getDruation() + "毫秒"
                            + "(" + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                // Area click shows only the repeat count, because the area itself is not part of
                // the text.
                case "key_rect_click":
                    result = "备注：区域内模拟点击" +
                            ("" + bean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                // The number of simultaneous points comes from pointBeanList's size; a null list
                // throws and the whole remark becomes empty.
                case "key_click_points":
                    result = "备注：同时点击" +
                            bean.getPointBeanList().size() + "个点"
                            + ("" + bean.getRepeat()).replace("-1", "无限") + "次";
                    break;
                case "key_long_click_points":
                    result = "备注：同时按住" +
                            bean.getPointBeanList().size() + "个点"
                            + bean.getDruation() + "秒";
                    break;


                // Custom swipe shows both the count range (minNum to maxNum) and the interval
                // range (minTime to maxTime).
                case "key_swip_ding":
                    result = "备注：定制滑动，次数范围：" +
                            bean.getMinNum() + "～" + bean.getMaxNum()
                            + "\n滑动间隔范围：" + bean.getMinTime() + "～" + bean.getMaxTime();
                    break;
                // Swipe types read the first two points as A and B; a list with fewer than two
                // points throws IndexOutOfBoundsException, which ends in an empty remark.
                case "key_swip_plus":
                case "key_swip_to":
                    result = "备注：模拟从A点(" +
                            bean.getPointBeanList().get(0).getX() + "," +
                            bean.getPointBeanList().get(0).getY() + ")滑动到B点(" +
                            bean.getPointBeanList().get(1).getX() + "," +
                            bean.getPointBeanList().get(1).getY() + ")";

                    break;
                // Drag uses the same A/B point layout as the swipe cases, with different wording.
                case "key_drap_to":

                    result = "备注：模拟A点(" +
                            bean.getPointBeanList().get(0).getX() + "," +
                            bean.getPointBeanList().get(0).getY() + ")拖动到B点(" +
                            bean.getPointBeanList().get(1).getX() + "," +
                            bean.getPointBeanList().get(1).getY() + ")";
                    break;
                // A path swipe shows only how many points the path has.
                case "key_path_list":
                    result = "备注：滑动路径包含" +
                            bean.getPointBeanList().size() + "个点"
                            + "";
                    break;

                /********************按照文字识别完成相应点击坐标**********************/
                case "key_click_text_num":
                    result = "备注：点击文字" +
                            bean.getText() + ",第"
                            + bean.getRepeat() + "个";
                    break;
                // Four text-click variants share one template, so they can't be told apart from
                // the remark alone.
                case "key_click_t_last":
                case "key_click_text":
                case "key_click_text_all":
                case "key_clickrandom":
                    result = "备注：点击文字" + bean.getText();
                    break;
                case "key_click_text_rect":
                    result = "备注：区域内点击文字" + bean.getText();
                    break;
                case "key_long_click_text":
                    result = "备注：模拟长按文字" + bean.getText();
                    break;
                case "key_long_click_text_rect":
                    result = "备注：区域内模拟长按文字" + bean.getText();
                    break;


                // Clipboard, room number and text-input types below all show bean.getText(), each
                // with its own label.
                case "copy_now":
                    result = "备注：复制" + bean.getText() + "到剪切板";
                    break;
                case "dy_room":
                    result = "备注：房间号" + bean.getText();
                    break;
                case "key_input":
                    result = "备注：模拟输入文字" +
                            bean.getText() + "("
                            + bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    break;
                // repeat gives the input-field index here, and coverInput picks between the
                // overwrite and keep-existing labels.
                case "key_ipro":
                    result = "备注：模拟输入文字" +
                            bean.getText() + "(第"
                            + bean.getRepeat() + "个输入框" + "," + (bean.isCoverInput() ? "覆盖" : "不覆盖") + ")"
                    ;
                    break;
                // The field index comes from getValue() rather than repeat, unlike key_ipro.
                case "key_input_by_position":
                    result = "备注：第" + bean.getValue() + "个输入框输入文字" +
                            bean.getText()
                    ;
                    break;
                case "key_input_by_rect":

                    result = "备注：区域内输入文字" +
                            bean.getText()
                    ;
                    break;
                case "past_text":
                    result = "备注：此处输入剪切板文字(" +
                            bean.getPointBean().getX() + "," + bean.getPointBean().getY() + ")";
                    ;
                    break;
                case "key_auto":
                    // The target automation is looked up by autoID at display time, so a renamed
                    // automation shows its new name; if it was deleted the action's own name is
                    // shown with a does-not-exist notice.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID());
                    if (autoBean != null) {
                        result = "备注：执行自动化(" +
                                autoBean.getAutoName() + ")";
                        ;
                    } else {
                        result = "备注：执行自动化(" +
                                actionBean.getActionName() + ",该自动化不存在！)";
                        ;
                    }

                    break;

                // App-related types show the action's stored name, not data from the detail.
                case "key_closeapp":
                    result = "备注：关闭应用(" +
                            actionBean.getActionName() + ")";
                    ;
                    break;
                case "key_app":
                    result = "备注：打开应用(" +
                            actionBean.getActionName() + ")";
                    ;

                    break;

                case "app_manager":
                    result = "备注：打开应用管理(" +
                            actionBean.getActionName() + ")";
                    ;
                    break;
                // The vibrate, volume and brightness types show getValue() as stored; only
                // vibration carries a unit label (ms).
                case "key_phone_vibrate":

                    result = "备注：振动时间为" +
                            bean.getValue() + "ms";
                    break;
                case "setting_set_volume":
                    result = "备注：设置音量为" +
                            bean.getValue();
                    break;
                case "setting_set_screen":
                    result = "备注：设置屏幕亮度为" +
                            bean.getValue();
                    break;
                // The communication and web types below put the target from getText() in
                // parentheses; mail and SMS also append getMsg().
                case "tool_qq_talk":
                    result = "备注：指定qq聊天(" +
                            bean.getText() + ")";
                    ;
                    break;
                case "tool_send_email":
                    result = "备注：往邮箱(" +
                            bean.getText() + ")发送内容(" +
                            bean.getMsg() + ")";
                    break;
                case "tool_open_web":

                    result = "备注：打开网页(" +
                            bean.getText() + ")";
                    ;
                    break;
                case "tool_url_scheme":
                    result = "备注：打开Url Scheme(" +
                            bean.getText() + ")";
                    ;
                    break;
                case "tool_call":
                    result = "备注：拨打电话(" +
                            bean.getText() + ")";
                    ;
                    break;
                case "tool_send_msg":
                    result = "备注：给号码" +
                            bean.getText() + "发送信息" +
                            bean.getMsg();
                    ;
                    break;
                case "key_random_delay_time":
                    // The delay unit is read from the ActionAsSDK setting each time the remark is
                    // built, so switching that setting relabels existing delay actions without
                    // changing their numbers.
                    boolean isMs = ActionAsSDK.getDelayUnitMs(MyApp.getContext());

                    result = "备注：随机延时" +
                            bean.getMinNum() + "～" +
                            bean.getMaxNum() + (isMs ? "毫秒" : "秒");
                    ;
                    break;
                case "key_phone_speak":

                    result = "备注：手机播报内容(" +
                            bean.getText() + ")";
                    ;
                    break;
                // Empty action and the screenshot-on-change type use fixed text with no detail
                // fields.
                case "key_empty_action":

                    result = "备注：空指令";
                    ;
                    break;
                case "view_find_id_change":
                    result = "备注：目标文字改变后马上截图";
                    break;
                // Condition remark: the text to look for, then the success and failure branches on
                // separate lines, each described by appendIfName, which may itself recurse into
                // nested conditions.
                case "if_action_text":

                    result = "文字：" +
                            bean.getText() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    ;
                    break;
                // Same as if_action_text with an area marker after the text.
                case "if_action_text_rect":
                    result = "文字：" +
                            bean.getText() + "(区域)\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    ;
                    break;
                // Loop shows only the name of the action repeated plus the repeat count, with -1
                // shown as unlimited.
                case "if_action_for":
                    result = "执行动作：" +
                            bean.getDoActonBean().getActionName() + "\n执行次数：" + ("" + bean.getRepeat()).replace("-1", "无限") + "次"
                    ;
                    break;
                // Random loop shows the count range from minNum to maxNum instead of a fixed
                // repeat.
                case "if_action_for_random":
                    result = "执行动作：" +
                            bean.getDoActonBean().getActionName() +
                            "\n执行次数：" +
                            bean.getMinNum() + "~" + bean.getMaxNum() + "次"
                    ;
                    break;
                // Multi-action loop shows how many actions are in the list and the repeat count.
                case "if_action_for_plus":
                    result = "动作数量：" +
                            bean.getActionBeanList().size() + "个," + "\n执行次数：" +
                            ("" + bean.getRepeat()).replace("-1", "无限") + "次"
                    ;
                    break;
                case "do_action_list":
                    result = "动作数量：" +
                            bean.getActionBeanList().size() + "个"
                    ;
                    break;
                // Loop with a break condition adds the name of the break condition from
                // getBreakIfBean().
                case "if_action_for_break":
                    result = "执行动作：" +
                            bean.getDoActonBean().getActionName() + ";\n执行次数：" +
                            ("" + bean.getRepeat()).replace("-1", "无限") + "次;\n"

                            + "中断条件：" +
                            bean.getBreakIfBean().getIfName()
                    ;
                    break;
                // While and wait types show the condition's name and the action's name, separated
                // by ";" and a newline.
                case "if_action_while":

                    result = "执行条件：" +
                            bean.getIfBean().getIfName() + ";\n"
                            + "执行动作：" +
                            bean.getDoActonBean().getActionName()
                    ;
                    break;
                case "if_action_wait":

                    result = "等待条件：" +
                            bean.getIfBean().getIfName() + ";\n"
                            + "执行动作：" +
                            bean.getDoActonBean().getActionName()
                    ;
                    break;
                // The goto step number is shown exactly as stored in gotoNum.
                case "if_action_goto":

                    result = "goto条件：跳转到第" +
                            bean.getGotoNum() + "步动作;"
                    ;
                    break;

                case "if_action_plus_goto":
                    // Enhanced goto describes its target by its mark when one is set, falling back
                    // to the target action's name.
                    String text = bean.getGotoAction().getMark();
                    if (TextUtils.isEmpty(text)) {
                        text = "goto加强版：跳转到动作-" + bean.getGotoAction().getActionName();
                    } else {
                        text = "goto加强版：跳转到动作-" + text;
                    }
                    result = text;
                    break;
                // Logic condition shows how many sub-conditions it holds plus both branches.
                case "if_action_logic":
                    result = "多条件判断：包含" +
                            bean.getLogicBeanList().size() + "个条件\n" +
                            "成功:" + appendIfName(bean.getIFActionBean()) + "\n" +
                            "失败:" + appendIfName(bean.getElseActionBean())
                    ;
                    break;
                case "if_action_same_time":
                    result = "同时检测条件：包含" +
                            bean.getLogicBeanList().size() + "个条件"
                    ;
                    break;
                case "if_action_random":
                    // Unlike key_auto, a missing automation leaves the result empty here rather
                    // than showing a fallback name.
                    AutoBean randomAutoBean = AutoBeanSqlUtil.getInstance().searchByID(bean.getAutoID());
                    if (randomAutoBean != null) {
                        result = "自动化：" +
                                randomAutoBean.getAutoName() + ",随机执行：" +
                                bean.getMinNum() + "_" + bean.getMaxNum() + "个动作"
                        ;
                    }
                    break;
                // View-based types below mostly describe the control by its viewBean note; a
                // missing viewBean throws and empties the remark.
                case "view_all":
                    result = "操作控件：" + bean.getViewBean().getNote();
                    break;
                case "view_clickid_normal":
                    result = "点击控件：" + bean.getViewBean().getNote();
                    break;
                // Adds the configured x/y offset to the control description.
                case "view_clickid_offset":
                    result = "点击控件：" + bean.getViewBean().getNote() + ",偏移量X=" + bean.getOffsetX() + ",Y=" + bean.getOffsetY();
                    break;
                // Manually entered IDs keep the ID in getText(); the _num variant adds which
                // occurrence via repeat.
                case "view_clickid_normal_hand":
                    result = "点击某个ID(手动输入)：" + bean.getText();
                    break;
                case "view_clickid_normal_num":
                    result = "点击某个ID(手动输入)：" + bean.getText() + ",第" + bean.getRepeat() + "个";
                    break;
                // Wait-for-ID shows the typed ID and the wait duration labelled in seconds.
                case "view_w_a_id":
                    result = "等待的ID(手动输入)：" + bean.getText() + "，等待时间" + bean.getDruation() + "秒";

                    break;
                case "view_clickid_normal_all":
                    result = "遍历点击控件：" + bean.getText();
                    break;
                case "view_clickid_normal_hand_all":
                    result = "遍历点击控件(手动)：" + bean.getText();
                    break;
                // Manually entered ID check shows the typed ID with success and failure branches.
                case "view_find_id_hand":
                    result = "判断控件ID：" + bean.getText() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                // Wait-for-ID condition labels its branches as found and timed out, and shows the
                // duration with no unit.
                case "view_find_id_wait_hand":
                    result = "等待控件ID：" + bean.getText() + "，等待时间：" + bean.getDruation() + "\n发现后:" +
                            appendIfName(bean.getIFActionBean()) + "\n超时后:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                case "view_long_click_normal":
                    result = "长按控件：" + bean.getViewBean().getNote();
                    break;
                // Input-into-control shows both the control note and the string value to enter.
                case "view_input":
                    result = "控件：" + bean.getViewBean().getNote() +
                            ",输入内容：" + bean.getViewBean().getStringValue();
                    break;
                // view_checked and view_uncheck differ only in the on/off word appended to the
                // note.
                case "view_checked":
                    result = "控件：" + bean.getViewBean().getNote() + "打开";
                    break;
                case "view_uncheck":
                    result = "控件：" + bean.getViewBean().getNote() + "关闭";
                    break;
                case "judge_break":
                    result = "中断屏幕时间等待";
                    break;
                case "judge_screen_time":
                    result = "检测屏幕目标时间";
                    break;
                // The text-wait types differ only in the unit label: seconds for
                // if_action_wait_text, milliseconds for if_action_wait_tms.
                case "if_action_wait_text":
                    result = "等待文字为：" + bean.getText() + "，等待时间：" + bean.getDruation() + "秒，\n发现后:"
                            + appendIfName(bean.getIFActionBean()) + "\n超时后:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                case "if_action_wait_tms":
                    result = "等待文字为：" + bean.getText() + "，等待时间：" + bean.getDruation() + "毫秒，\n发现后:"
                            + appendIfName(bean.getIFActionBean()) + "\n超时后:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                // Describes the control by its raw view ID rather than its note, and shows the
                // wait without a unit.
                case "view_find_id_wait":
                    result = "等待ID为：" + bean.getViewBean().getViewID() + "的控件出现，等待时间：" + bean.getDruation() + "\n发现后:" +
                            appendIfName(bean.getIFActionBean()) + "\n超时后:" +
                            appendIfName(bean.getElseActionBean());

                    break;
                // Waits for a control with the given text value; _wms below is the millisecond
                // variant of the same template.
                case "view_find_id_text_wait":
                    result = "等待文字为：" + bean.getViewBean().getTextValue() + "的控件出现，等待时间：" + bean.getDruation() + "秒，\n发现后:"
                            + appendIfName(bean.getIFActionBean()) + "\n超时后:" +
                            appendIfName(bean.getElseActionBean());

                    break;
                case "view_find_id_text_wms":
                    result = "等待文字为：" + bean.getViewBean().getTextValue() + "的控件出现，等待时间：" + bean.getDruation() +
                            "毫秒，\n发现后:"
                            + appendIfName(bean.getIFActionBean()) + "\n超时后:" +
                            appendIfName(bean.getElseActionBean());

                    break;
                // List traversal shows the control note, the repeat count and the number of
                // actions run per item.
                case "view_list":
                    result = "遍历操作列表控件：" + bean.getViewBean().getNote() + ",\n遍历次数：" + bean.getRepeat() + "次，\n包含动作：" + bean.getActionBeanList().size() + "个";
                    break;
                // The four view_find_id variants below share one template: the control note
                // followed by the two branches.
                case "view_find_id":
                    result = bean.getViewBean().getNote() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_id_text":
                    result = bean.getViewBean().getNote() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());

                    break;
                case "view_find_id_des":

                    result = bean.getViewBean().getNote() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_id_check":
                    result = bean.getViewBean().getNote() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());

                    break;
                // Package and activity checks show the expected package or activity name with both
                // branches.
                case "view_find_packname":
                    result = "判断当前包名：" + bean.getPackName() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                case "view_find_activity":
                    result = "判断当前页面：" + bean.getActivityName() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    break;
                // Page wait shows the activity name and the timeout as stored, with no unit label.
                case "view_w_activity":
                    result = "等待页面：" + bean.getActivityName() + ",超时时间:" + bean.getDruation() + "\n成功:" +
                            appendIfName(bean.getIFActionBean()) + "\n失败:" +
                            appendIfName(bean.getElseActionBean());
                    break;


                // Any other type shows the user's mark when set, otherwise the action name.
                default:
                    String mark = actionBean.getMark();
                    if (!TextUtils.isEmpty(mark)) {
                        result = mark;
                    } else {
                        result = actionBean.getActionName();
                    }

            }
            return result;


        } catch (Exception e) {
            try {
                e.printStackTrace();

            } catch (Throwable throwable) {
            }

        } catch (Throwable throwable) {
        }
        return "";

    }

    /**
     * Short description of a branch action, used inside getMarkString and by itself recursively.
     * It parses the detail with plain Gson and uses commas where getMarkString uses newlines, so a
     * nested branch stays on one line. A null branch bean throws on getActionType and is caught,
     * so an empty branch shows as empty text. Recursion depth follows how deeply conditions are
     * nested.
     */
    private String appendIfName(ActionBean bean) {
        try {
            String type = bean.getActionType();
            String s = bean.getDetail();
            DetailBean detailBean = new Gson().fromJson(s, DetailBean.class);
            String result = "";
            switch (type) {
                // Nested example: a text condition whose success branch is another text condition
                // yields "文字：a,成功:文字：b,成功:…,失败:…,失败:…", with inner branches nested inside outer
                // ones.
                case "if_action_text":
                    result = "文字：" + detailBean.getText() + ",成功:"
                            + appendIfName(detailBean.getIFActionBean()) + ",失败:" +
                            appendIfName(detailBean.getElseActionBean());
                    ;
                    break;
                case "if_action_text_rect":
                    result = "文字：" +
                            detailBean.getText() + "(区域),成功:" +
                            appendIfName(detailBean.getIFActionBean()) + ",失败:" +
                            appendIfName(detailBean.getElseActionBean());
                    ;
                    break;
                // The loop and goto templates below repeat getMarkString's wording with commas in
                // place of line breaks.
                case "if_action_for":
                    result = "执行动作：" +
                            detailBean.getDoActonBean().getActionName() + ",执行次数：" + ("" + detailBean.getRepeat()).replace("-1", "无限") + "次"
                    ;
                    break;
                case "if_action_for_random":
                    result = "执行动作：" +
                            detailBean.getDoActonBean().getActionName() +
                            ",执行次数：" +
                            detailBean.getMinNum() + "~" + detailBean.getMaxNum() + "次"
                    ;
                    break;
                // This case keeps a newline before the repeat count, unlike the other nested
                // templates.
                case "if_action_for_plus":
                    result = "动作数量：" +
                            detailBean.getActionBeanList().size() + "个," + "\n执行次数：" +
                            ("" + detailBean.getRepeat()).replace("-1", "无限") + "次"
                    ;
                    break;
                case "do_action_list":
                    result = "动作数量：" +
                            detailBean.getActionBeanList().size() + "个"
                    ;
                    break;
                case "if_action_for_break":
                    result = "执行动作：" +
                            detailBean.getDoActonBean().getActionName() + ";,执行次数：" +
                            ("" + detailBean.getRepeat()).replace("-1", "无限") + "次;,"

                            + "中断条件：" +
                            detailBean.getBreakIfBean().getIfName()
                    ;
                    break;
                case "if_action_while":

                    result = "执行条件：" +
                            detailBean.getIfBean().getIfName() + ";,"
                            + "执行动作：" +
                            detailBean.getDoActonBean().getActionName()
                    ;
                    break;
                case "if_action_wait":

                    result = "等待条件：" +
                            detailBean.getIfBean().getIfName() + ";,"
                            + "执行动作：" +
                            detailBean.getDoActonBean().getActionName()
                    ;
                    break;
                case "if_action_goto":

                    result = "goto条件：跳转到第" +
                            detailBean.getGotoNum() + "步动作;"
                    ;
                    break;
                case "if_action_plus_goto":
                    // Prefers the target's mark over its name, the same as in getMarkString.
                    String text = detailBean.getGotoAction().getMark();
                    if (TextUtils.isEmpty(text)) {
                        text = "goto加强版：跳转到动作-" + detailBean.getGotoAction().getActionName();
                    } else {
                        text = "goto加强版：跳转到动作-" + text;
                    }
                    result = text;
                    break;
                // Each branch of a nested logic condition recurses through this method again.
                case "if_action_logic":
                    result = "多条件判断：包含" +
                            detailBean.getLogicBeanList().size() + "个条件,成功:" +
                            appendIfName(detailBean.getIFActionBean()) + ",失败:" +
                            appendIfName(detailBean.getElseActionBean())

                    ;
                    break;
                case "if_action_same_time":
                    result = "同时检测条件：包含" +
                            detailBean.getLogicBeanList().size() + "个条件"
                    ;
                    break;
                case "if_action_random":
                    // A deleted automation leaves this nested description empty.
                    AutoBean autoBean = AutoBeanSqlUtil.getInstance().searchByID(detailBean.getAutoID());
                    if (autoBean != null) {
                        result = "自动化：" +
                                autoBean.getAutoName() + ",随机执行：" +
                                detailBean.getMinNum() + "_" + detailBean.getMaxNum() + "个动作"
                        ;
                    }
                    break;
                default:
                    // Non-condition branch actions show only their name, without the mark fallback
                    // that getMarkString's default uses.
                    result = bean.getActionName();

            }
            return result;


        } catch (Exception e) {
            try {
                e.printStackTrace();

            } catch (Throwable throwable) {
            }

        } catch (Throwable throwable) {
        }
        return "";

    }

    /**************************************长按粘贴板功能*******************************************/
    public void addActionToCopyList(ActionBean actionBean) {
        if (mCopyActionBeanJsonList == null) {
            mCopyActionBeanJsonList = new ArrayList<>();
        }
        if (actionBean != null) {
            Gson gson = new Gson();
            mCopyActionBeanJsonList.add(gson.toJson(actionBean));
        }

    }

    /**
     * With nothing copied yet, warns the user with a toast and returns at once.
     */
    public void showPastList(Context context) {
        if (mCopyActionBeanJsonList == null) {
            mCopyActionBeanJsonList = new ArrayList<>();
        }
        if (mCopyActionBeanJsonList.size() == 0) {
            ToastUtil.warning("请先复制一个动作到剪切板！");
            return;
        }


    }


    /**
     * List adapter over the copied JSON strings; it stores the caller's list reference, so actions
     * copied after the adapter is built are counted by getCount.
     */
    private class PastAdapter extends BaseAdapter {
        private Context mContext;
        private List<String> mList;

        public PastAdapter(Context context, List<String> jsonList) {
            this.mContext = context;
            this.mList = jsonList;

        }

        @Override
        public int getCount() {
            // Item count follows the shared list's current size.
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

            return null;
        }


    }


}
