/*
 * Holds startTime and endTime strings, delayTime and num ints, and two ActionBean references, all
 * set by the constructor and open to change through setters.
 */
package com.alvenor.mlsuperauto.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;

public class IfRealBeanTime {
    /**
     * Both times are kept as raw strings; nothing here parses them or checks that startTime comes
     * before endTime, so their format and order rest with the caller.
     */
    private String startTime;
    private String endTime;
    private int    delayTime;
    private int    num;
    private ActionBean mActionBean;
    private ActionBean mActionBeanOther;

    /**
     * startTime and endTime are adjacent String parameters, as are the two ActionBeans, so
     * swapping either pair still compiles.
     */
    public IfRealBeanTime (String startTime, String endTime, int delayTime, int num, ActionBean mActionBean, ActionBean mActionBeanOther) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
    }

    public String getStartTime () {
        return startTime;
    }

    public void setStartTime (String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime () {
        return endTime;
    }

    public void setEndTime (String endTime) {
        this.endTime = endTime;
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
