/*
 * Watches posted notifications and starts the automations they match. For each notification it
 * joins title and text and loads the notification-triggered automations from the database. It then
 * posts a start event on the default EventBus for every enabled automation whose notification-step
 * keyword occurs in that text. The app is initialized first if MyApp.mIsInit is false, and
 * removals are only logged.
 */
package com.alvenor.mlsuperauto.Service;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.DoAutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBeanSqlUtil;
import com.alvenor.mlsuperauto.Util.Constants;
import com.alvenor.mlsuperauto.Util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知监视服务
 */
public class NotificationListener extends NotificationListenerService {

    private static final String TAG = "NotificationListener";

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i(TAG, "Notification removed");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if(!MyApp.mIsInit){
            MyApp.getInstance().init();
        }
        Log.i(TAG, "Notification posted");
        Notification notification = sbn.getNotification();
        // 判断是否大于api 18
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Bundle extras = notification.extras;
            CharSequence titleText = extras.getCharSequence(Notification.EXTRA_TITLE);
            String title = titleText != null ? titleText.toString() : "";
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            CharSequence subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
            String packageName = sbn.getPackageName();
            String mText = text != null ? text.toString() : "";
            Log.d(TAG, mText);
            // Title and text are joined with no separator, and a missing part counts as empty. For
            // example, title "Pay" and text "ment done" give "Payment done", which contains the
            // keyword "Payment".
            String recivetext=title+mText;
            List<AutoBean> beanList= AutoBeanSqlUtil.getInstance().searchAllByEexecuteType(ExecuteType.notic,true);
            if(beanList.size()>0){
                for(AutoBean autoBean:beanList){
                    List<ExecuteDetailBean> list=autoBean.getExecuteList();

                    for(ExecuteDetailBean executeDetailBean:list){
                        // Only notification steps are compared, and an empty keyword is contained
                        // in every text, so it matches any notification.
                        if(executeDetailBean.getExecuteType().equals(ExecuteType.notic)){
                            String compareText=executeDetailBean.getNoticText();
                            if(recivetext.contains(compareText)){
                                if(autoBean.getIsEnable()){
                                    LogUtil.d( TAG,"通知栏触发:"+recivetext+",自动化文字："+compareText);
                                    doAuto(notification,autoBean);
                                    // Leaves only the inner loop, so an automation starts at most
                                    // once per notification even if several of its steps match.
                                    // The outer loop then goes on to the next automation.
                                    break;
                                }

                            }
                        }
                    }
                }
            }



        }
    }

    /**
     * Wraps the automation in a start-type DoAutoBean and posts it on the default EventBus, where
     * a subscriber runs it.
     */
    private void doAuto(Notification notification, AutoBean autoBean) {
        EventBus.getDefault().post(new DoAutoBean(Constants.DOAUTO_TYPE_START,autoBean,null,0));
    }

}
