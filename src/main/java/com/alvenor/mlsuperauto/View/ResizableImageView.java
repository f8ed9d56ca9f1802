/*
 * An ImageView whose height follows its width and the drawable's aspect ratio.
 */
package com.alvenor.mlsuperauto.View;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ResizableImageView extends ImageView {

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizableImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            //宽度
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the width times the drawable's height over its width, rounded up; a width
            // of 1080 with a 400×300 drawable gives 810. Without a drawable, normal ImageView
            // measuring applies.
            setMeasuredDimension(width,
                    (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() /
                            (float) d.getIntrinsicWidth()));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
