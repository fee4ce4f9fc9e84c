/*
 * Response payload that Gson fills from the "face_info" array; with no setter, the list arrives
 * only through Gson's reflective field access or Java deserialization. getFaceInfo returns the
 * stored list, or null when the key was absent, and equality compares the lists element by element
 * in order.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AddCompareFacesResponseBean implements Serializable {
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;

    public List<FaceInfoBean> getFaceInfo() {
        return faceInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddCompareFacesResponseBean that = (AddCompareFacesResponseBean) o;
        return Objects.equals(faceInfo, that.faceInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(faceInfo);
    }
}
