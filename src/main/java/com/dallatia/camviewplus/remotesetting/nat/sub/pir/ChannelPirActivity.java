/*
 * Loads a channel's PIR settings through ChannelPirRepository into a list of items, wires each
 * item's edits back to ChannelPirViewModel by item id, and saves on request. onCreate installs the
 * repository, registers the list and save observers, and only then loads. Skip items open the
 * parameter copy screen or the area editor, and their results return through onActivityResult as a
 * copy or as an AREA_SETTING edit. Back from the title or the system asks to save when data has
 * changed.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingListBinding;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetActivity;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel > PIR: a channel's PIR detection (enable, sensitivity, flood light, area), loaded from
 * the device, edited in the list, saved; copy to other channels.
 */
public class ChannelPirActivity extends BaseRemoteSettingActivity<ActivityRemoteSettingListBinding, ChannelPirViewModel> {

    /**
     * Request codes that tell the copy result and the area result apart in onActivityResult.
     */
    private static final int REQ_CODE_COPY = 0x01;
    private static final int REQ_CODE_AREA = 0x02;

    private RemoteSettingMultiAdapter adapter;
    /**
     * Set only after the repository is installed; onBackPressed reads it so that a screen opened
     * for a missing device just finishes.
     */
    private boolean mRepositorySet;

    @Override
    protected Class getModelClass() {
        return ChannelPirViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_remote_setting_list;
    }

    @Override
    protected void bindViewModel() {
        mDataBinding.setTitle(new SettingViewModel() {
            @Override
            public int getTitleName() {
                return R.string.REMOTESETTING_DEVICE_PIR;
            }

            @Override
            public void onBack() {
                // Title back reuses onBackPressed, so both paths share the unsaved-changes check.
                onBackPressed();
            }

            @Override
            public void onRefresh() {
                mViewModel.loadData();
            }

            @Override
            public void onSave() {
                mViewModel.saveData();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RemoteSettingMultiAdapter(null);
        // The adapter and layout manager are set before the device check, so the list view is
        // configured even when onCreate returns early.
        mDataBinding.q.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.q.setAdapter(adapter);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(getIntent().getLongExtra("DevicePrimaryKey", -1));
        // Without the device or its login info, nothing is loaded and no observers are registered.
        if (device == null || device.getApiLoginInfo() == null) return;
        ChannelPirRepository repository = new ChannelPirRepository(this, device.getApiLoginInfo());
        repository.setRsDevice(device);
        mViewModel.setRepository(repository);
        mRepositorySet = true;
        // Observers are registered before loadData, so every state the load publishes reaches
        // them.
        mViewModel.getSettingList().observe(this, this::handleSettingList);
        mViewModel.getSaveLiveData().observe(this, resource -> {
            if (resource.isFinished()) {
                dismissProgressDialog();
                ToastUtils.showShort(resource.isSucceeded() ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
            } else {
                showProgressDialog();
            }
        });
        mViewModel.loadData();
    }

    @Override
    public void onBackPressed() {
        if (mRepositorySet && mViewModel.checkDataChange()) {
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    // Saving keeps the screen open; the save observer reports the outcome.
                    mViewModel.saveData();
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Checks run in order: unfinished shows progress, failure offers exit or retry, an empty or
     * null list toasts and closes, and only a non-empty list reaches the adapter.
     */
    private void handleSettingList(Resource<List<MultiItemBase>> resource) {
        if (!resource.isFinished()) {
            showProgressDialog();
            return;
        }
        dismissProgressDialog();
        if (!resource.isSucceeded()) {
            SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                @Override
                public void onExit() {
                    finish();
                }

                @Override
                public void onRefresh() {
                    mViewModel.loadData();
                }
            });
            return;
        }
        List<MultiItemBase> items = resource.getData();
        if (CollectionUtils.isEmpty(items)) {
            ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
            finish();
            return;
        }
        // Replaced directly rather than posted, and after the empty check, so a screen about to
        // close never receives an empty list.
        adapter.replaceData(items);
        // Each delivered list gets new observers tied to the activity: spinner items write back
        // their checked position, skip items send their id to onSkip, and all others write back
        // their label value.
        for (MultiItemBase item : items) {
            if (item instanceof SpinnerItem) {
                ((SpinnerItem) item).getCheckedPosition().observe(this, position -> mViewModel.setItemData(item.getId(), position));
            } else if (item instanceof SkipItem) {
                ((SkipItem) item).getClickListener().observe(this, skipItem -> onSkip(skipItem.getId()));
            } else {
                item.getLabelValue().observe(this, value -> mViewModel.setItemData(item.getId(), value));
            }
        }
    }

    /**
     * Only COPY and AREA_SETTING open a screen; any other skip id does nothing.
     */
    private void onSkip(int id) {
        if (id == ChannelPirRepository.SettingItemType.COPY) {
            Intent intent = new Intent(this, ParameterCopyActivity.class);
            intent.putExtra(ParameterCopyActivity.KEY_CUR_CH, mViewModel.getCurChannel());
            intent.putExtra(ParameterCopyActivity.KEY_CHS, mViewModel.getAllEnableChannel());
            startActivityForResult(intent, REQ_CODE_COPY);
        } else if (id == ChannelPirRepository.SettingItemType.AREA_SETTING) {
            // The area editor receives the device key read again from the intent, the current
            // channel number, the region, and the grid's column and row counts.
            startActivityForResult(RemoteSettingAreaSetActivity.newIntent(this, getIntent().getLongExtra("DevicePrimaryKey", -1),
                    mViewModel.getCurChannelNo(), mViewModel.getRegionSetting(), mViewModel.getMbCol(), mViewModel.getMbRow()), REQ_CODE_AREA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_COPY && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> channels = data.getStringArrayListExtra(ParameterCopyActivity.KEY_CHS);
            // The copy source and targets return under the same ParameterCopyActivity keys that
            // were used to launch the copy screen.
            mViewModel.copy(data.getStringExtra(ParameterCopyActivity.KEY_CUR_CH), channels);
        } else if (requestCode == REQ_CODE_AREA && resultCode == Activity.RESULT_OK && data != null) {
            // The region is decoded with the same column and row counts that were sent to the
            // editor, then applied through setItemData like any other item edit.
            mViewModel.setItemData(ChannelPirRepository.SettingItemType.AREA_SETTING,
                    RemoteSettingAreaSetActivity.getRegion(data, mViewModel.getMbCol(), mViewModel.getMbRow()));
        }
    }
}
