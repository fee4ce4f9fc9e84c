/*
 * All three requests are wrapped by request() as {"msgType":..,"data":{..}} and sent through
 * RSRemoteSetting.asyncSetJson. The check and the recorder upgrade hand the reply to the caller.
 * The camera upgrade passes no callback, so its reply is dropped. The returned ints are only start
 * codes.
 */
package com.dallatia.camviewplus.functions;

import com.dallatia.camviewplus.adapter.item.ChannelItem;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Firmware upgrade of an older recorder or its cameras from a USB disk in the recorder.
 * getUDiskUpgradeInfo answers {"HasUDisk","HasNewVersionNVR"|"HasNewVersionChannel"}, setUDiskUpgradeInfo
 * {"result"}; progress comes as UDiskUpgradeChg alarms.
 */
public class DeviceUpgradeController {

    /**
     * Used by the two upgrade calls; checkUSBUpgradeData sends to its own device argument instead.
     */
    private final RSDevice device;

    public DeviceUpgradeController(RSDevice device) {
        this.device = device;
    }

    /**
     * ipcType is the camera kind for an IPC check, -1 for the recorder itself.
     */
    public int checkUSBUpgradeData(RSDevice device, int ipcType, int upgradeType, AsyncJsonCallback reply) throws JSONException {
        // For a recorder check, ipcType -1 gives {"DeviceType":upgradeType,"IpcType":-1}.
        JSONObject data = new JSONObject();
        data.put("DeviceType", upgradeType);
        data.put("IpcType", ipcType);
        return RSRemoteSetting.asyncSetJson(device, request("getUDiskUpgradeInfo", data), reply);
    }

    public int upgradeDevice(AsyncJsonCallback reply) throws JSONException {
        JSONObject data = new JSONObject();
        // A recorder upgrade carries only DeviceType, with no camera kind or channels.
        data.put("DeviceType", RSDefine.UpgradeType.UPGRADE_NVR.getValue());
        return RSRemoteSetting.asyncSetJson(device, request("setUDiskUpgradeInfo", data), reply);
    }

    public int upgradeChannel(int ipcType, List<ChannelItem> channels) throws JSONException {
        JSONArray channelNos = new JSONArray();
        for (ChannelItem item : channels) {
            // Channel numbers are kept in list order: items on channels 1 and 3 give [1,3], and an
            // empty list sends [].
            channelNos.put(item.getChannel().getModel().getChannelNO());
        }
        JSONObject data = new JSONObject();
        data.put("DeviceType", RSDefine.UpgradeType.UPGRADE_IPC.getValue());
        data.put("IpcType", ipcType);
        data.put("Channel", channelNos);
        // With a null callback the reply is never delivered to this app; progress only comes from
        // the alarms.
        return RSRemoteSetting.asyncSetJson(device, request("setUDiskUpgradeInfo", data), null);
    }

    private static String request(String msgType, JSONObject data) throws JSONException {
        JSONObject param = new JSONObject();
        param.put("msgType", msgType);
        param.put("data", data);
        return param.toString();
    }
}
