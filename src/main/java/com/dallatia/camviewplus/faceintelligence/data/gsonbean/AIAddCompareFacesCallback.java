/*
 * Gson fills this holder from the reply JSON: the "data" object becomes DataBean and its
 * "face_info" array a list of FaceInfoBean, read back through the getters.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.FaceInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_addCompareFaces: the faces the device found in the picture sent for comparison.
 */
public class AIAddCompareFacesCallback {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("face_info")
        private List<FaceInfoBean> faceInfo;

        /**
         * Null, not empty, when the reply has no face_info key, since Gson leaves absent fields
         * unset.
         */
        public List<FaceInfoBean> getFaceInfo() {
            return faceInfo;
        }
    }
}
