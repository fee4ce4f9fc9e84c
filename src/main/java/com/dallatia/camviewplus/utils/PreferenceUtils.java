/*
 * Reads and writes typed values in one private SharedPreferences file, looked up through the
 * application context on every call. Each setter uses apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one shared-preferences file.
 */
public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "camviewplus_config";

    private static SharedPreferences getPreferences(Context context) {
        // Using the application context means any Context can be passed in. The platform returns
        // the same cached SharedPreferences for the same file name.
        return context.getApplicationContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        // A key stored with another type, such as an int read with getBoolean, throws
        // ClassCastException instead of returning the default.
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // A null value removes the key.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static void clearAll(Context context) {
        // clear wipes every key in the file, including ones not written through this class.
        getPreferences(context).edit().clear().apply();
    }
}
