/*
 * Reads a FaceInfoBean list from "face_info". No equals is defined, so instances compare by
 * identity.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetExtraFacesResponseBean implements Serializable {
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;

    public List<FaceInfoBean> getFaceInfo() {
        return faceInfo;
    }
}
