/*
 * Gson model of one pushed alarm, with capitalised keys for the core fields and lower camel case
 * for the group, face and object fields. Group id, face id and object type are numbers here,
 * unlike BaiduAlarmBean where every field is a string, so a non-numeric JSON value for them makes
 * Gson throw. Device name and the two HDD fields have setters but no getters, so they only count
 * when the object is written back to JSON.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush;

import com.google.gson.annotations.SerializedName;

/**
 * An alarm pushed by the DallaTia push server: the message data keys, as in the background bundle.
 */
public class DallatiaMessageBean {
    @SerializedName("PushID")
    private String pushId;
    @SerializedName("Type")
    private String type;
    @SerializedName("Channel")
    private String channel;
    @SerializedName("ChannelName")
    private String channelName;
    @SerializedName("DeviceName")
    private String deviceName;
    /**
     * The sender's string is stored as is; nothing here parses it.
     */
    @SerializedName("Time")
    private String time;
    @SerializedName("HDDModel")
    private String hddModel;
    @SerializedName("HDDSN")
    private String hddsn;
    /**
     * A missing groupId, faceId or objType reads as 0, not null, so 0 cannot be told apart from
     * absent.
     */
    @SerializedName("groupId")
    private long groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("faceId")
    private long faceId;
    @SerializedName("faceName")
    private String faceName;
    @SerializedName("objType")
    private int objType;

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setHddModel(String hddModel) {
        this.hddModel = hddModel;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public long getFaceId() {
        return faceId;
    }

    public void setFaceId(long faceId) {
        this.faceId = faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }
}
