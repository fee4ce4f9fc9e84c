/*
 * Models, for Gson, a JSON tree that maps each key under channel_info.items to an object whose
 * items member holds a single category string. The root holds ChannelInfo, whose map values are
 * ChannelInfoBean.ChannelBean; ChannelInfoBean has no fields and only gives ChannelBean its
 * qualified name. All fields are set by reflection and stay null when their key is missing, and
 * every class compares and hashes by its fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class AlarmScheduleRangeBean implements Serializable {
    @SerializedName("channel_info")
    private AlarmScheduleRangeBean.ChannelInfo channelInfo;

    public AlarmScheduleRangeBean.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlarmScheduleRangeBean that = (AlarmScheduleRangeBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Declared as a plain Map, so the type alone gives callers no key-order guarantee;
         * equality compares entries regardless of order.
         */
        @SerializedName("items")
        private Map<String, AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean> items;

        public Map<String, AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    /**
     * Has no members of its own and only encloses ChannelBean.
     */
    public static class ChannelInfoBean implements Serializable {

        public static class ChannelBean implements Serializable {
            @SerializedName("items")
            private AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean.Items items;

            public AlarmScheduleRangeBean.ChannelInfoBean.ChannelBean.Items getItems() {
                return items;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ChannelBean that = (ChannelBean) o;
                return Objects.equals(items, that.items);
            }

            @Override
            public int hashCode() {
                return Objects.hash(items);
            }

            public static class Items implements Serializable {
                /**
                 * Kept as a raw string; a JSON object or array in its place makes Gson fail the
                 * parse.
                 */
                @SerializedName("category")
                private String category;

                public String getCategory() {
                    return category;
                }

                /**
                 * Two Items are equal when their category strings match, including when both are
                 * null.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Items that = (Items) o;
                    return Objects.equals(category, that.category);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(category);
                }
            }
        }
    }
}
