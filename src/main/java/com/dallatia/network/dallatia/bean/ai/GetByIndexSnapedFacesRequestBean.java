/*
 * Request body of ten optional values, each boxed so that an unset one stays null and, under Gson
 * defaults, is left out of the JSON. Only setters exist, so callers fill the values they need and
 * hand the object to the serializer; no field is read back here.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetByIndexSnapedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("engine")
    private Integer engine;
    @SerializedName("matched_faces")
    private Integer matchedFaces;
    @SerializedName("start_index")
    private Integer startIndex;
    @SerializedName("count")
    private Integer count;
    @SerializedName("simple_info")
    private Integer simpleInfo;
    @SerializedName("with_face_image")
    private Integer withFaceImage;
    @SerializedName("with_body_image")
    private Integer withBodyImage;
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

    public void setMatchedFaces(Integer matchedFaces) {
        this.matchedFaces = matchedFaces;
    }

    public void setStartIndex(Integer startIndex) {
        // start_index and count are set separately, and nothing here checks either of them against
        // a range or against the other.
        this.startIndex = startIndex;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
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
