/*
 * Request body of a msg_id and four Integer options, with value equality over all five fields, so
 * two requests built the same way compare equal.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class GetFacesGroupRequestBean implements Serializable {
    @SerializedName("msg_id")
    private String msgId;
    /**
     * Boxed like the other options, so an unset value stays null instead of being sent as 0.
     */
    @SerializedName("type_flags")
    private Integer typeFlags;
    @SerializedName("default_val")
    private Integer defaultVal;
    @SerializedName("with_internal")
    private Integer withInternal;
    @SerializedName("simple_info")
    private Integer simpleInfo;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTypeFlags(Integer typeFlags) {
        this.typeFlags = typeFlags;
    }

    public void setDefaultVal(Integer defaultVal) {
        this.defaultVal = defaultVal;
    }

    public void setWithInternal(Integer withInternal) {
        this.withInternal = withInternal;
    }

    public void setSimpleInfo(Integer simpleInfo) {
        this.simpleInfo = simpleInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetFacesGroupRequestBean that = (GetFacesGroupRequestBean) o;
        // Every field takes part, so changing any one through its setter changes both equals and
        // hashCode. An instance held in a HashSet, or used as a HashMap key, must therefore not be
        // changed afterward.
        return Objects.equals(msgId, that.msgId) && Objects.equals(typeFlags, that.typeFlags) && Objects.equals(defaultVal, that.defaultVal) && Objects.equals(withInternal, that.withInternal) && Objects.equals(simpleInfo, that.simpleInfo);
    }

    @Override
    public int hashCode() {
        // With all five fields null the result is 28629151, which is 31 to the fifth power from
        // folding five nulls.
        return Objects.hash(msgId, typeFlags, defaultVal, withInternal, simpleInfo);
    }
}
