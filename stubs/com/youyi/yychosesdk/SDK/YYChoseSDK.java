// Stands in for the photo chooser's YYChoseSDK: picks pictures through the system's picker and hands them back as
// file copies in the app's cache. Taking a photo with the camera is a device this stand-in does not offer.
package com.youyi.yychosesdk.SDK;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import com.youyi.yychosesdk.models.album.entity.Photo;
import com.youyi.yyviewsdklibrary.Dialog.util.ResultFragment;

import java.util.ArrayList;

public class YYChoseSDK {
    private final Context mContext;

    public interface OnSelectListener {
        void onResult(ArrayList<Photo> photos, boolean isOriginalImage);

        void onCancel();
    }

    private YYChoseSDK(Context context) {
        mContext = context;
    }

    public static YYChoseSDK getInstance(Context context) {
        return new YYChoseSDK(context);
    }

    public void chosePic(boolean withCamera, int maxCount, OnSelectListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        boolean started = ResultFragment.start(mContext, intent, (ok, data) -> {
            ArrayList<Photo> photos = new ArrayList<>();
            if (ok && data != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount() && photos.size() < maxCount; i++) {
                    add(photos, ResultFragment.copyToCache(mContext, clip.getItemAt(i).getUri()));
                }
                if (clip == null && data.getData() != null) {
                    add(photos, ResultFragment.copyToCache(mContext, data.getData()));
                }
            }
            if (photos.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(photos, true);
            }
        });
        if (!started) {
            listener.onCancel();
        }
    }

    private static void add(ArrayList<Photo> photos, String path) {
        if (path != null) {
            photos.add(new Photo(path));
        }
    }
}
