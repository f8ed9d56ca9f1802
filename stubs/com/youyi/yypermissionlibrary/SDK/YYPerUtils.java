// Stands in for the permission library's YYPerUtils: runtime permission, overlay, system-settings and (on Xiaomi)
// background pop-up checks against the Android APIs; requests explain their purpose first, then ask the system.
package com.youyi.yypermissionlibrary.SDK;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import com.youyi.yyviewsdklibrary.Dialog.util.ResultFragment;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

public class YYPerUtils {
    private static final String[] SD = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /** MIUI's app-op "display pop-up windows while running in the background". */
    private static final int OP_BACKGROUND_START_ACTIVITY = 10021;
    private static Context sContext;

    public static void initContext(Context context) {
        sContext = context.getApplicationContext();
    }

    private static Context ctx() {
        return sContext != null ? sContext : ToastUtil.appContext();
    }

    /** Overlay windows allowed. */
    public static boolean hasOp() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(ctx());
    }

    /** Opens the system screen that grants overlay windows to this app. */
    public static void openOp() {
        Intent intent = Build.VERSION.SDK_INT >= 23
                ? new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + ctx().getPackageName()))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + ctx().getPackageName()));
        try {
            ctx().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Starting screens from the background allowed; only MIUI has this switch. */
    public static boolean hasBgOp() {
        if (!isXiaoMi() || Build.VERSION.SDK_INT < 19) {
            return true;
        }
        try {
            AppOpsManager ops = (AppOpsManager) ctx().getSystemService(Context.APP_OPS_SERVICE);
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(ops, OP_BACKGROUND_START_ACTIVITY, Process.myUid(), ctx().getPackageName());
            return Integer.valueOf(AppOpsManager.MODE_ALLOWED).equals(mode);
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Writing system settings (e.g. brightness) allowed. */
    public static boolean hasSystemSetting() {
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(ctx());
    }

    public static boolean hasSD() {
        return granted(ctx(), SD);
    }

    public static void sdThree(Context context, String why, OnPerListener listener) {
        ask(context, why, SD, listener);
    }

    public static void sdMIThree(Context context, String why, OnPerListener listener) {
        ask(context, why, SD, listener);
    }

    public static void image(Context context, String why, OnPerListener listener) {
        ask(context, why, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, listener);
    }

    public static void cameraThree(Context context, String why, OnPerListener listener) {
        ask(context, why, new String[]{Manifest.permission.CAMERA}, listener);
    }

    public static void callThree(Context context, String why, OnPerListener listener) {
        ask(context, why, new String[]{Manifest.permission.CALL_PHONE}, listener);
    }

    private static boolean granted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Granted: answers at once. Otherwise shows why, then asks; without an Activity to ask from, answers no. */
    private static void ask(Context context, String why, String[] permissions, OnPerListener listener) {
        if (granted(context, permissions)) {
            listener.result(true, why);
            return;
        }
        Activity activity = ResultFragment.activityOf(context);
        if (activity == null) {
            listener.result(false, why);
            return;
        }
        new AlertDialog.Builder(activity).setMessage(why).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (!ResultFragment.request(activity, permissions, (ok, data) -> listener.result(ok, why))) {
                        listener.result(false, why);
                    }
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.result(false, why))
                .show();
    }
}
