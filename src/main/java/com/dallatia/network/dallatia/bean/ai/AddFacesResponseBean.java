/*
 * Response carrying the "result" integer list that Gson fills; getResult returns the stored list
 * or null when the key was missing, and equality and hashing depend on that list alone, in order.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AddFacesResponseBean implements Serializable {
    @SerializedName("result")
    private List<Integer> result;

    public List<Integer> getResult() {
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddFacesResponseBean that = (AddFacesResponseBean) o;
        return Objects.equals(result, that.result);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result);
    }
}
