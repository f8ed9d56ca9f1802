package com.syvolin.intentsdklibrary;

/**
 * EventBus message: show a click mark at x, y.
 */
public class ClickViewBean {
    private int x;
    private int y;

    public ClickViewBean(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
