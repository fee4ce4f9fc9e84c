/*
 * Holds per-channel motion settings that Gson binds from JSON: a map from a string key to
 * ChannelBean under channel_info, plus a page_type string. Equality at both levels covers only
 * part of the data. The outer bean ignores pageType, and ChannelBean ignores status and reason, so
 * beans that differ only in those fields compare and hash as equal.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChannelMotionResponseBean implements Serializable {
    private static final long serialVersionUID = 1208679376912011567L;
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;
    @SerializedName("page_type")
    private String pageType;

    /**
     * Only channelInfo is compared; pageType is left out here and in hashCode alike, which keeps
     * the two consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelMotionResponseBean)) return false;
        ChannelMotionResponseBean that = (ChannelMotionResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public String getPageType() {
        return pageType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * One channel's settings; equals and hashCode use the same eight fields, switchX through
     * copyCh, and leave out status and reason.
     */
    public static class ChannelBean implements Serializable {

        private static final long serialVersionUID = -5356115240846676459L;
        @SerializedName("switch")
        private Boolean switchX;
        @SerializedName("sensitivity")
        private Integer sensitivity;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        @SerializedName("target_type")
        private String targetType;
        @SerializedName("region_setting")
        private List<Integer> regionSetting;
        @SerializedName("mbrow")
        private Integer mbrow;
        @SerializedName("mbcol")
        private Integer mbcol;
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("status")
        private String status;

        /**
         * These accessors sit above the reason field they use; Java does not require a field to be
         * declared before a method that reads it.
         */
        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        @SerializedName("reason")
        private String reason;

        /**
         * The negated OR is true only when all eight Objects.equals checks hold.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelBean)) return false;
            ChannelBean that = (ChannelBean) o;
            return !(!Objects.equals(switchX, that.switchX) || !Objects.equals(sensitivity, that.sensitivity)
                    || !Objects.equals(lightLinkage, that.lightLinkage)
                    || !Objects.equals(targetType, that.targetType)
                    || !Objects.equals(regionSetting, that.regionSetting) || !Objects.equals(mbrow, that.mbrow)
                    || !Objects.equals(mbcol, that.mbcol) || !Objects.equals(copyCh, that.copyCh));
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Boolean getLightLinkage() {
            return lightLinkage;
        }

        public Integer getMbcol() {
            return mbcol;
        }

        public Integer getMbrow() {
            return mbrow;
        }

        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Turns a missing value into false, so a JSON object without the switch key reads as false
         * here; equals and hashCode still use the raw field, so a bean holding null and one
         * holding false both return false but are not equal.
         */
        public Boolean getSwitchX() {
            return null == switchX ? false : switchX;
        }

        public String getTargetType() {
            return targetType;
        }

        /**
         * Hashes the same eight fields that equals compares, in the same order.
         */
        @Override
        public int hashCode() {
            return Objects.hash(switchX, sensitivity, lightLinkage, targetType, regionSetting, mbrow, mbcol, copyCh);
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public void setMbcol(Integer mbcol) {
            this.mbcol = mbcol;
        }

        public void setMbrow(Integer mbrow) {
            this.mbrow = mbrow;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSwitchX(Boolean switchX) {
            this.switchX = switchX;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }
    }
}
