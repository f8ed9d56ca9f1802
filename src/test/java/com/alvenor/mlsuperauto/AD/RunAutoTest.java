package com.alvenor.mlsuperauto.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;

import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SQL.LogBean;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.syvolin.intentsdklibrary.Bean.TopClickType;
import com.syvolin.intentsdklibrary.Bean.TopClickTypeBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.syvolin.intentsdklibrary.SDK.Event.EvenSDK;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs as the program starts them: DoAutoBean and TopClickTypeBean events to MyApp, which runs the
 * actions on Thread/AutoThread through DoActionUtils on the connected accessibility service.
 */
@RunWith(RobolectricTestRunner.class)
public class RunAutoTest {

    private MyApp app;
    private ActionAsSDK service;

    @Before
    public void setUp() throws Exception {
        app = (MyApp) RuntimeEnvironment.getApplication();
        newProcess(app);
        app.init();
        service = Robolectric.setupService(ActionAsSDK.class);
        service.onServiceConnected();
    }

    @After
    public void tearDown() {
        post(new DoAutoBean(104, null, null, 0));
        service.onDestroy();
    }

    @Test
    public void aSavedClickRunsAsAGestureAtItsPoint() {
        post(new DoAutoBean(101, saved(1, action(ActionEnum.Click_one)), null, 0));
        gestures(1);
        RectF point = new RectF();
        shadowOf(service).getGesturesDispatched().get(0).description().getStroke(0).getPath().computeBounds(point, true);
        assertEquals(50 * MyApp.mWidth / 100, point.left, 0f);
        assertEquals(25 * MyApp.mHeight / 100, point.top, 0f);
        await(() -> !SDK.isRunning); // the ended run posts 104
    }

    @Test
    public void anUnpaidUsersAutomationWithAVipActionDoesNotRun() {
        post(new DoAutoBean(101, saved(1, action(ActionEnum.Click_one), action(ActionEnum.Text_click_twait)), null, 0));
        assertFalse(MyApp.isRunAuto);
        assertEquals(0, countAfter(300));
    }

    @Test
    public void oneActionAndAnActionListRun() {
        post(new DoAutoBean(105, null, action(ActionEnum.Action_back), 0));
        await(() -> shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
        DataUtil.nowActionBeanList = new ArrayList<>(Arrays.asList(action(ActionEnum.Click_one)));
        post(new DoAutoBean(109, null, null, 0));
        gestures(2); // the list goes round until stopped
        post(new DoAutoBean(104, null, null, 0));
        assertFalse(SDK.isRunning);
    }

    @Test
    public void pauseResumeAndStopSteerAnEndlessRun() {
        post(new DoAutoBean(101, saved(-1, action(ActionEnum.Click_one)), null, 0)); // -1: endless
        gestures(1);
        post(new DoAutoBean(102, null, null, 0));
        int paused = countAfter(300);
        assertEquals(paused, countAfter(300));
        post(new DoAutoBean(103, null, null, 0));
        gestures(paused + 1);
        post(new TopClickTypeBean(TopClickType.EXIT, ""));
        int stopped = countAfter(300);
        assertEquals(stopped, countAfter(300));
    }

    @Test
    public void screenEventsAreLoggedAndScreenOffStopsTheRunWhenSet() {
        FloatUtil.setLockStop(app, true);
        post(new DoAutoBean(101, saved(-1, action(ActionEnum.Click_one)), null, 0));
        gestures(1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        pass(0);
        assertFalse(SDK.isRunning);
        List<String> logs = new ArrayList<>();
        for (LogBean log : LogBeanSqlUtil.getInstance().searchAll()) {
            logs.add(log.getLogName());
        }
        assertTrue(logs.containsAll(Arrays.asList("手机黑屏", "屏幕点亮")));
    }

    /**
     * Each test has an application of its own, but the bus and the screen listener are kept from
     * the tests before: as in a new process, only this test's application listens.
     */
    public static void newProcess(MyApp app) throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        EventBus.getDefault().register(app);
        EvenSDK.getInstance().onDestory();
    }

    public static ActionBean action(ActionEnum type) {
        ActionBean action = new ActionBean();
        action.setActionType(type);
        action.setEnable(true);
        action.setDelay(100);
        action.setMs(true);
        DetailBean detail = new DetailBean();
        detail.setClickPercentX(50);
        detail.setClickPercentY(25);
        action.setDetailBean(detail);
        return action;
    }

    public static AutoBean saved(int repeat, ActionBean... actions) {
        AutoBean auto = new AutoBean();
        auto.setAutoID("run" + System.nanoTime());
        auto.setAutoName("run");
        auto.setRepeatNum(repeat);
        auto.setIsEnable(true);
        auto.setActionList(new ArrayList<>(Arrays.asList(actions)));
        AutoBeanSqlUtil.getInstance().add(auto);
        return AutoBeanSqlUtil.getInstance().searchByID(auto.getAutoID());
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
        pass(0);
    }

    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            pass(10);
        }
    }

    private void gestures(int atLeast) {
        await(() -> shadowOf(service).getGesturesDispatched().size() >= atLeast);
    }

    private int countAfter(int ms) {
        pass(ms);
        return shadowOf(service).getGesturesDispatched().size();
    }

    public static void pass(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // a run keeps posting to the main thread: take what is there, not until it is quiet
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }
}
