package com.alvenor.mlsuperauto.Share.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.FileBean;

public class SearchOneFileBeanRes {
    private int errcode;
    private String errmsg;
    private FileBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public FileBean getData() {
        return data;
    }
}
