/*
 * Holds one log entry as an int ID plus timer and detail strings, with a getter and setter for
 * each.
 */
package com.alvenor.mlsuperauto.Bean;

public class NoteBean {
    /**
     * These fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    int ID;//日志id
    String timer;//时间
    String detail;//详情

    public NoteBean (int ID, String timer, String detail) {
        this.ID = ID;
        this.timer = timer;
        this.detail = detail;
    }

    public int getID () {
        return ID;
    }

    public void setID (int ID) {
        this.ID = ID;
    }

    public String getTimer () {
        return timer;
    }

    public void setTimer (String timer) {
        this.timer = timer;
    }

    public String getDetail () {
        return detail;
    }

    public void setDetail (String detail) {
        this.detail = detail;
    }


}
