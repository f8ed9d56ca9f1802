package com.syvolin.intentsdklibrary.SDK.Action;

/**
 * Posted on EventBus when the accessibility service connects (true) or goes (false).
 */
public class AsconnectBean {
    private boolean connect;

    public AsconnectBean(boolean connect) {
        this.connect = connect;
    }

    public boolean isConnect() {
        return connect;
    }
}
