/*
 * Request body with a single page_type string, set through setPageType. Gson reads the private
 * field when it builds the JSON, and with default settings it omits a null value. Two requests are
 * equal when their page types match, nulls included.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ChannelMotionRequestBean implements Serializable {
    @SerializedName("page_type")
    private String pageType;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelMotionRequestBean that = (ChannelMotionRequestBean) o;
        return Objects.equals(pageType, that.pageType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType);
    }
}
