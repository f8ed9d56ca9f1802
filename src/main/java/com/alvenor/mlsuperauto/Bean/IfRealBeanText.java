/*
 * Holds a word string, delayTime and num ints, and two ActionBean references, set together by the
 * constructor and replaced one at a time by setters; no method acts on them.
 */
package com.alvenor.mlsuperauto.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;

public class IfRealBeanText {
    private String word;
    private int    delayTime;
    private int    num;
    /**
     * Either ActionBean may be null, since neither the constructor nor the setters check their
     * arguments.
     */
    private ActionBean mActionBean;
    private ActionBean mActionBeanOther;

    /**
     * Both ActionBean parameters share a type, so passing them in swapped order compiles and
     * exchanges what the two getters return.
     */
    public IfRealBeanText (String word, int delayTime, int num, ActionBean mActionBean, ActionBean mActionBeanOther) {
        this.word = word;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

    public String getWord () {
        return word;
    }

    public void setWord (String word) {
        this.word = word;
    }

    public int getDelayTime () {
        return delayTime;
    }

    public void setDelayTime (int time) {
        this.delayTime = time;
    }

    public int getNum () {
        return num;
    }

    public void setNum (int num) {
        this.num = num;
    }

    public ActionBean getActionBean () {
        return mActionBean;
    }

    public void setActionBean (ActionBean actionBean) {
        mActionBean = actionBean;
    }

    public ActionBean getActionBeanOther () {
        return mActionBeanOther;
    }

    public void setActionBeanOther (ActionBean actionBean) {
        mActionBeanOther = actionBean;
    }
}
