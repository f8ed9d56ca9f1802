/*
 * Maps SaveVoiceBean objects to the SAVE_VOICE_BEAN table for greenDAO. Properties, createTable,
 * bindValues and both readEntity methods share one column order: id, voice_id, voice_type,
 * voice_detail, voice_time. Adding a field means inserting it at the same position in all of them.
 * bindValues feeds inserts and updates, readEntity turns query rows back into beans, and
 * updateKeyAfterInsert copies the assigned id into the bean.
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
 * DAO for table "SAVE_VOICE_BEAN".
*/
public class SaveVoiceBeanDao extends AbstractDao<SaveVoiceBean, Long> {

    public static final String TABLENAME = "SAVE_VOICE_BEAN";

    /**
     * Properties of entity SaveVoiceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals are zero-based column positions that readEntity adds to its cursor offset, and
         * bindValues uses each ordinal plus one; only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Voice_id = new Property(1, String.class, "voice_id", false, "VOICE_ID");
        public final static Property Voice_type = new Property(2, String.class, "voice_type", false, "VOICE_TYPE");
        public final static Property Voice_detail = new Property(3, String.class, "voice_detail", false, "VOICE_DETAIL");
        public final static Property Voice_time = new Property(4, String.class, "voice_time", false, "VOICE_TIME");
    }


    public SaveVoiceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SaveVoiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, repeating the call on an existing database does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only VOICE_ID carries a constraint, UNIQUE, so replacing by voice_id removes the older
        // row; the other columns accept NULL because every field is a reference type.
        db.execSQL("CREATE TABLE " + constraint + "\"SAVE_VOICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VOICE_ID\" TEXT UNIQUE ," + // 1: voice_id
                "\"VOICE_TYPE\" TEXT," + // 2: voice_type
                "\"VOICE_DETAIL\" TEXT," + // 3: voice_detail
                "\"VOICE_TIME\" TEXT);"); // 4: voice_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SAVE_VOICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SaveVoiceBean entity) {
        // Clearing prevents a reused statement from keeping values bound for an earlier bean when
        // the current field is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id is NULL to SQLite, so on insert the AUTOINCREMENT key assigns the next
        // value.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String voice_id = entity.getVoice_id();
        if (voice_id != null) {
            stmt.bindString(2, voice_id);
        }
 
        String voice_type = entity.getVoice_type();
        if (voice_type != null) {
            stmt.bindString(3, voice_type);
        }
 
        String voice_detail = entity.getVoice_detail();
        if (voice_detail != null) {
            stmt.bindString(4, voice_detail);
        }
 
        String voice_time = entity.getVoice_time();
        if (voice_time != null) {
            stmt.bindString(5, voice_time);
        }
    }

    /**
     * Same binding for Android's statement type; any change must be made to both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SaveVoiceBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String voice_id = entity.getVoice_id();
        if (voice_id != null) {
            stmt.bindString(2, voice_id);
        }
 
        String voice_type = entity.getVoice_type();
        if (voice_type != null) {
            stmt.bindString(3, voice_type);
        }
 
        String voice_detail = entity.getVoice_detail();
        if (voice_detail != null) {
            stmt.bindString(4, voice_detail);
        }
 
        String voice_time = entity.getVoice_time();
        if (voice_time != null) {
            stmt.bindString(5, voice_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key comes from the first column of this entity's block.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SaveVoiceBean readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's five columns begin in the cursor; each NULL column
        // becomes a null field.
        SaveVoiceBean entity = new SaveVoiceBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // voice_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voice_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // voice_detail
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // voice_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SaveVoiceBean entity, int offset) {
        // Overwrites every field of an existing bean from the row, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVoice_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoice_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVoice_detail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVoice_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SaveVoiceBean entity, long rowId) {
        // rowId equals the new _id because it is an INTEGER PRIMARY KEY; for example, a fresh
        // table's first insert yields 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SaveVoiceBean entity) {
        // A bean that was never inserted also yields null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SaveVoiceBean entity) {
        // The bean must not be null; true only once an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
