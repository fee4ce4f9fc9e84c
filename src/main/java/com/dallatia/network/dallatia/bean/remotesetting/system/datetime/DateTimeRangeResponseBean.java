/*
 * Lists the allowed choices for the date-time settings. date_format, time_zone and time_format
 * each arrive as an object holding an items list, and time is a plain string. These keys line up
 * with those of DateTimeGetResponseBean, except date, which has no entry here. Gson sets the
 * fields, and only getters exist. Each wrapper class compares its list in order, and the outer
 * class compares all four fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.datetime;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DateTimeRangeResponseBean implements Serializable {
    @SerializedName("date_format")
    private DateTimeRangeResponseBean.DateFormat dateFormat;
    @SerializedName("time_zone")
    private DateTimeRangeResponseBean.TimeZone timeZone;
    @SerializedName("time_format")
    private DateTimeRangeResponseBean.TimeFormat timeFormat;
    /**
     * A plain string, not an items wrapper like the three option fields above.
     */
    @SerializedName("time")
    private String time;

    public DateTimeRangeResponseBean.DateFormat getDateFormat() {
        return dateFormat;
    }

    public DateTimeRangeResponseBean.TimeZone getTimeZone() {
        return timeZone;
    }

    public DateTimeRangeResponseBean.TimeFormat getTimeFormat() {
        return timeFormat;
    }

    public String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DateTimeRangeResponseBean that = (DateTimeRangeResponseBean) o;
        return Objects.equals(dateFormat, that.dateFormat) && Objects.equals(timeZone, that.timeZone) && Objects.equals(timeFormat, that.timeFormat) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals. A null field contributes 0 at its step of the
        // multiply-by-31 fold that Objects.hash performs.
        return Objects.hash(dateFormat, timeZone, timeFormat, time);
    }

    public static class DateFormat implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DateFormat that = (DateFormat) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class TimeFormat implements Serializable {
        /**
         * Integer items, matching the Integer timeFormat in DateTimeGetResponseBean, whereas
         * DateFormat and TimeZone keep strings.
         */
        @SerializedName("items")
        private List<Integer> items;

        public List<Integer> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TimeFormat that = (TimeFormat) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class TimeZone implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TimeZone that = (TimeZone) o;
            // Order-sensitive list comparison: the same zones in a different order make two
            // TimeZone objects unequal.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
