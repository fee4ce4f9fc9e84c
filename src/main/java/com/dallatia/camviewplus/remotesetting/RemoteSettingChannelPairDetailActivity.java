/*
 * Shows and edits one wireless camera of a station through WirelessPairViewModel: the name field,
 * a settings list backed by the view model's adapter, the pair button and a countdown. The view
 * model reports back over EventBus. So the activity registers only after every view is set up, and
 * unregisters when destroyed. Back asks whether to save when the name or settings changed.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.dialog.CustomDialog;
import com.dallatia.camviewplus.live.pair.PairEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A wireless camera of a station (extras "DevicePrimaryKey" and "ChannelNo"): its name and post
 * recording, saved to the station, and pairing or unpairing it.
 */
public class RemoteSettingChannelPairDetailActivity extends AppCompatActivity {

    private WirelessPairViewModel mViewModel;
    private EditText mNameView;
    private TextView mCountdownView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        // Without a device, or a channel matching the number (default 0), the screen closes before
        // its layout is set, which leaves mViewModel null.
        RSChannel channel = device == null ? null : device.getChannelByNo(getIntent().getIntExtra("ChannelNo", 0));
        if (channel == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_remote_setting_channel_pair_detail);
        mViewModel = new WirelessPairViewModel(this, channel);
        ((TextView) findViewById(R.id.rs_title)).setText(R.string.REMOTESETTING_DEVICE_WIRELESS_PAIR);
        findViewById(R.id.rs_back).setOnClickListener(v -> onBackPressed());
        // The lambda reads mNameView when clicked, by which time it is assigned below.
        findViewById(R.id.rs_save).setOnClickListener(v -> mViewModel.doSave(mNameView.getText().toString()));
        mNameView = findViewById(R.id.et_channel_name);
        // Filled once from the view model; after that the field supplies the name passed to doSave
        // and checkDataChanged.
        mNameView.setText(mViewModel.channelName.get());
        mCountdownView = findViewById(R.id.tv_pair_countdown);
        RecyclerView list = findViewById(R.id.rv_pair_setting);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mViewModel.expandAdapter);
        findViewById(R.id.tv_pair).setOnClickListener(v -> mViewModel.onPairClick());
        // Registering last means events never reach a half-built screen. It also happens only when
        // mViewModel exists, which onDestroy relies on.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mViewModel != null) { // none when onCreate finished early
            mViewModel.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViewModel != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // If nothing changed, the screen leaves at once. Otherwise confirm saves through doSave,
        // and cancel discards the edits and leaves.
        if (!mViewModel.checkDataChanged(mNameView.getText().toString())) {
            finish();
            return;
        }
        new CustomDialog.MessageDialogBuilder(this)
                .setMessage(R.string.REMOTESETTING_SAVE_CHANGES)
                .addAction(0, R.string.IDS_CONFIRM, 0, (dialog, which) -> {
                    dialog.dismiss();
                    mViewModel.doSave(mNameView.getText().toString());
                })
                .setLeftAction(R.string.IDS_CANCEL, 2, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    /** The view model's pairing steps: the countdown, then the result. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPairEvent(PairEvent event) {
        // Identity check, so pairing events from other view models are ignored.
        if (event.getSource() != mViewModel) {
            return;
        }
        // Type 2 carries the countdown value to show; any other type clears the text, and type 1
        // also reruns onResume.
        mCountdownView.setText(event.getEventType() == 2 ? String.valueOf(event.getData()) : "");
        if (event.getEventType() == 1) {
            mViewModel.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(com.dallatia.camviewplus.model.data.ActionEvent event) {
        // the view model's progress and data events; the list follows its adapter
        if (com.dallatia.camviewplus.model.data.RSDefine.ActionEventType.InitDataFinished.equals(event.getEventType())) {
            // On InitDataFinished the adapter gets the view model's top-level items and the
            // version label is refreshed from its version.
            mViewModel.expandAdapter.setNewData(mViewModel.level0Items);
            ((TextView) findViewById(R.id.tv_channel_version)).setText(mViewModel.version.get());
        }
    }
}
