package com.syvolin.intentsdklibrary.Bean;

public class ShareBean {
    private String account_id;

    public String getAccount_id() {
        return account_id;
    }
}
