package com.syvolin.intentsdklibrary.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The installed apps' database file "AppBean-db", opened by MyApp.init.
 */
public class AppBeanSqlUtil {
    private static final AppBeanSqlUtil ourInstance = new AppBeanSqlUtil();

    public static AppBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private AppBeanSqlUtil() {
    }

    public void initDbHelp(Context context) {
        new SQLiteOpenHelper(context, "AppBean-db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS APP_BEAN (PACKAGE_NAME TEXT PRIMARY KEY, APP_NAME TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }
}
