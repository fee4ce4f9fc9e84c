/*
 * Shows a device's I/O alarm settings as a list and routes edits, sub-page results and save
 * requests to AlarmIoViewModel, which hands them to an AlarmIoRepository. onCreate resolves the
 * device from the "DevicePrimaryKey" extra, installs the repository, starts a load and only then
 * attaches observers. The setting-list observer fills the adapter and wires each item's LiveData
 * back into setItemData. Skip items open copy, voice-prompt or alarm-out pages, whose results are
 * written into the repository's current channel info or passed to copy. The title-bar back action
 * and the system back key both ask before discarding unsaved changes.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.io;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.databinding.ActivityAlarmIoBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.AlarmSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.select.SelectActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.voice.VoicePromptsActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.response.EmptyData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AlarmIoActivity extends BaseRemoteSettingActivity<ActivityAlarmIoBinding, AlarmIoViewModel> {

    /**
     * Each request code pairs a started sub-page with its branch in onActivityResult, so the three
     * values must stay distinct.
     */
    private static final int REQ_CODE_COPY      = 0x01;
    private static final int REQ_CODE_VOICE     = 0x02;
    private static final int REQ_CODE_ALARM_OUT = 0x03;

    /**
     * Read from the launching intent with -1 as the fallback, and forwarded unchanged to the
     * voice-prompt page.
     */
    private long                    deviceKey;
    /**
     * Starts with no data; its contents are replaced each time the setting list loads
     * successfully.
     */
    private AlarmSettingMultiAdapter adapter;

    @Override
    protected Class getModelClass() {
        return AlarmIoViewModel.class;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_io;
    }

    @Override
    protected void bindViewModel() {
        // Title-bar actions: back repeats the onBackPressed logic, refresh reloads from the
        // device, and save writes without checking for changes first.
        mDataBinding.setTitle(new SettingViewModel() {
            @Override
            public int getTitleName() {
                return R.string.REMOTESETTING_DEVICE_IO_CONTROL;
            }

            @Override
            public void onBack() {
                // The repository null check covers the case where onCreate returned early for a
                // missing device or login info; without it, checkDataChange would dereference a
                // null repository in the view model.
                if (mViewModel.getRepository() != null && mViewModel.checkDataChange()) {
                    SettingDialogs.showSaveTipsDialog(AlarmIoActivity.this, new SettingDialogs.SaveChangesListener() {
                        @Override
                        public void onSave() {
                            // Saving does not close the page; the outcome arrives through the save
                            // observer as a toast.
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

    private void initView() {
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        adapter = new AlarmSettingMultiAdapter(null);
        mDataBinding.q.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        // If no device matches the key, or the device has no API login info, the page stays open
        // with an empty list, no repository and no observers.
        deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);
        if (device == null) return;
        if (device.getApiLoginInfo() == null) return;

        // The repository must be set before loadData, because loadData calls straight into it.
        mViewModel.setRepository(new AlarmIoRepository(this, device));

        // Loading starts before the observers exist; because settingList is LiveData, the observer
        // added next still receives the latest value once the activity becomes active.
        mViewModel.loadData();
        addObserver();
    }

    private void addObserver() {

        mViewModel.getSettingList().observe(this, resource -> {
            handleSettingList(resource);
        });

        // Any unfinished save state shows the progress dialog; a finished one hides it and toasts
        // success or failure.
        mViewModel.getSaveLiveData().observe(this, new Observer<Resource<EmptyData>>() {
            @Override
            public void onChanged(Resource<EmptyData> resource) {
                if (resource.isFinished()) {
                    dismissProgressDialog();
                    ToastUtils.showShort(resource.isSucceeded() ? R.string.IDS_SAVE_SUCCESS : R.string.IDS_SAVE_FAILED);
                } else {
                    showProgressDialog();
                }
            }
        });
    }

    /**
     * Handles each state of a load: in progress shows the progress dialog, success fills the
     * adapter and subscribes to every item, and failure offers exit or retry.
     */
    private void handleSettingList(Resource resource) {
        if (resource.isFinished()) {
            dismissProgressDialog();

            if (resource.isSucceeded()) {
                // The adapter update is posted through mDataBinding.q, so it runs after this
                // observer call returns rather than inside it.
                mDataBinding.q.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceData((Collection<? extends MultiItemBase>) resource.getData());
                    }
                });

                // A successful but empty or null list shows a toast and closes the page before any
                // item is observed; the replaceData already posted may still run.
                if (CollectionUtils.isEmpty(((List<MultiItemBase>) resource.getData()))) {
                    ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                    finish();
                    return;
                }

                // Each item gets one observer chosen by its type: spinner items report their
                // checked position, skip items open a sub-page, and every other item reports its
                // label value. Values are sent to setItemData under the item's id.
                for (MultiItemBase item : ((List<MultiItemBase>) resource.getData())) {
                    if (item instanceof SpinnerItem) {
                        ((SpinnerItem) item).getCheckedPosition().observe(this, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer integer) {
                                mViewModel.setItemData(item.getId(), integer);
                            }
                        });
                    } else if (item instanceof SkipItem) {
                        ((SkipItem) item).getClickListener().observe(this, new Observer<SkipItem>() {
                            @Override
                            public void onChanged(SkipItem skipItem) {
                                switchPage(skipItem.getId());
                            }
                        });
                    } else {
                        item.getLabelValue().observe(this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                mViewModel.setItemData(item.getId(), o);
                            }
                        });
                    }
                }

            } else {
                // On load failure the dialog lets the user leave the page or retry the load.
                SettingDialogs.showQueryExceptionTipsDialog(AlarmIoActivity.this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onRefresh() {
                        mViewModel.loadData();
                    }
                });
            }


        } else {
            showProgressDialog();
        }
    }

    /**
     * Builds the intent for the sub-page tied to a skip item's id. The request code chosen here
     * decides which onActivityResult branch handles the answer.
     */
    private void switchPage(int id) {
        Intent intent = null;
        int reCode = -1;
        switch (id) {
            case 13:
                intent = new Intent(this, ParameterCopyActivity.class);
                // The copy page receives the current channel and the channels that can be copied
                // to, and returns its choice under the same two keys.
                intent.putExtra("CurrentChannel", mViewModel.getRepository().getCurChannel());
                intent.putExtra("Channels", mViewModel.getRepository().getCopyEnableChannel());
                reCode = REQ_CODE_COPY;
                break;
            case 15:
                intent = new Intent(this, VoicePromptsActivity.class);
                intent.putExtra("DevicePrimaryKey", deviceKey);

                IoAlarmBean.ChannelDetail detail = mViewModel.getRepository().getCurChannelInfo();

                // The current channel's voice prompt indexes, selected channels and times go out
                // under the same three keys the voice page returns them with. The casts fail
                // unless the stored lists are ArrayList instances.
                intent.putIntegerArrayListExtra("Voice Audio", (ArrayList<Integer>) detail.getVoicePromptsIndex());
                intent.putExtra("Voice Channel", SettingUtils.List2longArray(detail.getVoicePromptsSelect()));
                intent.putParcelableArrayListExtra("Voice Time", (ArrayList<? extends Parcelable>) detail.getVoicePromptsTime());
                reCode = REQ_CODE_VOICE;
                break;
            case 14:
                intent = new Intent(this, SelectActivity.class);
                // Range holds the alarm-out options from the current channel's range; select is a
                // new list copied from the channel's alarm-out entries, so the picker edits a
                // copy, not the stored list.
                ArrayList<String> range = new ArrayList<>(mViewModel.getRepository().getCurChannelRange().getItems().getAlarmOut().getItems().getItems());
                ArrayList<String> select = new ArrayList<>(mViewModel.getRepository().getCurChannelInfo().getAlarmOut());
                intent.putStringArrayListExtra("range", range);
                intent.putStringArrayListExtra("select", select);
                intent.putExtra("title", StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
                reCode = REQ_CODE_ALARM_OUT;
                break;
        }
        // An id that matched no case leaves the intent null, so nothing is started.
        if (intent == null) return;
        startActivityForResult(intent, reCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only for RESULT_OK with data. Voice and alarm-out results are written
        // straight into the repository's current channel info, while copy goes through the view
        // model, which passes settingList along to the repository.
        switch (requestCode) {
            case REQ_CODE_COPY:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> channels = data.getStringArrayListExtra("Channels");
                    String curChannel = data.getStringExtra("CurrentChannel");
                    mViewModel.copy(curChannel, channels);
                }
                break;
            case REQ_CODE_VOICE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList voiceTime = data.getParcelableArrayListExtra("Voice Time");
                    long[] channelSelect = data.getLongArrayExtra("Voice Channel");
                    ArrayList<Integer> voiceAudio = data.getIntegerArrayListExtra("Voice Audio");
                    mViewModel.getRepository().getCurChannelInfo().setVoicePromptsTime(voiceTime);
                    mViewModel.getRepository().getCurChannelInfo().setVoicePromptsIndex(voiceAudio);
                    // The channel selection travels as a long array and is turned back into a list
                    // before it is stored.
                    mViewModel.getRepository().getCurChannelInfo().setVoicePromptsSelect(SettingUtils.longArray2List(channelSelect));
                }
                break;
            case REQ_CODE_ALARM_OUT:

                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> select = data.getStringArrayListExtra("select");
                    mViewModel.getRepository().getCurChannelInfo().setAlarmOut(select);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Same check as the title-bar back action; with no repository the default back behaviour
        // runs.
        if (mViewModel.getRepository() != null && mViewModel.checkDataChange()) {
            SettingDialogs.showSaveTipsDialog(AlarmIoActivity.this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveData();
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            super.onBackPressed();
        }
    }
}
