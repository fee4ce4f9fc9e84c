/*
 * Chooses add or edit mode from the intent, builds a DeviceAddViewModel with the device and any
 * scanned address, and binds it to the layout. A null device from the repository means add mode.
 * That choice sets the title and hides the change-password entry, which needs a stored device.
 */
package com.dallatia.camviewplus.deviceedit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.DeviceAddActBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Adds a device by hand, prefilled with a scanned address ("decode_content" or "id_value"), or
 * edits the stored device given by "DevicePrimaryKey".
 */
public class DeviceAddActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no "DevicePrimaryKey" extra is given, the key is -1; if the repository returns
        // null, the screen adds a new device.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        // "decode_content" wins when both extras are present; "id_value" is only a fallback.
        String scanned = getIntent().getStringExtra("decode_content");
        if (scanned == null) {
            scanned = getIntent().getStringExtra("id_value");
        }
        DeviceAddActBinding binding = DataBindingUtil.setContentView(this, R.layout.device_add_act);
        DeviceAddViewModel viewModel = new DeviceAddViewModel(this, device, scanned);
        // The port extra only overrides the default "9000" in add mode; in edit mode the
        // constructor has already copied the stored port.
        if (device == null && getIntent().getStringExtra("port") != null) {
            viewModel.observePort.set(getIntent().getStringExtra("port"));
        }
        binding.setViewmodel(viewModel);
        binding.toolbarLayout.marqueeTitle.setText(device == null ? R.string.SERVERLIST_ADD_DEVICE : R.string.SERVERLIST_EDIT_DEVICE);
        binding.toolbarLayout.leftImage.setImageResource(R.drawable.ic_back);
        binding.toolbarLayout.leftImage.setOnClickListener(v -> finish());
        binding.toolbarLayout.rightImage.setVisibility(View.GONE);
        // Hidden when adding, because DeviceAddViewModel.modifyDevicePsw reads the stored device's
        // key.
        binding.tvModifyPsw.setVisibility(device == null ? View.GONE : View.VISIBLE);
    }
}
