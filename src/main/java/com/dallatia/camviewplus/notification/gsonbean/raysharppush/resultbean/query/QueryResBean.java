/*
 * Gson holder that splits a query result into its "Default" and "Filter" JSON sections.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

import com.google.gson.annotations.SerializedName;

public class QueryResBean {
    @SerializedName("Default")
    public DefaultBean defaultBean;
    @SerializedName("Filter")
    public FilterBean filter;
}
