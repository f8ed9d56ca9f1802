/*
 * Enumerates the three ways an action can be triggered: a manual click, a timer, or keyword text
 * in a notification. Each way carries a label, a description, a drawable resource id and three
 * boolean flags.
 */
package com.alvenor.mlsuperauto.Action.Enum;

import com.alvenor.mlsuperauto.R;

public enum ExecuteType {
    click("手动触发","手动点击动作才会执行", R.drawable.ex_click,false,false,true),
    time("定时触发","时间到达后自动触发动作", R.drawable.ex_time,false,false,true),
    notic("通知文字","通知栏出现关键文字即可触发", R.drawable.ex_notic,false,false,true),
    ;

    private boolean isSwitch;
    private String name,detail;
    private int img;
    private boolean vip;
    private boolean as;
    private boolean show;

    /**
     * The arguments are positional, so the flags map in order to vip, as and show. Every constant
     * passes false, false, true.
     */
    ExecuteType(String name, String detail, int img, boolean vip, boolean as,boolean show) {
        this.name = name;
        this.detail = detail;
        this.img = img;
        this.vip = vip;
        this.as = as;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    /**
     * Like the other setters, this changes the one shared constant, so every later caller of the
     * getter sees the new value.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isAs() {
        return as;
    }

    public void setAs(boolean as) {
        this.as = as;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
