/*
 * Only a setter exists: the caller puts the channel keys in the list, which is kept by reference,
 * and Gson writes it out as channel.
 */
package com.dallatia.network.dallatia.bean.remotesetting.record.record;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** The channels whose record schedules /API/Schedules/Record/Get is asked for. */
public class RecordScheduleRequestBean implements Serializable {
    @SerializedName("channel")
    private List<String> channel;

    public void setChannel(List<String> channel) {
        this.channel = channel;
    }
}
