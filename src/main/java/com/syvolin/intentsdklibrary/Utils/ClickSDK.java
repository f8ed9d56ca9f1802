package com.syvolin.intentsdklibrary.Utils;

import android.content.Context;
import android.os.Vibrator;

import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;

public class ClickSDK {

    /**
     * A short tap feedback, unless the user muted all vibration.
     */
    public static void onlyVibrate(Context context) {
        try {
            if (ActionAsSDK.getCloseAllVibrate(context)) {
                return;
            }
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(30);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
