// Stands in for the view SDK's MyItemDecoration: an even gap, in dp, around each RecyclerView item.
package com.youyi.yyviewsdklibrary;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpaceDp;

    public MyItemDecoration(int spaceDp) {
        mSpaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int space = (int) (mSpaceDp * view.getResources().getDisplayMetrics().density / 2);
        outRect.set(space, space, space, space);
    }
}
