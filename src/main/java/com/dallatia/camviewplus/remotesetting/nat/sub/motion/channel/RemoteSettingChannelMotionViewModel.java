/*
 * Drives the remote motion-detection settings page for a device's channels. It does this in two
 * network steps: queryChannelMotionRangeData fetches the per-channel ranges into channelDetailMap,
 * and only then does queryChannelMotionData fetch the current values into primaryData, keeping a
 * deep copy in secondaryData as the unchanged baseline. initView turns the selected channel's
 * values and ranges into list rows and posts them to channelMotionLiveData. The update methods
 * edit currentChannelData and rebuild rows where other rows depend on the edit.
 * saveChannelMotionData sends the rebuilt map back and resets the baseline used by
 * checkChannelMotionDataChanged.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.motion.channel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.ChannelMotionApi;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.motion.ChannelMotionResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Uses the base class's primaryData/secondaryData pair together with its loadingEvent,
 * refreshEvent, appearQueryException and clickBackDialogSave events for all UI signalling.
 */
public class RemoteSettingChannelMotionViewModel extends BaseRemoteSettingViewModel<ChannelMotionResponseBean> {

    private static final String TAG = "RemoteSettingChannelMotion";

    /**
     * Names of the channels that may be configured, in the order the channel spinner shows them;
     * currentPosition indexes into it.
     */
    private List<String> motionChannelList = new ArrayList<>();

    /**
     * Range (allowed values) per channel name, filled by the range query; initView reads it, so it
     * must be set before the first initView runs.
     */
    private Map<String, ChannelMotionRangeBean.ChannelInfoBean.ChannelBean> channelDetailMap;


    /**
     * Spinner position in motionChannelList, not an index into the device's channel list; it is
     * reset to 0 when a reload returns fewer channels.
     */
    private int currentPosition = 0;
    /**
     * Index of the selected channel in device.getChannelList(); it keeps its previous value
     * (initially 0) when no device channel matches.
     */
    private int channelIndex;
    /**
     * Values of the selected channel as fetched from primaryData's map; the update methods edit
     * this object directly.
     */
    private ChannelMotionResponseBean.ChannelBean currentChannelData;
    /**
     * Allowed values for the selected channel; null means only the channel spinner is shown.
     */
    private ChannelMotionRangeBean.ChannelInfoBean.ChannelBean.ParamsBean currentParams;

    /**
     * Set to true when no channel can be configured or no data is loaded, and false once usable
     * channels are found.
     */
    private final MutableLiveData<Boolean> noChannelSupport = new SingleLiveEvent<>();
    private final MutableLiveData<List<MultiItemEntity>> channelMotionLiveData = new SingleLiveEvent<>();

    public RemoteSettingChannelMotionViewModel(@NonNull Application application) {
        super(application);
    }

    // 获取当前通道的索引
    private void getCurrentChannelIndex() {
        // Assumes motionChannelList is non-empty and currentPosition is in range. The loop has no
        // break, so if two device channels report the same API channel, the last one wins.
        String channel = motionChannelList.get(currentPosition);
        for (int i = 0; i < device.getChannelList().size(); i++) {
            String apiChannel = device.getChannelList().get(i).getChannelAbility().getApiChannel();
            if (channel.equals(apiChannel)) {
                AppLog.debug(TAG, "Channel index is " + i);
                channelIndex = i;
            }
        }
    }

    // Known target types map to the motion label; other values are returned unchanged.
    public static String getTargetTypeResource(String targetType) {
        // Matching is exact and case-sensitive, so "motion" or "Pedestrian & Vehicle" fall through
        // and come back unchanged; a null argument throws NullPointerException in a string switch.
        switch (targetType) {
            case "Motion":
            case "Pedestrian":
            case "Pedestrain & Vehicle":
            case "Vehicle":
                return StringUtils.getString(R.string.IDS_MOTION);
        }
        return targetType;
    }

