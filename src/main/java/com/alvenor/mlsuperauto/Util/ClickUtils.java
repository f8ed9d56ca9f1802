package com.alvenor.mlsuperauto.Util;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;

public class ClickUtils {
    private static MediaPlayer mediaPlayer;
    private static MediaPlayer mediaPlayerVoice;
    private static MediaPlayer mediaPlayerShake;
    private static Vibrator vibrator;
    private static Vibrator vibratorLong;

    public static void showClick(Context context) {
        if (ActionAsSDK.getCloseAllVibrate(MyApp.getContext()))
            return;
        try {
            if (null == vibrator) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(80);
            if (null == mediaPlayer) {
                mediaPlayer = MediaPlayer.create(context, R.raw.pointsound);
            }
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showVoice(Context context) {
        try {
            if (null == vibrator) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(80);
            if (null == mediaPlayerVoice) {
                mediaPlayerVoice = MediaPlayer.create(context, R.raw.pointsound);
            }
            mediaPlayerVoice.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void Click(Context context) {
        try {
            if (ActionAsSDK.getCloseAllVibrate(MyApp.getContext()))
                return;
            if (null == vibrator) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onlyVice(Context context) {
        try {
            if (null == mediaPlayerVoice) {
                mediaPlayerVoice = MediaPlayer.create(context, R.raw.pointsound);
            }
            mediaPlayerVoice.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onlyVibrate(Context context) {
        try {
            if (ActionAsSDK.getCloseAllVibrate(MyApp.getContext()))
                return;
            if (null == vibrator) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(80);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void justVibrate(Context context) {
        try {
            if (null == vibrator) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibrator.vibrate(80);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onlyVibrate(Context context, int time) {
        try {
            if (null == vibratorLong) {
                vibratorLong = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            vibratorLong.vibrate(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 使手机长振动
     *
     * @param context 传上下文
     */
    public static void longVibrate(Context context) {
        try {
            if (null == vibrator) {
                vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            long[] pattern = {500, 300, 500, 300}; // 停止 开启 停止 开启
            vibrator.vibrate(pattern, -1);           //-1表示不重复
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void shakeVoice(Context context) {
        try {
            if (null == mediaPlayerShake) {
                mediaPlayerShake = MediaPlayer.create(context, R.raw.yao);
            }
            mediaPlayerShake.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
