/*
 * Both methods report only a boolean, so callers learn whether the call worked and nothing more.
 */
package com.dallatia.camviewplus.customwidget.talk;

import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.sdkwrapper.callback.TalkCallback;

/**
 * A talk session: start it for a channel (its status comes to the callback), stop it.
 */
public interface TalkFunction {
    boolean start(RSChannel channel, TalkCallback callback);

    boolean stop();
}
