/*
 * Keeps one process-wide LogBeanDao behind a singleton and offers helpers to insert, delete and
 * query log rows through it. initDbHelp must run before any other method, because until then the
 * DAO field is null. addLog turns a LogLevel into a number, stamps a new ID and the current time,
 * and stores the row through add.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvenor.mlsuperauto.Util.TimeUtils;

import org.greenrobot.greendao.query.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建日志表,的数据管理
 */

public class LogBeanSqlUtil {

    private static final LogBeanSqlUtil ourInstance = new LogBeanSqlUtil();
    /**
     * Null until initDbHelp opens the database.
     */
    private LogBeanDao mLogBeanDao;

    public static LogBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private LogBeanSqlUtil() {
    }

    /**
     * 初始化Dao
     *
     * @param context Context
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, " LogBean-db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mLogBeanDao = daoSession.getLogBeanDao();
    }

    /**
     * 添加日志
     *
     * @param logMessage 日志信息
     * @param level      日志等级
     */
    public void addLog(String logMessage, LogLevel level) {
        try {
            // Levels are stored as 0 to 3 in enum order; for example, warn goes through case warn
            // and is saved as 1 in LOG_LEVEL.
            int levelInt = 0;
            switch (level) {
                case normal:
                    levelInt = 0;
                    break;
                case warn:
                    levelInt = 1;
                    break;
                case err:
                    levelInt = 2;
                    break;
                case success:
                    levelInt = 3;
                    break;
            }
            // A null id lets the database assign the key. logDate holds epoch milliseconds, which
            // searchAll sorts by.
            LogBean bean = new LogBean(null,
                    TimeUtils.createID(),
                    logMessage,
                    levelInt,
                    TimeUtils.getCurrentTime(),
                    System.currentTimeMillis());
            add(bean);
        } catch (Exception e) {
            // Failures, including a missing initDbHelp call, are only printed, so the caller is
            // not told that the log row was lost.
            e.printStackTrace();
        }
    }

    public enum LogLevel {
        normal,
        warn,
        err,
        success
    }

    public void add(LogBean bean) {
        try {
            // Insert-or-replace: a row that already has this _id or this unique LOG_ID is replaced
            // instead of raising a conflict error.
            mLogBeanDao.insertOrReplace(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addList(List<LogBean> mList) {
        // Runs all inserts in one transaction. Unlike add, exceptions here reach the caller.
        mLogBeanDao.insertOrReplaceInTx(mList);
    }

    public void update(LogBean bean) {
        mLogBeanDao.update(bean);
    }

    public void updateAll(List<LogBean> list) {
        try {
            mLogBeanDao.insertOrReplaceInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delByID(String logID) {
        // LOG_ID is unique, so the query yields at most one row; an unknown ID deletes nothing.
        List<LogBean> logBeans = mLogBeanDao.queryBuilder().where(LogBeanDao.Properties.LogID.eq(logID)).list();
        if (logBeans.size() > 0) {
            mLogBeanDao.delete(logBeans.get(0));
        }
    }

    public void delAll() {
        try {
            // Loads every row, then deletes them all in one transaction.
            List<LogBean> list = mLogBeanDao.queryBuilder().build().list();
            mLogBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LogBean searchByID(String logID) {
        List<LogBean> logBeans = mLogBeanDao.queryBuilder().where(LogBeanDao.Properties.LogID.eq(logID)).list();
        if (logBeans.size() > 0) {
            return logBeans.get(0);
        }
        return null;
    }

    public List<LogBean> searchAll() {
        // Sorts newest first by the millisecond logDate.
        Query<LogBean> build = mLogBeanDao.queryBuilder().
                orderDesc(LogBeanDao.Properties.LogDate).
                build();
        List<LogBean> list = build.list();
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

}
