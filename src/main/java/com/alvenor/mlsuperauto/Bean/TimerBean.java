package com.alvenor.mlsuperauto.Bean;

/**
 * One alarm of a time trigger: time "HH:mm", week the days "1,3,0" (0 is Sunday).
 */
public class TimerBean {
    private String time;
    private String week;

    public TimerBean() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
