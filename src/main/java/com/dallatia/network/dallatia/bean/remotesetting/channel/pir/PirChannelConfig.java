/*
 * Holds PIR settings per channel, parsed from channel_info. The map goes from a string key to a
 * ChannelInfo, which carries the region setting, mb_col and mb_row, the enable switch,
 * sensitivity, light linkage, copy_ch_flag and reason. Callers change enable, sensitivity, light
 * linkage and the region list through setters; the other fields keep their parsed values. The
 * fields are boxed types, so a missing key leaves null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.pir;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class PirChannelConfig implements Serializable {
    @SerializedName("channel_info")
    private LinkedHashMap<String, PirChannelConfig.ChannelInfo> channelInfoMap;

    /**
     * Keys come back in JSON order when iterated, and get() returns null for a channel not sent.
     */
    public LinkedHashMap<String, PirChannelConfig.ChannelInfo> getChannelInfoMap() {
        return channelInfoMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PirChannelConfig that = (PirChannelConfig) o;
        return Objects.equals(channelInfoMap, that.channelInfoMap);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfoMap);
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("region_setting")
        private List regionSetting;
        @SerializedName("mb_col")
        private Integer mbCol;
        @SerializedName("mb_row")
        private Integer mbRow;
        @SerializedName("enable")
        private Boolean enable;
        @SerializedName("sensitivity")
        private Integer sensitivity;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        @SerializedName("copy_ch_flag")
        private String copyChFlag;
        @SerializedName("reason")
        private String reason;

        public List getRegionSetting() {
            return regionSetting;
        }

        public void setRegionSetting(List regionSetting) {
            this.regionSetting = regionSetting;
        }

        public Integer getMbCol() {
            return mbCol;
        }

        public Integer getMbRow() {
            return mbRow;
        }

        /**
         * Boolean, so the result is null when enable is absent; unboxing it into a boolean then
         * throws NullPointerException.
         */
        public Boolean isEnable() {
            return enable;
        }

        public void setEnable(Boolean enable) {
            this.enable = enable;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        /**
         * Takes any Integer, including null; this class does not check it against the sensitivity
         * list in PirChannelConfigRange.
         */
        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public Boolean isLightLinkage() {
            return lightLinkage;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public String getCopyChFlag() {
            return copyChFlag;
        }

        public String getReason() {
            return reason;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // All eight fields take part, and regionSetting is compared element by element, in
            // order.
            return Objects.equals(regionSetting, that.regionSetting) && Objects.equals(mbCol, that.mbCol) && Objects.equals(mbRow, that.mbRow) && Objects.equals(enable, that.enable) && Objects.equals(sensitivity, that.sensitivity) && Objects.equals(lightLinkage, that.lightLinkage) && Objects.equals(copyChFlag, that.copyChFlag) && Objects.equals(reason, that.reason);
        }

        @Override
        public int hashCode() {
            return Objects.hash(regionSetting, mbCol, mbRow, enable, sensitivity, lightLinkage, copyChFlag, reason);
        }
    }
}
