/*
 * Subscribe request body pairing a "Filter" object with a "Mobile" object; Gson also serializes
 * the fields inherited from RequestBaseBean.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.RequestBaseBean;

public class SubscribeReqBean  extends RequestBaseBean {

    @SerializedName("Filter")
    public FilterBean filter;

    @SerializedName("Mobile")
    public MobileBean mobile;

}
