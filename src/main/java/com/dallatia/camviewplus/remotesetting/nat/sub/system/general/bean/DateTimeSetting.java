/*
 * Immutable time value: every field is final and set once by the constructor, so a changed time
 * needs a new instance.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.bean;

/**
 * A time picked in the date picker (month 1 to 12); timeType tells which time it is: 0 the system
 * time, 1 and 2 the DST start and end, 3 and 4 only the DST start and end hour.
 */
public class DateTimeSetting {
    private final int timeType;
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;

    /**
     * Values are stored as given, without range checks. All seven are plain ints, so callers must
     * keep the order timeType, year, month, day, hour, minute, second; a swapped pair still
     * compiles.
     */
    public DateTimeSetting(int timeType, int year, int month, int day, int hour, int minute, int second) {
        this.timeType = timeType;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    public int getTimeType() {
        return timeType;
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

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
