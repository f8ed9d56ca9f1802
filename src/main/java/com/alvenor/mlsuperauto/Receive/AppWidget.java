/*
 * Supplies a home-screen widget with four image buttons. On each update it binds each image to a
 * broadcast with its own action string, so tapping an image sends that broadcast. The same layout
 * is applied to every instance of the widget.
 */
package com.alvenor.mlsuperauto.Receive;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.alvenor.mlsuperauto.R;

/**
 * Implementation of App Widget functionality.
 */
public class AppWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // 生成意图
        Intent intent = new Intent("com.alvenor.mlsuperauto_wx_zxing");
        Intent intent1 = new Intent("com.alvenor.mlsuperauto_zfb_zxing");
        Intent intent2 = new Intent("com.alvenor.mlsuperauto_zfb_shou");
        Intent intent3 = new Intent("com.alvenor.mlsuperauto_zfb_fu");
        // Each PendingIntent gets its own request code (100 to 103) and FLAG_UPDATE_CURRENT, so
        // running onUpdate again refreshes the existing PendingIntents instead of adding new ones.
        // The differing actions alone already keep the four apart.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context, 101, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent2 = PendingIntent.getBroadcast(context, 102, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent3 = PendingIntent.getBroadcast(context, 103, intent3, PendingIntent.FLAG_UPDATE_CURRENT);
        // 创建小部件布局
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout);
        // 设置点击事件
        remoteViews.setOnClickPendingIntent(R.id.id_img01, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.id_img02, pendingIntent1);
        remoteViews.setOnClickPendingIntent(R.id.id_img03, pendingIntent2);
        remoteViews.setOnClickPendingIntent(R.id.id_img04, pendingIntent3);
        // 通知小部件更新UI
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
