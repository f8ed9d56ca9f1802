package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

/**
 * Singleton overlay that flashes a circle where a click lands; initView must run first.
 */
public class CirCleViewSDK {

    private static final CirCleViewSDK ourInstance = new CirCleViewSDK();

    public static CirCleViewSDK getInstance() {
        return ourInstance;
    }

    private CirCleViewSDK() {
    }

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private View mView;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public void initView(Context context) {
        try {
            if (mWindowManager != null) {
                return;
            }
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            mView = new CircleView(context);
            mParams = new WindowManager.LayoutParams();
            mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            mParams.format = PixelFormat.TRANSLUCENT;
            if (Build.VERSION.SDK_INT >= 26) {
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            mParams.gravity = Gravity.START | Gravity.TOP;
            mParams.width = 0;
            mParams.height = 0;
            mWindowManager.addView(mView, mParams);
            mView.setVisibility(View.GONE);
        } catch (Exception e) {
            mWindowManager = null;
            e.printStackTrace();
        }
    }

    /**
     * Shows a circle of the given diameter centred on the screen point (x, y) for half a second.
     */
    public void show(Context context, int x, int y, int size) {
        try {
            int bar = StateBarUtil.getStatusBarHeight(context);
            boolean portrait = ActionNormalSDK.getInstance().isScreenPortrait(context);
            mParams.x = x - size / 2 - (portrait ? 0 : bar);
            mParams.y = y - size / 2 - (portrait ? bar : 0);
            mParams.width = size;
            mParams.height = size;
            mWindowManager.updateViewLayout(mView, mParams);
            mView.setVisibility(View.VISIBLE);
            mView.removeCallbacks(mHideRunnable);
            mView.postDelayed(mHideRunnable, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide() {
        if (mView != null) {
            mView.setVisibility(View.GONE);
        }
    }

    private static class CircleView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CircleView(Context context) {
            super(context);
            mPaint.setColor(Color.RED);
            mPaint.setAlpha(160);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float r = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, mPaint);
        }
    }
}
