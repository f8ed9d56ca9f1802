// Stand-in for the QR code SDK: codes are made and read through com.google.zxing:core. Scanning with
// the camera needs a device and a person; that stand-in reports no code (an empty result).
package com.ZxindSDK;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class ZxingSdk {
    private static ZxingSdk sInstance;

    private ZxingSdk() {
    }

    public static synchronized ZxingSdk getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ZxingSdk();
        }
        return sInstance;
    }

    /** Camera scan: no camera here, so the listener gets an empty result. */
    public void startScan(boolean fromAlbum, OnZxingResultListener listener) {
        if (listener != null) {
            listener.result("");
        }
    }

    /** The text of the QR (or other) code in the bitmap, or "" when none is found. */
    public static String resloveBtimap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
            return new MultiFormatReader().decode(image, hints).getText();
        } catch (Exception e) {
            return "";
        }
    }

    /** A size x size QR code of the text, with the logo (if any) in its centre; null on failure. */
    public static Bitmap createQRCode(String text, int size, Bitmap logo) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
            if (logo != null) {
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                int l = size / 5;
                int o = (size - l) / 2;
                new Canvas(bitmap).drawBitmap(logo, null, new Rect(o, o, o + l, o + l), null);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    public interface OnZxingResultListener {
        void result(String result);
    }
}
