/*
 * Holds six integer fields of a playback timestamp, parsed leniently from text and formatted back
 * with zero padding in Locale.US. Nothing is range-checked, so a month of 13 or an hour of 25
 * passes through parsing and formatting unchanged.
 */
package com.dallatia.camviewplus.playback;

import java.util.Locale;

/**
 * A playback date and time, read from and written as "yyyy-MM-dd HH:mm:ss".
 */
public class PlaybackDateTime {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;

    public PlaybackDateTime(int year, int month, int day, int hour, int minute, int second) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    /** Parses "yyyy-MM-dd HH:mm:ss" (the time part may be left out); null when it is not a date. */
    public static PlaybackDateTime dataTimeFromString(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        // Splitting on "-", " " or ":" gives six parts for a full stamp. A date with no time gives
        // three parts and leaves hour, minute and second at 0.
        String[] parts = dateTime.trim().split("[- :]");
        if (parts.length < 3) {
            return null;
        }
        try {
            int[] values = new int[6];
            // Parts beyond the sixth are ignored. Any non-numeric part, including an empty one
            // from doubled separators, makes the whole parse return null.
            for (int i = 0; i < Math.min(parts.length, 6); i++) {
                values[i] = Integer.parseInt(parts[i]);
            }
            return new PlaybackDateTime(values[0], values[1], values[2], values[3], values[4], values[5]);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The last second of the day of the given date and time: "yyyy-MM-dd 23:59:59". */
    public static String endTimeStringFromDateTimeString(String dateTime) {
        PlaybackDateTime time = dataTimeFromString(dateTime);
        if (time == null) {
            return null;
        }
        return new PlaybackDateTime(time.year, time.month, time.day, 23, 59, 59).formatString();
    }

    public String formatString() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
