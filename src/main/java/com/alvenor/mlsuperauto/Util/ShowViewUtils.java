/*
 * Puts a half-transparent image overlay above other windows at a given position and removes it
 * again. show builds a new ImageView and layout params and adds them to the WindowManager, keeping
 * all three in fields. hide removes that view and clears the fields, so calls should pair as show,
 * then hide.
 */
package com.alvenor.mlsuperauto.Util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvenor.mlsuperauto.R;

public class ShowViewUtils {

    private static final ShowViewUtils ourInstance = new ShowViewUtils();
    private WindowManager mWM;
    private WindowManager.LayoutParams mParams;
    private int x = 0;
    private int y = 0;
    private ImageView ivCursor;

    public static ShowViewUtils getInstance() {
        return ourInstance;
    }

    private ShowViewUtils() {
    }

    public void show(Context ct,int x,int y) {
        mWM = (WindowManager) ct.getSystemService(Context.WINDOW_SERVICE);
        ivCursor = new ImageView(ct);
        ivCursor.setAlpha(0.5f);
        Glide.with(ct).load(R.drawable.userbg).into(ivCursor);
        mParams = new WindowManager.LayoutParams();
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;  //高
        mParams.width = WindowManager.LayoutParams.WRAP_CONTENT; //宽

        // The overlay takes neither focus nor touches, so input passes through to whatever lies
        // beneath, and the screen stays on while it is shown.
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE //不可触摸屏幕
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        mParams.format = PixelFormat.TRANSLUCENT;  //支持透明背景
        // The overlay window type requires the overlay permission.
        mParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;

        mParams.x = x;
        mParams.y = y;
        mWM.addView(ivCursor, mParams);

    }


    public void hide(Context ct) {
        // If hide runs before show, or twice in a row, mWM is null; the exception is caught and
        // printed and the fields stay null.
        try {
            mWM.removeView(ivCursor);
            mWM = null;
            ivCursor = null;
            mParams = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
