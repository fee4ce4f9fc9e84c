/*
 * Small static text helpers for blank removal, Base64 checks and resource lookup through the Utils
 * application context.
 */
package com.dallatia.camviewplus.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;

/**
 * String helpers.
 */
public class StringUtils {

    /** Removes every space, tab and line break. */
    public static String replaceAllBlank(String str) {
        // Null gives "" rather than null.
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** Whether the text is non-empty Base64 that decodes. */
    public static boolean isBase64(String str) {
        // Cheap checks come first. The length must be a multiple of 4, and only the standard
        // alphabet with at most two trailing '=' may appear, so "abc" is rejected before decoding,
        // as are URL-safe '-' and '_'.
        if (TextUtils.isEmpty(str) || str.length() % 4 != 0 || !str.matches("[A-Za-z0-9+/]*={0,2}")) {
            return false;
        }
        try {
            // Decoding is the final check; an IllegalArgumentException here means the text is not
            // valid Base64.
            Base64.decode(str, Base64.DEFAULT);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static String getStringByResId(int resId) {
        return Utils.getApp().getString(resId);
    }
}
