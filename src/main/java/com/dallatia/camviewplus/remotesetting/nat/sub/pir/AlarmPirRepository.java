/*
 * Loads a device's PIR alarm settings and their allowed value ranges, turns the selected channel's
 * settings into a list of UI items, writes user edits back into the configuration and saves it.
 * loadData zips the range and config requests, keeps a copy of the loaded config as a baseline,
 * and builds items with genSettingItems. That method must run before any edit, because it sets the
 * channelInfo and rangeInfo fields that setItemData, getCopyEnableChannel and the getters read.
 * Edits change alarmConfig in place, checkDataChange compares it with the baseline, and a
 * successful save makes the saved state the new baseline. Results reach callers only through the
 * MutableLiveData passed to each method.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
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
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfig;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.pir.PirAlarmConfigRange;
import com.dallatia.network.api.PirAlarmApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class AlarmPirRepository {
    private static final String LOG_TAG = "AlarmPirRepository";
    private final ApiLoginInfo loginInfo;
    private final RSDevice device;
    /**
     * Not final because clear() sets it to null.
     */
    private Context context;
    /**
     * Held so that clear() can dispose a load that is still running; saveSubscription plays the
     * same role for saves.
     */
    private Disposable loadSubscription;
    private Disposable saveSubscription;

    /**
     * Allowed values per channel, as returned by the range request; the spinner rows and
     * setItemData map positions through it.
     */
    private PirAlarmConfigRange alarmConfigRange;
    /**
     * Baseline copy taken after a load or a successful save; checkDataChange compares the working
     * config against it.
     */
    private PirAlarmConfig originalAlarmConfig;
    /**
     * Working config; every edit and copy changes this object in place, and saveData sends it
     * whole.
     */
    private PirAlarmConfig alarmConfig;
    /**
     * Config and range entries for the shown channel, reassigned on each genSettingItems call and
     * null before the first one.
     */
    private PirAlarmConfig.ChannelInfo channelInfo;
    private PirAlarmConfigRange.ChannelInfo.Info rangeInfo;
    /**
     * Position of the shown channel in the key order of alarmConfig's info map; genSettingItems
     * and getCurChannel both resolve it by listing the map's keys, so the index names the same
     * channel only while that key order stays the same.
     */
    private int selectedIndex = 0;

    public AlarmPirRepository(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        this.loginInfo = device.getApiLoginInfo();
    }


    /**
     * Type code given to each UI item; setItemData switches on the same code to decide which
     * config field a returned value belongs to.
     */
    interface ItemType {
        int CHANNEL = 0;
        int BUZZER = 1;
        int LATCH_TIME = 2;
        int POST_RECORDING = 3;
        int SEND_EMAIL = 4;
        int SHOW_MESSAGE = 5;
        int FULL_SCREEN = 6;
        int FTP_PICTURE_UPLOAD = 7;
        int FTP_VIDEO_UPLOAD = 8;
        int CLOUD_PICTURE = 9;
        int CLOUD_VIDEO = 10;
        int RECORD_ENABLE = 11;
        int RECORD_CHANNEL =12;
        int COPY = 13;
        int ALARM_OUT = 14;
        int VOICE_PROMPTS = 15;
    }


    
    /**
     * Builds the item list for the channel at selectedIndex and, as a side effect, points
     * channelInfo and rangeInfo at that channel's entries. Each optional row appears only when the
     * device reported something for it (a non-null flag, a non-empty value or a non-empty range
     * list), so the rows differ per device. With an empty info map it returns an empty list and
     * leaves channelInfo and rangeInfo as they were.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> data = new ArrayList<>();
        if (alarmConfig.getInfoMap().isEmpty()) return data;
        List<String> allChannel = new ArrayList<>(alarmConfig.getInfoMap().keySet());
        // Channel names come from the config map and the range map is looked up by the same name,
        // so both responses must use matching channel keys.
        channelInfo = alarmConfig.getInfoMap().get(allChannel.get(selectedIndex));
        rangeInfo = alarmConfigRange.getChannelInfo().getInfoMap().get(allChannel.get(selectedIndex));
        MultiItemBase channel;
        // With several channels the row is a spinner whose checked position is selectedIndex; with
        // a single channel it is a text row showing that channel's name.
        if (allChannel.size() > 1) {
            channel = new SpinnerItem(ItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            SpinnerItem channelItem = (SpinnerItem) channel;
            channelItem.setItems(allChannel);
            channelItem.getCheckedPosition().setValue(selectedIndex);
        } else {
            channel = new TextItem(ItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(allChannel.get(0)));
        }
        data.add(channel);

        SpinnerItem buzzer = genBuzzerItem();
        if (buzzer != null) {
            data.add(buzzer);
        }

        SpinnerItem latchTime = genLatchTimeItem();
        if (latchTime != null) {
            data.add(latchTime);
        }

        SpinnerItem postRecording = genPostRecordingItem();
        if (postRecording != null) {
            data.add(postRecording);
        }

        // A null flag means the channel does not report that option, so its switch row is left
        // out; otherwise the switch starts at the reported value.
        if (channelInfo.isSendEmail() != null) {
            MultiItemBase<Boolean> sendEmail = new SwitchItem(ItemType.SEND_EMAIL, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmail.getLabelValue().setValue(channelInfo.isSendEmail());
            data.add(sendEmail);
        }

        if (channelInfo.isShowMessage() != null) {
            MultiItemBase<Boolean> showMessage = new SwitchItem(ItemType.SHOW_MESSAGE, StringUtils.getString(R.string.IDS_SHOW_MESSAGE));
            showMessage.getLabelValue().setValue(channelInfo.isShowMessage());
            data.add(showMessage);
        }

        if (channelInfo.isFullScreen() != null) {
            MultiItemBase<Boolean> fullScreen = new SwitchItem(ItemType.FULL_SCREEN, StringUtils.getString(R.string.IDS_FULL_SCREEN));
            fullScreen.getLabelValue().setValue(channelInfo.isFullScreen());
            data.add(fullScreen);
        }

        if (channelInfo.isFtpPictureUpload() != null) {
            MultiItemBase<Boolean> ftpPicture = new SwitchItem(ItemType.FTP_PICTURE_UPLOAD, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            ftpPicture.getLabelValue().setValue(channelInfo.isFtpPictureUpload());
            data.add(ftpPicture);
        }

        if (channelInfo.isFtpVideoUpload() != null) {
            MultiItemBase<Boolean> ftpVideo = new SwitchItem(ItemType.FTP_VIDEO_UPLOAD, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            ftpVideo.getLabelValue().setValue(channelInfo.isFtpVideoUpload());
            data.add(ftpVideo);
        }

        if (channelInfo.isPictureToCloud() != null) {
            MultiItemBase<Boolean> cloudPic = new SwitchItem(ItemType.CLOUD_PICTURE, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            cloudPic.getLabelValue().setValue(channelInfo.isPictureToCloud());
            data.add(cloudPic);
        }

        if (channelInfo.isVideoToCloud() != null) {
            MultiItemBase<Boolean> cloudVideo = new SwitchItem(ItemType.CLOUD_VIDEO, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            cloudVideo.getLabelValue().setValue(channelInfo.isVideoToCloud());
            data.add(cloudVideo);
        }

        if (channelInfo.isRecordEnable() != null) {
            MultiItemBase<Boolean> recordEnable = new SwitchItem(ItemType.RECORD_ENABLE, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            recordEnable.getLabelValue().setValue(channelInfo.isRecordEnable());
            data.add(recordEnable);
        }

        // The record-channel row is added only when the range lists at least one selectable record
        // channel.
        if (genRecChannelItem() != null) {
            data.add(genRecChannelItem());
        }

        // The copy row appears only when the channel carries a copy key; copy() uses the same key
        // to decide which channels can receive settings.
        if (channelInfo.getCopyCh() != null) {
            SkipItem copy = new SkipItem(ItemType.COPY, StringUtils.getString(R.string.IDS_COPY));
            data.add(copy);
        }
        // The alarm-out row needs the range to define an alarm-out entry with at least one option.
        if (ObjectUtils.isNotNull(rangeInfo.getItems().getAlarmOut())&&!CollectionUtils.isEmpty( rangeInfo.getItems().getAlarmOut().getItems().getItems())){
            data.add(new SkipItem(ItemType.ALARM_OUT,StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT)));
        }
        // The voice-prompt row needs all three prompt lists (index, time and select) to be
        // non-empty.
        if (!CollectionUtils.isEmpty(channelInfo.getVoicePromptsIndex())
                &&!CollectionUtils.isEmpty(channelInfo.getVoicePromptsTime())
                &&!CollectionUtils.isEmpty(channelInfo.getVoicePromptsSelect()))
        {
            data.add(new SkipItem(ItemType.VOICE_PROMPTS,StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS)));
        }
        return data;
    }


    /**
     * Spinner labels are derived from the range values read as whole seconds: 0 shows the disable
     * text, values under 60 show the number with the seconds text, and larger values show whole
     * minutes by integer division, so "90" becomes 1 with the minute text. The checked position is
     * the index of the current value in the raw range list, which is -1 when that value is not in
     * the range. A range entry that is not an integer makes parseInt throw. Returns null when
     * either the current value or the range is empty.
     */
    private SpinnerItem genBuzzerItem() {
        if (!TextUtils.isEmpty(channelInfo.getBuzzer()) && !CollectionUtils.isEmpty(rangeInfo.getItems().getBuzzer().getItems())) {
            List<String> range = rangeInfo.getItems().getBuzzer().getItems();
            SpinnerItem buzzer = new SpinnerItem(ItemType.BUZZER, StringUtils.getString(R.string.IDS_BUZZER));
            List<String> buzzerItems = new ArrayList<>();
            for (String item : range) {
                int i = Integer.parseInt(item);
                buzzerItems.add(i == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : i < 60 ? item + StringUtils.getString(R.string.IDS_SECOND) : i / 60 + StringUtils.getString(R.string.IDS_MINUTE));
            }
            int index = range.indexOf(channelInfo.getBuzzer());
            buzzer.setItems(buzzerItems);
            buzzer.getCheckedPosition().setValue(index);
            return buzzer;
        }
        return null;
    }

    /**
     * Uses the same label rules and position lookup as the buzzer row, applied to the latch time
     * value and its range.
     */
    private SpinnerItem genLatchTimeItem() {
        if (!TextUtils.isEmpty(channelInfo.getLatchTime()) && !CollectionUtils.isEmpty(rangeInfo.getItems().getLatchTime().getItems())) {
            SpinnerItem latchTime = new SpinnerItem(ItemType.LATCH_TIME, StringUtils.getString(R.string.IDS_LATCH_TIME));
            List<String> range = rangeInfo.getItems().getLatchTime().getItems();
            List<String> latchTimeItems = new ArrayList<>();
            for (String item : range) {
                int i = Integer.parseInt(item);
                latchTimeItems.add(i == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : i < 60 ? item + StringUtils.getString(R.string.IDS_SECOND) : i / 60 + StringUtils.getString(R.string.IDS_MINUTE));
            }
            latchTime.setItems(latchTimeItems);
            int index = range.indexOf(channelInfo.getLatchTime());
            latchTime.getCheckedPosition().setValue(index);
            return latchTime;
        }
        return null;
    }

    /**
     * Uses the same label rules and position lookup as the buzzer row, applied to the
     * post-recording value and its range.
     */
    private SpinnerItem genPostRecordingItem() {
        if (!TextUtils.isEmpty(channelInfo.getPostRecording()) && !CollectionUtils.isEmpty(rangeInfo.getItems().getPostRecording().getItems())) {
            SpinnerItem postRecording = new SpinnerItem(ItemType.POST_RECORDING, StringUtils.getString(R.string.IDS_POST_RECORD));
            List<String> range = rangeInfo.getItems().getPostRecording().getItems();
            List<String> postRecordItems = new ArrayList<>();
            for (String item : range) {
                int i = Integer.parseInt(item);
                postRecordItems.add(i == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : i < 60 ? item + StringUtils.getString(R.string.IDS_SECOND) : i / 60 + StringUtils.getString(R.string.IDS_MINUTE));
            }
            postRecording.setItems(postRecordItems);
            int index = range.indexOf(channelInfo.getPostRecording());
            postRecording.getCheckedPosition().setValue(index);
            return postRecording;
        }
        return null;
    }

    /**
     * Builds a checklist whose first entry is "all", followed by one entry per range value named
     * by its 1-based position ("1", "2", ...) rather than by the value itself. An entry is checked
     * when the channel's record list contains the range value at that position, and "all" is
     * checked only when every entry is, so range ["CH1","CH2"] with record list ["CH1"] gives
     * all=false, 1=true, 2=false. Returns null when the range has no record channels.
     */
    private  RecordChannelItem genRecChannelItem() {
        if (CollectionUtils.isEmpty(rangeInfo.getItems().getRecordChannel().getItems().getItems())) {
            return null;
        }
        List<String> range = rangeInfo.getItems().getRecordChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(ItemType.RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelBean> recordChannelItems = new ArrayList<>();
        RecordChannelBean all=new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelItems.add(all);
        boolean isAllChecked=true;
        for (int i = 0; i < range.size(); i++) {
            boolean b = channelInfo.getRecordChannel().contains(range.get(i));
            if (!b)  isAllChecked=false;
            RecordChannelBean recordChannelBean = new RecordChannelBean(String.valueOf(i + 1), b);
            recordChannelItems.add(recordChannelBean);
        }
        all.setSelected(isAllChecked);
        recordChannelItem.getLabelValue().setValue(recordChannelItems);
        return recordChannelItem;
    }


    /**
     * 获取PIR配置并过滤掉带有reason的通道
     */
    private Observable<BaseResponse<PirAlarmConfig>> getPirConfigAndFilter() {
        // Runs the config response through PirConfigFilter before loadData sees it, so the
        // channels it removes never reach genSettingItems or the channel spinner.
        return PirAlarmApi.getPirAlarmConfig(context, loginInfo).map(PirConfigFilter.instance);
    }

    /**
     * True only after a load, when the working config differs from the baseline by equals();
     * before the first load it returns false.
     */
    public boolean checkDataChange() {
        return originalAlarmConfig !=null && alarmConfig !=null &&!originalAlarmConfig.equals(alarmConfig);
    }

    /**
     * Disposes any load or save still running so their callbacks no longer post to the LiveData,
     * then drops the context.
     */
    public void clear() {
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        if (saveSubscription != null && !saveSubscription.isDisposed()) {
            saveSubscription.dispose();
        }
        context = null;
    }


    /**
     * Copies the source channel's settings onto each listed channel that exists and has the same
     * copy key as the source; the source itself, unknown channels and key mismatches are skipped.
     * Each target receives its own ObjectCopier copy of the source but keeps its own
     * record-channel list and cloud-video flag. The items are rebuilt and posted afterwards even
     * when nothing was copied; nothing is posted when the source channel is unknown.
     */
    public void copy(String source, List<String> channels, MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        PirAlarmConfig.ChannelInfo sourceData = alarmConfig.getInfoMap().get(source);
        if (sourceData == null) return;
        for (String channel : channels) {
            if (source.equals(channel)) continue;
            PirAlarmConfig.ChannelInfo copyToInfo = alarmConfig.getInfoMap().get(channel);
            if (copyToInfo != null && sourceData.getCopyCh() != null && sourceData.getCopyCh().equals(copyToInfo.getCopyCh())) {
                PirAlarmConfig.ChannelInfo channelInfo = ObjectCopier.copy(sourceData);
                channelInfo.setRecordChannel(copyToInfo.getRecordChannel());
                channelInfo.setVideoToCloud(copyToInfo.isVideoToCloud());
                alarmConfig.getInfoMap().put(channel, channelInfo);
            }
        }
        liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Passes the device, the shown channel's copy key and every channel name to CopyChannelUtils;
     * the cast throws ClassCastException unless that call returns an ArrayList.
     */
    public ArrayList<String> getCopyEnableChannel() {
        ArrayList<String> allChannel = new ArrayList<>(alarmConfig.getInfoMap().keySet());
        return (ArrayList<String>) CopyChannelUtils.getSupportCopyChannelList(device, channelInfo.getCopyCh(), allChannel);
    }

    /**
     * Needs a loaded config holding more than selectedIndex channels, otherwise the lookup throws.
     */
    public String getCurChannel() {
        return new ArrayList<>(alarmConfig.getInfoMap().keySet()).get(selectedIndex);
    }

    /**
     * Returns the entry picked by the last genSettingItems call, or null before the first one.
     */
    public PirAlarmConfig.ChannelInfo getCurChannelInfo() {
        return channelInfo;
    }

    public PirAlarmConfigRange.ChannelInfo.Info getCurChannelRange() {
        return rangeInfo;
    }


    /**
     * Fires the range request and the filtered config request together; zip waits for one response
     * from each before building the items. When both results are "success", the range, the working
     * config and the baseline are replaced and items are built; otherwise apply returns null,
     * which RxJava 2 rejects as a null zipper result and routes to onError, so the caller sees a
     * failure.
     */
    public void loadData(final MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        Observable.zip(PirAlarmApi.getPirAlarmConfigRange(context, loginInfo), getPirConfigAndFilter(), new BiFunction<BaseResponse<PirAlarmConfigRange>, BaseResponse<PirAlarmConfig>, List<MultiItemBase>>() {
            @NonNull
            @Override
            public List<MultiItemBase> apply(@NonNull BaseResponse<PirAlarmConfigRange> rangeResponse, @NonNull BaseResponse<PirAlarmConfig> configResponse) throws Exception {
                if ("success".equals(rangeResponse.getResult()) && "success".equals(configResponse.getResult())) {
                    AlarmPirRepository.this.alarmConfigRange=rangeResponse.getData();
                    AlarmPirRepository.this.alarmConfig = configResponse.getData();
                    // Baseline for checkDataChange, taken before any edit can touch alarmConfig.
                    AlarmPirRepository.this.originalAlarmConfig =ObjectCopier.copy(alarmConfig);
                    return genSettingItems();
                }
                return null;
            }
        }).subscribe(new Observer<List<MultiItemBase>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Kept so that clear() can cancel both requests.
                loadSubscription = d;
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase> data) {
                liveData.setValue(Resource.newIdleSucceed(data));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLog.e(LOG_TAG, "loadData Failed >>>" + e);
                // Posts the error message as a failure so the loading state set by the caller
                // ends.
                liveData.setValue(Resource.newMoreFail(e.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fails at once when nothing has been loaded; otherwise posts a saving state, sends the whole
     * working config, and on a "success" result stores a copy of it as the new baseline so
     * checkDataChange turns false. A non-success result and a thrown error both post the same save
     * failure, and the baseline is left unchanged.
     */
    public void saveData(MutableLiveData<Resource<EmptyData>> liveData) {
        if (alarmConfig == null) {
            liveData.setValue(Resource.newSaveFail());
            return;
        }

        liveData.setValue(Resource.newSaveDoing());
        PirAlarmApi.setPirAlarmConfig(context, loginInfo, alarmConfig)
                .subscribe(new Observer<BaseResponse<EmptyData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        saveSubscription = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<EmptyData> response) {
                        if ("success".equals(response.getResult())) {
                            originalAlarmConfig = ObjectCopier.copy(alarmConfig);
                            liveData.setValue(Resource.newSaveSucceed());
                        } else {
                            AppLog.e(LOG_TAG, "saveData Failed >>>" + response.toString());
                            liveData.setValue(Resource.newSaveFail());
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppLog.e(LOG_TAG, "saveData Failed >>>" + e);
                        liveData.setValue(Resource.newSaveFail());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes a value returned by an item back into the shown channel's config, so data must match
     * the item kind: an Integer position for the channel and spinner rows, a Boolean for switches,
     * and the bean list for record channels. Spinner positions are mapped back to raw range
     * values, e.g. position 2 of range ["0","10","60"] stores "60". Only a channel change rebuilds
     * and posts the list; other edits change alarmConfig without posting, and unknown types are
     * ignored.
     */
    public void setItemData(int type, Object data, MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        switch (type) {
            case ItemType.CHANNEL:
                // Picking the channel that is already shown does nothing.
                if (data instanceof Integer && selectedIndex != (Integer) data) {
                    selectedIndex = (Integer) data;
                    liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
                }
                break;
            case ItemType.BUZZER:
                channelInfo.setBuzzer(rangeInfo.getItems().getBuzzer().getItems().get((Integer) data));
                break;
            case ItemType.LATCH_TIME:
                channelInfo.setLatchTime(rangeInfo.getItems().getLatchTime().getItems().get((Integer) data));
                break;
            case ItemType.POST_RECORDING:
                channelInfo.setPostRecording(rangeInfo.getItems().getPostRecording().getItems().get((Integer) data));
                break;
            case ItemType.SEND_EMAIL:
                channelInfo.setSendEmail((Boolean) data);
                break;
            case ItemType.SHOW_MESSAGE:
                channelInfo.setShowMessage((Boolean) data);
                break;
            case ItemType.FULL_SCREEN:
                channelInfo.setFullScreen((Boolean) data);
                break;
            case ItemType.FTP_PICTURE_UPLOAD:
                channelInfo.setFtpPictureUpload((Boolean) data);
                break;
            case ItemType.FTP_VIDEO_UPLOAD:
                channelInfo.setFtpVideoUpload((Boolean) data);
                break;
            case ItemType.CLOUD_PICTURE:
                channelInfo.setPictureToCloud((Boolean) data);
                break;
            case ItemType.CLOUD_VIDEO:
                channelInfo.setVideoToCloud((Boolean) data);
                break;
            case ItemType.RECORD_ENABLE:
                channelInfo.setRecordEnable((Boolean) data);
                break;
            case ItemType.RECORD_CHANNEL:
                List<RecordChannelBean> recordChannelBeans = (List<RecordChannelBean>) data;
                List<String> recordChannels=new ArrayList<>();
                List<String> items = rangeInfo.getItems().getRecordChannel().getItems().getItems();
                // Starts at 1 to skip the "all" entry; each entry's name is its 1-based position
                // in the range list, so name minus one gives the range value back, e.g. entry "2"
                // maps to items.get(1). The list is rebuilt from scratch, so unchecked channels
                // are dropped.
                for (int i = 1; i < recordChannelBeans.size(); i++) {
                    if (recordChannelBeans.get(i).isSelected()) {
                        recordChannels.add(items.get(Integer.parseInt(recordChannelBeans.get(i).getName())-1));
                    }
                }
                channelInfo.setRecordChannel(recordChannels);
                break;
            default:
                break;

        }
    }

}
