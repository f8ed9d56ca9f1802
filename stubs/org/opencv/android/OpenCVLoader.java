// Stand-in for OpenCV's loader: the image search (org.opencv.SDK.OpenCVUtils) is plain Java and
// needs no native library, so initialisation always succeeds.
package org.opencv.android;

import android.content.Context;

public class OpenCVLoader {
    public static final String OPENCV_VERSION_3_0_0 = "3.0.0";

    public static boolean initDebug() {
        return true;
    }

    public static boolean initAsync(String version, Context appContext, BaseLoaderCallback callback) {
        callback.onManagerConnected(BaseLoaderCallback.SUCCESS);
        return true;
    }
}
