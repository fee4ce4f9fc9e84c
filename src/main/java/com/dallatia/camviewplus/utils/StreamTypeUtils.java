/*
 * Two overloads named getStreamType: one picks a StreamType from a channel's supported list, the
 * other turns a StreamType into its request name.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The stream a playback opens and its name in the device SDK's requests.
 */
public class StreamTypeUtils {

    /** A playback opens the sub stream where the channel has one, else the main stream. */
    public static RSDefine.StreamType getStreamType(RSChannel channel) {
        // A null channel skips the lookup and gets MainStream.
        if (channel != null && channel.getSupportStreams().contains(RSDefine.StreamType.SubStream)) {
            return RSDefine.StreamType.SubStream;
        }
        return RSDefine.StreamType.MainStream;
    }

    /** "main stream", "sub stream" or "mobile stream"; main stream when none is given. */
    public static String getStreamType(RSDefine.StreamType streamType) {
        if (streamType == RSDefine.StreamType.SubStream) {
            return "sub stream";
        } else if (streamType == RSDefine.StreamType.MobileStream) {
            return "mobile stream";
        }
        // MainStream, null and any other type all fall through to this return.
        return "main stream";
    }
}
