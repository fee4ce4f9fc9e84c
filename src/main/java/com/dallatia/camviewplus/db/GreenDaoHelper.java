/*
 * Keeps one greenDAO session for the app in static fields and hands out its DAOs. Every getter
 * goes through getDaoSession, which first calls initGreenDao. The database therefore opens on
 * first use, and it reopens if DallaTiaApplication.getInstance returns a different application
 * than the session was built for. clearDb rebuilds every table on that session's database.
 */
package com.dallatia.camviewplus.db;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.dao.AlarmInfoModelDao;
import com.dallatia.camviewplus.db.dao.ChannelModelDao;
import com.dallatia.camviewplus.db.dao.DallaTiaPushQueryResultModelDao;
import com.dallatia.camviewplus.db.dao.DallaTiaPushTokenModelDao;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.db.dao.DaoSession;
import com.dallatia.camviewplus.db.dao.DeviceModelDao;

/**
 * The app's database ("camviewplus.db"), opened on first use and kept for the process.
 */
public class GreenDaoHelper {
    public static final String DB_NAME = "camviewplus.db";

    private static DallaTiaApplication sApplication;
    private static DaoSession sDaoSession;

    /** Opens the database of the running application (again, if the application is a new one). */
    public static synchronized void initGreenDao() {
        DallaTiaApplication application = DallaTiaApplication.getInstance();
        // Comparing application instances keeps a session built for an earlier application object
        // from being reused.
        if (sDaoSession == null || sApplication != application) {
            // OpenDbHelper keeps existing tables on a schema upgrade.
            OpenDbHelper openHelper = new OpenDbHelper(application, DB_NAME, null);
            sDaoSession = new DaoMaster(openHelper.getWritableDb()).newSession();
            sApplication = application;
        }
    }

    public static DaoSession getDaoSession() {
        initGreenDao();
        return sDaoSession;
    }

    public static DeviceModelDao getDeviceModelDao() {
        return getDaoSession().getDeviceModelDao();
    }

    public static ChannelModelDao getChannelModelDao() {
        return getDaoSession().getChannelModelDao();
    }

    public static AlarmInfoModelDao getAlarmInfoModelDao() {
        return getDaoSession().getAlarmInfoModelDao();
    }

    public static DallaTiaPushQueryResultModelDao getDallaTiaPushQueryResultModelDao() {
        return getDaoSession().getDallaTiaPushQueryResultModelDao();
    }

    public static DallaTiaPushTokenModelDao getDallaTiaPushTokenModelDao() {
        return getDaoSession().getDallaTiaPushTokenModelDao();
    }

    /** Deletes every row of the app's tables and forgets the cached entities. */
    public static synchronized void clearDb() {
        // Dropping and recreating all tables empties them. The session is then cleared so its
        // cached entities do not outlive the rows.
        DaoMaster.dropAllTables(getDaoSession().getDatabase(), true);
        DaoMaster.createAllTables(getDaoSession().getDatabase(), true);
        getDaoSession().clear();
    }
}
