package com.syvolin.intentsdklibrary.Bean;

public class PointBean {
    public int x;
    public int y;

    public PointBean(int x, int y) {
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
