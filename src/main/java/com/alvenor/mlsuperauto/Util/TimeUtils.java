package com.alvenor.mlsuperauto.Util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static long mLastID;

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    //当前时间：yyyy-MM-dd HH:mm:ss
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm:ss");
    }

    //当前日期：yyyy-MM-dd
    public static String createDay() {
        return format("yyyy-MM-dd");
    }

    //唯一ID：毫秒时间，同一毫秒内连续调用时递增，不会重复
    public static synchronized String createID() {
        long id = System.currentTimeMillis();
        if (id <= mLastID) {
            id = mLastID + 1;
        }
        mLastID = id;
        return String.valueOf(id);
    }

    //自动化ID
    public static String createAutoID() {
        return "auto" + createID();
    }

    //订单号式的ID：时间加4位随机数，也用于备份文件名
    public static String createZfbPayID() {
        return format("yyyyMMddHHmmss") + RandomUtil.getRandomNum(1000, 9999);
    }

    //"HH:mm"或"HH:mm:ss"为当天的第几秒；无法解析时为-1
    static int daySecond(String time) {
        if (TextUtils.isEmpty(time)) {
            return -1;
        }
        String[] split = time.trim().split(":");
        try {
            int second = Integer.parseInt(split[0].trim()) * 3600;
            if (split.length > 1) {
                second += Integer.parseInt(split[1].trim()) * 60;
            }
            if (split.length > 2) {
                second += Integer.parseInt(split[2].trim());
            }
            return second;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
