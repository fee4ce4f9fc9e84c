/*
 * Opens "equipment.db" at schema version 1 so the transfer code can read the four Old*Dao tables.
 * When SQLiteOpenHelper creates the file, onCreate builds each table by reflection from that DAO's
 * Properties class. Upgrades do nothing.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dallatia.camviewplus.db.dao.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.dao.OldImageModelDao;
import com.dallatia.camviewplus.db.dao.OldVideoModelDao;

import org.greenrobot.greendao.Property;

import java.lang.reflect.Field;

/**
 * The old app's database "equipment.db": opening it makes sure its four tables are there before
 * the transfer reads them. The columns are the Properties of the Old*Dao classes.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper(Context context) {
        // Fixed version 1 with no cursor factory; onCreate runs only when the database has no
        // version yet.
        super(context, "equipment.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db, OldAlarmInfoModelDao.TABLENAME, OldAlarmInfoModelDao.Properties.class);
        createTable(db, OldDeviceModelDao.TABLENAME, OldDeviceModelDao.Properties.class);
        createTable(db, OldImageModelDao.TABLENAME, OldImageModelDao.Properties.class);
        createTable(db, OldVideoModelDao.TABLENAME, OldVideoModelDao.Properties.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Builds "CREATE TABLE IF NOT EXISTS" from the public static Property fields, so tables that
     * already exist are left alone.
     */
    private static void createTable(SQLiteDatabase db, String table, Class<?> properties) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
        Field[] fields = properties.getFields();
        Property[] columns = new Property[fields.length];
        try {
            for (Field field : fields) {
                // Reads each static field with a null receiver; any public field that is not a
                // Property would throw ClassCastException here.
                Property property = (Property) field.get(null);
                // Columns are placed by ordinal, not by field order, so ordinals must run exactly
                // from 0 to fields − 1, or this throws or leaves a null gap.
                columns[property.ordinal] = property;
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (int i = 0; i < columns.length; i++) {
            Property property = columns[i];
            // Only String maps to TEXT; any other type becomes INTEGER. For example, Property(0,
            // Long.class, "primaryKey", true, "_id") gives "\"_id\" INTEGER PRIMARY KEY".
            boolean text = property.type == String.class;
            sql.append(i == 0 ? "" : ", ").append('"').append(property.columnName).append("\" ")
                    .append(text ? "TEXT" : "INTEGER").append(property.primaryKey ? " PRIMARY KEY" : "");
        }
        db.execSQL(sql.append(");").toString());
    }
}
