/*
 * Gson maps the reply's "data" object onto DataBean: a string result and two integer lists holding
 * the in and out counts, one entry a period.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_getCCStatistics: people counted going in and out, one value a period.
 */
public class AiGetCcStatistics {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("result")
        private String result;
        @SerializedName("in_count")
        private List<Integer> inCount;
        @SerializedName("out_count")
        private List<Integer> outCount;

        public String getResult() {
            return result;
        }

        /**
         * Entry i here and entry i of getOutCount describe the same period.
         */
        public List<Integer> getInCount() {
            return inCount;
        }

        public List<Integer> getOutCount() {
            return outCount;
        }
    }
}
