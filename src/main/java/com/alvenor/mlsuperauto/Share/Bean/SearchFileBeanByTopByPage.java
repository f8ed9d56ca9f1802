package com.alvenor.mlsuperauto.Share.Bean;

public class SearchFileBeanByTopByPage {
    private String app_packname;
    private int pageNum;
    private int pageCount;

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
