/*
 * Filters a list of channel name strings down to those in a requested category, deciding
 * membership only by name prefix. The newer overload also reads the device type, so digital
 * channels are chosen differently on the two recorder kinds; the deprecated overload ignores the
 * device. Both share the same null and "all" shortcuts before looping over the input in order.
 */
package com.dallatia.camviewplus.remotesetting.channelcopy;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CopyChannelUtils {

    public static final String IP_CH_PREFIX = "IP_CH";
    public static final String CH_PREFIX = "CH";
    public static final String WIFI_CH_PREFIX = "WIFI_CH";
    public static final String LOCAL_PREFIX = "Local<-";

    /**
     * 模拟
     */
    public static final String ANALOG_TYPE = "analog";
    /**
     * 数字
     */
    public static final String DIGIT_TYPE = "digit";
    public static final String WIFI_TYPE = "wifi";
    public static final String LOCAL_TYPE = "local";
    public static final String ALL_TYPE = "all";

    /**
     * Returns matches in input order. A null type or channels gives an immutable empty list, "all"
     * returns the caller's own list instance rather than a copy, and an unrecognised type yields
     * an empty new list. mDevice is read only for the digit type.
     */
    public static List<String> getSupportCopyChannelList(RSDevice mDevice, String type, List<String> channels) {
        if (type == null || channels == null) {
            return Collections.emptyList();
        }
        if (type.equals(ALL_TYPE))
            return channels;
        List<String> resultList = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            String channel = channels.get(i);

            // For digit on an NVR both "CH3" and "IP_CH3" pass, on an MDVR only "IP_CH3" does, and
            // any other device type contributes nothing.
            if (DIGIT_TYPE.equals(type)) {
                if (mDevice.getmDeviceType().equals(RSDefine.RSDeviceType.NVR)) {
                    if (channel.startsWith(CH_PREFIX) || channel.startsWith(IP_CH_PREFIX)) {
                        resultList.add(channels.get(i));
                    }
                } else if (mDevice.getmDeviceType().equals(RSDefine.RSDeviceType.MDVR)) {
                    if (channel.startsWith(IP_CH_PREFIX)) {
                        resultList.add(channels.get(i));
                    }
                }
            } else if (ANALOG_TYPE.equals(type) && channel.startsWith(CH_PREFIX)
                    || WIFI_TYPE.equals(type) && channel.startsWith(WIFI_CH_PREFIX)
                    || LOCAL_TYPE.equals(type) && channel.startsWith(LOCAL_PREFIX)) {
                resultList.add(channels.get(i));
            }
        }
        return resultList;
    }

    @Deprecated
    public static List<String> getSupportCopyChannelList(String type, List<String> channels) {
        if (type == null || channels == null) {
            return Collections.emptyList();
        }
        if (type.equals(ALL_TYPE))
            return channels;
        List<String> resultList = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            String channel = channels.get(i);

            // Unlike the overload above, digit here means only names starting with "IP_CH",
            // whatever the device.
            if (DIGIT_TYPE.equals(type) && channel.startsWith(IP_CH_PREFIX)
                    || ANALOG_TYPE.equals(type) && channel.startsWith(CH_PREFIX)
                    || WIFI_TYPE.equals(type) && channel.startsWith(WIFI_CH_PREFIX)
                    || LOCAL_TYPE.equals(type) && channel.startsWith(LOCAL_PREFIX)) {
                resultList.add(channels.get(i));
            }
        }
        return resultList;
    }
}
