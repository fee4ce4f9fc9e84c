/*
 * Each call looks up the java.util.logging logger named by the tag and logs at a level chosen by
 * the method.
 */
package app.sdk.core.util;

import java.util.logging.Level;

/**
 * Tagged log lines of the discovery code, written through java.util.logging.
 */
public final class Logger {

    private Logger() {
    }

    /**
     * FINE sits below INFO, which is the default console threshold of java.util.logging, so these
     * lines stay hidden unless the configuration lowers the level.
     */
    public static void debug(String tag, String message) {
        java.util.logging.Logger.getLogger(tag).log(Level.FINE, message);
    }

    public static void info(String tag, String message) {
        java.util.logging.Logger.getLogger(tag).log(Level.INFO, message);
    }

    public static void error(String tag, String message) {
        java.util.logging.Logger.getLogger(tag).log(Level.SEVERE, message);
    }
}
