/*
 * Finds the device by the primary key in the intent and closes if none is found. It reuses the
 * system-setting layout under its own title and wires the refresh and save buttons to the view
 * model. After registering on EventBus, the view model's onResume starts reading from the station.
 * InitDataFinished then hands the view model's items to the adapter, which the view model owns.
 * Leaving checks for unsaved changes first.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivitySystemSettingBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A station's wireless region, signal channel mode and signal channel (extra "DevicePrimaryKey"),
 * read from the station and saved to it; unsaved changes are asked about on leaving.
 */
public class RemoteSettingWirelessChannelActivity extends AppCompatActivity {

    private WirelessChannelSwitchViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        if (device == null) {
            finish();
            return;
        }
        ActivitySystemSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_system_setting);
        binding.titleText.setText(R.string.BASESTATION_SIGNAL_CHANNEL_SIGNAL_CAHNNEL);
        mViewModel = new WirelessChannelSwitchViewModel(this, device);
        // The on-screen back button goes through onBackPressed, so it gets the same
        // unsaved-changes check as system back.
        binding.backButton.setOnClickListener(v -> onBackPressed());
        binding.refreshButton.setOnClickListener(v -> mViewModel.refresh());
        binding.saveButton.setOnClickListener(v -> mViewModel.doSave());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mViewModel.adapter);
        // Registration comes before the read starts, so the answer is received.
        EventBus.getDefault().register(this);
        // The view model's onResume is called only here, so the station is read once per creation
        // and not each time the screen returns to the foreground.
        mViewModel.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mViewModel is null only when onCreate closed early without registering.
        if (mViewModel != null) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The station's answer: region, mode and signal channel groups. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        if (RSDefine.ActionEventType.InitDataFinished.equals(event.getEventType())) {
            // The items list is handed over as it stands in the view model when the event arrives.
            mViewModel.adapter.setNewData(mViewModel.items);
        }
    }

    @Override
    public void onBackPressed() {
        // With nothing changed, the screen closes without a dialog.
        if (!mViewModel.checkDataChanged()) {
            finish();
            return;
        }
        SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
            @Override
            public void onSave() {
                // The screen closes right after doSave returns.
                mViewModel.doSave();
                finish();
            }

            @Override
            public void onUnSave() {
                finish();
            }
        });
    }
}
