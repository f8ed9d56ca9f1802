package com.syvolin.intentsdklibrary.Bean;

/**
 * EventBus message: put this text on the clipboard.
 */
public class CopyBean {
    private String text;

    public CopyBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
