/*
 * Request body mapping string keys to ChannelDetail settings: a heat map type, a report type, a
 * date and a reason string. Both the wrapper and each entry have value equality. The map is held
 * by reference, so entries added to it after setChannelInfo still reach the JSON.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.Map;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class HmStatisticsRequest implements Serializable {
    @SerializedName("channel_info")
    private Map<String, HmStatisticsRequest.ChannelDetail> channelInfo;

    public Map<String, HmStatisticsRequest.ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Stores the caller's map itself, not a copy, so later edits by the caller change this request
     * and its hashCode.
     */
    public void setChannelInfo(Map<String, HmStatisticsRequest.ChannelDetail> channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HmStatisticsRequest that = (HmStatisticsRequest) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelDetail implements Serializable {
        @SerializedName("heat_map_type")
        private Integer heatMapType;
        /**
         * reason has a getter but no setter, so outside reflection only deserialization fills it.
         * A request built through setters leaves it null, and Gson defaults then omit it.
         */
        @SerializedName("reason")
        private String reason;
        @SerializedName("report_type")
        private String reportType;
        /**
         * date is a free-form String; no format is checked here.
         */
        @SerializedName("date")
        private String date;

        public Integer getHeatMapType() {
            return heatMapType;
        }

        public void setHeatMapType(Integer heatMapType) {
            this.heatMapType = heatMapType;
        }

        public String getReason() {
            return reason;
        }

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            // All four fields take part, reason included, so a parsed entry and a built one differ
            // when only the parsed one carries a reason.
            return Objects.equals(heatMapType, that.heatMapType) && Objects.equals(reason, that.reason) && Objects.equals(reportType, that.reportType) && Objects.equals(date, that.date);
        }

        @Override
        public int hashCode() {
            return Objects.hash(heatMapType, reason, reportType, date);
        }
    }
}
