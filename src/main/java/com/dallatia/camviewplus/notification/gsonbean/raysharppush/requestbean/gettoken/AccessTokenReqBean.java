/*
 * Request body that Gson writes as the inherited subType plus the phone's push token under the key
 * Token.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.gettoken;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

/**
 * Asks the device for an access token in exchange for this phone's push token.
 */
public class AccessTokenReqBean extends RequestBaseBean {
    /**
     * Gson reads and writes this field as Token, not token.
     */
    @SerializedName("Token")
    public String token;
}
