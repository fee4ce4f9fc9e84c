/*
 * Maps push query result models to and from rows of a three-column SQLite table, building on
 * greenDAO's AbstractDao with a Long key that is also the SQLite rowid. The static createTable and
 * dropTable build or remove the table. bindValues fills insert and update statements, readEntity
 * and readKey turn cursor rows back into objects, and updateKeyAfterInsert copies the new rowid
 * into the entity. All of them share one column order: primaryKey, deviceKey, filterBean at cursor
 * offsets 0, 1, 2 and at 1-based bind positions 1, 2, 3.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.DallaTiaPushQueryResultModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RAY_SHARP_PUSH_QUERY_RESULT_MODEL".
 */
public class DallaTiaPushQueryResultModelDao extends AbstractDao<DallaTiaPushQueryResultModel, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "RAY_SHARP_PUSH_QUERY_RESULT_MODEL";

    /**
     * Properties of entity DallaTiaPushQueryResultModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must match the column's position in createTable and its cursor offset
         * in readEntity.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property DeviceKey = new Property(1, long.class, "deviceKey", false, "DEVICE_KEY");
        public final static Property FilterBean = new Property(2, String.class, "filterBean", false, "FILTER_BEAN");
    }


    public DallaTiaPushQueryResultModelDao(DaoConfig config) {
        super(config);
    }

    public DallaTiaPushQueryResultModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so inserting a NULL there
        // lets SQLite pick the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"RAY_SHARP_PUSH_QUERY_RESULT_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: primaryKey
                "\"DEVICE_KEY\" INTEGER NOT NULL ," + // 1: deviceKey
                "\"FILTER_BEAN\" TEXT);"); // 2: filterBean
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RAY_SHARP_PUSH_QUERY_RESULT_MODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DallaTiaPushQueryResultModel entity) {
        // Clearing first makes every field skipped below bind as NULL instead of keeping a value
        // bound earlier on the same statement.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // A null key leaves position 1 NULL, so SQLite assigns a fresh rowid. A set key, say 7,
        // targets row 7.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        // deviceKey is a primitive long and its column is NOT NULL, so it is bound with no null
        // check.
        stmt.bindLong(2, entity.getDeviceKey());

        String filterBean = entity.getFilterBean();
        if (filterBean != null) {
            stmt.bindString(3, filterBean);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DallaTiaPushQueryResultModel entity) {
        // Performs the same binding as the SQLiteStatement overload, but through greenDAO's
        // Database statement wrapper, so the two overloads must change together.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }
        stmt.bindLong(2, entity.getDeviceKey());

        String filterBean = entity.getFilterBean();
        if (filterBean != null) {
            stmt.bindString(3, filterBean);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(DallaTiaPushQueryResultModel entity, long rowId) {
        // Because _id is the rowid, the insert's rowId is the new key: rowId 12 sets primaryKey to
        // 12 and returns 12.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(DallaTiaPushQueryResultModel entity) {
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DallaTiaPushQueryResultModel entity) {
        // A null primaryKey counts as having no key.
        return entity.getPrimaryKey() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public DallaTiaPushQueryResultModel readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. With offset 3, primaryKey
        // comes from column 3, deviceKey from 4 and filterBean from 5. NULL text and key columns
        // become null fields.
        DallaTiaPushQueryResultModel entity = new DallaTiaPushQueryResultModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.getLong(offset + 1), // deviceKey
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // filterBean
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DallaTiaPushQueryResultModel entity, int offset) {
        // Overwrites all three fields of an existing object in place, using the same offsets as
        // the constructor variant above.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceKey(cursor.getLong(offset + 1));
        entity.setFilterBean(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0. It reads as null when that column
        // is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
