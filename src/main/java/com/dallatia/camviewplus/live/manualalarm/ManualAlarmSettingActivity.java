/*
 * Looks up the device from the intent, fetches its manual alarm outputs on an IO thread, and
 * builds the switches on the main thread. Each tap sends a request for that one output. A
 * non-success result or an error flips the switch back and shows a toast. mDevice is set once in
 * onCreate and read by every later request.
 */
package com.dallatia.camviewplus.live.manualalarm;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.api.PreviewChannelApi;
import com.dallatia.network.response.EmptyData;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The manual alarm outputs of a device (extra "DEVICE_KEY", its primary key): one switch an output,
 * read from /API/PreviewChannel/ManualAlarm/Get; a switch turned sets its output on the device, and
 * goes back when the device refuses.
 */
public class ManualAlarmSettingActivity extends BaseActivity {
    private RSDevice mDevice;
    private LinearLayout mOutputs;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_manual_alarm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.LIVE_MANUAL_ALARM);
        mOutputs = findViewById(R.id.ll_alarm_out);
        // A missing extra gives -1 as the key.
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DEVICE_KEY", -1));
        // A missing or disconnected device ends the screen before any request is made, so later
        // code can rely on mDevice being non-null.
        if (mDevice == null || !mDevice.isConnected.get()) {
            finish();
            return;
        }
        PreviewChannelApi.getManualAlarmDataMap(this, new EmptyData(), mDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both a success result and non-null data are needed. Failing either, or an
                    // error in the stream, shows the same query-failed toast.
                    if ("success".equals(response.getResult()) && response.getData() != null) {
                        showOutputs(response.getData());
                    } else {
                        ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED);
                    }
                }, error -> ToastUtils.showShort(R.string.ALERT_QUERY_DATA_FAILED));
    }

    private void showOutputs(Map<String, Boolean> outputs) {
        // Clears earlier switches so that a repeated call does not add duplicate rows.
        mOutputs.removeAllViews();
        for (Map.Entry<String, Boolean> output : outputs.entrySet()) {
            SwitchCompat switchView = new SwitchCompat(this);
            switchView.setText(output.getKey());
            // A null value counts as off.
            switchView.setChecked(Boolean.TRUE.equals(output.getValue()));
            // The switch has already toggled when the click listener runs, so isChecked() is the
            // state the user asked for.
            switchView.setOnClickListener(v -> setOutput(switchView, output.getKey(), switchView.isChecked()));
            mOutputs.addView(switchView);
        }
    }

    private void setOutput(SwitchCompat switchView, String output, boolean on) {
        JsonObject data = new JsonObject();
        // The request names only this output, e.g. {"version":"1.0","data":{"Out1":true}} when
        // Out1 is switched on.
        data.addProperty(output, on);
        JsonObject request = new JsonObject();
        request.addProperty("version", "1.0");
        request.add("data", data);
        PreviewChannelApi.setManualAlarmData(this, request.toString(), mDevice.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only a failure is acted on; on success the switch stays as the user set it.
                    if (!"success".equals(response.getResult())) {
                        failed(switchView, on);
                    }
                }, error -> failed(switchView, on));
    }

    private void failed(SwitchCompat switchView, boolean on) {
        // Reverts to !on, the state the switch had before the tap.
        switchView.setChecked(!on);
        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
    }
}
