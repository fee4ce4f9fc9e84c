/*
 * Search request built through setters and serialized by Gson as msg_id, engine, a start_time and
 * end_time string pair, alarm_group ids, count, face_info entries, similarity and with_record.
 * Every field is a boxed type or a reference, so a field whose setter is never called stays null,
 * and Gson drops that key from the JSON by default. Only alarm_group also has a getter, so calling
 * code can read back the group list it set.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchSnapedFacesRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("engine")
    private Integer engine;
    /**
     * The times are held as strings and sent exactly as given; this bean does no parsing or format
     * check.
     */
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("end_time")
    private String endTime;
    @SerializedName("alarm_group")
    private List<Long> alarmGroup;
    @SerializedName("count")
    private Integer count;
    @SerializedName("face_info")
    private List<FaceInfoBean> faceInfo;
    @SerializedName("similarity")
    private Integer similarity;
    @SerializedName("with_record")
    private Integer withRecord;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setEngine(Integer engine) {
        this.engine = engine;
    }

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

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setFaceInfo(List<FaceInfoBean> faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setSimilarity(Integer similarity) {
        this.similarity = similarity;
    }

    public void setWithRecord(Integer withRecord) {
        this.withRecord = withRecord;
    }
}
