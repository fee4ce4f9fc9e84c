/*
 * Holds the device date-time settings: date format, time zone, time format, and the date and time
 * strings, all mapped by Gson, with a getter and a setter for every field. Equality and hashing
 * cover all five fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DateTimeGetResponseBean implements Serializable {
    @SerializedName("date_format")
    private String dateFormat;
    @SerializedName("time_zone")
    private String timeZone;
    /**
     * A number here, matching the Integer items of DateTimeRangeResponseBean.TimeFormat, while the
     * other format fields are strings.
     */
    @SerializedName("time_format")
    private Integer timeFormat;
    @SerializedName("date")
    private String date;
    @SerializedName("time")
    private String time;

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public Integer getTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(Integer timeFormat) {
        this.timeFormat = timeFormat;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateTimeGetResponseBean that = (DateTimeGetResponseBean) o;
        // Date and time take part in equality, so two readings of the same settings taken at
        // different moments differ.
        return Objects.equals(dateFormat, that.dateFormat) && Objects.equals(timeZone, that.timeZone) && Objects.equals(timeFormat, that.timeFormat) && Objects.equals(date, that.date) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dateFormat, timeZone, timeFormat, date, time);
    }
}
