/*
 * Maps DeviceModel objects to rows of the DEVICE_MODEL table for greenDAO. DaoMaster uses the
 * static createTable and dropTable. AbstractDao calls bindValues to write the thirteen columns in
 * Properties order and readEntity to rebuild or refresh an object from a cursor. The two read
 * paths differ on the password columns: the constructor path receives both PASSWORD and
 * ENCRYPTED_PASSWORD, while the refresh path sets only the encrypted one. The generated _id is
 * written back to the entity after insert and is the key for later updates and loads.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.DeviceModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_MODEL".
 * The stored devices; the password is kept only encrypted (ENCRYPTED_PASSWORD).
 */
public class DeviceModelDao extends AbstractDao<DeviceModel, Long> {

    public static final String TABLENAME = "DEVICE_MODEL";

    /**
     * Properties of entity DeviceModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 12 and set both the cursor column and the bind index. For
         * example, Top has ordinal 12, is read at offset + 12 and is bound at parameter 13.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property DevName = new Property(1, String.class, "devName", false, "DEV_NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Port = new Property(3, int.class, "port", false, "PORT");
        public final static Property UserName = new Property(4, String.class, "userName", false, "USER_NAME");
        public final static Property Password = new Property(5, String.class, "password", false, "PASSWORD");
        public final static Property EncryptedPassword = new Property(6, String.class, "encryptedPassword", false, "ENCRYPTED_PASSWORD");
        public final static Property PushID = new Property(7, String.class, "pushID", false, "PUSH_ID");
        public final static Property PushType = new Property(8, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property PushOn = new Property(9, int.class, "pushOn", false, "PUSH_ON");
        public final static Property DeviceIndex = new Property(10, long.class, "deviceIndex", false, "DEVICE_INDEX");
        public final static Property SupportPersonRecord = new Property(11, int.class, "supportPersonRecord", false, "SUPPORT_PERSON_RECORD");
        /**
         * A Java boolean stored in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property Top = new Property(12, boolean.class, "top", false, "TOP");
    }

    public DeviceModelDao(DaoConfig config) {
        super(config);
    }

    public DeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields map to nullable TEXT columns, and the int, long and boolean fields map to
        // NOT NULL INTEGER columns. An insert therefore always supplies the NOT NULL columns,
        // because bindValues binds primitives without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"DEV_NAME\" TEXT ," +
                "\"ADDRESS\" TEXT ," +
                "\"PORT\" INTEGER NOT NULL ," +
                "\"USER_NAME\" TEXT ," +
                "\"PASSWORD\" TEXT ," +
                "\"ENCRYPTED_PASSWORD\" TEXT ," +
                "\"PUSH_ID\" TEXT ," +
                "\"PUSH_TYPE\" INTEGER NOT NULL ," +
                "\"PUSH_ON\" INTEGER NOT NULL ," +
                "\"DEVICE_INDEX\" INTEGER NOT NULL ," +
                "\"SUPPORT_PERSON_RECORD\" INTEGER NOT NULL ," +
                "\"TOP\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel entity) {
        // Clears bindings left from the previous entity on a reused statement, so that a skipped
        // null field becomes NULL rather than a stale value.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        // A null key leaves _id unbound, so SQLite assigns a fresh row id, which
        // updateKeyAfterInsert then stores.
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(2, devName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        // Primitive fields are always bound, so a port of 0 is stored as 0, never NULL.
        stmt.bindLong(4, entity.getPort());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }

        // PASSWORD and ENCRYPTED_PASSWORD are written independently, each exactly as the entity
        // holds it, and each becomes NULL when its getter returns null.
        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) {
            stmt.bindString(7, encryptedPassword);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(8, pushID);
        }
        stmt.bindLong(9, entity.getPushType());
        stmt.bindLong(10, entity.getPushOn());
        stmt.bindLong(11, entity.getDeviceIndex());
        stmt.bindLong(12, entity.getSupportPersonRecord());
        // Stores true as 1 and false as 0, which the != 0 test in readEntity turns back into the
        // same boolean.
        stmt.bindLong(13, entity.getTop() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel entity) {
        // Binds the same columns as the SQLiteStatement overload, through greenDAO's Database
        // abstraction. The two must be changed together.
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String devName = entity.getDevName();
        if (devName != null) {
            stmt.bindString(2, devName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        stmt.bindLong(4, entity.getPort());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(5, userName);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(6, password);
        }

        String encryptedPassword = entity.getEncryptedPassword();
        if (encryptedPassword != null) {
            stmt.bindString(7, encryptedPassword);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(8, pushID);
        }
        stmt.bindLong(9, entity.getPushType());
        stmt.bindLong(10, entity.getPushOn());
        stmt.bindLong(11, entity.getDeviceIndex());
        stmt.bindLong(12, entity.getSupportPersonRecord());
        stmt.bindLong(13, entity.getTop() ? 1L : 0L);
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceModel entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a later update targets this row.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceModel entity) {
        // Tolerates a null entity, whereas hasKey below expects a non-null one.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceModel entity) {
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refresh an existing object through the three-argument
        // readEntity instead of always building a new one.
        return true;
    }

    @Override
    public DeviceModel readEntity(Cursor cursor, int offset) {
        // offset is the first cursor column of this entity, which is nonzero in joined queries.
        // Nullable TEXT columns are tested with isNull so that NULL becomes null rather than an
        // empty value. NOT NULL columns are read directly, with TOP converted to a boolean through
        // getShort.
        DeviceModel entity = new DeviceModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
                cursor.getInt(offset + 3), // port
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // password
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // encryptedPassword
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // pushID
                cursor.getInt(offset + 8), // pushType
                cursor.getInt(offset + 9), // pushOn
                cursor.getLong(offset + 10), // deviceIndex
                cursor.getInt(offset + 11), // supportPersonRecord
                cursor.getShort(offset + 12) != 0 // top
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DeviceModel entity, int offset) {
        // Updates the object's fields in place from the same columns. It skips column 5 and sets
        // only the encrypted password from column 6.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPort(cursor.getInt(offset + 3));
        entity.setUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // setPassword would encrypt the value again; the plain column only holds what old rows had.
        entity.setEncryptedPassword(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPushID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPushType(cursor.getInt(offset + 8));
        entity.setPushOn(cursor.getInt(offset + 9));
        entity.setDeviceIndex(cursor.getLong(offset + 10));
        entity.setSupportPersonRecord(cursor.getInt(offset + 11));
        // Any nonzero stored value reads as true: for example, 1 gives true and 0 gives false.
        entity.setTop(cursor.getShort(offset + 12) != 0);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column, returning null if it is NULL. The column is taken at offset,
        // the same position as in readEntity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
