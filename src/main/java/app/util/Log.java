package app.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Tagged log lines of the library, written through java.util.logging (which Android sends to
 * logcat).
 */
public final class Log {

    private Log() {
    }

    /**
     * Logs at FINE, so the line is dropped under the default INFO threshold.
     */
    public static void debug(String tag, String message) {
        Logger.getLogger(tag).log(Level.FINE, message);
    }

    /**
     * The Throwable is passed to the log record, so its stack trace is printed with the message.
     */
    public static void warning(String tag, String message, Throwable t) {
        Logger.getLogger(tag).log(Level.WARNING, message, t);
    }

    public static void error(String tag, String message, Throwable t) {
        Logger.getLogger(tag).log(Level.SEVERE, message, t);
    }
}
