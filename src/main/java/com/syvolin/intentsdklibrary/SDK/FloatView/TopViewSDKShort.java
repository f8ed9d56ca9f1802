/*
 * Shows a full-width overlay bar at the top of the screen with a text label, a progress counter
 * and pause, play and exit buttons, and sends presses out as TopClickTypeBean events on the
 * default EventBus. It matches TopViewSDK except that the bar is exactly one status bar height
 * tall. initView inflates the layout, wires the listeners and adds the bar hidden. show reveals it
 * and fills the buttons, text and counter from the shared SDK fields, pause and resume swap the
 * buttons, and hide makes the bar gone.
 */
package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvolin.intentsdklibrary.Bean.TopClickType;
import com.syvolin.intentsdklibrary.Bean.TopClickTypeBean;
import com.syvolin.intentsdklibrary.R;
import com.syvolin.intentsdklibrary.SDK.SDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

import org.greenrobot.eventbus.EventBus;

public class TopViewSDKShort {

    private static final TopViewSDKShort ourInstance = new TopViewSDKShort();

    public static TopViewSDKShort getInstance() {
        return ourInstance;
    }

    private TopViewSDKShort() {
    }

    /**
     * Set once initView has added the bar; a failed init puts it back to null so another call can
     * retry.
     */
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mParams;
    private View mInflate;
    private TextView mText;
    /**
     * Exactly one of mPause and mPlaying is visible: mPause while running, where a tap pauses, and
     * mPlaying while paused, where a tap resumes.
     */
    private ImageView mPause;
    private ImageView mPlaying;
    private Handler mHandler;
    private Runnable mR;
    private TextView mNum;


    public void initView(Context context){
        try {
            if (mWindowManager != null) {
                return;
            }
            //添加View
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);//实例化
            mInflate = View.inflate(context, R.layout.top_view_layout, null);
            mPause = mInflate.findViewById(R.id.id_pause);
            mPlaying = mInflate.findViewById(R.id.id_playing);
            mText = mInflate.findViewById(R.id.id_text);
            mNum = mInflate.findViewById(R.id.id_num);
            ImageView imageView = mInflate.findViewById(R.id.id_exit);
            // The buttons swap before PAUSE is posted, so the bar changes even if no subscriber
            // acts; the event's string argument is empty.
            mPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPause.setVisibility(View.GONE);
                    mPlaying.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE,""));
                }
            });
            // A long press behaves like a tap, and returning true keeps a click from firing after
            // it.
            mPause.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mPause.setVisibility(View.GONE);
                    mPlaying.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.PAUSE,""));
                    return true;
                }
            });
            // The reverse swap, posting RESUME with an empty string.
            mPlaying.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPlaying.setVisibility(View.GONE);
                    mPause.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME,""));
                }
            });
            mPlaying.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mPlaying.setVisibility(View.GONE);
                    mPause.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.RESUME,""));
                    return true;
                }
            });
            // Posts EXIT only; nothing here hides or removes the bar.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT,""));
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    EventBus.getDefault().post(new TopClickTypeBean(TopClickType.EXIT,""));
                    return true;
                }
            });

            mParams = new WindowManager.LayoutParams();
            // With no FLAG_NOT_TOUCHABLE the buttons can be tapped, and FLAG_NOT_FOCUSABLE passes
            // touches outside the bar to the windows below.
            mParams.flags= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    //1. 加了这个flags，视图不会主动获取焦点,也就是说这个window不能成为输入焦点
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    //2. 显示期间保持屏幕常亮
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                    //3. 可以布局到状态栏区域
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;
            mParams.format=PixelFormat.RGBA_8888;
            if (Build.VERSION.SDK_INT >= 26) {//8.0新特性
                mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            }else {
                mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            mParams.gravity = Gravity.START | Gravity.TOP ;
            mParams.x=0;
            mParams.y=0;
            mParams.width= WindowManager.LayoutParams.MATCH_PARENT;
            // One status bar height, e.g. 72 px, placed from the top edge over the status bar
            // area.
            mParams.height=StateBarUtil.getStatusBarHeight(context);
            // The bar is added here and then hidden, so show only needs updateViewLayout.
            mWindowManager.addView(mInflate,mParams);
            if (mInflate != null) {
                mInflate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mWindowManager = null;
        }
    }

    /**
     * Rounds half up by adding 0.5 before truncating, e.g. 10 dp at density 3.0 gives 30.5, which
     * becomes 30, and at 2.75 gives 28.
     */
    public int dip2px(Context context, float dpValue) {
        // 当前手机像素密度
        float scale = context.getResources().getDisplayMetrics().density;
        // 四舍五入取整
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * This relies on a successful initView; otherwise mWindowManager is null and the exception
     * from updateViewLayout is only printed.
     */
    public void show(Context context,String text){
        try {
            if (mInflate != null) {
                mInflate.setVisibility(View.VISIBLE);
            }
            // The button shown follows SDK.pause: the pause button while running, the play button
            // while paused.
            if(!SDK.pause){
                if (mPlaying != null) {
                    mPlaying.setVisibility(View.GONE);
                }
                if (mPause != null) {
                    mPause.setVisibility(View.VISIBLE);
                }
            }else{
                if (mPlaying != null) {
                    mPlaying.setVisibility(View.VISIBLE);
                }
                if (mPause != null) {
                    mPause.setVisibility(View.GONE);
                }
            }
            if (mText != null) {
                mText.setText(text);
            }
            if(mNum != null){
                // The counter is one-based and clamped to the total, so nowNum 0 of allNum 3 shows
                // （1/3）, and nowNum 2 or above shows （3/3）.
                if(SDK.nowNum +1 >= SDK.allNum){
                    mNum.setText("（"+ SDK.allNum +"/"+ SDK.allNum +"）");
                }else{
                    mNum.setText("（"+(SDK.nowNum +1)+"/"+ SDK.allNum +"）");
                }
            }
            // Pushes the stored params to the window that was added during initView.
            mWindowManager.updateViewLayout(mInflate, mParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This only changes the buttons; no event is posted and SDK.pause is not touched.
     */
    public void pause(){
        try {
            if (mPause != null) {
                mPause.setVisibility(View.GONE);
            }
            if (mPlaying != null) {
                mPlaying.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button swap matching pause, again without posting an event or changing SDK.pause.
     */
    public void resume(){
        try {
            if (mPlaying != null) {
                mPlaying.setVisibility(View.GONE);
            }
            if (mPause != null) {
                mPause.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only changes visibility, so the window stays attached for the next show.
     */
    public void hide(){
        try {
            if (mInflate != null) {
                mInflate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
