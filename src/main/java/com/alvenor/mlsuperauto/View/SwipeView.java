/*
 * Draws and edits a swipe gesture: a start point (a filled dot with a dashed ring), an end point
 * (an arrowhead with a dashed ring) and a thick line between them. Both points live in four int
 * fields shared by touch handling, the direction presets in change, setData and the getters.
 * Touch, change and setData redraw with invalidate after moving points. onDraw clamps the points
 * to the display size and turns the arrowhead along the line.
 */
package com.alvenor.mlsuperauto.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.R;
import com.syvolin.intentsdklibrary.SDK.Action.ActionNormalSDK;
import com.syvolin.intentsdklibrary.Utils.StateBarUtil;

public class SwipeView extends View {

    private static final String TAG = "PointView";
    /**
     * Angle of the line from point 0 to point 1, worked out in onDraw; the canvas is turned by
     * this value plus 90 before the arrowhead is drawn.
     */
    private int mPointAngle;
    private int mWidth;
    private int mHeight;

    private int mCententX1, mCententX0;//两个圆心的X坐标

    private int mCententY1, mCententY0;//两个圆心的Y坐标

    private boolean mHasInsign0;//判断圆心0是否在点击范围内

    private boolean mHasInsign1;//判断圆心1是否在点击范围内

    private Paint mPaintDot;

    private Paint mPaint;
    private Paint mPaintLine;

    public SwipeView(Context context) {
        this(context, null);
    }

    public SwipeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获得当前屏幕的宽和高
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        // Bounds come from the whole display, not from this view's measured size, and are read
        // only here.
        mWidth = display.getWidth();
        mHeight = display.getHeight();

        mPaintDot = new Paint();
        mPaintDot.setColor(Color.RED);//设置点的颜色

