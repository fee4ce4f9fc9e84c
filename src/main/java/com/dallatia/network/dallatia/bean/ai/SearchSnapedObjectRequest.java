package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SearchSnapedObjectRequest implements Serializable {
    @SerializedName("chn")
    private List<Integer> chn;
    @SerializedName("type")
    private List<Integer> type;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;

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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchSnapedObjectRequest that = (SearchSnapedObjectRequest) o;
        return Objects.equals(chn, that.chn) && Objects.equals(type, that.type) && Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime);
    }

    @Override
    public int hashCode() {
        return Objects.hash(chn, type, startTime, endTime);
    }
}
