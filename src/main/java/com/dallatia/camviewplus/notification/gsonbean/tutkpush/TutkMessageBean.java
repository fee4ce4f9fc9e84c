/*
 * Read-only model of a decoded TUTK alarm. Gson fills the private fields by their JSON keys, and
 * the getters return them unchanged. There are no setters, so values come only from parsing.
 * Numeric keys are held as int or long here, unlike the all-string GCM model.
 */
package com.dallatia.camviewplus.notification.gsonbean.tutkpush;

import com.google.gson.annotations.SerializedName;

/**
 * An alarm pushed through TUTK: the JSON carried Base64-encoded in the message's "msg" entry.
 */
public class TutkMessageBean {
    @SerializedName("pushID")
    private String pushID;
    @SerializedName("alarmType")
    private int alarmType;
    @SerializedName("alarmTime")
    private String alarmTime;
    @SerializedName("channelID")
    private String channelID;
    @SerializedName("ioName")
    private String ioName;
    /**
     * An absent key leaves every numeric field at 0, so a 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("hddSubType")
    private int hddSubType;
    /**
     * Held as long, so group and face ids beyond the int range still parse.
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

    public String getPushID() {
        return pushID;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getChannelID() {
        return channelID;
    }

    public String getIoName() {
        return ioName;
    }

    public int getHddSubType() {
        return hddSubType;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public int getObjType() {
        return objType;
    }
}
