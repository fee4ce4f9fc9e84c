/*
 * Gson maps fields by the serialized names, which must match the JSON keys exactly, including
 * case. The two HDD fields and intellect are plain ints, while each alarm type is a list of
 * channel numbers. A key missing from the JSON leaves its list null and its int 0, so callers must
 * handle null lists. Intellect can be set but has no getter, so it only counts when the object is
 * written back to JSON.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the pushed alarm types of an older device (SDK message 728): the HDD alarm switch
 * and its one kind, the intelligent alarm switch, and per alarm type the numbers of the channels
 * it is pushed for.
 */
public class AlarmTypeBean {
    @SerializedName("HddPush")
    private int hddPush;
    @SerializedName("HddPushSub")
    private int hddPushSub;
    @SerializedName("Intellect")
    private int intellect;
    /**
     * An empty list and a null list differ when written back, because Gson leaves out null fields
     * by default; null drops the key entirely.
     */
    @SerializedName("IoAlarm")
    private List<Integer> ioAlarm;
    @SerializedName("LowPower")
    private List<Integer> lowPower;
    @SerializedName("MotionAlarm")
    private List<Integer> motionAlarm;
    @SerializedName("PirAlarm")
    private List<Integer> pirAlarm;
    @SerializedName("SmartAlarm")
    private List<Integer> smartAlarm;
    @SerializedName("VideoLoss")
    private List<Integer> videoLoss;

    public int getHddPush() {
        return hddPush;
    }

    public void setHddPush(int hddPush) {
        this.hddPush = hddPush;
    }

    public int getHddPushSub() {
        return hddPushSub;
    }

    public void setHddPushSub(int hddPushSub) {
        this.hddPushSub = hddPushSub;
    }

    public void setIntellect(int intellect) {
        this.intellect = intellect;
    }

    public List<Integer> getIoAlarm() {
        return ioAlarm;
    }

    public void setIoAlarm(List<Integer> ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public List<Integer> getLowPower() {
        return lowPower;
    }

    public void setLowPower(List<Integer> lowPower) {
        this.lowPower = lowPower;
    }

    public List<Integer> getMotionAlarm() {
        return motionAlarm;
    }

    public void setMotionAlarm(List<Integer> motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public List<Integer> getPirAlarm() {
        return pirAlarm;
    }

    public void setPirAlarm(List<Integer> pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public List<Integer> getSmartAlarm() {
        return smartAlarm;
    }

    public void setSmartAlarm(List<Integer> smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public List<Integer> getVideoLoss() {
        return videoLoss;
    }

    public void setVideoLoss(List<Integer> videoLoss) {
        this.videoLoss = videoLoss;
    }
}
