/*
 * Maps AlarmInfoModel objects to rows of ALARM_INFO_MODEL for greenDAO and back. Each Property's
 * ordinal is the column's position, so it is the cursor offset when reading and, plus one, the
 * parameter index when binding. The face alarm details go through FaceAlarmConverter as text, and
 * selected is stored as 0 or 1. An insert binds through bindValues, then updateKeyAfterInsert
 * copies SQLite's new row id into the entity.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmConverter;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_INFO_MODEL".
 * The stored alarm messages; the face details are a JSON column.
 */
public class AlarmInfoModelDao extends AbstractDao<AlarmInfoModel, Long> {

    public static final String TABLENAME = "ALARM_INFO_MODEL";

    /**
     * Properties of entity AlarmInfoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, column _id: a null key lets SQLite assign the row id on insert.
         */
        public final static Property PrimaryKey = new Property(0, Long.class, "primaryKey", true, "_id");
        public final static Property PushID = new Property(1, String.class, "pushID", false, "PUSH_ID");
        /**
         * The int, long and boolean properties have primitive getters and NOT NULL columns, so
         * they are always bound.
         */
        public final static Property PushType = new Property(2, int.class, "pushType", false, "PUSH_TYPE");
        public final static Property AlarmType = new Property(3, int.class, "alarmType", false, "ALARM_TYPE");
        public final static Property AlarmTypeContent = new Property(4, String.class, "alarmTypeContent", false, "ALARM_TYPE_CONTENT");
        public final static Property ChannelID = new Property(5, String.class, "channelID", false, "CHANNEL_ID");
        public final static Property ChannelIndex = new Property(6, String.class, "channelIndex", false, "CHANNEL_INDEX");
        public final static Property ChannelName = new Property(7, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property DeviceName = new Property(8, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property IoName = new Property(9, String.class, "ioName", false, "IO_NAME");
        /**
         * alarmTime and nowTime are longs kept in NOT NULL INTEGER columns.
         */
        public final static Property AlarmTime = new Property(10, long.class, "alarmTime", false, "ALARM_TIME");
        public final static Property AlarmTimeFormat = new Property(11, String.class, "alarmTimeFormat", false, "ALARM_TIME_FORMAT");
        public final static Property NowTime = new Property(12, long.class, "nowTime", false, "NOW_TIME");
        public final static Property Hddsn = new Property(13, String.class, "hddsn", false, "HDDSN");
        public final static Property Hddmodel = new Property(14, String.class, "hddmodel", false, "HDDMODEL");
        public final static Property HddSubType = new Property(15, String.class, "hddSubType", false, "HDD_SUB_TYPE");
        /**
         * Declared String because the column holds the converter's text, while the entity holds a
         * FaceAlarmInfo.
         */
        public final static Property FaceAlarmInfo = new Property(16, String.class, "faceAlarmInfo", false, "FACE_ALARM_INFO");
        /**
         * Stored as INTEGER 0 or 1.
         */
        public final static Property Selected = new Property(17, boolean.class, "selected", false, "SELECTED");
    }

    /**
     * One converter per DAO serves both directions, so the stored text and its parsing stay
     * matched.
     */
    private final FaceAlarmConverter faceAlarmInfoConverter = new FaceAlarmConverter();

    public AlarmInfoModelDao(DaoConfig config) {
        super(config);
    }

    public AlarmInfoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns follow the Property ordinals; reordering either one breaks the numeric positions
        // in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_INFO_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"PUSH_ID\" TEXT ," +
                "\"PUSH_TYPE\" INTEGER NOT NULL ," +
                "\"ALARM_TYPE\" INTEGER NOT NULL ," +
                "\"ALARM_TYPE_CONTENT\" TEXT ," +
                "\"CHANNEL_ID\" TEXT ," +
                "\"CHANNEL_INDEX\" TEXT ," +
                "\"CHANNEL_NAME\" TEXT ," +
                "\"DEVICE_NAME\" TEXT ," +
                "\"IO_NAME\" TEXT ," +
                "\"ALARM_TIME\" INTEGER NOT NULL ," +
                "\"ALARM_TIME_FORMAT\" TEXT ," +
                "\"NOW_TIME\" INTEGER NOT NULL ," +
                "\"HDDSN\" TEXT ," +
                "\"HDDMODEL\" TEXT ," +
                "\"HDD_SUB_TYPE\" TEXT ," +
                "\"FACE_ALARM_INFO\" TEXT ," +
                "\"SELECTED\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_INFO_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmInfoModel entity) {
        // Clearing first matters because a reused statement keeps the previous entity's values. A
        // null field is skipped rather than bound, and only a cleared parameter reads as NULL.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL, so the AUTOINCREMENT column picks the next id.
        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            // Parameter indexes are the ordinal plus one; for example, primaryKey at ordinal 0
            // binds to 1 and pushType at ordinal 2 binds to 3.
            stmt.bindLong(1, primaryKey);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            // A null pushID is skipped, which leaves parameter 2 NULL after clearBindings, and it
            // reads back as null.
            stmt.bindString(2, pushID);
        }
        // Primitive fields are always bound; pushType and alarmType cannot be null.
        stmt.bindLong(3, entity.getPushType());
        stmt.bindLong(4, entity.getAlarmType());

        String alarmTypeContent = entity.getAlarmTypeContent();
        if (alarmTypeContent != null) {
            stmt.bindString(5, alarmTypeContent);
        }

