/*
 * Holds the limits a device reports for email configuration fields, which Gson reads from data as
 * a map from each member name to a Data entry. The map is declared as LinkedHashMap, so iteration
 * follows the JSON order. Each entry may carry a raw items value, a max and a min, and any of them
 * is null when absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.email.configuration;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Objects;

public class EmailRange implements Serializable {
    @SerializedName("data")
    private LinkedHashMap<String, EmailRange.Data> data;

    public LinkedHashMap<String, EmailRange.Data> getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EmailRange that = (EmailRange) o;
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }

    public static class Data implements Serializable {
        /**
         * Left as a raw JsonElement, so it may be an array, an object or a primitive. Callers must
         * check its kind, for example with isJsonArray, before reading it.
         */
        @SerializedName("items")
        private JsonElement items;
        @SerializedName("max")
        private Integer max;
        @SerializedName("min")
        private Integer min;

        public JsonElement getItems() {
            return items;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMin() {
            return min;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Data that = (Data) o;
            return Objects.equals(items, that.items) && Objects.equals(max, that.max) && Objects.equals(min, that.min);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items, max, min);
        }
    }

    /**
     * Has no fields, so nothing would be read into it.
     */
    public static class ItemData implements Serializable {
    }
}
