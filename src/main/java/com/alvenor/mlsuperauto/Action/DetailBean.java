/*
 * Carries the parameters of one automation step as a plain mutable bean: the ActionEnum in type
 * says what the step is, and only the fields that step needs get set. Several fields hold further
 * ActionBean, IfBean or list references, so a step can point at sub-steps for branches, loops,
 * jumps and breaks. Click positions are kept both as pixels and as percentages of the screen, and
 * setClickXY derives both together.
 */
package com.alvenor.mlsuperauto.Action;

import android.graphics.Rect;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;
import com.alvenor.mlsuperauto.Bean.IfBean;
import com.alvenor.mlsuperauto.Bean.IfBeanColor;
import com.alvenor.mlsuperauto.Bean.IfBeanLocation;
import com.alvenor.mlsuperauto.Bean.SQL.ActionBean;
import com.alvenor.mlsuperauto.Bean.SQL.AutoBean;
import com.alvenor.mlsuperauto.Bean.TextUserName;
import com.syvolin.intentsdklibrary.Bean.PointBean;
import com.syvolin.intentsdklibrary.Bean.ViewBean;

import java.util.List;
import java.util.Set;

/**
 * No constructor is declared, so a new instance has every object field null, every number 0 and
 * every boolean false; a reader of a field the step never set gets these defaults rather than an
 * error.
 */
public class DetailBean {
    /**
     * Null until setType runs; a switch over getType() on a fresh bean throws
     * NullPointerException, so set it before handing the bean on.
     */
    private ActionEnum type;//动作类型

    //以下为保存各种动作的对应参数
    private boolean ocr;
    private String textValue;
    /**
     * Numeric fields cannot express "not set": an unset intValue and an explicit 0 read the same,
     * so code that needs the difference must rely on type or another field.
     */
    private int intValue;
    private int progress;//设置音量/亮度用
    private int clickX;
    private int clickY;
    /**
     * MaxTime and MinTime are stored exactly as given; this class keeps no ordering between them,
     * so any min/max check is left to the reader.
     */
    private int MaxTime;
    private int MinTime;
    private String remoteAutoID;//远程执行自动ID
    /**
     * Being a Set, adding the same device id twice keeps one entry; the setter stores the caller's
     * set itself, so later changes to it show up here.
     */
    private Set<String> remoteDevList;//远程设备列表
    private String imgPath;
    /**
     * Stored as given, like the MaxTime/MinTime pair above, with no ordering kept between the two.
     */
    private int MaxNum;
    private int MinNum;

    /**
     * The nested ActionBean references here and in gotoAction, doActonBean and mActionBeanList are
     * kept by reference, not copied, so one ActionBean can be shared by several steps and an edit
     * to it is seen by all of them.
     */
    private ActionBean mIFActionBean;//循环/判断动作
    private ActionBean mElseActionBean;//循环时代表中间语句/判断时代表否则语句
    private String bingVariableActionID;//绑定变量id
    private String variableName;//绑定变量名称
    private String variableType;//变量类型
    //====视图判断=============
    private String activityName;//Activity名称
    private ViewBean mViewBean;//控件信息
    private int offsetX;//偏移坐标
    private int offsetY;
    /**
     * Percent of screen width and height, filled by setClickXY from the pixel point; their setters
     * are public, so they can also be set alone and then no longer match clickX/clickY.
     */
    private int clickPercentX;
    private int clickPercentY;
    private String packName;
    private ActionBean gotoAction;//转到对象
    private String startTime;
    private String endTime;
    private int sortNum;//转到顺序
    private int druation;//每个动作持续时间
    private String sign;
    private ActionBean doActonBean;
    private List<ActionBean> mActionBeanList;//如果动作
    private IfBean mBreakIfBean;//中断动作
    private IfBean mIfBean;//结束动作
    private int repeat;//重复
    private String speak;//说话
    private String msg;//发通知
    private Rect mRect;//区域
    private String title;
    private String name;//按钮名称
    private IfBeanColor mIfBeanColor;
    private IfBeanLocation mIfBeanLocation;
    /**
     * List fields start null, not empty; a getter on an unset list returns null, so check for null
     * before iterating.
     */
    private List<IfBean> mLogicBeanList;//逻辑操作List
    private List<PointBean> mPointBeanList;//点集
    private List<String> mStringList;//字符串集合
    private List<TextUserName> mTextUserList;//标题副标题图标
    private ViewBean mListLimitViewBean;//列表数量限定视图
    private AutoBean autoBean;//自动
    private String httpType;//Http传输类型
    private String httpUrl;//Http链接
    private float floatValue;//小数
    private int num;
    private int timeout;//监听阻断控件超时时间
    private boolean coverInput;//是否覆盖原来的内容
    private int gotoNum;
    private int picLike;//图片相似度
    private int pressTime;

