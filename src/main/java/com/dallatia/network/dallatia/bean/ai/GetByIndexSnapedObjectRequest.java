/*
 * Request body for an indexed object query. Every value is boxed and set through a setter, and
 * none is read back here.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetByIndexSnapedObjectRequest implements Serializable {
    @SerializedName("msg_id")
    private Object msgId;
    @SerializedName("engine")
    private Integer engine;
    /**
     * start_index and count are plain Integers with no range check here.
     */
    @SerializedName("start_index")
    private Integer startIndex;
    @SerializedName("count")
    private Integer count;
    @SerializedName("simple_info")
    private Integer simpleInfo;
    @SerializedName("with_backgroud")
    private Integer withBackgroud;
    @SerializedName("with_object_image")
    private Integer withObjectImage;

    public void setMsgId(Object msgId) {
        this.msgId = msgId;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithObjectImage(Integer withObjectImage) {
        this.withObjectImage = withObjectImage;
    }
}
