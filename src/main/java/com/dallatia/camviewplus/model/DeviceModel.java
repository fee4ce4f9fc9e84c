/*
 * Holds one device's connection details, push settings and display flags. A new device gets a
 * default name, port 9000, user admin, an empty address and empty password strings, and -1 for
 * both pushType and deviceIndex. The password is kept in two forms: the full constructor sets both
 * forms as given, while setPassword runs the text through CipherFactory and fills only
 * encryptedPassword. isUsed is runtime state that the full constructor does not take.
 */
package com.dallatia.camviewplus.model;

import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.common.security.CipherFactory;
import com.dallatia.common.security.exception.CryptoException;

/**
 * 设备数据实体类
 */
public class DeviceModel {

    /**
     * Boxed so it can be null until a key is assigned.
     */
    private Long primaryKey; // 主键

    private String devName = "New Device"; // 设备名称

    private String address = ""; // 设备地址

    private int port = 9000; // 端口号

    private String userName = "admin"; // 用户名

    private String password = ""; // 密码

    private String encryptedPassword = ""; // 加密后的密码

    private String pushID = ""; // 推送ID

    private int pushType = -1; // 推送类型

    private int pushOn; // 是否开启推送的开关

    private long deviceIndex = -1; // 设备索引，默认为-1

    /**
     * Not a constructor parameter, so it starts false and changes only through setUsed.
     */
    private boolean isUsed; // 设备是否正在被使用

    private int supportPersonRecord;

    private boolean top;

    public DeviceModel() {
    }

    /**
     * Copies every field as passed, including both password forms; isUsed stays false.
     */
    public DeviceModel(Long primaryKey, String devName, String address, int port, String userName, String password, String encryptedPassword, String pushID, int pushType, int pushOn,
                       long deviceIndex, int supportPersonRecord, boolean top) {
        this.primaryKey = primaryKey;
        this.devName = devName;
        this.address = address;
        this.port = port;
        this.userName = userName;
        this.password = password;
        this.encryptedPassword=encryptedPassword;
        this.pushID = pushID;
        this.pushType = pushType;
        this.pushOn = pushOn;
        this.deviceIndex = deviceIndex;
        this.supportPersonRecord = supportPersonRecord;
        this.top = top;
    }

    public String getAddress() {
        return address;
    }

    public String getDevName() {
        return devName;
    }

    public long getDeviceIndex() {
        return deviceIndex;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }

    /**
     * Returns only the value given to the constructor, because setPassword never writes this
     * field.
     */
    @Deprecated
    public String getPassword() {
        return password;
    }

    public int getPort() {
        return port;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public String getPushID() {
        return pushID;
    }

    public int getPushOn() {
        return pushOn;
    }

    public int getPushType() {
        return pushType;
    }

    public int getSupportPersonRecord() {
        return supportPersonRecord;
    }

    public boolean getTop() {
        return this.top;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the same value as getTop.
     */
    public boolean isTop() {
        return top;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDeviceIndex(long deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setEncryptedPassword(String encryptedPassword) {
        this.encryptedPassword = encryptedPassword;
    }

    /**
     * Encrypts the text with the cipher for the application instance and stores the result through
     * setEncryptedPassword; on CryptoException the stack trace is printed and encryptedPassword
     * keeps its previous value.
     */
    @Deprecated
    public void setPassword(String password) {
        try {
            setEncryptedPassword(CipherFactory.getCipher(DallaTiaApplication.getInstance()).encrypt(password));
        } catch (CryptoException e) {
            e.printStackTrace();
        }
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public void setPushID(String pushID) {
        this.pushID = pushID;
    }

    public void setPushOn(int pushOn) {
        this.pushOn = pushOn;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public void setSupportPersonRecord(int supportPersonRecord) {
        this.supportPersonRecord = supportPersonRecord;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Lists every field except encryptedPassword.
        return "DeviceModel{" +
                "primaryKey=" + primaryKey +
                ", devName='" + devName + '\'' +
                ", address='" + address + '\'' +
                ", port=" + port +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", pushID='" + pushID + '\'' +
                ", pushType=" + pushType +
                ", pushOn=" + pushOn +
                ", deviceIndex=" + deviceIndex +
                ", isUsed=" + isUsed +
                ", supportPersonRecord=" + supportPersonRecord +
                ", top=" + top +
                '}';
    }
}
