/*
 * Finds the device by the primary key in the intent and closes if none is found. It registers for
 * ActionEvents on EventBus and asks the view model to check the USB disk. InitDataFinished builds
 * one group from the channels whose USB-upgrade mark the check set on the shared device.
 * ShowDialog and every upgrade tap replace the view model and check again. The registration made
 * in onCreate is paired with the release in onDestroy, which also drops the view model's RxBus
 * subscription.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingUSBUpgradesItemAdapter;
import com.dallatia.camviewplus.adapter.item.ChannelGroupItem;
import com.dallatia.camviewplus.adapter.item.ChannelItem;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingUsbUpgradBinding;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Upgrade from a USB disk in an older recorder (extra "DevicePrimaryKey"): the recorder itself, and
 * below it the cameras the disk has a new version for, upgraded together from their group.
 */
public class RemoteSettingUsbUpgradeActivity extends AppCompatActivity implements ChannelUpgradeListener {

    private ActivityRemoteSettingUsbUpgradBinding mBinding;
    private UsbUpgradeViewModel mViewModel;
    private RemoteSettingUSBUpgradesItemAdapter mAdapter;
    private RSDevice mDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        if (mDevice == null) {
            finish();
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_remote_setting_usb_upgrad);
        mBinding.ivBack.setOnClickListener(v -> finish());
        mViewModel = new UsbUpgradeViewModel(mDevice);
        mBinding.setViewmodel(mViewModel);
        mAdapter = new RemoteSettingUSBUpgradesItemAdapter(new ArrayList<>());
        mAdapter.setInteractionListener(this);
        mBinding.rvUpgradeChannel.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvUpgradeChannel.setAdapter(mAdapter);
        // Registration comes before the check starts, so the InitDataFinished that the check leads
        // to is received.
        EventBus.getDefault().register(this);
        mViewModel.checkUSBUpgradeData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mViewModel is null only when onCreate closed early without registering, so both releases
        // are skipped in that case.
        if (mViewModel != null) {
            EventBus.getDefault().unregister(this);
            mViewModel.unregisterRxBus();
        }
    }

    /**
     * The checks are answered: the cameras with a new version on the disk, under one header; the recorder's upgrade
     * reported by the device (its UDiskUpgradeChg alarm, forwarded by the view model as ShowDialog): checked again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(ActionEvent event) {
        if (RSDefine.ActionEventType.ShowDialog.equals(event.getEventType())) {
            checkAgain();
            return;
        }
        if (!RSDefine.ActionEventType.InitDataFinished.equals(event.getEventType())) {
            return;
        }
        // Every qualifying channel goes under this one group, keyed by the NOMCU head type.
        ChannelGroupItem group = new ChannelGroupItem(RSDefine.IPCType.NOMCU.getValue());
        for (RSChannel channel : mDevice.getChannelList()) {
            // The mark is read straight from the device's channel list, where the view model's
            // check left it.
            if (channel.isUSBUpgradeChannel.get()) {
                group.addSubItem(new ChannelItem(channel));
            }
        }
        List<MultiItemEntity> rows = new ArrayList<>();
        // The list holds the group row followed by each of its channel rows. Nothing is shown when
        // no channel qualifies.
        if (group.getSubItems() != null && !group.getSubItems().isEmpty()) {
            rows.add(group);
            rows.addAll(group.getSubItems());
        }
        mAdapter.setNewData(rows);
    }

    @Override
    public void onChannelUpgrade(int headType) {
        // Only the group whose head type matches the tapped one is upgraded, together with its
        // child channels.
        for (MultiItemEntity row : mAdapter.getData()) {
            if (row instanceof ChannelGroupItem && ((ChannelGroupItem) row).getHeadType() == headType) {
                try {
                    mViewModel.upgradeChannel(headType, ((ChannelGroupItem) row).getSubItems());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The check runs after the loop even when a request failed.
        checkAgain();
    }

    /**
     * The device's state after an upgrade: a view model only ever sets the new-version marks and its
     * constructor clears them, so the check runs on a new one.
     */
    private void checkAgain() {
        // The old view model's RxBus subscription is dropped before that model is replaced, so it
        // stops receiving once it is discarded.
        mViewModel.unregisterRxBus();
        mViewModel = new UsbUpgradeViewModel(mDevice);
        // Rebinding points the layout at the new view model.
        mBinding.setViewmodel(mViewModel);
        mViewModel.checkUSBUpgradeData();
    }
}
