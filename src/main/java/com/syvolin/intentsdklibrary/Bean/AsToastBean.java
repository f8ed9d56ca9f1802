package com.syvolin.intentsdklibrary.Bean;

/**
 * EventBus message: show this text as a toast.
 */
public class AsToastBean {
    private String value;

    public AsToastBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
