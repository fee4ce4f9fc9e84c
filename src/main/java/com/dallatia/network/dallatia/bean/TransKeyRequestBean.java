/*
 * Request body listing the key types wanted, sent as a JSON array under "type".
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class TransKeyRequestBean implements Serializable {
    @SerializedName("type")
    private String[] type;

    public void setType(String[] type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransKeyRequestBean that = (TransKeyRequestBean) o;
        // Objects.equals compares the arrays by reference. Objects.hash takes the String[] as its
        // varargs array and hashes the elements.
        return Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type);
    }
}
