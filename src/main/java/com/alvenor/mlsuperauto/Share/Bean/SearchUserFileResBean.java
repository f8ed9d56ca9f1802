package com.alvenor.mlsuperauto.Share.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.FileBean;
import java.util.List;

public class SearchUserFileResBean {
    private int errcode;
    private String errmsg;
    private List<FileBean> data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public List<FileBean> getData() {
        return data;
    }
}
