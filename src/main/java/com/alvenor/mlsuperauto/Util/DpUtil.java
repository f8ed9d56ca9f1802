package com.alvenor.mlsuperauto.Util;

import android.content.Context;

public class DpUtil {
    public static int dip2px(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
