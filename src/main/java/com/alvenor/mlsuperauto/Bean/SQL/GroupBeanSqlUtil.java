/*
 * Gives the whole process one shared entry point to the GroupBean table in the "GroupBean-db"
 * database. It also hands a copy of the table to FileUtils after every write. initDbHelp must run
 * first because it is the only place the DAO field is set; before that, only searchByID copes and
 * returns null. Each add, update or delete goes straight to greenDAO and then calls saveLocal,
 * which rereads the whole table through searchAll.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.alvenor.mlsuperauto.Util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupBeanSqlUtil {
    private static final GroupBeanSqlUtil ourInstance = new GroupBeanSqlUtil();

    public static GroupBeanSqlUtil getInstance() {
        return ourInstance;
    }

    /**
     * Null until initDbHelp runs; every method except searchByID uses it without a null check.
     */
    private GroupBeanDao mGroupBeanDao;

    private GroupBeanSqlUtil() {
    }

    public void initDbHelp(Context applicationContext) {
        // Opens the database named "GroupBean-db", creating it if needed, and takes a writable
        // handle on the calling thread.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(applicationContext, "GroupBean-db", null);
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(writableDatabase);
        DaoSession daoSession = daoMaster.newSession();
        this.mGroupBeanDao = daoSession.getGroupBeanDao();
    }

    //增加数据
    public void add(GroupBean groupBean) {
        // insertOrReplace uses SQLite's replace-on-conflict, so a bean whose key already exists
        // overwrites that row instead of failing.
        mGroupBeanDao.insertOrReplace(groupBean);
        saveLocal();
    }

    public void addList(List<GroupBean> beanList) {
        // The whole list is written in one transaction, and the copy is saved once afterwards
        // rather than once per bean.
        mGroupBeanDao.insertOrReplaceInTx(beanList);
        saveLocal();
    }

    //修改数据
    public void update(GroupBean groupBean) {
        mGroupBeanDao.update(groupBean);
        saveLocal();
    }

    //删除数据
    public void delByID(String id) {
        if (id == null) {
            // A null id becomes the empty string, so the query then matches only groups whose
            // GroupID is empty.
            id = "";
        }
        List<GroupBean> groupBeans = mGroupBeanDao.queryBuilder().where(GroupBeanDao.Properties.GroupID.eq(id)).list();

        if (groupBeans.size() > 0) {
            // Only the first matching row is removed, and saveLocal runs even when nothing
            // matched.
            mGroupBeanDao.delete(groupBeans.get(0));
        }
        saveLocal();
    }


    //查数据
    public GroupBean searchByName(String name) {

        List<GroupBean> mGroupBeanList =
                mGroupBeanDao.queryBuilder().where(GroupBeanDao.Properties.GroupName.eq(name)).list();
        if (mGroupBeanList.size() > 0) {
            return mGroupBeanList.get(0);
        } else {
            return null;
        }
    }

    //根据id查数据
    public GroupBean searchByID(String id) {
        if (id == null) {
            return null;
        }
        if (mGroupBeanDao == null) {
            return null;
        }

        List<GroupBean> mGroupBeanList =
                mGroupBeanDao.queryBuilder().where(GroupBeanDao.Properties.GroupID.eq(id)).list();
        if (mGroupBeanList.size() > 0) {
            return mGroupBeanList.get(0);
        } else {
            return null;
        }
    }

    //查询全部数据
    public List<GroupBean> searchAll() {
        List<GroupBean> groupBeans = mGroupBeanDao.queryBuilder()
                .orderAsc(GroupBeanDao.Properties.Id).build().list();
        if (groupBeans == null) {
            groupBeans = new ArrayList<>();
        }

        return groupBeans;
    }

    private void saveLocal() {
        // The text is the marker "#Group#" followed by a JSON array of all groups in ascending Id
        // order; an empty table gives "#Group#[]".
        String s = "#Group#" + new Gson().toJson(getInstance().searchAll());
        FileUtils.saveFile("Group", s);
    }

}
