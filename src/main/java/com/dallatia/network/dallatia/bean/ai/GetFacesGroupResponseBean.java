/*
 * Reads the "group" key into a list of raw GroupBean and compares instances by that list.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class GetFacesGroupResponseBean implements Serializable {
    /**
     * GroupBean is used raw here, so Gson has no type for its PolicyConfig and AlarmOut parameters
     * and fills them with its generic map, list or number objects.
     */
    @SerializedName("group")
    private List<GroupBean> group;

    public List<GroupBean> getGroup() {
        return group;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetFacesGroupResponseBean that = (GetFacesGroupResponseBean) o;
        return Objects.equals(group, that.group);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group);
    }
}
