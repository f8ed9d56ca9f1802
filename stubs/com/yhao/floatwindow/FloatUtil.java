// Stand-in for the float window library's settings store: the float and run settings the app reads
// and writes, kept in SharedPreferences. The defaults are those the app's settings reset writes.
package com.yhao.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

public class FloatUtil {
    private static final String PREFS = "float_util";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean getBoolean(Context context, String key, boolean def) {
        return sp(context).getBoolean(key, def);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    private static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** Centre of the float window with this tag, in screen pixels (FloatWindow keeps it up to date). */
    public static int getFloatX(Context context, String tag) {
        return getInt(context, "x_" + tag, 0);
    }

    public static int getFloatY(Context context, String tag) {
        return getInt(context, "y_" + tag, 0);
    }

    static void setFloatXY(Context context, String tag, int x, int y) {
        sp(context).edit().putInt("x_" + tag, x).putInt("y_" + tag, y).apply();
    }

    public static boolean getFloatJump(Context context) {
        return getBoolean(context, "floatJump", false);
    }

    public static void setFloatJump(Context context, boolean value) {
        putBoolean(context, "floatJump", value);
    }

    /** Delays without a unit are milliseconds when true, seconds when false. */
    public static boolean getAutoMs(Context context) {
        return getBoolean(context, "autoMs", false);
    }

    public static boolean getChangeData(Context context) {
        return getBoolean(context, "changeData", false);
    }

    public static void setChangeData(Context context, boolean value) {
        putBoolean(context, "changeData", value);
    }

    public static boolean getFirstShow(Context context) {
        return getBoolean(context, "firstShow", true);
    }

    public static void setFirstShow(Context context, boolean value) {
        putBoolean(context, "firstShow", value);
    }

    public static boolean getShowFlow(Context context) {
        return getBoolean(context, "showFlow", false);
    }

    public static void setShowFlow(Context context, boolean value) {
        putBoolean(context, "showFlow", value);
    }

    public static boolean getFront(Context context) {
        return getBoolean(context, "front", false);
    }

    public static void setFront(Context context, boolean value) {
        putBoolean(context, "front", value);
    }

    public static boolean getViewXY(Context context) {
        return getBoolean(context, "viewXY", true);
    }

    public static void setViewXY(Context context, boolean value) {
        putBoolean(context, "viewXY", value);
    }

    public static boolean getAutoVibrate(Context context) {
        return getBoolean(context, "autoVibrate", true);
    }

    public static void setAutoVibrate(Context context, boolean value) {
        putBoolean(context, "autoVibrate", value);
    }

    public static boolean getHideFloat(Context context) {
        return getBoolean(context, "hideFloat", false);
    }

    public static void setHideFloat(Context context, boolean value) {
        putBoolean(context, "hideFloat", value);
    }

    public static boolean getAutoShare(Context context) {
        return getBoolean(context, "autoShare", false);
    }

    public static void setAutoShare(Context context, boolean value) {
        putBoolean(context, "autoShare", value);
    }

    public static boolean getLockStop(Context context) {
        return getBoolean(context, "lockStop", false);
    }

    public static void setLockStop(Context context, boolean value) {
        putBoolean(context, "lockStop", value);
    }

    public static boolean getPauseCall(Context context) {
        return getBoolean(context, "pauseCall", true);
    }

    public static void setPauseCall(Context context, boolean value) {
        putBoolean(context, "pauseCall", value);
    }

    public static boolean getClickView(Context context) {
        return getBoolean(context, "clickView", true);
    }

    public static void setClickView(Context context, boolean value) {
        putBoolean(context, "clickView", value);
    }

    public static int getTopTip(Context context) {
        return getInt(context, "topTip", 4);
    }

    public static void setTopTip(Context context, int value) {
        putInt(context, "topTip", value);
    }

    public static int getSlip(Context context) {
        return getInt(context, "slip", 800);
    }

    public static void setSlip(Context context, int value) {
        putInt(context, "slip", value);
    }

    public static int getClickTime(Context context) {
        return getInt(context, "clickTime", 10);
    }

    public static void setClickTime(Context context, int value) {
        putInt(context, "clickTime", value);
    }

    public static int getFloatPoint(Context context) {
        return getInt(context, "floatPoint", 50);
    }

    public static void setFloatPoint(Context context, int value) {
        putInt(context, "floatPoint", value);
    }

    // which float windows are meant to be on: the app reads this back nowhere, so it is not kept
    public static void setSwipe(boolean value) {
    }

    public static void setShowPause(boolean value) {
    }

    public static void setShowRecord(boolean value) {
    }

    public static void setEdit(boolean value) {
    }
}
