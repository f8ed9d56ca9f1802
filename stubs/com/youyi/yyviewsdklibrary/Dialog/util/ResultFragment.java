// Stands in for the youyi libraries' shared result plumbing: a headless fragment that starts a system picker or
// asks for permissions on behalf of an Activity and hands the answer to a callback.
package com.youyi.yyviewsdklibrary.Dialog.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ResultFragment extends Fragment {
    public interface OnResult {
        void result(boolean ok, Intent data);
    }

    private Intent mIntent;
    private String[] mPermissions;
    private OnResult mOnResult;

    /** Starts intent for a result; false when context belongs to no Activity. */
    public static boolean start(Context context, Intent intent, OnResult onResult) {
        ResultFragment f = new ResultFragment();
        f.mIntent = intent;
        f.mOnResult = onResult;
        return f.attach(context);
    }

    /** Asks for permissions; ok is true when all were granted. False when context belongs to no Activity. */
    public static boolean request(Context context, String[] permissions, OnResult onResult) {
        ResultFragment f = new ResultFragment();
        f.mPermissions = permissions;
        f.mOnResult = onResult;
        return f.attach(context);
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private boolean attach(Context context) {
        Activity activity = activityOf(context);
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        activity.getFragmentManager().beginTransaction().add(this, "yy_result").commitAllowingStateLoss();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mOnResult == null) {
            // re-created after the process died: the caller is gone
            detach();
        } else if (mIntent != null) {
            try {
                startActivityForResult(mIntent, 1);
            } catch (Exception e) {
                finish(false, null);
            }
        } else {
            requestPermissions(mPermissions, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish(resultCode == Activity.RESULT_OK, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean ok = grantResults.length > 0;
        for (int r : grantResults) {
            ok &= r == PackageManager.PERMISSION_GRANTED;
        }
        finish(ok, null);
    }

    private void finish(boolean ok, Intent data) {
        OnResult onResult = mOnResult;
        mOnResult = null;
        detach();
        if (onResult != null) {
            onResult.result(ok, data);
        }
    }

    private void detach() {
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Copies a picked content Uri into the app's cache folder and returns the file's path, or null. */
    public static String copyToCache(Context context, Uri uri) {
        String name = "pick_" + System.currentTimeMillis();
        try (Cursor c = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (c != null && c.moveToFirst() && c.getString(0) != null) {
                name = new File(c.getString(0)).getName();
            }
        } catch (Exception ignored) {
        }
        File dir = new File(context.getCacheDir(), "pick");
        dir.mkdirs();
        File out = new File(dir, name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