        String channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindString(6, channelID);
        }

        String channelIndex = entity.getChannelIndex();
        if (channelIndex != null) {
            stmt.bindString(7, channelIndex);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(8, channelName);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(9, deviceName);
        }

        String ioName = entity.getIoName();
        if (ioName != null) {
            stmt.bindString(10, ioName);
        }
        // alarmTime, at ordinal 10, binds to parameter 11 and reads from offset 10.
        stmt.bindLong(11, entity.getAlarmTime());

        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) {
            stmt.bindString(12, alarmTimeFormat);
        }
        stmt.bindLong(13, entity.getNowTime());

        String hddsn = entity.getHddsn();
        if (hddsn != null) {
            stmt.bindString(14, hddsn);
        }

        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) {
            stmt.bindString(15, hddmodel);
        }

        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(16, hddSubType);
        }

        FaceAlarmInfo faceAlarmInfo = entity.getFaceAlarmInfo();
        if (faceAlarmInfo != null) {
            // Converted to its stored text here; readEntity parses it back with the same
            // converter.
            stmt.bindString(17, faceAlarmInfoConverter.convertToDatabaseValue(faceAlarmInfo));
        }
        // true binds 1 and false binds 0; readEntity treats any non-zero value as true.
        stmt.bindLong(18, entity.getSelected() ? 1L : 0L);
    }

    /**
     * Binds the same values for greenDAO's DatabaseStatement. It must match the SQLiteStatement
     * version position for position, so that rows written through either statement type read back
     * the same.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmInfoModel entity) {
        stmt.clearBindings();

        Long primaryKey = entity.getPrimaryKey();
        if (primaryKey != null) {
            stmt.bindLong(1, primaryKey);
        }

        String pushID = entity.getPushID();
        if (pushID != null) {
            stmt.bindString(2, pushID);
        }
        stmt.bindLong(3, entity.getPushType());
        stmt.bindLong(4, entity.getAlarmType());

        String alarmTypeContent = entity.getAlarmTypeContent();
        if (alarmTypeContent != null) {
            stmt.bindString(5, alarmTypeContent);
        }

        String channelID = entity.getChannelID();
        if (channelID != null) {
            stmt.bindString(6, channelID);
        }

        String channelIndex = entity.getChannelIndex();
        if (channelIndex != null) {
            stmt.bindString(7, channelIndex);
        }

        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(8, channelName);
        }

        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(9, deviceName);
        }

        String ioName = entity.getIoName();
        if (ioName != null) {
            stmt.bindString(10, ioName);
        }
        stmt.bindLong(11, entity.getAlarmTime());

        String alarmTimeFormat = entity.getAlarmTimeFormat();
        if (alarmTimeFormat != null) {
            stmt.bindString(12, alarmTimeFormat);
        }
        stmt.bindLong(13, entity.getNowTime());

        String hddsn = entity.getHddsn();
        if (hddsn != null) {
            stmt.bindString(14, hddsn);
        }

        String hddmodel = entity.getHddmodel();
        if (hddmodel != null) {
            stmt.bindString(15, hddmodel);
        }

        String hddSubType = entity.getHddSubType();
        if (hddSubType != null) {
            stmt.bindString(16, hddSubType);
        }

        FaceAlarmInfo faceAlarmInfo = entity.getFaceAlarmInfo();
        if (faceAlarmInfo != null) {
            stmt.bindString(17, faceAlarmInfoConverter.convertToDatabaseValue(faceAlarmInfo));
        }
        stmt.bindLong(18, entity.getSelected() ? 1L : 0L);
    }

    @Override
    protected final Long updateKeyAfterInsert(AlarmInfoModel entity, long rowId) {
        // The key is written back so the entity can be updated or deleted by key afterwards; for
        // example, an insert given row id 42 sets primaryKey to 42 and returns 42.
        entity.setPrimaryKey(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AlarmInfoModel entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getPrimaryKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmInfoModel entity) {
        // Unlike getKey, this throws on a null entity; an entity never inserted has a null key.
        return entity.getPrimaryKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities are mutable, so an existing object may be refreshed in place from a cursor.
        return true;
    }

    @Override
    public AlarmInfoModel readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. Nullable columns check isNull
        // first, so a NULL key or text stays null instead of being read as a number or value.
        AlarmInfoModel entity = new AlarmInfoModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // primaryKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pushID
                cursor.getInt(offset + 2), // pushType
                cursor.getInt(offset + 3), // alarmType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // alarmTypeContent
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // channelID
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // channelIndex
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // channelName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // deviceName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ioName
                cursor.getLong(offset + 10), // alarmTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // alarmTimeFormat
                cursor.getLong(offset + 12), // nowTime
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // hddsn
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // hddmodel
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // hddSubType
                cursor.isNull(offset + 16) ? null : faceAlarmInfoConverter.convertToEntityProperty(cursor.getString(offset + 16)), // faceAlarmInfo
                cursor.getShort(offset + 17) != 0 // selected
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, AlarmInfoModel entity, int offset) {
        // Fills an existing entity from the same column offsets as the constructor form, so both
        // must change together.
        entity.setPrimaryKey(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPushID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Primitive columns are read without an isNull check, since NOT NULL keeps them filled.
        entity.setPushType(cursor.getInt(offset + 2));
        entity.setAlarmType(cursor.getInt(offset + 3));
        entity.setAlarmTypeContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChannelID(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setChannelIndex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setChannelName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeviceName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIoName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAlarmTime(cursor.getLong(offset + 10));
        entity.setAlarmTimeFormat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNowTime(cursor.getLong(offset + 12));
        entity.setHddsn(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setHddmodel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHddSubType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // A NULL face column sets null rather than passing null to the converter.
        entity.setFaceAlarmInfo(cursor.isNull(offset + 16) ? null : faceAlarmInfoConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        // Any non-zero value reads as selected; for example, 1 gives true and 0 gives false.
        entity.setSelected(cursor.getShort(offset + 17) != 0);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at the given offset and returns null for a NULL id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
}
