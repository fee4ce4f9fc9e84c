/*
 * Object search request filled through setters and serialized as msg_id, engine, chn and type
 * integer lists, and start_time and end_time strings. Under Gson's default settings null fields
 * are left out of the JSON. The lists are held by reference, so later edits to a list that was
 * passed in appear in the next serialization.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchSnapedObjectRequest implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("engine")
    private Integer engine;
    @SerializedName("chn")
    private List<Integer> chn;
    @SerializedName("type")
    private List<Integer> type;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

    public void setChn(List<Integer> chn) {
        this.chn = chn;
    }

    public void setType(List<Integer> type) {
        this.type = type;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
