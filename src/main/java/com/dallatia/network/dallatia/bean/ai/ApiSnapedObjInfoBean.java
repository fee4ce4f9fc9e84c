/*
 * Read-only record of one snapped object with its channel, Integer type, start time and two image
 * strings, filled by Gson. There are no setters and no equals, so instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiSnapedObjInfoBean implements Serializable {
    /**
     * As in ApiSnapedFaceInfoBean, uuid reads "s_uuid" and numericUuid reads "uuid".
     */
    @SerializedName("s_uuid")
    private String uuid;
    @SerializedName("uuid")
    private Long numericUuid;
    @SerializedName("chn")
    private Integer chn;
    @SerializedName("type")
    private Integer type;
    @SerializedName("start_time")
    private Long startTime;
    @SerializedName("object_image")
    private String objectImage;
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

    public Integer getType() {
        return type;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getObjectImage() {
        return objectImage;
    }

    public String getBackground() {
        return background;
    }
}
