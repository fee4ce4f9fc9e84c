/*
 * Response whose "face_info_list" array Gson turns into FaceInfoBean entries. The key differs from
 * the "face_info" read by AddCompareFacesResponseBean, so the two classes cannot read the same
 * JSON interchangeably.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GetByIdAddedFacesResponseBean implements Serializable {
    @SerializedName("face_info_list")
    private List<FaceInfoBean> faceInfoList;

    public List<FaceInfoBean> getFaceInfoList() {
        return faceInfoList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIdAddedFacesResponseBean that = (GetByIdAddedFacesResponseBean) o;
        return Objects.equals(faceInfoList, that.faceInfoList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(faceInfoList);
    }
}
