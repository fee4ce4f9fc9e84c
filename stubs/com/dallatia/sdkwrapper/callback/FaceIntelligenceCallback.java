// Stand-in for the device SDK's FaceIntelligenceCallback interface (com.dallatia.sdkwrapper), called back by stubs' JniHandler.
package com.dallatia.sdkwrapper.callback;

public interface FaceIntelligenceCallback {
    void human_face_param_status_callback(String status);

    void human_face_param_data_callback(byte[] data);
}
