/*
 * SQLCipher open helper whose create and upgrade callbacks do nothing, so opening a file at a
 * given version leaves its tables as they are.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class SqlCipherOpenHelper extends SQLiteOpenHelper {

    public SqlCipherOpenHelper(Context context, String name, int version) {
        super(context.getApplicationContext(), name, null, version);
    }

    public SqlCipherOpenHelper(Context context, String dbName, String password, SQLiteDatabase.CursorFactory factory, int version) throws SQLiteException {
        super(context.getApplicationContext(), dbName, factory, version);
        // Opening with the password inside the constructor makes a wrong key or unreadable file
        // throw SQLiteException from construction.
        super.getWritableDatabase(password);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

}
