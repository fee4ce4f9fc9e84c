/*
 * Loads a device's motion-alarm settings and their allowed ranges, turns one channel's settings
 * into a list of UI items, writes the user's edits back, and saves the whole config. loadData zips
 * the range and config requests, after first dropping channels that carry a reason; on success it
 * stores channelRange, config and a savedConfig copy. genSettingItems then picks the channel at
 * channelIndex in the info map's key order and points currentChannelInfo and currentChannelRange
 * at it. setItemData, copy, getRegionSettingBundle and getCopyEnableChannel all read or change
 * those fields, so they need a successful load first. checkDataChange compares config with
 * savedConfig, and saveData resets savedConfig after a successful save.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.MotionAlarmApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.motion.MotionAlarmConfigRange;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MotionAlarmViewModel {
    /**
     * Log tag passed to AppLog.e for load and save failures.
     */
    private static final String TAG = "c";

    private RSDevice device;
    private Context context;
    private ApiLoginInfo loginInfo;
    /**
     * Position in the key order of config's info map, not a channel key; genSettingItems,
     * getCurChannel and getRegionSettingBundle all read it that way, and a new load does not reset
     * it.
     */
    private int channelIndex = 0;
    /**
     * Allowed values per channel, looked up by the same keys as config's info map; genSettingItems
     * needs an entry for every config key, or the item checks below meet a null range.
     */
    private MotionAlarmConfigRange channelRange;
    private MotionAlarmConfig config;
    /**
     * Baseline for checkDataChange, taken through ObjectCopier at load and after each successful
     * save; it must not be the same object as config or no edit would ever show as a change.
     */
    private MotionAlarmConfig savedConfig;
    /**
     * Entry inside config's info map for the shown channel, so setters called on it edit config
     * directly; it stays null until genSettingItems first runs.
     */
    private MotionAlarmConfig.ChannelInfo currentChannelInfo;
    private MotionAlarmConfigRange.ChannelInfo.Info currentChannelRange;
    private Disposable loadDisposable;
    private Disposable saveDisposable;
    private final MutableLiveData<ArrayList<String>> channelLiveData = new SingleLiveEvent<>();
    private ArrayList<String> channelList = new ArrayList<>();
    /**
     * Ids shared by the generated items and setItemData's switch; COPY, TRIGGER_ALARMOUT,
     * VOICE_PROMPTS and AREA_SETTING only mark skip entries and have no case in setItemData.
     */
    interface ItemType {
        int CHANNEL                 = 0;
        int BUZZER                  = 1;
        int LATCH_TIME              = 2;
        int POST_RECORD             = 3;
        int SEND_EMAIL              = 4;
        int SHOW_MESSAGE            = 5;
        int FULL_SCREEN             = 6;
        int FTP_PICTURE_UPLOAD      = 7;
        int FTP_VIDEO_UPLOAD        = 8;
        int CLOUD_PICTURE           = 9;
        int CLOUD_VIDEO             = 10;
        int ENABLE_RECORD           = 11;
        int RECORD_CHANNEL          = 12;
        int COPY                    = 13;
        int TRIGGER_ALARMOUT        = 14;
        int VOICE_PROMPTS           = 15;
        int AREA_SETTING            = 16;
        int DETERRENCE              = 17;
        int WARM_LIGHT              = 18;
    }

    /**
     * Only stores its arguments; nothing is fetched until loadData runs.
     */
    public MotionAlarmViewModel(Context context, ApiLoginInfo loginInfo,RSDevice device) {
        this.context = context;
        this.loginInfo = loginInfo;
        this.device = device;

    }

    /**
     * Builds a label for each allowed buzzer value in seconds: 0 becomes the disable text, under
     * 60 keeps the seconds, and 60 or more shows whole minutes. For example "30" gives "30" plus
     * the second text, and "90" gives 90/60 = 1 plus the minute text. Returns null when the
     * current value or the option list is empty. A non-numeric option makes Integer.parseInt
     * throw.
     */
    private SpinnerItem genBuzzerItem() {
        if (!TextUtils.isEmpty(currentChannelInfo.getBuzzer()) && !CollectionUtils.isEmpty(currentChannelRange.getItems().getBuzzer().getItems())) {
            List<String> buzzerItems = currentChannelRange.getItems().getBuzzer().getItems();
            SpinnerItem spinnerItem = new SpinnerItem(ItemType.BUZZER, StringUtils.getString(R.string.IDS_BUZZER));
            List<String> items = new ArrayList<>();
            for (String item : buzzerItems) {
                int time = Integer.parseInt(item);
                if (time == 0) {
                    items.add(StringUtils.getString(R.string.IDS_DISABLE));
                } else if (time < 60) {
                    items.add(item + StringUtils.getString(R.string.IDS_SECOND));
                } else {
                    items.add(time / 60 + StringUtils.getString(R.string.IDS_MINUTE));
                }
            }
            // Matches by string equality against the raw option strings, so a current value not
            // found in the list leaves the checked position at -1.
            int pos = buzzerItems.indexOf(currentChannelInfo.getBuzzer());
            spinnerItem.setItems(items);
            spinnerItem.getCheckedPosition().setValue(pos);
            return spinnerItem;
        }
        return null;
    }

    /**
     * Same label rules as the buzzer item: "0" shows disable, "45" shows 45 seconds, "120" shows 2
     * minutes. The checked position is the index of the current latch time in the range list.
     */
    private SpinnerItem genLatchTimeItem() {
        if (!TextUtils.isEmpty(currentChannelInfo.getLatchTime()) && !CollectionUtils.isEmpty(currentChannelRange.getItems().getLatchTime().getItems())) {
            SpinnerItem spinnerItem = new SpinnerItem(ItemType.LATCH_TIME, StringUtils.getString(R.string.IDS_LATCH_TIME));
            List<String> latchTimeList = currentChannelRange.getItems().getLatchTime().getItems();
            List<String> items = new ArrayList<>();
            for (String item : latchTimeList) {
                int time = Integer.parseInt(item);
                if (time == 0) {
                    items.add(StringUtils.getString(R.string.IDS_DISABLE));
                } else if (time < 60) {
                    items.add(item + StringUtils.getString(R.string.IDS_SECOND));
                } else {
                    items.add(time / 60 + StringUtils.getString(R.string.IDS_MINUTE));
                }
            }
            spinnerItem.setItems(items);
            int idx = latchTimeList.indexOf(currentChannelInfo.getLatchTime());
            spinnerItem.getCheckedPosition().setValue(idx);
            return spinnerItem;
        }
        return null;
    }

    /**
     * Same conversion again for post-recording times. It returns null unless both the current
     * value and the option list are non-empty.
     */
    private SpinnerItem genPostRecordingItem() {
        if (!TextUtils.isEmpty(currentChannelInfo.getPostRecording()) && !CollectionUtils.isEmpty(currentChannelRange.getItems().getPostRecording().getItems())) {
            SpinnerItem spinnerItem = new SpinnerItem(ItemType.POST_RECORD, StringUtils.getString(R.string.IDS_POST_RECORD));
            List<String> postRecordings = currentChannelRange.getItems().getPostRecording().getItems();
            List<String> items = new ArrayList<>();
            for (String item : postRecordings) {
                int time = Integer.parseInt(item);
                if (time == 0) {
                    items.add(StringUtils.getString(R.string.IDS_DISABLE));
                } else if (time < 60) {
                    items.add(item + StringUtils.getString(R.string.IDS_SECOND));
                } else {
                    items.add(time / 60 + StringUtils.getString(R.string.IDS_MINUTE));
                }
            }
            spinnerItem.setItems(items);
            int idx = postRecordings.indexOf(currentChannelInfo.getPostRecording());
            spinnerItem.getCheckedPosition().setValue(idx);
            return spinnerItem;
        }
        return null;
    }

    /**
     * Puts an "all" bean at index 0, then one bean per range entry, named by its 1-based position
     * rather than its value. A bean is checked when the channel's record list contains that entry.
     * With range ["a","b","c"] and current ["a","c"], the beans are all(false), "1"(true),
     * "2"(false), "3"(true). "All" is selected only when every entry is checked; an empty record
     * list leaves all unchecked.
     */
    private RecordChannelItem genRecChannelItem() {
        if (CollectionUtils.isEmpty(currentChannelRange.getItems().getRecordChannel().getItems().getItems())) {
            return null;
        }
        List<String> channels = currentChannelRange.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ItemType.RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();
        RecordChannelBean allChannel = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(allChannel);
        boolean isAll = true;
        for (int i = 0; i < channels.size(); i++) {
            boolean isChecked = currentChannelInfo.getRecordChannel().contains(channels.get(i));
            if (!isChecked) {
                isAll = false;
            }
            recordChannelBeans.add(new RecordChannelBean(String.valueOf(i + 1), isChecked));
        }
        allChannel.setSelected(isAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);
        return recordChannelItem;
    }

    /**
     * Returns an empty list when the filtered config has no channels. Otherwise channelIndex must
     * be below the channel count, or channels.get throws. Each feature row is added only when the
     * channel's range defines that feature. Spinner rows also need a current value and options.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> items = new ArrayList<>();
        if (config.getInfoMap().isEmpty()) {
            return items;
        }
        List<String> channels = new ArrayList<>(config.getInfoMap().keySet());
        // Re-reading from the map here means a copy that replaced this channel's entry is picked
        // up on the next build.
        currentChannelInfo = config.getInfoMap().get(channels.get(channelIndex));
        currentChannelRange = channelRange.getChannelInfo().getInfoMap().get(channels.get(channelIndex));
        // With several channels the user gets a picker whose position is channelIndex; a lone
        // channel is shown as fixed text.
        if (channels.size() > 1) {
            SpinnerItem channelItem = new SpinnerItem(ItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            channelItem.setItems(channels);
            channelItem.getCheckedPosition().setValue(channelIndex);
            items.add(channelItem);
        } else {
            TextItem textItem = new TextItem(ItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(channels.get(0)));
            items.add(textItem);
        }
        // A missing range entry hides the row; a present one with no usable data is dropped when
        // the helper returns null.
        if (currentChannelRange.getItems().getBuzzer() != null) {
            SpinnerItem buzzerItem = genBuzzerItem();
            if (buzzerItem != null) {
                items.add(buzzerItem);
            }
        }
        if (currentChannelRange.getItems().getLatchTime() != null) {
            SpinnerItem latchTimeItem = genLatchTimeItem();
            if (latchTimeItem != null) {
                items.add(latchTimeItem);
            }
        }
        if (currentChannelRange.getItems().getPostRecording() != null) {
            SpinnerItem postRecordingItem = genPostRecordingItem();
            if (postRecordingItem != null) {
                items.add(postRecordingItem);
            }
        }
        // Switch rows take their initial state straight from the channel's boolean getters;
        // toggles come back through setItemData with a Boolean.
        if (currentChannelRange.getItems().getSendEmail() != null) {
            SwitchItem sendEmailItem = new SwitchItem(ItemType.SEND_EMAIL, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmailItem.getLabelValue().setValue(currentChannelInfo.isSendEmail());
            items.add(sendEmailItem);
        }
        if (currentChannelRange.getItems().getShowMessage() != null) {
            SwitchItem showMessageItem = new SwitchItem(ItemType.SHOW_MESSAGE, StringUtils.getString(R.string.IDS_SHOW_MESSAGE));
            showMessageItem.getLabelValue().setValue(currentChannelInfo.isShowMessage());
            items.add(showMessageItem);
        }
        if (currentChannelRange.getItems().getFullScreen() != null) {
            SwitchItem fullScreenItem = new SwitchItem(ItemType.FULL_SCREEN, StringUtils.getString(R.string.IDS_FULL_SCREEN));
            fullScreenItem.getLabelValue().setValue(currentChannelInfo.isFullScreen());
            items.add(fullScreenItem);
        }
        if (currentChannelRange.getItems().getFtpPictureUpload() != null) {
            SwitchItem ftpPictureUploadItem = new SwitchItem(ItemType.FTP_PICTURE_UPLOAD, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            ftpPictureUploadItem.getLabelValue().setValue(currentChannelInfo.isFtpPictureUpload());
            items.add(ftpPictureUploadItem);
        }
        if (currentChannelRange.getItems().getFtpVideoUpload() != null) {
            SwitchItem ftpVideoUploadItem = new SwitchItem(ItemType.FTP_VIDEO_UPLOAD, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            ftpVideoUploadItem.getLabelValue().setValue(currentChannelInfo.isFtpVideoUpload());
            items.add(ftpVideoUploadItem);
        }
        if (currentChannelRange.getItems().getPictureToCloud() != null) {
            SwitchItem pictureToCloudItem = new SwitchItem(ItemType.CLOUD_PICTURE, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            pictureToCloudItem.getLabelValue().setValue(currentChannelInfo.isPictureToCloud());
            items.add(pictureToCloudItem);
        }
        if (currentChannelRange.getItems().getVideoToCloud() != null) {
            SwitchItem videoToCloudItem = new SwitchItem(ItemType.CLOUD_VIDEO, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            videoToCloudItem.getLabelValue().setValue(currentChannelInfo.isVideoToCloud());
            items.add(videoToCloudItem);
        }
        if (currentChannelRange.getItems().getRecordEnable() != null) {
            SwitchItem recEnableItem = new SwitchItem(ItemType.ENABLE_RECORD, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            recEnableItem.getLabelValue().setValue(currentChannelInfo.isRecordEnable());
            items.add(recEnableItem);
        }
        // The light-linkage flag is shown under the DETERRENCE id, and the enforcer flag under
        // WARM_LIGHT; setItemData maps each id back to the same setter.
        if (currentChannelRange.getItems().getLightLinkage() != null) {
            SwitchItem lightLinkageItem = new SwitchItem(ItemType.DETERRENCE, StringUtils.getString(R.string.IDS_DETERRENCE));
            lightLinkageItem.getLabelValue().setValue(currentChannelInfo.isLightLinkage());
            items.add(lightLinkageItem);
        }
        if (currentChannelRange.getItems().getEnforcerLightLinkage() != null) {
            SwitchItem lightLinkageItem = new SwitchItem(ItemType.WARM_LIGHT, StringUtils.getString(R.string.IDS_WARM_LIGHT));
            lightLinkageItem.getLabelValue().setValue(currentChannelInfo.getEnforcerLightLinkage());
            items.add(lightLinkageItem);
        }

        // Adds the record-channel row only when the range offers at least one channel.
        if (currentChannelRange.getItems().getRecordChannel() != null) {
            if (genRecChannelItem() != null) {
                items.add(genRecChannelItem());
            }
        }
        // A non-null copy key marks a channel that copy can target; copy also needs the same key
        // on both ends.
        if (currentChannelInfo.getCopyCh() != null) {
            SkipItem copyItem = new SkipItem(ItemType.COPY, StringUtils.getString(R.string.IDS_COPY));
            items.add(copyItem);
        }
        // Alarm-out row needs a non-null range entry with a non-empty option list.
        if (ObjectUtils.isNotNull(currentChannelRange.getItems().getAlarmOut())) {
            if (!CollectionUtils.isEmpty(currentChannelRange.getItems().getAlarmOut().getItems().getItems())) {
                SkipItem strigAlarmoutItem = new SkipItem(ItemType.TRIGGER_ALARMOUT, StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT));
                items.add(strigAlarmoutItem);
            }

        }
        if (!CollectionUtils.isEmpty(currentChannelInfo.getRegionSetting())) {
            SkipItem regionSettingItem = new SkipItem(ItemType.AREA_SETTING, StringUtils.getString(R.string.IDS_AREA_SETTING));
            items.add(regionSettingItem);
        }
        // Voice prompts appear only when the index, time and select lists are all non-empty.
        if (!CollectionUtils.isEmpty(currentChannelInfo.getVoicePromptsIndex())) {
            if (!CollectionUtils.isEmpty(currentChannelInfo.getVoicePromptsTime())) {
                if (!CollectionUtils.isEmpty(currentChannelInfo.getVoicePromptsSelect())) {
                    SkipItem voicePromtItem = new SkipItem(ItemType.VOICE_PROMPTS, StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS));
                    items.add(voicePromtItem);
                }
            }
        }
        return items;
    }

    /**
     * Collects the API channel identifiers of channels whose isOnline flag is set, in the device's
     * list order.
     */
    private ArrayList<String> getSupportChannels() {
        ArrayList<String> channels = new ArrayList<>();
        List<RSChannel> rsChannels = device.getChannelList();
        for (RSChannel ch : rsChannels) {
            if (ch.isOnline.get()) {
                channels.add(ch.getChannelApiInfo().getChannel());
            }
        }
        return channels;
    }

    private Observable<BaseResponse<MotionAlarmConfig>> getMotionConfigAndFilter() {
        // Every config response goes through removeChannelsWithReason before loadData sees it, so
        // those channels never get a key position.
        return MotionAlarmApi.getMotionAlarmConfig(context, loginInfo).map(MotionAlarmViewModel::removeChannelsWithReason);
    }

    // Drops every channel whose config carries a failure reason.
    static BaseResponse<MotionAlarmConfig> removeChannelsWithReason(BaseResponse<MotionAlarmConfig> response) throws Exception {
        // A response without data passes through unchanged; otherwise the map is changed in place.
        if (response.getData() != null) {
            Iterator<Map.Entry<String, MotionAlarmConfig.ChannelInfo>> iterator = response.getData()
                    .getInfoMap().entrySet().iterator();
            while (iterator.hasNext()) {
                // Removal goes through the iterator because removing from the map during a
                // for-each over it would throw ConcurrentModificationException.
                if (iterator.next().getValue().getReason() != null) {
                    iterator.remove();
                }
            }
        }
        return response;
    }

    /**
     * Relies on MotionAlarmConfig.equals; returns false before any successful load.
     */
    public boolean checkDataChange() {
        if (savedConfig != null && config != null) {
            return !savedConfig.equals(config);
        }

        return false;
    }

    /**
     * Disposing both subscriptions stops a late load or save from posting to live data after the
     * screen is gone. Context is then null, so later loads or saves get a null context.
     */
    public void clear() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }
        context = null;
    }

    /**
     * For each destination other than the source that exists and has the same non-null copy key,
     * puts a copy of the source entry under the destination key. The destination keeps its own
     * record-channel list and video-to-cloud flag. Other destinations are skipped without notice.
     * The item list is then rebuilt for the channel at channelIndex, which picks up the new entry
     * if that channel was a destination.
     */
    public void copy(String srcCh, List<String> destChs, MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        MotionAlarmConfig.ChannelInfo channelInfo = config.getInfoMap().get(srcCh);
        if (channelInfo == null) {
            return;
        }
        for (String chKey : destChs) {
            if (srcCh.equals(chKey)) {
                continue;
            }
            MotionAlarmConfig.ChannelInfo info = config.getInfoMap().get(chKey);
            if (info == null) {
                continue;
            }
            if (channelInfo.getCopyCh() != null && channelInfo.getCopyCh().equals(info.getCopyCh())) {
                MotionAlarmConfig.ChannelInfo copyInfo = (MotionAlarmConfig.ChannelInfo) ObjectCopier.copy(channelInfo);
                // Record channels and cloud video stay with the destination, so copying never
                // changes which channels it records or whether it uploads video.
                copyInfo.setRecordChannel(info.getRecordChannel());
                copyInfo.setVideoToCloud(info.isVideoToCloud());
                config.getInfoMap().put(chKey, copyInfo);
            }
        }
        liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Needs currentChannelInfo, so it must follow genSettingItems. The cast expects
     * CopyChannelUtils to return an ArrayList.
     */
    public ArrayList<String> getCopyEnableChannel() {
        ArrayList<String> channelList = new ArrayList<>(config.getInfoMap().keySet());
        List<String> copyEnableList = CopyChannelUtils.getSupportCopyChannelList(device, currentChannelInfo.getCopyCh(), channelList);
        return (ArrayList<String>) copyEnableList;
    }

    /**
     * Uses the same key-order lookup as genSettingItems, so it names the channel whose items are
     * shown.
     */
    public String getCurChannel() {
        List<String> channels = new ArrayList<>(config.getInfoMap().keySet());
        return channels.get(channelIndex);
    }

    public MotionAlarmConfig.ChannelInfo getCurChannelInfo() {
        return currentChannelInfo;
    }

    public MotionAlarmConfigRange.ChannelInfo.Info getCurChannelRange() {
        return currentChannelRange;
    }

    /**
     * Packs the current channel's region list and grid size for the region screen. ChannelNo holds
     * channelIndex, the key position, not a channel key. The cast expects the region list to be an
     * ArrayList.
     */
    public Bundle getRegionSettingBundle() {
        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("BlockRegion", (ArrayList<Integer>) currentChannelInfo.getRegionSetting());
        bundle.putInt("ChannelNo", channelIndex);
        bundle.putLong("deviceKey", device.getModel().getPrimaryKey());
        bundle.putInt("MbCol", currentChannelInfo.getMbcol());
        bundle.putInt("MbRow", currentChannelInfo.getMbrow());
        return bundle;
    }


    /**
     * zip waits for both the range and the filtered config before calling apply, and an error on
     * either ends in onError. If either result is not "success", apply returns null, which RxJava
     * 2 turns into a NullPointerException. That also reaches onError, so the screen gets
     * newMoreFail.
     */
    public void loadData(MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        Observable<BaseResponse<MotionAlarmConfigRange>> configRange = MotionAlarmApi.getMotionAlarmConfigRange(context, loginInfo);
        Observable<BaseResponse<MotionAlarmConfig>> getMotionAlarmConfig = getMotionConfigAndFilter();

        Observable.zip(configRange, getMotionAlarmConfig, new BiFunction<BaseResponse<MotionAlarmConfigRange>, BaseResponse<MotionAlarmConfig>, List<MultiItemBase>>() {
            @NonNull
            @Override
            public List<MultiItemBase> apply(@NonNull BaseResponse<MotionAlarmConfigRange> baseResponse, @NonNull BaseResponse<MotionAlarmConfig> generalMotionConfigBaseResponse) throws Exception {
                if ("success".equals(baseResponse.getResult()) && "success".equals(generalMotionConfigBaseResponse.getResult())) {
                    // Range and config are stored before the baseline copy and the item build,
                    // because genSettingItems reads both fields.
                    channelRange = baseResponse.getData();
                    config = generalMotionConfigBaseResponse.getData();
                    savedConfig = (MotionAlarmConfig) ObjectCopier.copy(config);
                    return genSettingItems();
                }
                return null;
            }
        }).subscribe(new Observer<List<MultiItemBase>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept so clear can cancel the request.
                loadDisposable = d;
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase> list) {
                liveData.setValue(Resource.newIdleSucceed(list));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLog.e(TAG, "loadData Failed >>>" + e);
                liveData.setValue(Resource.newMoreFail(e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * With no loaded config it reports failure without sending a request. Otherwise it sends the
     * whole config, covering every remaining channel and not only the shown one.
     */
    public void saveData(MutableLiveData<Resource<EmptyData>> liveData) {
        if (config == null) {
            liveData.setValue(Resource.newSaveFail());
            return;
        }
        // The doing state is posted before subscribing, so the screen shows progress while the
        // request runs.
        liveData.setValue(Resource.newSaveDoing());
        MotionAlarmApi.setMotionAlarmConfig(context, loginInfo, config).subscribe(new Observer<BaseResponse<EmptyData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                saveDisposable = d;
            }

            @Override
            public void onNext(@NonNull BaseResponse<EmptyData> baseResponse) {
                if ("success".equals(baseResponse.getResult())) {
                    // Refreshing the baseline only on success means checkDataChange keeps
                    // reporting unsaved edits after a failed save.
                    savedConfig = (MotionAlarmConfig) ObjectCopier.copy(config);
                    liveData.setValue(Resource.newSaveSucceed());
                } else {
                    AppLog.e(TAG, "saveData Failed >>>" + baseResponse.toString());
                    liveData.setValue(Resource.newSaveFail());
                }

            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLog.e(TAG, "saveData Failed >>>" + e);
                liveData.setValue(Resource.newSaveFail());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * data is an Integer position for the channel and spinner rows, a Boolean for switches, and a
     * RecordChannelBean list for record channels. Only a changed channel position rebuilds the
     * items. The other cases just change currentChannelInfo, and ids without a case are ignored.
     */
    public void setItemData(int key, Object data, MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        switch (key) {
            case ItemType.CHANNEL:
                if (data instanceof Integer) {
                    if (channelIndex != (Integer) data) {
                        channelIndex = (Integer) data;
                        liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
                    }
                }
                break;
            case ItemType.BUZZER:
                // The position maps back to the raw range string; with options ["0","10","60"],
                // position 2 stores "60".
                currentChannelInfo.setBuzzer(currentChannelRange.getItems().getBuzzer().getItems().get((Integer) data));
                break;
            case ItemType.LATCH_TIME:
                currentChannelInfo.setLatchTime(currentChannelRange.getItems().getLatchTime().getItems().get((Integer) data));
                break;
            case ItemType.POST_RECORD:
                currentChannelInfo.setPostRecording(currentChannelRange.getItems().getPostRecording().getItems().get((Integer) data));
                break;
            case ItemType.SEND_EMAIL:
                currentChannelInfo.setSendEmail((Boolean) data);
                break;
            case ItemType.SHOW_MESSAGE:
                currentChannelInfo.setShowMessage((Boolean) data);
                break;
            case ItemType.FULL_SCREEN:
                currentChannelInfo.setFullScreen((Boolean) data);
                break;
            case ItemType.FTP_PICTURE_UPLOAD:
                currentChannelInfo.setFtpPictureUpload((Boolean) data);
                break;
            case ItemType.FTP_VIDEO_UPLOAD:
                currentChannelInfo.setFtpVideoUpload((Boolean) data);
                break;
            case ItemType.CLOUD_PICTURE:
                currentChannelInfo.setPictureToCloud((Boolean) data);
                break;
            case ItemType.CLOUD_VIDEO:
                currentChannelInfo.setVideoToCloud((Boolean) data);
                break;
            case ItemType.ENABLE_RECORD:
                currentChannelInfo.setRecordEnable((Boolean) data);
                break;
            case ItemType.DETERRENCE:
                currentChannelInfo.setLightLinkage((Boolean) data);
                break;
            case ItemType.WARM_LIGHT:
                currentChannelInfo.setEnforcerLightLinkage((Boolean) data);
                break;
            case ItemType.RECORD_CHANNEL:
                List<RecordChannelBean> channelBeans = (List<RecordChannelBean>) data;
                List<String> recChannels = new ArrayList<>();
                List<String> chs = currentChannelRange.getItems().getRecordChannel().getItems().getItems();
                // index 0 is the "all" entry; the others are 1-based channel numbers
                for (int i = 1; i < channelBeans.size(); i++) {
                    if (channelBeans.get(i).isSelected()) {
                        // Bean name "3" gives index 2 of the range list, reversing the 1-based
                        // names from genRecChannelItem.
                        recChannels.add(chs.get(Integer.parseInt(channelBeans.get(i).getName()) - 1));
                    }
                }
                // Replaces the list outright; the "all" bean at index 0 is ignored, so only the
                // individual selections count.
                currentChannelInfo.setRecordChannel(recChannels);
                break;
        }
    }

    /**
     * Stores the edited region list on the shown channel; it counts as a change because that entry
     * lives in config.
     */
    public void setRegionSetting(List<Integer> arr) {
        currentChannelInfo.setRegionSetting(arr);
    }
}
