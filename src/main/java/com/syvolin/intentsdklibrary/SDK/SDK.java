package com.syvolin.intentsdklibrary.SDK;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.syvolin.intentsdklibrary.SDK.Interface.OnAsKeyListener;

/**
 * Run state shared by the app and the library: whether an automation runs or is paused, the step
 * shown in the top bars (nowNum of allNum), and who hears the keys the accessibility service sees.
 */
public class SDK {

    public static boolean isRunning;
    public static boolean pause;
    public static int nowNum;
    public static int allNum;
    public static OnAsKeyListener mOnAsKeyListener;

    /**
     * 是否有悬浮窗权限; before Android 6 the permission is granted at install.
     */
    public static boolean hasOp(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        }
        return true;
    }
}
