/*
 * Maps AlarmPushRecord objects to rows of the alarminfolist table through greenDAO, using fifteen
 * columns in a fixed order. Properties gives each column an ordinal. The two bindValues methods
 * write an entity's fields into statement parameters at ordinal plus one, and the two readEntity
 * methods read them back from cursor columns at offset plus ordinal, so the list and all four
 * methods must keep the same order. The key type is Void, so the key methods return null or false
 * and no row id is ever copied back into an entity after an insert.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.pushrecord.AlarmPushRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "alarminfolist".
*/
public class OldAlarmInfoModelDao extends AbstractDao<AlarmPushRecord, Void> {

    /**
     * Name of the SQLite table whose rows this DAO reads and writes.
     */
    public static final String TABLENAME = "alarminfolist";

    /**
     * Properties of entity AlarmPushRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinal in each Property is the position used for binding and reading: id has
         * ordinal 0, so it binds as parameter 1 and is read from column offset + 0, and it is not
         * flagged as a primary key.
         */
        public final static Property id = new Property(0, Long.class, "id", false, "id");
        public final static Property deviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property alarmTypeMsg = new Property(2, String.class, "alarmTypeMsg", false, "alarmtypemsg");
        public final static Property channel = new Property(3, String.class, "channel", false, "channel");
        public final static Property msg = new Property(4, String.class, "msg", false, "msg");
        public final static Property isPush = new Property(5, int.class, "isPush", false, "ispush");
        public final static Property playTime = new Property(6, String.class, "playTime", false, "playtime");
        public final static Property alarmType = new Property(7, int.class, "alarmType", false, "alarmtype");
        public final static Property isSelect = new Property(8, int.class, "isSelect", false, "isselect");
        public final static Property pushType = new Property(9, int.class, "pushType", false, "pushtype");
        public final static Property hhDDNS = new Property(10, String.class, "hhDDNS", false, "hhddns");
        /**
         * The field hhdModel is stored in the column spelled hddmodel, so raw SQL or a query
         * condition on this field must use that column name.
         */
        public final static Property hhdModel = new Property(11, String.class, "hhdModel", false, "hddmodel");
        public final static Property nowTime = new Property(12, String.class, "nowTime", false, "nowtime");
        public final static Property pushID = new Property(13, String.class, "pushID", false, "pushid");
        /**
         * event_time has the last ordinal, 14, which matches parameter 15 in bindValues and column
         * offset + 14 in readEntity; a column added after it would take ordinal 15 in all four
         * places.
         */
        public final static Property event_time = new Property(14, String.class, "event_time", false, "event_time");
    }


    public OldAlarmInfoModelDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also hands the session to the base class along with the config.
     */
    public OldAlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Fills an Android SQLiteStatement from the entity; parameter n carries the field whose
     * ordinal is n minus 1.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmPushRecord entity) {
        // Clearing first drops the values left from the previous entity, so a null id or string
        // below stays unbound and is written as NULL instead of repeating an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) {
            stmt.bindString(3, alarmTypeMsg);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        // The int fields are primitives, so they are always bound with no null check; isPush goes
        // to parameter 6 even when it is 0.
        stmt.bindLong(6, entity.getIsPush());
 
        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }
        stmt.bindLong(8, entity.getAlarmType());
        stmt.bindLong(9, entity.getIsSelect());
        stmt.bindLong(10, entity.getPushType());
 
        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) {
            stmt.bindString(11, hhDDNS);
        }
 
        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) {
            stmt.bindString(12, hhdModel);
        }
 
        String nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindString(13, nowTime);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(14, pushID);
        }
 
        String event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindString(15, event_time);
        }
    }

    /**
     * Same binding as the SQLiteStatement overload but on greenDAO's DatabaseStatement wrapper;
     * the two bodies must change together, or the stored row would depend on which statement type
     * was used.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmPushRecord entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
 
        String alarmTypeMsg = entity.getAlarmTypeMsg();
        if (alarmTypeMsg != null) {
            stmt.bindString(3, alarmTypeMsg);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(4, channel);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        stmt.bindLong(6, entity.getIsPush());
 
        String playTime = entity.getPlayTime();
        if (playTime != null) {
            stmt.bindString(7, playTime);
        }
        stmt.bindLong(8, entity.getAlarmType());
        stmt.bindLong(9, entity.getIsSelect());
        stmt.bindLong(10, entity.getPushType());
 
        String hhDDNS = entity.getHhDDNS();
        if (hhDDNS != null) {
            stmt.bindString(11, hhDDNS);
        }
 
        String hhdModel = entity.getHhdModel();
        if (hhdModel != null) {
            stmt.bindString(12, hhdModel);
        }
 
        String nowTime = entity.getNowTime();
        if (nowTime != null) {
            stmt.bindString(13, nowTime);
        }
 
        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(14, pushID);
        }
 
        String event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindString(15, event_time);
        }
    }

    /**
     * With Void keys there is nothing to extract, so every entity yields null.
     */
    @Override
    public Void getKey(AlarmPushRecord entity) {
        return null;
    }

    /**
     * Always false, so no entity is reported as already having a key.
     */
    @Override
    public boolean hasKey(AlarmPushRecord entity) {
        return false;
    }

    /**
     * Returns true to tell the base class that entities of this type may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds a new entity from the cursor row starting at column offset; with offset 0, channel
     * comes from column 3, and with offset 5 it comes from column 8.
     */
    @Override
    public AlarmPushRecord readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull so that SQL NULL becomes a Java null; the int
        // columns are read with getInt and are not checked for NULL.
        AlarmPushRecord entity = new AlarmPushRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // alarmTypeMsg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // channel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.getInt(offset + 5), // isPush
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // playTime
            cursor.getInt(offset + 7), // alarmType
            cursor.getInt(offset + 8), // isSelect
            cursor.getInt(offset + 9), // pushType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // hhDDNS
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hhdModel
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // nowTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // pushID
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // event_time
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity using the same column layout as the constructor
     * path, so a NULL string column sets the field to null rather than keeping its old value.
     */
    @Override
    public void readEntity(Cursor cursor, AlarmPushRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAlarmTypeMsg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsPush(cursor.getInt(offset + 5));
        entity.setPlayTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAlarmType(cursor.getInt(offset + 7));
        entity.setIsSelect(cursor.getInt(offset + 8));
        entity.setPushType(cursor.getInt(offset + 9));
        entity.setHhDDNS(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHhdModel(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNowTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPushID(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEvent_time(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /**
     * There is no key field to set, so the row id from the insert is discarded and the entity's id
     * is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(AlarmPushRecord entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null whatever the cursor holds, since there is no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
}
