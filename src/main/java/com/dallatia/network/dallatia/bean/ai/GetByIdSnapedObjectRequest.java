package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GetByIdSnapedObjectRequest implements Serializable {
    @SerializedName("u_uids")
    private List<String> uUIds;
    @SerializedName("with_backgroud")
    private Integer withBackgroud;
    @SerializedName("with_object_image")
    private Integer withObjectImage;

    public void setUUIds(List<String> uUIds) {
        this.uUIds = uUIds;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithObjectImage(Integer withObjectImage) {
        this.withObjectImage = withObjectImage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIdSnapedObjectRequest that = (GetByIdSnapedObjectRequest) o;
        return Objects.equals(uUIds, that.uUIds) && Objects.equals(withBackgroud, that.withBackgroud) && Objects.equals(withObjectImage, that.withObjectImage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(uUIds, withBackgroud, withObjectImage);
    }
}
