package com.syvolin.intentsdklibrary.SDK.FloatView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.syvolin.intentsdklibrary.Bean.ViewBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The view inspector's layer: outlines the views found on screen; a tap picks the smallest view
 * under the finger and opens NoteInfoViewSDK's dialog for it, a tap on no view closes the layer.
 */
public class NoteInfoView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<ViewBean> mViewBeanList = new ArrayList<>();

    public NoteInfoView(Context context) {
        super(context);
        mPaint.setColor(Color.RED);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }

    public void setPath(List<ViewBean> viewBeanList) {
        mViewBeanList = viewBeanList == null ? new ArrayList<ViewBean>() : viewBeanList;
        invalidate();
    }

    /**
     * The window sits below the status bar, the views' rects are in screen pixels.
     */
    private Rect place(ViewBean viewBean) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        Rect rect = new Rect(viewBean.getRect());
        rect.offset(-location[0], -location[1]);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ViewBean viewBean : mViewBeanList) {
            canvas.drawRect(place(viewBean), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        ViewBean chose = null;
        int area = Integer.MAX_VALUE;
        for (ViewBean viewBean : mViewBeanList) {
            Rect rect = place(viewBean);
            if (rect.contains((int) event.getX(), (int) event.getY()) && rect.width() * rect.height() < area) {
                chose = viewBean;
                area = rect.width() * rect.height();
            }
        }
        if (chose == null) {
            NoteInfoViewSDK.getInstance().hide();
        } else {
            NoteInfoViewSDK.getInstance().showChoseView(getContext(), mViewBeanList, chose);
        }
        return true;
    }
}
