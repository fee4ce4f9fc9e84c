/*
 * Get and set wrap message, type and data into {"message","type","data"} and call the native layer
 * synchronously. asyncSetJson hands the body to an AsyncSetJsonRequest instead. The device handle
 * comes from the device's connection. A missing device or connection gives handle 0, and every
 * call then fails without reaching the native layer.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.common.log.Logger;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.functions.JniHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parameters of a logged-in device through the SDK: a message id (429 JSON pass-through, 505 password,
 * 509 video cover, 511 network base, 728 push alarm types, ...) and a type (900/1000 get, 2000/800 set,
 * or the channel for 509). getParameter answers the device's reply, or "err" when it fails.
 */
public class RSRemoteSetting {
    private static final String TAG = "RSRemoteSetting";
    /**
     * The single failure value getParameter returns; callers compare against it.
     */
    private static final String ERR = "err";

    public static String getParameter(RSDevice device, int message, int type) {
        return getParameter(device, message, type, "");
    }

    public static String getParameter(RSDevice device, int message, int type, JSONObject data) {
        // The object is sent as a string value of "data", not nested.
        return getParameter(device, message, type, data.toString());
    }

    public static String getParameter(RSDevice device, int message, int type, String data) {
        long deviceId = getDeviceId(device);
        String param = buildParam(message, type, data);
        // No handle, or a body that could not be built, returns "err" without a native call.
        if (deviceId == 0 || param == null) {
            return ERR;
        }
        String result = JniHandler.rs_query_param(deviceId, param);
        Logger.d(TAG, "getParameter %d/%d: %s", message, type, result);
        // A null native result becomes "err", so callers check one failure value.
        return result == null ? ERR : result;
    }

    public static RSDefine.RSErrorCode setParameter(RSDevice device, int message, int type, String data) {
        long deviceId = getDeviceId(device);
        String param = buildParam(message, type, data);
        if (deviceId == 0 || param == null) {
            return RSDefine.RSErrorCode.rs_fail;
        }
        int ret = JniHandler.rs_set_param(deviceId, param);
        Logger.d(TAG, "setParameter %d/%d: %d", message, type, ret);
        // The native int is mapped onto RSErrorCode.
        return RSDefine.RSErrorCode.valueOf(ret);
    }

    /**
     * Sends {"msgType":..,"data":{..}} and hands the device's reply to the callback; returns the
     * RSErrorCode value of the start.
     */
    public static int asyncSetJson(RSDevice device, String param, AsyncJsonCallback callback) {
        // A new request object per call, logged under this class's tag.
        return new AsyncSetJsonRequest(getDeviceId(device), TAG).asyncSetJson(param, callback);
    }

    private static long getDeviceId(RSDevice device) {
        // A null device or connection yields 0, which every caller treats as not logged in.
        if (device == null || device.getmConnection() == null) {
            return 0;
        }
        return device.getmConnection().getDeviceId();
    }

    private static String buildParam(int message, int type, String data) {
        try {
            JSONObject param = new JSONObject();
            param.put("message", message);
            param.put("type", type);
            // Null data becomes "", so the "data" key is always present.
            param.put("data", data == null ? "" : data);
            return param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
