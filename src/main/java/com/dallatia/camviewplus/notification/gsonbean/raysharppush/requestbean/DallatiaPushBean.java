/*
 * Generic wrapper whose type parameter lets Gson write any request body under data.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * A push service message: its type ("PushService") and the request it carries.
 */
public class DallatiaPushBean<T> {
    public String msgType;
    public T data;
}
