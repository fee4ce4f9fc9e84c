/*
 * Response carrying one boxed integer read from the result key. A missing key leaves null rather
 * than zero, so callers that compare getResult() with an int must check for null before unboxing.
 * equals compares the values.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SearchSnapedFacesResponseBean implements Serializable {
    @SerializedName("result")
    private Integer result;

    public Integer getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchSnapedFacesResponseBean that = (SearchSnapedFacesResponseBean) o;
        return Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result);
    }
}
