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
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ApplicationInfoUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

// Builds and filters the list of actions a user can choose from.
public class ChoseActionFourUtil {

    /**
     * Adapter made by the latest showListView call; the search watcher checks it for null, so
     * typing before any list has been shown changes nothing on screen.
     */
    private ActionAdapter mActionAdapter;

    /**
     * Shared row list for the selected group; every builder appends to it and the APP handler
     * clears it, so it holds whatever was put there last. The search filter reads it but never
     * changes it.
     */
    private List<ItemActionBean> mItemActionBeanList;

    /**
     * Selected group, starting at CLICK; the app-loading handler compares it against APP to drop
     * results that arrive after another group has been chosen.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
    /**
     * Latest search text, also passed to the adapter along with the matches; null is passed
     * instead when the box is emptied.
     */
    private String mSearchName;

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
     * Installed apps from the last load, replaced as a whole by the worker thread's result.
     */
    private List<AppBean> mAppList;
    private Handler mHandler;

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

}
