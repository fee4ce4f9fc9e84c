package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GetByIdSnapedFacesResponseBean implements Serializable {
    @SerializedName("api_snaped_face_info_list")
    private List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoList;

    public List<ApiSnapedFaceInfoBean> getApiSnapedFaceInfoList() {
        return apiSnapedFaceInfoList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIdSnapedFacesResponseBean that = (GetByIdSnapedFacesResponseBean) o;
        return Objects.equals(apiSnapedFaceInfoList, that.apiSnapedFaceInfoList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(apiSnapedFaceInfoList);
    }
}
