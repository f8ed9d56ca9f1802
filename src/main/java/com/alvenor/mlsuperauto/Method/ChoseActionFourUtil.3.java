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
package com.alvenor.mlsuperauto.Method;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.text.InputType;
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
 * Holds the state for building actions through clickAction. The fields below are kept on the
 * instance rather than created per item, so a callback that fires late sees whatever the most
 * recent clickAction call left in them. The ActionBean and DetailBean of each call are locals, so
 * each call's callbacks only ever write into their own pair.
 */
public class ChoseActionFourUtil {
    /**
     * Callback used by the for, for-break, for-random, while and wait branches. choseSecondActon
     * reports the chosen inner ActionBean through result, and each branch stores it with
     * setDoActonBean before asking for its remaining parameters.
     */
    public interface OnChoseActionListener {
        void result(ActionBean actionBean);
    }

    /**
     * Dialog closed by the branches of clickAction. Most branches dismiss it before their first
     * prompt. key_app and key_location_offset dismiss it only inside their final callback, and the
     * default branch leaves it open.
     */
    private Dialog mDialog;
    /**
     * Used to post the next prompt of a chain as its own message. It is created lazily with the
     * no-argument Handler constructor, so it is bound to the looper of the thread that first
     * needed it, and every later post runs on that thread.
     */
    private Handler mHandler;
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
     * Replaced with a new empty list at the start of every clickAction call; no branch in
     * clickAction adds to it or reads it.
     */
    private List<String> mStringList;
    /**
     * Kind of control NoteInfoViewSDK.chose should offer. The view_* branches set it before
     * showing their instruction dialog, and it is read inside sureClick, so it must still hold
     * this call's value when the user confirms.
     */
    private NoteInfoViewSDK.FindViewType mFindViewTypeNow;
    /**
     * Action type stamped onto the chosen ViewBean through setNowActioType. Like mFindViewTypeNow
     * it is read inside the chooser callbacks, so its value at the moment the user finishes
     * picking is the one saved.
     */
    private NoteInfoViewSDK.NowActioType mNowActioType;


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
                                                                // The null check here chooses between showing the
                                                                // first-child picker and showing the chooser's error
                                                                // message.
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
}
