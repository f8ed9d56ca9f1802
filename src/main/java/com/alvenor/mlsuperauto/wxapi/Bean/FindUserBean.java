package com.alvenor.mlsuperauto.wxapi.Bean;

public class FindUserBean {
    private String flagName;
    private String flagValue;

    public void setFlagName(String flagName) {
        this.flagName = flagName;
    }

    public void setFlagValue(String flagValue) {
        this.flagValue = flagValue;
    }
}
