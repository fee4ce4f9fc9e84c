/*
 * Holds one search's snapped faces or objects: msgType at the top, and a DataBean with msg id,
 * result, page count, total count and both lists, only one of which is meant to be filled. The
 * setters let it be built by hand as well as by Gson. The Integer setters turn null into a
 * default, so the int fields always hold a number.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One search's snapped faces or objects, as the result screens hand it on (stored as JSON in
 * FaceIntelligenceUtil under a key): the faces list for a face search, the objects list for an
 * object search.
 */
public class SnapedObjsInfoTempCallback {
    @SerializedName("msgType")
    private String msgType;
    @SerializedName("data")
    private DataBean data;

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("msg_id")
        private String msgId;
        /**
         * Gson sets this field directly and does not call setResult, so a parsed reply without the
         * key leaves 0 here, not -1.
         */
        @SerializedName("result")
        private int result;
        @SerializedName("count")
        private int count;
        @SerializedName("total_count")
        private int totalCount;
        @SerializedName("snaped_face_info")
        private List<SnapedFaceInfoBean> snapedFaceInfo;
        @SerializedName("snaped_obj_info")
        private List<SnapedObjInfoBean> snapedObjInfo;

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public int getResult() {
            return result;
        }

        /**
         * Null becomes -1, so a missing result is told apart from 0; setResult(null) followed by
         * getResult() gives -1.
         */
        public void setResult(Integer result) {
            this.result = result == null ? -1 : result;
        }

        public int getCount() {
            return count;
        }

        /**
         * Null becomes 0, so an unknown count reads as an empty page.
         */
        public void setCount(Integer count) {
            this.count = count == null ? 0 : count;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Null becomes 0, as in setCount.
         */
        public void setTotalCount(Integer totalCount) {
            this.totalCount = totalCount == null ? 0 : totalCount;
        }

        public List<SnapedFaceInfoBean> getSnapedFaceInfo() {
            return snapedFaceInfo;
        }

        public void setSnapedFaceInfo(List<SnapedFaceInfoBean> snapedFaceInfo) {
            this.snapedFaceInfo = snapedFaceInfo;
        }

        public List<SnapedObjInfoBean> getSnapedObjInfo() {
            return snapedObjInfo;
        }

        public void setSnapedObjInfo(List<SnapedObjInfoBean> snapedObjInfo) {
            this.snapedObjInfo = snapedObjInfo;
        }
    }
}
