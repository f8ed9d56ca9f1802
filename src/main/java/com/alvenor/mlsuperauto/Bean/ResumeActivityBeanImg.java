/*
 * Holds one boolean, set at construction and read or changed through its getter and setter;
 * nothing else is stored.
 */
package com.alvenor.mlsuperauto.Bean;

//返回后是否进入设置
public class ResumeActivityBeanImg {

    //是否进入设置
    private boolean judgeSetting;

    public ResumeActivityBeanImg(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }

    public boolean isJudgeSetting() {
        return judgeSetting;
    }

    public void setJudgeSetting(boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }
}
