/*
 * Mutable settings holder for one action step: every private field has a getter and setter that
 * read or write it directly, with no validation, defaults or copying. Fields never set keep Java
 * defaults, so objects, strings and lists read back as null, numbers as 0 and coverInput as false.
 * Lists, sets, Rect and nested beans passed to a setter are stored as the same reference, so a
 * caller that later changes its object also changes what the getter returns. The class requires no
 * call order and no field, so a reader must handle whichever fields a given step left unset.
 */
package com.alvenor.mlsuperauto.ActionDetailBean;

import android.graphics.Rect;

import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.IfBeanColor;
import com.alvenor.mlsuperauto.Bean.IfBeanLocation;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.TextUserName;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;

import java.util.List;
import java.util.Set;

/**
 * Has only the implicit no-argument constructor, so every instance starts with all fields at their
 * defaults and is filled through setters.
 */
public class DetailBean {
    private ViewBean mViewBean;//控件对象
    /**
     * A second ViewBean kept apart from mViewBean; setting one never touches the other, and only
     * getListLimitViewBean and setListLimitViewBean reach it.
     */
    private ViewBean mListLimitViewBean;
    /**
     * Read through isCoverInput rather than a get-prefixed getter; stays false unless
     * setCoverInput(true) is called.
     */
    private boolean coverInput;//是否覆盖输入
    /**
     * Holds the exact Set given to setRemoteDevList; it is null until then, so callers must check
     * before iterating.
     */
    private Set<String> remoteDevList;
    private String remoteAutoID;
    /**
     * The only float field; it is independent of the int value field, so setValue(5) leaves
     * floatValue at whatever it was, 0.0 by default.
     */
    private float floatValue;
    private int picLike;
    private String activityName;
    private String variableType;//变量类型
    private String variableName;//变量名
    /**
     * List of TextUserName stored as passed; null until setTextUserList is called, and an empty
     * list stays empty rather than reverting to null.
     */
    private List<TextUserName> mTextUserList;
    private String bingVariableActionID;
    /**
     * A list of IfBean held separately from the single mIfBean and mBreakIfBean fields; the three
     * are set independently and nothing here keeps them consistent.
     */
    private List<IfBean> mLogicBeanList;
    private List<String> mStringList;
    /**
     * mElseActionBean, gotoAction, mIFActionBean, doActonBean and mActionBeanList let one step
     * refer to other ActionBean objects; they hold references, so the same ActionBean may appear
     * in several fields at once.
     */
    private ActionBean mElseActionBean;//否则动作
    private ActionBean gotoAction;//移动动作
    private IfBeanColor mIfBeanColor;//存储的多个点颜色
    private IfBeanLocation mIfBeanLocation;//存储的位置
    private IfBean mIfBean;//存储的If内容
    private IfBean mBreakIfBean;
    private ActionBean mIFActionBean;//条件成立的动作
    /**
     * clickX and clickY are plain ints separate from mPointBean; if only the point is set, these
     * still read 0.
     */
    private int clickX;
    private int clickY;

    private String imgPath;//文件路径
    private String startTime;//开始时间
    private String endTime;//结束时间
    private String type;//类型
    private String text;//内容
    private String name;//名称
    private String sign;//签名
    private String httpUrl;//网址
    private String httpType;//请求类型

    private ActionBean doActonBean;

    private String title;//标题

    private int gotoNum;//目标数或移动指针

    /**
     * Nothing here keeps MinNum at or below MaxNum: calling setMaxNum(3) then setMinNum(10) stores
     * both unchanged, so any range check belongs to the caller.
     */
    private int MaxNum;//最大次数
    private int MinNum;//最小次数
    private int repeat;//重复次数
    /**
     * MaxTime and MinTime are likewise unchecked against each other and may be negative or
     * reversed.
     */
    private int MaxTime;//最大时长
    private int MinTime;//最小时长
    /**
     * Whole-number value distinct from floatValue; both can hold numbers at the same time.
     */
    private int value;//数值
    private int offsetX;//偏移X
    private int offsetY;//偏移Y
    private int sortNum;//排序索引
    private int druation;//持续时间

    private String autoID;
    private String actionID;

    /**
     * The Rect passed to setRect is stored as is, so changing its left, top, right or bottom
     * afterwards also changes what getRect returns.
     */
    private Rect mRect;//矩形区域
    private String unit;//单位

    private String msg;//消息

    private String speak;

    private String packName;//包名

    private PointBean mPointBean;//点

    /**
     * A list of PointBean kept alongside the single mPointBean; a step may fill either, both or
     * neither.
     */
    private List<PointBean> mPointBeanList;//点集合

    private List<ActionBean> mActionBeanList;

    public int getMaxTime() {
        return MaxTime;
    }

    /**
     * The field name starts with a capital M, so the lowercase parameter does not shadow it and no
     * this. prefix is needed; setMinTime, setMaxNum and setMinNum work the same way.
     */
    public void setMaxTime(int maxTime) {
        MaxTime = maxTime;
    }

    public int getMinTime() {
        return MinTime;
    }

    public void setMinTime(int minTime) {
        MinTime = minTime;
    }

    public int getClickX() {
        return clickX;
    }

    public void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public int getClickY() {
        return clickY;
    }

