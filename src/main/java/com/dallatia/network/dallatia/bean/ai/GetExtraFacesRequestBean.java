/*
 * Request body naming one Long id, plus a msg_id and a with_image flag. All three are boxed, so
 * unset values stay null.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetExtraFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    /**
     * Long, so ids beyond the int range are carried intact.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("with_image")
    private Integer withImage;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setWithImage(Integer withImage) {
        this.withImage = withImage;
    }
}
