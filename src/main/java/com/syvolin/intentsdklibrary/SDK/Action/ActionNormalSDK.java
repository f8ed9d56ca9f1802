package com.syvolin.intentsdklibrary.SDK.Action;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Device actions that need no accessibility service: intents to system pages and other apps, and
 * system services (clipboard, speech, torch, ringer, volume, brightness, screen).
 */
public class ActionNormalSDK {

    private static final ActionNormalSDK ourInstance = new ActionNormalSDK();

    private TextToSpeech mTextToSpeech;

    private boolean mTtsReady;

    private boolean mTtsFailed;

    private final List<String> mPendingTexts = new ArrayList<>();

    public static ActionNormalSDK getInstance() {
        return ourInstance;
    }

    private ActionNormalSDK() {
    }

    private void start(Context context, Intent intent) {
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startSetting(Context context, String action) {
        start(context, new Intent(action));
    }

    private void startSetting(Context context, String action, String packName) {
        start(context, new Intent(action, Uri.parse("package:" + packName)));
    }

    public boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 悬浮窗权限页面
     */
    public void gotoFloatPermissionSetting(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            startSetting(context, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, context.getPackageName());
        } else {
            gotoSelfSetting(context);
        }
    }

    public void gotoFloatSetting(Context context) {
        gotoFloatPermissionSetting(context);
    }

    public void gotoSelfSetting(Context context) {
        gotoSelfSettingByPackName(context, context.getPackageName());
    }

    public void gotoSelfSettingByPackName(Context context, String packName) {
        startSetting(context, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packName);
    }

    /**
     * 修改系统设置权限页面 (needed for the brightness)
     */
    public void gotoSystemPermissionSetting(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            startSetting(context, Settings.ACTION_MANAGE_WRITE_SETTINGS, context.getPackageName());
        } else {
            gotoSelfSetting(context);
        }
    }

    public void gotoSystemSetting(Context context) {
        startSetting(context, Settings.ACTION_SETTINGS);
    }

    public void gotoSettingMemory(Context context) {
        startSetting(context, Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
    }

    public void gotoSetingWifi(Context context) {
        startSetting(context, Settings.ACTION_WIFI_SETTINGS);
    }

    public void gotoSettingAppList(Context context) {
        startSetting(context, Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
    }

    public void gotoAsSetting(Context context) {
        startSetting(context, Settings.ACTION_ACCESSIBILITY_SETTINGS);
    }

    public void gotoSetingFLy(Context context) {
        startSetting(context, Settings.ACTION_AIRPLANE_MODE_SETTINGS);
    }

    public void gotoSettingDeveloper(Context context) {
        startSetting(context, Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
    }

    public void gotoSetingBlue(Context context) {
        startSetting(context, Settings.ACTION_BLUETOOTH_SETTINGS);
    }

    public void gotoSettingGPS(Context context) {
        startSetting(context, Settings.ACTION_LOCATION_SOURCE_SETTINGS);
    }

    public void gotoSetingNFC(Context context) {
        startSetting(context, Settings.ACTION_NFC_SETTINGS);
    }

    public void gotoSetingData(Context context) {
        startSetting(context, Settings.ACTION_DATA_ROAMING_SETTINGS);
    }

    /**
     * restart: a fresh start on the app's main page; otherwise the app comes back where it was.
     */
    public void openAPp(Context context, String packName, boolean restart) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packName);
        if (intent == null) {
            return;
        }
        if (restart) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        }
        start(context, intent);
    }

    public void openWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        openUrlScheme(context, url);
    }

    public void openUrlScheme(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url.trim())));
    }

    public void call(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    /**
     * 微信扫一扫
     */
    public void toolWxZxing(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start(context, intent);
    }

    /**
     * 支付宝扫一扫
     */
    public void openZfbZxing(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=10000007");
    }

    /**
     * 支付宝付款码
     */
    public void toolZfbCode(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=20000056");
    }

    /**
     * 支付宝收款码
     */
    public void openZfbShou(Context context) {
        openUrlScheme(context, "alipayqr://platformapi/startapp?saId=20000123");
    }

    public void setCopyText(Context context, String text) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void speakText(Context context, final String text) {
        if (mTextToSpeech != null && mTtsFailed) {
            mTextToSpeech.shutdown();
            mTextToSpeech = null;
        }
        if (mTextToSpeech != null) {
            if (mTtsReady) {
                mTextToSpeech.speak(text, TextToSpeech.QUEUE_ADD, null, null);
            } else {
                mPendingTexts.add(text);
            }
            return;
        }
        mTtsReady = false;
        mTtsFailed = false;
        mPendingTexts.add(text);
        mTextToSpeech = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                synchronized (ActionNormalSDK.this) {
                    if (status == TextToSpeech.SUCCESS && mTextToSpeech != null) {
                        mTtsReady = true;
                        for (String pending : mPendingTexts) {
                            mTextToSpeech.speak(pending, TextToSpeech.QUEUE_ADD, null, null);
                        }
                    } else {
                        mTtsFailed = true;
                    }
                    mPendingTexts.clear();
                }
            }
        });
    }

    /**
     * Stops whatever speakText is still saying.
     */
    public synchronized void stopAlarmVioce() {
        if (mTextToSpeech != null) {
            mTextToSpeech.stop();
            mPendingTexts.clear();
        }
    }

    public void openLight(Context context) {
        setTorch(context, true);
    }

    public void closeLight(Context context) {
        setTorch(context, false);
    }

    private void setTorch(Context context, boolean on) {
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Boolean flash = manager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flash != null && flash) {
                    manager.setTorchMode(id, on);
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 静音
     */
    public void noRingAndVibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_SILENT);
    }

    /**
     * 震动
     */
    public void vibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    /**
     * 响铃
     */
    public void ringAndVibrateModel(Context context) {
        setRingerMode(context, AudioManager.RINGER_MODE_NORMAL);
    }

    private void setRingerMode(Context context, int mode) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Media volume as a percent of the maximum.
     */
    public void controlVolume(Context context, int percent) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max * percent / 100, AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen brightness as a percent (manual mode); needs the write-settings permission.
     */
    public void saveBrightness(Context context, int percent) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, percent * 255 / 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点亮屏幕
     */
    @SuppressWarnings("deprecation")
    public void wakeUp(Context context) {
        try {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm.isInteractive()) {
                return;
            }
            PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP, "ActionNormalSDK:wakeUp");
            wakeLock.acquire(3000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void expandNotification(Context context) {
        statusBar(context, "expandNotificationsPanel");
    }

    public void closeNotification(Context context) {
        statusBar(context, "collapsePanels");
    }

    /**
     * The status bar service's panel methods are hidden API, reached by name (EXPAND_STATUS_BAR).
     */
    private void statusBar(Context context, String methodName) {
        try {
            Object service = context.getSystemService("statusbar");
            Method method = service.getClass().getMethod(methodName);
            method.invoke(service);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
