/*
 * Carries the inherited subType and the access token under Token; a null token makes Gson drop
 * that key, so only subType is sent.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

/**
 * Drops the subscription held under this access token.
 */
public class UnsubscribeReqBean extends RequestBaseBean {
    @SerializedName("Token")
    public String token;
}
