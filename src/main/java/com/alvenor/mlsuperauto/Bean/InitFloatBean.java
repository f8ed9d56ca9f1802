/*
 * Wraps one FloatType value from the nested enum's five constants; the constructor and
 * setFloatType store any constant, or null, as given.
 */
package com.alvenor.mlsuperauto.Bean;

public class InitFloatBean {
    private FloatType mFloatType;

    public InitFloatBean (FloatType action) {
        mFloatType = action;
    }

    public FloatType getFloatType () {
        return mFloatType;
    }

    public void setFloatType (FloatType floatType) {
        mFloatType = floatType;
    }

    public enum FloatType {
        action,//显示动作和延时
        swipPlus,//滑动条
        record,//录制中的floatWindow
        pause,//暂停悬浮窗
        menu//主悬浮窗
    }
}
