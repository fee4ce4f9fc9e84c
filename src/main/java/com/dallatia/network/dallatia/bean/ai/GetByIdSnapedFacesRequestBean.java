/*
 * Request payload naming snapped entries by their string ids under "s_uuid", with a message id, an
 * Integer engine and four Integer flags. All are set through setters and serialized by Gson, and
 * there are no getters or equals.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetByIdSnapedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("engine")
    private Integer engine;
    /**
     * uuids goes out under "s_uuid", the same key that ApiSnapedFaceInfoBean and
     * ApiSnapedObjInfoBean read into their uuid field.
     */
    @SerializedName("s_uuid")
    private List<String> uuids;
    @SerializedName("with_face_image")
    private Integer withFaceImage;
    @SerializedName("with_body_image")
    private Integer withBodyImage;
    /**
     * The JSON key is the annotation string exactly as written; renaming the field leaves the key
     * unchanged, while changing the string changes what is sent.
     */
    @SerializedName("with_backgroud")
    private Integer withBackgroud;
    @SerializedName("with_feature")
    private Integer withFeature;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public void setUuids(List<String> uuids) {
        this.uuids = uuids;
    }

    public void setWithFaceImage(Integer withFaceImage) {
        this.withFaceImage = withFaceImage;
    }

    public void setWithBodyImage(Integer withBodyImage) {
        this.withBodyImage = withBodyImage;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithFeature(Integer withFeature) {
        this.withFeature = withFeature;
    }
}
