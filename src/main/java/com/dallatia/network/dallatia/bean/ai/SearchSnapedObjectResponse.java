/*
 * Response holding result and msg_id, both read as boxed Integers. The request beans here send
 * msg_id as a String, but this class reads it as an Integer. Gson therefore needs a JSON number or
 * a numeric string under this key, or parsing fails.
 */
package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class SearchSnapedObjectResponse implements Serializable {
    @SerializedName("result")
    private Integer result;
    @SerializedName("msg_id")
    private Integer msgId;

    public Integer getResult() {
        return result;
    }

    public Integer getMsgId() {
        return msgId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchSnapedObjectResponse that = (SearchSnapedObjectResponse) o;
        return Objects.equals(result, that.result) && Objects.equals(msgId, that.msgId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(result, msgId);
    }
}
