/*
 * Base of the request beans; Gson also writes this inherited subType when serializing any
 * subclass.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * Shared part of every push service request: which operation it is (GetAccessToken, Query,
 * Subscribe, Unsubscribe).
 */
public class RequestBaseBean {
    public String subType;
}
