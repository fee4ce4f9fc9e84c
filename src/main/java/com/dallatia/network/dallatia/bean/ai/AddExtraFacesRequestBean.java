/*
 * Request payload that pairs one Long id with a list of FaceInfoBean entries and a message id; it
 * has setters only and no equals or hashCode, so two instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AddExtraFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("id")
    private Long id;
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }
}
