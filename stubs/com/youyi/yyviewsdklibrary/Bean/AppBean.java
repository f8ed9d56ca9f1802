// Stands in for the view SDK's AppBean: the app that YYSDK.choseAPP hands back.
package com.youyi.yyviewsdklibrary.Bean;

public class AppBean {
    private final String packageName;

    public AppBean(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
