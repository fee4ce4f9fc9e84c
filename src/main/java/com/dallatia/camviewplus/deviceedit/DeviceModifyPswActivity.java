/*
 * Opens the change-password screen for the device named by "DevicePrimaryKey". It closes at once
 * when there is no such device, because DeviceModifyPswViewModel reads the device as soon as it is
 * built.
 */
package com.dallatia.camviewplus.deviceedit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.DeviceModifyPswBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;

/** The change-password screen of the stored device given by "DevicePrimaryKey". */
public class DeviceModifyPswActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        // The return keeps the layout and view model from being created with a null device.
        if (device == null) {
            finish();
            return;
        }
        DeviceModifyPswBinding binding = DataBindingUtil.setContentView(this, R.layout.device_modify_psw);
        // The binding owns the view model; its save action finishes this activity on success.
        binding.setViewModel(new DeviceModifyPswViewModel(this, device));
        binding.toolbarLayout.marqueeTitle.setText(R.string.SERVERLIST_MODIFY_DEVICE_PASSWORD);
        binding.toolbarLayout.leftImage.setImageResource(R.drawable.ic_back);
        binding.toolbarLayout.leftImage.setOnClickListener(v -> finish());
        binding.toolbarLayout.rightImage.setVisibility(View.GONE);
    }
}
