/*
 * Maps NoticBean objects to the NOTIC_BEAN table for greenDAO. Properties fixes each field's
 * position and column name, createTable builds the matching schema, bindValues turns an entity
 * into statement parameters, and readEntity rebuilds one from a cursor row. All of them rely on
 * the same column order: id, autoID, noticID, noticName, noticType, noticDetail, isEnable. A new
 * field therefore has to go in the same place in each one. After an insert, updateKeyAfterInsert
 * gives the bean its new id.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIC_BEAN".
*/
public class NoticBeanDao extends AbstractDao<NoticBean, Long> {

    public static final String TABLENAME = "NOTIC_BEAN";

    /**
     * Properties of entity NoticBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the zero-based column position, which readEntity adds to its
         * offset; bindValues uses that position plus one. The true flag marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property NoticID = new Property(2, int.class, "noticID", false, "NOTIC_ID");
        public final static Property NoticName = new Property(3, String.class, "noticName", false, "NOTIC_NAME");
        public final static Property NoticType = new Property(4, String.class, "noticType", false, "NOTIC_TYPE");
        public final static Property NoticDetail = new Property(5, String.class, "noticDetail", false, "NOTIC_DETAIL");
        public final static Property IsEnable = new Property(6, boolean.class, "isEnable", false, "IS_ENABLE");
    }


    public NoticBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NoticBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the call can run on a database that already has the table without
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTO_ID is UNIQUE, so an insert-or-replace with an existing autoID deletes that older
        // row. NOTIC_ID and IS_ENABLE are NOT NULL because their Java fields are primitives and
        // can never supply null.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIC_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"NOTIC_ID\" INTEGER NOT NULL ," + // 2: noticID
                "\"NOTIC_NAME\" TEXT," + // 3: noticName
                "\"NOTIC_TYPE\" TEXT," + // 4: noticType
                "\"NOTIC_DETAIL\" TEXT," + // 5: noticDetail
                "\"IS_ENABLE\" INTEGER NOT NULL );"); // 6: isEnable
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is a no-op instead of an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIC_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticBean entity) {
        // Clearing first matters because a statement can be reused; otherwise a field that is null
        // now would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, which SQLite treats as NULL, so the AUTOINCREMENT key picks a
        // fresh value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
        stmt.bindLong(3, entity.getNoticID());
 
        String noticName = entity.getNoticName();
        if (noticName != null) {
            stmt.bindString(4, noticName);
        }
 
        String noticType = entity.getNoticType();
        if (noticType != null) {
            stmt.bindString(5, noticType);
        }
 
        String noticDetail = entity.getNoticDetail();
        if (noticDetail != null) {
            stmt.bindString(6, noticDetail);
        }
        // The boolean becomes an integer, true as 1 and false as 0.
        stmt.bindLong(7, entity.getIsEnable() ? 1L: 0L);
    }

    /**
     * Binds the same values as the method above, for Android's own statement type; the two must be
     * kept identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }
        stmt.bindLong(3, entity.getNoticID());
 
        String noticName = entity.getNoticName();
        if (noticName != null) {
            stmt.bindString(4, noticName);
        }
 
        String noticType = entity.getNoticType();
        if (noticType != null) {
            stmt.bindString(5, noticType);
        }
 
        String noticDetail = entity.getNoticDetail();
        if (noticDetail != null) {
            stmt.bindString(6, noticDetail);
        }
        stmt.bindLong(7, entity.getIsEnable() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, which starts at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public NoticBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the same code works when
        // other columns come first. Nullable columns are turned back into null, while noticID and
        // isEnable are read directly because the schema forbids NULL there.
        NoticBean entity = new NoticBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
            cursor.getInt(offset + 2), // noticID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // noticName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // noticType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // noticDetail
            cursor.getShort(offset + 6) != 0 // isEnable
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, NoticBean entity, int offset) {
        // Refills an existing bean in place from the same column layout instead of building a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNoticID(cursor.getInt(offset + 2));
        entity.setNoticName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNoticType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNoticDetail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsEnable(cursor.getShort(offset + 6) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(NoticBean entity, long rowId) {
        // rowId is the SQLite row id of the new row, and because _id is INTEGER PRIMARY KEY it is
        // also the key; for example, the third row ever inserted into a fresh table gets 3, which
        // is written back here.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(NoticBean entity) {
        // Returns null both for a null bean and for a bean that has not been given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NoticBean entity) {
        // Expects a non-null bean; false means no id is set yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
