/*
 * Shows a full-screen floating overlay where the user adjusts a swipe path on a SwipeView with
 * four direction buttons, then passes the chosen start and end points to an OnSwipePlusListener.
 * One eager instance is shared through getInstance. The overlay is sized from MyApp.mWidth and
 * MyApp.mHeight, with the two swapped in landscape. Confirmed points are shifted by the status bar
 * height, the same way RecordSDK shifts recorded touches. Status and navigation bar heights are
 * read from the platform's named dimension resources.
 */
package com.alvenor.mlsuperauto.Action;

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

/**
 * 智能参数获取类（界面布局、距离、尺寸等 ）
 */
public class ParamUtils {

    private static final String TAG = "ParamUtils";
    private Timer mTimer;
    private TimerTask mTask;

    private ParamUtils() {

    }


    /**
     * Eager singleton: built when the class loads, and the private constructor blocks other
     * instances.
     */
    private static final ParamUtils ourInstance = new ParamUtils();

    public static ParamUtils getInstance() {
        return ourInstance;
    }


    /**
     * 滑动前 悬浮层监听
     */
    public interface OnSwipePlusListener {
        /**
         * Called once per overlay session with isSure, then the start point (x0, y0) and end point
         * (x1, y1).
         */
        void result(boolean isSure, int x0, int y0, int x1, int y1);
    }

    /**
     * Shows a full-screen overlay for picking a swipe path. On cancel the listener gets false and
     * all zeros. On confirm it gets the endpoints in screen coordinates. An exception while
     * building is printed and reported to the listener as a cancel.
     */
    public void addSwipeView(int x0, int y0, int x1, int y1, OnSwipePlusListener onSwipePlusListener) {
        try {
            // Removes an overlay left by an earlier call before a new one is built under the same
            // "swipeView" tag.
            if (FloatWindow.get("swipeView") != null)
                FloatWindow.destroy("swipeView");
            final View inflate = View.inflate(MyApp.getContext(), R.layout.layout_swipe_plus, null);
            TextView idCancel = inflate.findViewById(R.id.id_cancel);
            TextView idSure = inflate.findViewById(R.id.id_sure);
            TextView idLeft = inflate.findViewById(R.id.id_left);
            TextView idRight = inflate.findViewById(R.id.id_right);
            TextView idUp = inflate.findViewById(R.id.id_up);
            TextView idDown = inflate.findViewById(R.id.id_down);
            final SwipeView swipeView = inflate.findViewById(R.id.id_swipe_view);
            // In portrait the window is mWidth by mHeight. In landscape the two are swapped and
            // the navigation bar height is added to the width, e.g. mWidth 1080, mHeight 2160 and
            // a 126 px bar give a 2286 by 1080 window.
            if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                FloatWindow.with(MyApp.getContext())
                        .setView(inflate)
                        .setTag("swipeView")
                        .setWidth(MyApp.mWidth)   //设置控件宽高
                                .setHeight(MyApp.mHeight)
                        .setMoveType(1)
                        .setDesktopShow(true)        //桌面显示
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            } else {
                FloatWindow.with(MyApp.getContext())
                        .setView(inflate)
                        .setTag("swipeView")
                        .setWidth(MyApp.mHeight + getNavigationBarHeight(MyApp.getContext()))   //设置控件宽高
                                .setHeight(MyApp.mWidth)
                        .setMoveType(1)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            }
            // Each direction button passes its flag string, "left", "right", "up" or "down", to
            // SwipeView.change.
            setClick(idLeft, "left", swipeView);
            setClick(idRight, "right", swipeView);
            setClick(idUp, "up", swipeView);
            setClick(idDown, "down", swipeView);


            idCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    inflate.setVisibility(View.GONE);
                    if (onSwipePlusListener != null)
                        onSwipePlusListener.result(false, 0, 0, 0, 0);
                    // The overlay is only hidden through FloatManager, not destroyed; the next
                    // addSwipeView call destroys it by tag.
                    FloatManager.hide(InitFloatBean.FloatType.swipPlus);
                }
            });
            idSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickUtils.onlyVibrate(MyApp.getContext());
                    inflate.setVisibility(View.GONE);
                    int cententX0 = swipeView.getCententX0();
                    int cententX1 = swipeView.getCententX1();
                    int cententY0 = swipeView.getCententY0();
                    int cententY1 = swipeView.getCententY1();
                    // The bar offset goes on Y in portrait and on X in landscape, e.g. a picked Y
                    // of 500 with a 72 px status bar is reported as 572 in portrait.
                    if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
                        cententY0 += getStatusBarHeight(MyApp.getContext());
                        cententY1 += getStatusBarHeight(MyApp.getContext());
                    } else {
                        cententX0 += getStatusBarHeight(MyApp.getContext());
                        cententX1 += getStatusBarHeight(MyApp.getContext());
                    }
                    if (onSwipePlusListener != null)
                        onSwipePlusListener.result(true, cententX0, cententY0, cententX1, cententY1);
                    FloatManager.hide(InitFloatBean.FloatType.swipPlus);
                }
            });
            // Prefill runs after the overlay is shown; four zero coordinates count as no previous
            // path and leave the SwipeView's own starting state.
            FloatManager.show(InitFloatBean.FloatType.swipPlus);
            if (x0 != 0 || y0 != 0 || x1 != 0 || y1 != 0) {
                swipeView.setData(x0, y0, x1, y1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (onSwipePlusListener != null)
                onSwipePlusListener.result(false, 0, 0, 0, 0);
        }
    }

    /**
     * Binds one direction button so that each tap moves the SwipeView by its flag.
     */
    private void setClick(TextView textView, final String flag, final SwipeView swipeView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeView.change(flag);
            }
        });
    }


    ///获取状态栏高度
    private int getStatusBarHeight(Context context) {
        // Looks up the system dimension by name; if it is missing, falls back to 24 dp converted
        // with the system display metrics, e.g. 72 px at density 3.0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            return context.getResources().getDimensionPixelSize(id);
        }
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // If the dimension is not found, the height is 0.
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns 0 when the dimension is missing, so the landscape overlay width is then just
        // mHeight.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
