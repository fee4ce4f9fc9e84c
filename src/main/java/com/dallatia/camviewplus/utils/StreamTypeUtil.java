/*
 * Static helpers read and write a device channel's stream settings as JSON through
 * RSRemoteSetting. An instance forwards stream-type changes to a StreamTypeChanger set by
 * setInterface and shows a failure toast if none is set.
 */
package com.dallatia.camviewplus.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.functions.StreamTypeChanger;
import com.dallatia.camviewplus.model.StreamSetModel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.List;

import org.json.JSONException;

public class StreamTypeUtil {

    private StreamTypeChanger iInterface;

    public static List<StreamSetModel> queryStream(RSDevice dev, int videoInChannel) {
        // The reply is parsed as a JSON list of StreamSetModel. An "err" reply returns null
        // instead.
        String pVal = RSRemoteSetting.getParameter(dev, videoInChannel, 1000);
        if (!"err".equals(pVal)) {
            return com.blankj.utilcode.util.GsonUtils.fromJson(pVal, new TypeToken<List<StreamSetModel>>(){}.getType());
        }
        return null;
    }

    public static RSDefine.RSErrorCode setStream(RSDevice dev, int videoInChannel, String pDataJson) {
        // Writes the JSON under parameter 2000 and returns the device's error code unchanged.
        return RSRemoteSetting.setParameter(dev, videoInChannel, 2000, pDataJson);
    }

    public void changeStreamType(RSDefine.StreamType type) throws JSONException {
        // Without a registered changer, nothing is changed and the user sees the save-failed
        // toast.
        if (iInterface != null) {
            iInterface.changeStreamType(type);
        } else {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }
    }

    public void setInterface(StreamTypeChanger iInterface) {
        this.iInterface = iInterface;
    }
}
