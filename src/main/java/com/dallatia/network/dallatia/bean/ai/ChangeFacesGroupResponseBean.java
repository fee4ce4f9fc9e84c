/*
 * Response that Gson fills with a "result" integer list and an "id" Long list. Neither getter
 * copies, and nothing here ties the two lists' lengths together. Equality compares both lists in
 * order, so reordering either list makes two responses unequal.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ChangeFacesGroupResponseBean implements Serializable {
    @SerializedName("result")
    private List<Integer> result;
    @SerializedName("id")
    private List<Long> id;

    public List<Integer> getResult() {
        return result;
    }

    public List<Long> getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChangeFacesGroupResponseBean that = (ChangeFacesGroupResponseBean) o;
        return Objects.equals(result, that.result) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, id);
    }
}
