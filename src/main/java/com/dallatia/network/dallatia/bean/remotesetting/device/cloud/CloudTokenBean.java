/*
 * Carries a single access token string that Gson writes under access_token, leaving the key out
 * while the token is still null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.cloud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Dropbox token handed to the device (/API/StorageConfig/Cloud/DropboxToken/Set), base64.
 */
public class CloudTokenBean implements Serializable {
    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
