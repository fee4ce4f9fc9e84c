package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GetByIndexSnapedFacesResponseBean implements Serializable {
    @SerializedName("result")
    private Integer result;
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("count")
    private String count;
    @SerializedName("total_count")
    private String totalCount;
    @SerializedName("api_snaped_face_info_list")
    private String apiSnapedFaceInfoList;

    public Integer getResult() {
        return result;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getCount() {
        return count;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getApiSnapedFaceInfoList() {
        return apiSnapedFaceInfoList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIndexSnapedFacesResponseBean that = (GetByIndexSnapedFacesResponseBean) o;
        return Objects.equals(result, that.result) && Objects.equals(msgId, that.msgId) && Objects.equals(count, that.count) && Objects.equals(totalCount, that.totalCount) && Objects.equals(apiSnapedFaceInfoList, that.apiSnapedFaceInfoList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, msgId, count, totalCount, apiSnapedFaceInfoList);
    }
}
