// Stand-in for OpenCV's loader callback (the OpenCV Manager API that the served OpenCV no longer
// has). The image search here is plain Java, so loading always succeeds.
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback {
    public static final int SUCCESS = 0;

    public BaseLoaderCallback(Context appContext) {
    }

    public void onManagerConnected(int status) {
        if (status != SUCCESS) {
            Log.e("OpenCVLoader", "OpenCV loading failed: " + status);
        }
    }
}
