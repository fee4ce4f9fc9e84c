package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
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

    public static class Items implements Serializable {
        @SerializedName("privacy_zone_enable")
        private String privacyZoneEnable;
        @SerializedName("zone_info")
        private String zoneInfo;

        public String getPrivacyZoneEnable() {
            return privacyZoneEnable;
        }

        public String getZoneInfo() {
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
}
