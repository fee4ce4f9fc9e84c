/*
 * Holds one device name under the JSON key "device_name". It has a setter but no getter, so code
 * fills it and only Gson's reflection reads it back out; equality and hash depend on the name
 * alone.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.general;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SystemGenInfoBean implements Serializable {
    @SerializedName("device_name")
    private String device_name;

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SystemGenInfoBean that = (SystemGenInfoBean) o;
        return Objects.equals(device_name, that.device_name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(device_name);
    }
}
