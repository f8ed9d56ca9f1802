// Stands in for the float button library's YYFloatButton: shows one FloatView ball in an overlay window and keeps
// its settings (size, colour 1-8, mode) in the app's preferences. The mode is kept for the app; the ball behaves
// the same in both.
package com.lmiot.floatviewsdklibrary.SDK;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.lmiot.floatviewsdklibrary.View.FloatView;

public class YYFloatButton {
    /** Colours 1-8; 8 is the see-through one. */
    private static final int[] COLORS = {0xFF2196F3, 0xFFF44336, 0xFF4CAF50, 0xFFFF9800, 0xFF9C27B0, 0xFF795548, 0xFF212121, 0x33000000};
    private static FloatView sView;
    private static WindowManager.LayoutParams sParams;
    private static OnDirectListenerRightTime sListener;

    public interface OnDirectListenerRightTime {
        void result(boolean hasDirect, FloatView.Mode mode);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("yy_float_button", Context.MODE_PRIVATE);
    }

    public static void setmOnDirectListenerRightTime(OnDirectListenerRightTime listener) {
        sListener = listener;
    }

    public static void show(Context context) {
        if (sView != null) {
            return;
        }
        Context app = context.getApplicationContext();
        int size = sizePx(app, getFloatViewSize(app));
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        sParams = new WindowManager.LayoutParams(size, size, type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        sParams.gravity = Gravity.TOP | Gravity.START;
        sParams.y = app.getResources().getDisplayMetrics().heightPixels / 3;
        FloatView view = new FloatView(app);
        view.setColor(COLORS[Math.max(0, Math.min(7, getFloatViewColor(app) - 1))]);
        view.setWindow(sParams, mode -> {
            if (sListener != null) {
                sListener.result(true, mode);
            }
        });
        try {
            ((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).addView(view, sParams);
            sView = view;
        } catch (Exception e) {
            // no overlay permission
            e.printStackTrace();
        }
    }

    public static void hide() {
        if (sView != null) {
            try {
                ((WindowManager) sView.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(sView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sView = null;
        }
    }

    /** size: 0-100, from small to large. */
    public static void updateSize(Context context, int size) {
        prefs(context).edit().putInt("size", size).apply();
        if (sView != null) {
            sParams.width = sParams.height = sizePx(context, size);
            ((WindowManager) sView.getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(sView, sParams);
        }
    }

    public static int getFloatViewSize(Context context) {
        return prefs(context).getInt("size", 30);
    }

    private static int sizePx(Context context, int size) {
        return (int) ((36 + size * 0.4f) * context.getResources().getDisplayMetrics().density);
    }

    public static void changeColor(Context context, int colorId) {
        prefs(context).edit().putInt("color", colorId).apply();
        if (sView != null) {
            sView.setColor(COLORS[Math.max(0, Math.min(7, colorId - 1))]);
        }
    }

    public static int getFloatViewColor(Context context) {
        return prefs(context).getInt("color", 1);
    }

    public static void setFloatMode(Context context, boolean mode) {
        prefs(context).edit().putBoolean("mode", mode).apply();
    }

    public static boolean getFloatMode(Context context) {
        return prefs(context).getBoolean("mode", false);
    }
}
