/*
 * Keeps one shared AutoBeanDao over the "AutoBean-db" database and wraps it in saves, deletes and
 * lookups of autos. initDbHelp must run first, since every other method uses the DAO field it
 * sets. Saves and deletes post a ChangeAutoBean event. All of them except delAll then call
 * checkTime, which arms the timer alarm while any enabled auto has a time execute entry and
 * cancels it otherwise. Reads through searchAll come back reordered by the user's sort setting
 * rather than by sortNum.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.alvenor.mlsuperauto.AD.MyApp;
import com.alvenor.mlsuperauto.Action.Enum.ExecuteType;
import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;
import com.alvenor.mlsuperauto.Bean.ChangeAutoBean;
import com.alvenor.mlsuperauto.Util.AlarmUtil;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.Util.LogUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AutoBeanSqlUtil {
    private static final String TAG = "AutoBeanSqlUtil";
    private static final AutoBeanSqlUtil ourInstance = new AutoBeanSqlUtil();
    private AutoBeanDao mAutoBeanDao;

    public static AutoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AutoBeanSqlUtil() {

    }


    /**
     * Opens or creates the database through DevOpenHelper and keeps only the DAO. Calling it again
     * replaces the DAO with one from a new session.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, "AutoBean-db", null);
        SQLiteDatabase db = devOpenHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        mAutoBeanDao = daoSession.getAutoBeanDao();
    }

    public void add(AutoBean auto) {
        LogUtil.d(TAG,"保存000000666="+auto.getAutoName());
        // Replace semantics: a row with the same id, or with the same autoID given that column's
        // UNIQUE constraint, is overwritten instead of raising a conflict.
        mAutoBeanDao.insertOrReplace(auto);
        EventBus.getDefault().post(new ChangeAutoBean(true));
        checkTime();

    }

    /**
     * Rerun after each write so the alarm matches the stored autos. Failures here are printed and
     * swallowed, so they never reach the caller of the write.
     */
    private void checkTime(){
        try {
            List<AutoBean> timerAutoList = AutoBeanSqlUtil.getInstance().searchAllByEexecuteType(ExecuteType.time, true);
            if (timerAutoList.size() > 0){
                AlarmUtil.startTimerAlarm();
            }else{
                AlarmUtil.cancelTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addList(List<AutoBean> list) {
        LogUtil.d(TAG,"保存00000077="+list.size());
        if (list.size() > 0){
            for (AutoBean autoBean : list) {
            }
        }
        // Writes the whole list in one transaction, with the same replace semantics as add.
        mAutoBeanDao.insertOrReplaceInTx(list);
        EventBus.getDefault().post(new ChangeAutoBean(true));
        checkTime();
    }

    public void delByID(String ID) {
        try {
            if (!TextUtils.isEmpty(ID)){
                if (ID == null) {
                    ID = "";
                }
                // Only the first match is removed. The finally block still posts the event and
                // re-checks the alarm when the ID is empty or the query throws.
                List<AutoBean> list = mAutoBeanDao.queryBuilder()
                        .where(AutoBeanDao.Properties.AutoID.eq(ID))
                        .list();
                if (list.size() > 0) {
                    mAutoBeanDao.delete(list.get(0));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            EventBus.getDefault().post(new ChangeAutoBean(true));
            checkTime();
        }
    }

    public void delByName(String name) {
        try {
            // A null name becomes an exact match on the empty string. Among rows sharing the name,
            // only the one with the highest sortNum is deleted.
            if (name == null) {
                name = "";
            }
            List<AutoBean> list;
            list = mAutoBeanDao.queryBuilder()
                    .where(AutoBeanDao.Properties.AutoName.eq(name))
                    .orderDesc(AutoBeanDao.Properties.SortNum)
                    .list();

            if (list.size() > 0) {
                mAutoBeanDao.delete(list.get(0));
            }
            EventBus.getDefault().post(new ChangeAutoBean(true));
            checkTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delAll() {
        try {
            List<AutoBean> list;
            list = mAutoBeanDao.queryBuilder().build().list();

            // Deletes every row in one transaction; unlike the other deletes, it does not re-check
            // the alarm afterwards.
            mAutoBeanDao.deleteInTx(list);
            EventBus.getDefault().post(new ChangeAutoBean(true));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AutoBean searchByName(String name) {
        // Substring match through LIKE, so % and _ in the name act as wildcards. Of several hits
        // the highest sortNum wins, and null means no hit.
        List<AutoBean> list = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.like("%"+name+"%"))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public AutoBean searchByNameRrigh(String Name) {
        // Exact-name counterpart of searchByName, with the same highest-sortNum pick.
        List<AutoBean> list = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoName.eq(Name))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public AutoBean searchByID(String ID) {
        if (ID == null) {
            return null;
        }
        List<AutoBean> list = mAutoBeanDao.queryBuilder()
                .where(AutoBeanDao.Properties.AutoID.eq(ID))
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Sorts in place by DataUtil.getAutoSortNum: 0 gives ascending id, 1 descending id, and any
     * other value ascending name under a Chinese collator. With 3, that name order is then
     * reversed to descending. Example with ids 3, 1, 2: setting 0 yields 1, 2, 3 and setting 1
     * yields 3, 2, 1.
     */
    private void sortAuto(List<AutoBean> autoBeanList) {
        if (autoBeanList != null && autoBeanList.size() > 0) {
            Collections.sort(autoBeanList, new Comparator<AutoBean>() {
                @Override
                public int compare(AutoBean autoBean, AutoBean t1) {
                    switch (DataUtil.getAutoSortNum(MyApp.getContext())) {
                        case 0:
                            break;
                        case 1:
                            if (autoBean.getId() > t1.getId()) {
                                return -1;
                            } else if (autoBean.getId() == t1.getId()) {
                                return 0;
                            } else {
                                return 1;
                            }
                        default:
                            return Collator.getInstance(Locale.CHINA).compare(autoBean.getAutoName(), t1.getAutoName());
                    }
                    // Reached only from case 0, through its break.
                    if (autoBean.getId() > t1.getId()) {
                        return 1;
                    } else if (autoBean.getId() == t1.getId()) {
                        return 0;
                    } else {
                        return -1;
                    }


                }
            });

            if (DataUtil.getAutoSortNum(MyApp.getContext()) == 3) {
                Collections.reverse(autoBeanList);
            }

        }

    }

    /**
     * 查询包含指定执行方式且启用状态相符的自动
     *
     * @return list
     */
    public List<AutoBean> searchAllByEexecuteType(ExecuteType executeType,boolean isEnable) {
        // Goes through searchAll, so matches come back in the user's sort order. Filtering happens
        // in memory on the decoded execute lists, not in SQL.
        List<AutoBean> deviceAutoBeanList = AutoBeanSqlUtil.getInstance().searchAll();
        List<AutoBean> resultlist = new ArrayList<>();
        //找到包含该执行方式的自动
        for (AutoBean deviceAuto : deviceAutoBeanList) {
            // An auto whose enabled flag differs from the requested one is skipped, as is one with
            // a null or empty execute list.
            if (deviceAuto.getIsEnable() == isEnable){
                List<ExecuteDetailBean> executeDetailBeanList = deviceAuto.getExecuteList();
                if (executeDetailBeanList != null && executeDetailBeanList.size() > 0) {
                    for (ExecuteDetailBean executeDetailBean : executeDetailBeanList) {
                        if (executeDetailBean.getExecuteType().equals(executeType)) {
                            // Once per auto, however many of its entries match.
                            resultlist.add(deviceAuto);
                            break;
                        }
                    }
                }
            }
        }
        return resultlist;
    }

    /**
     * 查询全部自动
     *
     * @return list
     */
    public List<AutoBean> searchAll() {
        List<AutoBean> list;
        list = mAutoBeanDao.queryBuilder()
                .orderDesc(AutoBeanDao.Properties.SortNum)
                .build().list();
        if (list == null) {
            list = new ArrayList<>();
        }

        // The query's sortNum order survives only where sortAuto finds two entries equal, because
        // Collections.sort is stable.
        sortAuto(list);
        return list;
    }
}
