/*
 * Holds the parsed reply under "data": one integer result for the request and the GroupBean
 * records from the "group" array, exposed only through getters with no setters.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.dallatia.network.dallatia.bean.ai.GroupBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_getGroupConfig: the device's face groups. The groups' policy and alarm-out
 * shapes depend on the device kind, so GroupDataConverter builds it.
 */
public class AIGetGroupConfigCallback {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("result")
        private int result;
        @SerializedName("group")
        private List<GroupBean> group;

        public int getResult() {
            return result;
        }

        /**
         * Null when the reply carries no group array; an empty JSON array gives an empty list
         * instead.
         */
        public List<GroupBean> getGroup() {
            return group;
        }
    }
}
