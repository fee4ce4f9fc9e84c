/*
 * Gson fills msgType and data by their SerializedName keys. Subclasses fix T to the shape of one
 * message, so the same envelope serves every get and set message.
 */
package com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * A message of the device SDK's JSON pass-through: its msgType and its data.
 */
public class BaseBean<T> {
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("data")
    private T data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
