/*
 * Read-only record of one face entry that Gson fills from JSON; with no setters, its fields are
 * written only by Gson's reflective access or by Java deserialization.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiSnapedFaceInfoBean implements Serializable {
    /**
     * The Java names cross over: uuid holds the string key "s_uuid" while numericUuid holds the
     * key "uuid", so go by the annotation, not the field name, when mapping JSON.
     */
    @SerializedName("s_uuid")
    private String uuid;
    @SerializedName("uuid")
    private Long numericUuid;
    @SerializedName("chn")
    private Integer chn;
    @SerializedName("start_time")
    private Long startTime;
    @SerializedName("similarity")
    private Integer similarity;
    @SerializedName("face_image")
    private String faceImage;
    @SerializedName("background")
    private String background;

    public String getUuid() {
        return uuid;
    }

    public Long getNumericUuid() {
        return numericUuid;
    }

    public Integer getChn() {
        return chn;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public String getBackground() {
        return background;
    }
}
