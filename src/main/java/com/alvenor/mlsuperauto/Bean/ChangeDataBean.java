/*
 * Holds one string describing a data change; it is set at construction and can be read or replaced
 * later.
 */
package com.alvenor.mlsuperauto.Bean;

//修改数据通知
public class ChangeDataBean {

    //修改类型
    private String changeData;

    public ChangeDataBean(String changeData) {
        this.changeData = changeData;
    }

    public String getChangeData() {
        return changeData;
    }

    public void setChangeData(String changeData) {
        this.changeData = changeData;
    }
}
