/*
 * Request body sending a grp_id list of Long group ids and a msg_id string; Gson leaves null
 * fields out by default.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchAddedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("grp_id")
    private List<Long> grpId;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setGrpId(List<Long> grpId) {
        this.grpId = grpId;
    }
}
