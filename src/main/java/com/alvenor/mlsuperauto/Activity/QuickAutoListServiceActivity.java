/*
 * A pass-through activity with no layout of its own. On creation it posts ShowAutoListBean(true)
 * on the default EventBus for any subscriber, then finishes at once. Any exception is printed and
 * not rethrown.
 */
package com.alvenor.mlsuperauto.Activity;

import android.os.Bundle;

import com.alvenor.mlsuperauto.Bean.ShowAutoListBean;

import org.greenrobot.eventbus.EventBus;

public class QuickAutoListServiceActivity extends BaseActivity {

    private boolean mFlag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().post(new ShowAutoListBean(true));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