    public AutoBean getAutoBean() {
        return autoBean;
    }

    public void setAutoBean(AutoBean autoBean) {
        this.autoBean = autoBean;
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int intValue) {
        this.intValue = intValue;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isOcr() {
        return ocr;
    }

    public void setOcr(boolean ocr) {
        this.ocr = ocr;
    }

    public int getClickPercentX() {
        return clickPercentX;
    }

    public void setClickPercentX(int clickPercentX) {
        this.clickPercentX = clickPercentX;
    }

    public int getClickPercentY() {
        return clickPercentY;
    }

    public void setClickPercentY(int clickPercentY) {
        this.clickPercentY = clickPercentY;
    }

    public int getMaxTime() {
        return MaxTime;
    }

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

    /**
     * Private, so outside code can set the pixel click point only through setClickXY, which
     * updates the percentage pair in the same call.
     */
    private void setClickX(int clickX) {
        this.clickX = clickX;
    }

    public int getClickY() {
        return clickY;
    }

    private void setClickY(int clickY) {
        this.clickY = clickY;
    }

    /**
     * Returns the stored set itself; adding or removing devices through the result changes this
     * bean.
     */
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

    /**
     * Returns the live list, not a copy, so a caller that appends or removes actions edits this
     * step directly.
     */
    public List<ActionBean> getActionBeanList() {
        return mActionBeanList;
    }

    public void setActionBeanList(List<ActionBean> mActionBeanList) {
        this.mActionBeanList = mActionBeanList;
    }

    public int getPressTime() {
        return pressTime;
    }

    public void setPressTime(int pressTime) {
        this.pressTime = pressTime;
    }

    public ViewBean getListLimitViewBean() {
        return mListLimitViewBean;
    }

    public void setListLimitViewBean(ViewBean mListLimitViewBean) {
        this.mListLimitViewBean = mListLimitViewBean;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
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

    /**
     * Returns the stored list, so the logic conditions can be changed in place by whoever holds
     * the result.
     */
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

    public ActionEnum getType() {
        return type;
    }

    public void setType(ActionEnum type) {
        this.type = type;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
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

    /**
     * android.graphics.Rect is mutable and kept by reference, so changing the Rect passed in later
     * also changes this step's area.
     */
    public void setRect(Rect mRect) {
        this.mRect = mRect;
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

    /**
     * The point list is handed out as stored; a caller that modifies it changes the points this
     * step uses.
     */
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

    /**
     * 设置点击坐标，并按屏幕尺寸计算百分比坐标
     *
     * @param x 保存x坐标
     * @param y 保存y坐标
     */
    public void setClickXY(int x, int y) {
        // Pixel values are stored first, then converted; both percentages use MyApp.mWidth and
        // mHeight as they are at call time, so a later screen size change does not update them.
        setClickX(x);
        setClickY(y);
        // Integer arithmetic truncates: with mWidth 1080, x 540 gives 54000/1080 = 50 and x 1079
        // gives 107900/1080 = 99; multiplying before dividing keeps the precision that x / mWidth
        // * 100 would lose, since that would give 0. A width of 0 throws ArithmeticException.
        setClickPercentX(x * 100 / MyApp.mWidth);
        // Same rule on the vertical axis: with mHeight 2340, y 1170 gives 117000/2340 = 50; a y
        // beyond the screen yields a value over 100, since nothing clamps it.
        setClickPercentY(y * 100 / MyApp.mHeight);
    }

}
