/*
 * Carries the list of channel strings sent with a schedule request; Gson writes it as a channel
 * array, and leaves the key out while the field is null.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule;

import com.google.gson.annotations.SerializedName;
import java.util.List;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class AlarmScheduleRequestBean implements Serializable {
    @SerializedName("channel")
    private List<String> channel;

    /**
     * Stores the caller's list itself, so later changes to that list show up in the serialized
     * request.
     */
    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AlarmScheduleRequestBean that = (AlarmScheduleRequestBean) o;
        return Objects.equals(channel, that.channel);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channel);
    }
}
