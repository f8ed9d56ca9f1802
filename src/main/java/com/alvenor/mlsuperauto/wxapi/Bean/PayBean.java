package com.alvenor.mlsuperauto.wxapi.Bean;

/**
 * An order: the month count buys that many months of membership.
 */
public class PayBean {
    private String order_id;
    private String order_title;
    private String order_detail;
    private String pay_type;
    private String dev_id;
    private String app_name;
    private String app_packname;
    private String pay_money;
    private String vip_month;
    private String vip_name;
    private String order_time;
    private String pay_channel;
    private String app_id;

    public PayBean(String order_id, String order_title, String order_detail, String pay_type, String dev_id, String app_name, String app_packname, String pay_money, String vip_month, String vip_name, String order_time, String pay_channel, String app_id) {
        this.order_id = order_id;
        this.order_title = order_title;
        this.order_detail = order_detail;
        this.pay_type = pay_type;
        this.dev_id = dev_id;
        this.app_name = app_name;
        this.app_packname = app_packname;
        this.pay_money = pay_money;
        this.vip_month = vip_month;
        this.vip_name = vip_name;
        this.order_time = order_time;
        this.pay_channel = pay_channel;
        this.app_id = app_id;
    }
}
