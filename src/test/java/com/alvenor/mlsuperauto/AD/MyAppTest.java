package com.alvenor.mlsuperauto.AD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Bean.SQL.LogBeanSqlUtil;
import com.alvenor.mlsuperauto.wxapi.YYPaySDK;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;
import com.yhao.floatwindow.FloatUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.ArrayList;
import java.util.List;

/** Process start (the launcher runs MyApp.init) and the in-app broadcasts it registers. */
@RunWith(RobolectricTestRunner.class)
public class MyAppTest {
    private final MyApp mApp = (MyApp) RuntimeEnvironment.getApplication();
    private final List<DoAutoBean> mPosted = new ArrayList<>();

    @Before
    public void setUp() {
        Robolectric.buildActivity(FirstActivity.class).setup();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void theLauncherInitialisesDataScreenAndPower() {
        assertTrue(MyApp.mIsInit);
        LogBeanSqlUtil.getInstance().addLog("x", LogBeanSqlUtil.LogLevel.normal);
        assertEquals(1, LogBeanSqlUtil.getInstance().searchAll().size());
        assertTrue(MyApp.mWidth > 0 && MyApp.mHeight > 0);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertNotNull(YYPaySDK.getInstance().getApi());
    }

    @Test
    public void broadcastsRunAndStopAutomationsAndShowOrHideTheBall() {
        AutoBean auto = new AutoBean();
        auto.setAutoID("a1");
        auto.setAutoName("a1");
        AutoBeanSqlUtil.getInstance().add(auto);
        ActionAsSDK service = Robolectric.setupService(ActionAsSDK.class);
        service.onServiceConnected();
        send(new Intent("ExecuteAuto").putExtra("autoID", "a1"));
        service.onDestroy();
        send(new Intent("StopAuto"));
        assertEquals(2, mPosted.size());
        assertEquals("a1", mPosted.get(0).getAutoBean().getAutoID());
        assertEquals(104, mPosted.get(1).getType());

        send(new Intent("FloatHide"));
        assertFalse(FloatUtil.getShowFlow(mApp));
        send(new Intent("FloatShow"));
        assertTrue(FloatUtil.getShowFlow(mApp));
    }

    @Test
    public void runBroadcastWithoutAccessibilityShowsTheTipInstead() {
        send(new Intent("ExecuteAuto").putExtra("autoID", "a1"));
        assertTrue(mPosted.isEmpty());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private void send(Intent intent) {
        mApp.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the run before MyApp starts it (the run itself is another test's job). */
    @Subscribe(priority = 1)
    public void onRun(DoAutoBean bean) {
        mPosted.add(bean);
        EventBus.getDefault().cancelEventDelivery(bean);
    }
}
