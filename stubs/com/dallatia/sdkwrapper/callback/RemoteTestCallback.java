// Stand-in for the device SDK's RemoteTestCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

import org.json.JSONException;

public interface RemoteTestCallback {
    void remoteTestCallback(int action, String result) throws JSONException;
}
