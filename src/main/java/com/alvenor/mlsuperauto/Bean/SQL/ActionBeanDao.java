/*
 * Maps ActionBean objects to rows of the ACTION_BEAN SQLite table for greenDAO, keyed by a Long
 * id. createTable and dropTable manage the schema. The two bindValues methods copy an entity into
 * a prepared insert or update statement, and the readEntity methods build or refill an entity from
 * a cursor row. The key methods tie the entity's id to the row id. All of these depend on one
 * column order, from _id at index 0 to MARK at index 15, which the Properties ordinals, the CREATE
 * TABLE text, the bind positions and the cursor offsets must keep in step.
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
 * DAO for table "ACTION_BEAN".
*/
public class ActionBeanDao extends AbstractDao<ActionBean, Long> {

    /**
     * Must match the quoted table name inside createTable and dropTable.
     */
    public static final String TABLENAME = "ACTION_BEAN";

    /**
     * Properties of entity ActionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's place in the row, and query builders use these
         * constants, as in the AutoID, ActionID and SortNum filters in ActionBeanSqlUtil.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ActionID = new Property(1, String.class, "actionID", false, "ACTION_ID");
        public final static Property ActionName = new Property(2, String.class, "actionName", false, "ACTION_NAME");
        public final static Property ActionType = new Property(3, String.class, "actionType", false, "ACTION_TYPE");
        /**
         * Delay, SortNum, UseTime and Enable use primitive types, so they can never be null and
         * are always bound, which matches their NOT NULL columns.
         */
        public final static Property Delay = new Property(4, int.class, "delay", false, "DELAY");
        public final static Property SortNum = new Property(5, int.class, "sortNum", false, "SORT_NUM");
        public final static Property Detail = new Property(6, String.class, "detail", false, "DETAIL");
        public final static Property CreateTime = new Property(7, String.class, "createTime", false, "CREATE_TIME");
        public final static Property AutoID = new Property(8, String.class, "autoID", false, "AUTO_ID");
        public final static Property UseTime = new Property(9, int.class, "useTime", false, "USE_TIME");
        public final static Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public final static Property Color = new Property(11, String.class, "color", false, "COLOR");
        public final static Property Enable = new Property(12, boolean.class, "enable", false, "ENABLE");
        public final static Property Unit = new Property(13, String.class, "unit", false, "UNIT");
        public final static Property Uuid = new Property(14, String.class, "uuid", false, "UUID");
        public final static Property Mark = new Property(15, String.class, "mark", false, "MARK");
    }


    public ActionBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant attaches the DAO to a DaoSession, which is how ActionBeanSqlUtil obtains
     * it.
     */
    public ActionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement skips a table that already exists instead of
        // failing; dropTable handles IF EXISTS the same way.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite fills it in when no id is bound.
        // ACTION_ID is UNIQUE, so an insert-or-replace with an actionID that already exists
        // replaces that row.
        db.execSQL("CREATE TABLE " + constraint + "\"ACTION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACTION_ID\" TEXT UNIQUE ," + // 1: actionID
                "\"ACTION_NAME\" TEXT," + // 2: actionName
                "\"ACTION_TYPE\" TEXT," + // 3: actionType
                "\"DELAY\" INTEGER NOT NULL ," + // 4: delay
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 5: sortNum
                "\"DETAIL\" TEXT," + // 6: detail
                "\"CREATE_TIME\" TEXT," + // 7: createTime
                "\"AUTO_ID\" TEXT," + // 8: autoID
                "\"USE_TIME\" INTEGER NOT NULL ," + // 9: useTime
                "\"ICON\" TEXT," + // 10: icon
                "\"COLOR\" TEXT," + // 11: color
                "\"ENABLE\" INTEGER NOT NULL ," + // 12: enable
                "\"UNIT\" TEXT," + // 13: unit
                "\"UUID\" TEXT," + // 14: uuid
                "\"MARK\" TEXT);"); // 15: mark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACTION_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Bind positions start at one, so column ordinal n goes to position n+1. clearBindings resets
     * every position to NULL first, so a null string field is skipped and stored as NULL. Example:
     * an entity with no id, actionID "a1" and delay 3 leaves position 1 NULL so SQLite assigns the
     * id, binds "a1" at 2 and binds 3 at 5.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ActionBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionID = entity.getActionID();
        if (actionID != null) {
            stmt.bindString(2, actionID);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(3, actionName);
        }
 
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(4, actionType);
        }
        stmt.bindLong(5, entity.getDelay());
        stmt.bindLong(6, entity.getSortNum());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(9, autoID);
        }
        stmt.bindLong(10, entity.getUseTime());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }
        // The boolean is stored as 1 or 0, and readEntity turns any nonzero value back into true.
        stmt.bindLong(13, entity.getEnable() ? 1L: 0L);
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(14, unit);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(15, uuid);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(16, mark);
        }
    }

    /**
     * Same binding as the overload above, but on a raw Android SQLiteStatement; both must change
     * together when a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ActionBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String actionID = entity.getActionID();
        if (actionID != null) {
            stmt.bindString(2, actionID);
        }
 
        String actionName = entity.getActionName();
        if (actionName != null) {
            stmt.bindString(3, actionName);
        }
 
        String actionType = entity.getActionType();
        if (actionType != null) {
            stmt.bindString(4, actionType);
        }
        stmt.bindLong(5, entity.getDelay());
        stmt.bindLong(6, entity.getSortNum());
 
        String detail = entity.getDetail();
        if (detail != null) {
            stmt.bindString(7, detail);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(8, createTime);
        }
 
        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(9, autoID);
        }
        stmt.bindLong(10, entity.getUseTime());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }
        stmt.bindLong(13, entity.getEnable() ? 1L: 0L);
 
        String unit = entity.getUnit();
        if (unit != null) {
            stmt.bindString(14, unit);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(15, uuid);
        }
 
        String mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(16, mark);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. It is 0 for a plain query
        // and larger when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ActionBean readEntity(Cursor cursor, int offset) {
        // Arguments go to the ActionBean constructor by position, in column order. Nullable
        // columns become null, and primitive columns are read without a null check, which their
        // NOT NULL constraints allow. Example: with offset 2, DELAY is read from cursor column 6.
        ActionBean entity = new ActionBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // actionID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // actionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // actionType
            cursor.getInt(offset + 4), // delay
            cursor.getInt(offset + 5), // sortNum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // detail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // autoID
            cursor.getInt(offset + 9), // useTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // icon
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // color
            cursor.getShort(offset + 12) != 0, // enable
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // unit
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // uuid
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // mark
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActionBean entity, int offset) {
        // Refills an existing entity in place instead of building a new one, using the same column
        // order and null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActionID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setActionName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setActionType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDelay(cursor.getInt(offset + 4));
        entity.setSortNum(cursor.getInt(offset + 5));
        entity.setDetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAutoID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUseTime(cursor.getInt(offset + 9));
        entity.setIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEnable(cursor.getShort(offset + 12) != 0);
        entity.setUnit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUuid(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ActionBean entity, long rowId) {
        // The new row id becomes the entity's id, because an INTEGER PRIMARY KEY column is
        // SQLite's row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActionBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ActionBean entity) {
        // An entity without an id counts as not yet stored. The id is read directly here, so the
        // entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows, which ActionBeanSqlUtil.update relies
        // on.
        return true;
    }
    
}
