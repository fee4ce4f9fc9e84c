/*
 * Gson maps a response onto this class: a page type plus a channel_info map whose keys name
 * channels and whose values are ChannelDetail objects holding a switch flag and a reason.
 * setPageType sets the page type after parsing, and setSwitchX changes a channel's flag in place
 * inside the returned map. Equality covers both fields at each level, so comparing two beans
 * compares every channel entry.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class PvdResponseBean<T> implements Serializable {
    @SerializedName("channel_info")
    private Map<String, PvdResponseBean.ChannelDetail<T>> channelInfo;
    @SerializedName("page_type")
    private String pageType;

    public Map<String, PvdResponseBean.ChannelDetail<T>> getChannelInfo() {
        return channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PvdResponseBean<?> that = (PvdResponseBean<?>) o;
        // Map.equals compares entries by key and by ChannelDetail.equals, ignoring map order; a
        // null map equals only another null map.
        return Objects.equals(channelInfo, that.channelInfo) && Objects.equals(pageType, that.pageType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo, pageType);
    }

    public static class ChannelDetail<T> implements Serializable {
        @SerializedName("switch")
        private Boolean switchX;
        @SerializedName("reason")
        private String reason;

        /**
         * Returns the stored boxed value, so null means the switch key was missing, not false.
         */
        public Boolean isSwitchX() {
            return switchX;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public String getReason() {
            return reason;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail<?> that = (ChannelDetail<?>) o;
            return Objects.equals(switchX, that.switchX) && Objects.equals(reason, that.reason);
        }

        @Override
        public int hashCode() {
            return Objects.hash(switchX, reason);
        }
    }
}
