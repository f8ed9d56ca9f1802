package com.alvenor.mlsuperauto.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Action.Method.AutoUtils;
import com.alvenor.mlsuperauto.Activity.AddAutoActivity;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.yanzhenjie.recyclerview.swipe.touch.DefaultItemTouchHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The automation list (first tab of the main screen), as the user drives it. */
@RunWith(RobolectricTestRunner.class)
public class AutoFragmentTest {
    private final AutoBeanSqlUtil mAutos = AutoBeanSqlUtil.getInstance();
    private FragmentActivity mActivity;
    private RecyclerView mList;
    private final List<DoAutoBean> mPosted = new ArrayList<>();

    @Before
    public void setUp() {
        ((MyApp) RuntimeEnvironment.getApplication()).init();
        mActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AutoFragment fragment = new AutoFragment(mActivity);
        mActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        mList = fragment.getView().findViewById(R.id.recyclerView);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    public static AutoBean auto(String id, String name, ExecuteType trigger) {
        ActionBean action = new ActionBean();
        action.setActionType(ActionEnum.Other_time);
        action.setEnable(true);
        List<ExecuteDetailBean> triggers = new ArrayList<>();
        triggers.add(new ExecuteDetailBean(trigger, "1", "08:00", "hi"));
        return new AutoBean(null, id, name, 3, true, "2026-01-01 00:00:00", "", 1080, 1920, "", "", "", "",
                false, "", false, "", 1, false, 0, 0, new ArrayList<>(Arrays.asList(action)), triggers);
    }

    private View card(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        mList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        mList.layout(0, 0, 1080, 1920);
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a card and picks the index-th entry of its menu. */
    private void menu(int index) {
        card(0).performClick();
        ListView menu = ShadowDialog.getLatestDialog().findViewById(R.id.id_listview);
        shadowOf(menu).performItemClick(index);
    }

    private static void sure() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    private String startedActivity() {
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void addOpensANewAutomationInTheEditor() {
        mActivity.findViewById(R.id.id_add_bt).performClick();
        assertEquals(AddAutoActivity.class.getName(), startedActivity());
        assertEquals("新指令", AutoUtils.mAutoName);
        assertFalse(AutoUtils.mAutoID.isEmpty());
        assertTrue(AutoUtils.mActionBeanList.isEmpty());
    }

    @Test
    public void unpaidUserWithTenAutomationsCanNeitherAddNorCopy() {
        for (int i = 0; i < 10; i++) {
            mAutos.add(auto("id" + i, "auto" + i, ExecuteType.click));
        }
        mActivity.findViewById(R.id.top_add).performClick();
        assertNull(startedActivity());
        TextView msg = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertTrue(msg.getText().toString().startsWith("非会员最多只能添加10个自动化哦！"));
        menu(2);
        assertEquals(10, mAutos.searchAll().size());
    }

    @Test
    public void longPressEditsTheSavedAutomation() {
        mAutos.add(auto("e1", "morning", ExecuteType.click));
        card(0).performLongClick();
        assertEquals(AddAutoActivity.class.getName(), startedActivity());
        assertEquals("编辑自动化", AutoUtils.mTitle);
        assertEquals("e1", AutoUtils.mAutoID);
        assertEquals(3, AutoUtils.mRepeatTime);
        assertEquals(ActionEnum.Other_time, AutoUtils.mActionBeanList.get(0).getActionType());
    }

    @Test
    public void copyAddsAnAutomationWithANewId() {
        mAutos.add(auto("c1", "copied", ExecuteType.click));
        menu(2);
        List<AutoBean> all = mAutos.searchAll();
        assertEquals(2, all.size());
        assertEquals("copied", all.get(1).getAutoName());
        assertFalse("c1".equals(all.get(1).getAutoID()));
        assertEquals(1, all.get(1).getActionList().size());
    }

    @Test
    public void deleteRemovesByIdOrByNameWhenTheIdIsNull() {
        mAutos.add(auto("d1", "gone", ExecuteType.click));
        menu(5);
        sure();
        assertTrue(mAutos.searchAll().isEmpty());
        mAutos.add(auto("null", "nameless", ExecuteType.click));
        menu(5);
        sure();
        assertTrue(mAutos.searchAll().isEmpty());
    }

    @Test
    public void switchEnablesAndDisablesATimedAutomation() {
        mAutos.add(auto("t1", "timer", ExecuteType.time));
        View card = card(0);
        assertEquals(View.GONE, card.findViewById(R.id.bt_play).getVisibility());
        card.findViewById(R.id.id_switch).performClick();
        assertFalse(mAutos.searchByID("t1").getIsEnable());
        card.findViewById(R.id.id_switch).performClick();
        assertTrue(mAutos.searchByID("t1").getIsEnable());
    }

    @Test
    public void sortMenuStoresTheChosenOrder() {
        mActivity.findViewById(R.id.top_sort).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(3));
        assertEquals(3, DataUtil.getAutoSortNum(mActivity));
    }

    @Test
    public void sendToDesktopPinsAShortcutForTheAutomation() {
        mAutos.add(auto("s1", "desk", ExecuteType.click));
        menu(4);
        sure();
        ShortcutManager shortcuts = mActivity.getSystemService(ShortcutManager.class);
        assertEquals("s1", shortcuts.getPinnedShortcuts().get(0).getId());
        assertEquals("desk", shortcuts.getPinnedShortcuts().get(0).getShortLabel().toString());
    }

    @Test
    public void playButtonPostsTheRun() {
        EventBus.getDefault().register(this);
        mAutos.add(auto("p1", "play", ExecuteType.click));
        card(0).findViewById(R.id.bt_play).performClick();
        sure();
        assertEquals(1, mPosted.size());
        assertEquals(101, mPosted.get(0).getType());
        assertEquals("p1", mPosted.get(0).getAutoBean().getAutoID());
    }

    @Test
    public void aDraggedCardRunsTheAutomationItNames() {
        EventBus.getDefault().register(this);
        mAutos.add(auto("p1", "one", ExecuteType.click));
        mAutos.add(auto("p2", "two", ExecuteType.click));
        View first = card(0);
        String name = ((TextView) first.findViewById(R.id.id_name)).getText().toString();
        DefaultItemTouchHelper drag = ReflectionHelpers.getField(mList, "mDefaultItemTouchHelper");
        drag.getOnItemMoveListener().onItemMove(mList.findViewHolderForAdapterPosition(0), mList.findViewHolderForAdapterPosition(1));
        first.findViewById(R.id.bt_play).performClick();
        sure();
        assertEquals(name, mPosted.get(0).getAutoBean().getAutoName());
    }

    /** Takes the run before MyApp starts it (the run itself is another test's job). */
    @Subscribe(priority = 1)
    public void onRun(DoAutoBean bean) {
        mPosted.add(bean);
        EventBus.getDefault().cancelEventDelivery(bean);
    }
}
