package com.syvolin.intentsdklibrary.Bean;

public class AppBean {
    private String appName;
    private String packageName;

    public AppBean() {
    }

    public AppBean(String appName, String packageName) {
        this.appName = appName;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
