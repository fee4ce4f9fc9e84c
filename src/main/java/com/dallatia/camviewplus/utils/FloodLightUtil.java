/*
 * Toggles a channel's floodlight or siren and sets its red-blue light. startNewApiFloodLight sends
 * an HTTP request asynchronously and updates one channel flag on the main thread when the device
 * answers "success". startFloodLight blocks on the SDK call and, on success, writes both flags.
 * startNewApiRedBlueLight only builds the Observable, so subscribing, threading and state are left
 * to the caller. The channel's isFloodLightOn and isFloodAlertOn flags are the shared state: each
 * toggle reads them to pick the new value and writes them only after the device accepts it.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.faceintelligence.faceintelligenceview.LoadInterface;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmRequestBean;
import com.dallatia.network.dallatia.bean.Floodlight2AudioAlarmResponseBean;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A channel's light and siren from live: the light (isLight true) or the siren (false) is switched
 * over to the other state, on a newer device through /API/PreviewChannel/Floodlight2AudioAlarm, on
 * an older one through the SDK (429, setFloodLightInfo); the red-blue light is set on or off.
 */
public class FloodLightUtil {
    private static final String TAG = "FloodLightUtil";

    public static void startNewApiFloodLight(RSChannel channel, boolean isLight, ApiLoginInfo loginInfo, Context context, LoadInterface loadInterface) {
        Floodlight2AudioAlarmResponseBean.ChannelInfo info = new Floodlight2AudioAlarmResponseBean.ChannelInfo();
        // The new state is the inverse of the current flag of whichever device is toggled; for
        // example, isLight true with the light off gives on = true. Only that one switch is set on
        // the ChannelInfo.
        boolean on = !(isLight ? channel.isFloodLightOn.get() : channel.isFloodAlertOn.get());
        if (isLight) {
            info.setFloodlightSwitch(on);
        } else {
            info.setAudioAlarmSwitch(on);
        }
        Floodlight2AudioAlarmRequestBean request = new Floodlight2AudioAlarmRequestBean();
        // The request is keyed by the channel's API name from getChannelApiInfo, not by its SDK
        // channel number.
        request.putChannelInfo(channel.getChannelApiInfo().getChannel(), info);
        PreviewChannelApi.setFloodlight2AudioAlarm(context, request, loginInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Loading is dismissed on both the success and error paths, and a null
                    // loadInterface is allowed.
                    if (loadInterface != null) {
                        loadInterface.dismissLoading();
                    }
                    // Any result other than "success" leaves the flag unchanged, so the channel
                    // keeps its old state.
                    if ("success".equals(response.getResult())) {
                        (isLight ? channel.isFloodLightOn : channel.isFloodAlertOn).set(on);
                    } else {
                        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                    }
                }, error -> {
                    if (loadInterface != null) {
                        loadInterface.dismissLoading();
                    }
                    ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
                });
    }

    /** Blocking: run it off the main thread. */
    public static RSDefine.RSErrorCode startFloodLight(RSChannel channel, boolean isLight) {
        // Both fields are always sent, so one is toggled and the other is resent unchanged. With
        // isLight true, lightOn flips and sirenOn copies the current siren flag; with isLight
        // false, it is the reverse. For example, light off, siren on and isLight false give
        // lightOn false and sirenOn false.
        boolean lightOn = channel.isFloodLightOn.get() != isLight;
        boolean sirenOn = channel.isFloodAlertOn.get() == isLight;
        try {
            JSONObject data = new JSONObject();
            data.put("chn", channel.getModel().getChannelNO());
            // Switch states are sent as 1 for on and 0 for off.
            data.put("FloodLightMode", lightOn ? 1 : 0);
            data.put("AudioAlarmSwitch", sirenOn ? 1 : 0);
            JSONObject param = new JSONObject();
            param.put("msgType", "setFloodLightInfo");
            param.put("data", data);
            RSDefine.RSErrorCode code = RSRemoteSetting.setParameter(channel.getmDevice(), 429, 2000, param.toString());
            // The flags are written only on rs_success, and both at once. Any other code leaves
            // the channel as it was and is returned for the caller to report.
            if (code == RSDefine.RSErrorCode.rs_success) {
                channel.isFloodLightOn.set(lightOn);
                channel.isFloodAlertOn.set(sirenOn);
            }
            return code;
        } catch (JSONException e) {
            // A JSON error returns rs_fail without contacting the device.
            AppLog.e(TAG, "startFloodLight: " + e.getMessage());
            return RSDefine.RSErrorCode.rs_fail;
        }
    }

    /**
     * Unlike the floodlight calls, the state here is given by isOpen rather than toggled, and no
     * channel flag is updated. The channel argument is already the API channel name.
     */
    public static Observable<BaseResponse<EmptyData>> startNewApiRedBlueLight(String channel, boolean isOpen, ApiLoginInfo loginInfo, Context context) {
        Floodlight2AudioAlarmResponseBean.ChannelInfo info = new Floodlight2AudioAlarmResponseBean.ChannelInfo();
        info.setRedBlueLightSwitch(isOpen);
        Floodlight2AudioAlarmRequestBean request = new Floodlight2AudioAlarmRequestBean();
        request.putChannelInfo(channel, info);
        return PreviewChannelApi.setFloodlight2AudioAlarm(context, request, loginInfo);
    }
}
