/*
 * Shows the record-setting rows from the view model's item LiveData in a multi-type adapter and
 * sends each row's change back to the view model, keyed by the row's label resource id. Toolbar
 * actions, the query-error dialog, the unsupported-device exit, copy to other channels through
 * ParameterCopyActivity and the save prompt on back all go through
 * RemoteSettingRecordSettingViewModel, which holds the data and the changed state.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingListBinding;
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
 * Record > Record: a channel's recording (record on, stream mode, pre-record, manual record,
 * record on network break), copy to other channels; unsaved changes are asked about on leaving.
 */
public class RemoteSettingRecordSettingActivity extends BaseRemoteSettingActivity<ActivityRemoteSettingListBinding, RemoteSettingRecordSettingViewModel> {

    /**
     * Request code that onActivityResult checks before it reads a copy result.
     */
    private static final int REQ_CODE_COPY = 0x01;
    /** The rows' titles, by which the view model knows them. */
    private static final int[] LABELS = {R.string.IDS_CHANNEL, R.string.IDS_SETTINGS_REC_STREAM_MODE, R.string.IDS_SETTINGS_REC_RECORD,
            R.string.IDS_SETTINGS_REC_PRE_RECORD, R.string.IDS_SETTINGS_REC_MANUAL_RECORD, R.string.IDS_SETTINGS_REC_BREAK_RECORD, R.string.IDS_COPY};

    private RemoteSettingMultiAdapter adapter;

    @Override
    protected Class getModelClass() {
        return RemoteSettingRecordSettingViewModel.class;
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
                return R.string.IDS_SETTINGS_REC_RECORD;
            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRefresh() {
                // The toolbar refresh passes true and the error dialog's retry passes false; the
                // view model decides what the flag means.
                mViewModel.queryRecordSettingRangeData(true);
            }

            @Override
            public void onSave() {
                // The toolbar save passes false, while the save chosen from the leave prompt
                // passes true.
                mViewModel.saveRecordSettingData(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with no data; showItems fills it when the item LiveData emits.
        adapter = new RemoteSettingMultiAdapter(null, this);
        mDataBinding.q.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.q.setAdapter(adapter);
        mViewModel.getRecordSettingParamData().observe(this, this::showItems);
        mViewModel.getNoChannelSupportRecordSetting().observe(this, noSupport -> {
            // When no channel supports record settings, the screen shows a toast and closes right
            // away.
            if (noSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                finish();
            }
        });
        mViewModel.getAppearQueryException().observe(this, failed -> {
            // Only a true value opens the dialog; a false emission is ignored.
            if (failed) {
                SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onRefresh() {
                        mViewModel.queryRecordSettingRangeData(false);
                    }

                    @Override
                    public void onExit() {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Matches a row by comparing its label text with each LABELS string in the current locale and
     * returns the first matching resource id, or 0 when none match. For example, a row labelled
     * with the IDS_COPY text yields IDS_COPY, which onSkip then recognises.
     */
    private int labelId(MultiItemBase item) {
        for (int id : LABELS) {
            if (getString(id).equals(item.getLabelText())) return id;
        }
        return 0;
    }

    private void showItems(List<MultiItemEntity> items) {
        // The adapter gets the new list first. Then each item gets its own change callback keyed
        // by its resolved label id, so the view model learns which setting changed.
        adapter.setNewData(items);
        for (MultiItemEntity entity : items) {
            MultiItemBase item = (MultiItemBase) entity;
            int labelId = labelId(item);
            // Spinners report a checked position, skip rows a click, and every other row its label
            // value, of which only Boolean values are forwarded as switch changes.
            if (item instanceof SpinnerItem) {
                observeChanges(((SpinnerItem) item).getCheckedPosition(), position -> mViewModel.updateSpinnerItem(labelId, position));
            } else if (item instanceof SkipItem) {
                ((SkipItem) item).getClickListener().observe(this, skip -> onSkip(labelId));
            } else {
                observeChanges(item.getLabelValue(), value -> {
                    if (value instanceof Boolean) mViewModel.updateSwitchItemValue(labelId, (Boolean) value);
                });
            }
        }
    }

    private void onSkip(int labelId) {
        // Only the copy row starts another screen; other skip rows are ignored here.
        if (labelId == R.string.IDS_COPY) {
            Intent intent = new Intent(this, ParameterCopyActivity.class);
            intent.putExtra(ParameterCopyActivity.KEY_CUR_CH, mViewModel.getCurrentChannel());
            // The channel list is copied into a new ArrayList so it can be sent as an extra.
            intent.putExtra(ParameterCopyActivity.KEY_CHS, new ArrayList<>(mViewModel.getSupportCopyChannels()));
            startActivityForResult(intent, REQ_CODE_COPY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result is ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQ_CODE_COPY) {
            mViewModel.copyChannelRecordSettingParams(data.getStringExtra(ParameterCopyActivity.KEY_CUR_CH),
                    data.getStringArrayListExtra(ParameterCopyActivity.KEY_CHS));
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving with changes asks first. Choosing save passes true, and this listener does not
        // finish the screen itself; declining finishes without saving.
        if (mViewModel.checkRecordSettingDataChanged()) {
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveRecordSettingData(true);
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
}
