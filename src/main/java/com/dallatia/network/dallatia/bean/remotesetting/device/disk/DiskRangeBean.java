/*
 * Holds the overwrite choices a device offers for its drives, which Gson reads from over_write and
 * then items as a list of strings. The key matches DiskResponseBean's over_write field, which is a
 * single string.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class DiskRangeBean implements Serializable {
    /**
     * Null when over_write is missing.
     */
    @SerializedName("over_write")
    private DiskRangeBean.OverWrite overWrite;

    public DiskRangeBean.OverWrite getOverWrite() {
        return overWrite;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiskRangeBean that = (DiskRangeBean) o;
        return Objects.equals(overWrite, that.overWrite);
    }

    @Override
    public int hashCode() {
        return Objects.hash(overWrite);
    }

    public static class OverWrite implements Serializable {
        @SerializedName("items")
        private List<String> items;

        /**
         * Null when items is absent. Otherwise it keeps the JSON array order, which
         * OverWrite.equals also compares.
         */
        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            OverWrite that = (OverWrite) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
