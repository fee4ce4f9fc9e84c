package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GetByIndexSnapedObjectRequest implements Serializable {
    @SerializedName("count")
    private Integer count;
    @SerializedName("msg_id")
    private Object msgId;
    @SerializedName("start_index")
    private Integer startIndex;
    @SerializedName("with_backgroud")
    private Integer withBackgroud;
    @SerializedName("with_object_image")
    private Integer withObjectImage;
    @SerializedName("simple_info")
    private Integer simpleInfo;

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithObjectImage(Integer withObjectImage) {
        this.withObjectImage = withObjectImage;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetByIndexSnapedObjectRequest that = (GetByIndexSnapedObjectRequest) o;
        return Objects.equals(count, that.count) && Objects.equals(msgId, that.msgId) && Objects.equals(startIndex, that.startIndex) && Objects.equals(withBackgroud, that.withBackgroud) && Objects.equals(withObjectImage, that.withObjectImage) && Objects.equals(simpleInfo, that.simpleInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count, msgId, startIndex, withBackgroud, withObjectImage, simpleInfo);
    }
}
