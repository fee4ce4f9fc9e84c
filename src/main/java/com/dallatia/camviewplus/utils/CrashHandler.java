/*
 * Saves a message and the calling thread's stack trace as a time-stamped log file in the crash
 * directory, and creates that directory first if it is missing.
 */
package com.dallatia.camviewplus.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes crash notes to CamViewUtils.crashDir, one file a note.
 */
public class CrashHandler {

    /** Saves the message with the current thread's stack; returns the file name, or null. */
    public static String saveCrashInfo2File(String message) {
        StringWriter stack = new StringWriter();
        // The Throwable is never thrown. It exists only so that printStackTrace records where
        // saveCrashInfo2File was called from, with the message as its first line.
        new Throwable(message).printStackTrace(new PrintWriter(stack));
        // Spaces become underscores and colons become hyphens so the formatted time can be a file
        // name. Two calls that format to the same time get the same name, and the later file
        // overwrites the earlier one.
        String fileName = "crash-" + TimeUtils.millis2String(System.currentTimeMillis()).replace(' ', '_').replace(':', '-') + ".log";
        File dir = new File(CamViewUtils.crashDir);
        // mkdirs is tried only when the directory is missing. If it cannot be created, nothing is
        // written and null is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileWriter writer = new FileWriter(new File(dir, fileName))) {
            writer.write(stack.toString());
            return fileName;
        } catch (IOException e) {
            AppLog.e("CrashHandler", "saveCrashInfo2File: " + e.getMessage());
            return null;
        }
    }
}
