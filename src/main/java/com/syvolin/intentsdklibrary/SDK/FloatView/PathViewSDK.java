package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

/**
 * Singleton that owns one non-touchable overlay window drawing a path; initView must run before
 * show, or show throws inside its try and only logs.
 */
public class PathViewSDK {
    private static final PathViewSDK ourInstance = new PathViewSDK();

    public static PathViewSDK getInstance() {
        return ourInstance;
    }

    private PathViewSDK() {
    }

    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private PathView mPathView;
    private Handler mHandler;
    private Runnable mR;


    public void initView(Context context){
        try {
            // A non-null window manager marks the overlay as already added, so repeat calls never
            // add a second window.
            if (mWindowManager != null) {
                return;
            }
            //添加View
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//实例化
            mPathView=new PathView(context);
            mParams = new WindowManager.LayoutParams();


            mParams.flags=  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    //1. 加了这个flags，视图不会主动获取焦点,也就是说这个window不能成为输入焦点
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |
                    //2. FLAG_NOT_TOUCHABLE表示点击事件会穿透，父window不响应touch 事件
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            //3. 显示期间保持屏幕常亮

            mParams.format= PixelFormat.TRANSLUCENT;
            // API 26 and up reject TYPE_SYSTEM_ALERT for app overlays, so TYPE_APPLICATION_OVERLAY
            // is used there.
            if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            mParams.gravity = Gravity.START | Gravity.TOP;
            // The view is added once and only hidden or shown afterwards; removing it would make
            // later updateViewLayout calls throw.
            mWindowManager.addView(mPathView,mParams);
            if (mPathView != null) {
                mPathView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides first, then shifts the path from screen to window coordinates; duration is in
     * milliseconds.
     */
    public void show(Context context, Path mPath,int duration){
        hide();
        try {
            if(ActionNormalSDK.getInstance().isScreenPortrait(context)){
                // The caller's Path is changed in place, so passing the same Path twice shifts it
                // by the status bar height twice.
                mPath.offset(0,0- StateBarUtil.getStatusBarHeight(context));
            }else{
                mPath.offset(0- StateBarUtil.getStatusBarHeight(context),0);
            }
            mPathView.setPath(mPath);
            mWindowManager.updateViewLayout(mPathView, mParams);
            mPathView.setVisibility(View.VISIBLE);
            // Earlier hide callbacks are not cancelled, so a pending one from a previous show can
            // hide this path early.
            mPathView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPathView.setVisibility(View.GONE);
                }
            },duration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hide(){
        try {
            if (mPathView != null) {
                mPathView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
