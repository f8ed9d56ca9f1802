package com.alvenor.mlsuperauto.App;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.alvenor.mlsuperauto.Util.ImgUtil;

/**
 * The keep-alive switch: the app's live wallpaper (DoubleService) keeps its process running. It
 * draws a copy of the wallpaper the user had, saved when the switch is turned on.
 */
public class DoubleUtils {
    private static final String NAME = "DoubleUtils";
    private static final DoubleUtils ourInstance = new DoubleUtils();
    private Context mContext;

    public static DoubleUtils getInstance() {
        return ourInstance;
    }

    private DoubleUtils() {
    }

    public interface OnResultClickListener {
        void result(boolean result);
    }

    //提示是否已被用户接受
    public static boolean getShowTip(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean("showTip", false);
    }

    public static void setShowTip(Context context, boolean value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean("showTip", value).apply();
    }

    //壁纸服务绘制的图片路径
    public static String getSaveBitmap(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("saveBitmap", "");
    }

    public static void setSaveBitmap(Context context, String path) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString("saveBitmap", path).apply();
    }

    public static void shwoTip(Context context, final OnResultClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("温馨提示")
                .setMessage("保活会把桌面壁纸设置为本APP的动态壁纸（画面与当前壁纸相同），以便APP在后台持续运行。关闭时恢复系统默认壁纸。")
                .setCancelable(false)
                .setPositiveButton("开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false);
                    }
                })
                .show();
    }

    //保存当前壁纸，打开动态壁纸设置页
    public void open(Context context) {
        mContext = context.getApplicationContext();
        try {
            Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                setSaveBitmap(context, ImgUtil.saveBitmpToAPPFilePng(bitmap, "DoubleWallpaper"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, DoubleService.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //恢复系统默认壁纸
    public void stop() {
        if (mContext == null || !isRunning(mContext, mContext.getPackageName())) {
            return;
        }
        try {
            WallpaperManager.getInstance(mContext).clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //packageName的动态壁纸是否正在使用
    public boolean isRunning(Context context, String packageName) {
        mContext = context.getApplicationContext();
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && info.getPackageName().equals(packageName);
    }
}
