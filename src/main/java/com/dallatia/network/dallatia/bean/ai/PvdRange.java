/*
 * Gson maps a four-level tree onto this class: channel_info holds an items map from channel key to
 * ChannelDetail, whose items object holds a detection_type object with a single type string.
 * Readers walk getChannelInfo().getItems().get(key).getItems().getDetectionType().getType(), and
 * any level may be null when the JSON leaves it out. There are no setters, so values arrive only
 * through Gson. equals and hashCode at every level compare the nested values, so whole trees
 * compare by content.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class PvdRange implements Serializable {
    @SerializedName("channel_info")
    private PvdRange.ChannelInfo channelInfo;

    public PvdRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PvdRange that = (PvdRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelDetail implements Serializable {
        /**
         * Despite its name this is a single object, not a collection; the name only follows the
         * JSON key items.
         */
        @SerializedName("items")
        private PvdRange.ChannelDetail.Items items;

        public PvdRange.ChannelDetail.Items getItems() {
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

        public static class Items implements Serializable {
            /**
             * Null when a channel's items leave out detection_type, so the chained getters need a
             * null check at this step.
             */
            @SerializedName("detection_type")
            private PvdRange.ChannelDetail.Items.DetectionType detectionType;

            public PvdRange.ChannelDetail.Items.DetectionType getDetectionType() {
                return detectionType;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Items that = (Items) o;
                return Objects.equals(detectionType, that.detectionType);
            }

            @Override
            public int hashCode() {
                return Objects.hash(detectionType);
            }

            public static class DetectionType implements Serializable {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    DetectionType that = (DetectionType) o;
                    return Objects.equals(type, that.type);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(type);
                }
            }
        }
    }

    public static class ChannelInfo implements Serializable {
        /**
         * With this declared type Gson builds a LinkedHashMap, so iteration follows the order in
         * which the channel keys appear in the JSON.
         */
        @SerializedName("items")
        private LinkedHashMap<String, PvdRange.ChannelDetail> items;

        public LinkedHashMap<String, PvdRange.ChannelDetail> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // LinkedHashMap takes equals from AbstractMap, so two channel maps with the same
            // entries in different orders still count as equal.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
