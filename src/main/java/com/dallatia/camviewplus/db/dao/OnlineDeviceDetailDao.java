/*
 * Maps online device details to and from a thirteen-column SQLite table keyed by the device name
 * string instead of a numeric id. createTable and dropTable manage the table; both bindValues
 * overloads write the fields to bind positions 1 to 13, and both readEntity methods read them from
 * cursor offsets 0 to 12. The order in Properties, the CREATE statement, binding and reading must
 * therefore all agree. Because the key is a text column, updateKeyAfterInsert ignores the SQLite
 * rowid and returns the name already on the entity. Twelve fields are strings, and
 * isSupportApiNetWork is a boolean stored as 1 or 0.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.OnlineDeviceDetail;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ONLINE_DEVICE_DETAIL".
 */
public class OnlineDeviceDetailDao extends AbstractDao<OnlineDeviceDetail, String> {

    /**
     * createTable and dropTable write this table name out again as a literal, so a rename has to
     * change all three.
     */
    public static final String TABLENAME = "ONLINE_DEVICE_DETAIL";

    /**
     * Properties of entity OnlineDeviceDetail.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * DeviceName is the only Property with the primary-key flag set, so getKey, readKey and
         * key-based lookups identify rows by the device name.
         */
        public final static Property DeviceName = new Property(0, String.class, "deviceName", true, "DEVICE_NAME");
        public final static Property DeviceType = new Property(1, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceP2P = new Property(2, String.class, "deviceP2P", false, "DEVICE_P2_P");
        public final static Property DeviceIp = new Property(3, String.class, "deviceIp", false, "DEVICE_IP");
        /**
         * Port numbers are kept as Strings, and their columns are TEXT, so the values are stored
         * and returned exactly as given, with no numeric conversion.
         */
        public final static Property DevicePort = new Property(4, String.class, "devicePort", false, "DEVICE_PORT");
        public final static Property HttpsPort = new Property(5, String.class, "httpsPort", false, "HTTPS_PORT");
        public final static Property ApiVersion = new Property(6, String.class, "apiVersion", false, "API_VERSION");
        public final static Property WebPort = new Property(7, String.class, "webPort", false, "WEB_PORT");
        /**
         * The boolean field maps to an INTEGER NOT NULL column, because SQLite has no boolean
         * type.
         */
        public final static Property IsSupportApiNetWork = new Property(8, boolean.class, "isSupportApiNetWork", false, "IS_SUPPORT_API_NET_WORK");
        /**
         * These last four fields keep a capitalised field name, while their column names follow
         * the same upper snake case as the others.
         */
        public final static Property MacAddr = new Property(9, String.class, "MacAddr", false, "MAC_ADDR");
        public final static Property DevVersion = new Property(10, String.class, "DevVersion", false, "DEV_VERSION");
        public final static Property NetMask = new Property(11, String.class, "NetMask", false, "NET_MASK");
        public final static Property Gateway = new Property(12, String.class, "Gateway", false, "GATEWAY");
    }


