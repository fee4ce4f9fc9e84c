// Stand-in for the device SDK's PlaybackCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface PlaybackCallback {
    void playback_callback(String param);

    void day_callback(String param);

    void month_callback(String param);
}
