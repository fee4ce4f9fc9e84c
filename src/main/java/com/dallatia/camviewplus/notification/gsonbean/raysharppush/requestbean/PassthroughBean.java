/*
 * Plain carrier for the pass-through call; because data is a String, nested JSON is written as an
 * escaped string.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean;

/**
 * The SDK's JSON pass-through envelope: message id, type, and the JSON message as a string.
 */
public class PassthroughBean {
    public int message;
    public int type;
    public String data;
}
