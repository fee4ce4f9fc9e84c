/*
 * Describes the allowed choices for the auto-reboot settings read from JSON. period_mode and week
 * each carry an items list of option strings, day carries min and max bounds, and auto_reboot and
 * time are plain strings. It is filled through Gson's SerializedName mapping and exposes getters
 * only. Each class compares and hashes all of its fields, so two parsed ranges are equal only when
 * every option list matches in order.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AutoRebootRangeBean implements Serializable {
    /**
     * A String here, while AutoRebootResponseBean reads the same auto_reboot key as Boolean.
     */
    @SerializedName("auto_reboot")
    private String autoReboot;
    @SerializedName("period_mode")
    private AutoRebootRangeBean.PeriodMode periodMode;
    @SerializedName("week")
    private AutoRebootRangeBean.Week week;
    /**
     * Here the day key is an object with min and max, whereas AutoRebootResponseBean reads the
     * same key as a single Integer.
     */
    @SerializedName("day")
    private AutoRebootRangeBean.Day day;
    @SerializedName("time")
    private String time;

    public String getAutoReboot() {
        return autoReboot;
    }

    public AutoRebootRangeBean.PeriodMode getPeriodMode() {
        return periodMode;
    }

    public AutoRebootRangeBean.Week getWeek() {
        return week;
    }

    public AutoRebootRangeBean.Day getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AutoRebootRangeBean that = (AutoRebootRangeBean) o;
        return Objects.equals(autoReboot, that.autoReboot) && Objects.equals(periodMode, that.periodMode) && Objects.equals(week, that.week) && Objects.equals(day, that.day) && Objects.equals(time, that.time);
    }

    @Override
    public int hashCode() {
        return Objects.hash(autoReboot, periodMode, week, day, time);
    }

    public static class Day implements Serializable {
        /**
         * Integer rather than int, so a missing min or max stays null instead of 0. Unboxing it in
         * arithmetic would then throw NullPointerException.
         */
        @SerializedName("min")
        private Integer min;
        @SerializedName("max")
        private Integer max;

        public Integer getMin() {
            return min;
        }

        public Integer getMax() {
            return max;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Day that = (Day) o;
            return Objects.equals(min, that.min) && Objects.equals(max, that.max);
        }

        @Override
        public int hashCode() {
            return Objects.hash(min, max);
        }
    }

    public static class PeriodMode implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            PeriodMode that = (PeriodMode) o;
            // List equality is order-sensitive, so the items [a, b] and [b, a] make two PeriodMode
            // objects unequal. Two null lists compare equal.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class Week implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Week that = (Week) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
