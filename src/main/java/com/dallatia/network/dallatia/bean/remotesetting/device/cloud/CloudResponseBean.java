/*
 * Holds a device's cloud storage settings as Gson reads them. There is an on flag, strings for
 * type, status, overwrite and video type, and a per-channel map of folder names. Setters exist for
 * the flag and for the type, overwrite and video type strings, so callers can change those in
 * place. cloudStatus and channelInfo have no setters, so they only ever come from deserialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class CloudResponseBean implements Serializable {
    /**
     * Boxed, so null means the key was absent rather than false.
     */
    @SerializedName("cloud_storage")
    private Boolean cloudStorage;
    /**
     * Declared as LinkedHashMap, so Gson builds that class and iteration follows the order
     * channels appear in the JSON. Equality still ignores that order.
     */
    @SerializedName("channel_info")
    private LinkedHashMap<String, CloudResponseBean.FolderName> channelInfo;
    @SerializedName("cloud_type")
    private String cloudType;
    @SerializedName("cloud_status")
    private String cloudStatus;
    /**
     * Held as a single string, under the same key that CloudRangeBean reads as an option list.
     */
    @SerializedName("cloud_over_write")
    private String cloudOverWrite;
    @SerializedName("video_type")
    private String videoType;

    /**
     * isCloudStorage and getCloudStorage both return this same boxed field, which may be null.
     */
    public Boolean isCloudStorage() {
        return cloudStorage;
    }

    public Boolean getCloudStorage() {
        return cloudStorage;
    }

    public void setCloudStorage(Boolean cloudStorage) {
        this.cloudStorage = cloudStorage;
    }

    public LinkedHashMap<String, CloudResponseBean.FolderName> getChannelInfo() {
        return channelInfo;
    }

    public String getCloudType() {
        return cloudType;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }

    public String getCloudStatus() {
        return cloudStatus;
    }

    public String getCloudOverWrite() {
        return cloudOverWrite;
    }

    public void setCloudOverWrite(String cloudOverWrite) {
        this.cloudOverWrite = cloudOverWrite;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CloudResponseBean that = (CloudResponseBean) o;
        return Objects.equals(cloudStorage, that.cloudStorage) && Objects.equals(channelInfo, that.channelInfo) && Objects.equals(cloudType, that.cloudType) && Objects.equals(cloudStatus, that.cloudStatus) && Objects.equals(cloudOverWrite, that.cloudOverWrite) && Objects.equals(videoType, that.videoType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cloudStorage, channelInfo, cloudType, cloudStatus, cloudOverWrite, videoType);
    }

    /**
     * One channel's entry, holding only its folder name. The map key is the channel's JSON member
     * name.
     */
    public static class FolderName implements Serializable {
        @SerializedName("folder_name")
        private String folderName;

        public String getFolderName() {
            return folderName;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FolderName that = (FolderName) o;
            return Objects.equals(folderName, that.folderName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(folderName);
        }
    }
}
