/*
 * Holds the choices a device offers for its cloud settings, as Gson reads them from JSON: three
 * objects, each carrying its options as a list of strings under items. The keys cloud_type,
 * cloud_over_write and video_type match the string fields in CloudResponseBean. equals and
 * hashCode compare the three wrappers, and each wrapper compares its list in order.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class CloudRangeBean implements Serializable {
    /**
     * Each of these three stays null when its key is missing, so their getters can return null.
     */
    @SerializedName("cloud_type")
    private CloudRangeBean.CloudType cloudType;
    @SerializedName("cloud_over_write")
    private CloudRangeBean.CloudOverWrite cloudOverWrite;
    @SerializedName("video_type")
    private CloudRangeBean.VideoType videoType;

    public CloudRangeBean.CloudType getCloudType() {
        return cloudType;
    }

    public CloudRangeBean.CloudOverWrite getCloudOverWrite() {
        return cloudOverWrite;
    }

    public CloudRangeBean.VideoType getVideoType() {
        return videoType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CloudRangeBean that = (CloudRangeBean) o;
        // Two ranges are equal only when all three option lists hold the same strings in the same
        // order.
        return Objects.equals(cloudType, that.cloudType) && Objects.equals(cloudOverWrite, that.cloudOverWrite) && Objects.equals(videoType, that.videoType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cloudType, cloudOverWrite, videoType);
    }

    /**
     * Options under cloud_over_write. getItems is null when items is absent, and otherwise keeps
     * the JSON array order.
     */
    public static class CloudOverWrite implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CloudOverWrite that = (CloudOverWrite) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    /**
     * Options under cloud_type, read the same way as CloudOverWrite.
     */
    public static class CloudType implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CloudType that = (CloudType) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    /**
     * Options under video_type, read the same way.
     */
    public static class VideoType implements Serializable {
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VideoType that = (VideoType) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
