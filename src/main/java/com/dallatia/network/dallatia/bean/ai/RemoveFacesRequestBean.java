/*
 * Request body sending msg_id and an id field that is a list of Long values; it has setters only.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemoveFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("id")
    private List<Long> id;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setId(List<Long> id) {
        this.id = id;
    }
}
