package com.dallatia.network.dallatia.bean.remotesetting.channel.videocover;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class VideoCoverChannelInfoBean implements Serializable {
    @SerializedName("reason")
    private String reason;
    @SerializedName("status")
    private String status;
    @SerializedName("zone_info_list")
    private String zoneInfoList;
    @SerializedName("privacy_zone_enable")
    private Boolean privacyZoneEnable;

    public String getReason() {
        return reason;
    }

    public String getStatus() {
        return status;
    }

    public String getZoneInfoList() {
        return zoneInfoList;
    }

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
}
