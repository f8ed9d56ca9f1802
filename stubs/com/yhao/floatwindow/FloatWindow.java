// Stand-in for the FloatWindow library: overlay windows through WindowManager, kept by tag.
// build() adds the window at once; hide() takes it off the screen, show() puts it back.
// A window whose move type is not 0 or 1 can be dragged; its centre is saved in FloatUtil under its
// tag and a ChangeViewXYBean is posted. Taps and long presses still reach the view.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final Map<String, Window> WINDOWS = new HashMap<>();

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    /** The window built with this tag, or null. */
    public static Window get(String tag) {
        return WINDOWS.get(tag);
    }

    public static void destroy(String tag) {
        Window window = WINDOWS.remove(tag);
        if (window != null) {
            window.hide();
            window.frame.removeAllViews();
        }
    }

    public static class Builder {
        private final Context context;
        private View view;
        private String tag = "default_float_window_tag";
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int moveType = 2;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** 0 and 1: the window stays where it is put; other types can be dragged. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        /** Windows are system overlays, shown over other apps too. */
        public Builder setDesktopShow(boolean desktopShow) {
            return this;
        }

        /** A dragged window stays where it is dropped, so the slide-back style is not used. */
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        public void build() {
            if (view == null) {
                throw new IllegalArgumentException("View has not been set!");
            }
            destroy(tag);
            Window window = new Window(context, tag, view, width, height, moveType > 1);
            WINDOWS.put(tag, window);
            window.show();
        }
    }

    public static class Window {
        private final Context context;
        private final String tag;
        private final WindowManager wm;
        private final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        final FrameLayout frame;
        private boolean added;

        Window(Context context, String tag, View view, int width, int height, boolean movable) {
            this.context = context;
            this.tag = tag;
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            lp.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
            lp.format = PixelFormat.RGBA_8888;
            lp.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            lp.gravity = android.view.Gravity.TOP | android.view.Gravity.START;
            lp.width = width;
            lp.height = height;
            frame = movable ? new DragFrame(context) : new FrameLayout(context);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view);
            if (movable) {
                int[] size = measure();
                int cx = FloatUtil.getFloatX(context, tag);
                int cy = FloatUtil.getFloatY(context, tag);
                if (cx == 0 && cy == 0) {
                    cx = size[0] / 2;
                    cy = context.getResources().getDisplayMetrics().heightPixels / 3;
                }
                lp.x = cx - size[0] / 2;
                lp.y = cy - size[1] / 2;
                savePosition();
            }
        }

        private int[] measure() {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            frame.measure(lp.width >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.width, View.MeasureSpec.EXACTLY) : spec,
                    lp.height >= 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY) : spec);
            return new int[]{frame.getMeasuredWidth(), frame.getMeasuredHeight()};
        }

        private void savePosition() {
            int[] size = measure();
            FloatUtil.setFloatXY(context, tag, lp.x + size[0] / 2, lp.y + size[1] / 2);
        }

        public void show() {
            if (!added) {
                wm.addView(frame, lp);
                added = true;
            }
        }

        public void hide() {
            if (added) {
                wm.removeView(frame);
                added = false;
            }
        }

        /** New size in pixels; a movable window keeps its centre. */
        public void updateSize(int width, int height) {
            int[] old = measure();
            lp.width = width;
            lp.height = height;
            if (frame instanceof DragFrame) {
                int[] size = measure();
                lp.x += (old[0] - size[0]) / 2;
                lp.y += (old[1] - size[1]) / 2;
            }
            if (added) {
                wm.updateViewLayout(frame, lp);
            }
        }

        private void moveTo(int x, int y) {
            lp.x = x;
            lp.y = y;
            if (added) {
                wm.updateViewLayout(frame, lp);
            }
            savePosition();
            EventBus.getDefault().post(new ChangeViewXYBean(tag));
        }

        /** Takes a touch over from the view once it moves past the touch slop, and drags the window. */
        private class DragFrame extends FrameLayout {
            private final int slop;
            private float downX, downY;
            private int startX, startY;
            private boolean dragging;

            DragFrame(Context context) {
                super(context);
                slop = ViewConfiguration.get(context).getScaledTouchSlop();
            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return track(ev);
            }

            @Override
            public boolean onTouchEvent(MotionEvent ev) {
                track(ev);
                return true;
            }

            private boolean track(MotionEvent ev) {
                switch (ev.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = ev.getRawX();
                        downY = ev.getRawY();
                        startX = lp.x;
                        startY = lp.y;
                        dragging = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = ev.getRawX() - downX;
                        float dy = ev.getRawY() - downY;
                        if (!dragging && Math.abs(dx) + Math.abs(dy) > slop) {
                            dragging = true;
                        }
                        if (dragging) {
                            moveTo(startX + (int) dx, startY + (int) dy);
                        }
                        break;
                    default:
                        break;
                }
                return dragging;
            }
        }
    }
}
