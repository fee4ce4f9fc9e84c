/*
 * Gson reads the reply's "data" object into DataBean, which carries two lists, the "result" codes
 * and the "group" records, each left null when its key is missing from the JSON.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_addGroup: a result code for each group sent, and the groups as the device
 * stored them.
 */
public class AIAddGroupCallback {
    @SerializedName("data")
    private DataBean data;

    /**
     * Null if the reply had no data object at all.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("result")
        private List<Integer> result;
        @SerializedName("group")
        private List<GroupBean> group;

        public List<Integer> getResult() {
            return result;
        }

        public List<GroupBean> getGroup() {
            return group;
        }
    }
}
