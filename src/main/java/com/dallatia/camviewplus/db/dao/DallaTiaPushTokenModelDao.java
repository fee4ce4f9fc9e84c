/*
 * Stores push access tokens per device key in a three-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long that is the SQLite rowid. createTable and dropTable manage the
 * table; bindValues writes an entity into a statement, readEntity and readKey rebuild it from a
 * cursor, and updateKeyAfterInsert records the rowid the insert produced. Every method relies on
 * the same order: primaryKey, deviceKey, accessToken, as cursor offsets 0 to 2 and bind positions
 * 1 to 3.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.DallaTiaPushTokenModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RAY_SHARP_PUSH_TOKEN_MODEL".
 */
public class DallaTiaPushTokenModelDao extends AbstractDao<DallaTiaPushTokenModel, Long> {

    /**
     * createTable and dropTable repeat this name as a literal instead of using the constant, so
     * all three must stay equal.
     */
    public static final String TABLENAME = "RAY_SHARP_PUSH_TOKEN_MODEL";

    /**
     * Properties of entity DallaTiaPushTokenModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The primary-key flag is true only for PrimaryKey, which maps to the _id column. The
         * ordinals 0 to 2 double as the cursor offsets used by readEntity.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property DeviceKey = new Property(1, long.class, "deviceKey", false, "DEVICE_KEY");
        public final static Property AccessToken = new Property(2, String.class, "accessToken", false, "ACCESS_TOKEN");
    }


    public DallaTiaPushTokenModelDao(DaoConfig config) {
        super(config);
    }

    public DallaTiaPushTokenModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing ifNotExists = true adds IF NOT EXISTS, which turns a repeat call into a no-op
        // rather than an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only DEVICE_KEY is NOT NULL. ACCESS_TOKEN may hold NULL, and _id is filled by SQLite
        // when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RAY_SHARP_PUSH_TOKEN_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"DEVICE_KEY\" INTEGER NOT NULL ," + // 1: deviceKey
                "\"ACCESS_TOKEN\" TEXT);"); // 2: accessToken
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAY_SHARP_PUSH_TOKEN_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DallaTiaPushTokenModel entity) {
        // Resets every position to NULL, so an unset primaryKey or accessToken is stored as NULL
        // rather than an earlier entity's value.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // Binding is skipped for a null key, so an insert gets a new rowid from SQLite.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getDeviceKey());

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            // Position 3 is bound only for a non-null token; otherwise the cleared statement
            // stores NULL.
            stmt.bindString(3, accessToken);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DallaTiaPushTokenModel entity) {
        // Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement, with identical
        // positions.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getDeviceKey());

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(3, accessToken);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(DallaTiaPushTokenModel entity, long rowId) {
        // The rowid returned by the insert becomes the entity's key: an insert returning 4 sets
        // primaryKey to 4.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DallaTiaPushTokenModel entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DallaTiaPushTokenModel entity) {
        return entity.getPrimaryKey() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public DallaTiaPushTokenModel readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 2. The key and token become null when their column is
        // NULL, while deviceKey is read directly as a primitive long.
        DallaTiaPushTokenModel entity = new DallaTiaPushTokenModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.getLong(offset + 1), // deviceKey
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // accessToken
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DallaTiaPushTokenModel entity, int offset) {
        // Refills an existing object from the same three offsets instead of creating a new one.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceKey(cursor.getLong(offset + 1));
        entity.setAccessToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns the key at offset + 0, or null for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
