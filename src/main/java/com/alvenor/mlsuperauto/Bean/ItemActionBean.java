/*
 * Bundles an ActionGroup, an ActionEnum, a Drawable, an int actionImg, name and detail strings and
 * an isVip flag. The constructor sets all of them, and getters and setters expose each one; no
 * method combines them.
 */
package com.alvenor.mlsuperauto.Bean;

import android.graphics.drawable.Drawable;

import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Action.Enum.ActionGroup;

public class ItemActionBean {
    private ActionGroup mGroup;
    private ActionEnum actionType;
    /**
     * appIcon holds a Drawable object while actionImg is only an int, so the two image fields are
     * independent: a caller may pass null for one and any int for the other.
     */
    private Drawable appIcon;
    private int actionImg;
    private String actionName;
    private String actionDetail;
    /**
     * The flag is read by isVip() and written by setVip(), the JavaBeans boolean naming, so tools
     * that follow that convention see a property named vip.
     */
    private boolean isVip;

    public ItemActionBean (ActionGroup group, ActionEnum actionType, Drawable appIcon, int actionImg, String actionName, String actionDetail, boolean isVip) {
        mGroup = group;
        this.actionType = actionType;
        this.appIcon = appIcon;
        this.actionImg = actionImg;
        this.actionName = actionName;
        this.actionDetail = actionDetail;
        this.isVip = isVip;
    }

    public ActionGroup getGroup () {
        return mGroup;
    }

    public void setGroup (ActionGroup group) {
        mGroup = group;
    }

    public ActionEnum getActionType () {
        return actionType;
    }

    public void setActionType (ActionEnum actionType) {
        this.actionType = actionType;
    }

    public Drawable getAppIcon () {
        return appIcon;
    }

    public void setAppIcon (Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public int getActionImg () {
        return actionImg;
    }

    public void setActionImg (int actionImg) {
        this.actionImg = actionImg;
    }

    public String getActionName () {
        return actionName;
    }

    public void setActionName (String actionName) {
        this.actionName = actionName;
    }

    public String getActionDetail () {
        return actionDetail;
    }

    public void setActionDetail (String actionDetail) {
        this.actionDetail = actionDetail;
    }

    public boolean isVip () {
        return isVip;
    }

    public void setVip (boolean vip) {
        isVip = vip;
    }


}
