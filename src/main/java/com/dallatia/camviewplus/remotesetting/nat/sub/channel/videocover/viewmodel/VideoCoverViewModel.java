/*
 * Loads a device's per-channel video-cover settings and their allowed ranges, shows them as a list
 * of setting rows, and saves edits back to the device. loadData zips the range and data requests.
 * Its combining step drops unusable channels, keeps a deep copy as savedBean and picks the first
 * channel that remains. buildVideoCoverMultipleItems then publishes rows for the selected channel.
 * setNewData applies row edits to channelsBean, checkDataChanged compares it with the copy, and
 * saveVideoCoverData sends it and refreshes the copy on success.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.channel.videocover.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.core.api.ChannelSettingApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.core.model.ResultData;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelInfoItemRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.videocover.VideoCoverChannelsRangeBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class VideoCoverViewModel extends BaseRemoteSettingViewModel<VideoCoverChannelsBean> {

    private static final String TAG = "VideoCoverViewModel";

    /**
     * Rows for the list screen, replaced each time buildVideoCoverMultipleItems runs.
     */
    private MutableLiveData<List<MultiItemEntity>> videoCoverItemList;

    /**
     * Set to true when no channel is usable after loading, and to false otherwise.
     */
    private final MutableLiveData<Boolean> noChannelSupportEvent = new SingleLiveEvent<>();

    public VideoCoverChannelsRangeBean rangeBean;
    /**
     * Working copy that row edits change and saveVideoCoverData sends.
     */
    public VideoCoverChannelsBean channelsBean;
    /**
     * Deep copy of channelsBean as last loaded or saved, used only for change detection.
     */
    public VideoCoverChannelsBean savedBean;

    private String selectedChannel;
    /**
     * Names of the channels kept after filtering, in the map's key order; they feed the spinner.
     */
    List<String> channelNames = new ArrayList<>();

    /**
     * Cached by loadData; saveVideoCoverData does nothing until it is set.
     */
    private ApiLoginInfo loginInfo;

    public VideoCoverViewModel(@NonNull Application application) {
        super(application);
        videoCoverItemList = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getNoChannelSupportChannelVideoCoverSet() {
        return noChannelSupportEvent;
    }

    public MutableLiveData<List<MultiItemEntity>> getVideoCoverItemList() {
        return videoCoverItemList;
    }

    /**
     * The device comes from the base class; without it nothing is requested.
     */
    @Override
    public void initData() {
        if (device == null) {
            AppLog.d(TAG, "Device is null , please check send device!!!");
            return;
        }
        loadData(false);
    }

    /**
     * isRefresh picks how failures are reported: refreshEvent false for a refresh,
     * appearQueryException true for a first load.
     */
    public void loadData(boolean isRefresh) {
        this.loginInfo = device.getApiLoginInfo();
        if (loginInfo == null) {
            return;
        }
        loadingEvent.setValue(true);
        // zip waits for both requests and combines each pair once, so the beans are only replaced
        // when both answers have arrived.
        Observable.zip(ChannelSettingApi.getVideoCoverRange(context, loginInfo), ChannelSettingApi.getVideoCoverData(context, loginInfo), new BiFunction<BaseResponse<VideoCoverChannelsRangeBean>, BaseResponse<VideoCoverChannelsBean>, Boolean>() {
            @Override
            public Boolean apply(BaseResponse<VideoCoverChannelsRangeBean> response1, BaseResponse<VideoCoverChannelsBean> response2) throws Exception {
                // A response without data sends false to onNext, which reports a failure.
                if (response1.getData() == null || response2.getData() == null) {
                    return false;
                }
                rangeBean = response1.getData();
                channelsBean = response2.getData();
                // This map belongs to channelsBean, so iterator.remove below deletes channels from
                // the working data itself.
                Map<String, VideoCoverChannelInfoBean> ranges = channelsBean.getVideoCoverChannelInfoBeanMap();
                channelNames.clear();
                // For example, keys CH1 (status Offline) and CH2 leave channelNames as [CH2] and
                // the map holding only CH2, so dropped channels are neither shown nor saved.
                Iterator<String> iterator = channelsBean.getVideoCoverChannelInfoBeanMap().keySet().iterator();
                while (iterator.hasNext()) {
                    String channelName = iterator.next();
                    // drop channels that are not configured or offline
                    if (ranges.get(channelName).getReason() != null && "Not configured".equals(ranges.get(channelName).getReason())
                            || ranges.get(channelName).getStatus() != null && "Offline".equals(ranges.get(channelName).getStatus())) {
                        iterator.remove();
                    } else {
                        channelNames.add(channelName);
                    }
                }
                // 拷贝bean
                savedBean = (VideoCoverChannelsBean) ObjectCopier.copy(channelsBean);
                // No usable channel also returns false, so the failure path runs as well as the
                // event.
                if (channelNames.size() == 0) {
                    noChannelSupportEvent.setValue(true);
                    return false;
                } else {
                    selectedChannel = channelNames.get(0);
                    noChannelSupportEvent.setValue(false);
                    return true;
                }
            }
        }).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean isSuccess) {
                // The loading flag is cleared in onComplete, not here.
                if (isSuccess) {
                    buildVideoCoverMultipleItems();
                } else {
                    if (isRefresh) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the stream without onComplete, so the loading flag is cleared
                // here.
                loadingEvent.setValue(false);
                if (isRefresh) {
                    refreshEvent.setValue(false);
                } else {
                    appearQueryException.setValue(true);
                }
            }

            @Override
            public void onComplete() {
                loadingEvent.setValue(false);
            }
        });

    }

    /**
     * The spinner's checked position is selectedChannel's index in channelNames. The enable switch
     * appears only when the selected channel's range defines privacyZoneEnable. The skip row is
     * always last.
     */
    public void buildVideoCoverMultipleItems() {
        List<MultiItemEntity> videoCoverMultipleItems = new ArrayList<>();

        SpinnerItem channelSpinnerItem =
                new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        channelSpinnerItem.setItems(channelNames);
        channelSpinnerItem.getCheckedPosition().setValue(channelNames.indexOf(selectedChannel));
        videoCoverMultipleItems.add(channelSpinnerItem);
        VideoCoverChannelInfoItemRangeBean channelRangeBean = rangeBean.getChannelInfo()
                .getVideoCoverChannelInfoItemRangeBeanMap()
                .get(selectedChannel);
        if (channelRangeBean.getItems().getPrivacyZoneEnable() != null) {
            MultiItemBase<Boolean> videoCoverPrivavyZoneEnableItem =
                    new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            videoCoverPrivavyZoneEnableItem.getLabelValue().setValue(channelsBean.getVideoCoverChannelInfoBeanMap().get(selectedChannel).isPrivacyZoneEnable());
            videoCoverMultipleItems.add(videoCoverPrivavyZoneEnableItem);
        }
        videoCoverMultipleItems.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.REMOTESETTING_VIDEO_COVER)));

        videoCoverItemList.postValue(videoCoverMultipleItems);
    }

    /**
     * If nothing was ever loaded, both beans are null: the no-channel event fires and no change is
     * reported. Otherwise the result depends on the bean's equals.
     */
    public boolean checkDataChanged() {
        if (channelsBean == null && savedBean == null) {
            noChannelSupportEvent.setValue(true);
            return false;
        }
        return !channelsBean.equals(savedBean);
    }

    /**
     * Rows are told apart by comparing the title with the localized strings. Picking the same
     * channel again rebuilds nothing. The enable value goes into the selected channel's entry, and
     * any other title is ignored.
     */
    public void setNewData(String title, int itemViewType, Object value) {
        if (getString(R.string.IDS_CHANNEL).equals(title)) {
            String channel = (String) value;
            if (!selectedChannel.equals(channel)) {
                selectedChannel = channel;
                buildVideoCoverMultipleItems();
            }
        } else if (getString(R.string.IDS_ENABLE).equals(title)) {
            Boolean enable = (Boolean) value;
            channelsBean.getVideoCoverChannelInfoBeanMap().get(selectedChannel).setPrivacyZoneEnable(enable);
        }
    }

    public void saveVideoCoverData() {
        if (loginInfo == null) {
            return;
        }
        loadingEvent.setValue(true);

        // The request runs on the io scheduler and its results arrive on the main thread, where
        // the LiveData and toast calls are made.
        ChannelSettingApi.setVideoCoverData(context, channelsBean, loginInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ResultData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ResultData> dBaseResponse) {
                        // The message stays the failure text unless the result is exactly
                        // "success".
                        int msgId = R.string.IDS_SAVE_FAILED;
                        if ("success".equals(dBaseResponse.getResult())) {
                            msgId = R.string.IDS_SAVE_SUCCESS;
                            // 拷贝bean
                            savedBean = (VideoCoverChannelsBean) ObjectCopier.copy(channelsBean);
                        }
                        ToastUtils.showShort(msgId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only clears the loading flag; no toast is shown.
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

}
