/*
 * Maps old video records to rows of a table named videos, whose six columns all have the
 * primary-key flag set to false, so the DAO's key type is Void. Every key hook reports that no key
 * exists: getKey and readKey return null, hasKey returns false, and updateKeyAfterInsert drops the
 * rowid. bindValues writes id, devicename, channel, videoname, imagename and savetime to bind
 * positions 1 to 6. readEntity reads the same fields back from cursor offsets 0 to 5, so both
 * directions depend on the column order in Properties.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.pushrecord.OldVideoModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
  * DAO for table "videos".
*/
public class OldVideoModelDao extends AbstractDao<OldVideoModel, Void> {

    /**
     * Unlike the other tables here, this name and its column names are lower case.
     */
    public static final String TABLENAME = "videos";

    /**
     * Properties of entity OldVideoModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id is a plain nullable Long column here: its primary-key flag is false, so it is not
         * used as the DAO key. The ordinals 0 to 5 give each column's cursor offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "id");
        public final static Property DeviceName = new Property(1, String.class, "deviceName", false, "devicename");
        /**
         * channel is a primitive int, so it can never hold null on the object side.
         */
        public final static Property Channel = new Property(2, int.class, "channel", false, "channel");
        public final static Property VideoName = new Property(3, String.class, "videoName", false, "videoname");
        public final static Property ImageName = new Property(4, String.class, "imageName", false, "imagename");
        public final static Property SaveTime = new Property(5, String.class, "saveTime", false, "savetime");
    }


    public OldVideoModelDao(DaoConfig config) {
        super(config);
    }
    
    public OldVideoModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** @inheritdoc */
    @Override
    public Void getKey(OldVideoModel entity) {
        // With no key column there is nothing to return, so every entity reports a null key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OldVideoModel entity) {
        // Clearing resets all six positions to NULL, so each nullable field skipped below is
        // written as NULL instead of a value left from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // id is bound only when set. With a null id, position 1 stays NULL from the clear above.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        // channel is always bound; the int is widened to a long for bindLong, for example channel
        // 2 binds 2L.
        stmt.bindLong(3, entity.getChannel());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(5, imageName);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(6, saveTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OldVideoModel entity) {
        // Binds the same six positions as the SQLiteStatement overload, through greenDAO's
        // DatabaseStatement, so the two overloads must be kept in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        stmt.bindLong(3, entity.getChannel());
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(4, videoName);
        }
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(5, imageName);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(6, saveTime);
        }
    }

    /**
     * Returns null and leaves the entity unchanged, because no field holds a key for the rowid to
     * fill.
     */
    @Override
    protected final Void updateKeyAfterInsert(OldVideoModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public OldVideoModel readEntity(Cursor cursor, int offset) {
        // Reads offset through offset + 5. channel is read with getInt and no null check, while
        // every other column maps NULL to null.
        OldVideoModel entity = new OldVideoModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.getInt(offset + 2), // channel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // saveTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OldVideoModel entity, int offset) {
        // Fills an existing object in place from the same six offsets, overwriting every field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.getInt(offset + 2));
        entity.setVideoName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSaveTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column, the cursor offset is ignored and the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public boolean hasKey(OldVideoModel entity) {
        // Always false, even for an entity whose id is set, because id is not the key.
        return false;
    }
}
