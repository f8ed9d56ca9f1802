package com.alvenor.mlsuperauto.Bean;

/**
 * EventBus message: stop the running automation after this delay.
 */
public class DelayEndTime {
    private int hour;
    private int min;
    private int second;

    public DelayEndTime(int hour, int min, int second) {
        this.hour = hour;
        this.min = min;
        this.second = second;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSecond() {
        return second;
    }
}
