package com.alvenor.mlsuperauto.Bean.SQL;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "File". FILE_ID is UNIQUE, so insertOrReplace with a known file id replaces that row.
 */
public class FileBeanDao extends AbstractDao<FileBean, Long> {

    public static final String TABLENAME = "File";

    /**
     * Properties of entity FileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_show_name = new Property(3, String.class, "file_show_name", false, "FILE_SHOW_NAME");
        public final static Property File_type = new Property(4, String.class, "file_type", false, "FILE_TYPE");
        public final static Property File_img_url = new Property(5, String.class, "file_img_url", false, "FILE_IMG_URL");
        public final static Property File_share_type = new Property(6, String.class, "file_share_type", false, "FILE_SHARE_TYPE");
        public final static Property File_action_num = new Property(7, int.class, "file_action_num", false, "FILE_ACTION_NUM");
        public final static Property File_detail = new Property(8, String.class, "file_detail", false, "FILE_DETAIL");
        public final static Property File_size = new Property(9, String.class, "file_size", false, "FILE_SIZE");
        public final static Property File_enable_down = new Property(10, int.class, "file_enable_down", false, "FILE_ENABLE_DOWN");
        public final static Property File_check_state = new Property(11, int.class, "file_check_state", false, "FILE_CHECK_STATE");
        public final static Property File_check_msg = new Property(12, String.class, "file_check_msg", false, "FILE_CHECK_MSG");
        public final static Property File_down_num = new Property(13, int.class, "file_down_num", false, "FILE_DOWN_NUM");
        public final static Property File_comment_num = new Property(14, int.class, "file_comment_num", false, "FILE_COMMENT_NUM");
        public final static Property File_start_num = new Property(15, String.class, "file_start_num", false, "FILE_START_NUM");
        public final static Property File_point = new Property(16, int.class, "file_point", false, "FILE_POINT");
        public final static Property File_password = new Property(17, String.class, "file_password", false, "FILE_PASSWORD");
        public final static Property File_time = new Property(18, String.class, "file_time", false, "FILE_TIME");
        public final static Property App_name = new Property(19, String.class, "app_name", false, "APP_NAME");
        public final static Property App_packname = new Property(20, String.class, "app_packname", false, "APP_PACKNAME");
        public final static Property App_version = new Property(21, String.class, "app_version", false, "APP_VERSION");
        public final static Property Dev_id = new Property(22, String.class, "dev_id", false, "DEV_ID");
        public final static Property Dev_phone = new Property(23, String.class, "dev_phone", false, "DEV_PHONE");
        public final static Property Dev_size = new Property(24, String.class, "dev_size", false, "DEV_SIZE");
    }

    public FileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"File\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_ID\" TEXT UNIQUE ," + // 1: file_id
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"FILE_SHOW_NAME\" TEXT," + // 3: file_show_name
                "\"FILE_TYPE\" TEXT," + // 4: file_type
                "\"FILE_IMG_URL\" TEXT," + // 5: file_img_url
                "\"FILE_SHARE_TYPE\" TEXT," + // 6: file_share_type
                "\"FILE_ACTION_NUM\" INTEGER NOT NULL ," + // 7: file_action_num
                "\"FILE_DETAIL\" TEXT," + // 8: file_detail
                "\"FILE_SIZE\" TEXT," + // 9: file_size
                "\"FILE_ENABLE_DOWN\" INTEGER NOT NULL ," + // 10: file_enable_down
                "\"FILE_CHECK_STATE\" INTEGER NOT NULL ," + // 11: file_check_state
                "\"FILE_CHECK_MSG\" TEXT," + // 12: file_check_msg
                "\"FILE_DOWN_NUM\" INTEGER NOT NULL ," + // 13: file_down_num
                "\"FILE_COMMENT_NUM\" INTEGER NOT NULL ," + // 14: file_comment_num
                "\"FILE_START_NUM\" TEXT," + // 15: file_start_num
                "\"FILE_POINT\" INTEGER NOT NULL ," + // 16: file_point
                "\"FILE_PASSWORD\" TEXT," + // 17: file_password
                "\"FILE_TIME\" TEXT," + // 18: file_time
                "\"APP_NAME\" TEXT," + // 19: app_name
                "\"APP_PACKNAME\" TEXT," + // 20: app_packname
                "\"APP_VERSION\" TEXT," + // 21: app_version
                "\"DEV_ID\" TEXT," + // 22: dev_id
                "\"DEV_PHONE\" TEXT," + // 23: dev_phone
                "\"DEV_SIZE\" TEXT);"); // 24: dev_size
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"File\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String file_show_name = entity.getFile_show_name();
        if (file_show_name != null) {
            stmt.bindString(4, file_show_name);
        }
 
        String file_type = entity.getFile_type();
        if (file_type != null) {
            stmt.bindString(5, file_type);
        }
 
        String file_img_url = entity.getFile_img_url();
        if (file_img_url != null) {
            stmt.bindString(6, file_img_url);
        }
 
        String file_share_type = entity.getFile_share_type();
        if (file_share_type != null) {
            stmt.bindString(7, file_share_type);
        }
        stmt.bindLong(8, entity.getFile_action_num());
 
        String file_detail = entity.getFile_detail();
        if (file_detail != null) {
            stmt.bindString(9, file_detail);
        }
 
        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(10, file_size);
        }
        stmt.bindLong(11, entity.getFile_enable_down());
        stmt.bindLong(12, entity.getFile_check_state());
 
        String file_check_msg = entity.getFile_check_msg();
        if (file_check_msg != null) {
            stmt.bindString(13, file_check_msg);
        }
        stmt.bindLong(14, entity.getFile_down_num());
        stmt.bindLong(15, entity.getFile_comment_num());
 
        String file_start_num = entity.getFile_start_num();
        if (file_start_num != null) {
            stmt.bindString(16, file_start_num);
        }
        stmt.bindLong(17, entity.getFile_point());
 
        String file_password = entity.getFile_password();
        if (file_password != null) {
            stmt.bindString(18, file_password);
        }
 
        String file_time = entity.getFile_time();
        if (file_time != null) {
            stmt.bindString(19, file_time);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(20, app_name);
        }
 
        String app_packname = entity.getApp_packname();
        if (app_packname != null) {
            stmt.bindString(21, app_packname);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(22, app_version);
        }
 
        String dev_id = entity.getDev_id();
        if (dev_id != null) {
            stmt.bindString(23, dev_id);
        }
 
        String dev_phone = entity.getDev_phone();
        if (dev_phone != null) {
            stmt.bindString(24, dev_phone);
        }
 
        String dev_size = entity.getDev_size();
        if (dev_size != null) {
            stmt.bindString(25, dev_size);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String file_id = entity.getFile_id();
        if (file_id != null) {
            stmt.bindString(2, file_id);
        }
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(3, file_name);
        }
 
        String file_show_name = entity.getFile_show_name();
        if (file_show_name != null) {
            stmt.bindString(4, file_show_name);
        }
 
        String file_type = entity.getFile_type();
        if (file_type != null) {
            stmt.bindString(5, file_type);
        }
 
        String file_img_url = entity.getFile_img_url();
        if (file_img_url != null) {
            stmt.bindString(6, file_img_url);
        }
 
        String file_share_type = entity.getFile_share_type();
        if (file_share_type != null) {
            stmt.bindString(7, file_share_type);
        }
        stmt.bindLong(8, entity.getFile_action_num());
 
        String file_detail = entity.getFile_detail();
        if (file_detail != null) {
            stmt.bindString(9, file_detail);
        }
 
        String file_size = entity.getFile_size();
        if (file_size != null) {
            stmt.bindString(10, file_size);
        }
        stmt.bindLong(11, entity.getFile_enable_down());
        stmt.bindLong(12, entity.getFile_check_state());
 
        String file_check_msg = entity.getFile_check_msg();
        if (file_check_msg != null) {
            stmt.bindString(13, file_check_msg);
        }
        stmt.bindLong(14, entity.getFile_down_num());
        stmt.bindLong(15, entity.getFile_comment_num());
 
        String file_start_num = entity.getFile_start_num();
        if (file_start_num != null) {
            stmt.bindString(16, file_start_num);
        }
        stmt.bindLong(17, entity.getFile_point());
 
        String file_password = entity.getFile_password();
        if (file_password != null) {
            stmt.bindString(18, file_password);
        }
 
        String file_time = entity.getFile_time();
        if (file_time != null) {
            stmt.bindString(19, file_time);
        }
 
        String app_name = entity.getApp_name();
        if (app_name != null) {
            stmt.bindString(20, app_name);
        }
 
        String app_packname = entity.getApp_packname();
        if (app_packname != null) {
            stmt.bindString(21, app_packname);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(22, app_version);
        }
 
        String dev_id = entity.getDev_id();
        if (dev_id != null) {
            stmt.bindString(23, dev_id);
        }
 
        String dev_phone = entity.getDev_phone();
        if (dev_phone != null) {
            stmt.bindString(24, dev_phone);
        }
 
        String dev_size = entity.getDev_size();
        if (dev_size != null) {
            stmt.bindString(25, dev_size);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileBean readEntity(Cursor cursor, int offset) {
        FileBean entity = new FileBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // file_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // file_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // file_show_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // file_type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // file_img_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // file_share_type
            cursor.getInt(offset + 7), // file_action_num
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // file_detail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // file_size
            cursor.getInt(offset + 10), // file_enable_down
            cursor.getInt(offset + 11), // file_check_state
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // file_check_msg
            cursor.getInt(offset + 13), // file_down_num
            cursor.getInt(offset + 14), // file_comment_num
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // file_start_num
            cursor.getInt(offset + 16), // file_point
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // file_password
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // file_time
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // app_name
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // app_packname
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // app_version
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dev_id
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dev_phone
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24) // dev_size
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFile_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFile_show_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFile_type(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_img_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile_share_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFile_action_num(cursor.getInt(offset + 7));
        entity.setFile_detail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFile_size(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFile_enable_down(cursor.getInt(offset + 10));
        entity.setFile_check_state(cursor.getInt(offset + 11));
        entity.setFile_check_msg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFile_down_num(cursor.getInt(offset + 13));
        entity.setFile_comment_num(cursor.getInt(offset + 14));
        entity.setFile_start_num(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFile_point(cursor.getInt(offset + 16));
        entity.setFile_password(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFile_time(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setApp_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setApp_packname(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setApp_version(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDev_id(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDev_phone(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDev_size(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
     }

    @Override
    protected final Long updateKeyAfterInsert(FileBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
