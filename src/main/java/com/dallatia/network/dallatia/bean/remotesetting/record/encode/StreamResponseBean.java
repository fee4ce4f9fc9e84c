/*
 * Models per-channel video stream encoding settings that Gson reads from JSON and that can be
 * compared by value. The outer bean holds a map from channel key to ChannelInfoBean. Its equals
 * and hashCode delegate to that map, which in turn compares entries with ChannelInfoBean.equals.
 * Two beans are therefore equal when their maps hold the same keys with equal channel beans. Both
 * classes are Serializable and have fixed serialVersionUIDs.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.encode;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class StreamResponseBean implements Serializable {

    /**
     * Fixed so that Java deserialization accepts stored instances after compatible field changes.
     * Changing this value makes earlier serialized forms fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5435765629390582090L;

    /**
     * Keys are the member names of the JSON "channel_info" object. The field stays null when that
     * key is absent.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelInfoBean> channelInfo;

    /**
     * All fields are boxed, so a missing key stays null and null takes part in equality: null
     * against null counts as equal, and null against a value counts as unequal.
     */
    public static class ChannelInfoBean implements Serializable {

        /**
         * Versioned separately from the outer class's UID, because nested classes are serialized
         * with their own descriptors.
         */
        private static final long serialVersionUID = 371104582054722089L;

        @SerializedName("stream_type")
        private String streamType;
        @SerializedName("video_encode_type")
        private String videoEncodeType;
        @SerializedName("resolution")
        private String resolution;
        @SerializedName("bitrate_control")
        private String bitrateControl;
        @SerializedName("video_quality")
        private String videoQuality;
        @SerializedName("audio")
        private Boolean audio;
        @SerializedName("rtsp_enable")
        private Boolean rtspEnable;
        @SerializedName("fps")
        private Integer fps;
        @SerializedName("bitrate_mode")
        private String bitrateMode;
        @SerializedName("bitrate")
        private Integer bitrate;
        @SerializedName("custom_bitrate")
        private Integer customBitrate;
        @SerializedName("resolution_mode")
        private String resolutionMode;
        /**
         * The etr-prefixed fields repeat the main stream's field set under a separate prefix.
         * equals compares them exactly like the main ones.
         */
        @SerializedName("etr")
        private Boolean etr;
        @SerializedName("etr_stream_type")
        private String etrStreamType;
        @SerializedName("etr_resolution")
        private String etrResolution;
        @SerializedName("etr_fps")
        private Integer etrFps;
        @SerializedName("etr_video_encode_type")
        private String etrVideoEncodeType;
        @SerializedName("etr_bitrate_control")
        private String etrBitrateControl;
        @SerializedName("etr_video_quality")
        private String etrVideoQuality;
        @SerializedName("etr_bitrate_mode")
        private String etrBitrateMode;
        @SerializedName("etr_bitrate")
        private Integer etrBitrate;
        @SerializedName("etr_custom_bitrate")
        private Integer etrCustomBitrate;
        /**
         * copyCh and channelType are compared in equals like the encoding fields, so changing
         * either one makes the channel unequal.
         */
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("channel_type")
        private String channelType;
        @SerializedName("enable_stream")
        private Boolean enableStream;
        @SerializedName("etr_audio")
        private Boolean etrAudio;
        /**
         * Bound to the JSON key i_frame_interval. Its accessors are getFrameInterval and
         * setFrameInterval, without the leading i. This field is left out of equals and hashCode.
         */
        @SerializedName("i_frame_interval")
        private Integer iFrameInterval;
        @SerializedName("video_encode_level")
        private String videoEncodeLevel;
        /**
         * status is also left out of equals and hashCode.
         */
        @SerializedName("status")
        private String status;
        /**
         * Compares 26 of the 29 fields. iFrameInterval, videoEncodeLevel and status are not
         * checked, so two channels that differ only in those are equal and hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // instanceof also returns false for null and accepts subclasses.
            if (!(o instanceof ChannelInfoBean)) return false;
            ChannelInfoBean that = (ChannelInfoBean) o;
            // The negated OR chain is, by De Morgan, the AND of all the field matches, and it
            // stops at the first mismatch. For example, if streamType is "A" in both beans but
            // resolution is "A" against "B", the third test is true and false is returned without
            // checking the later fields.
            return !(!Objects.equals(streamType, that.streamType) ||
                    !Objects.equals(videoEncodeType, that.videoEncodeType) ||
                    !Objects.equals(resolution, that.resolution) ||
                    !Objects.equals(bitrateControl, that.bitrateControl) ||
                    !Objects.equals(videoQuality, that.videoQuality) ||
                    !Objects.equals(audio, that.audio) ||
                    !Objects.equals(rtspEnable, that.rtspEnable) ||
                    !Objects.equals(fps, that.fps) ||
                    !Objects.equals(bitrateMode, that.bitrateMode) ||
                    !Objects.equals(bitrate, that.bitrate) ||
                    !Objects.equals(customBitrate, that.customBitrate) ||
                    !Objects.equals(resolutionMode, that.resolutionMode) ||
                    !Objects.equals(etr, that.etr) ||
                    !Objects.equals(etrStreamType, that.etrStreamType) ||
                    !Objects.equals(etrResolution, that.etrResolution) ||
                    !Objects.equals(etrFps, that.etrFps) ||
                    !Objects.equals(etrVideoEncodeType, that.etrVideoEncodeType) ||
                    !Objects.equals(etrBitrateControl, that.etrBitrateControl) ||
                    !Objects.equals(etrVideoQuality, that.etrVideoQuality) ||
                    !Objects.equals(etrBitrateMode, that.etrBitrateMode) ||
                    !Objects.equals(etrBitrate, that.etrBitrate) ||
                    !Objects.equals(etrCustomBitrate, that.etrCustomBitrate) ||
                    !Objects.equals(etrAudio, that.etrAudio) ||
                    !Objects.equals(copyCh, that.copyCh) ||
                    !Objects.equals(channelType, that.channelType) ||
                    !Objects.equals(enableStream, that.enableStream));
        }

        public Boolean getAudio() {
            return audio;
        }

        public Integer getBitrate() {
            return bitrate;
        }

        public String getBitrateControl() {
            return bitrateControl;
        }

        public String getBitrateMode() {
            return bitrateMode;
        }

        public String getChannelType() {
            return channelType;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Integer getCustomBitrate() {
            return customBitrate;
        }

        public Boolean getEnableStream() {
            return enableStream;
        }

        public Boolean getEtr() {
            return etr;
        }

        public Boolean getEtrAudio() {
            return etrAudio;
        }

        public Integer getEtrBitrate() {
            return etrBitrate;
        }

        public String getEtrBitrateControl() {
            return etrBitrateControl;
        }

        public String getEtrBitrateMode() {
            return etrBitrateMode;
        }

        public Integer getEtrCustomBitrate() {
            return etrCustomBitrate;
        }

        public Integer getEtrFps() {
            return etrFps;
        }

        public String getEtrResolution() {
            return etrResolution;
        }

        public String getEtrStreamType() {
            return etrStreamType;
        }

        public String getEtrVideoEncodeType() {
            return etrVideoEncodeType;
        }

        public String getEtrVideoQuality() {
            return etrVideoQuality;
        }

        public Integer getFps() {
            return fps;
        }

        /**
         * Returns the iFrameInterval field. The missing "I" in the name does not affect JSON
         * binding, because Gson works on the field.
         */
        public Integer getFrameInterval() {
            return iFrameInterval;
        }

        public String getResolution() {
            return resolution;
        }

        public String getResolutionMode() {
            return resolutionMode;
        }

        public Boolean getRtspEnable() {
            return rtspEnable;
        }

        public String getStatus() {
            return status;
        }

        public String getStreamType() {
            return streamType;
        }

        public String getVideoEncodeLevel() {
            return videoEncodeLevel;
        }

        public String getVideoEncodeType() {
            return videoEncodeType;
        }

        public String getVideoQuality() {
            return videoQuality;
        }

        /**
         * Hashes the same 26 fields that equals compares, so equal beans get equal hashes. Adding
         * a field to only one of the two methods would break that for HashMap and HashSet use.
         * Because the bean is mutable, changing a hashed field after putting it into a hash set
         * moves its hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(streamType, videoEncodeType, resolution, bitrateControl, videoQuality, audio, rtspEnable, fps, bitrateMode, bitrate, customBitrate, resolutionMode, etr, etrStreamType, etrResolution, etrFps, etrVideoEncodeType, etrBitrateControl, etrVideoQuality, etrBitrateMode, etrBitrate, etrCustomBitrate, etrAudio, copyCh, channelType, enableStream);
        }

        /**
         * Every setter except setFrameInterval, setStatus and setVideoEncodeLevel changes what
         * equals and hashCode see.
         */
        public void setAudio(Boolean audio) {
            this.audio = audio;
        }

        public void setBitrate(Integer bitrate) {
            this.bitrate = bitrate;
        }

        public void setBitrateControl(String bitrateControl) {
            this.bitrateControl = bitrateControl;
        }

        public void setBitrateMode(String bitrateMode) {
            this.bitrateMode = bitrateMode;
        }

        public void setChannelType(String channelType) {
            this.channelType = channelType;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        public void setCustomBitrate(Integer customBitrate) {
            this.customBitrate = customBitrate;
        }

        public void setEnableStream(Boolean enableStream) {
            this.enableStream = enableStream;
        }

        public void setEtr(Boolean etr) {
            this.etr = etr;
        }

        public void setEtrAudio(Boolean etrAudio) {
            this.etrAudio = etrAudio;
        }

        public void setEtrBitrate(Integer etrBitrate) {
            this.etrBitrate = etrBitrate;
        }

        public void setEtrBitrateControl(String etrBitrateControl) {
            this.etrBitrateControl = etrBitrateControl;
        }

        public void setEtrBitrateMode(String etrBitrateMode) {
            this.etrBitrateMode = etrBitrateMode;
        }

        public void setEtrCustomBitrate(Integer etrCustomBitrate) {
            this.etrCustomBitrate = etrCustomBitrate;
        }

        public void setEtrFps(Integer etrFps) {
            this.etrFps = etrFps;
        }

        public void setEtrResolution(String etrResolution) {
            this.etrResolution = etrResolution;
        }

        public void setEtrStreamType(String etrStreamType) {
            this.etrStreamType = etrStreamType;
        }

        public void setEtrVideoEncodeType(String etrVideoEncodeType) {
            this.etrVideoEncodeType = etrVideoEncodeType;
        }

        public void setEtrVideoQuality(String etrVideoQuality) {
            this.etrVideoQuality = etrVideoQuality;
        }

        public void setFps(Integer fps) {
            this.fps = fps;
        }

        public void setFrameInterval(Integer iFrameInterval) {
            this.iFrameInterval = iFrameInterval;
        }

        public void setResolution(String resolution) {
            this.resolution = resolution;
        }

        public void setResolutionMode(String resolutionMode) {
            this.resolutionMode = resolutionMode;
        }

        public void setRtspEnable(Boolean rtspEnable) {
            this.rtspEnable = rtspEnable;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStreamType(String streamType) {
            this.streamType = streamType;
        }

        public void setVideoEncodeLevel(String videoEncodeLevel) {
            this.videoEncodeLevel = videoEncodeLevel;
        }

        public void setVideoEncodeType(String videoEncodeType) {
            this.videoEncodeType = videoEncodeType;
        }

        public void setVideoQuality(String videoQuality) {
            this.videoQuality = videoQuality;
        }
    }

    /**
     * Map.equals compares the size and then looks up each entry by key and checks its value with
     * ChannelInfoBean.equals, so the concrete map class does not matter. Objects.equals treats two
     * null maps as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StreamResponseBean)) return false;
        StreamResponseBean that = (StreamResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Returns the held map itself, so edits through it change this bean's equality and hash.
     */
    public Map<String, ChannelInfoBean> getChannelInfo() {
        return channelInfo;
    }

    /**
     * Objects.hash with one argument is 31 plus that argument's hash. A null map therefore gives
     * 31, and a map gives 31 plus the sum of its entry hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * Stores the caller's map reference as is. Later changes to that map show up in this bean.
     * Java serialization of the bean also serializes this map, so the map must be Serializable for
     * that to succeed.
     */
    public void setChannelInfo(Map<String, ChannelInfoBean> channelInfo) {
        this.channelInfo = channelInfo;
    }
}
