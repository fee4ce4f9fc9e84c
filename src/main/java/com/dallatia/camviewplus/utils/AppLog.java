/*
 * Funnels every level and alias into log, which picks the Throwable, formats the message and
 * writes one entry through Log.println under the given tag, or "AppLog" when the tag is null.
 */
package com.dallatia.camviewplus.utils;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * The app's log: d/i/w/e take a message (formatted with the arguments when there are any), and
 * debug/info/error are the same levels under longer names. A Throwable argument is logged with its
 * stack.
 */
public class AppLog {

    public static void d(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, null, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        log(Log.INFO, tag, null, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        log(Log.WARN, tag, null, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, null, msg, args);
    }

    public static void debug(String tag, String msg, Object... args) {
        log(Log.DEBUG, tag, null, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        log(Log.INFO, tag, null, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        log(Log.ERROR, tag, null, msg, args);
    }

    public static void error(String tag, Throwable tr, String msg, Object... args) {
        log(Log.ERROR, tag, tr, msg, args);
    }

    static void log(int priority, String tag, Throwable tr, String msg, Object... args) {
        // With no explicit Throwable, a Throwable as the last argument becomes one; it also stays
        // in args, so e(tag, "failed %s", ex) gives "failed " plus ex's text, a newline and its
        // stack trace.
        if (tr == null && args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            tr = (Throwable) args[args.length - 1];
        }
        String text = format(msg, args);
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag == null ? "AppLog" : tag, text);
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        // No arguments means no formatting, so a lone "%" in the text is printed as is.
        if (args == null || args.length == 0) {
            return msg;
        }
        // A format that does not fit its arguments falls back to the message followed by each
        // argument after a space: "count=%d" with "abc" gives "count=%d abc".
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }
}
