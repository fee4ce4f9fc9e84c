/*
 * Maps ImageModel objects to the five-column images table through greenDAO. The field order is set
 * by the ordinals in Properties: binding uses ordinal plus one as the parameter index, and reading
 * uses offset plus ordinal as the column index. Keys are Void, so the key methods report none.
 */
package com.dallatia.camviewplus.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dallatia.camviewplus.db.transfer.pushrecord.ImageModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "images".
*/
public class OldImageModelDao extends AbstractDao<ImageModel, Void> {

    public static final String TABLENAME = "images";

    /**
     * Properties of entity ImageModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * id has ordinal 0 and is not a primary key; in this table channel is an int column,
         * unlike the string fields around it.
         */
        public final static Property id = new Property(0, Long.class, "id", false, "id");
        public final static Property deviceName = new Property(1, String.class, "deviceName", false, "devicename");
        public final static Property channel = new Property(2, int.class, "channel", false, "channel");
        public final static Property imageName = new Property(3, String.class, "imageName", false, "imagename");
        public final static Property saveTime = new Property(4, String.class, "saveTime", false, "savetime");
    }

    public OldImageModelDao(DaoConfig config) {
        super(config);
    }

    public OldImageModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Binds one ImageModel; clearing first means a null id, device name, image name or save time
     * is stored as NULL.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(2, deviceName);
        }
        // channel is a primitive and is always bound, so a row written here never has NULL in that
        // column.
        stmt.bindLong(3, entity.getChannel());
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(4, imageName);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(5, saveTime);
        }
    }

    /**
     * Same mapping on greenDAO's DatabaseStatement; both binders must be kept in step.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageModel entity) {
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
 
        String imageName = entity.getImageName();
        if (imageName != null) {
            stmt.bindString(4, imageName);
        }
 
        String saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindString(5, saveTime);
        }
    }

    /**
     * Returns null, as there is no key.
     */
    @Override
    public Void getKey(ImageModel entity) {
        return null;
    }

    /**
     * Always false, so no image entity counts as keyed.
     */
    @Override
    public boolean hasKey(ImageModel entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Builds an entity from columns offset through offset + 4; with offset 2, imageName is read
     * from column 5.
     */
    @Override
    public ImageModel readEntity(Cursor cursor, int offset) {
        // Only channel skips the isNull check, since its field is a primitive int.
        ImageModel entity = new ImageModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // deviceName
            cursor.getInt(offset + 2), // channel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // imageName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // saveTime
        );
        return entity;
    }
     
    /**
     * Overwrites all five fields of the given entity from the row, setting string fields to null
     * where the column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, ImageModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDeviceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannel(cursor.getInt(offset + 2));
        entity.setImageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSaveTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The row id is dropped, and the entity's id is not updated from it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ImageModel entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * There is no key column to read, so null is returned for any row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    
}
