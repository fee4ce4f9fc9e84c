/*
 * Reads per-key heat map results: for each key, a background string, two Integer lists, and a
 * width and height. The map is declared as LinkedHashMap, so Gson builds that class, and iteration
 * follows the key order of the JSON object.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class HmStatisticsResponse implements Serializable {
    @SerializedName("channel_info")
    private LinkedHashMap<String, HmStatisticsResponse.ChannelDetail> channelInfo;

    public LinkedHashMap<String, HmStatisticsResponse.ChannelDetail> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HmStatisticsResponse that = (HmStatisticsResponse) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelDetail implements Serializable {
        @SerializedName("background")
        private String background;
        /**
         * Nothing here ties this list's size to heat_map_width or heat_map_height.
         */
        @SerializedName("space_heat_map")
        private List<Integer> spaceHeatMap;
        /**
         * Boxed, so a missing key gives null, and arithmetic on it throws NullPointerException
         * when it is unboxed.
         */
        @SerializedName("heat_map_width")
        private Integer heatMapWidth;
        @SerializedName("heat_map_height")
        private Integer heatMapHeight;
        @SerializedName("time_heat_map")
        private List<Integer> timeHeatMap;

        public String getBackground() {
            return background;
        }

        public List<Integer> getSpaceHeatMap() {
            return spaceHeatMap;
        }

        public Integer getHeatMapWidth() {
            return heatMapWidth;
        }

        public Integer getHeatMapHeight() {
            return heatMapHeight;
        }

        public List<Integer> getTimeHeatMap() {
            return timeHeatMap;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            // Lists compare element by element in order, so two results holding the same values in
            // a different order are not equal.
            return Objects.equals(background, that.background) && Objects.equals(spaceHeatMap, that.spaceHeatMap) && Objects.equals(heatMapWidth, that.heatMapWidth) && Objects.equals(heatMapHeight, that.heatMapHeight) && Objects.equals(timeHeatMap, that.timeHeatMap);
        }

        @Override
        public int hashCode() {
            return Objects.hash(background, spaceHeatMap, heatMapWidth, heatMapHeight, timeHeatMap);
        }
    }
}
