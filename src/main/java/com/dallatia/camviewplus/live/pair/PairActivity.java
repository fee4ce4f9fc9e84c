/*
 * Loads the device and channel from two intent keys, closes the screen if either is missing, and
 * shows the channel's name. Tapping the button marks the status as pairing and sends a remote test
 * for the channel through DeviceTestHelper. The reply comes back through remoteTestCallback, which
 * posts the final status text to the main thread.
 */
package com.dallatia.camviewplus.live.pair;

import android.os.Bundle;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.functions.DeviceTestHelper;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.RemoteTestCallback;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Pairs a wireless camera with a channel of its recorder (extras "devprimaryKey", "chnprimaryKey"):
 * the pair button asks the device to pair (action 422, {"channel":n}) and its ErrorCode reply
 * (0 paired) is shown.
 */
public class PairActivity extends BaseActivity implements RemoteTestCallback {
    /**
     * Protected so that PairStationDeviceActivity can reuse the device, the channel and the status
     * view.
     */
    protected RSDevice mDevice;
    protected RSChannel mChannel;
    protected TextView mStatus;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pair;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.LIVE_CHANNEL_PAIR);
        long deviceKey = getIntent().getLongExtra("devprimaryKey", -1);
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);
        mChannel = DeviceRepostiory.INSTANCE.getChannelByDeviceAndChannelKey(deviceKey, getIntent().getLongExtra("chnprimaryKey", -1));
        // Returning here leaves mStatus null and the button without a listener. Subclass code that
        // runs after super.onCreate must not assume these are set.
        if (mDevice == null || mChannel == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_pair_channel)).setText(mChannel.getModel().getChannelName());
        mStatus = findViewById(R.id.tv_pair_status);
        findViewById(R.id.btn_pair).setOnClickListener(v -> pair());
    }

    protected void pair() {
        try {
            JSONObject channelInfo = new JSONObject();
            channelInfo.put("channel", mChannel.getModel().getChannelNO());
            // The status is set before sending, so any later reply replaces the pairing text.
            mStatus.setText(R.string.LIVE_CHANNEL_PAIRING);
            DeviceTestHelper.remoteTest(mDevice.getmConnection().getDeviceId(), 422, channelInfo.toString(), this);
        } catch (JSONException e) {
            mStatus.setText(R.string.LIVE_CHANNEL_PAIR_FAILED);
        }
    }

    @Override
    public void remoteTestCallback(int action, String param) throws JSONException {
        // A missing ErrorCode reads as -1 and shows failure. An unparsable param throws
        // JSONException to the caller before any change to the UI.
        int code = new JSONObject(param).optInt("ErrorCode", -1);
        // Posted to the main thread because views may only be touched there.
        AndroidSchedulers.mainThread().scheduleDirect(() ->
                mStatus.setText(code == 0 ? R.string.LIVE_CHANNEL_PAIRED : R.string.LIVE_CHANNEL_PAIR_FAILED));
    }
}
