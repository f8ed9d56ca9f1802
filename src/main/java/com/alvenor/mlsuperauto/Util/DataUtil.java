package com.alvenor.mlsuperauto.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alvenor.mlsuperauto.Action.Enum.ActionGroup;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Float.BindFloatEnum;
import com.google.gson.Gson;

import java.util.List;

/**
 * The app's settings and shared state. Settings live in one SharedPreferences file; the static
 * fields are state shared in memory only.
 */
public class DataUtil {
    private static final String NAME = "DataUtil";

    //复制的动作（ActionBean的JSON），只在内存中
    public static String mCopyActionJson;
    //最近一次OCR的文字
    public static String ocrResult;
    //为true时，倒计时中断
    public static boolean judgeTimeFlag;
    //正在循环执行的动作列表
    public static List<ActionBean> nowActionBeanList;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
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

    //悬浮球手势绑定的动作，未绑定时为null
    public static ActionBean getDirectData(Context context, BindFloatEnum bindFloatEnum) {
        String json = sp(context).getString("direct_" + bindFloatEnum, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, ActionBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    //null则解除绑定
    public static void setDirectData(Context context, BindFloatEnum bindFloatEnum, ActionBean actionBean) {
        String json = actionBean == null ? "" : new Gson().toJson(actionBean);
        sp(context).edit().putString("direct_" + bindFloatEnum.name(), json).commit();
    }

    //引导页是否已显示
    public static boolean getHasShowGuide(Context context) {
        return getBoolean(context, "hasShowGuide", false);
    }

    public static void setHasShowGuide(Context context, boolean value) {
        sp(context).edit().putBoolean("hasShowGuide", value).commit();
    }

    //是否首次运行（需要初始化默认数据）
    public static boolean getFisrtData(Context context) {
        return getBoolean(context, "firstData", true);
    }

    public static void setFisrtData(Context context, boolean value) {
        putBoolean(context, "firstData", value);
    }

    public static boolean getShowViewTip(Context context) {
        return getBoolean(context, "showViewTip", false);
    }

    public static void setShowViewTip(Context context, boolean value) {
        putBoolean(context, "showViewTip", value);
    }

    public static boolean getShowXTip(Context context) {
        return getBoolean(context, "showXTip", false);
    }

    public static void setShowXTip(Context context, boolean value) {
        putBoolean(context, "showXTip", value);
    }

    //自动化排序方式：0 ID升序，1 ID降序，2 名称，3 名称倒序
    public static int getAutoSortNum(Context context) {
        return getInt(context, "autoSortNum", 0);
    }

    public static void setAutoSortNum(Context context, int value) {
        putInt(context, "autoSortNum", value);
    }

    //自动化是否显示在快捷列表中，默认显示
    public static boolean getShowAuto(Context context, String autoID) {
        return getBoolean(context, "showAuto_" + autoID, true);
    }

    public static void setShowAuto(Context context, String autoID, boolean value) {
        putBoolean(context, "showAuto_" + autoID, value);
    }

    //录屏方式截图
    public static boolean getTrackImg(Context context) {
        return getBoolean(context, "trackImg", false);
    }

    public static void setTrackImg(Context context, boolean value) {
        putBoolean(context, "trackImg", value);
    }

    //录制动作的偏移量
    public static int getRecordOffSetX(Context context) {
        return getInt(context, "recordOffSetX", 0);
    }

    public static void setRecordOffSetX(Context context, int value) {
        putInt(context, "recordOffSetX", value);
    }

    public static int getRecordOffSetY(Context context) {
        return getInt(context, "recordOffSetY", 0);
    }

    public static void setRecordOffSetY(Context context, int value) {
        putInt(context, "recordOffSetY", value);
    }

    //上次选择的动作分组（绑定悬浮球时）
    public static ActionGroup getLastChoseFloat(Context context) {
        return getGroup(context, "lastChoseFloat", ActionGroup.AUTO);
    }

    public static void setLastChoseFloat(Context context, ActionGroup group) {
        sp(context).edit().putString("lastChoseFloat", group.name()).apply();
    }

    //上次选择的动作分组
    public static ActionGroup getLastChoseGroup(Context context) {
        return getGroup(context, "lastChoseGroup", ActionGroup.CLICK);
    }

    public static void setLastChoseGroup(Context context, ActionGroup group) {
        sp(context).edit().putString("lastChoseGroup", group.name()).apply();
    }

    private static ActionGroup getGroup(Context context, String key, ActionGroup def) {
        try {
            return ActionGroup.valueOf(sp(context).getString(key, def.name()));
        } catch (IllegalArgumentException e) {
            return def;
        }
    }
}
