// Stand-in for the image-search wrapper's settings: the similarity (percent) a found image must
// reach, kept in SharedPreferences.
package org.opencv;

import android.content.Context;

public class OpenCVSDK {
    private static final OpenCVSDK INSTANCE = new OpenCVSDK();

    public static OpenCVSDK getInstance() {
        return INSTANCE;
    }

    public int getPicLike(Context context) {
        return context.getSharedPreferences("opencv_sdk", Context.MODE_PRIVATE).getInt("picLike", 50);
    }

    public void setPicLike(Context context, int picLike) {
        context.getSharedPreferences("opencv_sdk", Context.MODE_PRIVATE).edit().putInt("picLike", picLike).apply();
    }
}
