/*
 * Holds the live view settings per channel as Gson reads them. channel_info maps a string key to
 * that channel's ChannelInfo, which carries the name overlay, camera type, date and time overlay,
 * refresh rate and several flags. Setters exist only for the fields a caller may change; the rest
 * keep what was parsed. Every value is a boxed type or an object, so a key missing from the JSON
 * leaves null rather than a default. Equality walks down through the map, ChannelInfo, Name and
 * Datetime and compares every field.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.live;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class LiveSettingBean implements Serializable {
    @SerializedName("channel_info")
    private LinkedHashMap<String, LiveSettingBean.ChannelInfo> channelInfo;

    public LinkedHashMap<String, LiveSettingBean.ChannelInfo> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveSettingBean that = (LiveSettingBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("name")
        private LiveSettingBean.ChannelInfo.Name name;
        @SerializedName("camera_type")
        private String cameraType;
        @SerializedName("datetime")
        private LiveSettingBean.ChannelInfo.Datetime datetime;
        @SerializedName("refresh_rate")
        private String refreshRate;
        /**
         * Boolean rather than boolean, so there are three states: true, false, or null when
         * absent. Unboxing a null into a boolean throws NullPointerException, so callers must
         * check for null first.
         */
        @SerializedName("osd_invert")
        private Boolean osdInvert;
        @SerializedName("covert")
        private Boolean covert;
        /**
         * copyChFlag, status and reason have getters but no setters, so this class offers no way
         * to change their parsed values.
         */
        @SerializedName("copy_ch_flag")
        private String copyChFlag;
        @SerializedName("status")
        private String status;
        @SerializedName("reason")
        private String reason;

        public LiveSettingBean.ChannelInfo.Name getName() {
            return name;
        }

        public String getCameraType() {
            return cameraType;
        }

        public void setCameraType(String cameraType) {
            this.cameraType = cameraType;
        }

        public LiveSettingBean.ChannelInfo.Datetime getDatetime() {
            return datetime;
        }

        public String getRefreshRate() {
            return refreshRate;
        }

        public void setRefreshRate(String refreshRate) {
            this.refreshRate = refreshRate;
        }

        public Boolean getOsdInvert() {
            return osdInvert;
        }

        public void setOsdInvert(Boolean osdInvert) {
            this.osdInvert = osdInvert;
        }

        public Boolean getCovert() {
            return covert;
        }

        public void setCovert(Boolean covert) {
            this.covert = covert;
        }

        public String getCopyChFlag() {
            return copyChFlag;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // All nine fields are compared with Objects.equals, so any difference makes two
            // channels unequal, including null against a value. hashCode uses the same nine
            // fields, so equal channels hash alike.
            return Objects.equals(name, that.name) && Objects.equals(cameraType, that.cameraType) && Objects.equals(datetime, that.datetime) && Objects.equals(refreshRate, that.refreshRate) && Objects.equals(osdInvert, that.osdInvert) && Objects.equals(covert, that.covert) && Objects.equals(copyChFlag, that.copyChFlag) && Objects.equals(status, that.status) && Objects.equals(reason, that.reason);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, cameraType, datetime, refreshRate, osdInvert, covert, copyChFlag, status, reason);
        }

        /**
         * The date and time overlay. dateFormat is a String and timeFormat an Integer, the same
         * element types as the choice lists in LiveSettingRange.DatetimeItems. A current value can
         * therefore be checked against the offered list with contains.
         */
        public static class Datetime implements Serializable {
            @SerializedName("date_format")
            private String dateFormat;
            @SerializedName("time_format")
            private Integer timeFormat;
            @SerializedName("show")
            private Boolean show;

            public String getDateFormat() {
                return dateFormat;
            }

            public void setDateFormat(String dateFormat) {
                this.dateFormat = dateFormat;
            }

            public Integer getTimeFormat() {
                return timeFormat;
            }

            public void setTimeFormat(Integer timeFormat) {
                this.timeFormat = timeFormat;
            }

            /**
             * Returns the boxed value, so the result may be null, as with the other Boolean
             * fields.
             */
            public Boolean isShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Datetime that = (Datetime) o;
                return Objects.equals(dateFormat, that.dateFormat) && Objects.equals(timeFormat, that.timeFormat) && Objects.equals(show, that.show);
            }

            @Override
            public int hashCode() {
                return Objects.hash(dateFormat, timeFormat, show);
            }
        }

        /**
         * The channel name overlay: the text and whether it is shown. Nothing here checks the text
         * length; the limits arrive separately in LiveSettingRange's Text.
         */
        public static class Name implements Serializable {
            @SerializedName("text")
            private String text;
            @SerializedName("show")
            private Boolean show;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public Boolean isShow() {
                return show;
            }

            public void setShow(Boolean show) {
                this.show = show;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Name that = (Name) o;
                return Objects.equals(text, that.text) && Objects.equals(show, that.show);
            }

            @Override
            public int hashCode() {
                // Objects.hash folds the fields in order, starting from 1. Example: text "A" (hash
                // 65) with show null gives 31*(31+65)+0 = 2976.
                return Objects.hash(text, show);
            }
        }
    }
}
