/*
 * Handles the timer alarm broadcast. It initializes the app if needed and loads the automation
 * whose ID arrived in the "autoID" extra. If that automation exists and is enabled, it posts a
 * start event for it on the default EventBus. The next alarm is scheduled afterwards in every
 * case.
 */
package com.alvenor.mlsuperauto.Receive;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.AlarmUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 定时广播
 */
public class AlarmReceive extends BroadcastReceiver {
    private Dialog mDialog;
    private Intent mIntent;

    @Override
    public void onReceive(Context context, Intent intent) {
        // App initialization runs before the database lookup whenever MyApp.mIsInit is still
        // false, as it can be when the alarm starts a fresh process.
        if(!MyApp.mIsInit){
            MyApp.getInstance().init();
        }
        LogUtil.d( "AlarmReceive", "收到广播");
        String id=intent.getStringExtra("autoID");
        AutoBean autoBean= AutoBeanSqlUtil.getInstance().searchByID(id);
        if(autoBean!=null){
            if(autoBean.getIsEnable()){
                EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,autoBean,null,0));
            }
        }
        //只有一个闹钟，触发后定下一个
        AlarmUtil.startTimerAlarm();
    }
}
