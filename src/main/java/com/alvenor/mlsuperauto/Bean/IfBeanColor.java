package com.alvenor.mlsuperauto.Bean;

import android.graphics.Rect;

/**
 * A colour condition: its display name and the screen area it looks at.
 */
public class IfBeanColor {
    private String name;
    private Rect rect;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Rect getRect() {
        return rect;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
    }
}
