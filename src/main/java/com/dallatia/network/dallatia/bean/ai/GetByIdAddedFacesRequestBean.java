/*
 * Request payload that asks for entries by a list of Long ids, with a message id and an Integer
 * with_image flag. It has setters only and no equals, so instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetByIdAddedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("id")
    private List<Long> id;
    @SerializedName("with_image")
    private Integer withImage;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setId(List<Long> id) {
        this.id = id;
    }

    public void setWithImage(Integer withImage) {
        this.withImage = withImage;
    }
}
