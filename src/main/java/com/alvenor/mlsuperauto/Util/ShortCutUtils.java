/*
 * Pins a home-screen shortcut that opens IntentActivity with the extras flag="executeAuto" and
 * autoID set to the given id. addShortcut picks the route by API level. On Android 8.0 and above
 * it hands off to addShortCut, which asks ShortcutManager for a pin request that the user
 * confirms. Below that it builds the launcher INSTALL_SHORTCUT broadcast itself. Both routes put
 * the same two extras on the launch intent, so IntentActivity receives the same keys either way.
 */
package com.alvenor.mlsuperauto.Util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import com.alvenor.mlsuperauto.Activity.IntentActivity;
import com.alvenor.mlsuperauto.R;

public class ShortCutUtils {

    public static void addShortcut(Activity activity, String autoTitle, String autoId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //8.0及以上使用ShortcutManager
            addShortCut(activity,autoTitle,autoId);
        }else {

            // Any failure while building or sending the broadcast is caught and only printed, so
            // the caller gets no sign that the shortcut was not added.
            try {
                //创建跳转的快捷方式
                Intent shortcutIntent = new Intent("android.intent.action.MAIN");
                // These two extras must match the ones set in addShortCut, since both kinds of
                // shortcut open the same IntentActivity.
                shortcutIntent.putExtra("flag", "executeAuto");
                shortcutIntent.putExtra("autoID", autoId);
                shortcutIntent.setClass(activity, IntentActivity.class);
                shortcutIntent.addCategory("android.intent.category.LAUNCHER");
                //给intent设置一个动作 必须的 安装
                Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");

                //不允许重复创建 不必须的
                intent.putExtra("duplicate", false);//false，不重复添加

                //快捷方式的标题 名字是必须的
                intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, autoTitle);
                //快捷方式的图标 必须的
                Intent.ShortcutIconResource iconRes = Intent.ShortcutIconResource.fromContext(activity, R.drawable.play_auto_blue);
                intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);

                //快捷方式的动作 必须的
                intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);//意图

                //发出广播
                activity.sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Uses ShortcutManager, which addShortcut only reaches behind its API 26 check; a direct call
     * must come from those versions too.
     */
    public static void addShortCut(Context context,String autoTitle,String autoId) {

        ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(Context.SHORTCUT_SERVICE);
        // When the launcher cannot pin shortcuts, the method returns without doing or reporting
        // anything.
        if(shortcutManager.isRequestPinShortcutSupported()) {
            //当添加快捷方式的确认弹框弹出来时，将被回调
            PendingIntent shortcutCallbackIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, IntentActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

            //快捷方式的跳转逻辑
            Intent intent = new Intent(context, IntentActivity.class);
            intent.setAction(Intent.ACTION_VIEW); //action必须设置，不然报错
            intent.putExtra("flag","executeAuto");
            intent.putExtra("autoID",autoId);


            // The shortcut id is autoId, so the shortcut id follows the automation id.
            ShortcutInfo pinShortcutInfo =
                    new ShortcutInfo.Builder(context, autoId)
                            .setIcon(Icon.createWithResource(context, R.drawable.play_auto_blue)) //快捷方式图标
                            .setShortLabel(autoTitle) //快捷方式的简短名称
                            .setIntent(intent) //快捷方式的意图
                            .build();


            shortcutManager.requestPinShortcut(pinShortcutInfo, shortcutCallbackIntent.getIntentSender());
        }
    }
}
