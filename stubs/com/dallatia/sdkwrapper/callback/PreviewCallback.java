// Stand-in for the device SDK's PreviewCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface PreviewCallback {
    void preview_callback(String status);
}
