package com.alvenor.mlsuperauto.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.alvenor.mlsuperauto.R;

public class ApplicationInfoUtil {
    /**
     * 获取手机已安装应用的名称
     *
     * @param context
     * @param name    传入app的包名
     * @return app名称，找不到时返回空字符串
     */
    public static String getAppName(Context context, String name) {
        String type = "";
        PackageManager pm = context.getPackageManager();
        try {
            //根据传入的包名来返回应用名
            ApplicationInfo info = pm.getApplicationInfo(name, 0);
            type = (String) pm.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            type = "";
        }
        return type;
    }

    public static Drawable getAppIcon(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String findApp(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(
                    name, 0).loadLabel(context.getPackageManager()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return context.getString(R.string.not_find);
        }
    }

    public static Drawable findIcon(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(name, 0)
                    .loadIcon(context.getPackageManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final int DEFAULT = 0;  //默认所有安装应用
    public static final int SYSTEM_APP = 1; //系统应用
    public static final int NONSYSTEM_APP = 2;  //非系统应用

}
