/*
 * Gson model: the JSON key "AccessToken" maps to `accessToken`.
 */
package com.dallatia.camviewplus.notification.push.api;

import com.google.gson.annotations.SerializedName;

public class AccessTokenResponse {
    @SerializedName("AccessToken")
    public String accessToken;
}
