package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SearchSnapedFacesRequestBean implements Serializable {
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("alarm_group")
    private List<Long> alarmGroup;
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;
    @SerializedName("similarity")
    private Integer similarity;
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("with_record")
    private Integer withRecord;

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public List<Long> getAlarmGroup() {
        return alarmGroup;
    }

    public void setAlarmGroup(List<Long> alarmGroup) {
        this.alarmGroup = alarmGroup;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setWithRecord(Integer withRecord) {
        this.withRecord = withRecord;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchSnapedFacesRequestBean that = (SearchSnapedFacesRequestBean) o;
        return Objects.equals(startTime, that.startTime) && Objects.equals(endTime, that.endTime) && Objects.equals(alarmGroup, that.alarmGroup) && Objects.equals(faceInfo, that.faceInfo) && Objects.equals(similarity, that.similarity) && Objects.equals(msgId, that.msgId) && Objects.equals(withRecord, that.withRecord);
    }

    @Override
    public int hashCode() {
        return Objects.hash(startTime, endTime, alarmGroup, faceInfo, similarity, msgId, withRecord);
    }
}
