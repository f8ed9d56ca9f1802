package com.alvenor.mlsuperauto.wxapi.Bean;

/**
 * The servers' answer: errcode 1 is success; data is read again as the bean the call expects.
 */
public class BasicResBean {
    private int errcode;
    private String errmsg;
    private Object data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Object getData() {
        return data;
    }
}
