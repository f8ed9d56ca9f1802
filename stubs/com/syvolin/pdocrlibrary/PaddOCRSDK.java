// Stand-in for the on-device OCR library: no recognition model is shipped, so the model does not
// load and every image gives a failed result with no text and an empty list.
package com.syvolin.pdocrlibrary;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PaddOCRSDK {
    private static final PaddOCRSDK INSTANCE = new PaddOCRSDK();
    private static final String NO_MODEL = "no on-device OCR model";

    public static PaddOCRSDK getInstance() {
        return INSTANCE;
    }

    public void initModel(Context context, OnOcrModelInitListener listener) {
        if (listener != null) {
            listener.result(false, NO_MODEL);
        }
    }

    public void resloveBitmap(Bitmap bitmap, OnOcrResultListener listener) {
        if (listener != null) {
            listener.result(false, NO_MODEL, -1, "", bitmap, new ArrayList<OCRResultBean>());
        }
    }

    public interface OnOcrModelInitListener {
        void result(boolean success, String msg);
    }

    public interface OnOcrResultListener {
        void result(boolean success, String msg, int code, String text, Bitmap bitmap, List<OCRResultBean> list);
    }
}
