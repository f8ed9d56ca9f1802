package com.alvenor.mlsuperauto.Bean;

public class PosBean {
    private String userName;
    private String password;

    public PosBean(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }
}
