package com.alvenor.mlsuperauto.Receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.DaoMaster;
import com.alvenor.mlsuperauto.Bean.ShowAutoListBean;
import com.alvenor.mlsuperauto.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPowerManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The boot and alarm receivers and the two home-screen widgets. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final List<Object> mPosted = new ArrayList<>();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void bootInitialisesTheApp() {
        MyApp.mIsInit = false;
        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyApp.mIsInit);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** The alarm fires in a process the system has started: MyApp.init() has not run. */
    @Test
    public void theAlarmRunsItsEnabledAutomationAndArmsTheNext() {
        MyApp.mIsInit = false;
        String hhmm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(System.currentTimeMillis() + 3600 * 1000L);
        saveInEarlierProcess(mApp, "a1", true, new ExecuteDetailBean(ExecuteType.time, "", hhmm, ""));
        saveInEarlierProcess(mApp, "a2", false, new ExecuteDetailBean(ExecuteType.time, "", hhmm, ""));
        EventBus.getDefault().register(this);

        mApp.sendBroadcast(new Intent(mApp, AlarmReceive.class).putExtra("autoID", "a1"));
        mApp.sendBroadcast(new Intent(mApp, AlarmReceive.class).putExtra("autoID", "a2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mPosted.size());
        assertEquals(101, ((DoAutoBean) mPosted.get(0)).getType());
        assertEquals("a1", ((DoAutoBean) mPosted.get(0)).getAutoBean().getAutoID());
        AlarmManager alarms = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);
        assertEquals("a1", shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("autoID"));
    }

    /** Writes an automation to the database file as an earlier process of the app had saved it. */
    public static void saveInEarlierProcess(Context context, String id, boolean enable, ExecuteDetailBean execute) {
        AutoBean auto = new AutoBean();
        auto.setAutoID(id);
        auto.setAutoName(id);
        auto.setIsEnable(enable);
        auto.setExecuteList(Collections.singletonList(execute));
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "AutoBean-db", null);
        new DaoMaster(helper.getWritableDatabase()).newSession().getAutoBeanDao().insert(auto);
        helper.close();
    }

    @Test
    public void widgetButtonsReachTheApp() {
        ((MyApp) mApp).init();
        EventBus.getDefault().register(this);
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(mApp));
        click(widgets, AppWidget1.class, R.layout.appwidget_layout1);
        assertTrue(mPosted.get(0) instanceof ShowAutoListBean);

        click(widgets, AppWidget.class, R.layout.appwidget_layout);
        assertEquals("com.tencent.mm", shadowOf(mApp).getNextStartedActivity().getComponent().getPackageName());
    }

    private void click(ShadowAppWidgetManager widgets, Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        View view = widgets.getViewFor(widgets.createWidget(provider, layout));
        view.findViewById(R.id.id_img01).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the run before MyApp starts it (the run itself is another test's job). */
    @Subscribe(priority = 1)
    public void onRun(DoAutoBean bean) {
        mPosted.add(bean);
        EventBus.getDefault().cancelEventDelivery(bean);
    }

    @Subscribe(priority = 1)
    public void onList(ShowAutoListBean bean) {
        mPosted.add(bean);
        EventBus.getDefault().cancelEventDelivery(bean);
    }
}
