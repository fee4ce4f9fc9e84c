/*
 * Holds the four values Gson writes under capitalized keys; every field is a plain String, and
 * Gson's default null handling leaves unset ones out of the JSON.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.google.gson.annotations.SerializedName;

/**
 * The phone a subscription pushes to: access token, push channel, app id and language.
 */
public class MobileBean {
    @SerializedName("Token")
    public String token;
    @SerializedName("PushChannel")
    public String pushChannel;
    @SerializedName("AppID")
    public String appid;
    @SerializedName("Language")
    public String language;
}
