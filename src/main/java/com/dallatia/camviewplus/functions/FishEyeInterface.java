/*
 * The controls take a PTZ parameter string or a mode number and answer with the SDK's error code.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;

/**
 * The fisheye controls of the selected video view, whichever session (preview or playback) backs it.
 */
public interface FishEyeInterface {
    RSDefine.RSErrorCode fisheyePtzControl(String param);

    RSDefine.RSErrorCode setFishEyeMode(int mode);
}
