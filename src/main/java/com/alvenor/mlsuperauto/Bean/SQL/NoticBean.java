/*
 * Holds one notification row as plain data. NoticBeanDao builds it through the seven-argument
 * constructor when reading and reads it through the getters when writing, so the constructor's
 * parameter order must match the table's column order.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

public class NoticBean {

    /**
     * Stays null until the first insert, when the DAO copies the row id SQLite assigned back into
     * it.
     */
    private Long id;//自增长Id

    /**
     * Stored in a UNIQUE column and used by NoticBeanSqlUtil as the key for searching and
     * deleting.
     */
    private String autoID;

    private int noticID;//iD

    private String noticName;//通知名字

    private String noticType;//通知类型

    private String noticDetail;//通知详情

    /**
     * Saved as 1 or 0, and read back as true for any nonzero value.
     */
    private boolean isEnable;//是否启用


    public NoticBean(Long id, String autoID, int noticID, String noticName,
            String noticType, String noticDetail, boolean isEnable) {
        this.id = id;
        this.autoID = autoID;
        this.noticID = noticID;
        this.noticName = noticName;
        this.noticType = noticType;
        this.noticDetail = noticDetail;
        this.isEnable = isEnable;
    }

    public NoticBean() {
    }




    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAutoID() {
        return this.autoID;
    }

    public void setAutoID(String autoID) {
        this.autoID = autoID;
    }

    public int getNoticID() {
        return this.noticID;
    }

    public void setNoticID(int noticID) {
        this.noticID = noticID;
    }

    public String getNoticName() {
        return this.noticName;
    }

    public void setNoticName(String noticName) {
        this.noticName = noticName;
    }

    public String getNoticType() {
        return this.noticType;
    }

    public void setNoticType(String noticType) {
        this.noticType = noticType;
    }

    public String getNoticDetail() {
        return this.noticDetail;
    }

    public void setNoticDetail(String noticDetail) {
        this.noticDetail = noticDetail;
    }

    public boolean getIsEnable() {
        return this.isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }




}