    public void setClickY(int clickY) {
        this.clickY = clickY;
    }

    public Set<String> getRemoteDevList() {
        return remoteDevList;
    }

    public void setRemoteDevList(Set<String> remoteDevList) {
        this.remoteDevList = remoteDevList;
    }

    public String getRemoteAutoID() {
        return remoteAutoID;
    }

    public void setRemoteAutoID(String remoteAutoID) {
        this.remoteAutoID = remoteAutoID;
    }

    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    /**
     * Stores the caller's list itself, so adding to it after this call also adds to what
     * getActionBeanList returns.
     */
    public void setActionBeanList(List<ActionBean> mActionBeanList) {
        this.mActionBeanList = mActionBeanList;
    }

    public ViewBean getListLimitViewBean() {
        return mListLimitViewBean;
    }

    public void setListLimitViewBean(ViewBean mListLimitViewBean) {
        this.mListLimitViewBean = mListLimitViewBean;
    }

    public boolean isCoverInput() {
        return coverInput;
    }

    public void setCoverInput(boolean coverInput) {
        this.coverInput = coverInput;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public ViewBean getViewBean() {
        return mViewBean;
    }

    public void setViewBean(ViewBean mViewBean) {
        this.mViewBean = mViewBean;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public int getPicLike() {
        return picLike;
    }

    public void setPicLike(int picLike) {
        this.picLike = picLike;
    }

    public List<TextUserName> getTextUserList() {
        return mTextUserList;
    }

    public void setTextUserList(List<TextUserName> mTextUserList) {
        this.mTextUserList = mTextUserList;
    }

    public List<IfBean> getLogicBeanList() {
        return mLogicBeanList;
    }

    public void setLogicBeanList(List<IfBean> mLogicBeanList) {
        this.mLogicBeanList = mLogicBeanList;
    }

    public int getGotoNum() {
        return gotoNum;
    }

    public void setGotoNum(int gotoNum) {
        this.gotoNum = gotoNum;
    }

    public String getBingVariableActionID() {
        return bingVariableActionID;
    }

    public void setBingVariableActionID(String bingVariableActionID) {
        this.bingVariableActionID = bingVariableActionID;
    }

    public String getVariableType() {
        return variableType;
    }

    public void setVariableType(String variableType) {
        this.variableType = variableType;
    }

    public String getVariableName() {
        return variableName;
    }

    public void setVariableName(String variableName) {
        this.variableName = variableName;
    }

    public String getHttpType() {
        return httpType;
    }

    public void setHttpType(String httpType) {
        this.httpType = httpType;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IfBean getBreakIfBean() {
        return mBreakIfBean;
    }

    public void setBreakIfBean(IfBean mBreakIfBean) {
        this.mBreakIfBean = mBreakIfBean;
    }

    public IfBean getIfBean() {
        return mIfBean;
    }

    public void setIfBean(IfBean mIfBean) {
        this.mIfBean = mIfBean;
    }

    public ActionBean getDoActonBean() {
        return doActonBean;
    }

    public void setDoActonBean(ActionBean doActonBean) {
        this.doActonBean = doActonBean;
    }

    public IfBeanColor getIfBeanColor() {
        return mIfBeanColor;
    }

    public void setIfBeanColor(IfBeanColor mIfBeanColor) {
        this.mIfBeanColor = mIfBeanColor;
    }

    public IfBeanLocation getIfBeanLocation() {
        return mIfBeanLocation;
    }

    public void setIfBeanLocation(IfBeanLocation mIfBeanLocation) {
        this.mIfBeanLocation = mIfBeanLocation;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }


    public ActionBean getIFActionBean() {
        return mIFActionBean;
    }

    public void setIFActionBean(ActionBean mIFActionBean) {
        this.mIFActionBean = mIFActionBean;
    }

    public ActionBean getElseActionBean() {
        return mElseActionBean;
    }

    public void setElseActionBean(ActionBean mElseActionBean) {
        this.mElseActionBean = mElseActionBean;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PointBean getPointBean() {
        return mPointBean;
    }

    public void setPointBean(PointBean mPointBean) {
        this.mPointBean = mPointBean;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getMaxNum() {
        return MaxNum;
    }

    public void setMaxNum(int maxNum) {
        MaxNum = maxNum;
    }

    public int getMinNum() {
        return MinNum;
    }

    public void setMinNum(int minNum) {
        MinNum = minNum;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public Rect getRect() {
        return mRect;
    }

    public void setRect(Rect mRect) {
        this.mRect = mRect;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getDruation() {
        return druation;
    }

    public void setDruation(int druation) {
        this.druation = druation;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSpeak() {
        return speak;
    }

    public void setSpeak(String speak) {
        this.speak = speak;
    }

    public List<PointBean> getPointBeanList() {
        return mPointBeanList;
    }

    public void setPointBeanList(List<PointBean> mPointBeanList) {
        this.mPointBeanList = mPointBeanList;
    }

    public List<String> getStringList() {
        return mStringList;
    }

    public void setStringList(List<String> mStringList) {
        this.mStringList = mStringList;
    }

    public ActionBean getGotoAction() {
        return gotoAction;
    }

    public void setGotoAction(ActionBean gotoAction) {
        this.gotoAction = gotoAction;
    }
}
