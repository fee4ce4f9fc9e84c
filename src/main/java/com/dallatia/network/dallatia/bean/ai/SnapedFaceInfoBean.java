/*
 * Mutable record for one captured face, which Gson maps to s_uuid, uuid, chn, start_time,
 * similarity, face_image and background. Each field has a getter and a setter, so the record can
 * be parsed from a response and also built or edited by callers. Every field is a boxed type or a
 * String, so a missing key reads back as null.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnapedFaceInfoBean implements Serializable {
    @SerializedName("s_uuid")
    private String sUuid;
    @SerializedName("uuid")
    private Long uuid;
    @SerializedName("chn")
    private Integer chn;
    /**
     * start_time here is a Long, while the search request beans send start_time as a String, so
     * the two cannot be handled with the same conversion.
     */
    @SerializedName("start_time")
    private Long startTime;
    @SerializedName("similarity")
    private Integer similarity;
    @SerializedName("face_image")
    private String faceImage;
    @SerializedName("background")
    private String background;

    /**
     * The getter is named getsUuid to match the field sUuid, so a search for getSUuid will not
     * find it.
     */
    public String getsUuid() {
        return sUuid;
    }

    public void setsUuid(String sUuid) {
        this.sUuid = sUuid;
    }

    public Long getUuid() {
        return uuid;
    }

    public void setUuid(Long uuid) {
        this.uuid = uuid;
    }

    public Integer getChn() {
        return chn;
    }

    public void setChn(Integer chn) {
        this.chn = chn;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getSimilarity() {
        return similarity;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
