/*
 * Converts between epoch milliseconds, Date and formatted text in the phone's default time zone
 * and locale, and builds day and month boundary strings. Each call builds a fresh
 * SimpleDateFormat, so no formatter is shared between threads. string2Date is the single parsing
 * path, and the millis variants turn its null into -1.
 */
package com.dallatia.camviewplus.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time conversions in the device's text format "yyyy-MM-dd HH:mm:ss" (unless a format is given).
 * A text that does not parse gives -1 (millis) or null (Date).
 */
public class TimeUtils {

    /**
     * A new instance is built each time because SimpleDateFormat holds mutable state; it formats
     * and parses in the phone's default time zone.
     */
    private static DateFormat getDefaultFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis) {
        return millis2String(millis, getDefaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static long string2Millis(String time) {
        return string2Millis(time, getDefaultFormat());
    }

    public static long string2Millis(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    public static Date string2Date(String time) {
        return string2Date(time, getDefaultFormat());
    }

    public static Date string2Date(String time, String pattern) {
        return string2Date(time, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static Date string2Date(String time, DateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            // The format is lenient by default, so out-of-range fields such as month 13 roll over
            // instead of failing. Text left after a match is ignored.
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long date2Millis(Date date) {
        // Throws NullPointerException on a null date.
        return date.getTime();
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /** (time1 - time2) in the given unit (e.g. 60000 for minutes), both in the default format. */
    public static long getTimeSpan(String time1, String time2, int unit) {
        // The cast holds because getDefaultFormat always builds a SimpleDateFormat.
        return getTimeSpan(time1, time2, (SimpleDateFormat) getDefaultFormat(), unit);
    }

    public static long getTimeSpan(String time1, String time2, SimpleDateFormat format, int unit) {
        // Long division truncates toward zero, so 90000 ms with unit 60000 gives 1. A text that
        // fails to parse counts as -1 in the difference, and a zero unit throws
        // ArithmeticException.
        return (string2Millis(time1, format) - string2Millis(time2, format)) / unit;
    }

    /** The offset of the phone's time zone from UTC now, in milliseconds. */
    public static long getTimezoneOffset() {
        // getOffset at the current instant includes daylight saving, so the value can change
        // during the year. For example, UTC+8 gives 28800000.
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** Today's start, "yyyy-MM-dd 00:00:00". */
    public static String getNowDayStart() {
        return getAlarmDateStart(getNowMills());
    }

    /** Today's end, "yyyy-MM-dd 23:59:59". */
    public static String getNowDayEnd() {
        // The end is built as text rather than computed, so it always reads 23:59:59 with no
        // milliseconds.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + " 23:59:59";
    }

    /** "yyyy-MM" of today. */
    public static String getNowYearMonth() {
        return new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
    }

    /** The day of an alarm, "yyyy-MM-dd". */
    public static String getAlarmFormatDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    /** The time of an alarm, "yyyy-MM-dd HH:mm:ss". */
    public static String getAlarmDate(long millis) {
        return millis2String(millis);
    }

    /** The start of the alarm's day, "yyyy-MM-dd 00:00:00". */
    public static String getAlarmDateStart(long millis) {
        // Calendar.getInstance uses the default zone, so this is local midnight. An alarm at
        // 15:30:20 local gives the same day's 00:00:00.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return millis2String(calendar.getTimeInMillis());
    }
}
