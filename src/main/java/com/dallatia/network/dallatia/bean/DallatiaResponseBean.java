/*
 * Holds the AccessToken value that Gson reads from a JSON response; the field stays null when that
 * key is absent.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

public class DallatiaResponseBean {
    @SerializedName("AccessToken")
    private String AccessToken;

    public String getAccessToken() {
        return AccessToken;
    }

    public void setAccessToken(String accessToken) {
        AccessToken = accessToken;
    }
}
