/*
 * Thin wrappers over android.util.Log at the error and info levels.
 */
package com.dallatia.camviewplus.utils;

import android.util.Log;

/**
 * Plain error and info log lines (also named LogUtil by its callers).
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
