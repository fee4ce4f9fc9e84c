/*
 * Gson maps the reply's "data" object onto DataBean, which keeps both heat maps as flat integer
 * lists, together with the grid size needed to read the space map and the background picture as a
 * base64 string.
 */
package com.dallatia.camviewplus.faceintelligence.data.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply to AI_getHeatMapStatistics: the time heat map (one value a period) and the space heat
 * map (one grey value a cell, width by height) over a background picture in base64.
 */
public class AIGetHeatMapStatistics {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Unlike most replies in this package, the result is read as a string, not an int.
         */
        @SerializedName("result")
        private String result;
        @SerializedName("time_heat_map")
        private List<Integer> timeHeatMap;
        /**
         * One grey value a cell, so a grid with heat_map_width 4 and heat_map_height 3 carries 4 ×
         * 3 = 12 entries.
         */
        @SerializedName("space_heat_map")
        private List<Integer> spaceHeatMap;
        @SerializedName("heat_map_width")
        private int heatMapWidth;
        @SerializedName("heat_map_height")
        private int heatMapHeight;
        /**
         * Base64 text, not raw bytes; it must be decoded before it can be drawn.
         */
        @SerializedName("background")
        private String background;

        public String getResult() {
            return result;
        }

        public List<Integer> getTimeHeatMap() {
            return timeHeatMap;
        }

        public List<Integer> getSpaceHeatMap() {
            return spaceHeatMap;
        }

        public int getHeatMapWidth() {
            return heatMapWidth;
        }

        public int getHeatMapHeight() {
            return heatMapHeight;
        }

        public String getBackground() {
            return background;
        }
    }
}
