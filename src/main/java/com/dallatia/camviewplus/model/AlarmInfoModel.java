/*
 * A plain data holder for one alarm message, with a getter and setter for each field. The full
 * constructor fills every field except the date string and the alarm channel list, which stay null
 * until their setters are called.
 */
package com.dallatia.camviewplus.model;

import java.util.List;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;

/**
 * A stored alarm (push) message; the last two fields are worked out on loading and not stored.
 */
public class AlarmInfoModel {

    /**
     * Boxed, so unlike the other numeric fields it can hold null.
     */
    private Long primaryKey;
    private String pushID;
    private int pushType;
    private int alarmType;
    private String alarmTypeContent;
    /**
     * Channel ID and index are kept as strings, while alarmChannelNO holds integers.
     */
    private String channelID;
    private String channelIndex;
    private String channelName;
    private String deviceName;
    private String ioName;
    private long alarmTime;
    private String alarmTimeFormat;
    private long nowTime;
    private String hddsn;
    private String hddmodel;
    private String hddSubType;
    private FaceAlarmInfo faceAlarmInfo;
    /**
     * A selection flag that the full constructor fills like the other fields.
     */
    private boolean selected;
    private String alarmTimeFormatDate;
    private List<Integer> alarmChannelNO;

    /**
     * Leaves object fields null, numbers 0 and selected false.
     */
    public AlarmInfoModel() {
    }

    /**
     * Arguments follow the declaration order up to selected; alarmTimeFormatDate and
     * alarmChannelNO are not set here.
     */
    public AlarmInfoModel(Long primaryKey, String pushID, int pushType, int alarmType, String alarmTypeContent, String channelID, String channelIndex, String channelName, String deviceName, String ioName, long alarmTime, String alarmTimeFormat, long nowTime, String hddsn, String hddmodel, String hddSubType, FaceAlarmInfo faceAlarmInfo, boolean selected) {
        this.primaryKey = primaryKey;
        this.pushID = pushID;
        this.pushType = pushType;
        this.alarmType = alarmType;
        this.alarmTypeContent = alarmTypeContent;
        this.channelID = channelID;
        this.channelIndex = channelIndex;
        this.channelName = channelName;
        this.deviceName = deviceName;
        this.ioName = ioName;
        this.alarmTime = alarmTime;
        this.alarmTimeFormat = alarmTimeFormat;
        this.nowTime = nowTime;
        this.hddsn = hddsn;
        this.hddmodel = hddmodel;
        this.hddSubType = hddSubType;
        this.faceAlarmInfo = faceAlarmInfo;
        this.selected = selected;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public String getAlarmTypeContent() {
        return alarmTypeContent;
    }

    public void setAlarmTypeContent(String alarmTypeContent) {
        this.alarmTypeContent = alarmTypeContent;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public String getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(String channelIndex) {
        this.channelIndex = channelIndex;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getIoName() {
        return ioName;
    }

    public void setIoName(String ioName) {
        this.ioName = ioName;
    }

    public long getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(long alarmTime) {
        this.alarmTime = alarmTime;
    }

    public String getAlarmTimeFormat() {
        return alarmTimeFormat;
    }

    public void setAlarmTimeFormat(String alarmTimeFormat) {
        this.alarmTimeFormat = alarmTimeFormat;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getHddsn() {
        return hddsn;
    }

    public void setHddsn(String hddsn) {
        this.hddsn = hddsn;
    }

    public String getHddmodel() {
        return hddmodel;
    }

    public void setHddmodel(String hddmodel) {
        this.hddmodel = hddmodel;
    }

    public String getHddSubType() {
        return hddSubType;
    }

    public void setHddSubType(String hddSubType) {
        this.hddSubType = hddSubType;
    }

    public FaceAlarmInfo getFaceAlarmInfo() {
        return faceAlarmInfo;
    }

    public void setFaceAlarmInfo(FaceAlarmInfo faceAlarmInfo) {
        this.faceAlarmInfo = faceAlarmInfo;
    }

    /**
     * The boolean getter uses the get prefix rather than is.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAlarmTimeFormatDate() {
        return alarmTimeFormatDate;
    }

    public void setAlarmTimeFormatDate(String alarmTimeFormatDate) {
        this.alarmTimeFormatDate = alarmTimeFormatDate;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<Integer> getAlarmChannelNO() {
        return alarmChannelNO;
    }

    public void setAlarmChannelNO(List<Integer> alarmChannelNO) {
        // Keeps the caller's list reference; no copy is made.
        this.alarmChannelNO = alarmChannelNO;
    }
}
