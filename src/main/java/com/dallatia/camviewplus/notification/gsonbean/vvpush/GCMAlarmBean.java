/*
 * Mutable model of a GCM/FCM alarm. Gson maps each data key onto a private field, and the getters
 * and setters give plain access to them. Every value except objType is a String, matching FCM
 * message data, which carries only strings. Numeric values such as the alarm type or channel must
 * therefore be parsed by whoever reads them.
 */
package com.dallatia.camviewplus.notification.gsonbean.vvpush;

import com.google.gson.annotations.SerializedName;

/**
 * An alarm pushed through GCM/FCM: the message data keys, as in the background bundle.
 */
public class GCMAlarmBean {
    @SerializedName("pushID")
    private String pushID;
    /**
     * Kept as a String, like every key here except objType.
     */
    @SerializedName("alarmType")
    private String alarmType;
    @SerializedName("alarmTime")
    private String alarmTime;
    @SerializedName("channelID")
    private String channelID;
    /**
     * HDDModel and HDDSN use uppercase keys, unlike the camel-case keys around them, and the Java
     * names differ from those keys.
     */
    @SerializedName("HDDModel")
    private String hddModel;
    @SerializedName("HDDSN")
    private String hddsn;
    @SerializedName("hddSubType")
    private String hddSubType;
    @SerializedName("groupId")
    private String groupId;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("faceId")
    private String faceId;
    @SerializedName("faceName")
    private String faceName;
    /**
     * This is the only int field and the only one without a setter, so only parsing sets it; an
     * absent key reads as 0.
     */
    @SerializedName("objType")
    private int objType;

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getHddModel() {
        return hddModel;
    }

    public void setHddModel(String hddModel) {
        this.hddModel = hddModel;
    }

    public String getHddsn() {
        return hddsn;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getFaceId() {
        return faceId;
    }

    public void setFaceId(String faceId) {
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
}
