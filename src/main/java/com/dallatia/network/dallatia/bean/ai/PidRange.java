/*
 * Reads "channel_info", whose "items" object maps string keys to entries that each hold one
 * "items" string. Parsing {"channel_info":{"items":{"a":{"items":"x"},"b":{"items":"y"}}}} gives a
 * two-entry map in which get("b").getItems() is "y". All three levels compare by value.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class PidRange implements Serializable {
    @SerializedName("channel_info")
    private PidRange.ChannelInfo channelInfo;

    /**
     * Null when the key is missing, so callers walking down to the items must check each level.
     */
    public PidRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PidRange that = (PidRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("items")
        private LinkedHashMap<String, PidRange.ChannelInfo.ChannelDetail> items;

        public LinkedHashMap<String, PidRange.ChannelInfo.ChannelDetail> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // Order does not affect equality, since map equality compares only the mappings.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }

        public static class ChannelDetail implements Serializable {
            /**
             * Declared as String: a JSON object under this inner key makes Gson fail, while a
             * number is read as its text.
             */
            @SerializedName("items")
            private String items;

            public String getItems() {
                return items;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ChannelDetail that = (ChannelDetail) o;
                return Objects.equals(items, that.items);
            }

            @Override
            public int hashCode() {
                return Objects.hash(items);
            }
        }
    }
}
