/*
 * Opens the app's database, and on a version upgrade only creates tables that do not exist yet,
 * leaving existing tables and their rows as they are.
 */
package com.dallatia.camviewplus.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dallatia.camviewplus.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * The app's database helper: unlike DevOpenHelper it keeps the data on an upgrade, creating only
 * the tables that are missing.
 */
public class OpenDbHelper extends DaoMaster.OpenHelper {

    public OpenDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // IF NOT EXISTS makes this a no-op for every table already present.
        DaoMaster.createAllTables(db, true);
    }
}
