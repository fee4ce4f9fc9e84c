package com.dallatia.network.dallatia.bean.ai;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class PvdResponseBean<T> implements Serializable {
    @SerializedName("channel_info")
    private String channelInfo;
    @SerializedName("page_type")
    private String pageType;

    public String getChannelInfo() {
        return channelInfo;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PvdResponseBean<?> that = (PvdResponseBean<?>) o;
        return Objects.equals(channelInfo, that.channelInfo) && Objects.equals(pageType, that.pageType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo, pageType);
    }

    public static class ChannelDetail implements Serializable {
    }
}
