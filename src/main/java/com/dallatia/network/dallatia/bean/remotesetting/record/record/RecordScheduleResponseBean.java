/*
 * Holds each channel's schedule as Gson reads it, and the same object can be written back. Only
 * channel_info, a channel's category list and a day's time list have setters, so an edit replaces
 * those and keeps day, schedule_type and copy_ch exactly as they came in. Equality runs through
 * every level, so two whole schedules can be compared in one call.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The record schedules of the channels (/API/Schedules/Record/Get, and the body of Set): for each
 * channel, one week a schedule type, each day a list of its 48 half hours (1 on, 0 off).
 */
public class RecordScheduleResponseBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Map equality ignores key order, but the lists inside compare in order. Two responses
        // therefore match only when every channel key maps to the same schedule types, the same
        // days in the same order and equal time lists; two null maps also match.
        return Objects.equals(channelInfo, ((RecordScheduleResponseBean) o).channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("category")
        private List<CategoryBean> category;
        /**
         * Has no setter, so a value that was received stays as it is when the object is reused for
         * Set.
         */
        @SerializedName("copy_ch")
        private String copyCh;

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public String getCopyCh() {
            return copyCh;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelBean that = (ChannelBean) o;
            return Objects.equals(category, that.category) && Objects.equals(copyCh, that.copyCh);
        }

        @Override
        public int hashCode() {
            return Objects.hash(category, copyCh);
        }

        public static class CategoryBean implements Serializable {
            @SerializedName("schedule_type")
            private String scheduleType;
            @SerializedName("week")
            private List<WeekBean> week;

            public String getScheduleType() {
                return scheduleType;
            }

            public List<WeekBean> getWeek() {
                return week;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                CategoryBean that = (CategoryBean) o;
                return Objects.equals(scheduleType, that.scheduleType) && Objects.equals(week, that.week);
            }

            @Override
            public int hashCode() {
                return Objects.hash(scheduleType, week);
            }

            /**
             * day has no accessor, so it is set only by Gson and is left unchanged by setTime;
             * reusing a received WeekBean therefore keeps its day label.
             */
            public static class WeekBean implements Serializable {
                @SerializedName("day")
                private String day;
                @SerializedName("time")
                private List<Integer> time;

                public List<Integer> getTime() {
                    return time;
                }

                /**
                 * Stores the given list by reference with no length check, so the caller must
                 * supply all 48 entries itself; for example, a day that is on throughout is 48
                 * ones.
                 */
                public void setTime(List<Integer> time) {
                    this.time = time;
                }

                /**
                 * Compares the day label as well as the times, so the same times under a different
                 * day do not match.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    WeekBean that = (WeekBean) o;
                    return Objects.equals(day, that.day) && Objects.equals(time, that.time);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(day, time);
                }
            }
        }
    }
}
