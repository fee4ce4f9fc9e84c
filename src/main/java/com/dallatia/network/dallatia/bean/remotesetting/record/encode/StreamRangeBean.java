/*
 * Describes, as nested read-only Gson types, the allowed values for each channel's stream
 * encoding. These are a table of resolutions with fps and bitrate ranges, lists of allowed encode
 * types, levels, bitrate controls and modes, qualities and resolution modes, the etr_ variants of
 * these, and a free-form frame interval. Data enters only through Gson, which fills the private
 * fields by reflection, and leaves only through getters, since no type has a setter. Every level
 * has value equality with a matching hashCode, so two whole ranges compare equal exactly when
 * every nested list and map holds equal values.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Top level of the reply: channel_info holds the per-channel data, and support_copy sits beside
 * it.
 */
public class StreamRangeBean implements Serializable {
    @SerializedName("channel_info")
    private StreamRangeBean.ChannelInfo channelInfo;
    /**
     * Boxed, so an absent support_copy stays null, and a caller testing it in a condition must
     * guard against null before unboxing.
     */
    @SerializedName("support_copy")
    private Boolean supportCopy;

    public StreamRangeBean.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    public Boolean getSupportCopy() {
        return supportCopy;
    }

    /**
     * Deep comparison: two instances are equal only when support_copy and the whole channel tree
     * match, down to every list element, and two absent fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StreamRangeBean that = (StreamRangeBean) o;
        return Objects.equals(channelInfo, that.channelInfo) && Objects.equals(supportCopy, that.supportCopy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo, supportCopy);
    }

    /**
     * Wraps the JSON object under channel_info whose items key holds the channel map. The extra
     * level mirrors the JSON, so callers go through getItems() to reach the channels.
     */
    public static class ChannelInfo implements Serializable {
        /**
         * Declared as LinkedHashMap, so Gson builds that class and the channels keep the order
         * they have in the JSON, which iteration then follows. Calling get with a key that is not
         * present returns null.
         */
        @SerializedName("items")
        private LinkedHashMap<String, StreamRangeBean.ChannelInfoBean.ChannelItemsBean> items;

        /**
         * Returns the stored map itself, so changes made through it change this object and its
         * hash.
         */
        public LinkedHashMap<String, StreamRangeBean.ChannelInfoBean.ChannelItemsBean> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // Map equality ignores entry order, so the same channels in a different order still
            // compare equal even though they iterate differently.
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    /**
     * No field in this file has this type; it only serves as the enclosing name for
     * ChannelItemsBean.
     */
    public static class ChannelInfoBean implements Serializable {

        /**
         * One channel's entry in the channel map. Its single items field holds that channel's
         * Items, so the full path to a channel's ranges is
         * getChannelInfo().getItems().get(key).getItems().
         */
        public static class ChannelItemsBean implements Serializable {
            @SerializedName("items")
            private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items items;

            /**
             * Null when the channel entry has no items key.
             */
            public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items getItems() {
                return items;
            }

            /**
             * Equal when both Items trees match, or when both are absent.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ChannelItemsBean that = (ChannelItemsBean) o;
                return Objects.equals(items, that.items);
            }

            @Override
            public int hashCode() {
                return Objects.hash(items);
            }

            /**
             * All ranges for one channel, with one field per JSON key. A key missing from the
             * reply leaves its field null, so each getter's result must be checked before use.
             */
            public static class Items implements Serializable {
                /**
                 * Stream table: the resolutions and, for each resolution, its fps and bitrate
                 * ranges, held in StreamInfoItem entries.
                 */
                @SerializedName("streaminfo")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.Streaminfo streaminfo;
                @SerializedName("video_encode_type")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.VideoEncodeType videoEncodeType;
                /**
                 * Unlike its neighbours, this field is read from a ranges key that holds nested
                 * string lists rather than a flat items list.
                 */
                @SerializedName("video_encode_level")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.VideoEncodeLevel videoEncodeLevel;
                @SerializedName("bitrate_control")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.BitrateControl bitrateControl;
                @SerializedName("bitrate_mode")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.BitrateMode bitrateMode;
                @SerializedName("video_quality")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.VideoQuality videoQuality;
                /**
                 * The etr_ fields mirror the plain ones but use their own wrapper types, so their
                 * values are read and compared separately from the plain ones.
                 */
                @SerializedName("etr_video_encode_type")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrVideoEncodeType etrVideoEncodeType;
                @SerializedName("etr_bitrate_control")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrBitrateControl etrBitrateControl;
                @SerializedName("etr_video_quality")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrVideoQuality etrVideoQuality;
                @SerializedName("etr_bitrate_mode")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrBitrateMode etrBitrateMode;
                @SerializedName("etr_stream_type")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrStreamType etrStreamType;
                @SerializedName("resolution_mode")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.ResolutionMode resolutionMode;
                /**
                 * Free-form object whose values are kept as Gson's generic JSON values rather than
                 * typed fields.
                 */
                @SerializedName("frame_interval")
                private StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.FrameInterval frameInterval;

