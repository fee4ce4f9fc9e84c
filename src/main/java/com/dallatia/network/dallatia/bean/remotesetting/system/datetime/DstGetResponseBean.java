/*
 * Carries the daylight-saving settings read or written as JSON. These are an enable flag, a mode
 * string, start and end points given as date, hour, month, week and weekday strings, and an
 * integer time offset. Every field has a getter and a setter, and Gson fills or reads the private
 * fields by their SerializedName keys. equals and hashCode cover all thirteen fields, so any
 * single difference makes two beans unequal.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DstGetResponseBean implements Serializable {
    /**
     * Boxed Boolean, so a missing dst_enable key leaves null.
     */
    @SerializedName("dst_enable")
    private Boolean dstEnable;
    @SerializedName("dst_mode")
    private String dstMode;
    @SerializedName("start_date")
    private String startDate;
    /**
     * start_hour and end_hour appear here but have no counterpart in DstRangeResponseBean, which
     * offers no list of hours.
     */
    @SerializedName("start_hour")
    private String startHour;
    @SerializedName("start_month")
    private String startMonth;
    @SerializedName("start_week")
    private String startWeek;
    @SerializedName("start_weekday")
    private String startWeekday;
    @SerializedName("end_date")
    private String endDate;
    @SerializedName("end_hour")
    private String endHour;
    @SerializedName("end_month")
    private String endMonth;
    @SerializedName("end_week")
    private String endWeek;
    @SerializedName("end_weekday")
    private String endWeekday;
    /**
     * An Integer here, while DstRangeResponseBean gives the allowed offsets as a list of Integers
     * under the same key.
     */
    @SerializedName("time_offset")
    private Integer timeOffset;

    /**
     * Named in the is-style but returns the boxed Boolean as is. Using it directly in an if
     * condition throws NullPointerException when the field is null.
     */
    public Boolean isDstEnable() {
        return dstEnable;
    }

    public void setDstEnable(Boolean dstEnable) {
        this.dstEnable = dstEnable;
    }

    public String getDstMode() {
        return dstMode;
    }

    public void setDstMode(String dstMode) {
        this.dstMode = dstMode;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartMonth() {
        return startMonth;
    }

    public void setStartMonth(String startMonth) {
        this.startMonth = startMonth;
    }

    public String getStartWeek() {
        return startWeek;
    }

    public void setStartWeek(String startWeek) {
        this.startWeek = startWeek;
    }

    public String getStartWeekday() {
        return startWeekday;
    }

    public void setStartWeekday(String startWeekday) {
        this.startWeekday = startWeekday;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMonth() {
        return endMonth;
    }

    public void setEndMonth(String endMonth) {
        this.endMonth = endMonth;
    }

    public String getEndWeek() {
        return endWeek;
    }

    public void setEndWeek(String endWeek) {
        this.endWeek = endWeek;
    }

    public String getEndWeekday() {
        return endWeekday;
    }

    public void setEndWeekday(String endWeekday) {
        this.endWeekday = endWeekday;
    }

    public Integer getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(Integer timeOffset) {
        this.timeOffset = timeOffset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DstGetResponseBean that = (DstGetResponseBean) o;
        return Objects.equals(dstEnable, that.dstEnable) && Objects.equals(dstMode, that.dstMode) && Objects.equals(startDate, that.startDate) && Objects.equals(startHour, that.startHour) && Objects.equals(startMonth, that.startMonth) && Objects.equals(startWeek, that.startWeek) && Objects.equals(startWeekday, that.startWeekday) && Objects.equals(endDate, that.endDate) && Objects.equals(endHour, that.endHour) && Objects.equals(endMonth, that.endMonth) && Objects.equals(endWeek, that.endWeek) && Objects.equals(endWeekday, that.endWeekday) && Objects.equals(timeOffset, that.timeOffset);
    }

    @Override
    public int hashCode() {
        // Objects.hash starts from 1 and, for each field from left to right, multiplies the
        // running result by 31 and adds that field's hash. Argument order therefore changes the
        // value, but it stays consistent with equals while both use the same fields.
        return Objects.hash(dstEnable, dstMode, startDate, startHour, startMonth, startWeek, startWeekday, endDate, endHour, endMonth, endWeek, endWeekday, timeOffset);
    }
}
