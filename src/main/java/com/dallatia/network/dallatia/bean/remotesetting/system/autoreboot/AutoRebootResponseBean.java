/*
 * Carries the current auto-reboot values as Gson-mapped fields with both getters and setters, so a
 * bean can be read from a response and modified in code. equals and hashCode span all five fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * The auto-reboot page (Maintenance/AutoReboot): on or off, the period ("Everyday", "Everyweek",
 * "Everymonth"), the week day or the month day of a weekly or monthly period, and the time "HH:mm".
 */
public class AutoRebootResponseBean implements Serializable {
    /**
     * Boxed, so an absent auto_reboot key gives null, not false.
     */
    @SerializedName("auto_reboot")
    private Boolean autoReboot;
    @SerializedName("period_mode")
    private String periodMode;
    @SerializedName("week")
    private String week;
    /**
     * Stays null when the JSON has no day key. Objects.equals treats two nulls as equal, so such
     * beans can still match.
     */
    @SerializedName("day")
    private Integer day;
    @SerializedName("time")
    private String time;

    public Boolean getAutoReboot() {
        return autoReboot;
    }

    public String getPeriodMode() {
        return periodMode;
    }

    public String getWeek() {
        return week;
    }

    public Integer getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    public void setAutoReboot(Boolean autoReboot) {
        this.autoReboot = autoReboot;
    }

    public void setPeriodMode(String periodMode) {
        this.periodMode = periodMode;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void setDay(Integer day) {
        this.day = day;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutoRebootResponseBean that = (AutoRebootResponseBean) o;
        return Objects.equals(autoReboot, that.autoReboot) && Objects.equals(periodMode, that.periodMode) && Objects.equals(week, that.week) && Objects.equals(day, that.day) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares. A bean changed through a setter after
        // being put into a HashSet, or used as a HashMap key, will no longer be found there.
        return Objects.hash(autoReboot, periodMode, week, day, time);
    }
}
