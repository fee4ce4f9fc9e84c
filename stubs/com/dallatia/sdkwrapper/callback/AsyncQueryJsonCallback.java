// Stand-in for the device SDK's AsyncQueryJsonCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface AsyncQueryJsonCallback {
    void async_query_json_callback(String result);
}
