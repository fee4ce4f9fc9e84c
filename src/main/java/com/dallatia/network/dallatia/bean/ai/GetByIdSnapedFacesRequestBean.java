package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GetByIdSnapedFacesRequestBean implements Serializable {
    @SerializedName("with_face_image")
    private Integer withFaceImage;
    @SerializedName("with_body_image")
    private Integer withBodyImage;
    @SerializedName("with_backgroud")
    private Integer withBackgroud;
    @SerializedName("with_feature")
    private Integer withFeature;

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
        GetByIdSnapedFacesRequestBean that = (GetByIdSnapedFacesRequestBean) o;
        return Objects.equals(withFaceImage, that.withFaceImage) && Objects.equals(withBodyImage, that.withBodyImage) && Objects.equals(withBackgroud, that.withBackgroud) && Objects.equals(withFeature, that.withFeature);
    }

    @Override
    public int hashCode() {
        return Objects.hash(withFaceImage, withBodyImage, withBackgroud, withFeature);
    }
}
