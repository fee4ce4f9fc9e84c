/*
 * Reads the manifest's application meta-data through the package manager, fetching it again on
 * every call.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Values of the manifest's application meta-data.
 */
public class MetaDataUtils {

    private static Bundle getMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, and an unknown package
            // also gives null, so both getters handle a null Bundle.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Null when not set. */
    public static String getMetaValue(Context context, String key) {
        Bundle metaData = getMetaData(context);
        Object value = metaData == null ? null : metaData.get(key);
        // Any value type is returned as text; for example, an integer value 5 gives "5".
        return value == null ? null : String.valueOf(value);
    }

    /** 0 when not set. */
    public static int getMetaIntValue(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // getInt returns 0 both for a missing key and for a key stored with another type, such as
        // a string.
        return metaData == null ? 0 : metaData.getInt(key, 0);
    }
}
