/*
 * Gives the whole process one shared entry point to the NOTIC_BEAN table in its own "NoticBean-db"
 * database. initDbHelp must be called before anything else because only it sets the DAO, and no
 * method here checks for that. Rows are found and deleted by autoID, not by the numeric id. Unlike
 * the group helper, nothing here passes a copy of the table outside the database.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class NoticBeanSqlUtil {
    private static final NoticBeanSqlUtil ourInstance = new NoticBeanSqlUtil();

    public static NoticBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private NoticBeanDao mNoticBeanDao;

    private NoticBeanSqlUtil() {
    }

    public void initDbHelp(Context applicationContext) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(applicationContext, "NoticBean-db", null);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        this.mNoticBeanDao = daoSession.getNoticBeanDao();
    }

    //增加数据
    public void add(NoticBean noticBean) {

        // Replaces any stored row with the same id or autoID instead of failing on the unique
        // constraint.
        mNoticBeanDao.insertOrReplace(noticBean);

    }

    public void addList(List<NoticBean> noticBeanList) {
        mNoticBeanDao.insertOrReplaceInTx(noticBeanList);
    }

    //修改数据
    public void update(NoticBean noticBean) {
        // update matches on the bean's id, so the bean must already carry one from an earlier
        // insert or query.
        mNoticBeanDao.update(noticBean);
    }

    public void updateAll(List<NoticBean> NoticBeanList) {
        try {
            // Runs insert-or-replace over the list in one transaction, so beans that are not
            // stored yet get added too; a failure is only printed.
            mNoticBeanDao.insertOrReplaceInTx(NoticBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //删除数据
    public void delByID(String id) {
        try {
            List<NoticBean> NoticBeanList =
                    mNoticBeanDao.queryBuilder().where(NoticBeanDao.Properties.AutoID.eq(id)).list();

            if (NoticBeanList.size() > 0) {
                mNoticBeanDao.delete(NoticBeanList.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //删除全部数据
    public void delAll() {
        try {
            // Loads every row and deletes them in one transaction; on an empty table the list is
            // empty and nothing is removed.
            List<NoticBean> NoticBeanList = mNoticBeanDao.queryBuilder().build().list();
            mNoticBeanDao.deleteInTx(NoticBeanList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    //根据id查数据
    public NoticBean searchByID(String id) {

        // This lookup has no try block, so a query failure reaches the caller, unlike in delByID.
        List<NoticBean> NoticBeanList =
                mNoticBeanDao.queryBuilder().where(NoticBeanDao.Properties.AutoID.eq(id)).list();
        if (NoticBeanList.size() > 0) {
            return NoticBeanList.get(0);
        } else {
            return null;
        }
    }

    //查询全部数据
    public List<NoticBean> searchAll() {
        // Rows come back in ascending id order, and the null check ensures callers always get a
        // list.
        List<NoticBean> NoticBeanList = mNoticBeanDao.queryBuilder()
                .orderAsc(NoticBeanDao.Properties.Id).build().list();
        if (NoticBeanList == null) {
            NoticBeanList = new ArrayList<>();
        }

        return NoticBeanList;
    }

}
