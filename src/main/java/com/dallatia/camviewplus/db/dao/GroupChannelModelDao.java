/*
 * Maps GroupChannelModel objects to GROUP_CHANNEL_MODEL rows for greenDAO. Each row links one
 * group key to one channel key, which makes the table a membership list. DaoMaster creates and
 * drops the table through the static methods. AbstractDao binds the three columns on insert and
 * update and reads them back with readEntity. The generated _id is copied into the entity after
 * insert so that later updates and deletes can find the row.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.GroupChannelModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_CHANNEL_MODEL".
 * The channels of the favourite groups, by GROUP_KEY and CHANNEL_KEY.
 */
public class GroupChannelModelDao extends AbstractDao<GroupChannelModel, Long> {

    public static final String TABLENAME = "GROUP_CHANNEL_MODEL";

    /**
     * Properties of entity GroupChannelModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0, 1 and 2 are the cursor offsets used by readEntity and, plus one, the
         * bind positions used by bindValues.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property GroupKey = new Property(1, Long.class, "groupKey", false, "GROUP_KEY");
        public final static Property ChannelKey = new Property(2, Long.class, "channelKey", false, "CHANNEL_KEY");
    }

    public GroupChannelModelDao(DaoConfig config) {
        super(config);
    }

    public GroupChannelModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except _id is nullable, and there is no foreign key or UNIQUE clause. The
        // table therefore checks neither that the referenced group and channel exist nor that the
        // same pair is stored only once.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHANNEL_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"GROUP_KEY\" INTEGER ," +
                "\"CHANNEL_KEY\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHANNEL_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChannelModel entity) {
        // The statement can be reused for several entities, so old bindings are cleared first. A
        // null field skipped below then stores NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // Leaving _id unbound lets SQLite assign a new row id; updateKeyAfterInsert then records
        // it.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        Long groupKey = entity.getGroupKey();
        // A null groupKey or channelKey is not bound, so the column is stored as NULL.
        if (groupKey != null) {
            stmt.bindLong(2, groupKey);
        }

        Long channelKey = entity.getChannelKey();
        if (channelKey != null) {
            stmt.bindLong(3, channelKey);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChannelModel entity) {
        // Binds the same columns as the SQLiteStatement overload, through greenDAO's Database
        // abstraction. The two must be kept identical.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        Long groupKey = entity.getGroupKey();
        if (groupKey != null) {
            stmt.bindLong(2, groupKey);
        }

        Long channelKey = entity.getChannelKey();
        if (channelKey != null) {
            stmt.bindLong(3, channelKey);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupChannelModel entity, long rowId) {
        // Stores the id SQLite assigned during the insert back in the entity.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupChannelModel entity) {
        // Returns null for a null entity; hasKey below has no such check.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupChannelModel entity) {
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to refresh a loaded object in place through the
        // three-argument readEntity.
        return true;
    }

    @Override
    public GroupChannelModel readEntity(Cursor cursor, int offset) {
        // All three columns are nullable, so each is tested with isNull so that NULL stays null
        // rather than becoming 0. The columns are read from offset, which is nonzero when the row
        // is part of a wider query.
        GroupChannelModel entity = new GroupChannelModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupKey
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // channelKey
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupChannelModel entity, int offset) {
        // Refreshes an existing object's fields from the same three columns, using the same null
        // handling as the constructor path.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupKey(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setChannelKey(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset, giving null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
