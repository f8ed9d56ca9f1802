package com.alvenor.mlsuperauto.Share.Bean;

import com.alvenor.mlsuperauto.Bean.SQL.FileBean;
import java.util.List;

public class SearchFileBeanByPageRes {
    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * One page of files.
     */
    public static class DataBean {
        private List<FileBean> dataList;

        public List<FileBean> getDataList() {
            return dataList;
        }
    }
}
