package com.alvenor.mlsuperauto.Action.Execute;

import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;

/**
 * One trigger of an automation. time: "HH:mm" and week: the days "1,3,0" (0 is Sunday) for a time trigger;
 * noticText: the text a notification must contain for a notic trigger.
 */
public class ExecuteDetailBean {
    private ExecuteType executeType;
    private String week;
    private String time;
    private String noticText;

    public ExecuteDetailBean() {
    }

    public ExecuteDetailBean(ExecuteType executeType, String week, String time, String noticText) {
        this.executeType = executeType;
        this.week = week;
        this.time = time;
        this.noticText = noticText;
    }

    public ExecuteType getExecuteType() {
        return executeType;
    }

    public void setExecuteType(ExecuteType executeType) {
        this.executeType = executeType;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNoticText() {
        return noticText;
    }

    public void setNoticText(String noticText) {
        this.noticText = noticText;
    }
}
