package com.alvenor.mlsuperauto.View;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResizableImageViewTest {
    @Test
    public void heightFollowsTheImageAspectAtFullWidth() {
        ResizableImageView view = new ResizableImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.setImageDrawable(new BitmapDrawable(null, bitmap));
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(810, view.getMeasuredHeight());
    }
}
