/*
 * Query body built through setters and serialized by Gson, with the outer fields under their Java
 * names and the inner one under the key "Type".
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/** {"msgType":"getSmarthomeInfo","data":{"Type":"Google"}}: the smart-home query sent over the SDK. */
public class SmartHomeRequestBean {
    private String msgType;
    private Data data;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("Type")
        private String type;

        public void setType(String type) {
            this.type = type;
        }
    }
}
