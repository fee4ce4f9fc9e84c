/*
 * Models the schedule JSON keyed by the member names under channel_info, built either by Gson on
 * reading or by callers through its setters. Each ChannelBean carries a copy_ch string and a list
 * of CategoryBean. Each CategoryBean pairs a schedule_type string with a list of WeekBean, and
 * each WeekBean holds a list of integers under time. Category holds the same two JSON names, both
 * as plain strings. All classes compare and hash by every field.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AlarmScheduleResponseBean implements Serializable {
    /**
     * Null until parsed or set; getChannelInfo returns this map itself, so edits made through it
     * change equality and hash.
     */
    @SerializedName("channel_info")
    private Map<String, AlarmScheduleResponseBean.ChannelBean> channelInfo;

    public Map<String, AlarmScheduleResponseBean.ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Stores the given map without copying; passing null clears the channel data.
     */
    public void setChannelInfo(Map<String, AlarmScheduleResponseBean.ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(channelInfo, ((AlarmScheduleResponseBean) o).channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("category")
        private List<AlarmScheduleResponseBean.ChannelBean.CategoryBean> category;
        /**
         * No setter exists, so this changes only through parsing.
         */
        @SerializedName("copy_ch")
        private String copyCh;

        public List<AlarmScheduleResponseBean.ChannelBean.CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<AlarmScheduleResponseBean.ChannelBean.CategoryBean> category) {
            this.category = category;
        }

        public String getCopyCh() {
            return copyCh;
        }

        /**
         * category compares positionally because it is a list, while copyCh compares as a string;
         * either may be null on both sides and still match.
         */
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

        /**
         * Both members are plain strings, so Gson fails if either key holds an array or object.
         */
        public static class Category implements Serializable {
            @SerializedName("schedule_type")
            private String scheduleType;
            @SerializedName("week")
            private String week;

            public String getScheduleType() {
                return scheduleType;
            }

            public String getWeek() {
                return week;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Category that = (Category) o;
                return Objects.equals(scheduleType, that.scheduleType) && Objects.equals(week, that.week);
            }

            @Override
            public int hashCode() {
                return Objects.hash(scheduleType, week);
            }
        }

        public static class CategoryBean implements Serializable {
            /**
             * One WeekBean per JSON array element, kept in array order.
             */
            @SerializedName("week")
            private List<AlarmScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> week;
            @SerializedName("schedule_type")
            private String scheduleType;

            public List<AlarmScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getWeek() {
                return week;
            }

            public String getScheduleType() {
                return scheduleType;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                CategoryBean that = (CategoryBean) o;
                return Objects.equals(week, that.week) && Objects.equals(scheduleType, that.scheduleType);
            }

            @Override
            public int hashCode() {
                return Objects.hash(week, scheduleType);
            }

            public static class WeekBean implements Serializable {
                /**
                 * Gson reads each element as an Integer and keeps the JSON array order.
                 */
                @SerializedName("time")
                private List<Integer> time;

                public List<Integer> getTime() {
                    return time;
                }

                public void setTime(List<Integer> time) {
                    this.time = time;
                }

                /**
                 * Positional comparison: time [1, 2] and [2, 1] make two WeekBean objects unequal,
                 * and an empty list differs from null.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    WeekBean that = (WeekBean) o;
                    return Objects.equals(time, that.time);
                }

                /**
                 * For time [1, 2], List.hashCode is 31 * (31 * 1 + 1) + 2 = 994, and Objects.hash
                 * adds 31 * 1, giving 1025.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(time);
                }
            }
        }
    }
}
