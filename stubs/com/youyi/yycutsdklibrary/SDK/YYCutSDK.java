// Stands in for the image cropper's YYCutSDK without its drag-to-crop screen: Squar cuts the largest centred
// square, Rect keeps the whole picture; the result is saved as a PNG in the app's cache.
package com.youyi.yycutsdklibrary.SDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class YYCutSDK {
    private final Context mContext;

    public enum CutShape {
        Squar, Rect
    }

    public interface OnYYCutListener {
        void result(boolean success, String path, Bitmap bitmap);
    }

    private YYCutSDK(Context context) {
        mContext = context;
    }

    public static YYCutSDK getInstance(Context context) {
        return new YYCutSDK(context);
    }

    public void cut(String path, boolean save, CutShape shape, OnYYCutListener listener) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            listener.result(false, path, null);
            return;
        }
        if (shape == CutShape.Squar) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        String out = null;
        if (save) {
            File file = new File(mContext.getCacheDir(), "cut_" + System.currentTimeMillis() + ".png");
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                out = file.getAbsolutePath();
            } catch (Exception e) {
                listener.result(false, path, null);
                return;
            }
        }
        listener.result(true, out, bitmap);
    }
}
