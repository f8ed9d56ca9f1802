/*
 * A GridView that measures to the full height of its items, for use inside a scrolling parent.
 */
package com.alvenor.mlsuperauto.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 自定义GridView 使gridView可以嵌入到ScrollView或RecyclerView 中
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //高度不受限制，展开显示全部内容
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Shifting by two keeps the size within the bits a MeasureSpec leaves for size. AT_MOST
        // lets the grid take the height all rows need, so it does not scroll itself.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
