/*
 * Initializes the app when any broadcast reaches this receiver and MyApp.mIsInit is still false;
 * it does nothing else.
 */
package com.alvenor.mlsuperauto.Receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvenor.mlsuperauto.AD.MyApp;

public class BootBroadcastReceiver  extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // 应用尚未初始化时进行初始化
        if(!MyApp.mIsInit){
            MyApp.getInstance().init();

        }
    }
}
