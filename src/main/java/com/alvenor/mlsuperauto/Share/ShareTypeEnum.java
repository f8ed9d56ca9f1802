/*
 * Lists share categories, each with a Chinese display name. The setter changes the name on the
 * single shared constant, so every use of that constant sees the new name.
 */
package com.alvenor.mlsuperauto.Share;

public enum ShareTypeEnum {
    Hot("热门"),
    TOOL("工具"),
    AI("AI"),
    WORK("办公"),
    LIFE("生活"),
    APP("应用"),
    Photo("图片"),
    NEWS("资讯"),
    Other("其他");

    private String shareTypeName;

    ShareTypeEnum(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }

    public String getShareTypeName() {
        return shareTypeName;
    }

    public void setShareTypeName(String shareTypeName) {
        this.shareTypeName = shareTypeName;
    }
}
