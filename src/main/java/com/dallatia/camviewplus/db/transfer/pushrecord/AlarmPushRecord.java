/*
 * A plain mutable holder for one alarm row read from the old database, with one field per column
 * and getters and setters for each. It has no logic or validation: values are stored and returned
 * exactly as given.
 */
package com.dallatia.camviewplus.db.transfer.pushrecord;

/**
 * An alarm record of the old app's database (table of OldAlarmInfoModelDao).
 */
public class AlarmPushRecord {

    /**
     * Boxed, so a row with no id can be held as null; the int fields below cannot hold NULL and
     * default to 0.
     */
    private Long id;
    private String deviceName;
    private String alarmTypeMsg;
    private String channel;
    private String msg;
    /**
     * Stored as an int as the column holds it; no meaning is imposed here.
     */
    private int isPush;
    private String playTime;
    private int alarmType;
    private int isSelect;
    private int pushType;
    /**
     * The capitalisation of these field names is odd, but the accessor names are built from it, so
     * renaming a field means renaming its getter and setter too.
     */
    private String hhDDNS;
    private String hhdModel;
    private String nowTime;
    private String pushID;
    /**
     * The underscore name carries through to getEvent_time and setEvent_time.
     */
    private String event_time;

    /**
     * Leaves id and every String null and every int 0 until setters fill them.
     */
    public AlarmPushRecord() {
    }

    /**
     * The parameters follow field declaration order. Many neighbours share a type, so swapping two
     * of them, such as hhDDNS and hhdModel or nowTime and pushID, still compiles and quietly
     * stores values in the wrong fields.
     */
    public AlarmPushRecord(Long id, String deviceName, String alarmTypeMsg, String channel, String msg, int isPush, String playTime, int alarmType, int isSelect, int pushType, String hhDDNS, String hhdModel, String nowTime, String pushID, String event_time) {
        this.id = id;
        this.deviceName = deviceName;
        this.alarmTypeMsg = alarmTypeMsg;
        this.channel = channel;
        this.msg = msg;
        this.isPush = isPush;
        this.playTime = playTime;
        this.alarmType = alarmType;
        this.isSelect = isSelect;
        this.pushType = pushType;
        this.hhDDNS = hhDDNS;
        this.hhdModel = hhdModel;
        this.nowTime = nowTime;
        this.pushID = pushID;
        this.event_time = event_time;
    }

    public Long getId() {
        return id;
    }

    /**
     * A null id is accepted and returned as is.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAlarmTypeMsg() {
        return alarmTypeMsg;
    }

    public void setAlarmTypeMsg(String alarmTypeMsg) {
        this.alarmTypeMsg = alarmTypeMsg;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public String getPlayTime() {
        return playTime;
    }

    public void setPlayTime(String playTime) {
        this.playTime = playTime;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public String getHhDDNS() {
        return hhDDNS;
    }

    public void setHhDDNS(String hhDDNS) {
        this.hhDDNS = hhDDNS;
    }

    public String getHhdModel() {
        return hhdModel;
    }

    public void setHhdModel(String hhdModel) {
        this.hhdModel = hhdModel;
    }

    public String getNowTime() {
        return nowTime;
    }

    public void setNowTime(String nowTime) {
        this.nowTime = nowTime;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }
}
