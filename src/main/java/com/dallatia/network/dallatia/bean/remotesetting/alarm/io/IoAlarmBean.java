/*
 * Maps an input alarm settings payload whose "channel_info" object is keyed by channel string,
 * with Gson parsing each value into a ChannelDetail. The outer bean only exposes that map and
 * compares by it. ChannelDetail carries the per-channel linkage options as boxed values and lists,
 * with setters so callers can edit a detail in place. Both classes implement Serializable, so the
 * structure can go through Java serialization as long as its element types allow it.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.voiceprompts.VoicePromptsTime;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Input alarm settings.
 */

public class IoAlarmBean implements Serializable {
    /**
     * Declared as LinkedHashMap so Gson builds that type and the channels keep the order they had
     * in the JSON; the field is null when the key is absent.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, ChannelDetail> channelDetailMap;

    @Override
    public boolean equals(Object o) {
        // Uses an exact class check rather than instanceof, so a subclass instance never equals an
        // IoAlarmBean.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IoAlarmBean that = (IoAlarmBean) o;
        return Objects.equals(channelDetailMap, that.channelDetailMap);
    }

    /**
     * Returns the live map, not a copy, so edits to it or to its ChannelDetail values change this
     * bean and its equality.
     */
    public LinkedHashMap<String, ChannelDetail> getChannelDetailMap() {
        return channelDetailMap;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps the two consistent.
        return Objects.hash(channelDetailMap);
    }

    /**
     * Settings for one channel entry. Fields stay null when the JSON omits them, and the Boolean
     * getters return that null, so unboxing the result into a boolean throws NullPointerException.
     */
    public static class ChannelDetail implements Serializable {
        /**
         * These four values are kept as strings exactly as the JSON carries them, and are not
         * parsed into numbers or enums here.
         */
        @SerializedName("alarm_type")
        private String alarmType;

        @SerializedName("buzzer")
        private String buzzer;

        @SerializedName("latch_time")
        private String latchTime;

        @SerializedName("post_recording")
        private String postRecording;

        /**
         * Boxed Boolean rather than boolean, so a missing key can be told apart from false.
         */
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
         * Lists are held by reference, whether they come from Gson or from the setters, and the
         * getters hand back that same list.
         */
        @SerializedName("alarm_out")
        private List<String> alarmOut;

        @SerializedName("channel")
        private List<String> channel;

        /**
         * The three voice prompt lists are separate fields; nothing here checks that their lengths
         * match.
         */
        @SerializedName("voice_prompts_index")
        private List<Integer> voicePromptsIndex;

        @SerializedName("voice_prompts_select")
        private List<Long> voicePromptsSelect;

        @SerializedName("voice_prompts_time")
        private List<VoicePromptsTime> voicePromptsTime;

        /**
         * The class has no setter for this field, so its value comes only from Gson or Java
         * deserialization.
         */
        @SerializedName("copy_ch")
        private String copyCh;

        @SerializedName("light_linkage")
        private Boolean lightLinkage;

        @SerializedName("record_enable")
        private Boolean recordEnable;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            // Compares every field except copyCh and lightLinkage, so two details that differ only
            // in those two fields still count as equal.
            return Objects.equals(alarmType, that.alarmType) && Objects.equals(buzzer, that.buzzer) && Objects.equals(latchTime, that.latchTime) && Objects.equals(postRecording, that.postRecording) && Objects.equals(showMessage, that.showMessage) && Objects.equals(sendEmail, that.sendEmail) && Objects.equals(fullScreen, that.fullScreen) && Objects.equals(ftpPictureUpload, that.ftpPictureUpload) && Objects.equals(ftpVideoUpload, that.ftpVideoUpload) && Objects.equals(pictureToCloud, that.pictureToCloud) && Objects.equals(videoToCloud, that.videoToCloud) && Objects.equals(alarmOut, that.alarmOut) && Objects.equals(channel, that.channel) && Objects.equals(voicePromptsIndex, that.voicePromptsIndex) && Objects.equals(voicePromptsSelect, that.voicePromptsSelect) && Objects.equals(voicePromptsTime, that.voicePromptsTime) && Objects.equals(recordEnable, that.recordEnable);
        }

        public List<String> getAlarmOut() {
            return alarmOut;
        }

        public String getAlarmType() {
            return alarmType;
        }

        public String getBuzzer() {
            return buzzer;
        }

        public List<String> getChannel() {
            return channel;
        }

        public String getCopyCh() {
            return copyCh;
        }

        public String getLatchTime() {
            return latchTime;
        }

        public Boolean getLightLinkage() {
            return lightLinkage;
        }

        public String getPostRecording() {
            return postRecording;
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

        @Override
        public int hashCode() {
            // Hashes a subset of the fields that equals compares, leaving out recordEnable as
            // well, so equal details still get equal hashes. For example, two details that differ
            // only in recordEnable are unequal but share a hash.
            return Objects.hash(alarmType, buzzer, latchTime, postRecording, showMessage, sendEmail, fullScreen, ftpPictureUpload, ftpVideoUpload, pictureToCloud, videoToCloud, alarmOut, channel, voicePromptsIndex, voicePromptsSelect, voicePromptsTime);
        }

        public Boolean isFtpPictureUpload() {
            return ftpPictureUpload;
        }

        public Boolean isFtpVideoUpload() {
            return ftpVideoUpload;
        }

        public Boolean isFullScreen() {
            return fullScreen;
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

        public Boolean isVideoToCloud() {
            return videoToCloud;
        }

        public void setAlarmOut(List<String> alarmOut) {
            this.alarmOut = alarmOut;
        }

        public void setAlarmType(String alarmType) {
            this.alarmType = alarmType;
        }

        public void setBuzzer(String buzzer) {
            this.buzzer = buzzer;
        }

        public void setChannel(List<String> channel) {
            this.channel = channel;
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

        public void setLatchTime(String latchTime) {
            this.latchTime = latchTime;
        }

        public void setLightLinkage(Boolean lightLinkage) {
            this.lightLinkage = lightLinkage;
        }

        public void setPictureToCloud(Boolean pictureToCloud) {
            this.pictureToCloud = pictureToCloud;
        }

        public void setPostRecording(String postRecording) {
            this.postRecording = postRecording;
        }

        /**
         * Takes a primitive boolean that is autoboxed, so unlike the other Boolean setters, this
         * one cannot reset recordEnable to null.
         */
        public void setRecordEnable(boolean recordEnable) {
            this.recordEnable = recordEnable;
        }

        public void setSendEmail(Boolean sendEmail) {
            this.sendEmail = sendEmail;
        }

        public void setShowMessage(Boolean showMessage) {
            this.showMessage = showMessage;
        }

        public void setVideoToCloud(Boolean videoToCloud) {
            this.videoToCloud = videoToCloud;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show through here.
         */
        public void setVoicePromptsIndex(List<Integer> voicePromptsIndex) {
            this.voicePromptsIndex = voicePromptsIndex;
        }

        public void setVoicePromptsSelect(List<Long> voicePromptsSelect) {
            this.voicePromptsSelect = voicePromptsSelect;
        }

        public void setVoicePromptsTime(List<VoicePromptsTime> voicePromptsTime) {
            this.voicePromptsTime = voicePromptsTime;
        }
    }
}
