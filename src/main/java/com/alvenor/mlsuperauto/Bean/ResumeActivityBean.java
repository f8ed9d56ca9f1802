/*
 * Wraps a single judgeSetting boolean, set at construction and changeable afterwards through
 * setJudgeSetting.
 */
package com.alvenor.mlsuperauto.Bean;

public class ResumeActivityBean {
    private boolean     judgeSetting;

    public ResumeActivityBean (boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }

    public boolean isJudgeSetting () {
        return judgeSetting;
    }

    public void setJudgeSetting (boolean judgeSetting) {
        this.judgeSetting = judgeSetting;
    }
}
