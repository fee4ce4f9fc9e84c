/*
 * Reads a reply holding an Integer result, a msg_id, count and total_count, and an
 * ApiSnapedFaceInfoBean list under the same "snaped_face_info" key that
 * GetByIdSnapedFacesResponseBean uses.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetByIndexSnapedFacesResponseBean implements Serializable {
    @SerializedName("result")
    private Integer result;
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("count")
    private Integer count;
    /**
     * count and total_count are kept as delivered; nothing here checks them against the size of
     * the list.
     */
    @SerializedName("total_count")
    private Integer totalCount;
    @SerializedName("snaped_face_info")
    private List<ApiSnapedFaceInfoBean> apiSnapedFaceInfoList;

    public Integer getResult() {
        return result;
    }

    public String getMsgId() {
        return msgId;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public List<ApiSnapedFaceInfoBean> getApiSnapedFaceInfoList() {
        return apiSnapedFaceInfoList;
    }
}