        mPaintDot.setAntiAlias(true);//设置抗锯齿
        //设置点为线段
        mPaintDot.setStyle(Paint.Style.STROKE);
        //9.1 设置线的宽度
        mPaintDot.setStrokeWidth(5);
        //9.2 浏览文档里面说 仅仅对 Style为Stroke或FillAndStroke有效
        float[] f2 = {10, 10};
        //4 创建一种路径效果
        PathEffect pathEffect = new DashPathEffect(f2, 0);
        //5 为画笔制定路径样式
        mPaintDot.setPathEffect(pathEffect);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);

        mPaintLine = new Paint();
        mPaintLine.setColor(Color.RED);
        mPaintLine.setStrokeWidth(20);

        mPaintLine.setAntiAlias(true);

        // The default layout points right: on a 1080×2000 display, point 0 sits at (135, 1000) and
        // point 1 at (945, 1000), the same as change("right").
        mCententX0 = mWidth/8;
        mCententY0 = mHeight/2;
        mCententX1 = mWidth * 7/8;
        mCententY1 = mHeight/2;
        setBackgroundColor(getResources().getColor(R.color.white_f0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clamping writes back to the fields, so after a draw the getters return coordinates
        // within 0..width and 0..height.
        if (mCententX0 <= 0) {
            mCententX0 = 0;
        }

        if (mCententX0 >= mWidth) {
            mCententX0 = mWidth;
        }

        if (mCententY0 <= 0) {
            mCententY0 = 0;
        }

        if (mCententY0 >= mHeight) {
            mCententY0 = mHeight;
        }

        if (mCententX1 <= 0) {
            mCententX1 = 0;
        }

        if (mCententX1 >= mWidth) {
            mCententX1 = mWidth;
        }

        if (mCententY1 <= 0) {
            mCententY1 = 0;
        }

        if (mCententY1 >= mHeight) {
            mCententY1 = mHeight;
        }

        canvas.drawCircle(mCententX0, mCententY0, 25, mPaint);

        canvas.drawCircle(mCententX0, mCententY0, 75, mPaintDot);




        // The arrowhead is built pointing along +x, with its base on point 1 and its tip 60 px
        // beyond; the rotation below turns it around point 1.
        Path path = new Path();
        path.moveTo(mCententX1,mCententY1 - 30);
        path.lineTo(mCententX1,mCententY1 + 30);
        path.lineTo(mCententX1 + 60,mCententY1);
        path.close();//封闭三角形

        //根据两个圆心的偏移计算箭头的角度

        float cosX =  mCententX1 - mCententX0 ;
        // The four blocks below are separate ifs whose edges overlap, so a later match overwrites
        // an earlier one. For example, a delta of (100, 100) matches only the last block: atan(1)
        // gives 45, plus 270 is 315, and rotating by 405 turns the arrow 45° clockwise, down-right
        // along the line. A purely rightward delta matches the last two blocks; the last one sets
        // 270, which makes a full-turn rotation, so the tip keeps pointing right.
        float cosY =  mCententY1 - mCententY0 ;

        //第一象限

        if(cosX  <= 0 & cosY >= 0){

            double tanV = Math.atan(-1 * cosX / cosY); //上一边除以下一边值

            mPointAngle = (int) Math.toDegrees(tanV);

        }


        //第二象限

        if(cosX  <= 0 & cosY <= 0){

            double tanV = Math.atan(-1 * cosY/ (-1 * cosX)); //上一边除以下一边值

            mPointAngle = (int) Math.toDegrees(tanV) +90;

        }

        //第三象限

        if(cosX  >=0 & cosY <= 0){

            double tanV = Math.atan(cosX/ (-1 * cosY)); //上一边除以下一边值

            mPointAngle = (int) Math.toDegrees(tanV) +180;

        }

        //第四象限

        if(cosY  >=0 & cosX >= 0){

            double tanV = Math.atan(cosY/ cosX); //上一边除以下一边值

            mPointAngle = (int) Math.toDegrees(tanV) +270;

        }


        // The line is drawn before the rotation, in unrotated coordinates; the dashed ring drawn
        // after it is a circle, so the rotation does not change it.
        canvas.drawLine(mCententX0,mCententY0,mCententX1,mCententY1,mPaintLine);
        //以圆心1为中心旋转画布
        canvas.rotate(mPointAngle + 90,mCententX1,mCententY1);
        canvas.drawPath(path, mPaint);//画三角形
        canvas.drawCircle(mCententX1, mCententY1, 75, mPaintDot);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A point is grabbed when the finger lands in an 80×80 px square around it; when
                // the points overlap, both are grabbed and both follow the finger.
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (x >= mCententX0 - 40 && x <= mCententX0 + 40 && y >= mCententY0 - 40 && y <= mCententY0 + 40) {
                    mHasInsign0 = true;//判断可不可以移动圆心0在40的范围内
                }

                if (x >= mCententX1 - 40 && x <= mCententX1 + 40 && y >= mCententY1 - 40 && y <= mCententY1 + 40) {
                    mHasInsign1 = true;//判断可不可以移动圆心1在40的范围内
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHasInsign0) {
                    mCententX0 = (int) event.getX();
                    mCententY0 = (int) event.getY();
                    invalidate();//手指在屏幕上拖动时重绘界面
                }

                if (mHasInsign1) {
                    mCententX1 = (int) event.getX();
                    mCententY1 = (int) event.getY();
                    invalidate();//手指在屏幕上拖动时重绘界面
                }
                break;
            // Release or cancel clears both grabs so the next drag must start on a point again.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mHasInsign0 = false;

                mHasInsign1 = false;

                invalidate();//手指抬起时重绘界面
                break;
        }
        // Returning true for every event keeps the move and up events coming to this view.
        return true;
    }


    /**
     * Each preset puts the points at 1/8 and 7/8 along one axis, through the centre of the other,
     * with point 0 at the start and point 1 at the end. Any other string leaves the points as they
     * are but still redraws.
     */
    public void change(String direction) {
        switch (direction) {
            case "up":
                mCententX1 = mWidth/2;
                mCententY1 = mHeight/8;
                mCententX0 = mWidth/2;
                mCententY0 = mHeight * 7/8;
                break;

            case "right":
                mCententX0 = mWidth/8;
                mCententY0 = mHeight/2;
                mCententX1 = mWidth * 7/8;
                mCententY1 = mHeight/2;
                break;

            case "down":
                mCententX0 = mWidth/2;
                mCententY0 = mHeight/8;
                mCententX1 = mWidth/2;
                mCententY1 = mHeight * 7/8;
                break;

            case "left":
                mCententX1 = mWidth/8;
                mCententY1 = mHeight/2;
                mCententX0 = mWidth * 7/8;
                mCententY0 = mHeight/2;
                break;

        }
        invalidate();//方向改变后重新绘制图形
    }

    public int getCententX0() {
        return mCententX0;
    }

    public int getCententY0() {
        return mCententY0;
    }

    public int getCententX1() {
        return mCententX1;
    }

    public int getCententY1() {
        return mCententY1;
    }

    /**
     * Shifts the given points by the status bar height: along y in portrait, along x in landscape.
     * For example, in portrait with a 72 px bar, setData(100, 500, 900, 500) stores y0 = y1 = 428.
     * The getters return the shifted values.
     */
    public void setData(int cententX0, int cententY0, int cententX1, int cententY1) {
        mCententX0 = cententX0;
        mCententY0 = cententY0;
        mCententX1 = cententX1;
        mCententY1 = cententY1;

        if (ActionNormalSDK.getInstance().isScreenPortrait(MyApp.getContext())) {
            mCententY0 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
            mCententY1 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
        } else {
            mCententX0 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
            mCententX1 -= StateBarUtil.getStatusBarHeight(MyApp.getContext());
        }

        invalidate();
    }
}
