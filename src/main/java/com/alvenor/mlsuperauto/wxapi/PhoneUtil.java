package com.alvenor.mlsuperauto.wxapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.alvenor.mlsuperauto.AD.MyApp;

import java.util.UUID;

/**
 * Device and app facts sent to the servers. The device id is ANDROID_ID (the IMEI needs a
 * privileged permission); where there is none, a random id kept in the preferences stands in.
 */
public class PhoneUtil {

    private static String mDevID;

    public static String getIMEI(Context context) {
        if (mDevID == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                SharedPreferences sp = context.getSharedPreferences("PhoneUtil", Context.MODE_PRIVATE);
                id = sp.getString("devID", "");
                if (TextUtils.isEmpty(id)) {
                    id = UUID.randomUUID().toString().replace("-", "");
                    sp.edit().putString("devID", id).apply();
                }
            }
            mDevID = id;
        }
        return mDevID;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The version code. */
    public static String getAPPVersion() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionCode + "";
    }

    public static String getAPPVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        try {
            // These callers pass no Context: the app's (MyApp) answers.
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
