/*
 * Holds the PIR alarm settings page as Gson maps it from and to JSON, using the keys in each
 * @SerializedName. The outer object carries a fixed page type and a map from channel key to that
 * channel's alarm actions. ChannelInfo holds those actions, and its setters store each given value
 * or list reference directly, with no checks. Value-based equals and hashCode on both classes let
 * two loaded configs be compared field by field.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.pir;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * 红外设置
 */
public class PirAlarmConfig implements Serializable {
    /**
     * Gson builds this class through its implicit no-arg constructor, so this default survives
     * when the JSON has no page_type key. There is no setter, so only parsed JSON can replace it.
     */
    @SerializedName("page_type")
    private String pageType = "AlarmConfig";
    /**
     * LinkedHashMap keeps channels in the order Gson read them, and that order is reused when the
     * map is written back out. The field stays null when channel_info is absent.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelInfo> infoMap;

    /**
     * Returns the live map, so a caller that puts or removes entries changes this config in place.
     */
    public LinkedHashMap<String, ChannelInfo> getInfoMap() {
        return infoMap;
    }

    /**
     * Uses the same two fields as equals. Map hashing ignores entry order, so reordered maps hash
     * alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(pageType, infoMap);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a PirAlarmConfig.
        if (o == null || getClass() != o.getClass()) return false;
        PirAlarmConfig that = (PirAlarmConfig) o;
        return Objects.equals(pageType, that.pageType) && Objects.equals(infoMap, that.infoMap);
    }

    /**
     * One channel's alarm actions, stored under its channel key in infoMap. Every field is a
     * reference type and stays null when its JSON key is missing.
     */
    public static class ChannelInfo implements Serializable {
        @SerializedName("reason")
        private String reason;
        @SerializedName("buzzer")
        private String buzzer;
        @SerializedName("alarm_out")
        private List<String> alarmOut;
        @SerializedName("latch_time")
        private String latchTime;
        /**
         * The flags are Boolean rather than boolean so a missing key reads as null. Assigning one
         * to a primitive boolean then throws a NullPointerException.
         */
        @SerializedName("record_enable")
        private Boolean recordEnable;
        @SerializedName("record_channel")
        private List<String> recordChannel;
        @SerializedName("post_recording")
        private String postRecording;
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
        /**
         * Nothing in this class ties the lengths or entries of the three voice prompt lists to one
         * another.
         */
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;
        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;
        @SerializedName("voice_prompts_time")
        private List<VoicePromptsTime> voicePromptsTime;

        /**
         * copy_ch is read from JSON but is left out of both hashCode and equals. Two channels that
         * differ only here compare equal.
         */
        @SerializedName("copy_ch")
        private String copyCh;

        public String getCopyCh() {
            return copyCh;
        }

        public String getReason() {
            return reason;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public String getLatchTime() {
            return latchTime;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up in this object.
         */
        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        /**
         * May return null. Check it before unboxing, for example with
         * Boolean.TRUE.equals(isRecordEnable()).
         */
        public Boolean isRecordEnable() {
            return recordEnable;
        }

        public List<String> getRecordChannel() {
            return recordChannel;
        }

        public String getPostRecording() {
            return postRecording;
        }

        public Boolean isShowMessage() {
            return showMessage;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setRecordEnable(Boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setVideoToCloud(Boolean videoToCloud) {
            this.videoToCloud = videoToCloud;
        }

        public Boolean isSendEmail() {
            return sendEmail;
        }

        public Boolean isFullScreen() {
            return fullScreen;
        }

        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public Boolean isFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public Boolean isPictureToCloud() {
            return pictureToCloud;
        }

        public Boolean isVideoToCloud() {
            return videoToCloud;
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

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public void setRecordChannel(List<String> recordChannel) {
            this.recordChannel = recordChannel;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        public void setFullScreen(Boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public void setFtpPictureUpload(Boolean ftpPictureUpload) {
            this.ftpPictureUpload = ftpPictureUpload;
        }

        public void setFtpVideoUpload(Boolean ftpVideoUpload) {
            this.ftpVideoUpload = ftpVideoUpload;
        }

        public void setPictureToCloud(Boolean pictureToCloud) {
            this.pictureToCloud = pictureToCloud;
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
         * Hashes all 17 fields except copyCh, the same set equals compares, so equal objects
         * always get equal hashes.
         */
        @Override
        public int hashCode() {
            return Objects.hash(reason, buzzer, alarmOut, latchTime, recordEnable, recordChannel, postRecording, showMessage, sendEmail, fullScreen, ftpPictureUpload, ftpVideoUpload, pictureToCloud, videoToCloud, voicePromptsIndex, voicePromptsSelect, voicePromptsTime);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // List equality is order-sensitive. For example, alarmOut ["1","2"] does not equal
            // ["2","1"], so the same outputs in another order make the channels unequal.
            return Objects.equals(reason, that.reason) && Objects.equals(buzzer, that.buzzer) && Objects.equals(alarmOut, that.alarmOut) && Objects.equals(latchTime, that.latchTime) && Objects.equals(recordEnable, that.recordEnable) && Objects.equals(recordChannel, that.recordChannel) && Objects.equals(postRecording, that.postRecording) && Objects.equals(showMessage, that.showMessage) && Objects.equals(sendEmail, that.sendEmail) && Objects.equals(fullScreen, that.fullScreen) && Objects.equals(ftpPictureUpload, that.ftpPictureUpload) && Objects.equals(ftpVideoUpload, that.ftpVideoUpload) && Objects.equals(pictureToCloud, that.pictureToCloud) && Objects.equals(videoToCloud, that.videoToCloud) && Objects.equals(voicePromptsIndex, that.voicePromptsIndex) && Objects.equals(voicePromptsSelect, that.voicePromptsSelect) && Objects.equals(voicePromptsTime, that.voicePromptsTime);
        }

    }
}