                /**
                 * Each getter hands back the stored wrapper object. A null wrapper means the key
                 * was missing, and a non-null wrapper may still hold a null list.
                 */
                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.Streaminfo getStreaminfo() {
                    return streaminfo;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.VideoEncodeType getVideoEncodeType() {
                    return videoEncodeType;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.VideoEncodeLevel getVideoEncodeLevel() {
                    return videoEncodeLevel;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.BitrateControl getBitrateControl() {
                    return bitrateControl;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.BitrateMode getBitrateMode() {
                    return bitrateMode;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.VideoQuality getVideoQuality() {
                    return videoQuality;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrVideoEncodeType getEtrVideoEncodeType() {
                    return etrVideoEncodeType;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrBitrateControl getEtrBitrateControl() {
                    return etrBitrateControl;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrVideoQuality getEtrVideoQuality() {
                    return etrVideoQuality;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrBitrateMode getEtrBitrateMode() {
                    return etrBitrateMode;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.EtrStreamType getEtrStreamType() {
                    return etrStreamType;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.ResolutionMode getResolutionMode() {
                    return resolutionMode;
                }

                public StreamRangeBean.ChannelInfoBean.ChannelItemsBean.Items.FrameInterval getFrameInterval() {
                    return frameInterval;
                }

                /**
                 * All thirteen fields take part, so changing any one nested value, even a single
                 * string in one choice list, makes two Items unequal.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Items that = (Items) o;
                    return Objects.equals(streaminfo, that.streaminfo) && Objects.equals(videoEncodeType, that.videoEncodeType) && Objects.equals(videoEncodeLevel, that.videoEncodeLevel) && Objects.equals(bitrateControl, that.bitrateControl) && Objects.equals(bitrateMode, that.bitrateMode) && Objects.equals(videoQuality, that.videoQuality) && Objects.equals(etrVideoEncodeType, that.etrVideoEncodeType) && Objects.equals(etrBitrateControl, that.etrBitrateControl) && Objects.equals(etrVideoQuality, that.etrVideoQuality) && Objects.equals(etrBitrateMode, that.etrBitrateMode) && Objects.equals(etrStreamType, that.etrStreamType) && Objects.equals(resolutionMode, that.resolutionMode) && Objects.equals(frameInterval, that.frameInterval);
                }

                /**
                 * Hashes the same thirteen fields that equals compares, which keeps equal objects
                 * on equal hashes; any field added later must go into both methods.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(streaminfo, videoEncodeType, videoEncodeLevel, bitrateControl, bitrateMode, videoQuality, etrVideoEncodeType, etrBitrateControl, etrVideoQuality, etrBitrateMode, etrStreamType, resolutionMode, frameInterval);
                }

                /**
                 * Allowed bitrate-control values as strings. This and the other single-list
                 * wrappers share one shape but are distinct classes, and because equality uses
                 * getClass, a BitrateControl never equals an EtrBitrateControl even when both hold
                 * the same list.
                 */
                public static class BitrateControl implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    /**
                     * Returns the stored list itself, so changing it changes this object and its
                     * hash.
                     */
                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        BitrateControl that = (BitrateControl) o;
                        // List equality is ordered, so the same values in a different order make
                        // two instances unequal.
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed bitrate-mode values, kept in the order they have in the JSON.
                 */
                public static class BitrateMode implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        BitrateMode that = (BitrateMode) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed values for etr_bitrate_control, kept in a type separate from
                 * BitrateControl so the two lists never mix.
                 */
                public static class EtrBitrateControl implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        EtrBitrateControl that = (EtrBitrateControl) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed values for etr_bitrate_mode, compared only against other EtrBitrateMode
                 * instances.
                 */
                public static class EtrBitrateMode implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        EtrBitrateMode that = (EtrBitrateMode) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed values for etr_stream_type; Items has no plain counterpart field for
                 * this one.
                 */
                public static class EtrStreamType implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        EtrStreamType that = (EtrStreamType) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed values for etr_video_encode_type, separate from VideoEncodeType.
                 */
                public static class EtrVideoEncodeType implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        EtrVideoEncodeType that = (EtrVideoEncodeType) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed values for etr_video_quality, separate from VideoQuality.
                 */
                public static class EtrVideoQuality implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        EtrVideoQuality that = (EtrVideoQuality) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Unlike the other wrappers, items is a map to Object, so its values arrive as
                 * whatever Gson makes of untyped JSON, such as strings, numbers, nested maps or
                 * lists. Callers must check each value's type before casting it.
                 */
                public static class FrameInterval implements Serializable {
                    @SerializedName("items")
                    private Map<String, Object> items;

                    public Map<String, Object> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        FrameInterval that = (FrameInterval) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed resolution-mode values as strings, kept in JSON order.
                 */
                public static class ResolutionMode implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        ResolutionMode that = (ResolutionMode) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Holds the stream table as a list. Each StreamInfoItem pairs a list of resolution
                 * choices with ranges that are indexed the same way.
                 */
                public static class Streaminfo implements Serializable {
                    @SerializedName("items")
                    private List<StreamInfoItem> items;

                    public List<StreamInfoItem> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        Streaminfo that = (Streaminfo) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /** The resolutions and, for each, its frame rates and bitrates (and the event stream's). */
                public static class StreamInfoItem implements Serializable {
                    /**
                     * Resolution choices, whose positions index the fps and bitrate ranges below.
                     */
                    @SerializedName("resolution")
                    private Choices resolution;
                    /**
                     * Worked case: if resolution holds three entries, fps.getRanges() holds three
                     * lists, and fps.getRanges().get(2) belongs to the third resolution. Nothing
                     * here checks that the lengths agree, so an index past the end of the shorter
                     * list throws IndexOutOfBoundsException.
                     */
                    @SerializedName("fps")
                    private Ranges fps;
                    @SerializedName("bitrate")
                    private Ranges bitrate;
                    /**
                     * The etr_ trio is indexed the same way, but by the order of etrResolution;
                     * nothing ties that order to the order of resolution.
                     */
                    @SerializedName("etr_resolution")
                    private Choices etrResolution;
                    @SerializedName("etr_fps")
                    private Ranges etrFps;
                    @SerializedName("etr_bitrate")
                    private Ranges etrBitrate;

                    public Choices getResolution() {
                        return resolution;
                    }

                    public Ranges getFps() {
                        return fps;
                    }

                    public Ranges getBitrate() {
                        return bitrate;
                    }

                    public Choices getEtrResolution() {
                        return etrResolution;
                    }

                    public Ranges getEtrFps() {
                        return etrFps;
                    }

                    public Ranges getEtrBitrate() {
                        return etrBitrate;
                    }

                    /**
                     * Equal only when all six fields match, each by its own nested equals.
                     */
                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        StreamInfoItem that = (StreamInfoItem) o;
                        return Objects.equals(resolution, that.resolution) && Objects.equals(fps, that.fps) && Objects.equals(bitrate, that.bitrate)
                                && Objects.equals(etrResolution, that.etrResolution) && Objects.equals(etrFps, that.etrFps) && Objects.equals(etrBitrate, that.etrBitrate);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(resolution, fps, bitrate, etrResolution, etrFps, etrBitrate);
                    }
                }

                /** A list of choices. */
                public static class Choices implements Serializable {
                    /**
                     * Plain ordered list of allowed strings.
                     */
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    /**
                     * Uses instanceof rather than getClass, so null gives false and a subclass
                     * with equal items counts as equal. This differs from the getClass test the
                     * other wrappers use.
                     */
                    @Override
                    public boolean equals(Object o) {
                        return this == o || o instanceof Choices && Objects.equals(items, ((Choices) o).items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /** One list of values for each resolution, in the resolutions' order. */
                public static class Ranges implements Serializable {
                    /**
                     * The outer list runs once per resolution, and each inner list holds the
                     * Integer values for that resolution.
                     */
                    @SerializedName("ranges")
                    private List<List<Integer>> ranges;

                    public List<List<Integer>> getRanges() {
                        return ranges;
                    }

                    /**
                     * Uses the same instanceof test as Choices. Nested lists compare element by
                     * element in order, so [[1,30]] and [[30,1]] are not equal.
                     */
                    @Override
                    public boolean equals(Object o) {
                        return this == o || o instanceof Ranges && Objects.equals(ranges, ((Ranges) o).ranges);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(ranges);
                    }
                }

                /**
                 * Encode levels as nested string lists read from a ranges key. It is shaped like
                 * Ranges but holds String elements, so any numeric text must be parsed by the
                 * caller.
                 */
                public static class VideoEncodeLevel implements Serializable {
                    @SerializedName("ranges")
                    private List<List<String>> ranges;

                    public List<List<String>> getRanges() {
                        return ranges;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        VideoEncodeLevel that = (VideoEncodeLevel) o;
                        return Objects.equals(ranges, that.ranges);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(ranges);
                    }
                }

                /**
                 * Allowed video encode types as strings, kept in JSON order.
                 */
                public static class VideoEncodeType implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        VideoEncodeType that = (VideoEncodeType) o;
                        return Objects.equals(items, that.items);
                    }

                    @Override
                    public int hashCode() {
                        return Objects.hash(items);
                    }
                }

                /**
                 * Allowed video quality values as strings, kept in JSON order.
                 */
                public static class VideoQuality implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        VideoQuality that = (VideoQuality) o;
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
