/*
 * Write-only request body that Gson serializes as msg_id, id and extra_id; it is filled through
 * setters and has no getters.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RemoveExtraFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("id")
    private Long id;
    /**
     * The list is held by reference, so later changes to it appear when the bean is serialized.
     */
    @SerializedName("extra_id")
    private List<Long> extraId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setExtraId(List<Long> extraId) {
        this.extraId = extraId;
    }
}
