package com.alvenor.mlsuperauto.Share.Bean;

public class CheckFileBean {
    private String file_id;
    private int file_check_state;//分享状态
    private String file_check_msg;//分享说明
    private String app_packname;//分享应用包名

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public int getFile_check_state() {
        return file_check_state;
    }

    public void setFile_check_state(int file_check_state) {
        this.file_check_state = file_check_state;
    }

    public String getFile_check_msg() {
        return file_check_msg;
    }

    public void setFile_check_msg(String file_check_msg) {
        this.file_check_msg = file_check_msg;
    }

    public String getApp_packname() {
        return app_packname;
    }

    public void setApp_packname(String app_packname) {
        this.app_packname = app_packname;
    }
}
