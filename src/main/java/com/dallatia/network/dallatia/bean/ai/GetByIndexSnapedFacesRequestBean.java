package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GetByIndexSnapedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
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

    public void setMatchedFaces(Integer matchedFaces) {
        this.matchedFaces = matchedFaces;
    }

    public void setStartIndex(Integer startIndex) {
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIndexSnapedFacesRequestBean that = (GetByIndexSnapedFacesRequestBean) o;
        return Objects.equals(msgId, that.msgId) && Objects.equals(matchedFaces, that.matchedFaces) && Objects.equals(startIndex, that.startIndex) && Objects.equals(count, that.count) && Objects.equals(simpleInfo, that.simpleInfo) && Objects.equals(withFaceImage, that.withFaceImage) && Objects.equals(withBodyImage, that.withBodyImage) && Objects.equals(withBackgroud, that.withBackgroud) && Objects.equals(withFeature, that.withFeature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgId, matchedFaces, startIndex, count, simpleInfo, withFaceImage, withBodyImage, withBackgroud, withFeature);
    }
}
