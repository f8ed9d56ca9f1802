package com.alvenor.mlsuperauto.Util;

import android.text.TextUtils;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;

/**
 * Reads the input of the form rows (MyEditView).
 */
public class EditUtils {

    public static String getStringValue(MyEditView view) {
        return view.getText().trim();
    }

    //非数字或空时为0
    public static int getIntValue(MyEditView view) {
        try {
            return Integer.parseInt(getStringValue(view));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //任意一个为空即为true，并提示用户；调用处直接返回
    public static boolean isEmpty(MyEditView... views) {
        for (MyEditView view : views) {
            if (TextUtils.isEmpty(getStringValue(view))) {
                ToastUtil.warning("请填写完整！");
                return true;
            }
        }
        return false;
    }
}
