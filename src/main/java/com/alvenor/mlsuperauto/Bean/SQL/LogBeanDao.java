/*
 * Maps LogBean entities to the LOG_BEAN SQLite table for greenDAO. It creates and drops the table,
 * binds entity fields into insert and update statements, and rebuilds entities from cursor rows.
 * The column order is shared by createTable, the Properties ordinals, the 1-based bind indices and
 * the cursor offsets, so adding or moving a column means changing all four together. The _id key
 * comes from the database: a null id is left unbound on insert, and the new row id is written back
 * afterwards.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class LogBeanDao extends AbstractDao<LogBean, Long> {

    public static final String TABLENAME = "LOG_BEAN";

    /**
     * Properties of entity LogBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the column positions used as cursor offsets. The boolean marks Id as
         * the primary key, which is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LogID = new Property(1, String.class, "logID", false, "LOG_ID");
        public final static Property LogName = new Property(2, String.class, "logName", false, "LOG_NAME");
        public final static Property LogLevel = new Property(3, int.class, "logLevel", false, "LOG_LEVEL");
        public final static Property LogTime = new Property(4, String.class, "logTime", false, "LOG_TIME");
        public final static Property LogDate = new Property(5, long.class, "logDate", false, "LOG_DATE");
    }


    public LogBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LogBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // LOG_ID is UNIQUE, so an insert-or-replace with an existing logID replaces that row.
        // LOG_LEVEL and LOG_DATE are NOT NULL because the entity holds them as primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"LOG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LOG_ID\" TEXT UNIQUE ," + // 1: logID
                "\"LOG_NAME\" TEXT," + // 2: logName
                "\"LOG_LEVEL\" INTEGER NOT NULL ," + // 3: logLevel
                "\"LOG_TIME\" TEXT," + // 4: logTime
                "\"LOG_DATE\" INTEGER NOT NULL );"); // 5: logDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogBean entity) {
        // Clearing first matters because the statement is reused. A null field is simply not
        // bound, and without this call it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are the property ordinal plus one, because SQLite parameters start at
            // 1. An unbound id lets AUTOINCREMENT assign one.
            stmt.bindLong(1, id);
        }
 
        String logID = entity.getLogID();
        if (logID != null) {
            stmt.bindString(2, logID);
        }
 
        String logName = entity.getLogName();
        if (logName != null) {
            stmt.bindString(3, logName);
        }
        stmt.bindLong(4, entity.getLogLevel());
 
        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(5, logTime);
        }
        stmt.bindLong(6, entity.getLogDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LogBean entity) {
        // Does the same binding as the DatabaseStatement overload, on the raw Android statement,
        // so both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String logID = entity.getLogID();
        if (logID != null) {
            stmt.bindString(2, logID);
        }
 
        String logName = entity.getLogName();
        if (logName != null) {
            stmt.bindString(3, logName);
        }
        stmt.bindLong(4, entity.getLogLevel());
 
        String logTime = entity.getLogTime();
        if (logTime != null) {
            stmt.bindString(5, logTime);
        }
        stmt.bindLong(6, entity.getLogDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is at offset + 0;
        // for example, with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LogBean readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull first. logLevel and logDate are read directly
        // because their columns are NOT NULL.
        LogBean entity = new LogBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // logID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logName
            cursor.getInt(offset + 3), // logLevel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logTime
            cursor.getLong(offset + 5) // logDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LogBean entity, int offset) {
        // Refills an existing entity in place, using the same column layout as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLogID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLogName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogLevel(cursor.getInt(offset + 3));
        entity.setLogTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogDate(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LogBean entity, long rowId) {
        // Stores the generated row id, which for an INTEGER PRIMARY KEY is the _id value, so the
        // entity can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LogBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogBean entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
