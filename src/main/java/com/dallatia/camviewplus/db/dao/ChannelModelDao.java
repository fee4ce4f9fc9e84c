/*
 * Maps ChannelModel objects to rows of the CHANNEL_MODEL table for greenDAO. Each row is one
 * channel, linked to a device through DEVICE_KEY. DaoMaster calls the static createTable and
 * dropTable to build or remove the table. greenDAO's AbstractDao calls the instance methods during
 * insert, update and load. bindValues writes fields to parameter positions that follow the
 * Properties ordinals, and readEntity reads the same ordinals as cursor columns counted from an
 * offset. After an insert, updateKeyAfterInsert copies the generated row id back into the entity.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.ChannelModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHANNEL_MODEL".
 * The channels of the stored devices, by DEVICE_KEY.
 */
public class ChannelModelDao extends AbstractDao<ChannelModel, Long> {

    public static final String TABLENAME = "CHANNEL_MODEL";

    /**
     * Properties of entity ChannelModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its column position. The cursor column read is offset
         * plus that number, and the parameter bound in bindValues is that number plus one.
         * Properties, the DDL, bindValues and both readEntity methods must stay in step whenever a
         * column is added or moved.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property DeviceId = new Property(1, Long.class, "deviceKey", false, "DEVICE_KEY");
        public final static Property ChannelIndex = new Property(2, int.class, "channelNO", false, "CHANNEL_NO");
        public final static Property ChannelName = new Property(3, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property StreamType = new Property(4, int.class, "streamType", false, "STREAM_TYPE");
    }

    public ChannelModelDao(DaoConfig config) {
        super(config);
    }

    public ChannelModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Nullable Java types (Long, String) map to columns without NOT NULL, and int fields map
        // to NOT NULL columns. AUTOINCREMENT keeps SQLite from handing out the id of a deleted row
        // again. DEVICE_KEY is a plain integer, so the table itself does not check that the device
        // exists.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANNEL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DEVICE_KEY\" INTEGER ," +
                "\"CHANNEL_NO\" INTEGER NOT NULL ," +
                "\"CHANNEL_NAME\" TEXT ," +
                "\"STREAM_TYPE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANNEL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChannelModel entity) {
        // Bindings are cleared first because a statement can be reused for several entities. Null
        // fields are skipped below, so without this a skipped parameter would keep the previous
        // entity's value instead of becoming NULL.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // If no key is bound, _id is NULL and SQLite assigns a new row id. For example, it assigns
        // 8 if 7 is the largest id ever used in the table.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        Long deviceKey = entity.getDeviceKey();
        if (deviceKey != null) {
            stmt.bindLong(2, deviceKey);
        }
        stmt.bindLong(3, entity.getChannelNO());

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(4, channelName);
        }
        stmt.bindLong(5, entity.getStreamType());
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChannelModel entity) {
        // Binds the same columns as the SQLiteStatement overload, through greenDAO's Database
        // abstraction. The two overloads must be changed together.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        Long deviceKey = entity.getDeviceKey();
        if (deviceKey != null) {
            stmt.bindLong(2, deviceKey);
        }
        stmt.bindLong(3, entity.getChannelNO());

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(4, channelName);
        }
        stmt.bindLong(5, entity.getStreamType());
    }

    @Override
    protected final Long updateKeyAfterInsert(ChannelModel entity, long rowId) {
        // rowId is the id SQLite chose for the inserted row, so afterwards the object's key
        // matches its row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChannelModel entity) {
        // Tolerates a null entity, unlike hasKey below, which reads the key without a null check.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChannelModel entity) {
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public ChannelModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; it is nonzero when the row
        // comes from a wider query. Nullable columns are checked with isNull so that NULL stays
        // null instead of reading as 0. CHANNEL_NO and STREAM_TYPE are NOT NULL, so they are read
        // directly.
        ChannelModel entity = new ChannelModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // deviceKey
                cursor.getInt(offset + 2), // channelNO
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channelName
                cursor.getInt(offset + 4) // streamType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChannelModel entity, int offset) {
        // Refreshes an already loaded object in place with the same column mapping. This path is
        // enabled by isEntityUpdateable returning true.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceKey(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannelNO(cursor.getInt(offset + 2));
        entity.setChannelName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStreamType(cursor.getInt(offset + 4));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
