// Stand-in for the device SDK's LocalThumbnailCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface LocalThumbnailCallback {
    void playlocal_thumbnails_callback(byte[] jpeg);
}
