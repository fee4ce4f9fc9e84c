/*
 * Gson model for one storage card or disk entry. A serialized-name annotation binds each field to
 * its JSON key, and getters and setters expose it. Most values, including free space and record
 * time, stay strings exactly as received, so any numeric use needs parsing by the caller.
 */
package com.dallatia.camviewplus.remotesetting.hdd;

import com.google.gson.annotations.SerializedName;

public class SdCardInfo {
    @SerializedName("sdInfo")
    private String sdInfo;
    @SerializedName("sdState")
    private String sdState;
    @SerializedName("selected")
    private boolean selected;
    @SerializedName("recTime")
    private String recTime;
    @SerializedName("index")
    private int index;
    @SerializedName("overwritePosition")
    private int overwritePosition;
    /**
     * The key is "Free" with a capital F, unlike the lowercase keys around it, so a lowercase
     * "free" in the JSON would not fill this field.
     */
    @SerializedName("Free")
    private String free;
    @SerializedName("model")
    private String model;
    /**
     * The JSON key "disk_type" is stored under the Java name diskType.
     */
    @SerializedName("disk_type")
    private String diskType;
    /**
     * The JSON key "firmware" is exposed as softwareVersion, so a search for the Java name will
     * not find the key on the wire.
     */
    @SerializedName("firmware")
    private String softwareVersion;

    public String getDiskType() {
        return diskType;
    }

    public void setDiskType(String diskType) {
        this.diskType = diskType;
    }

    public String getSdInfo() {
        return sdInfo;
    }

    public void setSdInfo(String sdInfo) {
        this.sdInfo = sdInfo;
    }

    public String getSdState() {
        return sdState;
    }

    public void setSdState(String sdState) {
        this.sdState = sdState;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getRecTime() {
        return recTime;
    }

    public void setRecTime(String recTime) {
        this.recTime = recTime;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOverwritePosition() {
        return overwritePosition;
    }

    public void setOverwritePosition(int overwritePosition) {
        this.overwritePosition = overwritePosition;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }
}
