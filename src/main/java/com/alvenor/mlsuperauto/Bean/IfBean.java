package com.alvenor.mlsuperauto.Bean;

import android.graphics.Rect;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;

/**
 * A condition of an if, loop or logic action; logic is "and", "or" or "not".
 */
public class IfBean {
    private ActionEnum type;
    private String ifName;
    private String logic;
    private String text;
    private Rect rect;
    private int value;
    private String imgPath;
    private String sign;
    private String startTime;
    private String endTime;
    private IfBeanColor ifBeanColor;
    private int minNum;
    private int maxNum;

    public ActionEnum getType() {
        return type;
    }

    public void setType(ActionEnum type) {
        this.type = type;
    }

    public String getIfName() {
        return ifName;
    }

    public void setIfName(String ifName) {
        this.ifName = ifName;
    }

    public String getLogic() {
        return logic;
    }

    public void setLogic(String logic) {
        this.logic = logic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public IfBeanColor getIfBeanColor() {
        return ifBeanColor;
    }

    public void setIfBeanColor(IfBeanColor ifBeanColor) {
        this.ifBeanColor = ifBeanColor;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }
}
