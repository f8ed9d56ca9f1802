package com.syvolin.intentsdklibrary.Bean;

/**
 * A text found on screen with its bounds; a click goes to its centre.
 */
public class TextBean {
    private String text;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public TextBean(String text, int left, int top, int right, int bottom) {
        this.text = text;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public String getText() {
        return text;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getClickX() {
        return (left + right) / 2;
    }

    public int getClickY() {
        return (top + bottom) / 2;
    }
}
