/*
 * Builds the settings screen for one device. It looks the device up by its key, titles the
 * toolbar, starts the FTP version check through the bound view model, and then lists one row for
 * each page the device supports. Rows and their target intents are built together, so the row at a
 * position opens the intent at the same position.
 */
package com.dallatia.camviewplus.remotesetting;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingValueAdapter;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingBinding;
import com.dallatia.camviewplus.model.PageBean;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings of an older device, without the HTTP API (extra "DevicePrimaryKey"): its FTP firmware
 * check and upgrade, and a row for each of its settings pages: firmware upgrade, USB-disk upgrade,
 * and on a station its wireless cameras and signal channel.
 */
public class RemoteSettingActivity extends AppCompatActivity {

    private RSDevice mDevice;
    /**
     * Intents in the same order as the adapter's rows; addRow is the only place either list is
     * filled, which keeps the two aligned.
     */
    private final List<Intent> mTargets = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        // Without a device there is nothing to show, so the screen closes before any layout is
        // set.
        if (mDevice == null) {
            finish();
            return;
        }
        ActivityRemoteSettingBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_remote_setting);
        binding.toolbar.marqueeTitle.setText(new DeviceNameViewModel(mDevice).deviceName.get());
        binding.toolbar.leftImage.setImageResource(R.drawable.ic_back);
        binding.toolbar.leftImage.setOnClickListener(v -> finish());
        DeviceFtpCheckViewModel ftpCheck = new DeviceFtpCheckViewModel(this);
        binding.setViewModel(ftpCheck);
        // The check starts right away; its result reaches the layout through the bound view model.
        ftpCheck.checkDeviceFtpNewVersion(mDevice);

        List<PageBean> rows = new ArrayList<>();
        // Rows come in a fixed order: firmware upgrade, USB upgrade, then on a station one row per
        // camera followed by the signal-channel row. Example: a station with FTP support and two
        // cameras gets four rows, and the second opens the pair screen with its first camera's
        // number.
        if (mDevice.isSupportFTPUpdate()) {
            addRow(rows, StringUtils.getString(R.string.FIRMWARE_UPGRADE), RemoteSettingFTPUpgradesActivity.class, -1);
        }
        if (mDevice.isSupportUsbUpGrade()) {
            addRow(rows, StringUtils.getString(R.string.USB_UPGRADE), RemoteSettingUsbUpgradeActivity.class, -1);
        }
        if (mDevice.isStationDevice()) {
            for (RSChannel channel : mDevice.getChannelList()) {
                addRow(rows, channel.getModel().getChannelName(), RemoteSettingChannelPairDetailActivity.class, channel.getModel().getChannelNO());
            }
            addRow(rows, StringUtils.getString(R.string.BASESTATION_SIGNAL_CHANNEL_SIGNAL_CAHNNEL), RemoteSettingWirelessChannelActivity.class, -1);
        }
        RemoteSettingValueAdapter adapter = new RemoteSettingValueAdapter(R.layout.remote_setting_value_item, rows);
        adapter.setRSDevice(mDevice);
        // position indexes mTargets, which is valid because rows and targets grew together.
        adapter.setOnItemClickListener((a, view, position) -> startActivity(mTargets.get(position)));
        binding.rvSetting.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSetting.setAdapter(adapter);
    }

    /** A row and the screen it opens for the device (and a channel, from 0; -1 for none). */
    private void addRow(List<PageBean> rows, String title, Class<?> screen, int channelNo) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("DevicePrimaryKey", mDevice.getModel().getPrimaryKey().longValue());
        // -1 leaves "ChannelNo" out, so only camera rows carry it.
        if (channelNo >= 0) {
            intent.putExtra("ChannelNo", channelNo);
        }
        rows.add(new PageBean(title));
        mTargets.add(intent);
    }
}
