/*
 * Gson reads only the top-level "msgType" key of a reply into this holder and ignores the rest of
 * the JSON.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * The message type of a face-parameter reply, read first to route the reply.
 */
public class AIMsgId {
    @SerializedName("msgType")
    private String msgType;

    public String getMsgType() {
        return msgType;
    }
}
