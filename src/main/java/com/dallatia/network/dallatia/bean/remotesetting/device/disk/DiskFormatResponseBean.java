/*
 * Holds a drive format's reported state string and percentage as Gson reads them. The percentage
 * is boxed, so a response without hdd_format_percent yields null, and unboxing it unchecked throws
 * NullPointerException.
 */
package com.dallatia.network.dallatia.bean.remotesetting.device.disk;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DiskFormatResponseBean implements Serializable {
    @SerializedName("hdd_format_state")
    private String hddFormatState;
    @SerializedName("hdd_format_percent")
    private Integer hddFormatPercent;

    public String getHddFormatState() {
        return hddFormatState;
    }

    public Integer getHddFormatPercent() {
        return hddFormatPercent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DiskFormatResponseBean that = (DiskFormatResponseBean) o;
        // Equal when both the state and the percentage match, nulls included.
        return Objects.equals(hddFormatState, that.hddFormatState) && Objects.equals(hddFormatPercent, that.hddFormatPercent);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hddFormatState, hddFormatPercent);
    }
}
