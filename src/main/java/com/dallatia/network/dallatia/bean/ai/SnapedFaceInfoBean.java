package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SnapedFaceInfoBean implements Serializable {
    @SerializedName("s_uuid")
    private String sUuid;
    @SerializedName("uuid")
    private Long uuid;
    @SerializedName("background")
    private String background;
    @SerializedName("face_image")
    private String faceImage;
    @SerializedName("chn")
    private Integer chn;
    @SerializedName("start_time")
    private Long startTime;

    public String getsUuid() {
        return sUuid;
    }

    public Long getUuid() {
        return uuid;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public Integer getChn() {
        return chn;
    }

    public Long getStartTime() {
        return startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SnapedFaceInfoBean that = (SnapedFaceInfoBean) o;
        return Objects.equals(sUuid, that.sUuid) && Objects.equals(uuid, that.uuid) && Objects.equals(background, that.background) && Objects.equals(faceImage, that.faceImage) && Objects.equals(chn, that.chn) && Objects.equals(startTime, that.startTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sUuid, uuid, background, faceImage, chn, startTime);
    }
}
