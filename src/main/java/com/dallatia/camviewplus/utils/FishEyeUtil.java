/*
 * Keeps the currently selected video view as a FishEyeInterface and forwards fisheye mode and
 * auto-cruise commands to it. setFishEyeInterface has to be called again whenever the selected
 * view changes.
 */
package com.dallatia.camviewplus.utils;

import com.dallatia.camviewplus.functions.FishEyeInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the fisheye toolbar's commands to the selected video view (preview or playback); without a
 * view set, commands are dropped.
 */
public class FishEyeUtil {

    /**
     * Null until set; every command checks it before forwarding anything.
     */
    private FishEyeInterface iInterface;

    public void setFishEyeInterface(FishEyeInterface iInterface) {
        this.iInterface = iInterface;
    }

    public void setFishEyeMode(int mode) {
        if (iInterface != null) {
            iInterface.setFishEyeMode(mode);
        }
    }

    /** Starts (true) or stops (false) the auto cruise: {"auto cruise":true|false}. */
    public void fishEyePtzControl(boolean autoCruise) throws JSONException {
        if (iInterface != null) {
            JSONObject param = new JSONObject();
            param.put("auto cruise", autoCruise);
            iInterface.fisheyePtzControl(param.toString());
        }
    }
}
