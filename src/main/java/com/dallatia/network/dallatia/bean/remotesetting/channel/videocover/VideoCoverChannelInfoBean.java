/*
 * Holds one channel's video-cover settings as Gson reads them from JSON: a reason and a status
 * string, a list of cover zones, and a channel-wide privacy flag. Each zone carries an enable flag
 * and a rectangle. Only the privacy flag, each zone's enable flag and the rectangle's four fields
 * have setters, so the rest can only come from deserialization. equals and hashCode walk the whole
 * tree, so two beans are equal only when every zone matches in the same order.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class VideoCoverChannelInfoBean implements Serializable {
    @SerializedName("reason")
    private String reason;
    @SerializedName("status")
    private String status;
    @SerializedName("zone_info_list")
    private List<ZoneInfo> zoneInfoList;
    @SerializedName("privacy_zone_enable")
    private Boolean privacyZoneEnable;

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public List<ZoneInfo> getZoneInfoList() {
        return zoneInfoList;
    }

    /**
     * Returns the boxed value, so unboxing it directly in a condition throws NullPointerException
     * when the key was absent.
     */
    public Boolean isPrivacyZoneEnable() {
        return privacyZoneEnable;
    }

    public void setPrivacyZoneEnable(Boolean privacyZoneEnable) {
        this.privacyZoneEnable = privacyZoneEnable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VideoCoverChannelInfoBean that = (VideoCoverChannelInfoBean) o;
        return Objects.equals(reason, that.reason) && Objects.equals(status, that.status) && Objects.equals(zoneInfoList, that.zoneInfoList) && Objects.equals(privacyZoneEnable, that.privacyZoneEnable);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason, status, zoneInfoList, privacyZoneEnable);
    }

    /** One cover area: whether it is on and its rectangle in the device's coordinates. */
    public static class ZoneInfo implements Serializable {
        @SerializedName("zone_enable")
        private boolean zoneEnable;
        @SerializedName("rect")
        private Rect rect = new Rect();

        public boolean isZoneEnable() {
            return zoneEnable;
        }

        public void setZoneEnable(boolean zoneEnable) {
            this.zoneEnable = zoneEnable;
        }

        public Rect getRect() {
            return rect;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ZoneInfo that = (ZoneInfo) o;
            return zoneEnable == that.zoneEnable && Objects.equals(rect, that.rect);
        }

        @Override
        public int hashCode() {
            return Objects.hash(zoneEnable, rect);
        }
    }

    /**
     * Plain int fields, so absent keys read as 0. left and top place the corner, and width and
     * height give the size, in the units the device sends.
     */
    public static class Rect implements Serializable {
        @SerializedName("left")
        private int left;
        @SerializedName("top")
        private int top;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Rect that = (Rect) o;
            return left == that.left && top == that.top && width == that.width && height == that.height;
        }

        @Override
        public int hashCode() {
            return Objects.hash(left, top, width, height);
        }
    }
}
