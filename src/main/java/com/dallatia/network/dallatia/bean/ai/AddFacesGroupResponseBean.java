/*
 * Response that Gson fills with a "result" integer list and a list of GroupBean entries; both
 * getters return the stored lists as they are, or null when a key is absent.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AddFacesGroupResponseBean implements Serializable {
    @SerializedName("result")
    private List<Integer> result;
    @SerializedName("group_bean_list")
    private List<GroupBean> groupBeanList;

    public List<Integer> getResult() {
        return result;
    }

    public List<GroupBean> getGroupBeanList() {
        return groupBeanList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddFacesGroupResponseBean that = (AddFacesGroupResponseBean) o;
        // List equality depends on order, so the same entries in a different order make two
        // responses unequal.
        return Objects.equals(result, that.result) && Objects.equals(groupBeanList, that.groupBeanList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, groupBeanList);
    }
}
