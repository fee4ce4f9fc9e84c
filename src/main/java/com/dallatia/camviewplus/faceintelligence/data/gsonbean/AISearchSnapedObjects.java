/*
 * Built by the caller and turned into JSON by Gson: "msgType" at the top and a DataBean whose
 * fields map to msg_id, type, start_time, end_time, chn, engine and count. After construction only
 * the type list and the two times can be changed; channels, engine and count are fixed by the
 * constructor.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The AI_searchSnapedObjects message of an older device: objects of the given types snapped on
 * the given channels between two times.
 */
public class AISearchSnapedObjects {
    @SerializedName("msgType")
    private String msgType;
    /**
     * If data is null, the key is left out of the JSON, since Gson skips null fields by default.
     */
    @SerializedName("data")
    private DataBean data;

    public AISearchSnapedObjects(String msgType, DataBean data) {
        this.msgType = msgType;
        this.data = data;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("msg_id")
        private String msgId;
        @SerializedName("type")
        private List<Integer> type;
        @SerializedName("start_time")
        private String startTime;
        @SerializedName("end_time")
        private String endTime;
        @SerializedName("chn")
        private List<Integer> chn;
        @SerializedName("engine")
        private int engine;
        @SerializedName("count")
        private int count;

        /**
         * Keeps the lists it is handed without copying them, so later changes to those lists show
         * up in the request.
         */
        public DataBean(String msgId, List<Integer> type, String startTime, String endTime, List<Integer> chn, int engine, int count) {
            this.msgId = msgId;
            this.type = type;
            this.startTime = startTime;
            this.endTime = endTime;
            this.chn = chn;
            this.engine = engine;
            this.count = count;
        }

        public List<Integer> getType() {
            return type;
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
}
