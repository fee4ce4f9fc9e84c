/*
 * Request body naming a page_type and a list of channels; only set fields are written, since
 * default Gson skips nulls.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ChannelListRequestBean implements Serializable {
    @SerializedName("page_type")
    private String pageType;
    @SerializedName("channel")
    private List<String> channel;

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelListRequestBean that = (ChannelListRequestBean) o;
        // Lists compare element by element and in order, so the same channels in another order are
        // not equal.
        return Objects.equals(pageType, that.pageType) && Objects.equals(channel, that.channel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(pageType, channel);
    }
}
