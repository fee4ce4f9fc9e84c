/*
 * Reuses the parent screen's setup, then reads a paired flag from the intent. When the flag is
 * false, the button behaves exactly as in PairActivity. When it is true, the button sends a JSON
 * request through RSRemoteSetting, and the async reply sets the status text.
 */
package com.dallatia.camviewplus.live.pair;

import android.os.Bundle;
import android.widget.Button;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Pairing of a station device's channel ({@link PairActivity}); a paired channel (extra
 * "isStationDevicePair" true) is unpaired instead (setChannelUnpair).
 */
public class PairStationDeviceActivity extends PairActivity implements AsyncJsonCallback {
    private boolean mPaired;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read after super.onCreate, which may already have called finish(); the mChannel
        // check below covers that case.
        mPaired = getIntent().getBooleanExtra("isStationDevicePair", false);
        if (mChannel != null && mPaired) {
            ((Button) findViewById(R.id.btn_pair)).setText(R.string.LIVE_CHANNEL_UNPAIR);
        }
    }

    @Override
    protected void pair() {
        // An unpaired channel falls through to the parent's pair request unchanged.
        if (!mPaired) {
            super.pair();
            return;
        }
        try {
            JSONObject data = new JSONObject();
            data.put("channel", mChannel.getModel().getChannelNO());
            JSONObject request = new JSONObject();
            request.put("msgType", "setChannelUnpair");
            request.put("data", data);
            // Sends e.g. {"msgType":"setChannelUnpair","data":{"channel":3}}; the reply arrives in
            // async_set_json_callback.
            RSRemoteSetting.asyncSetJson(mDevice, request.toString(), this);
        } catch (JSONException e) {
            mStatus.setText(R.string.LIVE_CHANNEL_PAIR_FAILED);
        }
    }

    @Override
    public void async_set_json_callback(String result) {
        // Success is judged by a substring match on the raw result; a null result counts as
        // failure.
        boolean success = result != null && result.contains("success");
        AndroidSchedulers.mainThread().scheduleDirect(() ->
                mStatus.setText(success ? R.string.LIVE_CHANNEL_UNPAIRED : R.string.LIVE_CHANNEL_PAIR_FAILED));
    }
}
