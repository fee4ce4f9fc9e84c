/*
 * Holds the snapped-objects reply: DataBean with one integer result and the SnapedObjInfoBean
 * list, with setters that AIGetSnapedObjectsCallbackDeserializer uses to assemble it.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.SnapedObjInfoBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_getSnapedObjects and AI_getSnapedObjectsById: snapped objects with their pictures.
 */
public class AIGetSnapedObjectsCallback {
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
        @SerializedName("snaped_obj_info")
        private List<SnapedObjInfoBean> snapedObjInfo;

        /**
         * Zero when the key is missing, the int default.
         */
        public int getResult() {
            return result;
        }

        public List<SnapedObjInfoBean> getSnapedObjInfo() {
            return snapedObjInfo;
        }

        /**
         * Receives only the records that parsed, so it can hold fewer entries than the device
         * sent.
         */
        public void setSnapedObjInfo(List<SnapedObjInfoBean> list) {
            this.snapedObjInfo = list;
        }
    }
}
