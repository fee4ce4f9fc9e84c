/*
 * Gson maps the reply's "data" object onto DataBean: the msg_id, a result code and the number of
 * matches, which are then fetched page by page.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

/**
 * The reply to a search (added faces, snapped faces, snapped objects): the number of matches the
 * device holds for the search, fetched page by page afterwards.
 */
public class SearchQuantityCallBack {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("msg_id")
        private Long msgId;
        @SerializedName("result")
        private int result;
        /**
         * Zero both when nothing matched and when the reply lacks the key, so result has to be
         * checked as well.
         */
        @SerializedName("count")
        private int count;

        public Long getMsgId() {
            return msgId;
        }

        public int getResult() {
            return result;
        }

        public int getCount() {
            return count;
        }
    }
}
