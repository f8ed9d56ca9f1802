package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * Singleton overlay: a plain line of text across the top of the screen telling the current step
 * of a run, without buttons (top tip style 1); initView must run first.
 */
public class NormalTopViewSDK {

    private static final NormalTopViewSDK ourInstance = new NormalTopViewSDK();

    public static NormalTopViewSDK getInstance() {
        return ourInstance;
    }

    private NormalTopViewSDK() {
    }

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private TextView mText;

    public void initView(Context context) {
        try {
            if (mWindowManager != null) {
                return;
            }
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mText = new TextView(context);
            mText.setTextColor(Color.WHITE);
            mText.setBackgroundColor(0x99000000);
            mText.setGravity(Gravity.CENTER);
            mText.setSingleLine(true);
            mText.setPadding(10, 5, 10, 5);
            mParams = new WindowManager.LayoutParams();
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            mParams.format = PixelFormat.TRANSLUCENT;
            if (Build.VERSION.SDK_INT >= 26) {
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            mParams.gravity = Gravity.START | Gravity.TOP;
            mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindowManager.addView(mText, mParams);
            mText.setVisibility(View.GONE);
        } catch (Exception e) {
            mWindowManager = null;
            e.printStackTrace();
        }
    }

    public void show(Context context, String text) {
        try {
            mText.setText(text);
            mText.setVisibility(View.VISIBLE);
            mWindowManager.updateViewLayout(mText, mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        if (mText != null) {
            mText.setVisibility(View.GONE);
        }
    }
}
