/*
 * Gson-mapped data holder for a motion alarm settings payload, in three nested levels. The outer
 * object holds a channel count, an ordered map of ChannelInfo entries keyed by string, and a page
 * type string; each ChannelInfo holds one entry's detection, recording, notification and linkage
 * settings, plus an optional Rect with cloud video fields. Every class implements Serializable and
 * defines value equality, with a matching hashCode, over all of its fields, so two parsed payloads
 * compare field by field down through the nesting. No code here checks values; ranges and meanings
 * are left to whoever fills or reads the objects.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Gson builds this through the implicit no-arg constructor, so field initializers run before JSON
 * values are applied. A property missing from the JSON keeps its initial value: null for most
 * fields, "AlarmConfig" for pageType.
 */
public class MotionAlarmConfig implements Serializable {
    /**
     * Boxed rather than int, so a payload without channel_max leaves null here instead of 0;
     * callers must check for null before unboxing.
     */
    @SerializedName("channel_max")
    private Integer channelMax;
    /**
     * Declared as LinkedHashMap, so Gson fills a LinkedHashMap and keeps the JSON key order on
     * parsing and on writing back. Map equality still ignores that order.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelInfo> infoMap;
    /**
     * The default applies only when page_type is absent. An explicit JSON null replaces it with
     * null, because Gson assigns null to non-primitive fields.
     */
    @SerializedName("page_type")
    private String pageType = "AlarmConfig";

    /**
     * Exact class match via getClass, so an instance of a subclass is never equal to a
     * MotionAlarmConfig. Objects.equals treats two nulls as equal. For the map, {"a":x,"b":y}
     * equals {"b":y,"a":x}, since map equality compares entries regardless of order and then uses
     * ChannelInfo.equals on each value.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;
        MotionAlarmConfig that = (MotionAlarmConfig) other;
        return Objects.equals(infoMap, that.infoMap) && Objects.equals(pageType, that.pageType) && Objects.equals(channelMax, that.channelMax);
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Returns the stored map itself, so changing it changes this object's equality and hash. Avoid
     * that while the object sits in a hash-based collection.
     */
    public LinkedHashMap<String, ChannelInfo> getInfoMap() {
        return infoMap;
    }

    public String getPageType() {
        return pageType;
    }

