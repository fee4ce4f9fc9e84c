/*
 * Lists the sensitivity values a device allows for PIR on each channel. The JSON nests four
 * levels: channel_info, then items as a map from a string key, then items again, then sensitivity
 * with its own list of integers. A caller reaches the list through
 * getChannelInfo().getItems().get(key).getItems().getSensitivity().getItems(). Each step may be
 * null when its key is missing from the JSON or the map. Equality compares the whole tree and uses
 * getClass(), so subclasses never match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class PirChannelConfigRange implements Serializable {
    @SerializedName("channel_info")
    private PirChannelConfigRange.ChannelInfo channelInfo;

    public PirChannelConfigRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PirChannelConfigRange that = (PirChannelConfigRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Iteration keeps the JSON key order, while map equality ignores order.
         */
        @SerializedName("items")
        private LinkedHashMap<String, PirChannelConfigRange.ChannelInfo.ChannelInfoItems> items;

        public LinkedHashMap<String, PirChannelConfigRange.ChannelInfo.ChannelInfoItems> getItems() {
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

        /**
         * One entry of the map. Its extra items level mirrors a JSON object, and removing it from
         * the class would leave sensitivity unread.
         */
        public static class ChannelInfoItems implements Serializable {
            @SerializedName("items")
            private PirChannelConfigRange.ChannelInfo.ChannelInfoItems.Items items;

            public PirChannelConfigRange.ChannelInfo.ChannelInfoItems.Items getItems() {
                return items;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ChannelInfoItems that = (ChannelInfoItems) o;
                return Objects.equals(items, that.items);
            }

            @Override
            public int hashCode() {
                return Objects.hash(items);
            }

            /**
             * Only sensitivity is read at this level; Gson skips any other keys the JSON carries
             * here.
             */
            public static class Items implements Serializable {
                @SerializedName("sensitivity")
                private PirChannelConfigRange.ChannelInfo.ChannelInfoItems.Items.Sensitivity sensitivity;

                public PirChannelConfigRange.ChannelInfo.ChannelInfoItems.Items.Sensitivity getSensitivity() {
                    return sensitivity;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Items that = (Items) o;
                    return Objects.equals(sensitivity, that.sensitivity);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(sensitivity);
                }

                public static class Sensitivity implements Serializable {
                    @SerializedName("items")
                    private List<Integer> items;

                    public List<Integer> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        Sensitivity that = (Sensitivity) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }
            }
        }
    }
}
