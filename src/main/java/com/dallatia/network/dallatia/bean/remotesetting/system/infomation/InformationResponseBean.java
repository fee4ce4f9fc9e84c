/*
 * Holds a device information record that Gson fills from a JSON object, with one field per key
 * named in its @SerializedName annotation. The getters and setters below pass values straight
 * through with no checks or conversions, and toString joins every field into one line. Every field
 * is a reference type (String, Boolean or Integer), so any key missing from the JSON leaves its
 * field null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.infomation;

import com.google.gson.annotations.SerializedName;

public class InformationResponseBean {

    /**
     * Each annotation value is the exact JSON key that Gson reads and writes for the field below
     * it. Renaming the Java field is harmless, but changing the string breaks the mapping to the
     * JSON.
     */
    @SerializedName(value = "device_id")
    private String deviceId;
    @SerializedName(value = "device_name")
    private String deviceName;
    @SerializedName(value = "device_type")
    private String deviceType;
    @SerializedName(value = "hardware_version")
    private String hardwareVersion;
    @SerializedName(value = "software_version")
    private String softwareVersion;
    @SerializedName(value = "build_time")
    private String buildTime;
    @SerializedName(value = "ie_client_version")
    private String ieClientVersion;
    @SerializedName(value = "video_format")
    private String videoFormat;
    @SerializedName(value = "hdd_volume")
    private String hddVolume;
    @SerializedName(value = "ip_address")
    private String ipAddress;
    @SerializedName(value = "ipv6_address")
    private String ipv6Address;
    @SerializedName(value = "web")
    private String web;
    @SerializedName(value = "client")
    private String client;
    @SerializedName(value = "mac_address")
    private String macAddress;
    @SerializedName(value = "p2p_id")
    private String p2pId;
    /**
     * This is a boxed Boolean, so a missing p2p_switch key leaves null rather than false (see
     * isP2pSwitch).
     */
    @SerializedName(value = "p2p_switch")
    private Boolean p2pSwitch;
    @SerializedName(value = "network_state")
    private String networkState;
    @SerializedName(value = "public_cloud_state")
    private String publicCloudState;
    /**
     * This is a boxed Integer, so a missing channel_num key yields null, and unboxing that null
     * into an int throws NullPointerException.
     */
    @SerializedName(value = "channel_num")
    private Integer channelNum;
    /**
     * Unlike the snake_case keys above, this key is matched exactly as serialNum, so the
     * annotation must keep that spelling.
     */
    @SerializedName(value = "serialNum")
    private String serialNum;

    /**
     * Getters return the stored reference directly, and any of them may return null when its key
     * was absent from the JSON.
     */
    public String getBuildTime() {
        return buildTime;
    }

    public Integer getChannelNum() {
        return channelNum;
    }

    public String getClient() {
        return client;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public String getHddVolume() {
        return hddVolume;
    }

    public String getIeClientVersion() {
        return ieClientVersion;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getIpv6Address() {
        return ipv6Address;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getNetworkState() {
        return networkState;
    }

    public String getP2pId() {
        return p2pId;
    }

    public String getPublicCloudState() {
        return publicCloudState;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public String getVideoFormat() {
        return videoFormat;
    }

    public String getWeb() {
        return web;
    }

    /**
     * Returns the boxed value, which is null when the key was absent. A caller writing if
     * (bean.isP2pSwitch()) then throws NullPointerException, while
     * Boolean.TRUE.equals(bean.isP2pSwitch()) treats null as false.
     */
    public Boolean isP2pSwitch() {
        return p2pSwitch;
    }

    /**
     * Setters store the given reference as is, null included, with no validation or trimming.
     */
    public void setBuildTime(String buildTime) {
        this.buildTime = buildTime;
    }

    public void setChannelNum(Integer channelNum) {
        this.channelNum = channelNum;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public void setHddVolume(String hddVolume) {
        this.hddVolume = hddVolume;
    }

    public void setIeClientVersion(String ieClientVersion) {
        this.ieClientVersion = ieClientVersion;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setIpv6Address(String ipv6Address) {
        this.ipv6Address = ipv6Address;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setNetworkState(String networkState) {
        this.networkState = networkState;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public void setP2pSwitch(Boolean p2pSwitch) {
        this.p2pSwitch = p2pSwitch;
    }

    public void setPublicCloudState(String publicCloudState) {
        this.publicCloudState = publicCloudState;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setVideoFormat(String videoFormat) {
        this.videoFormat = videoFormat;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the Boolean and Integer fields are not. A
        // null deviceName prints as deviceName='null', the same text a literal "null" string
        // gives, while channelNum 16 prints as channelNum=16 and a null one as channelNum=null.
        return "InformationResponseBean{" +
                "deviceId='" + deviceId + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", hardwareVersion='" + hardwareVersion + '\'' +
                ", softwareVersion='" + softwareVersion + '\'' +
                ", buildTime='" + buildTime + '\'' +
                ", ieClientVersion='" + ieClientVersion + '\'' +
                ", videoFormat='" + videoFormat + '\'' +
                ", hddVolume='" + hddVolume + '\'' +
                ", ipAddress='" + ipAddress + '\'' +
                ", ipv6Address='" + ipv6Address + '\'' +
                ", web='" + web + '\'' +
                ", client='" + client + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", p2pId='" + p2pId + '\'' +
                ", p2pSwitch=" + p2pSwitch +
                ", networkState='" + networkState + '\'' +
                ", publicCloudState='" + publicCloudState + '\'' +
                ", channelNum=" + channelNum +
                ", serialNum='" + serialNum + '\'' +
                '}';
    }
}
