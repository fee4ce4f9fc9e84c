// Stand-in for the device SDK's JniCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface JniCallback {
    void setParam(String info);

    void setParam(int value, String info);

    void setParam(byte[] buffer);
}