    /**
     * Takes the DaoConfig alone, without a DaoSession.
     */
    public OnlineDeviceDetailDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession to AbstractDao.
     */
    public OnlineDeviceDetailDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Setting ifNotExists true adds IF NOT EXISTS, so calling this when the table already
        // exists leaves it untouched instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // DEVICE_NAME is TEXT PRIMARY KEY NOT NULL, so each name can appear once and a row without
        // a name is rejected. Every column except the key and the flag accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ONLINE_DEVICE_DETAIL\" (" + //
                "\"DEVICE_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: deviceName
                "\"DEVICE_TYPE\" TEXT," + // 1: deviceType
                "\"DEVICE_P2_P\" TEXT," + // 2: deviceP2P
                "\"DEVICE_IP\" TEXT," + // 3: deviceIp
                "\"DEVICE_PORT\" TEXT," + // 4: devicePort
                "\"HTTPS_PORT\" TEXT," + // 5: httpsPort
                "\"API_VERSION\" TEXT," + // 6: apiVersion
                "\"WEB_PORT\" TEXT," + // 7: webPort
                "\"IS_SUPPORT_API_NET_WORK\" INTEGER NOT NULL ," + // 8: isSupportApiNetWork
                "\"MAC_ADDR\" TEXT," + // 9: MacAddr
                "\"DEV_VERSION\" TEXT," + // 10: DevVersion
                "\"NET_MASK\" TEXT," + // 11: NetMask
                "\"GATEWAY\" TEXT);"); // 12: Gateway
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the plain DROP TABLE fails if the table is absent, and with true it
        // is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ONLINE_DEVICE_DETAIL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineDeviceDetail entity) {
        // Resets all thirteen positions to NULL first, so each null string skipped below is
        // written as NULL and not as a value left from an earlier binding.
        stmt.clearBindings();

        String deviceName = entity.getDeviceName();
        // If deviceName is null, position 1 stays NULL, and the NOT NULL key column makes the
        // insert fail.
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }

        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(2, deviceType);
        }

        String deviceP2P = entity.getDeviceP2P();
        if (deviceP2P != null) {
            stmt.bindString(3, deviceP2P);
        }

        String deviceIp = entity.getDeviceIp();
        if (deviceIp != null) {
            stmt.bindString(4, deviceIp);
        }

        String devicePort = entity.getDevicePort();
        if (devicePort != null) {
            stmt.bindString(5, devicePort);
        }

        String httpsPort = entity.getHttpsPort();
        if (httpsPort != null) {
            stmt.bindString(6, httpsPort);
        }

        String apiVersion = entity.getApiVersion();
        if (apiVersion != null) {
            stmt.bindString(7, apiVersion);
        }

        String webPort = entity.getWebPort();
        if (webPort != null) {
            stmt.bindString(8, webPort);
        }
        // The flag is written as 1 for true and 0 for false into the INTEGER column; it is always
        // bound because the field is a primitive.
        stmt.bindLong(9, entity.getIsSupportApiNetWork() ? 1L : 0L);

        // Positions 10 to 13 follow the boolean at 9, matching the Property ordinals 9 to 12 plus
        // one.
        String MacAddr = entity.getMacAddr();
        if (MacAddr != null) {
            stmt.bindString(10, MacAddr);
        }

        String DevVersion = entity.getDevVersion();
        if (DevVersion != null) {
            stmt.bindString(11, DevVersion);
        }

        String NetMask = entity.getNetMask();
        if (NetMask != null) {
            stmt.bindString(12, NetMask);
        }

        String Gateway = entity.getGateway();
        if (Gateway != null) {
            stmt.bindString(13, Gateway);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineDeviceDetail entity) {
        // Uses the same thirteen positions and null checks as the SQLiteStatement overload,
        // through greenDAO's DatabaseStatement; a change to one overload belongs in the other.
        stmt.clearBindings();

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(1, deviceName);
        }

        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(2, deviceType);
        }

        String deviceP2P = entity.getDeviceP2P();
        if (deviceP2P != null) {
            stmt.bindString(3, deviceP2P);
        }

        String deviceIp = entity.getDeviceIp();
        if (deviceIp != null) {
            stmt.bindString(4, deviceIp);
        }

        String devicePort = entity.getDevicePort();
        if (devicePort != null) {
            stmt.bindString(5, devicePort);
        }

        String httpsPort = entity.getHttpsPort();
        if (httpsPort != null) {
            stmt.bindString(6, httpsPort);
        }

        String apiVersion = entity.getApiVersion();
        if (apiVersion != null) {
            stmt.bindString(7, apiVersion);
        }

        String webPort = entity.getWebPort();
        if (webPort != null) {
            stmt.bindString(8, webPort);
        }
        // Same 1 or 0 encoding as the other overload, so both paths store identical values.
        stmt.bindLong(9, entity.getIsSupportApiNetWork() ? 1L : 0L);

        String MacAddr = entity.getMacAddr();
        if (MacAddr != null) {
            stmt.bindString(10, MacAddr);
        }

        String DevVersion = entity.getDevVersion();
        if (DevVersion != null) {
            stmt.bindString(11, DevVersion);
        }

        String NetMask = entity.getNetMask();
        if (NetMask != null) {
            stmt.bindString(12, NetMask);
        }

        String Gateway = entity.getGateway();
        if (Gateway != null) {
            stmt.bindString(13, Gateway);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(OnlineDeviceDetail entity, long rowId) {
        // The key is the device name set by the caller, so the rowid is ignored. If an insert
        // reports rowid 5 for a device named by the caller, that name, not 5, is returned as the
        // key.
        return entity.getDeviceName();
    }

    /** @inheritdoc */
    @Override
    public String getKey(OnlineDeviceDetail entity) {
        // A null entity yields a null key, and otherwise the device name is the key.
        if (entity != null) {
            return entity.getDeviceName();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OnlineDeviceDetail entity) {
        // An entity whose device name is null has no key.
        return entity.getDeviceName() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public OnlineDeviceDetail readEntity(Cursor cursor, int offset) {
        // Reads offsets offset to offset + 12 in Properties order: with offset 0, deviceName comes
        // from column 0 and Gateway from column 12. Each NULL string column becomes a null field,
        // and the flag is true for any nonzero stored value, so 1 reads as true and 0 as false.
        OnlineDeviceDetail entity = new OnlineDeviceDetail( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // deviceName
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceP2P
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceIp
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devicePort
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // httpsPort
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // apiVersion
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // webPort
                cursor.getShort(offset + 8) != 0, // isSupportApiNetWork
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // MacAddr
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // DevVersion
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // NetMask
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // Gateway
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OnlineDeviceDetail entity, int offset) {
        // Overwrites every field of an existing object from the same offsets the constructor
        // variant uses, including the key.
        entity.setDeviceName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDeviceType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceP2P(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceIp(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevicePort(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHttpsPort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApiVersion(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWebPort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Converts the stored integer back to a boolean, so any value other than 0 becomes true.
        entity.setIsSupportApiNetWork(cursor.getShort(offset + 8) != 0);
        entity.setMacAddr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDevVersion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setNetMask(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGateway(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The device name at offset + 0 is the key, or null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
}
