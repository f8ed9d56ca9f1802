// Stands in for the float button library's FloatView: the round floating ball. A tap is CLICK, a quick swipe is
// LEFT/RIGHT/UP/DOWN (the ball springs back), a slow drag moves the ball.
package com.lmiot.floatviewsdklibrary.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public class FloatView extends View {
    private static final long SWIPE_MS = 300;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WindowManager.LayoutParams mParams;
    private OnModeListener mListener;
    private float mDownX, mDownY;
    private int mStartX, mStartY;
    private long mDownTime;
    private boolean mDragging;

    public enum Mode {
        LEFT, RIGHT, UP, DOWN, CLICK, NONE
    }

    public interface OnModeListener {
        void onMode(Mode mode);
    }

    public FloatView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    /** The overlay window params the ball moves by, and who hears its gestures. */
    public void setWindow(WindowManager.LayoutParams params, OnModeListener listener) {
        mParams = params;
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = e.getRawX() - mDownX, dy = e.getRawY() - mDownY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getRawX();
                mDownY = e.getRawY();
                mDownTime = e.getEventTime();
                mDragging = false;
                if (mParams != null) {
                    mStartX = mParams.x;
                    mStartY = mParams.y;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging) {
                    moveTo(mStartX + (int) dx, mStartY + (int) dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    report(Mode.CLICK);
                } else if (e.getEventTime() - mDownTime < SWIPE_MS) {
                    moveTo(mStartX, mStartY);
                    report(Math.abs(dx) > Math.abs(dy) ? (dx > 0 ? Mode.RIGHT : Mode.LEFT) : (dy > 0 ? Mode.DOWN : Mode.UP));
                }
                return true;
            default:
                return super.onTouchEvent(e);
        }
    }

    private void report(Mode mode) {
        if (mListener != null) {
            mListener.onMode(mode);
        }
    }

    private void moveTo(int x, int y) {
        if (mParams != null && getParent() != null) {
            mParams.x = x;
            mParams.y = y;
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, mParams);
        }
    }
}
