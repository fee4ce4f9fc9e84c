/*
 * Reads the record schedule range as nested wrappers that mirror the items nesting of the JSON.
 * channel_info.items maps each channel key to a ChannelBean, whose items.category.items is a list
 * of entries that each hold a schedule_type list of allowed strings. None of the types defines
 * equals, so instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The record schedule page's range: the channels that have one, with their schedule types. */
public class RecordScheduleRangeBean implements Serializable {
    @SerializedName("channel_info")
    private ChannelInfo channelInfo;

    public ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Reach one channel's schedule types through
         * getItems().get(key).getItems().getCategory().getItems().get(i).getScheduleType().getItems().
         * Any step is null when its key is missing from the JSON, and get returns null for a
         * channel key that is not in the map.
         */
        @SerializedName("items")
        private Map<String, ChannelBean> items;

        public Map<String, ChannelBean> getItems() {
            return items;
        }
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("items")
        private Items items;

        public Items getItems() {
            return items;
        }

        public static class Items implements Serializable {
            @SerializedName("category")
            private Category category;

            public Category getCategory() {
                return category;
            }
        }

        /** The category list's range: its entries' ranges, named as the data's entries. */
        public static class Category implements Serializable {
            @SerializedName("items")
            private List<CategoryItem> items;

            public List<CategoryItem> getItems() {
                return items;
            }
        }

        public static class CategoryItem implements Serializable {
            @SerializedName("schedule_type")
            private ScheduleType scheduleType;

            public ScheduleType getScheduleType() {
                return scheduleType;
            }
        }

        /**
         * The allowed schedule type strings for one category entry, kept in JSON order.
         */
        public static class ScheduleType implements Serializable {
            @SerializedName("items")
            private List<String> items;

            public List<String> getItems() {
                return items;
            }
        }
    }
}
