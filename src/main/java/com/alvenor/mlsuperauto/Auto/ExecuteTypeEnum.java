/*
 * Fixed set of trigger types offered by the trigger picker. Each carries a display name, a
 * description, a drawable and three flags, and the picker reads only the show flag to decide what
 * to list.
 */
package com.alvenor.mlsuperauto.Auto;

import com.alvenor.mlsuperauto.R;

public enum ExecuteTypeEnum {

    /**
     * Both constants pass false, false, true, so both are listed in the picker.
     */
    click("手动触发", "手动点击动作才会执行", R.drawable.ex_click, false, false, true),
    time("定时触发", "时间到达后自动触发动作", R.drawable.ex_time, false, false, true);


    private String name;
    private String detail;
    private int img;
    private boolean vip;
    private boolean as;
    private boolean show;
    private boolean isSwitch;

    ExecuteTypeEnum(String name, String detail, int img, boolean vip, boolean as, boolean show) {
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

    /**
     * Setters change the single shared constant, so a change is seen everywhere for the rest of
     * the process, including in later picker lists.
     */
    public void setShow(boolean show) {
        this.show = show;
    }
}
