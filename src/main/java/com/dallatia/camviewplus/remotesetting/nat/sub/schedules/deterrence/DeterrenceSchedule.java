/*
 * Carries one channel's deterrence time schedules between screens inside a Serializable ArrayList
 * placed in an intent extra. The list is held by reference, so the activity edits its beans in
 * place and the same object goes back in the result.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence;

import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * The deterrence (floodlight and siren) schedules of one channel, handed to the schedule screen
 * and back.
 */
public class DeterrenceSchedule implements Serializable {
    private final String channel;
    /**
     * This list is serialized along with the object whenever it is passed in an intent.
     */
    private final List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> timeScheduleBeanList;

    public DeterrenceSchedule(String channel, List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> timeScheduleBeanList) {
        this.channel = channel;
        this.timeScheduleBeanList = timeScheduleBeanList;
    }

    public String getChannel() {
        return channel;
    }

    public List<DeterrenceResponseBean.ChannelBean.TimeScheduleBean> getTimeScheduleBeanList() {
        return timeScheduleBeanList;
    }
}
