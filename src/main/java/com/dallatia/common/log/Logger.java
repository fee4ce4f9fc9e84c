/*
 * Forwards each level to AppLog with the same tag, message and arguments, so the common code logs
 * through the app's logger.
 */
package com.dallatia.common.log;

import com.dallatia.camviewplus.utils.AppLog;

/**
 * Log lines of the common code; the message is formatted with the arguments when there are any.
 */
public class Logger {

    public static void d(String tag, String msg, Object... args) {
        AppLog.d(tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        AppLog.w(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        AppLog.e(tag, msg, args);
    }
}
