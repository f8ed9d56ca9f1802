/*
 * Fills one shared list of ItemActionBean entries for the chosen action group and hands it to an
 * ActionAdapter on a ListView. Each group builder appends entries in a fixed order, mostly through
 * getItemByEume. The app group is filled asynchronously: a worker thread loads installed apps and
 * posts a message to a Handler, which rebuilds the list only if APP is still the chosen group. A
 * TextWatcher on the search box filters the same list by substring and pushes the result into the
 * adapter that showListView last created. The list, adapter, app cache and search text are fields
 * shared by these paths.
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

// Builds the action lists for each group, filters them by search text,
// and loads installed apps in the background.
public class ChoseActionThreeUtil {

    /**
     * Group currently on screen, starting at CLICK; the app-loading Handler reads it so that a
     * late result is dropped once another group has been chosen.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;
    /**
     * Shared backing list that every builder appends to; only the app path clears it, so it must
     * be created or emptied before another group's builder runs, or entries from different groups
     * pile up.
     */
    private List<ItemActionBean> mItemActionBeanList;
    /**
     * Adapter last built by showListView; the search watcher updates only this instance and does
     * nothing while it is still null.
     */
    private ActionAdapter mActionAdapter;
    /**
     * Installed apps; starts as an empty list so it is non-null until the worker thread replaces
     * it with the loaded result.
     */
    private List<AppBean> mAppList;
    /**
     * Text last typed in the search box, null until the first change.
     */
    private String mSearchName;
    /**
     * Created anew on each appActionList call, on the calling thread, and used by the worker
     * thread to hand the loaded apps back to that thread.
     */
    private Handler mHandler;

    /**
     * Swaps between the empty view and the list depending on whether the shared list has entries,
     * then always attaches a fresh adapter built from that list.
     */
    private void showListView(ListView lvShow, TextView emptyView) {
        // An empty list shows only the empty view and hides the ListView, and the reverse when
        // there are entries.
        if (mItemActionBeanList.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            lvShow.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            lvShow.setVisibility(View.VISIBLE);
        }
        // A new adapter is made on every call, so the search watcher afterwards works on this
        // latest instance.
        mActionAdapter = new ActionAdapter(mItemActionBeanList);
        lvShow.setAdapter(mActionAdapter);
    }

    /**
     * Attaches a listener that filters on every keystroke; only onTextChanged does work, the other
     * two callbacks are left empty.
     */
    private void setFind(EditText find) {
        find.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int
                    count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {

                // Stored so the current query stays available outside the callback.
                mSearchName = charSequence.toString();

                // Clearing the box restores the full shared list and passes null as the highlight
                // text.
                if (TextUtils.isEmpty(mSearchName)) {
                    if (mActionAdapter != null)
                        mActionAdapter.setData(mItemActionBeanList, null);
                } else {
                    // Filtering builds a new list and leaves the shared list untouched, so
                    // deleting the query can always restore every entry.
                    List<ItemActionBean> searchList = new ArrayList<>();
                    if (mItemActionBeanList != null && mItemActionBeanList.size() > 0) {
                        for (ItemActionBean itemActionBean : mItemActionBeanList) {
                            // Case-sensitive substring test on the action name: with names "Open
                            // A" and "Close A", typing "Open" keeps only the first and "A" keeps
                            // both.
                            if (itemActionBean.getActionName().contains(mSearchName))
                                searchList.add(itemActionBean);
                        }
                        // When the shared list is null or empty the adapter is not updated at all,
                        // so the previous content stays on screen.
                        if (mActionAdapter != null)
                            mActionAdapter.setData(searchList, mSearchName);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Loads installed apps off the UI thread and turns them into APP-group entries once they
     * arrive. The Handler is made with the no-argument constructor, so it binds to the calling
     * thread's Looper and this method must be called from a thread that has one, usually the UI
     * thread.
     */
    private void appActionList(final ListView lvShow, final TextView emptyView) {
        // Reset before the thread starts so a stale list from an earlier call is not read in the
        // meantime.
        mAppList = new ArrayList<>();
        // Runs on the thread that called appActionList and is the only place that touches the
        // views for the app group.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (msg.what == 5253) {
                    // If the user switched groups while apps were loading, the result is ignored
                    // and the other group's list is left alone.
                    if (mTypeGroupChose == Constants.TypeGroup.APP) {
                        // Cleared first so repeated loads never duplicate app entries; with no
                        // apps the list ends empty, but the view is not refreshed here.
                        mItemActionBeanList.clear();
                        if (mAppList.size() > 0) {
                            for (AppBean appBean : mAppList) {
                                // App entries carry the app's own icon drawable with resource id
                                // 0, the app name as the title, the package name in the detail
                                // slot and a false final flag, unlike the enum-built entries,
                                // which have no drawable and an image resource.
                                ItemActionBean itemActionBean = new ItemActionBean
                                        (Constants.TypeGroup.APP, "key_app", appBean
                                                .getAppIcon(), 0, appBean.getAppName(),
                                                appBean.getPackageName(), false);
                                mItemActionBeanList.add(itemActionBean);
                                // Called inside the loop, so the visibility and adapter are
                                // rebuilt after each app is added; the state left after the last
                                // app shows the full list.
                                showListView(lvShow, emptyView);
                            }
                        }
                    }
                }
            }
        };

        // Worker thread that does only the app lookup and then signals the Handler; it does not
        // touch any views.
        new Thread() {
            @Override
            public void run() {
                // Replaces the field with the loaded list; the Handler reads it only after the
                // message below, so the read comes after this assignment.
                mAppList = ApplicationInfoUtil.getAllApp(MyApp.getContext());
                LogUtil.d("ChoseActionUtil", "mAppList.size():" + mAppList.size());
                // The message code must match the value the Handler checks, or the loaded apps are
                // never shown.
                mHandler.sendEmptyMessage(5253);
            }
        }.start();

    }

    /**
     * Appends the fixed SYSTEM-group actions in display order; the order of these calls is the
     * order users see.
     */
    private void systemActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_wifi_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_wifi_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_blue_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_blue_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_led_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_led_off));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_notic_open));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_notic_close));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_set_volume));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants
                .ActionEnum.System_set_screen));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_queit));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_vibrate));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_stander));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_screen_on));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_setting));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_tif));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_wifi));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_app));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_as));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_fly));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SYSTEM, Constants.ActionEnum
                .System_goto_dev));
    }

    /**
     * Turns every saved AutoBean from the database into an AUTO-group entry, so this group mirrors
     * whatever automations are stored.
     */
    private void autoActonList() {
        // Reads all rows through the singleton on the calling thread; an empty result adds
        // nothing.
        List<AutoBean> autoList = AutoBeanSqlUtil.getInstance().searchAll();
        if (autoList.size() > 0) {
            for (AutoBean autoBean : autoList) {
                // Each entry uses the fixed "key_auto" type, a play_auto_blue image, the
                // automation name as title, its ID in the detail slot and true as the final flag.
                ItemActionBean itemActionBean = new ItemActionBean
                        (Constants.TypeGroup.AUTO, "key_auto", null,
                                R.drawable.play_auto_blue, autoBean.getAutoName(),
                                autoBean.getAutoID(), true);
                mItemActionBeanList.add(itemActionBean);
            }
        }
    }

    /**
     * Appends the IF-group actions; some entries appear only for certain values returned by
     * PhoneUtil.getAPPVersion, with the rest always present in fixed order.
     */
    private void ifActionList() {
        // Added first, and only when the version string starts with "YT".
        if (PhoneUtil.getAPPVersion().startsWith("YT"))
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                    .If_screen_time));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_text_full));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_wait_text));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_text_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_for));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_for_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_for_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_for_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_while));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_wait));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum.If_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_plus_goto));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_logic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                .If_random_action));
        // Appended last, and only when the version string starts with "FT".
        if (PhoneUtil.getAPPVersion().startsWith("FT"))
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.IF, Constants.ActionEnum
                    .If_same_time));
    }

    /**
     * Appends the Action-group entries in fixed display order.
     */
    private void actionActionList() {
        // Extra leading entry, present only when the version string starts with "YT".
        if (PhoneUtil.getAPPVersion().startsWith("YT"))
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                    .ActionEnum.If_screen_break));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_back));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_home));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_recent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_shortcut_sys));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_lock));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_power));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_notic));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.Action, Constants
                .ActionEnum.Action_list));
    }

    /**
     * Appends the TEXT-group actions in display order.
     */
    private void textActionList() {
        // Three extra entries go at the head of the list, only when the version string starts with
        // "YT".
        if (PhoneUtil.getAPPVersion().startsWith("YT")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                    .Text_dy_room));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                    .Text_copy_now));
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                    .Text_clickrandom));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_one_all));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_num));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_last));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_click_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_press_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_pro));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_xy_by_random));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_xy_by_http));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_position));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_rect));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Text_input_past));
    }

    /**
     * Appends the SWIPE-group actions in display order.
     */
    private void swipeActionList() {
        // Extra leading entry, present only when the version string starts with "VJ".
        if (PhoneUtil.getAPPVersion().startsWith("VJ")) {
            mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                    .Swipe_ding));
        }
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_left));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_right));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_up));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_down));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_to));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_plus));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_drap));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_pathlist));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_bigger));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.SWIPE, Constants.ActionEnum
                .Swipe_smaller));
    }

    /**
     * Appends the click actions in fixed display order; each entry gets the group passed in its
     * getItemByEume call.
     */
    private void clickActionList() {
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_one));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_offset_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Click_new_xy));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.TEXT, Constants.ActionEnum
                .Click_new_percent));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_double));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .click_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_rect_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press_n_times));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press_n_times_ms));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_points));
        mItemActionBeanList.add(getItemByEume(Constants.TypeGroup.CLICK, Constants.ActionEnum
                .Click_press_points));
    }


    /**
     * Builds an entry purely from the enum: the enum's type key, no drawable, its image resource,
     * name, detail text and VIP flag, all under the given group. Every builder except the app and
     * auto ones goes through here, so a change to an enum's fields changes its list entry
     * everywhere.
     */
    public ItemActionBean getItemByEume(Constants.TypeGroup group, Constants.ActionEnum eume) {
        return new ItemActionBean(group, eume.getType(), null, eume.getImg(), eume.getName(), eume
                .getDetail(), eume.isVip());
    }
}
