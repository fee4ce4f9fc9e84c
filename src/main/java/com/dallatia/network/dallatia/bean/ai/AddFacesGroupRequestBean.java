/*
 * Request payload with a message id and a list under "group_bean_list", set through setters and
 * serialized by Gson.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

import java.io.Serializable;
import java.util.Objects;

public class AddFacesGroupRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    /**
     * Raw ArrayList: the compiler checks no element type, and Gson writes each element by its
     * runtime class, so the objects the caller puts in decide the JSON shape.
     */
    @SerializedName("group_bean_list")
    private ArrayList groupBeanList;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setGroupBeanList(ArrayList groupBeanList) {
        this.groupBeanList = groupBeanList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AddFacesGroupRequestBean that = (AddFacesGroupRequestBean) o;
        return Objects.equals(msgId, that.msgId) && Objects.equals(groupBeanList, that.groupBeanList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(msgId, groupBeanList);
    }
}
