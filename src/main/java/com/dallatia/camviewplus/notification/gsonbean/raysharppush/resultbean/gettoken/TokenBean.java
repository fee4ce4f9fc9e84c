/*
 * Parsed reply with msgType at the top and the token nested under data as AccessToken; a reply
 * without data leaves data null.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.gettoken;

import com.google.gson.annotations.SerializedName;

/**
 * The device's answer to GetAccessToken.
 */
public class TokenBean {
    public String msgType;
    public DataBean data;

    public static class DataBean {
        @SerializedName("AccessToken")
        public String accessToken;
    }
}
