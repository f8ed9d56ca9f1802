/*
 * Screenless activity that, on creation, resolves the "bind_icon" binding through BindActionUtil
 * and then finishes.
 */
package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Method.BindActionUtil;

public class BindRenServiceActivity extends BaseActivity {
    private boolean mFlag;

    public BindRenServiceActivity() {
        mFlag = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If resloveAction throws, finish is skipped and the exception is only printed.
        try {
            BindActionUtil.resloveAction(MyApp.getContext(), "bind_icon");
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
