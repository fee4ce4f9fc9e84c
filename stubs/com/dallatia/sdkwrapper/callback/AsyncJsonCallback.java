// Stand-in for the device SDK's AsyncJsonCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface AsyncJsonCallback {
    void async_set_json_callback(String result);
}
