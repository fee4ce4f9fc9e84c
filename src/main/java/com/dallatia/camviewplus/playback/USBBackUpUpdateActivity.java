/*
 * Sends the backup request given in the intent and shows the backup progress on screen. One
 * callback listens to the view model's status text and backing-up flag and to the device's
 * progress field. Every change is posted to the main thread, and showState then redraws all three
 * views. Bus events toggle a progress view. onDestroy unregisters from the bus and detaches
 * callbacks from the device, including two held by the view model, so the device's fields stop
 * calling into this screen.
 */
package com.dallatia.camviewplus.playback;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The USB backup of the device given by "devicekey" under way: the backup request handed over in
 * "json" is sent, then the device's progress ("copied/total") and state are shown, and the
 * backup can be cancelled ({@link UsbBackupViewModel}).
 */
public class USBBackUpUpdateActivity extends AppCompatActivity {
    private UsbBackupViewModel mViewModel;
    private View mProgress;
    private TextView mStatus;
    private TextView mProcess;
    private View mCancel;
    /**
     * Every callback posts through it, so showState always runs on the UI thread, whatever thread
     * changed the field.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The render is posted even from the main thread, so it runs after the current change
            // has finished.
            mHandler.post(USBBackUpUpdateActivity.this::showState);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usb_backup_update);
        mProgress = findViewById(R.id.usb_backup_progress);
        mStatus = findViewById(R.id.usb_backup_status);
        mProcess = findViewById(R.id.usb_backup_process);
        mCancel = findViewById(R.id.usb_backup_cancel);
        // Registered before the request is sent, so progress events it raises are received.
        EventBus.getDefault().register(this);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("devicekey", -1));
        mViewModel = new UsbBackupViewModel(this, device);
        mViewModel.statusText.addOnPropertyChangedCallback(mCallback);
        mViewModel.isBackingUp.addOnPropertyChangedCallback(mCallback);
        // The progress lives on the device itself, so this callback is removed again in onDestroy.
        device.backupProcess.addOnPropertyChangedCallback(mCallback);
        mCancel.setOnClickListener(v -> mViewModel.onCancel());
        String json = getIntent().getStringExtra("json");
        // Without a json extra nothing is sent, and the screen only shows the device's current
        // state.
        if (json != null) {
            RSRemoteSetting.asyncSetJson(device, json, mViewModel);
        }
        // First render with the current values, before any callback fires.
        showState();
    }

    private void showState() {
        mStatus.setText(mViewModel.statusText.get());
        // Read from the device, not the view model: the "copied/total" text exactly as the device
        // reports it.
        mProcess.setText(mViewModel.getRSDevice().backupProcess.get());
        mCancel.setVisibility(mViewModel.isBackingUp.get() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActionEvent event) {
        if (event.getEventType() == RSDefine.ActionEventType.ShowProgressBar) {
            mProgress.setVisibility(View.VISIBLE);
        } else if (event.getEventType() == RSDefine.ActionEventType.DisMissProgressBar) {
            mProgress.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mViewModel.getRSDevice().backupProcess.removeOnPropertyChangedCallback(mCallback);
        // The view model's own callbacks on the device's status and total-size fields are detached
        // too, so they stop firing once this screen is gone.
        mViewModel.getRSDevice().backupStatus.removeOnPropertyChangedCallback(mViewModel.backupStatusCallback);
        mViewModel.getRSDevice().backupTotalSize.removeOnPropertyChangedCallback(mViewModel.totalSizeCallback);
        super.onDestroy();
    }
}
