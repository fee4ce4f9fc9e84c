/*
 * Shows a floodlight channel's deterrence rows as they come from the view model and sends each
 * edit back to it, keyed by the row's title string id. Every row's observable value is watched
 * once the list arrives. The id is found by matching the row's label text against the LABELS
 * strings. Schedule and area rows open other screens for a result, and their answers are written
 * back into the view model's data. Queries that fail offer a retry or exit, and a device with no
 * supporting channel ends the screen.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.deterrence;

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
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SeekBarItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence.DeterrenceSchedule;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.deterrence.DeterrenceScheduleActivity;
import com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence.DeterrenceResponseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Channel > Floodlight: a floodlight channel's deterrence (light mode, level and duration, strobe,
 * siren, sensitivity, enforcer light, talk volume), its schedule and area; unsaved changes are
 * asked about on leaving.
 */
public class RemoteSettingDeterrenceActivity extends BaseRemoteSettingActivity<ActivityRemoteSettingListBinding, RemoteSettingDeterrenceViewModel> {

    /**
     * The request codes keep the schedule and area results apart in onActivityResult.
     */
    private static final int REQ_CODE_SCHEDULE = 0x01;
    private static final int REQ_CODE_AREA = 0x02;
    /** The rows' titles, by which the view model knows them. */
    private static final int[] LABELS = {R.string.IDS_CHANNEL, R.string.IDS_FLOODLIGHT_MODE, R.string.IDS_STROBE_FREQUENCY,
            R.string.IDS_SENSITIVITY, R.string.IDS_FLOOD_LIGHT, R.string.IDS_SIREN, R.string.IDS_SETTINGS_CH_DETERRENCE_COLOR_IMAGE,
            R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_LIGHT, R.string.IDS_FLOODLIGHT_LEVEL, R.string.IDS_SIREN_LEVEL,
            R.string.IDS_SETTINGS_CH_DETERRENCE_DUALTALK_VOLUME, R.string.IDS_DURATION, R.string.IDS_SIREN_DURATION,
            R.string.IDS_SETTINGS_CH_DETERRENCE_ENFORCER_BRIGHT_TIME, R.string.IDS_SCHEDULE, R.string.IDS_AREA_SETTING};

    private RemoteSettingMultiAdapter adapter;

    @Override
    protected Class getModelClass() {
        return RemoteSettingDeterrenceViewModel.class;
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
                return R.string.REMOTESETTING_DEVICE_FLOODLIGTH;
            }

            @Override
            public void onBack() {
                onBackPressed();
            }

            @Override
            public void onRefresh() {
                mViewModel.queryDeterrenceDataRange(true);
            }

