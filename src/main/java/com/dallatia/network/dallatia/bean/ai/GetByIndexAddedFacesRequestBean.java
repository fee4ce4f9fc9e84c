/*
 * Request body with a msg_id, a list of Long group ids and a start_index/count pair. Only setters
 * exist, so the values leave the object only through serialization.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetByIndexAddedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("grp_id")
    private List<Long> grpId;
    @SerializedName("start_index")
    private Integer startIndex;
    @SerializedName("count")
    private Integer count;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setGrpId(List<Long> grpId) {
        this.grpId = grpId;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