    /**
     * Rebuilds every row from scratch for the current position, so it is called after each change
     * that affects which rows exist or whether they are disabled.
     */
    private void initView() {
        getCurrentChannelIndex();

        if (primaryData == null) {
            appearQueryException.setValue(true);
            return;
        }

        if (primaryData.getChannelInfo() == null) {
            appearQueryException.setValue(true);
            return;
        }

        // Reset first so that the previous channel's range is not reused when the range map has no
        // entry for the newly selected channel.
        currentParams = null;
        if (motionChannelList.size() > 0) {
            ChannelMotionRangeBean.ChannelInfoBean.ChannelBean range = channelDetailMap.get(motionChannelList.get(currentPosition));
            if (range != null) {
                currentParams = range.getItems();
            }
        }

        currentChannelData = primaryData.getChannelInfo().get(motionChannelList.get(currentPosition));

        List<MultiItemEntity> multiItemEntityList = new ArrayList<>();

        SpinnerItem spinnerChannelItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_CHANNEL));
        spinnerChannelItem.setItems(motionChannelList);
        spinnerChannelItem.getCheckedPosition().setValue(currentPosition);
        multiItemEntityList.add(spinnerChannelItem);

        // Without range data only the channel spinner is posted, so the user can still switch to
        // another channel.
        if (currentParams == null) {
            channelMotionLiveData.postValue(multiItemEntityList);
            return;
        }

        // Each optional row appears only when the range offers the setting and the channel's data
        // also carries a value for it.
        if (currentParams.getSwitchX() != null && currentChannelData.getSwitchX() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_ENABLE));
            switchItem.getLabelValue().setValue(currentChannelData.getSwitchX());
            multiItemEntityList.add(switchItem);
        }

        if (currentParams.getSensitivity() != null && currentChannelData.getSensitivity() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SENSITIVITY));
            List<String> sensitivityStyles = new ArrayList<>();
            List<Integer> sensitivityIntegers = currentParams.getSensitivity().getItems();

            for (int j = 0; j < sensitivityIntegers.size(); j++) {
                sensitivityStyles.add(String.valueOf(sensitivityIntegers.get(j)));
            }
            spinnerItem.setItems(sensitivityStyles);
            // indexOf works on the raw integers, which share positions with the string labels;
            // e.g. items [1,2,3,4,5] with sensitivity 3 selects position 2, and a value not in the
            // list gives -1.
            spinnerItem.getCheckedPosition().setValue(sensitivityIntegers.indexOf(currentChannelData.getSensitivity()));
            // Dependent rows are disabled only for an explicit false; a null switch leaves them
            // enabled.
            spinnerItem.getDisable().setValue(Boolean.FALSE.equals(currentChannelData.getSwitchX()));
            multiItemEntityList.add(spinnerItem);
        }

        if (currentParams.getTargetType() != null && currentChannelData.getTargetType() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_CH_MOTION_TARGET_DETECTION));
            List<String> items = currentParams.getTargetType().getItems();
            List<String> stringList = new ArrayList<>();
            for (int j = 0; j < items.size(); j++) {
                stringList.add(SettingUtils.getResource(items.get(j)));
            }
            spinnerItem.setItems(stringList);
            // Labels are translated, but the selection is looked up in the raw item list, so
            // position N in the spinner always maps back to items.get(N) in updateSpinnerItem.
            spinnerItem.getCheckedPosition().setValue(items.indexOf(currentChannelData.getTargetType()));
            spinnerItem.getDisable().setValue(Boolean.FALSE.equals(currentChannelData.getSwitchX()));
            multiItemEntityList.add(spinnerItem);
        }

        if (currentParams.getLightLinkage() != null && currentChannelData.getLightLinkage() != null) {
            MultiItemBase<Boolean> switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE));
            switchItem.getLabelValue().setValue(currentChannelData.getLightLinkage());
            switchItem.getDisable().setValue(Boolean.FALSE.equals(currentChannelData.getSwitchX()));
            multiItemEntityList.add(switchItem);
        }

        if (currentParams.getRegionSetting() != null && currentParams.getMbcol() != null && currentParams.getMbrow() != null) {
            multiItemEntityList.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_AREA_SETTING)));
        }

        // More than one supported channel is required, so a list that holds only a single channel
        // gives no copy row.
        if (currentParams.getCopyCh() != null && getSupportCopyChannels().size() > 1) {
            multiItemEntityList.add(new SkipItem(R.id.remote_setting_skip_item, getString(R.string.IDS_COPY)));
        }

        channelMotionLiveData.postValue(multiItemEntityList);
    }

    /**
     * Declared to throw Exception so it can be called from an RxJava Consumer lambda, whose accept
     * method allows checked exceptions.
     */
    private void handleSaveResult(boolean refresh, BaseResponse responseBean) throws Exception {
        loadingEvent.setValue(false);
        if ("success".equals(responseBean.getResult())) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            // The refresh flag is forwarded so the page can tell a save made while leaving the
            // page from a plain save.
            clickBackDialogSave.setValue(refresh);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /**
     * Second step of loading, started only after the range query has produced channelDetailMap;
     * refreshReqHandler selects refreshEvent over appearQueryException for reporting.
     */
    private void queryChannelMotionData(boolean refreshReqHandler) {
        ApiRequest<ChannelMotionRequestBean> apiRequest = new ApiRequest<>();
        ChannelMotionRequestBean request = new ChannelMotionRequestBean();
        request.setPageType("ChannelConfig");
        apiRequest.setData(request);

        ChannelMotionApi.getChannelMotionParamData(context, apiRequest, device.getApiLoginInfo()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<ChannelMotionResponseBean>>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull BaseResponse<ChannelMotionResponseBean> response) {
                if (response.getResult() != null && response.getData() != null) {
                    // A non-success result with data present changes nothing here; onComplete then
                    // clears the loading indicator.
                    if ("success".equals(response.getResult())) {
                        primaryData = response.getData();
                        // The deep copy is the unchanged baseline that
                        // checkChannelMotionDataChanged compares against.
                        secondaryData = (ChannelMotionResponseBean) ObjectCopier.copy(primaryData);
                        motionChannelList = getSupportSetUpMotionChannelList();
                        if (motionChannelList.size() == 0) {
                            noChannelSupport.setValue(true);
                            return;
                        }

                        noChannelSupport.setValue(false);
                        // Keeps the previous selection across a refresh unless the new list is too
                        // short. For example, position 3 with only 2 channels falls back to 0.
                        if (currentPosition >= motionChannelList.size()) {
                            currentPosition = 0;
                        }
                        initView();
                        if (refreshReqHandler) {
                            refreshEvent.setValue(true);
                        }
                    }
                } else {
                    loadingEvent.setValue(false);
                    if (refreshReqHandler) {
                        refreshEvent.setValue(false);
                    } else {
                        appearQueryException.setValue(true);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable d) {
                loadingEvent.setValue(false);
                if (refreshReqHandler) {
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

    private void selectChannel(int position) {
        // Rejects negative or too large positions before anything is changed.
        if (position < 0 || position >= device.getChannelList().size()) {
            AppLog.debug(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }
        AppLog.debug(TAG, "selectChannel position is ==>>>" + position);
        // Picking the channel already shown skips the row rebuild, which would otherwise reset the
        // rows' state.
        if (position == currentPosition) {
            AppLog.debug(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }
        // 切换到当前选中的通道
        currentPosition = position;
        // 刷新界面
        initView();
    }

    /**
     * Edits made through currentChannelData or copyChannelMotionParams change primaryData, so any
     * edit since the last load or save makes this return true.
     */
    public boolean checkChannelMotionDataChanged() {
        if (primaryData == null) {
            noChannelSupport.setValue(true);
            return false;
        }
        return !primaryData.equals(secondaryData);
    }

    /**
     * Every target channel gets its own deep copy of the source ChannelBean, so a later edit
     * through one of them does not change the others. An empty source name or an empty
     * target list does nothing.
     */
    public void copyChannelMotionParams(String selectedChannel, List<String> copyChannelList) {
        if (StringUtils.isEmpty(selectedChannel) || copyChannelList.size() <= 0)
            return;

        AppLog.debug(TAG, "copyChannelMotionParams: selected channel: 选择的通道:%s", selectedChannel);
        // Reads primaryData without a null check, so this must run only after data has loaded.
        ChannelMotionResponseBean.ChannelBean selectChannelHealthType = primaryData.getChannelInfo().get(selectedChannel);
        if (selectChannelHealthType == null) {
            AppLog.debug(TAG, "copyChannelMotionParams is null");
            return;
        }

        Map<String, ChannelMotionResponseBean.ChannelBean> totalChannelHealthTypeMap = primaryData.getChannelInfo();
        for (int i = 0; i < copyChannelList.size(); i++) {
            AppLog.debug(TAG, "copyChannelMotionParams: 将要复制的通道为:%s", copyChannelList.get(i));
            // put also adds target names that are not yet keys in the map; existing entries for
            // the targets are replaced whole.
            totalChannelHealthTypeMap.put(copyChannelList.get(i), (ChannelMotionResponseBean.ChannelBean) ObjectCopier.copy(selectChannelHealthType));
        }
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public MutableLiveData<List<MultiItemEntity>> getChannelMotionParamData() {
        return channelMotionLiveData;
    }

    /**
     * Needs a non-empty list when it is not null, since it indexes with currentPosition.
     */
    public String getCurrentChannel() {
        if (motionChannelList == null) {
            return "";
        }
        return motionChannelList.get(currentPosition);
    }

    public ChannelMotionResponseBean.ChannelBean getCurrentChannelData() {
        return currentChannelData;
    }

    public MutableLiveData<Boolean> getNoChannelSupportChannelMotionSet() {
        return noChannelSupport;
    }

    public List<String> getSupportCopyChannels() {
        if (motionChannelList == null) {
            return Collections.emptyList();
        }
        // Depends on primaryData being loaded; a current channel missing from the data gives an
        // empty list instead of a lookup failure.
        ChannelMotionResponseBean.ChannelBean channelBean = primaryData.getChannelInfo().get(getCurrentChannel());
        if (channelBean == null) {
            return Collections.emptyList();
        }
        // The channel's own copyCh value and the configurable channel list are passed on, so copy
        // targets are limited to channels this page can show.
        return CopyChannelUtils.getSupportCopyChannelList(device, channelBean.getCopyCh(), motionChannelList);
    }

    public List<String> getSupportSetUpMotionChannelList() {
        List<String> imageChannelList = new ArrayList<>();
        Set<Map.Entry<String, ChannelMotionResponseBean.ChannelBean>> entries = primaryData.getChannelInfo().entrySet();

        for (Map.Entry<String, ChannelMotionResponseBean.ChannelBean> entry : entries) {
            String avChannel = entry.getKey();
            ChannelMotionResponseBean.ChannelBean channelBean = entry.getValue();
            // A channel is left out if its status is "Offline" or its reason is "Not configured";
            // a null status or reason counts as usable. The order follows the response map's
            // iteration order.
            if (!"Offline".equals(channelBean.getStatus()) && !"Not configured".equals(channelBean.getReason())) {
                imageChannelList.add(avChannel);
            }
        }
        return imageChannelList;
    }

    @Override
    public void initData() {
        // Without a device or login info nothing is queried, and no loading or error event is
        // raised.
        if (device == null) {
            AppLog.debug(TAG, "Device is null , please check send device!!!");
            return;
        }
        if (device.getApiLoginInfo() == null) {
            return;
        }
        queryChannelMotionRangeData(false);
    }

    /**
     * Entry point for both first load (update false) and pull-to-refresh (update true). It sets
     * the loading indicator here and leaves it on through the success path until the data query
     * clears it.
     */
    public void queryChannelMotionRangeData(boolean update) {
        loadingEvent.setValue(true);
        ApiRequest<ChannelMotionRequestBean> apiRequest = new ApiRequest<>();
        ChannelMotionRequestBean request = new ChannelMotionRequestBean();
        request.setPageType("ChannelConfig");
        apiRequest.setData(request);
        ChannelMotionApi.getChannelMotionPageRange(context, apiRequest, device.getApiLoginInfo()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<ChannelMotionRangeBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseResponse<ChannelMotionRangeBean> response) {
                if (response.getResult() != null && response.getData() != null) {
                    // no_heartbeat is reported here once; the non-success branch below skips it so
                    // the same error is not raised twice.
                    if (response.getErrorCode() != null && response.getErrorCode().equals("no_heartbeat")) {
                        if (update) refreshEvent.setValue(false);
                        else appearQueryException.setValue(true);
                    }
                    if ("success".equals(response.getResult())) {
                        // Replaces any earlier range map before the data query runs, so initView
                        // always pairs fresh ranges with fresh values.
                        channelDetailMap = response.getData().getChannelInfo().getChannelDetailInfo();
                        // If the detail map is missing, loading is turned off and the error is
                        // reported.
                        if (channelDetailMap != null) {
                            queryChannelMotionData(update);
                        } else {
                            AppLog.debug(TAG, "Channel Motion Range Query Failed!!!");
                            loadingEvent.setValue(false);
                            if (update) refreshEvent.setValue(false);
                            else appearQueryException.setValue(true);
                        }
                    } else {
                        loadingEvent.setValue(false);
                        if (!"no_heartbeat".equals(response.getErrorCode())) {
                            if (update) refreshEvent.setValue(false);
                            else appearQueryException.setValue(true);
                        }
                    }
                } else {
                    loadingEvent.setValue(false);
                    if (update) refreshEvent.setValue(false);
                    else appearQueryException.setValue(true);
                }
            }

            @Override
            public void onError(@NonNull Throwable d) {
                loadingEvent.setValue(false);
                if (update) refreshEvent.setValue(false);
                else appearQueryException.setValue(true);
            }

            // Nothing to do here: on success the loading indicator belongs to the chained data
            // query, and the failure paths have already cleared it.
            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Saves every configurable channel in one request, not only the selected one.
     */
    public void saveChannelMotionData(final boolean refreshReqHandler) {
        if (primaryData == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);

        ApiRequest<ChannelMotionResponseBean> apiRequest = new ApiRequest<>();
        // The new map holds only channels in motionChannelList, so offline or unconfigured
        // channels are left out of the sent data and of primaryData afterwards.
        Map<String, ChannelMotionResponseBean.ChannelBean> totalChannelMotionMap = new HashMap<>(motionChannelList.size());
        String selectChannel = motionChannelList.get(currentPosition);

        for (int i = 0; i < motionChannelList.size(); i++) {
            if (motionChannelList.get(i).equals(selectChannel)) {
                totalChannelMotionMap.put(selectChannel, currentChannelData);
            } else {
                totalChannelMotionMap.put(motionChannelList.get(i), primaryData.getChannelInfo().get(motionChannelList.get(i)));
            }
        }
        primaryData.setChannelInfo(totalChannelMotionMap);

        primaryData.setPageType("ChannelConfig");

        apiRequest.setData(primaryData);
        // The baseline is reset before the reply arrives, so after a failed save
        // checkChannelMotionDataChanged reports no pending change.
        secondaryData = (ChannelMotionResponseBean) ObjectCopier.copy(primaryData);

        // No schedulers are applied here, so the callbacks run on whatever thread the API
        // observable emits on.
        ChannelMotionApi.setChannelMotionParamData(context, apiRequest, device.getApiLoginInfo()).subscribe(responseBean -> handleSaveResult(refreshReqHandler, responseBean), throwable -> {
            loadingEvent.setValue(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }

    /**
     * labelId is the row's label string resource, and position indexes the same item list the
     * spinner was built from.
     */
    public void updateSpinnerItem(int labelId, int position) {
        switch (labelId) {
            case R.string.IDS_CHANNEL:
                selectChannel(position);
                break;
            case R.string.IDS_SENSITIVITY:
                // Sensitivity does not change which rows are shown, so no rebuild is needed.
                currentChannelData.setSensitivity(currentParams.getSensitivity().getItems().get(position));
                break;
            case R.string.IDS_SETTINGS_CH_MOTION_TARGET_DETECTION:
                // Selecting the value already set returns early; a real change rebuilds the rows
                // so the spinner shows the new selection.
                if (currentChannelData.getTargetType().equals(currentParams.getTargetType().getItems().get(position))) {
                    break;
                }
                currentChannelData.setTargetType(currentParams.getTargetType().getItems().get(position));
                initView();
                break;
        }
    }

    public void updateSwitchItemValue(int labeId, boolean flag) {
        switch (labeId) {
            case R.string.IDS_ENABLE:

                // Unboxes the current switch value, so it relies on the row existing only when
                // getSwitchX was non-null. Toggling rebuilds the rows so their disabled state
                // follows the new value.
                if (currentChannelData.getSwitchX().booleanValue() == flag) {
                    break;
                }
                currentChannelData.setSwitchX(flag);
                initView();
                break;
            case R.string.IDS_SETTINGS_CH_MOTION_LIGHT_LINKAGE:
                // The light-linkage switch affects no other row, so its change is stored without a
                // rebuild.
                if (currentChannelData.getLightLinkage().booleanValue() == flag) {
                    break;
                }
                currentChannelData.setLightLinkage(flag);
                break;
        }
    }
}
