// Stand-in for the device SDK's TalkCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface TalkCallback {
    void talkCallback(String status);
}
