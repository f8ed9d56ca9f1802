/*
 * An activity with no content view that reads the clipboard once it gains focus, passes the text
 * to LoopUtils.onCopyListener when one is set, then finishes. MyApp.finishCopyActivity is set
 * after that read. A later onCreate that finds the flag already set opens MainActivity and
 * finishes instead.
 */
package com.alvenor.mlsuperauto.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Util.ActivityUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;
import com.alvenor.mlsuperauto.Util.LoopUtils;

public class GetCopyActivity extends BaseActivity {

    private static final String TAG = "GetCopyActivity";

    private Intent  mIntent;
    private boolean mFlag = false;
    private String  mImgPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LogUtil.d(TAG, "屏幕窗口：");
        if (MyApp.finishCopyActivity){
            ActivityUtil.skipActivity(GetCopyActivity.this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reading waits for window focus because recent Android versions give clipboard contents
        // only to the app that has input focus.
        if (hasFocus) {
            if (LoopUtils.onCopyListener != null) {
                String copyText = getCopyText();
                LogUtil.d(TAG, "当前剪切板内容：" + copyText);
                LoopUtils.onCopyListener.result(true, copyText);
            }
            MyApp.finishCopyActivity = true;
            finish();
        }
    }

    /**
     * Returns the first clip item's text with every space removed; for example, " ab c " gives
     * "abc". The result is "" when there is no clipboard service or no clip. An item without text
     * throws inside the try and also ends as "".
     */
    private String getCopyText() {
        String content = "";
        try {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData clipData = cmb.getPrimaryClip();
                if (clipData != null) {
                    ClipData.Item text = clipData.getItemAt(0);
                    if (text != null) {
                        content = text.getText().toString().replace(" ","").trim();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

}
