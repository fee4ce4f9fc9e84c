/*
 * Edits the motion alarm actions of a device's channels. It binds its own layout, builds
 * MotionAlarmViewModel directly and owns the LiveData that the view model fills. loadData posts an
 * in-progress value to settingList and asks the view model to load into it. handleSettingList then
 * shows the rows and routes each row's edits back together with settingList, so the view model can
 * post the list again. Skip rows open sub-screens by id, and their answers are written straight
 * into the current channel's info. Saves report through saveLiveData, and leaving with changes
 * asks whether to save.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.databinding.ActivityAlarmIoBinding;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.RemoteSettingAreaSetActivity;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingDialogs;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingViewModel;
import com.dallatia.camviewplus.base.DialogBaseActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.adapter.AlarmSettingMultiAdapter;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.copy.ParameterCopyActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.select.SelectActivity;
import com.dallatia.camviewplus.remotesetting.nat.sub.voice.VoicePromptsActivity;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfig;
import com.dallatia.network.response.EmptyData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The motion alarm of the device's channels: what an alarm does per channel (buzzer, times, e-mail,
 * record, alarm out, voice prompts, area), copy to channels, save, and the unsaved-changes prompt.
 */
public class AlarmMotionActivity extends DialogBaseActivity {

    /**
     * One request code per sub-screen, so onActivityResult can tell which answer arrived.
     */
    private static final int REQ_CODE_COPY      = 0x01;
    private static final int REQ_CODE_VOICE     = 0x02;
    private static final int REQ_CODE_ALARM_OUT = 0x03;
    private static final int REQ_CODE_AREA      = 0x04;

