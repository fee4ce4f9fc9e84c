/*
 * Holds the values of an outgoing JSON body, keyed by the serialized names. Only setters exist, so
 * the values leave the object only through serialization.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetByIdSnapedObjectRequest implements Serializable {
    @SerializedName("engine")
    private Integer engine;
    @SerializedName("s_uuid")
    private List<String> uUIds;
    @SerializedName("with_backgroud")
    private Integer withBackgroud;
    @SerializedName("with_object_image")
    private Integer withObjectImage;

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public void setUUIds(List<String> uUIds) {
        this.uUIds = uUIds;
    }

    public void setWithBackgroud(Integer withBackgroud) {
        this.withBackgroud = withBackgroud;
    }

    public void setWithObjectImage(Integer withObjectImage) {
        this.withObjectImage = withObjectImage;
    }
}
