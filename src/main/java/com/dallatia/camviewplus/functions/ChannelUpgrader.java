/*
 * Both calls send the same request body and differ only in msgType. The check passes the device's
 * reply to the caller's callback. The upgrade passes its reply to UsbCallback.ftpStatusCallback,
 * and only when a callback was given, so the one-argument constructor drops it. Each returns the
 * start code from asyncSetJson.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FTP firmware upgrade of the cameras behind an older recorder, by camera kind (RSDefine.IPCType).
 * The check replies getFtpUpgradeCameraInfo {"HasNewVersionChannel":[..]}; the upgrade's reply goes
 * to UsbCallback.ftpStatusCallback, its progress comes per channel as CamUpgradeChg alarms.
 */
public class ChannelUpgrader {

    public interface UsbCallback {
        void ftpProgressCallback(int type, int progress);

        void ftpStatusCallback(String jsValue);
    }

    private final RSDevice device;
    private final UsbCallback callback;

    public ChannelUpgrader(RSDevice device) {
        this(device, null);
    }

    public ChannelUpgrader(RSDevice device, UsbCallback callback) {
        this.device = device;
        this.callback = callback;
    }

    public int checkChannelUpgradeData(int ipcType, AsyncJsonCallback reply) throws JSONException {
        return RSRemoteSetting.asyncSetJson(device, request("getFtpUpgradeCameraInfo", ipcType).toString(), reply);
    }

    public int upgradeChannel(int ipcType) throws JSONException {
        // With no callback, the upgrade's reply is ignored.
        return RSRemoteSetting.asyncSetJson(device, request("setFtpUpgradeCameraInfo", ipcType).toString(), result -> {
            if (callback != null) {
                callback.ftpStatusCallback(result);
            }
        });
    }

    /**
     * Builds {"msgType":msgType,"data":{"IpcType":ipcType}}.
     */
    private static JSONObject request(String msgType, int ipcType) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("IpcType", ipcType);
        JSONObject param = new JSONObject();
        param.put("msgType", msgType);
        param.put("data", data);
        return param;
    }
}
