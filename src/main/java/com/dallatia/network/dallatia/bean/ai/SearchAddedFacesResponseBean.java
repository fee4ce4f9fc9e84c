/*
 * Response whose only field is a boxed count read from the count key. Because the field is an
 * Integer, a missing key gives null, and unboxing getCount() into an int would throw a
 * NullPointerException. Equality compares the count values.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SearchAddedFacesResponseBean implements Serializable {
    @SerializedName("count")
    private Integer count;

    public Integer getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchAddedFacesResponseBean that = (SearchAddedFacesResponseBean) o;
        return Objects.equals(count, that.count);
    }

    @Override
    public int hashCode() {
        return Objects.hash(count);
    }
}
