/*
 * Supplies a second home-screen widget with a single image button that sends a broadcast with its
 * own list action when tapped. The layout is applied to every instance on each update.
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
public class AppWidget1 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // 生成意图
        Intent intent = new Intent("com.alvenor.mlsuperauto_list");
        // AppWidget also uses request code 100, but the action differs, so the two PendingIntents
        // stay distinct.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // 创建小部件布局
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.appwidget_layout1);
        // 设置点击事件
        remoteViews.setOnClickPendingIntent(R.id.id_img01, pendingIntent);
        // 通知小部件更新UI
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
    }
}
