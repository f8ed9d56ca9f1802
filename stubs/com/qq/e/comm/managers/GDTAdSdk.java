// Stand-in for the ad SDK's entry point: no ads are shown, so initialising does nothing.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
