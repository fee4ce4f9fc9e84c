/*
 * Adapts ChannelTalker to TalkFunction by turning its RSErrorCode results into booleans: true only
 * for rs_success, false for every other code. Each instance holds its own ChannelTalker, which
 * both start and stop use.
 */
package com.dallatia.camviewplus.customwidget.talk;

import com.dallatia.camviewplus.functions.ChannelTalker;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.RSErrorCode;
import com.dallatia.sdkwrapper.callback.TalkCallback;

/**
 * Talk to a channel (the camera's speaker) through the SDK's channel talk.
 */
public class ChannelTalk implements TalkFunction {
    private final ChannelTalker mChannelTalker = new ChannelTalker();

    @Override
    public boolean start(RSChannel channel, TalkCallback callback) {
        return mChannelTalker.startToChannelTalk(channel, callback) == RSErrorCode.rs_success;
    }

    @Override
    public boolean stop() {
        return mChannelTalker.stopTalk() == RSErrorCode.rs_success;
    }
}
