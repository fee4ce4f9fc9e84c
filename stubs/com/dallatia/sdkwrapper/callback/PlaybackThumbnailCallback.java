// Stand-in for the device SDK's playback thumbnail callback (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface PlaybackThumbnailCallback {
    /** One thumbnail written: {"time":"yyyy-MM-dd HH:mm:ss","file name":"<path>"}. */
    void playback_thumbnails_callback(String param);
}
