package com.alvenor.mlsuperauto.Float;

import com.alvenor.mlsuperauto.R;

/**
 * The gestures on the float ball that an action can be bound to.
 */
public enum BindFloatEnum {
    CLICK("单击悬浮球", R.drawable.click01),
    LEFT("向左滑动", R.drawable.swipe_left),
    RIGHT("向右滑动", R.drawable.swipe_right),
    UP("向上滑动", R.drawable.swipe_up),
    DOWN("向下滑动", R.drawable.swipe_down);

    private final String name;
    private final int img;

    BindFloatEnum(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
