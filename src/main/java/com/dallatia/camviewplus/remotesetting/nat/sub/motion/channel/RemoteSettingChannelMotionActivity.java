/*
 * Shows and edits one channel's motion detection as a list. The base activity supplies the binding
 * and RemoteSettingChannelMotionViewModel. onCreate sets up the list and observes the rows, the
 * no-support flag and the query failure flag. Each row is matched to a string resource by its
 * label text. That resource id goes to the view model with every edit and decides which screen a
 * skip row opens. Area answers are written onto the current channel's data directly.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.ActivityRemoteSettingListBinding;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetActivity;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.RemoteSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel > Motion: a channel's motion detection (enable, sensitivity, target, light linkage,
 * area), copy to other channels; unsaved changes are asked about on leaving.
 */
public class RemoteSettingChannelMotionActivity extends BaseRemoteSettingActivity<ActivityRemoteSettingListBinding, RemoteSettingChannelMotionViewModel> {

    private static final int REQ_CODE_COPY = 0x01;
    private static final int REQ_CODE_AREA = 0x02;
    /** The rows' titles, by which the view model knows them. */
    private static final int[] LABELS = {R.string.IDS_CHANNEL, R.string.IDS_SENSITIVITY, R.string.IDS_SETTINGS_CH_MOTION_TARGET_DETECTION,
            R.string.IDS_ENABLE, R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE, R.string.IDS_AREA_SETTING, R.string.IDS_COPY};

    private RemoteSettingMultiAdapter adapter;

    @Override
    protected Class getModelClass() {
        return RemoteSettingChannelMotionViewModel.class;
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
                return R.string.REMOTESETTING_DEVICE_MOTION;
            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRefresh() {
                // The title bar's refresh queries with true; the failure dialog's retry queries
                // with false.
                mViewModel.queryChannelMotionRangeData(true);
            }

            @Override
            public void onSave() {
                // The title bar saves with false, and the save in the leaving prompt saves with
                // true.
                mViewModel.saveChannelMotionData(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter starts with no rows until the view model posts them.
        adapter = new RemoteSettingMultiAdapter(null, this);
        mDataBinding.q.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.q.setAdapter(adapter);
        // No load is started here; the rows are whatever the view model posts.
        mViewModel.getChannelMotionParamData().observe(this, this::showItems);
        // Only true is acted on: no channel supports motion settings, so the screen closes.
        mViewModel.getNoChannelSupportChannelMotionSet().observe(this, noSupport -> {
            if (noSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                finish();
            }
        });
        // Only true opens the dialog, whose retry queries again.
        mViewModel.getAppearQueryException().observe(this, failed -> {
            if (failed) {
                SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onRefresh() {
                        mViewModel.queryChannelMotionRangeData(false);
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
     * Finds a row's resource id by comparing its label text with each title in LABELS, read in the
     * current locale. For example, a row labelled with the IDS_COPY text yields R.string.IDS_COPY.
     * A label that matches none gives 0, which opens nothing in onSkip.
     */
    private int labelId(MultiItemBase item) {
        for (int id : LABELS) {
            if (getString(id).equals(item.getLabelText())) return id;
        }
        return 0;
    }

    private void showItems(List<MultiItemEntity> items) {
        // setNewData replaces the rows before any observer is attached, so the loop wires exactly
        // the rows now shown.
        adapter.setNewData(items);
        for (MultiItemEntity entity : items) {
            MultiItemBase item = (MultiItemBase) entity;
            // The label id is found once per row and captured by its observer, so each edit
            // carries it without searching again.
            int labelId = labelId(item);
            if (item instanceof SpinnerItem) {
                observeChanges(((SpinnerItem) item).getCheckedPosition(), position -> mViewModel.updateSpinnerItem(labelId, position));
            } else if (item instanceof SkipItem) {
                ((SkipItem) item).getClickListener().observe(this, skip -> onSkip(labelId));
            } else {
                observeChanges(item.getLabelValue(), value -> {
                    // Only Boolean values are forwarded, as switch updates; other value rows are
                    // observed, but their changes go nowhere.
                    if (value instanceof Boolean) mViewModel.updateSwitchItemValue(labelId, (Boolean) value);
                });
            }
        }
    }

    private void onSkip(int labelId) {
        // Copy opens the copy screen with the current channel and a new list of the channels that
        // can take the copy.
        if (labelId == R.string.IDS_COPY) {
            Intent intent = new Intent(this, ParameterCopyActivity.class);
            intent.putExtra(ParameterCopyActivity.KEY_CUR_CH, mViewModel.getCurrentChannel());
            intent.putExtra(ParameterCopyActivity.KEY_CHS, new ArrayList<>(mViewModel.getSupportCopyChannels()));
            startActivityForResult(intent, REQ_CODE_COPY);
        } else if (labelId == R.string.IDS_AREA_SETTING) {
            // The area screen is opened with the intent's device key, the channel number at the
            // current channel index, and the channel's current regions and grid size.
            ChannelMotionResponseBean.ChannelBean channel = mViewModel.getCurrentChannelData();
            startActivityForResult(RemoteSettingAreaSetActivity.newIntent(this, getIntent().getLongExtra("DevicePrimaryKey", -1),
                    mViewModel.device.getChannelList().get(mViewModel.getChannelIndex()).getModel().getChannelNO(),
                    channel.getRegionSetting(), channel.getMbcol(), channel.getMbrow()), REQ_CODE_AREA);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or a missing answer ends here for both request codes.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQ_CODE_COPY) {
            mViewModel.copyChannelMotionParams(data.getStringExtra(ParameterCopyActivity.KEY_CUR_CH),
                    data.getStringArrayListExtra(ParameterCopyActivity.KEY_CHS));
        } else if (requestCode == REQ_CODE_AREA) {
            ChannelMotionResponseBean.ChannelBean channel = mViewModel.getCurrentChannelData();
            // The new region is read against the channel's own grid and set on the current
            // channel's data itself.
            channel.setRegionSetting(RemoteSettingAreaSetActivity.getRegion(data, channel.getMbcol(), channel.getMbrow()));
        }
    }

    @Override
    public void onBackPressed() {
        // Only changed data brings up the prompt. Its save passes true, and choosing not to save
        // finishes at once.
        if (mViewModel.checkChannelMotionDataChanged()) {
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveChannelMotionData(true);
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
