// Stands in for the view SDK's ToastUtil: short toasts on the main thread, shown through the running application.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public class ToastUtil {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void info(String msg) {
        show(msg);
    }

    public static void success(String msg) {
        show(msg);
    }

    public static void warning(String msg) {
        show(msg);
    }

    public static void err(String msg) {
        show(msg);
    }

    private static void show(final String msg) {
        final Context context = appContext();
        if (context == null) {
            Log.w("ToastUtil", msg);
            return;
        }
        HANDLER.post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
    }

    /** The running application, as the library needs no init before its first toast. */
    public static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
