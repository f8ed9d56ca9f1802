package com.syvolin.intentsdklibrary.SDK.Event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.syvolin.intentsdklibrary.KeyClickBean;

/**
 * Tells the app of screen on/off/unlock (system broadcasts) and of the home, recent, back and
 * volume keys that the accessibility service sees.
 */
public class EvenSDK {

    private static final EvenSDK ourInstance = new EvenSDK();

    public static EvenSDK getInstance() {
        return ourInstance;
    }

    private EvenSDK() {
    }

    public enum ScreenType {
        SCREEN_ON,
        SCREEN_OFF,
        UNLOCKED
    }

    public interface OnKeyClickListener {
        void onResult(KeyClickBean bean);
    }

    public interface onScreenEventListener {
        void onResult(ScreenType type);
    }

    private OnKeyClickListener mOnKeyClickListener;
    private onScreenEventListener mOnScreenEventListener;
    private Context mContext;
    private BroadcastReceiver mScreenReceiver;

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        mOnKeyClickListener = listener;
    }

    public void setOnScreenListener(Context context, onScreenEventListener listener) {
        mOnScreenEventListener = listener;
        if (mScreenReceiver != null) {
            return;
        }
        mContext = context.getApplicationContext();
        mScreenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onScreenEventListener screenListener = mOnScreenEventListener;
                if (screenListener == null || intent.getAction() == null) {
                    return;
                }
                switch (intent.getAction()) {
                    case Intent.ACTION_SCREEN_ON:
                        screenListener.onResult(ScreenType.SCREEN_ON);
                        break;
                    case Intent.ACTION_SCREEN_OFF:
                        screenListener.onResult(ScreenType.SCREEN_OFF);
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        screenListener.onResult(ScreenType.UNLOCKED);
                        break;
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mContext.registerReceiver(mScreenReceiver, filter);
    }

    /**
     * Called by the accessibility service for each key it sees.
     */
    public void onKeyEvent(KeyEvent event) {
        OnKeyClickListener listener = mOnKeyClickListener;
        if (listener == null) {
            return;
        }
        boolean down = event.getAction() == KeyEvent.ACTION_DOWN;
        KeyClickBean.KeyClickType type;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HOME:
                type = down ? KeyClickBean.KeyClickType.Home_Action_Down : KeyClickBean.KeyClickType.Home_Action_Up;
                break;
            case KeyEvent.KEYCODE_APP_SWITCH:
                type = down ? KeyClickBean.KeyClickType.Recent_Action_Down : KeyClickBean.KeyClickType.Recent_Action_Up;
                break;
            case KeyEvent.KEYCODE_BACK:
                type = down ? KeyClickBean.KeyClickType.Back_Action_Down : KeyClickBean.KeyClickType.Back_Action_Up;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                type = down ? KeyClickBean.KeyClickType.Volume_Down_Action_Down : KeyClickBean.KeyClickType.Volume_Down_Action_Up;
                break;
            case KeyEvent.KEYCODE_VOLUME_UP:
                type = down ? KeyClickBean.KeyClickType.Volume_Up_Action_Down : KeyClickBean.KeyClickType.Volume_Up_Action_Up;
                break;
            default:
                return;
        }
        listener.onResult(new KeyClickBean(type));
    }

    public void onDestory() {
        if (mScreenReceiver != null && mContext != null) {
            try {
                mContext.unregisterReceiver(mScreenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mScreenReceiver = null;
        mOnKeyClickListener = null;
        mOnScreenEventListener = null;
    }
}
