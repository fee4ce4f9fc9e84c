// Stand-in for the device SDK's DeviceCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface DeviceCallback {
    void alarm_callback_process(String type, String param);

    void connction_callback_process(String json);
}
