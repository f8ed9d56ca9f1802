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
package com.alvenor.mlsuperauto.Method;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.alvenor.mlsuperauto.App.MyApp;
import com.alvenor.mlsuperauto.Bean.AppBean;
import com.alvenor.mlsuperauto.Bean.ItemActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ApplicationInfoUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.Constants.ActionEnum;
import com.alvenor.mlsuperauto.Util.Constants.TypeGroup;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class ChoseActionUtil {
    /**
     * Set on every text change and handed to the adapter together with the filtered list; null is
     * passed instead when the box is emptied.
     */
    private String mSearchName;//当前搜索的关键字
    /**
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
    /**
     * Null until showListView first runs, so any typing before that point filters nothing on
     * screen.
     */
    private ActionAdapter mActionAdapter;
    private Handler mHandler;
    //组的类型
    private TypeGroup mTypeGroupChose = TypeGroup.CLICK;//当前选中的组
    /**
     * Static, so every instance shares this list and its current action type; clearData resets
     * both together.
     */
    public static List<ActionBean> mActionList = new ArrayList<>();
    public static String mNowActionType = "";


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

}
