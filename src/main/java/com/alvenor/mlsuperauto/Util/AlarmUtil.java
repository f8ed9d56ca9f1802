package com.alvenor.mlsuperauto.Util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Receive.AlarmReceive;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One alarm at a time: the nearest coming time trigger of the enabled automations. It fires
 * AlarmReceive with that automation's "autoID", which runs it and arms the next one.
 * A time trigger is "HH:mm" (or "HH:mm:ss") on the week days of its week string, digits with 0
 * for Sunday (e.g. "1,3,0"); an empty week string means every day.
 */
public class AlarmUtil {
    private static final String TAG = "AlarmUtil";
    //当前闹钟的时间及该时间已安排过的自动化
    private static long armedTime = -1;
    private static final Set<String> armedIDs = new HashSet<>();

    public static void startTimerAlarm() {
        Context context = MyApp.getContext();
        long now = System.currentTimeMillis();
        long nearest = Long.MAX_VALUE;
        String autoID = null;
        if (armedTime > now) {
            armedIDs.clear();
        }
        List<AutoBean> list = AutoBeanSqlUtil.getInstance().searchAllByEexecuteType(ExecuteType.time, true);
        for (AutoBean autoBean : list) {
            for (ExecuteDetailBean bean : autoBean.getExecuteList()) {
                if (bean.getExecuteType() != ExecuteType.time) {
                    continue;
                }
                long next = nextTime(now, bean.getTime(), bean.getWeek());
                if (armedTime > 0 && armedTime <= now && !armedIDs.contains(autoBean.getAutoID())
                        && nextTime(armedTime - 1, bean.getTime(), bean.getWeek()) == armedTime) {
                    //同一时间的其他自动化也要执行
                    next = armedTime;
                }
                if (next > 0 && next < nearest) {
                    nearest = next;
                    autoID = autoBean.getAutoID();
                }
            }
        }
        if (autoID == null) {
            armedTime = -1;
            armedIDs.clear();
            cancelTimer();
            return;
        }
        if (nearest != armedTime) {
            armedTime = nearest;
            armedIDs.clear();
        }
        armedIDs.add(autoID);
        Intent intent = new Intent(context, AlarmReceive.class);
        intent.putExtra("autoID", autoID);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            //没有精确闹钟权限时用非精确闹钟
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nearest, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nearest, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, nearest, pendingIntent);
        }
        LogUtil.d(TAG, "定时：" + autoID + " at " + nearest);
    }

    public static void cancelTimer() {
        Context context = MyApp.getContext();
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceive.class), flags());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    private static int flags() {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }

    //now之后最近一次触发的时间，时间无法解析时为-1
    static long nextTime(long now, String time, String week) {
        int daySecond = TimeUtils.daySecond(time);
        if (daySecond < 0) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        calendar.set(Calendar.HOUR_OF_DAY, daySecond / 3600);
        calendar.set(Calendar.MINUTE, daySecond / 60 % 60);
        calendar.set(Calendar.SECOND, daySecond % 60);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 8; i++) {
            if (calendar.getTimeInMillis() > now) {
                int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;//0为周日
                if (week == null || !week.matches(".*\\d.*") || week.contains(String.valueOf(day))) {
                    return calendar.getTimeInMillis();
                }
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }
}
