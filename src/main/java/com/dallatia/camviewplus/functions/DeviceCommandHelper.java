/*
 * Builds {"message","type","data"} and sends it synchronously through rs_set_param, mapping the
 * native return code to an RSErrorCode.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-way commands to a logged-in device (e.g. 336: zero-channel layout), by message id and type.
 */
public class DeviceCommandHelper {
    private static final String TAG = "DeviceCommandHelper";

    public static RSDefine.RSErrorCode sendSimpleCommand(long deviceId, int message, int type, String param) {
        // Handle 0 means no logged-in device; nothing reaches the native layer.
        if (deviceId == 0) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        JSONObject command = new JSONObject();
        try {
            command.put("message", message);
            command.put("type", type);
            // param is stored as a string value, not as a nested object.
            command.put("data", param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int ret = JniHandler.rs_set_param(deviceId, command.toString());
        Logger.d(TAG, "sendSimpleCommand %d: %d", message, ret);
        return RSDefine.RSErrorCode.valueOf(ret);
    }
}