    /**
     * Hashes the same three fields equals compares, which keeps the contract that equal objects
     * share a hash. A field added to equals must be added here too, and the other way round.
     */
    @Override
    public int hashCode() {
        return Objects.hash(infoMap, pageType, channelMax);
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public void setInfoMap(LinkedHashMap<String, ChannelInfo> infoMap) {
        this.infoMap = infoMap;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("reason")
        private String reason;
        @SerializedName("status")
        private String status;
        /**
         * The JSON key is a Java keyword and cannot be a field name, so the annotation binds it to
         * motionSwitch.
         */
        @SerializedName("switch")
        private Boolean motionSwitch;
        @SerializedName("mbcol")
        private Integer mbcol;
        @SerializedName("mbrow")
        private Integer mbrow;
        @SerializedName("copy_ch")
        private String copyCh;
        @SerializedName("maxrect")
        private Integer maxRect;
        @SerializedName("curid")
        private Integer curid;
        /**
         * Nested object; null when the payload has no rect, and compared through Rect.equals when
         * both sides have one.
         */
        @SerializedName("rect")
        private Rect rect;
        @SerializedName("sensitivity")
        private Integer sensitivity;
        @SerializedName("intervals")
        private Integer intervals;
        /**
         * Gson matches serialized names character for character, so this string must stay exactly
         * as the payload spells it, whatever the field is called.
         */
        @SerializedName("smart_moiton_detection")
        private Boolean smartMoitonDetection;
        @SerializedName("buzzer")
        private String buzzer;
        /**
         * Lists are compared by element order in equals: ["1","2"] and ["2","1"] make two
         * ChannelInfo objects unequal.
         */
        @SerializedName("alarm_out")
        private List<String> alarmOut;
        @SerializedName("latch_time")
        private String latchTime;
        @SerializedName("record_enable")
        private Boolean recordEnable;
        @SerializedName("record_channel")
        private List<String> recordChannel;
        @SerializedName("post_recording")
        private String postRecording;
        @SerializedName("region_setting")
        private List<Integer> regionSetting;
        @SerializedName("snap_enable")
        private Boolean snapEnable;
        @SerializedName("show_message")
        private Boolean showMessage;
        @SerializedName("send_email")
        private Boolean sendEmail;
        @SerializedName("full_screen")
        private Boolean fullScreen;
        @SerializedName("ftp_picture_upload")
        private Boolean ftpPictureUpload;
        @SerializedName("ftp_video_upload")
        private Boolean ftpVideoUpload;
        @SerializedName("picture_to_cloud")
        private Boolean pictureToCloud;
        @SerializedName("video_to_cloud")
        private Boolean videoToCloud;
        @SerializedName("light_linkage")
        private Boolean lightLinkage;
        @SerializedName("multiple_switch")
        private String multipleSwitch;
        /**
         * Gson converts each JSON number to the declared element type. A fractional or
         * out-of-range value for Integer elements fails the parse instead of being rounded.
         */
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;
        /**
         * Long elements accept values beyond the Integer range that voicePromptsIndex would
         * reject.
         */
        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;
        /**
         * Elements are bound to VoicePromptsTime through its own Gson mapping and compared by its
         * equals.
         */
        @SerializedName("voice_prompts_time")
        private List<VoicePromptsTime> voicePromptsTime;
        @SerializedName("enforcerlight_linkage")
        private Boolean enforcerLightLinkage;

        /**
         * Compares every declared field, with nulls equal only to nulls. The order of the checks
         * does not change the result, only how soon a mismatch stops the comparison.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;
            ChannelInfo that = (ChannelInfo) other;
            return Objects.equals(reason, that.reason) && Objects.equals(status, that.status) && Objects.equals(motionSwitch, that.motionSwitch) && Objects.equals(mbcol, that.mbcol) && Objects.equals(mbrow, that.mbrow) && Objects.equals(copyCh, that.copyCh) && Objects.equals(maxRect, that.maxRect) && Objects.equals(curid, that.curid) && Objects.equals(rect, that.rect) && Objects.equals(sensitivity, that.sensitivity) && Objects.equals(intervals, that.intervals) && Objects.equals(smartMoitonDetection, that.smartMoitonDetection) && Objects.equals(buzzer, that.buzzer) && Objects.equals(alarmOut, that.alarmOut) && Objects.equals(latchTime, that.latchTime) && Objects.equals(recordEnable, that.recordEnable) && Objects.equals(recordChannel, that.recordChannel) && Objects.equals(postRecording, that.postRecording) && Objects.equals(regionSetting, that.regionSetting) && Objects.equals(snapEnable, that.snapEnable) && Objects.equals(showMessage, that.showMessage) && Objects.equals(sendEmail, that.sendEmail) && Objects.equals(fullScreen, that.fullScreen) && Objects.equals(ftpPictureUpload, that.ftpPictureUpload) && Objects.equals(ftpVideoUpload, that.ftpVideoUpload) && Objects.equals(pictureToCloud, that.pictureToCloud) && Objects.equals(videoToCloud, that.videoToCloud) && Objects.equals(lightLinkage, that.lightLinkage) && Objects.equals(multipleSwitch, that.multipleSwitch) && Objects.equals(voicePromptsIndex, that.voicePromptsIndex) && Objects.equals(voicePromptsSelect, that.voicePromptsSelect) && Objects.equals(enforcerLightLinkage, that.enforcerLightLinkage) && Objects.equals(voicePromptsTime, that.voicePromptsTime);
        }

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public Integer getCurid() {
            return curid;
        }

        public Boolean getEnforcerLightLinkage() {
            return enforcerLightLinkage;
        }

        public Integer getIntervals() {
            return intervals;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public Integer getMaxRect() {
            return maxRect;
        }

        public Integer getMbcol() {
            return mbcol;
        }

        public Integer getMbrow() {
            return mbrow;
        }

        public String getMultipleSwitch() {
            return multipleSwitch;
        }

        public String getPostRecording() {
            return postRecording;
        }

        public String getReason() {
            return reason;
        }

        public List<String> getRecordChannel() {
            return recordChannel;
        }

        public Rect getRect() {
            return rect;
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

        public List<Integer> getVoicePromptsIndex() {
            return voicePromptsIndex;
        }

        public List<Long> getVoicePromptsSelect() {
            return voicePromptsSelect;
        }

        public List<VoicePromptsTime> getVoicePromptsTime() {
            return voicePromptsTime;
        }

        /**
         * Covers the same fields as equals, in a different order. Order only changes the hash
         * value, not its agreement with equals.
         */
        @Override
        public int hashCode() {
            return Objects.hash(reason, status, motionSwitch, mbcol, mbrow, copyCh, maxRect, curid, rect, sensitivity, intervals, smartMoitonDetection, buzzer, alarmOut, latchTime, recordEnable, recordChannel, postRecording, regionSetting, snapEnable, showMessage, sendEmail, fullScreen, ftpPictureUpload, ftpVideoUpload, pictureToCloud, videoToCloud, lightLinkage, multipleSwitch, enforcerLightLinkage, voicePromptsIndex, voicePromptsSelect, voicePromptsTime);
        }

        /**
         * All is-getters return Boolean, which is null when the key was absent. Using one directly
         * in a condition, as in if (info.isSendEmail()), unboxes and throws NullPointerException;
         * compare with Boolean.TRUE.equals(...) to treat null as false.
         */
        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public Boolean isFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public Boolean isFullScreen() {
            return fullScreen;
        }

        public Boolean isLightLinkage() {
            return lightLinkage;
        }

        public Boolean isMotionSwitch() {
            return motionSwitch;
        }

        public Boolean isPictureToCloud() {
            return pictureToCloud;
        }

        public Boolean isRecordEnable() {
            return recordEnable;
        }

        public Boolean isSendEmail() {
            return sendEmail;
        }

        public Boolean isShowMessage() {
            return showMessage;
        }

        public Boolean isSmartMoitonDetection() {
            return smartMoitonDetection;
        }

        public Boolean isSnapEnable() {
            return snapEnable;
        }

        public Boolean isVideoToCloud() {
            return videoToCloud;
        }

        /**
         * Setters store the given reference without copying. Later changes to the caller's list
         * show up in this object and in its equality and hash.
         */
        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        public void setCopyCh(String copyCh) {
            this.copyCh = copyCh;
        }

        public void setCurid(Integer curid) {
            this.curid = curid;
        }

        public void setEnforcerLightLinkage(Boolean enforcerLightLinkage) {
            this.enforcerLightLinkage = enforcerLightLinkage;
        }

        public void setFtpPictureUpload(Boolean ftpPictureUpload) {
            this.ftpPictureUpload = ftpPictureUpload;
        }

        public void setFtpVideoUpload(Boolean ftpVideoUpload) {
            this.ftpVideoUpload = ftpVideoUpload;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setIntervals(Integer intervals) {
            this.intervals = intervals;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public void setMaxRect(Integer maxRect) {
            this.maxRect = maxRect;
        }

        public void setMbcol(Integer mbcol) {
            this.mbcol = mbcol;
        }

        public void setMbrow(Integer mbrow) {
            this.mbrow = mbrow;
        }

        public void setMotionSwitch(Boolean motionSwitch) {
            this.motionSwitch = motionSwitch;
        }

        public void setMultipleSwitch(String multipleSwitch) {
            this.multipleSwitch = multipleSwitch;
        }

        public void setPictureToCloud(Boolean pictureToCloud) {
            this.pictureToCloud = pictureToCloud;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRecordChannel(List<String> recordChannel) {
            this.recordChannel = recordChannel;
        }

        public void setRecordEnable(Boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setSmartMoitonDetection(Boolean smartMoitonDetection) {
            this.smartMoitonDetection = smartMoitonDetection;
        }

        public void setSnapEnable(Boolean snapEnable) {
            this.snapEnable = snapEnable;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setVideoToCloud(Boolean videoToCloud) {
            this.videoToCloud = videoToCloud;
        }

        public void setVoicePromptsIndex(List<Integer> voicePromptsIndex) {
            this.voicePromptsIndex = voicePromptsIndex;
        }

        public void setVoicePromptsSelect(List<Long> voicePromptsSelect) {
            this.voicePromptsSelect = voicePromptsSelect;
        }

        public void setVoicePromptsTime(List<VoicePromptsTime> voicePromptsTime) {
            this.voicePromptsTime = voicePromptsTime;
        }

        /**
         * Carries only cloud video fields despite its name. It is reached only through
         * ChannelInfo.rect.
         */
        public static class Rect implements Serializable {
            @SerializedName("cloud_video_is_used")
            private List<Integer> cloudVideoIsUsed;
            @SerializedName("max_cloud_video_upload_num")
            private Integer maxCloudVideoUploadNum;

            /**
             * Same exact-class rule as the outer types. cloudVideoIsUsed is compared by element
             * order, so [0,1] differs from [1,0].
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (other == null || getClass() != other.getClass()) return false;
                Rect rect = (Rect) other;
                return Objects.equals(cloudVideoIsUsed, rect.cloudVideoIsUsed) && Objects.equals(maxCloudVideoUploadNum, rect.maxCloudVideoUploadNum);
            }

            public List<Integer> getCloudVideoIsUsed() {
                return cloudVideoIsUsed;
            }

            public Integer getMaxCloudVideoUploadNum() {
                return maxCloudVideoUploadNum;
            }

            /**
             * Hashes the two fields equals compares, so a Rect can serve as part of ChannelInfo's
             * hash.
             */
            @Override
            public int hashCode() {
                return Objects.hash(cloudVideoIsUsed, maxCloudVideoUploadNum);
            }

            public void setCloudVideoIsUsed(List<Integer> cloudVideoIsUsed) {
                this.cloudVideoIsUsed = cloudVideoIsUsed;
            }

            public void setMaxCloudVideoUploadNum(Integer maxCloudVideoUploadNum) {
                this.maxCloudVideoUploadNum = maxCloudVideoUploadNum;
            }
        }
    }
}
