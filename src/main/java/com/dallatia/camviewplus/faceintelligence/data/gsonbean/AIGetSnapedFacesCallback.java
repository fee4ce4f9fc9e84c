/*
 * Holds the snapped-faces reply: DataBean with one integer result and the SnapedFaceInfoBean list,
 * plus setters that AIGetSnapedFacesCallbackDeserializer uses to build it piece by piece.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.SnapedFaceInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_getSnapedFaces and AI_getSnapedFacesById: snapped faces with their pictures.
 */
public class AIGetSnapedFacesCallback {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        @SerializedName("result")
        private int result;
        @SerializedName("snaped_face_info")
        private List<SnapedFaceInfoBean> snapedFaceInfo;

        public int getResult() {
            return result;
        }

        public List<SnapedFaceInfoBean> getSnapedFaceInfo() {
            return snapedFaceInfo;
        }

        /**
         * The deserializer puts here only the records that parsed, so the list can be shorter than
         * the array the device sent.
         */
        public void setSnapedFaceInfo(List<SnapedFaceInfoBean> list) {
            this.snapedFaceInfo = list;
        }
    }
}
