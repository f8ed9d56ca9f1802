/*
 * Singleton that opens the ActionBean database and then stores, replaces, deletes and searches
 * ActionBean rows through the DAO. initDbHelp must run before any other method, because every
 * method uses the DAO it sets. Rows are grouped by AUTO_ID, and list queries return them ordered
 * by SORT_NUM.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class ActionBeanSqlUtil {
    private static final ActionBeanSqlUtil ourInstance = new ActionBeanSqlUtil();
    private ActionBeanDao mActionBeanDao;


    public static ActionBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private ActionBeanSqlUtil() {

    }

    //初始化
    public void initDbHelp(Context mContext) {
        // Opens or creates the database file ActionBean-db and keeps the session's DAO; calling it
        // again replaces the stored DAO.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(mContext, "ActionBean-db", null);
        //获取可写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取数据库对象
        DaoMaster daoMaster = new DaoMaster(db);
        //获取Dao对象管理者
        DaoSession daoSession = daoMaster.newSession();
        mActionBeanDao = daoSession.getActionBeanDao();
    }

    //添加数据
    public void add(ActionBean classifyBean) {
        mActionBeanDao.insertOrReplace(classifyBean);
    }

    //添加数据集合
    public void addList(String id, List<ActionBean> classifyBeans) {
        // Replaces a whole group: every row whose AUTO_ID equals id is deleted, then the new list
        // is inserted. The two steps are separate, and an exception from either is printed and not
        // rethrown. A null list just empties the group.
        try {
            delByID(id);
            if (classifyBeans != null) {
                mActionBeanDao.insertOrReplaceInTx(classifyBeans);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //添加数据集合
    public void addList01(List<ActionBean> classifyBeans) {
        mActionBeanDao.insertOrReplaceInTx(classifyBeans);
    }

    //更新数据
    public void update(ActionBean classifyBean) {
        mActionBeanDao.update(classifyBean);
    }

    //根据id删除数据
    public void delByID(String id) {
        // A null id is matched as an empty string instead of passing null into the query.
        if (id == null) {
            id = "";
        }
        List<ActionBean> classifyBeans = mActionBeanDao.queryBuilder().where(ActionBeanDao.Properties.AutoID.eq(id)).list();
        if (classifyBeans.size() > 0) {
            mActionBeanDao.deleteInTx(classifyBeans);
        }

    }


    //删除所有数据
    public void delAll() {
        try {
            List<ActionBean> classifyBeans = mActionBeanDao.queryBuilder().build().list();
            mActionBeanDao.deleteInTx(classifyBeans);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //根据名称模糊查询数据
    public ActionBean searchByName(String classifyName) {
        // The name is wrapped in % on both sides, so it matches anywhere in ACTION_NAME; for
        // example, "copy" matches "copy text". The query has no ordering, so the first row the
        // database returns wins, and the method returns null when nothing matches.
        List<ActionBean> classifyBeans = mActionBeanDao.queryBuilder().where(ActionBeanDao.Properties.ActionName.like("%" + classifyName + "%")).list();
        if (classifyBeans.size() > 0) {
            return classifyBeans.get(0);
        }
        return null;
    }

    //根据id查询数据
    public ActionBean searchByActionID(String autoID) {
        if (autoID == null) {
            return null;
        }
        // ACTION_ID is unique, so at most one row can match.
        List<ActionBean> classifyBeans = mActionBeanDao.queryBuilder().where(ActionBeanDao.Properties.ActionID.eq(autoID)).list();
        if (classifyBeans.size() > 0) {
            return classifyBeans.get(0);
        }
        return null;
    }

    //根据id查询数据
    public List<ActionBean> searchByID(String id) {
        List<ActionBean> classifyBeans = new ArrayList<>();
        try {
            if (id == null) {
                id = "";
            }
            // Rows are sorted by SORT_NUM ascending. On an exception, the empty list created above
            // is returned.
            classifyBeans = mActionBeanDao.queryBuilder().where(ActionBeanDao.Properties.AutoID.eq(id)).orderAsc(ActionBeanDao.Properties.SortNum).list();
            if (classifyBeans != null) {
                return classifyBeans;
            }
            classifyBeans = new ArrayList<>();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return classifyBeans;
    }

    //查询全部数据
    public List<ActionBean> searchAll() {
        //查询全部
        List<ActionBean> classifyBeans = mActionBeanDao.queryBuilder().orderAsc(ActionBeanDao.Properties.SortNum).build().list();
        return classifyBeans == null ? new ArrayList<ActionBean>() : classifyBeans;
    }


}
