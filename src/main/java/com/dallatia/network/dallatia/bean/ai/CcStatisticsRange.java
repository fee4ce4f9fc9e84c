/*
 * Describes a three-level JSON tree that Gson reads from "channel_info": ChannelInfo maps string
 * keys to ChannelObjectType, each of which wraps one ChannelDetail, whose three entries are
 * ItemType string lists. Three of the nested classes reuse the key "items" at different levels, so
 * the same JSON name means a map, an object or a string array depending on depth. All classes have
 * getters only, and equals and hashCode recurse through every level, so two trees are equal only
 * when every list matches in order.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CcStatisticsRange implements Serializable {
    @SerializedName("channel_info")
    private CcStatisticsRange.ChannelInfo channelInfo;

    /**
     * Returns null when "channel_info" is missing, so in that case the whole tree is absent rather
     * than empty.
     */
    public CcStatisticsRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CcStatisticsRange that = (CcStatisticsRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * Holds the report, detection and cross entries, each an ItemType; any of them is null when
     * its key is absent, so callers must check it before calling getItems.
     */
    public static class ChannelDetail implements Serializable {
        @SerializedName("report_type")
        private CcStatisticsRange.ItemType reportType;
        @SerializedName("detection_type")
        private CcStatisticsRange.ItemType detectionType;
        @SerializedName("cross_type")
        private CcStatisticsRange.ItemType crossType;

        public CcStatisticsRange.ItemType getReportType() {
            return reportType;
        }

        public CcStatisticsRange.ItemType getDetectionType() {
            return detectionType;
        }

        public CcStatisticsRange.ItemType getCrossType() {
            return crossType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            return Objects.equals(reportType, that.reportType) && Objects.equals(detectionType, that.detectionType) && Objects.equals(crossType, that.crossType);
        }

        @Override
        public int hashCode() {
            return Objects.hash(reportType, detectionType, crossType);
        }
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Map equality ignores key order, so the same entries in any order compare equal.
         */
        @SerializedName("items")
        private Map<String, CcStatisticsRange.ChannelObjectType> items;

        public Map<String, CcStatisticsRange.ChannelObjectType> getItems() {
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

    public static class ChannelObjectType implements Serializable {
        /**
         * Wraps a single ChannelDetail under another "items" key, which adds one nesting level
         * between a channel entry and its three type lists.
         */
        @SerializedName("items")
        private CcStatisticsRange.ChannelDetail items;

        public CcStatisticsRange.ChannelDetail getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelObjectType that = (ChannelObjectType) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    public static class ItemType implements Serializable {
        /**
         * Leaf of the tree; the order of the strings counts for equality.
         */
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ItemType that = (ItemType) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
