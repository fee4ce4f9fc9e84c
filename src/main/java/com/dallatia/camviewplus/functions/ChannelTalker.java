/*
 * Starts and stops a voice talk session to one channel through the native layer.
 * startToChannelTalk builds the talk parameters from the channel's capabilities and stores the
 * returned session id. stopTalk uses that id and then clears it, so the two calls are meant to be
 * used in that order.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.AudioUtils;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelTalker {
    private static final String TAG = "RSChannelTalk";

    /**
     * Zero means no talk session is active; stopTalk relies on this to refuse a second stop.
     */
    private long sessionId = 0;

    public RSDefine.RSErrorCode startToChannelTalk(RSChannel rsChannel, Object callback) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The checks run in priority order: analogue audio wins even if full duplex is also
            // supported, and half duplex is the fallback.
            if (rsChannel.isAnalogueAudioTalk()) {
                jsonObject.put("talk mode", "analogue audio");
            } else if (rsChannel.isSupportFullDuplexTalk()){
                jsonObject.put("talk mode", "full duplex");
                jsonObject.put("enable aec", AudioUtils.isSupportAEC());
            } else {
                jsonObject.put("talk mode", "half duplex");
            }
            jsonObject.put("channel", rsChannel.getModel().getChannelNO());
            // A 16000 Hz rate is chosen only for a wireless channel on a device that is not LiteOS
            // wireless and whose channel lacks 8K sampling support; every other case gets 8000.
            if (rsChannel.isChannelWireless() && !rsChannel.getmDevice().isLiteosWirelessDevice() && !rsChannel.isSupportSamplingFrequency8K()) {
                jsonObject.put("sample rate", 16000);
            } else
                jsonObject.put("sample rate", 8000);
            if (rsChannel.getmDevice().isSupportG726()) {
                jsonObject.put("audio format", "g726 asf");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLog.d(TAG, "start talk to channel: " + jsonObject.toString());
        sessionId = JniHandler.rs_start_talk_to_channel(rsChannel.getmDevice().getmConnection().getDeviceId(), jsonObject.toString(),
            callback);
        return sessionId != 0 ? RSDefine.RSErrorCode.rs_success : RSDefine.RSErrorCode.rs_fail;
    }

    public RSDefine.RSErrorCode stopTalk() {
        // Without an active session this returns rs_fail without calling native code. After a stop
        // the id is cleared, so a repeated call also returns rs_fail.
        if (sessionId != 0) {
            int ret = JniHandler.rs_stop_talk(sessionId);
            AppLog.d(TAG, "stop talk to channel: " + ret + "  sess: " + sessionId);
            sessionId = 0;
            return RSDefine.RSErrorCode.valueOf(ret);
        } else
            return RSDefine.RSErrorCode.rs_fail;
    }
}
