/*
 * Holds TotalNum and VipNum as strings set by the constructor; nothing here parses them, so any
 * text, including non-numeric text or null, is stored and returned unchanged.
 */
package com.alvenor.mlsuperauto.Bean;

public class NumBean {
    private String TotalNum;
    private String VipNum;

    public NumBean (String totalNum, String vipNum) {
        TotalNum = totalNum;
        VipNum = vipNum;
    }

    public String getTotalNum () {
        return TotalNum;
    }

    public void setTotalNum (String totalNum) {
        TotalNum = totalNum;
    }

    public String getVipNum () {
        return VipNum;
    }

    public void setVipNum (String vipNum) {
        VipNum = vipNum;
    }


}
