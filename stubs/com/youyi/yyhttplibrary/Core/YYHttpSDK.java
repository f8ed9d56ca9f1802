// Stands in for the http library's YYHttpSDK. The app only initialises it (version flag, device id) and sends no
// request through it, so there is nothing to keep.
package com.youyi.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK INSTANCE = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Object version, String deviceId) {
    }
}
