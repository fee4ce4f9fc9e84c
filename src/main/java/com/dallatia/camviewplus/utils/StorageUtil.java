/*
 * Turns the raw text of the device's disk info into short labels.
 */
package com.dallatia.camviewplus.utils;

/**
 * Texts of the disk list: recording time and free space as the device reports them ("320Hour",
 * "1200GB").
 */
public class StorageUtil {

    /** "320Hour" as "320h"; an empty or missing time as "0h". */
    public static String getFreeRecord(String time) {
        // Drops every character other than digits and the dot, so "320Hour" keeps "320" and
        // "12.5H" keeps "12.5".
        String hours = time == null ? "" : time.replaceAll("[^0-9.]", "");
        return (hours.isEmpty() ? "0" : hours) + "h";
    }

    /** Free of total, e.g. "1200GB/1863GB". */
    public static String getTotalFree(String free, String total) {
        // A null side becomes empty, so a missing total gives "1200GB/".
        return (free == null ? "" : free) + "/" + (total == null ? "" : total);
    }
}
