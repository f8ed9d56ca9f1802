package com.alvenor.mlsuperauto.Util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;

/**
 * Reads the input of the form rows (MyEditView) through the EditText inside them.
 */
public class EditUtils {

    public static String getStringValue(MyEditView view) {
        EditText editText = findEdit(view);
        return editText == null ? "" : editText.getText().toString().trim();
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

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText editText = findEdit(group.getChildAt(i));
                if (editText != null) {
                    return editText;
                }
            }
        }
        return null;
    }
}
