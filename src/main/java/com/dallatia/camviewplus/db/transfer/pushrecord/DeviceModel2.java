/*
 * A plain mutable holder for one device row read from the old database, with a field per column
 * and matching getters and setters. Nothing is checked or converted: the credentials, ids and
 * flags are kept exactly as given.
 */
package com.dallatia.camviewplus.db.transfer.pushrecord;

/**
 * A device of the old app's database (table of OldDeviceModelDao).
 */
public class DeviceModel2 {

    /**
     * Boxed so a missing id can be null; every other numeric field is a primitive int that
     * defaults to 0.
     */
    private Long id;
    private String deviceName;
    private String deviceIP;
    private int devicePort;
    /**
     * The user name and password are kept as plain Strings, just as they were read.
     */
    private String usrName;
    private String usrPwd;
    /**
     * The capitalised field name is kept, and its accessors are getChnum and setChnum.
     */
    private int Chnum;
    /**
     * Kept as ints exactly as read; this class gives them no meaning and does not check them.
     */
    private int ddnsid;
    private int useddnsid;
    private String pushID;
    private int usedPush;
    private int pushPlatform;
    private int indexId;
    private String macAddr;
    private int pushType;

    /**
     * Leaves Strings and id null and ints 0 until setters fill them.
     */
    public DeviceModel2() {
    }

    /**
     * The parameters follow field declaration order. Runs of the same type, such as ddnsid and
     * useddnsid or usedPush, pushPlatform and indexId, compile even when swapped, so callers must
     * keep this order.
     */
    public DeviceModel2(Long id, String deviceName, String deviceIP, int devicePort, String usrName, String usrPwd, int Chnum, int ddnsid, int useddnsid, String pushID, int usedPush, int pushPlatform, int indexId, String macAddr, int pushType) {
        this.id = id;
        this.deviceName = deviceName;
        this.deviceIP = deviceIP;
        this.devicePort = devicePort;
        this.usrName = usrName;
        this.usrPwd = usrPwd;
        this.Chnum = Chnum;
        this.ddnsid = ddnsid;
        this.useddnsid = useddnsid;
        this.pushID = pushID;
        this.usedPush = usedPush;
        this.pushPlatform = pushPlatform;
        this.indexId = indexId;
        this.macAddr = macAddr;
        this.pushType = pushType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public int getDevicePort() {
        return devicePort;
    }

    /**
     * No range check: any int, even a negative one or one above 65535, is stored.
     */
    public void setDevicePort(int devicePort) {
        this.devicePort = devicePort;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getUsrPwd() {
        return usrPwd;
    }

    public void setUsrPwd(String usrPwd) {
        this.usrPwd = usrPwd;
    }

    public int getChnum() {
        return Chnum;
    }

    public void setChnum(int Chnum) {
        this.Chnum = Chnum;
    }

    public int getDdnsid() {
        return ddnsid;
    }

    public void setDdnsid(int ddnsid) {
        this.ddnsid = ddnsid;
    }

    public int getUseddnsid() {
        return useddnsid;
    }

    public void setUseddnsid(int useddnsid) {
        this.useddnsid = useddnsid;
    }

    public String getPushID() {
        return pushID;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public int getUsedPush() {
        return usedPush;
    }

    public void setUsedPush(int usedPush) {
        this.usedPush = usedPush;
    }

    public int getPushPlatform() {
        return pushPlatform;
    }

    public void setPushPlatform(int pushPlatform) {
        this.pushPlatform = pushPlatform;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getMacAddr() {
        return macAddr;
    }

    public void setMacAddr(String macAddr) {
        this.macAddr = macAddr;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }
}
