/*
 * Request body for the smart-home command, filled through setters and turned into text by Gson:
 * the outer fields keep their Java names, the inner ones use the capitalized keys of their
 * SerializedName. Fields left unset are dropped under Gson's default null handling, and
 * ScreenStream travels as text here though the info reply carries it as a number.
 */
package com.dallatia.camviewplus.serverlist.smarthome.bean;

import com.google.gson.annotations.SerializedName;

/** {"msgType":"activeSmarthome","data":{..}}: bind, unbind or apply a smart-home account. */
public class BindingBean {
    private String msgType;
    private BindingDataBean data;

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setData(BindingDataBean data) {
        this.data = data;
    }

    public static class BindingDataBean {
        @SerializedName("Command")
        private String command;
        @SerializedName("Type")
        private String type;
        @SerializedName("User")
        private String user;
        @SerializedName("ScreenStream")
        private String screenStream;

        public void setCommand(String command) {
            this.command = command;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public void setScreenStream(String screenStream) {
            this.screenStream = screenStream;
        }
    }
}
