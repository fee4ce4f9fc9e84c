/*
 * Maps a status text to a localized message by substring match, using the given context's
 * resources.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.dallatia.camviewplus.R;

/**
 * The message shown for a preview/playback stream status that ends the stream; "" for any other
 * status.
 */
public class StreamErrorUtils {
    public static String checkStreamError(String status, Context context) {
        if (status == null) {
            return "";
        }
        // This is checked before the failure words, so a status holding both gives the permission
        // message.
        if (status.contains("no permission")) {
            return context.getString(R.string.IDS_NOPERMISSION);
        }
        if (status.contains("failed") || status.contains("disconnect")) {
            return context.getString(R.string.LIVE_PLAY_STREAM_FAILED);
        }
        return "";
    }
}
