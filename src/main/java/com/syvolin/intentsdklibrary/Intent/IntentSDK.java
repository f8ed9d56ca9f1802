/*
 * Provides one shared instance that loads installed apps, contacts and two intent rule sets into
 * databases on a background thread pool, then matches user text against the stored rule regexes.
 * initData should run first so the rule table is filled. judge reads all rules from the database
 * and caches them in mIntentList once the background load has finished. It returns every rule whose
 * regex occurs somewhere in the text, in the order the list holds them. findLeverTop orders a
 * candidate list by numeric level and picks the lowest.
 */
package com.syvolin.intentsdklibrary.Intent;

import android.content.Context;

import com.syvolin.intentsdklibrary.Bean.AppBean;
import com.syvolin.intentsdklibrary.Bean.AppBeanSqlUtil;
import com.syvolin.intentsdklibrary.Bean.IntentBean;
import com.syvolin.intentsdklibrary.Bean.IntentBeanSqlUtil;
import com.syvolin.intentsdklibrary.Bean.PhoneBean;
import com.syvolin.intentsdklibrary.Bean.PhoneBeanSqlUtil;
import com.syvolin.intentsdklibrary.Utils.ApplicationInfoUtil;
import com.youyi.yyviewsdklibrary.ArrayGson;
import com.syvolin.intentsdklibrary.Utils.MathUtils;
import com.syvolin.intentsdklibrary.Utils.PhoneNumUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IntentSDK {
    /**
     * Created eagerly when the class loads, so getInstance always returns this same object and the
     * pool exists before any call.
     */
    private static final IntentSDK ourInstance = new IntentSDK();
    private ExecutorService fixedThreadPool;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = Math.max(2, Math.min(CPU_COUNT - 1, 4)); // 线程池中的核心线程数量---2-4
    private static final int maximumPoolSize = CPU_COUNT * 2 + 1; // 线程池中容纳的最大线程数量
    private volatile List<IntentBean> mIntentList;
    private volatile boolean mRulesLoaded;

    private IntentSDK() {
        // The pool has a fixed size of cores plus one; for example, 4 cores give 5 threads, and
        // any further tasks wait in the queue.
        fixedThreadPool = Executors.newFixedThreadPool(CPU_COUNT + 1);
    }

    public static IntentSDK getInstance() {
        return ourInstance;
    }

    public void initData(final Context context) {
        initSystemControl(context);
    }

    /*****
     * 在后台线程中把应用、联系人和意图规则写入数据库
     */
    private void initSystemControl(final Context context) {
        // The task runs asynchronously, so initData returns before any rows are written; apps and
        // contacts are stored before the two rule sets.
        fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<AppBean> appBeanArrayList = ApplicationInfoUtil.getAllApp(context);
                AppBeanSqlUtil.getInstance().addList(appBeanArrayList);
                List<PhoneBean> phoneBeanList = PhoneNumUtil.getPhoneData(context);
                PhoneBeanSqlUtil.getInstance().addList(phoneBeanList);

                IntentBeanSqlUtil.getInstance().addList(new ArrayGson().fromJsonList(RegexData.systenControl, IntentBean.class));
                IntentBeanSqlUtil.getInstance().addList(new ArrayGson().fromJsonList(RegexData.voiceControl, IntentBean.class));
                mRulesLoaded = true;

            }
        });

    }


    /****
     * 正则匹配
     */
    public List<IntentBean> judge(String text) {
        List<IntentBean> list = mIntentList;
        if (list == null) {
            // The list is cached only after the background task has written all rules; until then
            // it is read again on every call.
            boolean loaded = mRulesLoaded;
            list = IntentBeanSqlUtil.getInstance().searchAll();
            if (loaded) {
                mIntentList = list;
            }
        }
        List<IntentBean> intentBeanList = new ArrayList<>();
        for (IntentBean intentBean : list) {
            IntentBean matchIntent = match(text, intentBean);
            if (matchIntent != null) {
                intentBeanList.add(matchIntent);

            }
        }

        return intentBeanList;
    }

    /******
     * 匹配规则
     */
    public static IntentBean match(String text, IntentBean intentBean) {
        // The pattern is compiled anew on every call; find() looks for it anywhere in the text, so
        // rule "open" matches "please open mail", which matches() would reject.
        Pattern pattern = Pattern.compile(intentBean.getRegex());
        Matcher matcher = pattern.matcher(text);
        boolean found = matcher.find();
        if (found) {
            return intentBean;
        }
        return null;
    }


    /****
     * 按level升序排序后返回第一项
     */
    private static IntentBean findLeverTop(List<IntentBean> intentBeanList) {
        Collections.sort(intentBeanList, new Comparator<IntentBean>() {
            @Override
            public int compare(IntentBean intentBean, IntentBean local) {
                int anInt = MathUtils.parseInt(intentBean.getLevel());
                int anInt1 = MathUtils.parseInt(local.getLevel());
                if (anInt > anInt1) {
                    return 1;
                } else if (anInt == anInt1) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        // The caller's list is sorted in place; for levels "3" and "1", "1" comes first and is
        // returned. An empty list makes get(0) throw IndexOutOfBoundsException.
        return intentBeanList.get(0);
    }
}
