package com.alvenor.mlsuperauto.Bean.SQL;

import com.alvenor.mlsuperauto.Action.DetailBean;
import com.alvenor.mlsuperauto.Action.Enum.ActionEnum;

/**
 * One step of an automation. It is kept as JSON inside AutoBean.actionList, not in a table of its own.
 * delay is the wait after the step, in milliseconds when ms is set, else in seconds; getUnit gives the flag
 * under the name the runner reads.
 */
public class ActionBean {
    private Long id;
    private String actionID;
    private String actionName;
    private ActionEnum actionType;
    private int delay;
    private boolean ms;
    private int sortNum;
    private String createTime;
    private String autoID;
    private boolean enable;
    private String uuid;
    private String mark;
    private DetailBean detailBean;

    public ActionBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getActionID() {
        return actionID;
    }

    public void setActionID(String actionID) {
        this.actionID = actionID;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public ActionEnum getActionType() {
        return actionType;
    }

    public void setActionType(ActionEnum actionType) {
        this.actionType = actionType;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    //"ms" when ms is set; null leaves the unit to the runner's setting
    public String getUnit() {
        return ms ? "ms" : null;
    }

    public boolean isMs() {
        return ms;
    }

    public void setMs(boolean ms) {
        this.ms = ms;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAutoID() {
        return autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public DetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(DetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public boolean getEnable() {
        return enable;
    }
}
