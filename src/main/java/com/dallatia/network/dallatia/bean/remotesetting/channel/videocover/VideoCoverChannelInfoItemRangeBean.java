/*
 * Describes the limits a device allows for one channel's video-cover settings, using the same keys
 * as VideoCoverChannelInfoBean but with ranges in place of values. Gson reads nested objects down
 * to the numbers: items, zone_info_list, its items array, each entry's rect, rect's items, then
 * left, top, width or height, each holding min and max. For example, the first zone's left limit
 * is getItems().getZoneInfo().getZoneItemsList().get(0).getRect().getRectItems().getLeft(). Any
 * link in that chain is null when its key is missing. equals and hashCode compare the whole tree
 * value by value.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VideoCoverChannelInfoItemRangeBean implements Serializable {
    @SerializedName("items")
    private VideoCoverChannelInfoItemRangeBean.Items items;

    public VideoCoverChannelInfoItemRangeBean.Items getItems() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCoverChannelInfoItemRangeBean that = (VideoCoverChannelInfoItemRangeBean) o;
        return Objects.equals(items, that.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(items);
    }

    /**
     * Holds the channel's entry under items. The privacy flag arrives here as a string, unlike the
     * boxed Boolean in VideoCoverChannelInfoBean.
     */
    public static class Items implements Serializable {
        @SerializedName("privacy_zone_enable")
        private String privacyZoneEnable;
        @SerializedName("zone_info_list")
        private ZoneInfo zoneInfo;

        public String getPrivacyZoneEnable() {
            return privacyZoneEnable;
        }

        public ZoneInfo getZoneInfo() {
            return zoneInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Items that = (Items) o;
            return Objects.equals(privacyZoneEnable, that.privacyZoneEnable) && Objects.equals(zoneInfo, that.zoneInfo);
        }

        @Override
        public int hashCode() {
            return Objects.hash(privacyZoneEnable, zoneInfo);
        }
    }

    /** The cover areas' range: one entry an area, each with the limits of its rectangle. */
    public static class ZoneInfo implements Serializable {
        @SerializedName("items")
        private List<ZoneItems> zoneItemsList;

        public List<ZoneItems> getZoneItemsList() {
            return zoneItemsList;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // Delegates to List.equals, so two ranges match only with the same entries in the same
            // order.
            return Objects.equals(zoneItemsList, ((ZoneInfo) o).zoneItemsList);
        }

        @Override
        public int hashCode() {
            return Objects.hash(zoneItemsList);
        }
    }

    /**
     * One zone's entry, adding a level only to reach the rect key. getRect is null when that key
     * is missing.
     */
    public static class ZoneItems implements Serializable {
        @SerializedName("rect")
        private RectRange rect;

        public RectRange getRect() {
            return rect;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return Objects.equals(rect, ((ZoneItems) o).rect);
        }

        @Override
        public int hashCode() {
            return Objects.hash(rect);
        }
    }

    /**
     * Another wrapper level, whose items object holds the four per-side limits.
     */
    public static class RectRange implements Serializable {
        @SerializedName("items")
        private RectItems rectItems;

        public RectItems getRectItems() {
            return rectItems;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return Objects.equals(rectItems, ((RectRange) o).rectItems);
        }

        @Override
        public int hashCode() {
            return Objects.hash(rectItems);
        }
    }

    /**
     * Each side's limit is a separate object, and any of them is null if the device omits that
     * key.
     */
    public static class RectItems implements Serializable {
        @SerializedName("left")
        private Limit left;
        @SerializedName("top")
        private Limit top;
        @SerializedName("width")
        private Limit width;
        @SerializedName("height")
        private Limit height;

        public Limit getLeft() {
            return left;
        }

        public Limit getTop() {
            return top;
        }

        public Limit getWidth() {
            return width;
        }

        public Limit getHeight() {
            return height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RectItems that = (RectItems) o;
            return Objects.equals(left, that.left) && Objects.equals(top, that.top) && Objects.equals(width, that.width) && Objects.equals(height, that.height);
        }

        @Override
        public int hashCode() {
            return Objects.hash(left, top, width, height);
        }
    }

    /**
     * Primitive ints, so a missing min or max reads as 0, and callers cannot tell an absent bound
     * from a real 0.
     */
    public static class Limit implements Serializable {
        @SerializedName("min")
        private int min;
        @SerializedName("max")
        private int max;

        public int getMin() {
            return min;
        }

        public int getMax() {
            return max;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Limit that = (Limit) o;
            return min == that.min && max == that.max;
        }

        @Override
        public int hashCode() {
            return Objects.hash(min, max);
        }
    }
}
