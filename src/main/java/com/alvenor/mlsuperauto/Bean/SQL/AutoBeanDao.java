/*
 * Maps AutoBean objects to and from the AUTO_BEAN table for greenDAO. It creates and drops the
 * table, binds entity fields into write statements, and rebuilds entities from cursor rows. Column
 * order is shared by the Properties ordinals, the CREATE TABLE text, the bind indexes and the
 * cursor offsets, so all four must change together. The action list passes through
 * ActionBean_Converter as JSON text and the execute list through ExecuteDetailBean_Converter.
 * Booleans are stored as 1 or 0, primitive fields always get a value, and null object fields are
 * left unbound and stored as NULL.
 */
package com.alvenor.mlsuperauto.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alvenor.mlsuperauto.Action.Execute.ExecuteDetailBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUTO_BEAN".
 */
public class AutoBeanDao extends AbstractDao<AutoBean, Long> {

    /**
     * The same name is also written literally in createTable and dropTable, so renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "AUTO_BEAN";

    /**
     * Properties of entity AutoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset the readers use and is one less than the bind
         * index, because statement binding is 1-based. For example, Password is ordinal 16, bound
         * at 17 and read at offset + 16. Only Id is flagged as the primary key, mapped to the _id
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AutoID = new Property(1, String.class, "autoID", false, "AUTO_ID");
        public final static Property AutoName = new Property(2, String.class, "autoName", false, "AUTO_NAME");
        public final static Property RepeatNum = new Property(3, int.class, "repeatNum", false, "REPEAT_NUM");
        public final static Property IsEnable = new Property(4, boolean.class, "isEnable", false, "IS_ENABLE");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property GroupID = new Property(6, String.class, "groupID", false, "GROUP_ID");
        public final static Property PhoneWidth = new Property(7, int.class, "phoneWidth", false, "PHONE_WIDTH");
        public final static Property PhoneHeight = new Property(8, int.class, "phoneHeight", false, "PHONE_HEIGHT");
        public final static Property Uuid = new Property(9, String.class, "uuid", false, "UUID");
        public final static Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public final static Property Color = new Property(11, String.class, "color", false, "COLOR");
        public final static Property Other = new Property(12, String.class, "other", false, "OTHER");
        public final static Property IsShareAuto = new Property(13, boolean.class, "isShareAuto", false, "IS_SHARE_AUTO");
        public final static Property ShareUserID = new Property(14, String.class, "shareUserID", false, "SHARE_USER_ID");
        public final static Property IsLocked = new Property(15, boolean.class, "isLocked", false, "IS_LOCKED");
        public final static Property Password = new Property(16, String.class, "password", false, "PASSWORD");
        public final static Property SortNum = new Property(17, int.class, "sortNum", false, "SORT_NUM");
        public final static Property IsRandomRepeat = new Property(18, boolean.class, "isRandomRepeat", false, "IS_RANDOM_REPEAT");
        public final static Property RandomMin = new Property(19, int.class, "randomMin", false, "RANDOM_MIN");
        public final static Property RandomMax = new Property(20, int.class, "randomMax", false, "RANDOM_MAX");
        /**
         * The two list fields are typed String here because their columns hold the converted text,
         * not the Java lists.
         */
        public final static Property ActionList = new Property(21, String.class, "actionList", false, "ACTION_LIST");
        public final static Property ExecuteList = new Property(22, String.class, "executeList", false, "EXECUTE_LIST");
    }

    /**
     * Both bindValues overloads and both readEntity methods use these instances.
     * ActionBean_Converter holds no fields, so one instance serves every row.
     */
    private final ActionBean_Converter actionListConverter = new ActionBean_Converter();
    private final ExecuteDetailBean_Converter executeListConverter = new ExecuteDetailBean_Converter();

    public AutoBeanDao(DaoConfig config) {
        super(config);
    }

    public AutoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left alone instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The NOT NULL columns are exactly the primitive fields, which the binders always fill.
        // _id is AUTOINCREMENT, so a row inserted with a null id gets a new key that SQLite does
        // not reuse. AUTO_ID is UNIQUE, so a second row with the same autoID is rejected, or
        // replaces the first under insert-or-replace.
        db.execSQL("CREATE TABLE " + constraint + "\"AUTO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AUTO_ID\" TEXT UNIQUE ," + // 1: autoID
                "\"AUTO_NAME\" TEXT," + // 2: autoName
                "\"REPEAT_NUM\" INTEGER NOT NULL ," + // 3: repeatNum
                "\"IS_ENABLE\" INTEGER NOT NULL ," + // 4: isEnable
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"GROUP_ID\" TEXT," + // 6: groupID
                "\"PHONE_WIDTH\" INTEGER NOT NULL ," + // 7: phoneWidth
                "\"PHONE_HEIGHT\" INTEGER NOT NULL ," + // 8: phoneHeight
                "\"UUID\" TEXT," + // 9: uuid
                "\"ICON\" TEXT," + // 10: icon
                "\"COLOR\" TEXT," + // 11: color
                "\"OTHER\" TEXT," + // 12: other
                "\"IS_SHARE_AUTO\" INTEGER NOT NULL ," + // 13: isShareAuto
                "\"SHARE_USER_ID\" TEXT," + // 14: shareUserID
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 15: isLocked
                "\"PASSWORD\" TEXT," + // 16: password
                "\"SORT_NUM\" INTEGER NOT NULL ," + // 17: sortNum
                "\"IS_RANDOM_REPEAT\" INTEGER NOT NULL ," + // 18: isRandomRepeat
                "\"RANDOM_MIN\" INTEGER NOT NULL ," + // 19: randomMin
                "\"RANDOM_MAX\" INTEGER NOT NULL ," + // 20: randomMax
                "\"ACTION_LIST\" TEXT," + // 21: actionList
                "\"EXECUTE_LIST\" TEXT);"); // 22: executeList
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists the statement fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUTO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AutoBean entity) {
        // Cleared first so that a field left unbound below reads as NULL, rather than keeping a
        // value from an earlier entity bound to the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so _id receives NULL and SQLite assigns the key, which
        // updateKeyAfterInsert then copies back to the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }

        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(3, autoName);
        }
        // Primitive fields are bound unconditionally to satisfy their NOT NULL columns.
        stmt.bindLong(4, entity.getRepeatNum());
        // Booleans go in as 1 or 0; the readers turn any non-zero value back into true.
        stmt.bindLong(5, entity.getIsEnable() ? 1L : 0L);

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }

        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
        stmt.bindLong(8, entity.getPhoneWidth());
        stmt.bindLong(9, entity.getPhoneHeight());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(13, other);
        }
        stmt.bindLong(14, entity.getIsShareAuto() ? 1L : 0L);

        String shareUserID = entity.getShareUserID();
        if (shareUserID != null) {
            stmt.bindString(15, shareUserID);
        }
        stmt.bindLong(16, entity.getIsLocked() ? 1L : 0L);

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(17, password);
        }
        stmt.bindLong(18, entity.getSortNum());
        stmt.bindLong(19, entity.getIsRandomRepeat() ? 1L : 0L);
        stmt.bindLong(20, entity.getRandomMin());
        stmt.bindLong(21, entity.getRandomMax());

        List<ActionBean> actionList = entity.getActionList();
        // A null action list leaves the column NULL. An empty one goes through the converter and
        // is stored as the empty string. Reading then gives null and an empty list respectively,
        // so the two cases stay distinct.
        if (actionList != null) {
            stmt.bindString(22, actionListConverter.convertToDatabaseValue(actionList));
        }

        // The execute list follows the same null rule; its stored text depends on
        // ExecuteDetailBean_Converter.
        List<ExecuteDetailBean> executeList = entity.getExecuteList();
        if (executeList != null) {
            stmt.bindString(23, executeListConverter.convertToDatabaseValue(executeList));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AutoBean entity) {
        // Same bindings as the Database overload above, but for a raw Android SQLiteStatement; any
        // change to one must be copied to the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindString(2, autoID);
        }

        String autoName = entity.getAutoName();
        if (autoName != null) {
            stmt.bindString(3, autoName);
        }
        stmt.bindLong(4, entity.getRepeatNum());
        stmt.bindLong(5, entity.getIsEnable() ? 1L : 0L);

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }

        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(7, groupID);
        }
        stmt.bindLong(8, entity.getPhoneWidth());
        stmt.bindLong(9, entity.getPhoneHeight());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(10, uuid);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(11, icon);
        }

        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(12, color);
        }

        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(13, other);
        }
        stmt.bindLong(14, entity.getIsShareAuto() ? 1L : 0L);

        String shareUserID = entity.getShareUserID();
        if (shareUserID != null) {
            stmt.bindString(15, shareUserID);
        }
        stmt.bindLong(16, entity.getIsLocked() ? 1L : 0L);

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(17, password);
        }
        stmt.bindLong(18, entity.getSortNum());
        stmt.bindLong(19, entity.getIsRandomRepeat() ? 1L : 0L);
        stmt.bindLong(20, entity.getRandomMin());
        stmt.bindLong(21, entity.getRandomMax());

        List<ActionBean> actionList = entity.getActionList();
        if (actionList != null) {
            stmt.bindString(22, actionListConverter.convertToDatabaseValue(actionList));
        }

        List<ExecuteDetailBean> executeList = entity.getExecuteList();
        if (executeList != null) {
            stmt.bindString(23, executeListConverter.convertToDatabaseValue(executeList));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, returning null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AutoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the all-field AutoBean constructor in column order. offset marks where
        // this table's columns begin in the cursor row, so column n is read at offset + n.
        // Example: with offset 0, isLocked comes from column 15 and is true for any stored value
        // other than 0.
        AutoBean entity = new AutoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // autoID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autoName
                cursor.getInt(offset + 3), // repeatNum
                cursor.getShort(offset + 4) != 0, // isEnable
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // groupID
                cursor.getInt(offset + 7), // phoneWidth
                cursor.getInt(offset + 8), // phoneHeight
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uuid
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // icon
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // color
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // other
                cursor.getShort(offset + 13) != 0, // isShareAuto
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // shareUserID
                cursor.getShort(offset + 15) != 0, // isLocked
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // password
                cursor.getInt(offset + 17), // sortNum
                cursor.getShort(offset + 18) != 0, // isRandomRepeat
                cursor.getInt(offset + 19), // randomMin
                cursor.getInt(offset + 20), // randomMax
                cursor.isNull(offset + 21) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 21)), // actionList
                cursor.isNull(offset + 22) ? null : executeListConverter.convertToEntityProperty(cursor.getString(offset + 22)) // executeList
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AutoBean entity, int offset) {
        // Refills an existing entity field by field with the same column rules as the constructing
        // reader, so the two readers must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAutoID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAutoName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRepeatNum(cursor.getInt(offset + 3));
        entity.setIsEnable(cursor.getShort(offset + 4) != 0);
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGroupID(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhoneWidth(cursor.getInt(offset + 7));
        entity.setPhoneHeight(cursor.getInt(offset + 8));
        entity.setUuid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setColor(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOther(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsShareAuto(cursor.getShort(offset + 13) != 0);
        entity.setShareUserID(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsLocked(cursor.getShort(offset + 15) != 0);
        entity.setPassword(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSortNum(cursor.getInt(offset + 17));
        entity.setIsRandomRepeat(cursor.getShort(offset + 18) != 0);
        entity.setRandomMin(cursor.getInt(offset + 19));
        entity.setRandomMax(cursor.getInt(offset + 20));
        // A NULL column yields null without calling the converter. For the action list, any
        // non-NULL text, even the empty string, yields a list.
        entity.setActionList(cursor.isNull(offset + 21) ? null : actionListConverter.convertToEntityProperty(cursor.getString(offset + 21)));
        entity.setExecuteList(cursor.isNull(offset + 22) ? null : executeListConverter.convertToEntityProperty(cursor.getString(offset + 22)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(AutoBean entity, long rowId) {
        // Runs after an insert with SQLite's row id. Because _id is the INTEGER PRIMARY KEY, that
        // row id is the key itself, so storing it on the entity lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AutoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AutoBean entity) {
        // An entity has a key once its id is non-null, as it is after an insert through
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on this DAO.
        return true;
    }

}
