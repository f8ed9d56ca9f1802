/*
 * Holds the qq_num and wxgon_url strings and the qq_show and wxgon_show flags, with a getter and
 * setter for each.
 */
package com.alvenor.mlsuperauto.Bean;

/**
 * No constructor is declared, so a new instance starts with both flags false and both strings null
 * until the setters run.
 */
public class QBean {
    private String qq_num;
    private boolean qq_show;
    private boolean wxgon_show;
    private String wxgon_url;

    public boolean isWxgon_show () {
        return wxgon_show;
    }

    public void setWxgon_show (boolean wxgon_show) {
        this.wxgon_show = wxgon_show;
    }

    public String getWxgon_url () {
        return wxgon_url;
    }

    public void setWxgon_url (String wxgon_url) {
        this.wxgon_url = wxgon_url;
    }

    public boolean isQq_show () {
        return qq_show;
    }

    public void setQq_show (boolean qq_show) {
        this.qq_show = qq_show;
    }

    public String getQq_num () {
        return qq_num;
    }

    public void setQq_num (String qq_num) {
        this.qq_num = qq_num;
    }

}
