/*
 * Loads the I/O alarm settings from the device, turns them into a list of setting items for one
 * alarm input at a time, applies the user's edits back onto the loaded config, and saves it.
 * loadData fetches the allowed ranges and the current config together, stores both, keeps a copy
 * of the config in originalBean, and builds items through genSettingItems. genSettingItems also
 * sets channelDetail and rangeDetail for the input at curIndex, and setItemData, copy and the
 * getters all work on those two fields. The load must succeed before any method other than
 * saveData, checkDataChange or clear is called. checkDataChange compares the edited config with
 * that copy, and clear disposes pending requests.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.io;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RecordChannelItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel.RecordChannelBean;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.io.IoAlarmRange;
import com.dallatia.network.api.AlarmIoApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AlarmIoRepository {
    private static final String TAG = "AlarmIoRepository";
    // 自定义type用来标记item的ID
    public interface AlarmIoItemType{
        /**
         * These ids are set on each generated item and are the keys setItemData switches on; COPY,
         * TRIGGER_ALARMOUT and VOICE_PROMPTS only open other screens, so setItemData has no case
         * for them and ignores them.
         */
        int ALARM_IN = 0;
        int BUZZER = 1;
        int LATCH_TIME = 2;
        int POST_RECORDING = 3;
        int SEND_EMAIL = 4;
        int SHOW_MESSAGE = 5;
        int FULL_SCREEN = 6;
        int FTP_PICTURE_UPLOAD = 7;
        int FTP_VIDEO_UPLOAD = 8;
        int PICTURE_TO_CLOUD = 9;
        int VIDEO_TO_CLOUD = 10;
        int ENABLE_RECORD = 11;
        int RECORD_CHANNEL = 12;
        int COPY = 13;
        int TRIGGER_ALARMOUT = 14;
        int VOICE_PROMPTS = 15;
        int ALARM_TYPE = 16;
        int DETERRENCE = 17;
    }

    private Context context;
    private final ApiLoginInfo apiLoginInfo;
    private final RSDevice device;

    /**
     * Allowed values per input from the range request; spinner positions are indexes into these
     * lists.
     */
    private IoAlarmRange alarmRange;
    /**
     * Config being edited; setItemData and copy change it in place and saveData sends it as it
     * stands.
     */
    private IoAlarmBean alarmBean;
    /**
     * Copy of alarmBean taken after a successful load or save, so checkDataChange can tell whether
     * edits are still unsaved.
     */
    private IoAlarmBean originalBean;

    // 当前配置项索引
    private int curIndex = 0;
    // 当前配置项信息
    private IoAlarmBean.ChannelDetail channelDetail;
    // 当前配置项范围
    private IoAlarmRange.ChannelDetail rangeDetail;

    /**
     * Kept so clear can cancel a request whose callback would otherwise update LiveData after the
     * screen is gone.
     */
    private Disposable loadDisposable;
    private Disposable saveDisposable;

    public AlarmIoRepository(Context context, RSDevice rsDevice) {
        this.context = context;
        this.apiLoginInfo = rsDevice.getApiLoginInfo();
        this.device = rsDevice;
    }

    /**
     * Returns null until the first successful load, because genSettingItems is what sets
     * rangeDetail.
     */
    public IoAlarmRange.ChannelDetail getCurChannelRange() {
        return rangeDetail;
    }

    public IoAlarmBean.ChannelDetail getCurChannelInfo() {
        return channelDetail;
    }

    /**
     * curIndex is a position in the key order of the channel detail map, so this assumes that
     * order is the same on every call, as genSettingItems also does.
     */
    public String getCurChannel() {
        List<String> names = new ArrayList<>(alarmBean.getChannelDetailMap().keySet());
        return names.get(curIndex);
    }

    /**
     * The cast assumes CopyChannelUtils returns an ArrayList; the channel list passed in is every
     * alarm input in the map.
     */
    public ArrayList<String> getCopyEnableChannel() {
        ArrayList<String> allChannel = new ArrayList<>(alarmBean.getChannelDetailMap().keySet());
        return (ArrayList<String>) CopyChannelUtils.getSupportCopyChannelList(device, channelDetail.getCopyCh(), allChannel);
    }

    /**
     * Results go to liveData on whatever thread the API observables emit on, since no scheduler is
     * set here.
     */
    public void loadData(MutableLiveData<Resource<List<MultiItemBase>>> liveData){

        Observable<BaseResponse<IoAlarmRange>> loadRangeSource = AlarmIoApi.getAlarmIoRange(context, apiLoginInfo);

        Observable<BaseResponse<IoAlarmBean>> loadDataSource = AlarmIoApi.getAlarmIoConfig(context, apiLoginInfo);

        // zip waits for both responses and calls apply once with the pair, so items are only built
        // when ranges and config are both present; if either request errors, onError runs.
        Observable
                .zip(loadRangeSource, loadDataSource, new BiFunction<BaseResponse<IoAlarmRange>, BaseResponse<IoAlarmBean>, List<MultiItemBase>>() {
                    @NonNull
                    @Override
                    public List<MultiItemBase> apply(@NonNull BaseResponse<IoAlarmRange> rangeResponse,
                                                     @NonNull BaseResponse<IoAlarmBean> dataResponse) throws Exception {
                        // A non-success result from either call is thrown so it reaches onError; a
                        // NullPointerException built with no argument has a null message, so the
                        // failure Resource then carries no text.
                        if (!"success".equals(rangeResponse.getResult()) || !"success".equals(dataResponse.getResult())) {
                            throw new NullPointerException();
                        }

                        alarmRange = rangeResponse.getData();
                        alarmBean = dataResponse.getData();
                        // The copy is taken before any edit so the first checkDataChange call
                        // after load returns false.
                        originalBean = (IoAlarmBean) ObjectCopier.copy(alarmBean);

                        return genSettingItems();
                    }
                }).subscribe(new Observer<List<MultiItemBase>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                // Keeping the Disposable from onSubscribe lets clear cancel the zip while it waits
                // on either request.
                loadDisposable = d;
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase> listResource) {
                liveData.setValue(Resource.newIdleSucceed(listResource));
            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLog.e(TAG, "loadData Failed >>>" + e);
                // Every load failure, whether a network error, a non-success result or an
                // exception thrown in genSettingItems, ends up here.
                liveData.setValue(Resource.newMoreFail(e.getMessage()));
            }

            @Override
            public void onComplete() { }
        });
    }

    /**
     * Sends the whole config, including inputs that were never edited; before a successful load
     * alarmBean is null and this reports failure at once.
     */
    public void saveData(MutableLiveData<Resource<EmptyData>> liveData){
        if (alarmBean == null) {
            liveData.setValue(Resource.newSaveFail());
            return;
        }

        // The doing state is posted before subscribing so the UI shows progress while the request
        // runs.
        liveData.setValue(Resource.newSaveDoing());

        saveDisposable = AlarmIoApi.setAlarmIoConfig(context, apiLoginInfo, alarmBean)
                .subscribe(new Consumer<BaseResponse<EmptyData>>() {
                    @Override
                    public void accept(BaseResponse<EmptyData> response) throws Exception {
                        if ("success".equals(response.getResult())) {
                            // After the device accepts the save, the copy is refreshed so
                            // checkDataChange returns false until the next edit.
                            originalBean = (IoAlarmBean) ObjectCopier.copy(alarmBean);
                            liveData.setValue(Resource.newSaveSucceed());
                        } else {
                            AppLog.e(TAG, "saveData Failed >>>" + response.toString());
                            liveData.setValue(Resource.newSaveFail());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        AppLog.e(TAG, "saveData Failed >>>" + throwable);
                        liveData.setValue(Resource.newSaveFail());
                    }
                });
    }

    /**
     * Copies the source input's settings onto each listed destination whose copyCh equals the
     * source's. For example, with source A and destinations A, B, C where only B shares A's
     * copyCh, A is skipped, B is replaced and C is left alone. An unknown source does nothing and
     * posts no value.
     */
    public void copy(String sourceCh, List<String> destCh, MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        IoAlarmBean.ChannelDetail source = alarmBean.getChannelDetailMap().get(sourceCh);
        if (source == null) {
            return;
        }

        for (String ch : destCh) {
            if (ch.equals(sourceCh)) {
                continue;
            }

            IoAlarmBean.ChannelDetail destChannelDetail = alarmBean.getChannelDetailMap().get(ch);
            if (destChannelDetail != null && destChannelDetail.getCopyCh().equals(source.getCopyCh())) {
                IoAlarmBean.ChannelDetail dc = (IoAlarmBean.ChannelDetail) ObjectCopier.copy(source);
                // The copy keeps the destination's own channel and videoToCloud values, so only
                // the other settings move across.
                dc.setChannel(destChannelDetail.getChannel());
                dc.setVideoToCloud(destChannelDetail.isVideoToCloud());
                alarmBean.getChannelDetailMap().put(ch, dc);
            }
        }

        // Rebuilding items also re-reads channelDetail for curIndex, so if the shown input was a
        // destination the screen moves to its new object.
        liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * The insertion order below is the order of rows on screen; each optional row is added only
     * when the config or range has data for it.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> itemBases = new ArrayList<>();
        // With no alarm inputs the list is empty and channelDetail and rangeDetail keep their
        // previous values.
        if (alarmBean.getChannelDetailMap().isEmpty()) {
            return itemBases;
        }

        List<String> keys = new ArrayList<>(alarmBean.getChannelDetailMap().keySet());
        // Sets the shared current-input fields that the gen* helpers and setItemData read; the
        // range is looked up with the same key as the config.
        channelDetail = alarmBean.getChannelDetailMap().get(keys.get(curIndex));
        // A key missing from the range map leaves rangeDetail null, and the calls on it below
        // would then throw.
        rangeDetail = alarmRange.getChannelInfo().getChannelDetailMap().get(keys.get(curIndex));

        // Alarm In
        MultiItemBase first;
        // With more than one input the row is a spinner that switches inputs through setItemData;
        // with exactly one it is plain text showing that key.
        if (keys.size() > 1) {
            SpinnerItem spinnerItem = new SpinnerItem(AlarmIoItemType.ALARM_IN, StringUtils.getString(R.string.IDS_ALARM_IN));
            spinnerItem.setItems(keys);
            spinnerItem.getCheckedPosition().setValue(curIndex);
            first = spinnerItem;
        } else {
            first = new TextItem(AlarmIoItemType.ALARM_IN, StringUtils.getString(R.string.IDS_ALARM_IN), new MutableLiveData<>(keys.get(0)));
        }
        itemBases.add(first);

        // Alarm Type
        SpinnerItem alarmTypeItem = genAlarmTypeItem();
        // Each gen* helper returns null when the config value is empty or its range list is empty,
        // and the row is then left out.
        if (alarmTypeItem != null) {
            itemBases.add(alarmTypeItem);
        }

        // Latch Time
        SpinnerItem latchTimeItem = genLatchTimeItem();
        if (latchTimeItem != null) {
            itemBases.add(latchTimeItem);
        }

        // Buzzer
        SpinnerItem buzzerItem = genBuzzerItem();
        if (buzzerItem != null) {
            itemBases.add(buzzerItem);
        }

        // Post Recording
        SpinnerItem postRecordingItem = genPostRecordingItem();
        if (postRecordingItem != null) {
            itemBases.add(postRecordingItem);
        }

        // Send Email
        if (channelDetail.isSendEmail() != null) {
            // Each switch row below is added only when its Boolean is non-null, so a null field
            // leaves out the row and is never sent as false by this code.
            MultiItemBase<Boolean> sendEmailItem = new SwitchItem(AlarmIoItemType.SEND_EMAIL, StringUtils.getString(R.string.IDS_SEND_EMAIL));
            sendEmailItem.getLabelValue().setValue(channelDetail.isSendEmail());
            itemBases.add(sendEmailItem);
        }

        // FTP Picture Upload
        if (channelDetail.isFtpPictureUpload() != null) {
            MultiItemBase<Boolean> ftpPictureItem = new SwitchItem(AlarmIoItemType.FTP_PICTURE_UPLOAD, StringUtils.getString(R.string.IDS_FTP_PICTURE_UPLOAD));
            ftpPictureItem.getLabelValue().setValue(channelDetail.isFtpPictureUpload());
            itemBases.add(ftpPictureItem);
        }

        // FTP Video Upload
        if (channelDetail.isFtpVideoUpload() != null) {
            MultiItemBase<Boolean> ftpVideoItem = new SwitchItem(AlarmIoItemType.FTP_VIDEO_UPLOAD, StringUtils.getString(R.string.IDS_FTP_VIDEO_UPLOAD));
            ftpVideoItem.getLabelValue().setValue(channelDetail.isFtpVideoUpload());
            itemBases.add(ftpVideoItem);
        }

        // Picture Upload To Cloud
        if (channelDetail.isPictureToCloud() != null) {
            MultiItemBase<Boolean> ftpPictureItem = new SwitchItem(AlarmIoItemType.PICTURE_TO_CLOUD, StringUtils.getString(R.string.IDS_CLOUD_PICTURE));
            ftpPictureItem.getLabelValue().setValue(channelDetail.isPictureToCloud());
            itemBases.add(ftpPictureItem);
        }

        // Video Upload To Cloud
        if (channelDetail.isVideoToCloud() != null) {
            MultiItemBase<Boolean> ftpVideoItem = new SwitchItem(AlarmIoItemType.VIDEO_TO_CLOUD, StringUtils.getString(R.string.IDS_CLOUD_VIDEO));
            ftpVideoItem.getLabelValue().setValue(channelDetail.isVideoToCloud());
            itemBases.add(ftpVideoItem);
        }

        // Record Enable
        if (channelDetail.isRecordEnable() != null) {
            MultiItemBase<Boolean> recordEnableItem = new SwitchItem(AlarmIoItemType.ENABLE_RECORD, StringUtils.getString(R.string.IDS_ENABLE_RECORD));
            recordEnableItem.getLabelValue().setValue(channelDetail.isRecordEnable());
            itemBases.add(recordEnableItem);
        }

        // Show Message
        if (channelDetail.isShowMessage() != null) {
            MultiItemBase<Boolean> showMessageItem = new SwitchItem(AlarmIoItemType.SHOW_MESSAGE, StringUtils.getString(R.string.IDS_SHOW_MESSAGE));
            showMessageItem.getLabelValue().setValue(channelDetail.isShowMessage());
            itemBases.add(showMessageItem);
        }

        // FullScreen
        if (channelDetail.isFullScreen() != null) {
            MultiItemBase<Boolean> fullScreenItem = new SwitchItem(AlarmIoItemType.FULL_SCREEN, StringUtils.getString(R.string.IDS_FULL_SCREEN));
            fullScreenItem.getLabelValue().setValue(channelDetail.isFullScreen());
            itemBases.add(fullScreenItem);
        }

        // Deterrence
        if (channelDetail.getLightLinkage() != null) {
            // The DETERRENCE switch reads and writes the lightLinkage field.
            MultiItemBase<Boolean> deterrenceItem = new SwitchItem(AlarmIoItemType.DETERRENCE, StringUtils.getString(R.string.IDS_DETERRENCE));
            deterrenceItem.getLabelValue().setValue(channelDetail.getLightLinkage());
            itemBases.add(deterrenceItem);
        }

        // Record Channel
        RecordChannelItem recordChannelItem = genRecChannelItem();
        if (recordChannelItem != null) {
            itemBases.add(recordChannelItem);
        }

        // Copy
        if (channelDetail.getCopyCh() != null) {
            // Copy is offered only when the input has a copyCh value, the same value copy matches
            // on.
            itemBases.add(new SkipItem(AlarmIoItemType.COPY, StringUtils.getString(R.string.IDS_COPY)));
        }

        // Trigger Alarm Out
        if (!CollectionUtils.isEmpty(rangeDetail.getItems().getAlarmOut().getItems().getItems())) {
            // Shown only when the range lists at least one alarm output; the row is based on the
            // range, not on the config.
            itemBases.add(new SkipItem(AlarmIoItemType.TRIGGER_ALARMOUT, StringUtils.getString(R.string.IDS_TRIGGER_ALARMOUT)));
        }

        // Voice Prompts
        if (!CollectionUtils.isEmpty(channelDetail.getVoicePromptsIndex())
                && !CollectionUtils.isEmpty(channelDetail.getVoicePromptsTime())
                && !CollectionUtils.isEmpty(channelDetail.getVoicePromptsSelect())) {
            // All three voice prompt lists must be non-empty for the row to appear.
            itemBases.add(new SkipItem(AlarmIoItemType.VOICE_PROMPTS, StringUtils.getString(R.string.IDS_SETTINGS_ALARM_VOICE_PROMPTS)));
        }

        return itemBases;
    }

    /**
     * Raw range values NormallyOpen, NormallyClose and Off are shown as localized text and any
     * other value as it is, so the list index still lines up with the range list for setItemData.
     */
    private SpinnerItem genAlarmTypeItem() {
        if (TextUtils.isEmpty(channelDetail.getAlarmType()) || CollectionUtils.isEmpty(rangeDetail.getItems().getAlarmType().getItems())) {
            return null;
        }

        SpinnerItem alarmTypeItem = new SpinnerItem(AlarmIoItemType.ALARM_TYPE, StringUtils.getString(R.string.IDS_ALARM_TYPE));
        List<String> alarmTypes = rangeDetail.getItems().getAlarmType().getItems();
        List<String> itemName = new ArrayList<>();

        for (String type : alarmTypes) {
            if ("NormallyOpen".equals(type)) {
                type = StringUtils.getString(R.string.IDS_NORMAL_OPEN);
            } else if ("NormallyClose".equals(type)) {
                type = StringUtils.getString(R.string.IDS_NORMAL_CLOSE);
            } else if ("Off".equals(type)) {
                type = StringUtils.getString(R.string.IDS_OFF);
            }
            itemName.add(type);
        }

        alarmTypeItem.setItems(itemName);
        // The position comes from the raw range list; a current value not found there gives -1.
        alarmTypeItem.getCheckedPosition().setValue(alarmTypes.indexOf(channelDetail.getAlarmType()));

        return alarmTypeItem;
    }

    /**
     * Entries are seconds: 0 shows the disabled text, under 60 shows seconds, and 60 or more shows
     * whole minutes by integer division, so 30 gives 30 seconds, 120 gives 2 minutes and 90 gives
     * 1 minute.
     */
    private SpinnerItem genLatchTimeItem() {
        if (TextUtils.isEmpty(channelDetail.getLatchTime()) || CollectionUtils.isEmpty(rangeDetail.getItems().getLatchTime().getItems())) {
            return null;
        }

        SpinnerItem latchTimeItem = new SpinnerItem(AlarmIoItemType.LATCH_TIME, StringUtils.getString(R.string.IDS_LATCH_TIME));
        List<String> latchTimes = rangeDetail.getItems().getLatchTime().getItems();
        List<String> itemName = new ArrayList<>();

        for (String s : latchTimes) {
            int time = Integer.parseInt(s);
            // Integer.parseInt throws on a non-numeric range entry, and that exception ends the
            // load in onError.
            itemName.add(time == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : time < 60 ? s + StringUtils.getString(R.string.IDS_SECOND) : time / 60 + StringUtils.getString(R.string.IDS_MINUTE));
        }

        latchTimeItem.setItems(itemName);
        // indexOf matches the raw string, so the config value must equal a range entry exactly;
        // otherwise the position is -1.
        latchTimeItem.getCheckedPosition().setValue(latchTimes.indexOf(channelDetail.getLatchTime()));
        return latchTimeItem;
    }

    /**
     * Formats entries the same way as latch time; the checked position is the index of the current
     * buzzer value in the raw range list.
     */
    private SpinnerItem genBuzzerItem() {
        if (TextUtils.isEmpty(channelDetail.getBuzzer()) || CollectionUtils.isEmpty(rangeDetail.getItems().getBuzzer().getItems())) {
            return null;
        }

        List<String> buzzers = rangeDetail.getItems().getBuzzer().getItems();

        SpinnerItem buzzerItem = new SpinnerItem(AlarmIoItemType.BUZZER, StringUtils.getString(R.string.IDS_BUZZER));
        List<String> ret = new ArrayList<>();
        for (String s : buzzers) {
            int time = Integer.parseInt(s);
            ret.add(time == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : time < 60 ? s + StringUtils.getString(R.string.IDS_SECOND) : time / 60 + StringUtils.getString(R.string.IDS_MINUTE));
        }
        int checkPos = buzzers.indexOf(channelDetail.getBuzzer());
        buzzerItem.setItems(ret);
        buzzerItem.getCheckedPosition().setValue(checkPos);
        return buzzerItem;
    }

    /**
     * Same seconds and minutes formatting as latch time and buzzer, with the current value matched
     * by its raw string.
     */
    private SpinnerItem genPostRecordingItem() {
        if (TextUtils.isEmpty(channelDetail.getPostRecording())
                || CollectionUtils.isEmpty(rangeDetail.getItems().getPostRecording().getItems())) {
            return null;
        }

        SpinnerItem postRecordingItem = new SpinnerItem(AlarmIoItemType.POST_RECORDING, StringUtils.getString(R.string.IDS_POST_RECORD));
        List<String> postRecords = rangeDetail.getItems().getPostRecording().getItems();
        List<String> itemName = new ArrayList<>();
        for (String s : postRecords) {
            int time = Integer.parseInt(s);
            itemName.add(time == 0 ? StringUtils.getString(R.string.IDS_DISABLE) : time < 60 ? s + StringUtils.getString(R.string.IDS_SECOND) : time / 60 + StringUtils.getString(R.string.IDS_MINUTE));
        }

        postRecordingItem.setItems(itemName);
        postRecordingItem.getCheckedPosition().setValue(postRecords.indexOf(channelDetail.getPostRecording()));
        return postRecordingItem;
    }

    /**
     * Builds a check list of the range's channels that this input records; entry 0 is an All
     * marker and entry i+1 stands for range channel i.
     */
    private RecordChannelItem genRecChannelItem() {
        if (rangeDetail.getItems().getChannel() == null) {
            return null;
        }

        if (CollectionUtils.isEmpty(rangeDetail.getItems().getChannel().getItems().getItems())) {
            return null;
        }

        // Starts true and is cleared by any channel not linked, so All is checked only when every
        // listed channel is linked.
        boolean isSelectedAll = true;
        List<String> channels = rangeDetail.getItems().getChannel().getItems().getItems();
        RecordChannelItem recordChannelItem = new RecordChannelItem(AlarmIoItemType.RECORD_CHANNEL, StringUtils.getString(R.string.IDS_RECORD_CHANNEL));
        List<RecordChannelBean> recordChannelBeans = new ArrayList<>();

        RecordChannelBean recordChannelBeanAll = new RecordChannelBean(StringUtils.getString(R.string.IDS_ALL));
        recordChannelBeans.add(recordChannelBeanAll);

        for (int i = 0; i < channels.size(); i++) {
            // getChannel must not be null here; the check is a plain contains on the config list
            // of channel values.
            boolean isLinked = channelDetail.getChannel().contains(channels.get(i));
            if (!isLinked) {
                isSelectedAll = false;
            }

            // Beans are named by 1-based position rather than channel value, and setItemData turns
            // the name back into a range index, so the list order must not change between the two.
            RecordChannelBean rt = new RecordChannelBean(String.valueOf(i + 1), isLinked);
            recordChannelBeans.add(rt);
        }

        recordChannelBeanAll.setSelected(isSelectedAll);
        recordChannelItem.getLabelValue().setValue(recordChannelBeans);
        return recordChannelItem;
    }

    /**
     * The value o must match the type: an Integer spinner position for ALARM_IN, BUZZER,
     * LATCH_TIME, POST_RECORDING and ALARM_TYPE, a Boolean for switches and the bean list for
     * RECORD_CHANNEL. Only ALARM_IN posts new items; the other cases edit channelDetail in place.
     */
    public void setItemData(int type, Object o, MutableLiveData<Resource<List<MultiItemBase>>> liveData) {
        switch (type) {
            case AlarmIoItemType.ALARM_IN:
                // Choosing the input already shown does nothing, which avoids rebuilding the list
                // and firing the spinner again.
                if (o instanceof Integer && curIndex != (int) o) {
                    curIndex = (int) o;
                    liveData.setValue(Resource.newIdleSucceed(genSettingItems()));
                }

                break;
            case AlarmIoItemType.BUZZER:
                // The spinner position is an index into the same range list the item names came
                // from, so it maps straight back to the raw value.
                channelDetail.setBuzzer(rangeDetail.getItems().getBuzzer().getItems().get((int) o));
                break;
            case AlarmIoItemType.LATCH_TIME:
                channelDetail.setLatchTime(rangeDetail.getItems().getLatchTime().getItems().get((int) o));
                break;
            case AlarmIoItemType.POST_RECORDING:
                channelDetail.setPostRecording(rangeDetail.getItems().getPostRecording().getItems().get((int) o));
                break;
            case AlarmIoItemType.SEND_EMAIL:
                channelDetail.setSendEmail((Boolean) o);
                break;
            case AlarmIoItemType.SHOW_MESSAGE:
                channelDetail.setShowMessage((Boolean) o);
                break;
            case AlarmIoItemType.FULL_SCREEN:
                channelDetail.setFullScreen((Boolean) o);
                break;
            case AlarmIoItemType.FTP_PICTURE_UPLOAD:
                channelDetail.setFtpPictureUpload((Boolean) o);
                break;
            case AlarmIoItemType.FTP_VIDEO_UPLOAD:
                channelDetail.setFtpVideoUpload((Boolean) o);
                break;
            case AlarmIoItemType.PICTURE_TO_CLOUD:
                channelDetail.setPictureToCloud((Boolean) o);
                break;
            case AlarmIoItemType.VIDEO_TO_CLOUD:
                channelDetail.setVideoToCloud((Boolean) o);
                break;
            case AlarmIoItemType.ENABLE_RECORD:
                channelDetail.setRecordEnable((Boolean) o);
                break;
            case AlarmIoItemType.RECORD_CHANNEL:
                // Entry 0 is the All marker and is skipped; each selected bean's name minus one
                // gives its range index, so with range A, B, C and beans 1 and 3 selected the
                // channel list becomes A, C.
                List<RecordChannelBean> recordChannelBeans = (List<RecordChannelBean>) o;
                List<String> items = new ArrayList<>();
                List<String> allChannels = rangeDetail.getItems().getChannel().getItems().getItems();
                for (int i = 1; i < recordChannelBeans.size(); i++) {
                    if (recordChannelBeans.get(i).isSelected()) {
                        items.add(allChannels.get(Integer.parseInt(recordChannelBeans.get(i).getName()) - 1));
                    }
                }
                channelDetail.setChannel(items);
                break;
            case AlarmIoItemType.ALARM_TYPE:
                channelDetail.setAlarmType(rangeDetail.getItems().getAlarmType().getItems().get((int) o));
                break;
            case AlarmIoItemType.DETERRENCE:
                channelDetail.setLightLinkage((Boolean) o);
                break;
        }
    }

    /**
     * False until both beans exist, so an unloaded screen never reports changes; the result
     * depends on IoAlarmBean.equals.
     */
    public boolean checkDataChange() {
        return originalBean != null && alarmBean != null && !originalBean.equals(alarmBean);
    }

    /**
     * Disposes any running load or save so their callbacks stop touching LiveData; dropping the
     * context means the repository must not load or save again afterwards.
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
}
