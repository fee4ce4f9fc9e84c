/*
 * Gson target for a reply that holds an Integer result code and a list of ApiSnapedFaceInfoBean;
 * each field stays null when its key is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetByIdSnapedFacesResponseBean implements Serializable {
    @SerializedName("result")
    private Integer result;
    @SerializedName("snaped_face_info")
    private List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoList;

    public Integer getResult() {
        return result;
    }

    public List<ApiSnapedFaceInfoBean> getApiSnapedFaceInfoList() {
        return apiSnapedFaceInfoList;
    }
}
