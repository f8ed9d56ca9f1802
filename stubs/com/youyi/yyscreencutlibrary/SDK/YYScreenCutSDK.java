// Stands in for the screen-capture library's YYScreenCutSDK. Screen capture is a device this stand-in does not
// have: every capture and the on-screen region picker report failure. The colour helpers do real work on a bitmap.
package com.youyi.yyscreencutlibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

public class YYScreenCutSDK {
    private static final YYScreenCutSDK INSTANCE = new YYScreenCutSDK();

    public interface OnCutListener {
        void result(boolean success, Bitmap bitmap);
    }

    public interface OnRectListener {
        void result(boolean success, Rect rect);
    }

    public static YYScreenCutSDK getInstance() {
        return INSTANCE;
    }

    public void cutFull(Context context, OnCutListener listener) {
        listener.result(false, null);
    }

    public void cutRect(Context context, Rect rect, OnCutListener listener) {
        listener.result(false, null);
    }

    public void cutByData(Context context, Rect rect, OnCutListener listener) {
        listener.result(false, null);
    }

    public void getRectData(Context context, Rect rect, OnRectListener listener) {
        listener.result(false, rect);
    }

    /** The colour at (x, y) as RRGGBB, with a leading '#' when withHash; "" when there is no such pixel. */
    public static String getColorByXY(Bitmap bitmap, int x, int y, boolean withHash) {
        if (bitmap == null || x < 0 || y < 0 || x >= bitmap.getWidth() || y >= bitmap.getHeight()) {
            return "";
        }
        String rgb = String.format("%06X", bitmap.getPixel(x, y) & 0xFFFFFF);
        return withHash ? "#" + rgb : rgb;
    }

    /** Whether any pixel has the colour rgb (RRGGBB, '#' optional; alpha ignored). */
    public static boolean hasColor(Bitmap bitmap, String rgb) {
        if (bitmap == null || rgb == null) {
            return false;
        }
        int want;
        try {
            want = Color.parseColor(rgb.startsWith("#") ? rgb : "#" + rgb) & 0xFFFFFF;
        } catch (IllegalArgumentException e) {
            return false;
        }
        int w = bitmap.getWidth();
        int[] row = new int[w];
        for (int y = 0; y < bitmap.getHeight(); y++) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int p : row) {
                if ((p & 0xFFFFFF) == want) {
                    return true;
                }
            }
        }
        return false;
    }
}
