/*
 * Finds the device by the primary key in the intent and closes at once if none is found. The view
 * model asks the FTP server for its upgrade data, and the answer arrives through LiveData in
 * showChannels. showChannels turns the answer into list rows and hands the matching channel keys
 * back to the view model as the set to upgrade. A tap on the group's upgrade button comes back
 * through onChannelUpgrade, which starts the upgrade and then checks again so the list follows the
 * new versions.
 */
package com.dallatia.camviewplus.remotesetting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.RemoteSettingFTPUpgradesItemAdapter;
import com.dallatia.camviewplus.adapter.item.ChannelNameItem;
import com.dallatia.camviewplus.adapter.item.HeaderItem;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingDeviceUpgradBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * FTP firmware upgrade of a device (extra "DevicePrimaryKey"): the recorder's own firmware, and below
 * it the cameras the FTP server has a new version for, upgraded together from their group.
 */
public class RemoteSettingFTPUpgradesActivity extends AppCompatActivity implements ChannelUpgradeListener {

    private ActivityRemoteSettingDeviceUpgradBinding mBinding;
    private FtpUpgradeViewModel mViewModel;
    private RemoteSettingFTPUpgradesItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives -1. Whatever the lookup returns for it, a null device closes the
        // screen before any layout is set.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1L));
        if (device == null) {
            finish();
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_remote_setting_device_upgrad);
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_collapsed);
        mBinding.toolbar.setNavigationOnClickListener(v -> finish());
        mViewModel = new FtpUpgradeViewModel(this, device);
        mBinding.setViewmodel(mViewModel);
        mAdapter = new RemoteSettingFTPUpgradesItemAdapter(new ArrayList<>());
        mAdapter.setInteractionListener(this);
        mBinding.rvUpgradeFiles.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvUpgradeFiles.setAdapter(mAdapter);
        // The observer is attached before checkFTPUpgradeData runs, so the answer to that first
        // check reaches showChannels.
        mViewModel.getFtpMutableData().observe(this, this::showChannels);
        mViewModel.checkFTPUpgradeData();
    }

    /** The cameras with a new version on the FTP server, under one upgrade header. */
    private void showChannels(FtpResponseBean bean) {
        List<MultiItemEntity> rows = new ArrayList<>();
        List<String> channels = new ArrayList<>();
        // A null channel map gives an empty list and an empty upgrade set.
        if (bean.getChannelInfo() != null) {
            for (Map.Entry<String, FtpResponseBean.ChannelInfo> entry : bean.getChannelInfo().entrySet()) {
                if (entry.getValue() != null && entry.getValue().isNewVersion()) {
                    channels.add(entry.getKey());
                    // The row text is the key, two spaces, then the version; for example, key
                    // "CH1" with version "V2" gives "CH1  V2".
                    rows.add(new ChannelNameItem(entry.getKey() + "  " + entry.getValue().getVersion()));
                }
            }
        }
        if (!rows.isEmpty()) {
            // The header is added only when at least one camera has a new version, and it goes
            // first. Its NOMCU value is the head type that onChannelUpgrade receives back.
            rows.add(0, new HeaderItem(RSDefine.IPCType.NOMCU.getValue()));
        }
        // The upgrade set is replaced on every answer, so a later check that finds no new versions
        // leaves it empty.
        mViewModel.setUpgradeChannel(channels.toArray(new String[0]));
        mAdapter.setNewData(rows);
    }

    @Override
    public void onChannelUpgrade(int headType) {
        try {
            mViewModel.upgradeChannel(headType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mViewModel.checkFTPUpgradeData();
    }
}
