/*
 * Loads, edits and saves per-channel recording settings for a remote device, and feeds the rows of
 * the settings screen. initData starts a range query. When it succeeds, it stores the per-channel
 * ranges and starts the settings query. That query keeps the loaded bean in primaryData with a
 * copy in secondaryData, derives the eligible channel list and calls initView, which emits rows
 * through recordSettingParamEvent. Row callbacks write into currentChannelData, which is
 * primaryData's own entry for the selected channel, so edits build up there across channel
 * switches until saveRecordSettingData sends primaryData back.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.setting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.RecordSettingApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordSettingResponseBean;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the state shared by the two queries, the row builder and the save. channelList and
 * currentIndex pick the channel, channelRanges and paramsBean decide which rows exist, and
 * currentChannelData receives the edits.
 */
public class RemoteSettingRecordSettingViewModel extends BaseRemoteSettingViewModel<RecordSettingResponseBean> {
    private static final String TAG = "RemoteSettingRecordSettingViewModel";
    /**
     * Channel keys from primaryData that are neither offline nor not configured; it is null until
     * the first successful settings query, and currentIndex indexes into it.
     */
    private List<String> channelList;
    private int currentIndex = 0;
    /**
     * Fires true when no channel qualifies or when a change check runs before any data has loaded,
     * and fires false once rows can be built.
     */
    private final MutableLiveData<Boolean> noChannelSupportEvent = new SingleLiveEvent<>();
    private final MutableLiveData<List<MultiItemEntity>> recordSettingParamEvent = new SingleLiveEvent<>();
    private RecordSettingResponseBean.ChannelBean currentChannelData;
    /**
     * Range entries keyed by channel; when the range query yields none, this stays null and the
     * settings query is never started.
     */
    private Map<String, RecordSettingRangeBean.ChannelInfoBean.ChannelBean> channelRanges;
    /**
     * Range items for the selected channel; null hides every row but the channel spinner, and
     * updateSpinnerItem reads its stream mode list to turn a position back into a value.
     */
    private RecordSettingRangeBean.ChannelInfoBean.ChannelBean.ParamsBean paramsBean;

    public RemoteSettingRecordSettingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Rebuilds the row list for the channel at currentIndex and publishes it. It needs
     * primaryData, channelRanges and a non-empty channelList; the settings query calls it only
     * after checking that the list is not empty. Rows come in this order: channel, stream mode,
     * the four switches, then the copy entry.
     */
    private void initView() {
        if (primaryData.getChannelInfo() == null) {
            appearQueryException.setValue(true);
        }

        if (channelList.size() > 0) {
            RecordSettingRangeBean.ChannelInfoBean.ChannelBean channelBean = channelRanges.get(channelList.get(currentIndex));
            paramsBean = channelBean != null ? channelBean.getItems() : null;
        }

        // The map entry itself is kept, so setters called on currentChannelData change primaryData
        // directly, and those edits survive a switch to another channel.
        currentChannelData = primaryData.getChannelInfo().get(channelList.get(currentIndex));

        List<MultiItemEntity> multiItemBases = new ArrayList<>();

        SpinnerItem channelItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        channelItem.setItems(channelList);
        // The spinner lists channel keys in channelList order, so its checked position equals
        // currentIndex.
        channelItem.getCheckedPosition().setValue(currentIndex);
        multiItemBases.add(channelItem);
        if (paramsBean == null) {
            recordSettingParamEvent.setValue(multiItemBases);
            return;
        }

        // paramsBean comes from the range data and is null when the current channel has no range
        // entry, in which case only the channel row is shown. Each row appears only when the range and
        // the current data both carry the field.
        if (paramsBean.getStreamMode() != null && currentChannelData.getStreamMode() != null) {
            SpinnerItem streamModeItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_REC_STREAM_MODE));
            // Display strings are built in the same order as the raw range items, so spinner
            // position i stands for items.get(i), which updateSpinnerItem relies on. If the
            // current value is not among the items, indexOf gives -1 as the checked position.
            List<String> items = paramsBean.getStreamMode().getItems();
            List<String> strings = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                strings.add(SettingUtils.getResource(items.get(i)));
            }
            streamModeItem.setItems(strings);
            streamModeItem.getCheckedPosition().setValue(items.indexOf(currentChannelData.getStreamMode()));
            multiItemBases.add(streamModeItem);
        }
        if (paramsBean.getRecordSwitch() != null && currentChannelData.getRecordSwitch() != null) {
            MultiItemBase<Boolean> recordItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_RECORD));
            recordItem.getLabelValue().setValue(currentChannelData.getRecordSwitch());
            multiItemBases.add(recordItem);
        }
        if (paramsBean.getPrerecord() != null && currentChannelData.getPrerecord() != null) {
            MultiItemBase<Boolean> prerecordItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_PRE_RECORD));
            prerecordItem.getLabelValue().setValue(currentChannelData.getPrerecord());
            multiItemBases.add(prerecordItem);
        }
        if (paramsBean.getManualRecord() != null && currentChannelData.getManualRecord() != null) {
            MultiItemBase<Boolean> manualRecord = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_MANUAL_RECORD));
            manualRecord.getLabelValue().setValue(currentChannelData.getManualRecord());
            multiItemBases.add(manualRecord);
        }
        if (paramsBean.getNetBreakRecord() != null && currentChannelData.getNetBreakRecord() != null) {
            MultiItemBase<Boolean> netBreakRecord = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_REC_BREAK_RECORD));
            netBreakRecord.getLabelValue().setValue(currentChannelData.getNetBreakRecord());
            multiItemBases.add(netBreakRecord);
        }

        // Besides both copy fields being present, the copy entry needs getSupportCopyChannels to
        // return more than one channel.
        if (paramsBean.getCopyCh() != null && currentChannelData.getCopyCh() != null && getSupportCopyChannels().size() > 1) {
            multiItemBases.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_COPY)));
        }

        recordSettingParamEvent.setValue(multiItemBases);

    }

    @Override
    public void initData() {
        // Without a device or login info it returns quietly, so no event fires and the screen
        // receives no rows.
        if (device == null) {
            AppLog.d(TAG, "Device is null , please check send device!!!");
            return;
        }
        if (device.getApiLoginInfo() == null) {
            return;
        }

        // 获取录像配置范围查询的数据
        queryRecordSettingRangeData(false);
    }

    /**
     * Called with the row's title resource id. A channel pick goes through selectChannel, and a
     * stream mode pick maps the position back to the raw range value: with range items [x, y],
     * position 1 stores y. Other ids are ignored.
     */
    public void updateSpinnerItem(int titleResId, int position) {
        switch (titleResId) {
            case R.string.IDS_CHANNEL:
                selectChannel(position);
                break;
            case R.string.IDS_SETTINGS_REC_STREAM_MODE:
                currentChannelData.setStreamMode(paramsBean.getStreamMode().getItems().get(position));
                break;
        }
    }

    /**
     * Writes the toggled value into the selected channel's bean, and titles not listed are
     * ignored. Because that bean is primaryData's own entry, the change shows up in
     * checkRecordSettingDataChanged.
     */
    public void updateSwitchItemValue(int titleResId, boolean value) {
        switch (titleResId) {
            case R.string.IDS_SETTINGS_REC_RECORD:
                currentChannelData.setRecordSwitch(value);
                break;
            case R.string.IDS_SETTINGS_REC_PRE_RECORD:
                currentChannelData.setPrerecord(value);
                break;
            case R.string.IDS_SETTINGS_REC_MANUAL_RECORD:
                currentChannelData.setManualRecord(value);
                break;
            case R.string.IDS_SETTINGS_REC_BREAK_RECORD:
                currentChannelData.setNetBreakRecord(value);
                break;
        }
    }

    private void selectChannel(int position) {
        // Out-of-range positions are logged and dropped without touching currentIndex.
        if (position < 0 || position >= device.getChannelList().size()) {
            AppLog.d(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        AppLog.d(TAG, "selectChannel position is ==>>>" + position);
        // Picking the channel already shown returns early and skips rebuilding the rows.
        if (position == currentIndex) {
            AppLog.d(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        currentIndex = position;
        initView();
    }

    /**
     * Shows a failure toast and sends nothing when no data was loaded. Otherwise it raises
     * loadingEvent and sends primaryData. On a "success" result it posts the caller's flag to
     * clickBackDialogSave; any other result or an error only lowers loading and shows the failure
     * toast.
     */
    public void saveRecordSettingData(boolean exitActivityWhenSave) {
        if (primaryData == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<RecordSettingResponseBean> apiRequest = new ApiRequest<>();
        // The map sent holds only channelList keys, so channels filtered out as offline or not
        // configured are left out of the request and of primaryData afterwards. The current
        // channel's value comes from currentChannelData.
        Map<String, RecordSettingResponseBean.ChannelBean> channelMap = new HashMap<>(channelList.size());
        String currentChannel = channelList.get(currentIndex);
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).equals(currentChannel)) {
                channelMap.put(currentChannel, currentChannelData);
            } else {
                channelMap.put(channelList.get(i), primaryData.getChannelInfo().get(channelList.get(i)));
            }
        }
        primaryData.setChannelInfo(channelMap);
        apiRequest.setData(primaryData);
        // The snapshot is taken before the request goes out, so from here on
        // checkRecordSettingDataChanged compares against what was sent, whatever the reply.
        secondaryData = (RecordSettingResponseBean) ObjectCopier.copy(primaryData);
        RecordSettingApi.setRecordSettingParamData(context, apiRequest, device.getApiLoginInfo()).subscribe(recordSettingResponseBean -> {
            loadingEvent.setValue(false);
            if ("success".equals(recordSettingResponseBean.getResult())) {
                ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
                clickBackDialogSave.setValue(exitActivityWhenSave);
            } else {
                ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            }
        }, throwable -> {
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }


    /**
     * Returns true when primaryData no longer equals the snapshot in secondaryData, as decided by
     * RecordSettingResponseBean's equals. With no data loaded it fires noChannelSupportEvent and
     * returns false.
     */
    public boolean checkRecordSettingDataChanged() {
        if (primaryData == null) {
            noChannelSupportEvent.setValue(true);
            return false;
        }
        return !primaryData.equals(secondaryData);
    }

    /**
     * Second step of loading, started only once the range query has filled channelRanges. It
     * requests settings for channelList; on the first load that field is still null here, while a
     * refresh sends the list from the previous load.
     */
    private void queryRecordSettingData(boolean isRefresh) {
        ApiRequest<RecordSettingRequestBean> requestBean = new ApiRequest<>();
        RecordSettingRequestBean recordSettingRequestBean = new RecordSettingRequestBean();
        recordSettingRequestBean.setChannel(channelList);
        requestBean.setData(recordSettingRequestBean);

        RecordSettingApi.getRecordSettingParamData(context, requestBean, device.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RecordSettingResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<RecordSettingResponseBean> response) {
                        // A missing result or body counts as failure. A result other than
                        // "success" does nothing in this method and leaves loading to be lowered
                        // in onComplete.
                        if (response.getResult() != null && response.getData() != null) {
                            if ("success".equals(response.getResult())) {
                                primaryData = response.getData();
                                // secondaryData is kept as a separate copy so that later edits to
                                // primaryData can be detected.
                                secondaryData = (RecordSettingResponseBean) ObjectCopier.copy(primaryData);

                                // The channel list is rebuilt from the fresh data; currentIndex
                                // is kept unless a refresh returns fewer channels, which resets
                                // it below.
                                channelList = getSupportRecordSetChannelList();
                                if (channelList.size() == 0) {
                                    noChannelSupportEvent.setValue(true);
                                    return;
                                }

                                // For example, with currentIndex 3 and a refresh that returns 2
                                // channels, the index falls back to 0.
                                if (currentIndex >= channelList.size()) currentIndex = 0;
                                noChannelSupportEvent.setValue(false);
                                initView();
                                // refreshEvent is posted only for refreshes, and the loading
                                // indicator is lowered in onComplete rather than here.
                                if (isRefresh)
                                    refreshEvent.setValue(true);
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh)
                                refreshEvent.setValue(false);
                            else
                                appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh)
                            refreshEvent.setValue(false);
                        else
                            appearQueryException.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Step one of loading and the entry point for a refresh. It raises loadingEvent, which stays
     * raised through the chained settings query. That query's onComplete lowers it, and so does
     * any failure path here, because this observer's own onComplete does nothing.
     */
    public void queryRecordSettingRangeData(boolean isRefresh) {
        loadingEvent.setValue(true);
        RecordSettingApi.getRecordSettingPageRange(context, device.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RecordSettingRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<RecordSettingRangeBean> response) {
                        if (response.getResult() != null && response.getData() != null) {
                            if ("success".equals(response.getResult())) {
                                // A missing channel-info block leaves channelRanges null, which
                                // the branch below treats as a failed query.
                                channelRanges = response.getData().getChannelInfo() != null ? response.getData().getChannelInfo().getItems() : null;
                                // When the range map is missing, the settings query is not
                                // started and the load ends with an error.
                                if (channelRanges != null) {
                                    queryRecordSettingData(isRefresh);
                                } else {
                                    AppLog.d(TAG, "Record Setting Range Query Failed!!!");
                                    onRangeQueryFailed(isRefresh);
                                }
                            } else {
                                onRangeQueryFailed(isRefresh);
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh)
                                refreshEvent.setValue(false);
                            else
                                appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isRefresh)
                            refreshEvent.setValue(false);
                        else
                            appearQueryException.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Ends loading and reports the failure: refreshEvent(false) for a refresh, or
     * appearQueryException for a first load. The inline failure branches above do the same.
     */
    private void onRangeQueryFailed(boolean isRefresh) {
        loadingEvent.setValue(false);
        if (isRefresh)
            refreshEvent.setValue(false);
        else
            appearQueryException.setValue(true);
    }

    //******************************** Get & Set Function *************************************

    public List<String> getSupportCopyChannels() {
        // Empty before the first settings load or when the current channel has no entry; otherwise
        // the device, that channel's copy field and channelList decide the targets.
        if (channelList == null) return Collections.emptyList();
        RecordSettingResponseBean.ChannelBean channelBean = primaryData.getChannelInfo().get(getCurrentChannel());
        if (channelBean == null) return Collections.emptyList();
        return CopyChannelUtils.getSupportCopyChannelList(device, channelBean.getCopyCh(), channelList);
    }

    /**
     * 复制当前通道的录像参数到其它通道
     */
    public void copyChannelRecordSettingParams(String selectedChannel, List<String> copyChannels) {
        // Copies the selected channel's bean into each target channel of primaryData. The source
        // is read from primaryData, so unsaved edits to the current channel are included. Nothing
        // changes for an empty source name, an empty target list or a source missing from the map,
        // and the copies are sent with the next saveRecordSettingData.
        if (StringUtils.isEmpty(selectedChannel)) return;
        if (copyChannels.size() > 0) {
            AppLog.d(TAG, "copyChannelRecordParams: selected channel: 选择的通道:%s", selectedChannel);
            RecordSettingResponseBean.ChannelBean recordData = primaryData.getChannelInfo().get(selectedChannel);
            if (recordData == null) {
                AppLog.d(TAG, "copyChannelRecordParams is null");
                return;
            }
            Map<String, RecordSettingResponseBean.ChannelBean> channelInfo = primaryData.getChannelInfo();
            for (int i = 0; i < copyChannels.size(); i++) {
                AppLog.d(TAG, "copyChannelRecordParams: 将要复制的通道为:%s", copyChannels.get(i));
                // Every target channel receives its own copy of the ChannelBean, so a later edit
                // to one of these channels stays with that channel.
                channelInfo.put(copyChannels.get(i), (RecordSettingResponseBean.ChannelBean) ObjectCopier.copy(recordData));
            }
        }
    }

    public String getCurrentChannel() {
        // Returns an empty string until channelList has been loaded.
        if (channelList == null) return "";
        return channelList.get(currentIndex);
    }

    public RecordSettingResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportRecordSetting() {
        return noChannelSupportEvent;
    }

    public MutableLiveData<List<MultiItemEntity>> getRecordSettingParamData() {
        return recordSettingParamEvent;
    }

    /**
     * Keeps the keys whose status is not "Offline" and whose reason is not "Not configured", in
     * the map's iteration order. primaryData must already be loaded.
     */
    public List<String> getSupportRecordSetChannelList() {
        List<String> channels = new ArrayList<>();
        Map<String, RecordSettingResponseBean.ChannelBean> channelInfo = primaryData.getChannelInfo();
        Set<Map.Entry<String, RecordSettingResponseBean.ChannelBean>> entries = channelInfo.entrySet();
        for (Map.Entry<String, RecordSettingResponseBean.ChannelBean> entry : entries) {
            String key = entry.getKey();
            RecordSettingResponseBean.ChannelBean value = entry.getValue();
            if (!"Offline".equals(value.getStatus()) && !"Not configured".equals(value.getReason())) {
                channels.add(key);
            }
        }
        return channels;
    }

    /**
     * Prefers the cached channelList and falls back to filtering primaryData when that list is
     * null or empty.
     */
    public List<String> getSupportRecordSettingChannelList() {
        if (channelList != null && channelList.size() > 0) {
            return channelList;
        } else {
            return getSupportRecordSetChannelList();
        }
    }
}
