/*
 * Filters a channel list down to the channels that are not the zero channel and keeps their order;
 * the device overload passes the device's list to the list overload.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel list helpers.
 */
public class ChannelUtils {

    /** The device's channels without the zero channel (the device's split-screen stream). */
    public static List<RSChannel> getChannelListNoZero(RSDevice device) {
        return getChannelListNoZero(device.getChannelList());
    }

    /**
     * A null list gives a new empty list, and null entries are skipped, so callers can index the
     * result without null checks.
     */
    public static List<RSChannel> getChannelListNoZero(List<RSChannel> channels) {
        List<RSChannel> list = new ArrayList<>();
        if (channels == null) {
            return list;
        }
        for (RSChannel channel : channels) {
            if (channel != null && !channel.isZeroChannel.get()) {
                list.add(channel);
            }
        }
        return list;
    }
}
