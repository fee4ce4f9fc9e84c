/*
 * Response mapping channel keys to ChannelDetail entries, each holding a "report" integer list,
 * filled by Gson. Because the field is declared as LinkedHashMap, Gson creates that type and the
 * map iterates in the order the keys appeared in the JSON. Equality still ignores that order,
 * since LinkedHashMap.equals follows Map.equals.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class CcStatisticsResultBean implements Serializable {
    @SerializedName("channel_info")
    private LinkedHashMap<String, CcStatisticsResultBean.ChannelDetail> channelInfo;

    public LinkedHashMap<String, CcStatisticsResultBean.ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CcStatisticsResultBean that = (CcStatisticsResultBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelDetail implements Serializable {
        @SerializedName("report")
        private List<Integer> report;

        /**
         * Returns the stored list or null; list equality depends on order.
         */
        public List<Integer> getReport() {
            return report;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            return Objects.equals(report, that.report);
        }

        @Override
        public int hashCode() {
            return Objects.hash(report);
        }
    }
}
