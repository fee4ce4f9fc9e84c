/*
 * Builds and sends PTZ commands for the channel given to setRSChannel, which has to be set before
 * the other methods are used because they all read mRSChannel. For older devices, the ptz* methods
 * build a JSON command string that the caller passes to handlePtzControl. That method wraps it in
 * a PtzControl message and sends it through the SDK on an io thread. For newer devices,
 * handleNewApiPtzControlData builds an ApiRequest and handleNewApiPtzControl posts it. Results
 * arrive on the main thread, and any failure is logged, shown as a toast and passed to the
 * optional callback.
 */
package com.dallatia.camviewplus.utils;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.response.ApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the PTZ panel's commands for one channel. A newer device takes them through
 * /API/PreviewChannel/PTZ/Control ({"channel":"CH1","cmd":"Ptz_Cmd_Up","state":"Start","speed":5},
 * presets with their number); an older one through the SDK's JSON pass-through (429, msgType
 * "PtzControl", e.g. {"chn":0,"cmd":"up","action":"start","speed":5}). Commands are sent off the main
 * thread; a refused one shows a toast.
 */
public class PtzControlUtil {
    private static final String TAG = "PtzControlUtil";

    public interface PtzControlCallback {
        void onSuccess();

        void onFail();
    }

    private final Context mContext;
    /**
     * handlePtzControl copies this when called, so a later setRSChannel does not redirect a
     * command already queued.
     */
    private RSChannel mRSChannel;

    public PtzControlUtil(Context context) {
        mContext = context;
    }

    public void setRSChannel(RSChannel channel) {
        mRSChannel = channel;
    }

    // ---- older devices: JSON commands over the SDK ----

    public String ptzNormal(String cmd, int speed, String action) {
        // For example, ptzNormal("left", 3, "stop") on channel 2 gives chn 2, cmd "left", action
        // "stop" and speed 3.
        return command(cmd).put("action", action).put("speed", speed).toString();
    }

    public String ptzPreset(String action, int index) {
        // The index is zero-based and is sent one-based, so index 0 goes out as preset 1.
        return command("preset").put("action", action).put("preset", index + 1).toString();
    }

    public String ptzSetCruise(Integer[] points, int speed) {
        // The points are copied in order and sent without the +1 that ptzPreset applies.
        JSONArray list = new JSONArray();
        for (Integer point : points) {
            list.put(point);
        }
        return command("set cruise").put("presets", list).put("speed", speed).toString();
    }

    public String ptzCallParamCruise() {
        // Starts a cruise with only an action; no speed or preset list is sent.
        return command("call cruise").put("action", "start").toString();
    }

    public void handlePtzControl(String command) {
        handlePtzControl(command, null);
    }

    /** Zoom and focus commands go the same way as the others. */
    public void handlePtzControl(String command, boolean isZoomFocusCommand) {
        handlePtzControl(command, null);
    }

    public void handlePtzControl(String command, PtzControlCallback callback) {
        final RSChannel channel = mRSChannel;
        // The command string is parsed back into a JSONObject inside the callable. A malformed
        // string, or a channel that was never set, therefore fails on the io thread and takes the
        // error path, which shows a toast and calls onFail.
        Observable.fromCallable(() -> {
            JSONObject param = new JSONObject();
            param.put("msgType", "PtzControl");
            param.put("data", new JSONObject(command));
            return RSRemoteSetting.setParameter(channel.getmDevice(), 429, 2000, param.toString());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> {
                    if (code == RSDefine.RSErrorCode.rs_success) {
                        if (callback != null) callback.onSuccess();
                    } else {
                        onFailed(callback);
                    }
                }, error -> onFailed(callback));
    }

    // ---- newer devices: /API/PreviewChannel/PTZ/Control ----

    public ApiRequest handleNewApiPtzControlData(String cmd, String state, int speed) {
        Map<String, Object> data = new LinkedHashMap<>();
        // The channel is the API channel name, such as "CH1", not the SDK number that command()
        // uses.
        data.put("channel", mRSChannel.getChannelApiInfo().getChannel());
        data.put("cmd", cmd);
        data.put("state", state);
        data.put("speed", speed);
        ApiRequest<Map<String, Object>> request = new ApiRequest<>();
        request.setData(data);
        return request;
    }

    public void handleNewApiPtzControl(ApiRequest request) {
        // The login info comes from the channel's device. Only failure is reported; a successful
        // response triggers nothing.
        PreviewChannelApi.controlPtz(mContext, request, mRSChannel.getmDevice().getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!"success".equals(response.getResult())) {
                        onFailed(null);
                    }
                }, error -> onFailed(null));
    }

    public void handleNewApiPtzPresetPoint(ApiRequest request) {
        // Preset requests use the same endpoint and handling as any other PTZ request.
        handleNewApiPtzControl(request);
    }

    private Command command(String cmd) {
        // Every SDK command starts with the channel's number as chn and the command name as cmd.
        return new Command(mRSChannel.getModel().getChannelNO(), cmd);
    }

    /**
     * Every caller reaches this from a subscriber that observes on the main thread, which is where
     * the toast is shown.
     */
    private void onFailed(PtzControlCallback callback) {
        AppLog.e(TAG, "PTZ command failed");
        ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        if (callback != null) {
            callback.onFail();
        }
    }

    /** A command's JSON, built without checked exceptions. */
    private static class Command {
        private final JSONObject json = new JSONObject();

        Command(int channelNo, String cmd) {
            put("chn", channelNo).put("cmd", cmd);
        }

        Command put(String key, Object value) {
            // A JSONException is only logged and the key is left out, so the command is still
            // built and sent without it. Returning this allows chained puts.
            try {
                json.put(key, value);
            } catch (JSONException e) {
                AppLog.e(TAG, e.getMessage());
            }
            return this;
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }
}
