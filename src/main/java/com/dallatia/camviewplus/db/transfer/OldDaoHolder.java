package com.dallatia.camviewplus.db.transfer;

import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.dao.OldAlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.OldDeviceModelDao;
import com.dallatia.camviewplus.db.dao.OldImageModelDao;
import com.dallatia.camviewplus.db.dao.OldVideoModelDao;

/**
 * 旧数据库操作实例
 */
public class OldDaoHolder {
    /**
     * Static state shared by the whole process; it stays null until initOldGreenDao runs.
     */
    private static DaoMaster.DevOpenHelper devOpenHelper;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private static SQLiteDatabase database;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    public static SQLiteDatabase getDb() {
        return database;
    }

    /**
     * These getters throw NullPointerException if initOldGreenDao has not been called.
     */
    public static OldAlarmInfoModelDao getOldAlarmInfoModelDao() {
        return daoSession.getOldAlarmInfoModelDao();
    }

    public static OldDeviceModelDao getOldDeviceModelDao() {
        return daoSession.getOldDeviceModelDao();
    }

    public static OldImageModelDao getOldImageModelDao() {
        return daoSession.getOldImageModelDao();
    }

    public static OldVideoModelDao getOldVideoModelDao() {
        return daoSession.getOldVideoModelDao();
    }

    public static void initOldGreenDao() {

        // DevOpenHelper is greenDAO's development helper; its upgrade step is overridden here so the
        // existing tables and their data are kept when the schema version changes.
        devOpenHelper = new DaoMaster.DevOpenHelper(DallaTiaApplication.getInstance(), "equipment.db", null) {
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Keep the old tables as they are so their data can be transferred.
            }
        };
        database = devOpenHelper.getWritableDatabase();
        // WAL lets reads from the old tables run alongside writes.
        database.enableWriteAheadLogging();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
    }
}
