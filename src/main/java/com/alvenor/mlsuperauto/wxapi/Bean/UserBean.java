package com.alvenor.mlsuperauto.wxapi.Bean;

public class UserBean {
    private String dev_id;
    private String dev_model;
    private String last_dev;
    private int is_vip;
    private String vip_end_time;

    public String getDev_id() {
        return dev_id;
    }

    public String getDev_model() {
        return dev_model;
    }

    public String getLast_dev() {
        return last_dev;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_end_time() {
        return vip_end_time;
    }
}
