/*
 * Builds the pass-through body and sends it synchronously as a set through
 * RSRemoteSetting.setParameter; the returned code is that call's result.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device-wide settings of older (non HTTP API) devices, sent through the SDK's JSON pass-through.
 */
public class DeviceFunctions {

    /**
     * Renames the device; the name is base64 text. The device reports the change with MsgDevNameChange.
     */
    public static RSDefine.RSErrorCode changeDeviceName(RSDevice device, String base64Name) {
        JSONObject param = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("Name", base64Name);
            param.put("msgType", "setDevNameInfo");
            param.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Message 429 is the JSON pass-through, and type 2000 makes it a set.
        return RSRemoteSetting.setParameter(device, 429, 2000, param.toString());
    }
}
