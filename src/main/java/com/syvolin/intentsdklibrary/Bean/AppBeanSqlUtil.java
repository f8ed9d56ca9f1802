package com.syvolin.intentsdklibrary.Bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The installed apps, kept in their own database file "AppBean-db"; initDbHelp must run first.
 */
public class AppBeanSqlUtil {
    private static final AppBeanSqlUtil ourInstance = new AppBeanSqlUtil();
    private SQLiteDatabase mDb;

    public static AppBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AppBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        mDb = new SQLiteOpenHelper(context, "AppBean-db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS APP_BEAN (PACKAGE_NAME TEXT PRIMARY KEY, APP_NAME TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * Replaces the stored apps with this list.
     */
    public void addList(ArrayList<AppBean> list) {
        mDb.beginTransaction();
        try {
            mDb.delete("APP_BEAN", null, null);
            for (AppBean appBean : list) {
                ContentValues values = new ContentValues();
                values.put("PACKAGE_NAME", appBean.getPackageName());
                values.put("APP_NAME", appBean.getAppName());
                mDb.insertWithOnConflict("APP_BEAN", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
        }
    }
}
