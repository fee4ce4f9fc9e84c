/*
 * Gson writes the inherited subType and this Token; a null token is dropped by Gson's default
 * handling of nulls, so only subType goes out.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.query;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

/**
 * Asks the device for its push defaults and, with an access token, that token's filter.
 */
public class QueryReqBean extends RequestBaseBean {
    @SerializedName("Token")
    public String token;
}
