/*
 * Gson maps the reply's "data" object onto DataBean: the request's msg_id, the item count and two
 * lists, result codes and ids, with one entry for each item.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to an operation on several faces or groups (add, modify, delete, move): one result
 * code and one id for each item.
 */
public class FaceBatchOperationCallback {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Boxed, so a reply without msg_id gives null here rather than zero.
         */
        @SerializedName("msg_id")
        private Long msgId;
        @SerializedName("count")
        private int count;
        /**
         * Paired by index with the id list, one entry for each item.
         */
        @SerializedName("result")
        private List<Integer> result;
        @SerializedName("id")
        private List<String> id;

        public Long getMsgId() {
            return msgId;
        }

        public int getCount() {
            return count;
        }

        public List<Integer> getResult() {
            return result;
        }

        public List<String> getId() {
            return id;
        }
    }
}
