/*
 * Replaces a plain database file with an encrypted copy under the same name. encryptOldDataBase
 * first opens the database through the normal helper to learn its schema version, reopens it
 * through SQLCipher, exports its contents into a new encrypt.db keyed with the password, copies
 * the version over and then swaps the files by renaming. It returns true only when the swap
 * finished.
 */
package com.dallatia.camviewplus.db.transfer;

import android.content.Context;

import com.dallatia.camviewplus.db.OpenDbHelper;
import com.dallatia.camviewplus.db.dao.DaoMaster;
import com.dallatia.camviewplus.utils.AppLog;

import java.io.File;
import java.io.IOException;

import net.sqlcipher.DefaultDatabaseErrorHandler;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteException;

/**
 * 加密数据库迁移
 */
public class EncryptionTransfer {
    private static final String TAG = "EncryptionTransfer";

    /**
     * 加密旧数据库并将加密数据库设为正规的数据库
     */
    public static boolean encryptOldDataBase(Context context, String oldDbName, String password) {
        SQLiteDatabase writeDb = null;
        File encryptionFile = null;
        try {
            int version = upgradeOldDbFirst(context, oldDbName);
            AppLog.error(TAG, "version: %d", version);
            writeDb = new SqlCipherOpenHelper(context, oldDbName, version).getReadableDatabase("");
            File oldFile = context.getDatabasePath(oldDbName);
            AppLog.debug(TAG, "encryptOldDataBase, dbName: %s, path: %s, version: %d", oldDbName, oldFile.getAbsolutePath(), version);
            encryptionFile = new File(oldFile.getParent(), "encrypt.db");
            // createNewFile returns false when encrypt.db is already there, which sends this call
            // to the else branch that deletes it and returns false, so only a later call can
            // proceed.
            if (encryptionFile.createNewFile() && exportEncryption(writeDb, encryptionFile.getAbsolutePath(), password)) {
                SQLiteDatabase encryptionDb = SQLiteDatabase.openOrCreateDatabase(encryptionFile.getAbsolutePath(), password, null, null, new DefaultDatabaseErrorHandler());
                AppLog.debug(TAG, "to set new DB version as :%d", writeDb.getVersion());
                // The version is copied from the source so the swapped-in file reports the same
                // schema version to the helpers that open it later.
                encryptionDb.setVersion(writeDb.getVersion());
                if (encryptionDb.isOpen()) {
                    encryptionDb.close();
                }
                // rename
                File tempFile = new File(oldFile.getParent(), "tempFile.db");
                // The swap takes two renames: the original first moves to tempFile.db, then
                // encrypt.db takes the original name; if the second rename fails, the original is
                // moved back from tempFile.db.
                if (!oldFile.renameTo(tempFile)) {
                    encryptionFile.delete();
                    return false;
                }
                if (!encryptionFile.renameTo(oldFile)) {
                    tempFile.renameTo(oldFile);
                    encryptionFile.delete();
                    return false;
                }
                tempFile.delete();
                return true;
            } else {
                if (encryptionFile.exists()) {
                    encryptionFile.delete();
                }
                return false;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
            if (encryptionFile != null && encryptionFile.exists()) {
                encryptionFile.delete();
            }
        } catch (IOException e) {
            AppLog.error(TAG, e, "#IOException");
        } finally {
            if (writeDb != null && writeDb.isOpen()) {
                writeDb.close();
            }
        }
        return false;
    }

    private static boolean exportEncryption(SQLiteDatabase writeDb, String encryptionFilePath, String password) {
        if (writeDb != null && writeDb.isOpen()) {
            try {
                AppLog.debug(TAG, "attach database");
                // The attached file is keyed with the password, and sqlcipher_export copies the
                // schema and rows of the main database into it before it is detached.
                writeDb.rawExecSQL("ATTACH DATABASE '" + escapeSqlLiteral(encryptionFilePath) + "' AS encrypted KEY '" + escapeSqlLiteral(password) + "';");
                AppLog.debug(TAG, "export");
                writeDb.rawExecSQL("SELECT sqlcipher_export('encrypted');");
                AppLog.debug(TAG, "detach database");
                writeDb.rawExecSQL("DETACH DATABASE encrypted;");
                return true;
            } catch (SQLiteException e) {
                AppLog.error(TAG, "#SQLiteException", e);
            }
        }
        return false;
    }

    // 单引号加倍，使值可以安全地放入SQL字符串字面量
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    private static int upgradeOldDbFirst(Context context, String dbName) {
        AppLog.error(TAG, "upgradeOldDbFirst");
        OpenDbHelper openHelper = new OpenDbHelper(context, dbName, null);
        // Opening writable through OpenDbHelper lets that helper apply its create or upgrade steps
        // before encryption; the returned number is DaoMaster's schema version, not a value read
        // from the file.
        android.database.sqlite.SQLiteDatabase db = openHelper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.getSchemaVersion();
    }
}
