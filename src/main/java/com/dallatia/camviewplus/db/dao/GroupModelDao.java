/*
 * Maps GroupModel objects to rows of the GROUP_MODEL table through greenDAO, with an
 * auto-incremented "_id" key and a nullable GROUP_NAME text column. On insert, greenDAO calls
 * bindValues to fill the prepared statement, then updateKeyAfterInsert to copy the new row id back
 * into the entity. On query, readEntity and readKey read columns starting at a cursor offset. Each
 * property's ordinal gives its cursor position, and its statement bind index is the ordinal plus
 * one, so the Properties, createTable and the bind and read methods must change together.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.GroupModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MODEL".
 * The favourite groups.
 */
public class GroupModelDao extends AbstractDao<GroupModel, Long> {

    public static final String TABLENAME = "GROUP_MODEL";

    /**
     * Properties of entity GroupModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means readEntity reads this at offset + 0, and bindValues binds it at index 1.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property GroupName = new Property(1, String.class, "groupName", false, "GROUP_NAME");
    }

    public GroupModelDao(DaoConfig config) {
        super(config);
    }

    public GroupModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is kept as it is rather than causing an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"GROUP_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupModel entity) {
        // The statement is reused across entities, so clearing first makes a skipped null field
        // bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // A null key stays unbound (NULL), so SQLite's AUTOINCREMENT assigns the next id; a set
        // key is written as given.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupModel entity) {
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(2, groupName);
        }
    }

    @Override
    protected final Long updateKeyAfterInsert(GroupModel entity, long rowId) {
        // Copies the SQLite row id into the entity, so hasKey returns true for it after the
        // insert.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GroupModel entity) {
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupModel entity) {
        // Unlike getKey, this does not check the entity for null. A null primary key marks an
        // entity that was never inserted.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public GroupModel readEntity(Cursor cursor, int offset) {
        // The offset lets the row sit anywhere in a wider cursor: offset + 0 is "_id" and offset +
        // 1 is GROUP_NAME, and NULL columns become null fields.
        GroupModel entity = new GroupModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // groupName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupModel entity, int offset) {
        // Fills an existing instance in place with the same column layout, for example when
        // refreshing an entity that is already held.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
