// Stands in for the screen-capture library's YYTrackSDK (continuous screen recording). Screen capture is a device
// this stand-in does not have: recording never starts and there is no frame.
package com.youyi.yyscreencutlibrary.Track;

import android.content.Context;
import android.graphics.Bitmap;

public class YYTrackSDK {
    private static final YYTrackSDK INSTANCE = new YYTrackSDK();

    public interface OnStrartRecordListener {
        void result(boolean success, String msg);
    }

    public interface OnDestroyRecordListener {
        void result(boolean success, String msg);
    }

    public static YYTrackSDK getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return false;
    }

    public void startRecording(Context context, OnStrartRecordListener listener) {
        listener.result(false, "no screen capture");
    }

    public Bitmap getBitMap() {
        return null;
    }

    public void destroyRecording(OnDestroyRecordListener listener) {
        listener.result(true, "");
    }
}
