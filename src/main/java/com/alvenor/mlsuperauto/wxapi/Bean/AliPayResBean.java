package com.alvenor.mlsuperauto.wxapi.Bean;

/**
 * data is the order string the pay app takes.
 */
public class AliPayResBean {
    private int errcode;
    private String errmsg;
    private String data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getData() {
        return data;
    }
}
