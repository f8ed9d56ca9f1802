/*
 * Shows a full-screen floating overlay where the user sets a swipe gesture with direction buttons,
 * then reports the chosen start and end points through a callback. addSwipeView rebuilds the
 * "swipeView" float window on every call and sizes it to the screen, swapping width and height in
 * landscape. It wires the four direction buttons to SwipeView.change and the cancel and confirm
 * buttons to hide the overlay and report back. On confirm, the coordinates read from SwipeView are
 * shifted by the status bar height before they are handed to the listener.
 */
package com.alvenor.mlsuperauto.Method;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Bean.InitFloatBean;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.ClickUtils;
import com.alvenor.mlsuperauto.Util.FloatManager;
import com.alvenor.mlsuperauto.View.SwipeView;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.yhao.floatwindow.FloatWindow;

import java.util.Timer;
import java.util.TimerTask;

public class ParamUtils {
    private static final String TAG = "ParamUtils";
    private static final ParamUtils ourInstance = new ParamUtils();

    private Timer mTimer;
    private TimerTask mTask;

    public static ParamUtils getInstance() {
        return ourInstance;
    }

    private ParamUtils() {

    }

    public void addSwipeView(final OnSwipePlusListener onSwipePlusListener) {
        try {
            // Any earlier overlay under the same tag is destroyed first, so each call builds from
            // a fresh view with fresh listeners.
            if (FloatWindow.get("swipeView") != null) {
                FloatWindow.destroy("swipeView");
            }
            View view = View.inflate(MyApp.getContext(), R.layout.layout_swipe_plus, null);
            TextView tvCancel = view.findViewById(R.id.id_cancel);
            TextView tvSure = view.findViewById(R.id.id_sure);
            TextView tvLeft = view.findViewById(R.id.id_left);
            TextView tvRight = view.findViewById(R.id.id_right);
            TextView tvUp = view.findViewById(R.id.id_up);
            TextView tvDown = view.findViewById(R.id.id_down);

            final SwipeView swipeView = view.findViewById(R.id.id_swipe_view);

            //方向不同适配不同数值
            if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                FloatWindow.with(MyApp.getContext())
                        .setView(view)
                        .setTag("swipeView")
                        .setWidth(MyApp.mWidth)
                        .setHeight(MyApp.mHeight)
                        .setMoveType(1)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            } else {
                // In landscape, MyApp.mHeight and MyApp.mWidth are used swapped, and the
                // navigation bar height is added to the width. For example, mWidth 1080, mHeight
                // 2160 and a 126 px bar give a window 2286 wide and 1080 tall.
                FloatWindow.with(MyApp.getContext())
                        .setView(view)
                        .setTag("swipeView")
                        .setWidth(MyApp.mHeight + getNavigationBarHeight(MyApp.getContext()))
                        .setHeight(MyApp.mWidth)
                        .setMoveType(1)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            }

            // Each direction button only passes its flag string to SwipeView.change; no result is
            // reported until confirm or cancel.
            setClick(tvLeft, "left", swipeView);
            setClick(tvRight, "right", swipeView);
            setClick(tvUp, "up", swipeView);
            setClick(tvDown, "down", swipeView);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    // Cancel reports isSuccess false with all four coordinates zero, so listeners
                    // must check isSuccess before using the points.
                    view.setVisibility(View.GONE);
                    if (onSwipePlusListener != null) {
                        onSwipePlusListener.result(false, 0, 0, 0, 0);
                    }
                    FloatManager.hide(InitFloatBean.FloatType.swipPlus);
                }
            });

            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    view.setVisibility(View.GONE);
                    int x0 = swipeView.getCententX0();
                    int x1 = swipeView.getCententX1();
                    int y0 = swipeView.getCententY0();
                    int y1 = swipeView.getCententY1();
                    // The offset goes on y in portrait and on x in landscape. For example, in
                    // portrait y0 = 300 with a 72 px status bar is reported as 372.
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {//竖屏
                        y0 = y0 + getStatusBarHeight(MyApp.getContext());
                        y1 = y1 + getStatusBarHeight(MyApp.getContext());
                    } else {

                        x0 = x0 + getStatusBarHeight(MyApp.getContext());
                        x1 = x1 + getStatusBarHeight(MyApp.getContext());
                    }

                    if (onSwipePlusListener != null) {
                        onSwipePlusListener.result(true, x0, y0, x1, y1);
                    }
                    FloatManager.hide(InitFloatBean.FloatType.swipPlus);
                }
            });
            // Showing and hiding go through FloatManager under the swipPlus type; both buttons
            // hide it again after reporting.
            FloatManager.show(InitFloatBean.FloatType.swipPlus);
        } catch (Exception e) {
            e.printStackTrace();
            if (onSwipePlusListener != null) {
                onSwipePlusListener.result(false, 0, 0, 0, 0);
            }
        }
    }

    private void setClick(TextView view, final String flag, final SwipeView swipeView) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeView.change(flag);
            }
        });
    }

    /**
     * Arguments arrive as x0, y0, x1, y1, which is not the order in which addSwipeView reads them
     * from SwipeView.
     */
    public interface OnSwipePlusListener {
        void result(boolean isSuccess, int x0, int y0, int x1, int y1);
    }

    /**
     * Reads the system "status_bar_height" dimension in pixels. When the lookup returns no id, it
     * falls back to 24 dp converted with the system display metrics; at density 3.0 that is 72 px.
     */
    private int getStatusBarHeight(Context context) {

        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        } else {

            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }

        return result;

    }

    /**
     * Returns the system "navigation_bar_height" dimension in pixels; it is used only to widen the
     * landscape overlay.
     */
    private int getNavigationBarHeight(Context context) {

        Resources resources = context.getResources();

        int resourceId = resources.getIdentifier(

                "navigation_bar_height", "dimen", "android");

        int height = 0;
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId);
        }

        return height;

    }
}
