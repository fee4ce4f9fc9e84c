/*
 * A plain data holder that ties an access token to a device key, with a full constructor and
 * accessors.
 */
package com.dallatia.camviewplus.model;

/**
 * The push access token a device gave for one stored device (DEVICE_KEY).
 */
public class DallaTiaPushTokenModel {

    /**
     * Boxed, so it can be null, while deviceKey cannot.
     */
    private Long primaryKey;
    /**
     * A primitive long, so it is never null; an unset value reads as 0.
     */
    private long deviceKey;
    private String accessToken;

    public DallaTiaPushTokenModel() {
    }

    public DallaTiaPushTokenModel(Long primaryKey, long deviceKey, String accessToken) {
        this.primaryKey = primaryKey;
        this.deviceKey = deviceKey;
        this.accessToken = accessToken;
    }

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public long getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(long deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
