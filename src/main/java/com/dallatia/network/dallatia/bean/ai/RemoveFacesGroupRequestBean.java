/*
 * Request body holding a message id and a list of GroupBean entries, serialized under msg_id and
 * group_bean_list. equals and hashCode cover both fields. List equality depends on order and calls
 * each element's own equals, so the same groups in a different order are not equal.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class RemoveFacesGroupRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    @SerializedName("group_bean_list")
    private List<GroupBean> groupBeanList;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setGroupBeanList(List<GroupBean> groupBeanList) {
        this.groupBeanList = groupBeanList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoveFacesGroupRequestBean that = (RemoveFacesGroupRequestBean) o;
        return Objects.equals(msgId, that.msgId) && Objects.equals(groupBeanList, that.groupBeanList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgId, groupBeanList);
    }
}
