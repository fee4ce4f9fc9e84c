/*
 * Maps DeviceModel2 objects to rows of the dvr_usr table through greenDAO, using fifteen columns
 * in a fixed order. Properties assigns each column an ordinal. bindValues writes fields to
 * statement parameter ordinal plus one, and readEntity reads them from cursor column offset plus
 * ordinal, so the Properties list, both binders and both readers must agree. Keys are Void, so no
 * key is read or reported, and none is written back after an insert.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.pushrecord.DeviceModel2;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "dvr_usr".
*/
public class OldDeviceModelDao extends AbstractDao<DeviceModel2, Void> {

    /**
     * SQLite table whose rows this DAO reads and writes.
     */
    public static final String TABLENAME = "dvr_usr";

    /**
     * Properties of entity DeviceModel2.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id has ordinal 0 and is not flagged as a primary key, which is consistent with the Void
         * key type of this DAO.
         */
        public final static Property id = new Property(0, Long.class, "id", false, "id");
        public final static Property deviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property deviceIP = new Property(2, String.class, "deviceIP", false, "deviceip");
        public final static Property devicePort = new Property(3, int.class, "devicePort", false, "deviceport");
        public final static Property usrName = new Property(4, String.class, "usrName", false, "usrname");
        public final static Property usrPwd = new Property(5, String.class, "usrPwd", false, "usrpwd");
        /**
         * The constant is chnum, the property name is Chnum with a capital C, and the column is
         * chnum; queries built from this constant use the column name.
         */
        public final static Property chnum = new Property(6, int.class, "Chnum", false, "chnum");
        public final static Property ddnsid = new Property(7, int.class, "ddnsid", false, "ddnsid");
        public final static Property useddnsid = new Property(8, int.class, "useddnsid", false, "useddnsid");
        public final static Property pushID = new Property(9, String.class, "pushID", false, "pushid");
        public final static Property usedPush = new Property(10, int.class, "usedPush", false, "usedpush");
        public final static Property pushPlatform = new Property(11, int.class, "pushPlatform", false, "pushplatform");
        public final static Property indexId = new Property(12, int.class, "indexId", false, "indexid");
        public final static Property macAddr = new Property(13, String.class, "macAddr", false, "macaddr");
        /**
         * pushType has ordinal 14, so it is bound as parameter 15 and read from column offset +
         * 14.
         */
        public final static Property pushType = new Property(14, int.class, "pushType", false, "pushtype");
    }

    public OldDeviceModelDao(DaoConfig config) {
        super(config);
    }

    public OldDeviceModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds into an Android SQLiteStatement; parameter positions follow the ordinals in Properties
     * plus one.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceModel2 entity) {
        // Clears earlier bindings so that a null id, name, address, user name, password, push id
        // or MAC address is stored as NULL and not as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) {
            stmt.bindString(3, deviceIP);
        }
        // The port is an int, so it is always bound; a port of 0 is stored as 0, not as NULL.
        stmt.bindLong(4, entity.getDevicePort());
 
        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(5, usrName);
        }
 
        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) {
            stmt.bindString(6, usrPwd);
        }
        // Chnum, ddnsid and useddnsid fill parameters 7 to 9 with no null checks because they are
        // primitives.
        stmt.bindLong(7, entity.getChnum());
        stmt.bindLong(8, entity.getDdnsid());
        stmt.bindLong(9, entity.getUseddnsid());
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        // Parameters 11 to 13 hold three more int fields; between parameter 7 and the end, only
        // pushID and macAddr can be skipped for null.
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());
 
        String macAddr = entity.getMacAddr();
        if (macAddr != null) {
            stmt.bindString(14, macAddr);
        }
        stmt.bindLong(15, entity.getPushType());
    }

    /**
     * Mirror of the SQLiteStatement binder for greenDAO's DatabaseStatement; any change to one
     * must be made to the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceModel2 entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String deviceIP = entity.getDeviceIP();
        if (deviceIP != null) {
            stmt.bindString(3, deviceIP);
        }
        stmt.bindLong(4, entity.getDevicePort());
 
        String usrName = entity.getUsrName();
        if (usrName != null) {
            stmt.bindString(5, usrName);
        }
 
        String usrPwd = entity.getUsrPwd();
        if (usrPwd != null) {
            stmt.bindString(6, usrPwd);
        }
        stmt.bindLong(7, entity.getChnum());
        stmt.bindLong(8, entity.getDdnsid());
        stmt.bindLong(9, entity.getUseddnsid());
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(10, pushID);
        }
        stmt.bindLong(11, entity.getUsedPush());
        stmt.bindLong(12, entity.getPushPlatform());
        stmt.bindLong(13, entity.getIndexId());
 
        String macAddr = entity.getMacAddr();
        if (macAddr != null) {
            stmt.bindString(14, macAddr);
        }
        stmt.bindLong(15, entity.getPushType());
    }

    /**
     * There is no key for Void-keyed entities, so null is returned.
     */
    @Override
    public Void getKey(DeviceModel2 entity) {
        return null;
    }

    /**
     * Reports that no entity has a key.
     */
    @Override
    public boolean hasKey(DeviceModel2 entity) {
        return false;
    }

    /**
     * Marks entities of this type as updatable for the base class.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates a DeviceModel2 from one row starting at column offset; with offset 0, devicePort
     * comes from column 3 and macAddr from column 13.
     */
    @Override
    public DeviceModel2 readEntity(Cursor cursor, int offset) {
        // The id and string columns go through isNull so that NULL maps to null; the int columns
        // are passed straight from getInt.
        DeviceModel2 entity = new DeviceModel2( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceIP
            cursor.getInt(offset + 3), // devicePort
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // usrName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // usrPwd
            cursor.getInt(offset + 6), // Chnum
            cursor.getInt(offset + 7), // ddnsid
            cursor.getInt(offset + 8), // useddnsid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pushID
            cursor.getInt(offset + 10), // usedPush
            cursor.getInt(offset + 11), // pushPlatform
            cursor.getInt(offset + 12), // indexId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // macAddr
            cursor.getInt(offset + 14) // pushType
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity with the same column mapping, replacing every field and setting
     * nullable fields to null when their column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, DeviceModel2 entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceIP(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevicePort(cursor.getInt(offset + 3));
        entity.setUsrName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUsrPwd(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChnum(cursor.getInt(offset + 6));
        entity.setDdnsid(cursor.getInt(offset + 7));
        entity.setUseddnsid(cursor.getInt(offset + 8));
        entity.setPushID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUsedPush(cursor.getInt(offset + 10));
        entity.setPushPlatform(cursor.getInt(offset + 11));
        entity.setIndexId(cursor.getInt(offset + 12));
        entity.setMacAddr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPushType(cursor.getInt(offset + 14));
     }
    
    /**
     * The insert's row id is not stored anywhere because there is no key property.
     */
    @Override
    protected final Void updateKeyAfterInsert(DeviceModel2 entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * There is no key column, so the result is null regardless of the row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
}