    /**
     * Kept from the intent to be passed on to the voice prompt and area screens.
     */
    private long                    deviceKey;
    private AlarmSettingMultiAdapter adapter;
    private ActivityAlarmIoBinding mDataBinding;
    private MotionAlarmViewModel mViewModel;
    /**
     * The activity owns these LiveData and passes them into each view model call, instead of
     * reading them from the view model.
     */
    private final MutableLiveData<Resource<List<MultiItemBase>>> settingList = new MutableLiveData<>();
    private final MutableLiveData<Resource<EmptyData>> saveLiveData = new MutableLiveData<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_alarm_io;
    }

    private void bindViewModel() {
        // The title bar's back repeats onBackPressed's check inline, except that with no changes
        // it finishes directly rather than calling the system back.
        mDataBinding.setTitle(new SettingViewModel() {
            @Override
            public int getTitleName() {
                return R.string.REMOTESETTING_DEVICE_MOTION;
            }

            @Override
            public void onBack() {
                if (mViewModel.checkDataChange()) {
                    SettingDialogs.showSaveTipsDialog(AlarmMotionActivity.this, new SettingDialogs.SaveChangesListener() {
                        @Override
                        public void onSave() {
                            mViewModel.saveData(saveLiveData);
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
                loadData();
            }

            @Override
            public void onSave() {
                mViewModel.saveData(saveLiveData);
            }
        });

    }

    private void initView() {
        // Paints the status bar with the shared background shape before the list is set up.
        StatusBarUtils.setDrawable(this, getResources().getDrawable(R.drawable.shape_statusbar_bg, getTheme()));
        adapter = new AlarmSettingMultiAdapter(null);
        // The adapter starts empty; rows arrive through handleSettingList.
        mDataBinding.q.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created here because this activity has no base class that supplies it.
        // The lifecycle owner lets LiveData bound in the layout update the views.
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        mDataBinding.setLifecycleOwner(this);
        // bindViewModel only installs callbacks, which read mViewModel when tapped, so it can run
        // before mViewModel is created below.
        bindViewModel();
        initView();
        deviceKey = getIntent().getLongExtra("DevicePrimaryKey", -1);
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(deviceKey);
        // Without a device or its login info there is nothing to query, so the screen closes
        // before any view model or observer is made.
        if (device == null || device.getApiLoginInfo() == null) {
            finish();
            return;
        }
        mViewModel = new MotionAlarmViewModel(this, device.getApiLoginInfo(), device);

        // The load starts before the observers are added. LiveData delivers its latest value to an
        // observer once it becomes active, so the in-progress state is still seen.
        loadData();
        addObserver();
    }

    private void addObserver() {

        settingList.observe(this, resource -> {
            handleSettingList(resource);
        });

        // Follows the list's pattern: an unfinished resource shows progress, and a finished one
        // hides it and toasts the outcome.
        saveLiveData.observe(this, new Observer<Resource<EmptyData>>() {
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
     * The Resource is raw, so its data is cast to a list of MultiItemBase wherever it is used.
     */
    private void handleSettingList(Resource resource) {
        if (resource.isFinished()) {
            dismissProgressDialog();

            if (resource.isSucceeded()) {
                // The rows are swapped in through the list view's message queue, so they appear
                // after this handler returns. The empty check and the observers below run at once.
                mDataBinding.q.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.replaceData((Collection<? extends MultiItemBase>) resource.getData());
                    }
                });
                // An empty list means the device has no motion alarm to set, so the screen toasts
                // and closes.
                if (CollectionUtils.isEmpty(((List<MultiItemBase>) resource.getData()))) {
                    ToastUtils.showShort(R.string.IDS_NODEVICE_SUPPORT);
                    finish();
                    return;
                }
                // Each row reports edits through its own LiveData: a spinner its position, a skip
                // row its click, any other row its value. Edits go to the view model with
                // settingList so it can post an updated list.
                for (MultiItemBase item : ((List<MultiItemBase>) resource.getData())) {
                    if (item instanceof SpinnerItem) {
                        ((SpinnerItem) item).getCheckedPosition().observe(this, new Observer<Integer>() {
                            @Override
                            public void onChanged(Integer integer) {
                                mViewModel.setItemData(item.getId(), integer, settingList);
                            }
                        });
                    } else if (item instanceof SkipItem) {
                        ((SkipItem) item).getClickListener().observe(this, new Observer<SkipItem>() {
                            @Override
                            public void onChanged(SkipItem skipItem) {
                                // Skip rows are told apart by their id, which switchPage maps to a
                                // sub-screen.
                                switchPage(skipItem.getId());
                            }
                        });
                    } else {
                        item.getLabelValue().observe(this, new Observer() {
                            @Override
                            public void onChanged(Object o) {
                                mViewModel.setItemData(item.getId(), o, settingList);
                            }
                        });
                    }
                }

            } else {
                // A failed load offers exit, or a retry that runs loadData again.
                SettingDialogs.showQueryExceptionTipsDialog(AlarmMotionActivity.this, new SettingDialogs.QueryErrorListener() {
                    @Override
                    public void onExit() {
                        finish();
                    }

                    @Override
                    public void onRefresh() {
                        loadData();
                    }
                });
            }


        } else {
            showProgressDialog();
        }
    }
    private void loadData() {
        // The idle in-progress value makes handleSettingList show the progress dialog before the
        // view model answers.
        settingList.setValue(Resource.newIdleDoing());
        mViewModel.loadData(settingList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mViewModel is null when onCreate returned early for lack of a device.
        if (mViewModel != null) {
            mViewModel.clear();
        }
    }

    /**
     * Ids 13 to 16 pick the copy, voice prompt, alarm out and area screens, each with its own
     * request code. Any other id leaves intent null, and nothing opens.
     */
    private void switchPage(int id) {
        Intent intent = null;
        int reCode = -1;
        switch (id) {
            case 13:
                intent = new Intent(this, ParameterCopyActivity.class);
                // The copy screen gets the current channel and the channels that can take the
                // copy. It answers under the same two keys.
                intent.putExtra("CurrentChannel", mViewModel.getCurChannel());
                intent.putExtra("Channels", mViewModel.getCopyEnableChannel());
                reCode = REQ_CODE_COPY;
                break;
            case 15:
                intent = new Intent(this, VoicePromptsActivity.class);
                intent.putExtra("DevicePrimaryKey", deviceKey);
                // The voice screen is seeded with the current channel's prompt indexes, chosen
                // channels as a long array, and time slots as parcelables. The casts require these
                // lists to be ArrayList instances.
                MotionAlarmConfig.ChannelInfo detail = mViewModel.getCurChannelInfo();
                intent.putIntegerArrayListExtra("Voice Audio", (ArrayList<Integer>) detail.getVoicePromptsIndex());
                intent.putExtra("Voice Channel", SettingUtils.List2longArray(detail.getVoicePromptsSelect()));
                intent.putParcelableArrayListExtra("Voice Time", (ArrayList<? extends Parcelable>) detail.getVoicePromptsTime());
                reCode = REQ_CODE_VOICE;
                break;
            case 14:
                intent = new Intent(this, SelectActivity.class);
                // The selection screen gets every alarm output the range offers and the ones this
                // channel already uses, both copied into new lists.
                ArrayList<String> range = new ArrayList<>(mViewModel.getCurChannelRange().getItems().getAlarmOut().getItems().getItems());
                ArrayList<String> select = new ArrayList<>(mViewModel.getCurChannelInfo().getAlarmOut());
                intent.putStringArrayListExtra("range", range);
                intent.putStringArrayListExtra("select", select);
                intent.putExtra("title", StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
                reCode = REQ_CODE_ALARM_OUT;
                break;
            case 16:
                // The area screen takes the channel number, the current blocks and the grid's
                // column and row counts from a bundle the view model builds.
                Bundle region = mViewModel.getRegionSettingBundle();
                intent = RemoteSettingAreaSetActivity.newIntent(this, deviceKey, region.getInt("ChannelNo"),
                        region.getIntegerArrayList("BlockRegion"), region.getInt("MbCol"), region.getInt("MbRow"));
                reCode = REQ_CODE_AREA;
                break;
        }
        if (intent == null) return;
        startActivityForResult(intent, reCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_COPY:
                // Each answer is applied only when the sub-screen confirmed it and sent data back;
                // a cancel changes nothing.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> channels = data.getStringArrayListExtra("Channels");
                    String curChannel = data.getStringExtra("CurrentChannel");
                    // The copy goes through settingList, so the view model can post the reworked
                    // rows as it does after a load.
                    mViewModel.copy(curChannel, channels, settingList);
                }
                break;
            case REQ_CODE_VOICE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The voice answer comes back under the keys it was sent with. All three
                    // values are written onto the current channel's info directly, with the
                    // channel array turned back into a list.
                    ArrayList voiceTime = data.getParcelableArrayListExtra("Voice Time");
                    long[] channelSelect = data.getLongArrayExtra("Voice Channel");
                    ArrayList<Integer> voiceAudio = data.getIntegerArrayListExtra("Voice Audio");
                    mViewModel.getCurChannelInfo().setVoicePromptsTime(voiceTime);
                    mViewModel.getCurChannelInfo().setVoicePromptsIndex(voiceAudio);
                    mViewModel.getCurChannelInfo().setVoicePromptsSelect(SettingUtils.longArray2List(channelSelect));
                }
                break;
            case REQ_CODE_ALARM_OUT:

                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The chosen outputs replace the channel's alarm out list as a whole.
                    ArrayList<String> select = data.getStringArrayListExtra("select");
                    mViewModel.getCurChannelInfo().setAlarmOut(select);
                }
                break;
            case REQ_CODE_AREA:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    MotionAlarmConfig.ChannelInfo channel = mViewModel.getCurChannelInfo();
                    // The area screen's answer is read against the channel's own grid size before
                    // the view model stores it.
                    mViewModel.setRegionSetting(RemoteSettingAreaSetActivity.getRegion(data, channel.getMbcol(), channel.getMbrow()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes the user can choose to save, which keeps the screen open and
        // reports through saveLiveData, or to leave without saving.
        if (mViewModel.checkDataChange()) {
            SettingDialogs.showSaveTipsDialog(AlarmMotionActivity.this, new SettingDialogs.SaveChangesListener() {
                @Override
                public void onSave() {
                    mViewModel.saveData(saveLiveData);
                }

                @Override
                public void onUnSave() {
                    finish();
                }
            });
        } else {
            // With no changes, the system back handling closes the activity.
            super.onBackPressed();
        }
    }
}
