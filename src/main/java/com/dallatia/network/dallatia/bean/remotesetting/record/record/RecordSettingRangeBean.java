/*
 * Models the JSON range description for record settings, mapped through Gson's SerializedName
 * keys. channel_info wraps an items object whose keys map to ChannelBean entries. Each
 * ChannelBean's own items holds one ParamsBean with the options for that entry. Only getters
 * exist, so Gson fills the private fields directly, and any key missing from the JSON leaves its
 * field null. Every level overrides equals and hashCode over its fields, so two parsed trees
 * compare equal only when their whole content matches.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.util.Map;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RecordSettingRangeBean implements Serializable {
    /**
     * Null when channel_info is absent from the JSON. getChannelInfo returns it as is, so callers
     * must check for null before reaching items.
     */
    @SerializedName("channel_info")
    private RecordSettingRangeBean.ChannelInfo channelInfo;

    public RecordSettingRangeBean.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecordSettingRangeBean that = (RecordSettingRangeBean) o;
        // Delegates to ChannelInfo.equals, which compares its items map, so equality walks the
        // whole nested tree. Two beans that both lack channel_info compare equal.
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        // Objects.hash with one argument yields 31 plus the field's hash, so a null channelInfo
        // hashes to 31. It uses the same single field as equals, which keeps the two consistent.
        return Objects.hash(channelInfo);
    }

    /**
     * Wrapper for the items object under channel_info. Its map values are typed as
     * ChannelInfoBean.ChannelBean, a sibling nested class, not anything declared inside
     * ChannelInfo.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName("items")
        private Map<String, RecordSettingRangeBean.ChannelInfoBean.ChannelBean> items;

        public Map<String, RecordSettingRangeBean.ChannelInfoBean.ChannelBean> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // Map equality compares keys and values and ignores entry order, so the same entries
            // in a different JSON order still match.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    /**
     * Has no fields of its own; it only serves as the enclosing scope through which ChannelBean is
     * named.
     */
    public static class ChannelInfoBean implements Serializable {

        public static class ChannelBean implements Serializable {
            /**
             * At this level the JSON reuses the key items for a single object rather than a map or
             * a list, so Gson maps it to one ParamsBean.
             */
            @SerializedName("items")
            private RecordSettingRangeBean.ChannelInfoBean.ChannelBean.ParamsBean items;

            public RecordSettingRangeBean.ChannelInfoBean.ChannelBean.ParamsBean getItems() {
                return items;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ChannelBean that = (ChannelBean) o;
                return Objects.equals(items, that.items);
            }

            @Override
            public int hashCode() {
                return Objects.hash(items);
            }

            public static class ParamsBean implements Serializable {
                /**
                 * Only this option arrives as a nested object with an items list; the other
                 * options below are plain strings.
                 */
                @SerializedName("stream_mode")
                private RecordSettingRangeBean.ChannelInfoBean.ChannelBean.ParamsBean.StreamMode streamMode;
                /**
                 * Kept as a String in this range bean, while RecordSettingResponseBean reads the
                 * same record_switch key as Boolean, so values from the two beans can't be
                 * compared with equals. The same holds for prerecord, manual_record and
                 * net_break_record.
                 */
                @SerializedName("record_switch")
                private String recordSwitch;
                @SerializedName("prerecord")
                private String prerecord;
                @SerializedName("manual_record")
                private String manualRecord;
                @SerializedName("net_break_record")
                private String netBreakRecord;
                @SerializedName("copy_ch")
                private String copyCh;

                public RecordSettingRangeBean.ChannelInfoBean.ChannelBean.ParamsBean.StreamMode getStreamMode() {
                    return streamMode;
                }

                public String getRecordSwitch() {
                    return recordSwitch;
                }

                public String getPrerecord() {
                    return prerecord;
                }

                public String getManualRecord() {
                    return manualRecord;
                }

                public String getNetBreakRecord() {
                    return netBreakRecord;
                }

                public String getCopyCh() {
                    return copyCh;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    ParamsBean that = (ParamsBean) o;
                    // All six fields must match. For streamMode this recurses into
                    // StreamMode.equals and its list.
                    return Objects.equals(streamMode, that.streamMode) && Objects.equals(recordSwitch, that.recordSwitch) && Objects.equals(prerecord, that.prerecord) && Objects.equals(manualRecord, that.manualRecord) && Objects.equals(netBreakRecord, that.netBreakRecord) && Objects.equals(copyCh, that.copyCh);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(streamMode, recordSwitch, prerecord, manualRecord, netBreakRecord, copyCh);
                }

                public static class StreamMode implements Serializable {
                    /**
                     * List equality is order-sensitive, so the same options in a different order
                     * make two StreamMode objects unequal.
                     */
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        StreamMode that = (StreamMode) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }
            }
        }
    }
}
