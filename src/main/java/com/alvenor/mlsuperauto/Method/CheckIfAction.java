/*
 * Evaluates an IfBean screen-text condition against the text the accessibility SDK finds on
 * screen. The answer is passed to OnResultListener on the caller's thread before check returns.
 * Two types are supported: text anywhere on screen, and text whose click point falls inside a
 * rectangle. getKeyTime is a separate helper that counts how many times a substring occurs.
 */
package com.alvenor.mlsuperauto.Method;

import android.graphics.Rect;

import com.alvenor.mlsuperauto.Bean.IfBean;
import com.syvolin.intentsdklibrary.Bean.TextBean;
import com.syvolin.intentsdklibrary.SDK.Action.ActionAsSDK;

import java.util.List;

public class CheckIfAction {
    private static final CheckIfAction ourInstance = new CheckIfAction();

    public static CheckIfAction getInstance() {
        return ourInstance;
    }

    private CheckIfAction() {
    }

    /**
     * The listener is called at most once. It is not called at all for an unknown type, or when an
     * exception is caught, so callers must not rely on always getting a result.
     */
    public void check(IfBean ifBean, OnResultListener listener) {
        try {
            String type = ifBean.getType();
            switch (type) {
                case "if_action_text":
                case "if_action_text_rect":
                    String textNeed = ifBean.getText();
                    Rect rect = ifBean.getRect();
                    List<TextBean> textList = ActionAsSDK.getInstance().findAllText();
                    if (textList == null) {
                        listener.result(false);
                        return;
                    }
                    if (textList.size() == 0) {//如果全屏幕没有文字
                        listener.result(false);
                        return;
                    }
                    if (ifBean.getType().equals("if_action_text")) {
                        boolean isContains = false;
                        for (TextBean textBean : textList) {
                            // The equals test is covered by contains, so any screen text that
                            // holds textNeed as a substring counts as a match.
                            if (textBean.getText().equals(textNeed)||textBean.getText().contains(textNeed)) {
                                isContains = true;
                                break;//找到了直接走
                            }
                        }
                        //全屏判断是否有等于或包含该文字的
                        if (isContains) {
                            listener.result(true);
                        } else {
                            listener.result(false);
                        }
                    } else {
                        try{
                            boolean isContains = false;
                            for (TextBean textBean : textList) {//遍历里面是否有区域内的文字
                                // Texts that do not match are skipped. A matching text still
                                // counts only if its position lies inside the region.
                                if (!textBean.getText().equals(textNeed) && !textBean.getText().contains(textNeed)) {
                                    continue;
                                }
                                int clickX = textBean.getClickX();
                                int clickY = textBean.getClickY();
                                // The bounds are inclusive on every edge. With rect left 0 and
                                // right 100, a text clicked at x 100 still matches, and one at x
                                // 101 does not.
                                if (clickX >= rect.left && clickX <= rect.right && clickY >= rect.top && clickY <= rect.bottom) {//如果在区域内
                                    isContains = true;
                                    break;//找到了直接走
                                }
                            }
                            if (isContains) {
                                listener.result(true);
                            } else {
                                listener.result(false);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Counts occurrences that do not overlap, restarting after the end of each match. For Str
     * "aaaa" and key "aa": a match at 0 moves the start to 2, and a match at 2 moves it to 4. The
     * next search returns -1, so the count is 2.
     */
    public int getKeyTime(String Str, String key) {
        int count = 0;
        int fromIndex = 0;
        //重复查找，从上次匹配之后继续判断
        while (!key.isEmpty() && (fromIndex = Str.indexOf(key, fromIndex)) != -1) {
            fromIndex = fromIndex + key.length();
            count++;
        }
        return count;

    }


    public interface OnResultListener {
        void result(boolean isFind);
    }
}
