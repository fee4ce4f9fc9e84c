/*
 * Mutable record for one captured object, which Gson maps to s_uuid, uuid, chn, type, start_time,
 * object_image and background, with a getter and a setter for each. It has the same shape as
 * SnapedFaceInfoBean, except that type takes the place of similarity and object_image takes the
 * place of face_image. Boxed fields read as null when a key is missing.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SnapedObjInfoBean implements Serializable {
    @SerializedName("s_uuid")
    private String sUuid;
    @SerializedName("uuid")
    private Long uuid;
    @SerializedName("chn")
    private Integer chn;
    /**
     * A single Integer here, while SearchSnapedObjectRequest sends type as a list of integers to
     * filter on.
     */
    @SerializedName("type")
    private Integer type;
    @SerializedName("start_time")
    private Long startTime;
    @SerializedName("object_image")
    private String objectImage;
    @SerializedName("background")
    private String background;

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

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public void setObjectImage(String objectImage) {
        this.objectImage = objectImage;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
