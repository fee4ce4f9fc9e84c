/*
 * Maps each channel key string to a ChannelDetail of five strings, the shape Gson builds from a
 * "channel_info" JSON object whose member names become the map keys. The outer bean and the nested
 * class can both be replaced or changed through setters. Equality is structural all the way down:
 * two beans are equal when their maps hold equal ChannelDetail values under the same keys, in any
 * order, since Map.equals ignores order.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class CcStatisticsBean implements Serializable {
    @SerializedName("channel_info")
    private Map<String, CcStatisticsBean.ChannelDetail> channelInfo;

    public Map<String, CcStatisticsBean.ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Stores the caller's map reference, so later changes to that map show through getChannelInfo
     * and change this bean's hash.
     */
    public void setChannelInfo(Map<String, CcStatisticsBean.ChannelDetail> channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CcStatisticsBean that = (CcStatisticsBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * Static, so it can be built without an outer CcStatisticsBean instance. reason has a getter
     * but no setter, yet it still counts in equals and hashCode, so a detail filled from JSON with
     * a reason differs from one built through setters alone.
     */
    public static class ChannelDetail implements Serializable {
        @SerializedName("report_type")
        private String reportType;
        @SerializedName("detection_type")
        private String detectionType;
        @SerializedName("cross_type")
        private String crossType;
        @SerializedName("search_date")
        private String searchDate;
        @SerializedName("reason")
        private String reason;

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getDetectionType() {
            return detectionType;
        }

        public void setDetectionType(String detectionType) {
            this.detectionType = detectionType;
        }

        public String getCrossType() {
            return crossType;
        }

        public void setCrossType(String crossType) {
            this.crossType = crossType;
        }

        public String getSearchDate() {
            return searchDate;
        }

        public void setSearchDate(String searchDate) {
            this.searchDate = searchDate;
        }

        public String getReason() {
            return reason;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            return Objects.equals(reportType, that.reportType) && Objects.equals(detectionType, that.detectionType) && Objects.equals(crossType, that.crossType) && Objects.equals(searchDate, that.searchDate) && Objects.equals(reason, that.reason);
        }

        @Override
        public int hashCode() {
            return Objects.hash(reportType, detectionType, crossType, searchDate, reason);
        }
    }
}
