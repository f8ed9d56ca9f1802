package com.syvolin.intentsdklibrary.Bean;

import android.graphics.Rect;

import com.syvolin.intentsdklibrary.SDK.FloatView.NoteInfoViewSDK;

/**
 * A view of another app's window as the accessibility service saw it (for the view inspector and
 * the VIEW actions); the limit says how the view is found again: by id, text, description or place.
 */
public class ViewBean {

    private boolean listVieChild;
    private String viewID;
    private String textValue;
    private String desValue;
    private boolean canClick;
    private boolean canLongClick;
    private boolean canInput;
    private boolean canCheck;
    private boolean canSwipe;
    private boolean checkState;
    private Rect rect;
    private int centerX;
    private int centerY;
    private String className;
    private String packName;
    private String activityName;
    private boolean finalView;
    private NoteInfoViewSDK.ViewLimitType viewLimitType;
    private String limitValue;
    private NoteInfoViewSDK.NowActioType nowActioType;
    private String stringValue;

    public boolean isListVieChild() {
        return listVieChild;
    }

    public void setListVieChild(boolean listVieChild) {
        this.listVieChild = listVieChild;
    }

    public String getViewID() {
        return viewID;
    }

    public void setViewID(String viewID) {
        this.viewID = viewID;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public String getDesValue() {
        return desValue;
    }

    public void setDesValue(String desValue) {
        this.desValue = desValue;
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public boolean isCanLongClick() {
        return canLongClick;
    }

    public void setCanLongClick(boolean canLongClick) {
        this.canLongClick = canLongClick;
    }

    public boolean isCanInput() {
        return canInput;
    }

    public void setCanInput(boolean canInput) {
        this.canInput = canInput;
    }

    public boolean isCanCheck() {
        return canCheck;
    }

    public void setCanCheck(boolean canCheck) {
        this.canCheck = canCheck;
    }

    public boolean isCanSwipe() {
        return canSwipe;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    public boolean isCheckState() {
        return checkState;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getCenterX() {
        return centerX;
    }

    public void setCenterX(int centerX) {
        this.centerX = centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setCenterY(int centerY) {
        this.centerY = centerY;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public boolean isFinalView() {
        return finalView;
    }

    public void setFinalView(boolean finalView) {
        this.finalView = finalView;
    }

    public NoteInfoViewSDK.ViewLimitType getViewLimitType() {
        return viewLimitType;
    }

    public void setViewLimitType(NoteInfoViewSDK.ViewLimitType viewLimitType) {
        this.viewLimitType = viewLimitType;
    }

    public String getLimitValue() {
        return limitValue;
    }

    public void setLimitValue(String limitValue) {
        this.limitValue = limitValue;
    }

    public NoteInfoViewSDK.NowActioType getNowActioType() {
        return nowActioType;
    }

    public String getStringValue() {
        return stringValue;
    }
}
