/*
 * Holds a device's drive report as Gson reads it: a list of per-drive records, plus an overwrite
 * string that callers can change through its setter. Each record keeps the device's values as
 * read, with sizes and times as strings and the id boxed, so any field is null when its key is
 * absent. equals and hashCode compare every field, and they compare the drive list in order.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DiskResponseBean implements Serializable {
    /**
     * Keeps the JSON array order. It is null if disk_info is absent, so callers check before
     * iterating.
     */
    @SerializedName("disk_info")
    private List<DiskResponseBean.DiskInfoBean> diskInfo;
    @SerializedName("over_write")
    private String overWrite;

    public List<DiskResponseBean.DiskInfoBean> getDiskInfo() {
        return diskInfo;
    }

    public String getOverWrite() {
        return overWrite;
    }

    /**
     * Replaces only the overwrite string, and the drive list stays as read.
     */
    public void setOverWrite(String overWrite) {
        this.overWrite = overWrite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiskResponseBean that = (DiskResponseBean) o;
        return Objects.equals(diskInfo, that.diskInfo) && Objects.equals(overWrite, that.overWrite);
    }

    @Override
    public int hashCode() {
        return Objects.hash(diskInfo, overWrite);
    }

    /**
     * No setters, so a record only comes from deserialization.
     */
    public static class DiskInfoBean implements Serializable {
        @SerializedName("device_type")
        private String deviceType;
        /**
         * Boxed, so a missing id reads as null, and unboxing it unchecked throws
         * NullPointerException.
         */
        @SerializedName("id")
        private Integer id;
        @SerializedName("serial_no")
        private String serialNo;
        /**
         * Times and sizes are kept as strings, so numeric use needs parsing by the caller.
         * Integer.parseInt and Long.parseLong throw NumberFormatException on an empty or
         * non-numeric value.
         */
        @SerializedName("free_time")
        private String freeTime;
        @SerializedName("total_time")
        private String totalTime;
        @SerializedName("model")
        private String model;
        @SerializedName("firmware")
        private String firmware;
        @SerializedName("disk_type")
        private String diskType;
        @SerializedName("status")
        private String status;
        @SerializedName("free_size")
        private String freeSize;
        @SerializedName("total_size")
        private String totalSize;

        public String getDeviceType() {
            return deviceType;
        }

        public Integer getId() {
            return id;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getFreeTime() {
            return freeTime;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public String getModel() {
            return model;
        }

        public String getFirmware() {
            return firmware;
        }

        public String getDiskType() {
            return diskType;
        }

        public String getStatus() {
            return status;
        }

        public String getFreeSize() {
            return freeSize;
        }

        public String getTotalSize() {
            return totalSize;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            DiskInfoBean that = (DiskInfoBean) o;
            // All eleven fields must match, so two reports of the same drive differ once its free
            // space changes.
            return Objects.equals(deviceType, that.deviceType) && Objects.equals(id, that.id) && Objects.equals(serialNo, that.serialNo) && Objects.equals(freeTime, that.freeTime) && Objects.equals(totalTime, that.totalTime) && Objects.equals(model, that.model) && Objects.equals(firmware, that.firmware) && Objects.equals(diskType, that.diskType) && Objects.equals(status, that.status) && Objects.equals(freeSize, that.freeSize) && Objects.equals(totalSize, that.totalSize);
        }

        @Override
        public int hashCode() {
            return Objects.hash(deviceType, id, serialNo, freeTime, totalTime, model, firmware, diskType, status, freeSize, totalSize);
        }
    }
}
