package com.syvolin.intentsdklibrary;

import android.content.Context;

import com.syvolin.intentsdklibrary.SDK.SDK;

public class CheckUtil {

    /**
     * 是否有悬浮窗权限
     */
    public static boolean checkOp(Context context) {
        return SDK.hasOp(context);
    }
}
