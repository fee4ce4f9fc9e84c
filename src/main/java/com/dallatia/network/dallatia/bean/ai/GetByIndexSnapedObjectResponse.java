/*
 * Reads an Integer result and a list of ApiSnapedObjInfoBean, and gives instances value equality
 * over both.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GetByIndexSnapedObjectResponse implements Serializable {
    @SerializedName("result")
    private Integer result;
    @SerializedName("snaped_obj_info")
    private List<ApiSnapedObjInfoBean> snapedObjInfo;

    public Integer getResult() {
        return result;
    }

    public List<ApiSnapedObjInfoBean> getSnapedObjInfo() {
        return snapedObjInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIndexSnapedObjectResponse that = (GetByIndexSnapedObjectResponse) o;
        // Both fields must match, so a reply with the same list but a different result code is not
        // equal.
        return Objects.equals(result, that.result) && Objects.equals(snapedObjInfo, that.snapedObjInfo);
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 961, because Objects.hash starts at 1 and applies 31*h
        // once for each null.
        return Objects.hash(result, snapedObjInfo);
    }
}
