/*
 * Holds record settings per key: channel_info is a JSON object whose keys map to ChannelBean
 * values carrying the stream mode, four on-off flags, copy_ch, and a status and reason. Unlike the
 * range bean, it has setters for the map and for most fields, so it can be built or edited in code
 * as well as filled by Gson. The flags are boxed Booleans, so a key absent from the JSON leaves
 * null rather than false.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class RecordSettingResponseBean implements Serializable {
    /**
     * Map keys come straight from the JSON object under channel_info. Entry order plays no part in
     * equals.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        // Uses instanceof instead of an exact class check, so a subclass instance with an equal
        // map also compares equal. instanceof is false for null, which covers the null case.
        return this == o || o instanceof RecordSettingResponseBean && Objects.equals(channelInfo, ((RecordSettingResponseBean) o).channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelBean implements Serializable {
        @SerializedName("stream_mode")
        private String streamMode;
        /**
         * Boxed Boolean: unboxing a null into a boolean throws NullPointerException, so callers
         * must check for null first.
         */
        @SerializedName("record_switch")
        private Boolean recordSwitch;
        @SerializedName("prerecord")
        private Boolean prerecord;
        @SerializedName("manual_record")
        private Boolean manualRecord;
        @SerializedName("net_break_record")
        private Boolean netBreakRecord;
        /**
         * copy_ch, status and reason have getters only, so they are set by deserialization and are
         * never changed through this class's methods.
         */
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("status")
        private String status;
        @SerializedName("reason")
        private String reason;

        public String getStreamMode() {
            return streamMode;
        }

        public void setStreamMode(String streamMode) {
            this.streamMode = streamMode;
        }

        public Boolean getRecordSwitch() {
            return recordSwitch;
        }

        public void setRecordSwitch(Boolean recordSwitch) {
            this.recordSwitch = recordSwitch;
        }

        public Boolean getPrerecord() {
            return prerecord;
        }

        public void setPrerecord(Boolean prerecord) {
            this.prerecord = prerecord;
        }

        public Boolean getManualRecord() {
            return manualRecord;
        }

        public void setManualRecord(Boolean manualRecord) {
            this.manualRecord = manualRecord;
        }

        public Boolean getNetBreakRecord() {
            return netBreakRecord;
        }

        public void setNetBreakRecord(Boolean netBreakRecord) {
            this.netBreakRecord = netBreakRecord;
        }

        public String getCopyCh() {
            return copyCh;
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
            ChannelBean that = (ChannelBean) o;
            // Status and reason take part in equality, so two entries with identical settings but
            // a different status compare unequal.
            return Objects.equals(streamMode, that.streamMode) && Objects.equals(recordSwitch, that.recordSwitch) && Objects.equals(prerecord, that.prerecord) && Objects.equals(manualRecord, that.manualRecord) && Objects.equals(netBreakRecord, that.netBreakRecord) && Objects.equals(copyCh, that.copyCh) && Objects.equals(status, that.status) && Objects.equals(reason, that.reason);
        }

        @Override
        public int hashCode() {
            return Objects.hash(streamMode, recordSwitch, prerecord, manualRecord, netBreakRecord, copyCh, status, reason);
        }
    }
}
