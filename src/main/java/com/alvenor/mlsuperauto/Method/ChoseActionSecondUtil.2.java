/*
 * Collects the selectable actions of one group into a single shared list of ItemActionBean, shows
 * that list in a ListView with an empty hint, and narrows it as the user types in a search box.
 * Most entries are built from Constants.ActionEnum values by getItemByEume. Some are added only
 * when PhoneUtil.getAPPVersion() starts with a tested prefix. The AUTO group is built from every
 * saved AutoBean. The APP group is built from installed apps read on a worker thread and handed
 * back through a Handler. The search watcher only updates an adapter that already exists, so
 * showListView has to run before filtering has any effect.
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

/**
 * Builds the action lists for each group, filters them by a search box,
 * and loads the app list on a background thread.
 */
public class ChoseActionSecondUtil {

    /**
     * Shared list that every builder appends to and that showListView and the filter read. None of
     * these methods create it, so it must exist before any of them runs. Builders only append, so
     * the list must be cleared between groups; the APP handler clears it itself.
     */
    private List<ItemActionBean> mItemActionBeanList;

    /**
     * Last text typed in the search box. It is handed to the adapter along with the filtered
     * subset, and null is handed over instead when the box is empty.
     */
    private String mSearchName;
    /**
     * Stays null until showListView runs. The watcher skips every update while it is null, so
     * typing before the first showListView changes nothing on screen.
     */
    private ActionAdapter mActionAdapter;
    /**
     * Group currently chosen, starting at CLICK. The app-loading handler compares it with APP when
     * the worker's result arrives.
     */
    private Constants.TypeGroup mTypeGroupChose = Constants.TypeGroup.CLICK;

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
     * Installed apps from the worker thread. It is replaced as a whole by getAllApp's result
     * rather than filled in place.
     */
    private List<AppBean> mAppList;
    /**
     * Receives the worker's completion message on the thread that created it.
     */
    private Handler mHandler;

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

}
