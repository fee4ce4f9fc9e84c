/*
 * Gson maps the reply's "data" object onto DataBean, holding a single integer result for the whole
 * request and the FaceInfoBean records from "face_info"; AIGetExtFacesCallback reuses this shape
 * unchanged.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_getAddedFaces and AI_getAddedFacesById: registered faces.
 */
public class AIGetAddedFacesCallback {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("result")
        private int result;
        @SerializedName("face_info")
        private List<FaceInfoBean> faceInfo;

        /**
         * Zero when the key is absent, the int default.
         */
        public int getResult() {
            return result;
        }

        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }
    }
}
