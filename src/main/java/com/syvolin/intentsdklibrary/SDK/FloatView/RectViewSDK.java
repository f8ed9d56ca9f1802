/*
 * Flashes a red-bordered rectangle in a system overlay window over a given screen region, then
 * hides it again after one second. initView must run first: it adds a zero-size, hidden view to
 * the WindowManager once, and this view ignores focus and lets touches pass through. show then
 * moves and resizes that same window, makes it visible and schedules a delayed hide, while hide
 * makes it gone at once. All state sits in one eagerly created singleton shared by every caller.
 */
package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.syvolin.intentsdklibrary.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

public class RectViewSDK {

    private static final RectViewSDK ourInstance = new RectViewSDK();

    public static RectViewSDK getInstance() {
        return ourInstance;
    }

    private RectViewSDK() {
    }

    /**
     * Also serves as the done flag for initView: non-null means the view was added, and it is
     * reset to null on failure so a later initView call tries again.
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private View mView;
    private Handler mHandler;
    /**
     * The pending hide posted by the latest show, kept so the next show can remove it from the
     * view's queue.
     */
    private Runnable mR;

    public void initView(Context context){
        try {
            // Makes initView a no-op after the first successful call, so the view is never added
            // twice.
            if (mWindowManager != null) {
                return;
            }
            //添加View
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//实例化
            mView=new View(context);
            mView.setBackgroundResource(R.drawable.red_rect_border);


            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//实例化
            mParams = new WindowManager.LayoutParams();
            mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            mParams.flags= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    //1. 加了这个flags，视图不会主动获取焦点,也就是说这个window不能成为输入焦点
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    //2. FLAG_NOT_TOUCHABLE表示点击事件会穿透，父window不响应touch 事件
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            //3. 显示期间保持屏幕常亮
            mParams.format=PixelFormat.TRANSLUCENT;
            if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            mParams.gravity = Gravity.START | Gravity.TOP;

            mParams.x=0;
            // Starts the window one status bar height above the top, e.g. a 72 px status bar gives
            // y = -72.
            mParams.y=0-StateBarUtil.getStatusBarHeight(context);


            // Zero size keeps the window attached but covering nothing until show gives it real
            // bounds.
            mParams.width=0;
            mParams.height=0;
            mWindowManager.addView(mView,mParams);

            if (mView != null) {
                mView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mWindowManager = null;
        }
    }

    /**
     * x and y are screen coordinates; the status bar height is taken off y in portrait and off x
     * in landscape. With a 72 px status bar, portrait y = 300 becomes 228 and landscape x = 500
     * becomes 428.
     */
    public void show(Context context, int x, int y, int width, int height){
        try {
            try {

                if(ActionNormalSDK.getInstance().isScreenPortrait(context)) {
                    mParams.x = x;
                    mParams.y = y - StateBarUtil.getStatusBarHeight(context);
                }else{
                    mParams.x = x - StateBarUtil.getStatusBarHeight(context);
                    mParams.y = y;
                }



                mParams.width = width;
                mParams.height =height;

                // Requires a successful initView, since it reuses the window added there; any
                // exception raised here is printed by the inner catch.
                mWindowManager.updateViewLayout(mView, mParams);
                mView.setVisibility(View.VISIBLE);
                // Each show cancels any older pending hide before posting its own, so an older
                // hide cannot end a newer flash early.
                if (mR != null) {
                    mView.removeCallbacks(mR);
                }
                mR = new Runnable() {
                    @Override
                    public void run() {
                        mView.setVisibility(View.GONE);
                    }
                };
                // Posting on the view runs the hide on that view's UI thread 1000 ms later.
                mView.postDelayed(mR,1000);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            // The inner catch only takes Exceptions, so only Errors reach here, and they are
            // rethrown unchanged to the caller.
            throw e;
        }
    }

    /**
     * A delayed hide queued by show stays queued; when it runs later it only sets GONE again.
     */
    public void hide(){
        try {
            if (mView != null) {
                mView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
