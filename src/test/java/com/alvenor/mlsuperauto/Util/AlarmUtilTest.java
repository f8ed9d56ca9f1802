package com.alvenor.mlsuperauto.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Locale;

/**
 * Saving automations arms the alarm for the nearest time trigger of the enabled ones; deleting
 * the last one cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmUtilTest {
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void armsTheNearestEnabledTimeTriggerAndCancelsWhenNoneIsLeft() {
        Context app = RuntimeEnvironment.getApplication();
        AutoBeanSqlUtil.getInstance().initDbHelp(app);
        long now = System.currentTimeMillis();
        long near = now + 60 * MINUTE, far = now + 180 * MINUTE;
        add("far", far, true);
        add("near", near, true);
        add("off", now + 30 * MINUTE, false);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertAlarm(alarms, "near", near);

        AutoBeanSqlUtil.getInstance().delByID("near");
        assertAlarm(alarms, "far", far);

        AutoBeanSqlUtil.getInstance().delByID("far");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void automationsDueAtTheSameTimeAreArmedInTurn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AutoBeanSqlUtil.getInstance().initDbHelp(app);
        long at = (System.currentTimeMillis() / 1000 + 2) * 1000;
        add("a", at, true, "HH:mm:ss");
        add("b", at, true, "HH:mm:ss");
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        String first = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("autoID");
        Thread.sleep(at - System.currentTimeMillis() + 100);
        AlarmUtil.startTimerAlarm(); // as AlarmReceive does once the alarm has run the first
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertEquals(at, next.getTriggerAtMs());
        assertEquals("a".equals(first) ? "b" : "a", shadowOf(next.operation).getSavedIntent().getStringExtra("autoID"));
    }

    private static void assertAlarm(ShadowAlarmManager alarms, String autoID, long at) {
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(at / MINUTE * MINUTE, alarm.getTriggerAtMs());
        assertEquals(autoID, shadowOf(alarm.operation).getSavedIntent().getStringExtra("autoID"));
    }

    private static void add(String autoID, long time, boolean enable) {
        add(autoID, time, enable, "HH:mm");
    }

    private static void add(String autoID, long time, boolean enable, String format) {
        AutoBean autoBean = new AutoBean();
        autoBean.setAutoID(autoID);
        autoBean.setAutoName(autoID);
        autoBean.setIsEnable(enable);
        String hhmm = new SimpleDateFormat(format, Locale.CHINA).format(time);
        autoBean.setExecuteList(Collections.singletonList(new ExecuteDetailBean(ExecuteType.time, "", hhmm, "")));
        AutoBeanSqlUtil.getInstance().add(autoBean);
    }
}
