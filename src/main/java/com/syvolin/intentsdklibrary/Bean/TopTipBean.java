package com.syvolin.intentsdklibrary.Bean;

/**
 * EventBus message: show this tip in the top bar.
 */
public class TopTipBean {
    private String tip;

    public TopTipBean(String tip) {
        this.tip = tip;
    }

    public String getTip() {
        return tip;
    }
}
