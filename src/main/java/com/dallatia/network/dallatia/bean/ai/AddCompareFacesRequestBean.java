/*
 * Request payload carrying a batch of FaceInfoBean entries plus a message id, a count and two
 * Integer flags, filled through setters only and written to JSON by Gson under the snake_case keys
 * in its annotations. Equality and hashing cover all five fields, so two requests built with the
 * same values compare equal.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AddCompareFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("count")
    private Integer count;
    @SerializedName("with_image")
    private Integer withImage;
    @SerializedName("with_feature")
    private Integer withFeature;
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setWithImage(Integer withImage) {
        this.withImage = withImage;
    }

    public void setWithFeature(Integer withFeature) {
        this.withFeature = withFeature;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares runtime classes rather than using instanceof, so a subclass instance is never
        // equal to this class; each field then goes through Objects.equals, where two nulls match.
        if (o == null || getClass() != o.getClass()) return false;
        AddCompareFacesRequestBean that = (AddCompareFacesRequestBean) o;
        return Objects.equals(msgId, that.msgId) && Objects.equals(count, that.count) && Objects.equals(withImage, that.withImage) && Objects.equals(withFeature, that.withFeature) && Objects.equals(faceInfo, that.faceInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgId, count, withImage, withFeature, faceInfo);
    }
}
