package com.alvenor.mlsuperauto.Bean.SQL;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One log line; logLevel 0 normal, 1 warn, 2 error, 3 success; logDate in milliseconds.
 */
@Entity
public class LogBean {
    @Id
    private Long id;
    @Unique
    private String logID;
    private String logName;
    private int logLevel;
    private String logTime;
    private long logDate;

    public LogBean() {
    }

    public LogBean(Long id, String logID, String logName, int logLevel, String logTime, long logDate) {
        this.id = id;
        this.logID = logID;
        this.logName = logName;
        this.logLevel = logLevel;
        this.logTime = logTime;
        this.logDate = logDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogID() {
        return logID;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public String getLogName() {
        return logName;
    }

    public void setLogName(String logName) {
        this.logName = logName;
    }

    public int getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public String getLogTime() {
        return logTime;
    }

    public void setLogTime(String logTime) {
        this.logTime = logTime;
    }

    public long getLogDate() {
        return logDate;
    }

    public void setLogDate(long logDate) {
        this.logDate = logDate;
    }
}
