/*
 * Holds an imgPaht string, delayTime and num ints, two ActionBean references and four int edges
 * named left, top, right and bottom. The constructor sets all of them at once, and each setter
 * then replaces one. No method reads or combines the fields, so their meaning comes from the
 * callers.
 */
package com.alvenor.mlsuperauto.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;

public class IfRealBeanPicRect {
    private String imgPaht;
    private int    delayTime;
    private int    num;
    private ActionBean mActionBean;
    private ActionBean mActionBeanOther;
    /**
     * The four edges are stored exactly as given: nothing checks that left is at most right, that
     * top is at most bottom, or that any edge is non-negative.
     */
    private int left;
    private int top;
    private int right;
    private int bottom;

    /**
     * Arguments bind in the order path, delayTime, num, both ActionBeans, then left, top, right,
     * bottom, so swapping two int or two ActionBean arguments still compiles.
     */
    public IfRealBeanPicRect (String imgPaht, int delayTime, int num, ActionBean mActionBean, ActionBean mActionBeanOther, int left, int top, int right, int bottom) {
        this.imgPaht = imgPaht;
        this.delayTime = delayTime;
        this.num = num;
        this.mActionBean = mActionBean;
        this.mActionBeanOther = mActionBeanOther;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public int getLeft () {
        return left;
    }

    public void setLeft (int left) {
        this.left = left;
    }

    public int getTop () {
        return top;
    }

    public void setTop (int top) {
        this.top = top;
    }

    public int getRight () {
        return right;
    }

    public void setRight (int right) {
        this.right = right;
    }

    public int getBottom () {
        return bottom;
    }

    public void setBottom (int bottom) {
        this.bottom = bottom;
    }

    public String getImgPaht () {
        return imgPaht;
    }

    public void setImgPaht (String imgPaht) {
        this.imgPaht = imgPaht;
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
