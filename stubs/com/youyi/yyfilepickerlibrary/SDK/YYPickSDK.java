// Stands in for the file picker's YYPickSDK: picks files through the system's picker (handed back as copies in the
// app's cache) and a folder on the phone's shared storage (handed back as its path).
package com.youyi.yyfilepickerlibrary.SDK;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;

import com.youyi.yyviewsdklibrary.Dialog.util.ResultFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YYPickSDK {
    private final Context mContext;

    public interface OnPickListener {
        void result(boolean success, String msg, List<String> pathList);
    }

    public interface OnFolderListener {
        void result(boolean success, String msg, String path);
    }

    private YYPickSDK(Context context) {
        mContext = context;
    }

    public static YYPickSDK getInstance(Context context) {
        return new YYPickSDK(context);
    }

    /** Up to maxCount files; with onlySuffix, only those whose name ends in "." + suffix are kept. */
    public void choseFile(String suffix, int maxCount, boolean onlySuffix, OnPickListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        boolean started = ResultFragment.start(mContext, intent, (ok, data) -> {
            List<Uri> uris = new ArrayList<>();
            if (ok && data != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (clip == null && data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            List<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                String path = ResultFragment.copyToCache(mContext, uri);
                if (path != null && paths.size() < maxCount && (!onlySuffix || path.endsWith("." + suffix))) {
                    paths.add(path);
                }
            }
            if (paths.isEmpty()) {
                listener.result(false, uris.isEmpty() ? "未选择文件" : "请选择." + suffix + "文件", paths);
            } else {
                listener.result(true, "", paths);
            }
        });
        if (!started) {
            listener.result(false, "无法打开文件选择", new ArrayList<>());
        }
    }

    public void choseFolder(OnFolderListener listener) {
        if (Build.VERSION.SDK_INT < 21) {
            listener.result(true, "", Environment.getExternalStorageDirectory().getAbsolutePath());
            return;
        }
        boolean started = ResultFragment.start(mContext, new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), (ok, data) -> {
            String path = null;
            if (ok && data != null && data.getData() != null) {
                // a tree on the primary shared storage is "primary:<relative path>"
                String id = DocumentsContract.getTreeDocumentId(data.getData());
                if (id.startsWith("primary:")) {
                    path = new File(Environment.getExternalStorageDirectory(), id.substring(8)).getAbsolutePath();
                }
            }
            if (path != null) {
                listener.result(true, "", path);
            } else {
                listener.result(false, ok ? "请选择手机存储中的文件夹" : "未选择文件夹", null);
            }
        });
        if (!started) {
            listener.result(false, "无法打开文件夹选择", null);
        }
    }
}