            @Override
            public void onSave() {
                // The title's save passes false; the save offered on leaving passes true.
                mViewModel.saveDeterrenceData(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RemoteSettingMultiAdapter(null, this);
        mDataBinding.q.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.q.setAdapter(adapter);
        // Each new list replaces the rows and gets its own observers in showItems.
        mViewModel.getDeterrenceParamData().observe(this, this::showItems);
        mViewModel.getNoChannelSupportDeterrence().observe(this, noSupport -> {
            // A device with no channel that supports deterrence ends the screen after a toast.
            if (noSupport) {
                ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                finish();
            }
        });
        mViewModel.getAppearQueryException().observe(this, failed -> {
            if (failed) {
                SettingDialogs.showQueryExceptionTipsDialog(this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onRefresh() {
                        // The retry passes false, where the title's refresh passes true.
                        mViewModel.queryDeterrenceDataRange(false);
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
     * Finds the row's title id by comparing its label text with each LABELS string in the current
     * language. A label that matches none gives 0, and the view model then receives 0 as the id.
     */
    private int labelId(MultiItemBase item) {
        for (int id : LABELS) {
            if (getString(id).equals(item.getLabelText())) return id;
        }
        return 0;
    }

    /**
     * Observers are added on the new row objects each time a list arrives.
     */
    private void showItems(List<MultiItemEntity> items) {
        adapter.setNewData(items);
        for (MultiItemEntity entity : items) {
            // Every entity in the list must be a MultiItemBase; any other type fails this cast.
            MultiItemBase item = (MultiItemBase) entity;
            int labelId = labelId(item);
            if (item instanceof SpinnerItem) {
                // A spinner row reports the picked position, a seek bar row its progress, and an
                // edit row its text as a number.
                observeChanges(((SpinnerItem) item).getCheckedPosition(), position -> mViewModel.updateSpinnerItem(labelId, position));
            } else if (item instanceof SkipItem) {
                ((SkipItem) item).getClickListener().observe(this, skip -> onSkip(labelId));
            } else if (item instanceof SeekBarItem) {
                observeChanges(((SeekBarItem) item).getProgress(), progress -> mViewModel.updateSeekBarItemValue(labelId, progress));
            } else if (item instanceof EditItem) {
                observeChanges(((EditItem) item).getLabelValue(), text -> {
                    try {
                        // For example, "45" sends 45. A number beyond the int range also fails to
                        // parse and is dropped like partial input.
                        mViewModel.updateEditTextValue(labelId, Integer.parseInt(text));
                    } catch (NumberFormatException e) {
                        // an empty or partly typed number leaves the value as it was
                    }
                });
            } else {
                observeChanges(item.getLabelValue(), value -> {
                    // Any other row is treated as a switch: only a Boolean value is passed on, and
                    // anything else is ignored.
                    if (value instanceof Boolean) mViewModel.updateSwitchItemValue(labelId, (Boolean) value);
                });
            }
        }
    }

    private void onSkip(int labelId) {
        if (labelId == R.string.IDS_SCHEDULE) {
            Intent intent = new Intent(this, DeterrenceScheduleActivity.class);
            // The schedules go as a new ArrayList, which is Serializable for the extra. The
            // channel is the one at the spinner's current position in the list of channels that
            // support deterrence.
            intent.putExtra(DeterrenceScheduleActivity.KEY_SCHEDULES, new ArrayList<>(mViewModel.getDeterrenceScheduleData()));
            intent.putExtra(DeterrenceScheduleActivity.KEY_CHANNEL, mViewModel.getSupportDeterrenceChannelList().get(mViewModel.getCurrentChannelPositionOnSpinner()));
            startActivityForResult(intent, REQ_CODE_SCHEDULE);
        } else if (labelId == R.string.IDS_AREA_SETTING) {
            DeterrenceResponseBean.ChannelBean channel = mViewModel.getCurrentChannelData();
            // The area screen gets the device key this activity was started with, the channel
            // number of the device channel at getChannelIndex, and the current channel's region
            // with its mbcol by mbrow grid.
            startActivityForResult(RemoteSettingAreaSetActivity.newIntent(this, getIntent().getLongExtra("DevicePrimaryKey", -1),
                    mViewModel.device.getChannelList().get(mViewModel.getChannelIndex()).getModel().getChannelNO(),
                    channel.getRegionSetting(), channel.getMbcol(), channel.getMbrow()), REQ_CODE_AREA);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one that returned no data, leaves everything as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        if (requestCode == REQ_CODE_SCHEDULE) {
            // The returned list replaces the view model's schedules.
            mViewModel.setDeterrenceScheduleData((List<DeterrenceSchedule>) data.getSerializableExtra(DeterrenceScheduleActivity.KEY_SCHEDULES));
        } else if (requestCode == REQ_CODE_AREA) {
            DeterrenceResponseBean.ChannelBean channel = mViewModel.getCurrentChannelData();
            // The region is read back with the same mbcol and mbrow that were sent, and is stored
            // on the current channel's bean.
            channel.setRegionSetting(RemoteSettingAreaSetActivity.getRegion(data, channel.getMbcol(), channel.getMbrow()));
        }
    }

    @Override
    public void onBackPressed() {
        // Unchanged data closes at once. Changed data asks whether to save: declining closes
        // without saving, and choosing save does not finish here.
        if (mViewModel.checkDeterrenceDataChanged()) {
            SettingDialogs.showSaveTipsDialog(this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveDeterrenceData(true);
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
