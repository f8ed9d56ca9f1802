/*
 * Pairs an isShow flag with one InitFloatBean.FloatType constant. isShow() and setShow() follow
 * the JavaBeans boolean naming, which gives a property named show.
 */
package com.alvenor.mlsuperauto.Bean;

public class SetFloatBean {
    private boolean           isShow;
    private InitFloatBean.FloatType floatType;

    public SetFloatBean (boolean isShow, InitFloatBean.FloatType floatType) {
        this.isShow = isShow;
        this.floatType = floatType;
    }

    public boolean isShow () {
        return isShow;
    }

    public void setShow (boolean show) {
        isShow = show;
    }

    public InitFloatBean.FloatType getFloatType () {
        return floatType;
    }

    public void setFloatType (InitFloatBean.FloatType floatType) {
        this.floatType = floatType;
    }
}
