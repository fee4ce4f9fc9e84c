/*
 * Drives the record schedule page. A range query fills channelInfoItems and channelList, then one
 * data query loads every listed channel into primaryData, with a deep copy kept in secondaryData.
 * initView picks channelBean from primaryData by selectedChannelIndex and publishes its types and
 * the grid for scheduleType. Grid edits go straight into that channel's week beans. Saving
 * rebuilds the channel map from channelList and sends primaryData, and a successful save refreshes
 * the snapshot.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.record;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleData;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.api.RecordScheduleApi;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.record.RecordScheduleResponseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * View model for one device's record schedule page: loads the supported channel range, then the
 * schedules of those channels, and lets the user edit, copy and save them.
 */
public class RemoteSettingRecordScheduleViewModel extends BaseRemoteSettingViewModel<RecordScheduleResponseBean> {

    private static final String TAG = "RemoteSettingRecordScheduleViewModel";

    /**
     * An index into channelList, kept across reloads and channel switches.
     */
    private int selectedChannelIndex = 0;
    private List<String> channelList = new ArrayList<>();
    /**
     * Shared across channels, so a switch keeps the type when the new channel has it.
     */
    private String scheduleType;
    /**
     * The range map; its keys become channelList. It stays null when the range gives no items.
     */
    private Map<String, RecordScheduleRangeBean.ChannelBean> channelInfoItems;
    /**
     * Points into primaryData, not at a copy, so edits made through it change primaryData
     * directly.
     */
    private RecordScheduleResponseBean.ChannelBean channelBean;
    private final MutableLiveData<Boolean> noChannelSupportScheduleSetting = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> spinnerChannelList = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> scheduleTypeList = new SingleLiveEvent<>();
    private final MutableLiveData<ScheduleData> recordScheduleData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> currentChannelSupportCopy = new SingleLiveEvent<>();

    public RemoteSettingRecordScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the week list of the category whose type equals scheduleType, or null if none
     * matches; if several match, the last one wins.
     */
    private List<RecordScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> getCurrentWeekBean() {
        List<RecordScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> currentWeekBeanList = null;
        // channelBean must already be set by initView; until then this dereferences null.
        for (int i = 0; i < channelBean.getCategory().size(); i++) {

            if (channelBean.getCategory().get(i).getScheduleType().equals(scheduleType)) {
                currentWeekBeanList = channelBean.getCategory().get(i).getWeek();
            }
        }
        return currentWeekBeanList;
    }

    /**
     * The category must not be null; each week bean becomes one row of the grid.
     */
    private void initScheduleData(RecordScheduleResponseBean.ChannelBean.CategoryBean categoryBean) {
        List<RecordScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> weekBeanList = categoryBean.getWeek();
        List<List<Integer>> items = new ArrayList<>();
        for (int i = 0; i < weekBeanList.size(); i++) {
            items.add(weekBeanList.get(i).getTime());
        }
        // Each row of the grid is one week bean's time list, drawn in the colour of the category's
        // schedule type.
        ScheduleData scheduleData = new ScheduleData(items, ScheduleUtils.getScheduleTypeColor(categoryBean.getScheduleType()));
        recordScheduleData.setValue(scheduleData);
    }

    private void initView() {
        if (primaryData.getChannelInfo() != null) {
            // Looks up the channel shown by selectedChannelIndex in the loaded schedules; a null
            // result falls through to the query error below.
            channelBean = primaryData.getChannelInfo().get(channelList.get(selectedChannelIndex));
            if (channelBean != null) {
                List<String> categoryList = new ArrayList<>();
                for (RecordScheduleResponseBean.ChannelBean.CategoryBean categoryBean : channelBean.getCategory()) {
                    categoryList.add(categoryBean.getScheduleType());
                }

                // The type list is published only on the first load, so the type spinner keeps the
                // same entries when the channel changes.
                if (scheduleType == null) {
                    scheduleType = categoryList.get(0);
                    scheduleTypeList.setValue(categoryList);
                } else {
                    // A schedule type kept from an earlier channel is used when the new channel
                    // has it; otherwise the new channel's first type is used.
                    int typeIndex = categoryList.indexOf(scheduleType);
                    scheduleType = categoryList.get(typeIndex < 0 ? 0 : typeIndex);
                }

                //Show the schedule of the category matching the selected schedule type
                if (channelBean.getCategory().get(categoryList.indexOf(scheduleType)) != null) {
                    // scheduleType was taken from categoryList just above, so indexOf never
                    // returns -1 here.
                    initScheduleData(channelBean.getCategory().get(categoryList.indexOf(scheduleType)));
                }

                RecordScheduleRangeBean.ChannelBean channel = channelInfoItems.get(channelList.get(selectedChannelIndex));
                // Copy is offered only when the range data lists categories for this channel, the
                // device reports copy channels, and at least two channels can take part in a copy.
                if (channel != null && channel.getItems().getCategory() != null && channelBean.getCopyCh() != null && getSupportCopyChannels().size() > 1) {
                    currentChannelSupportCopy.setValue(true);
                } else {
                    currentChannelSupportCopy.setValue(false);
                }

                return;
            }
        }

        // Reached when there is no channel info or the selected channel has no schedule entry.
        appearQueryException.setValue(true);
    }

    /**
     * The back dialog is closed only when closeBack is true and the save succeeded. A failed save
     * only shows a toast.
     */
    private void handleSaveResult(boolean closeBack, BaseResponse baseResponse) throws Exception {
        loadingEvent.setValue(false);
        // A literal, case-sensitive match on "success"; any other result, including null, counts
        // as a failure.
        if ("success".equals(baseResponse.getResult())) {
            // From this point checkRecordScheduleDataChanged reports no change until the next
            // edit.
            secondaryData = (RecordScheduleResponseBean) ObjectCopier.copy(primaryData);
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            clickBackDialogSave.setValue(closeBack);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /**
     * Asks for the schedules of every channel in channelList; initView then shows the one at
     * selectedChannelIndex.
     */
    private void queryRecordScheduleData(boolean isFromRefresh) {
        ApiRequest<RecordScheduleRequestBean> apiRequest = new ApiRequest<>();
        RecordScheduleRequestBean recordScheduleRequestBean = new RecordScheduleRequestBean();
        // Asks for every channel in one request, so later channel switches only call initView.
        recordScheduleRequestBean.setChannel(channelList);
        apiRequest.setData(recordScheduleRequestBean);
        RecordScheduleApi.getRecordScheduleData(context, apiRequest, device.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RecordScheduleResponseBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<RecordScheduleResponseBean> response) {
                        // A response with data but a result other than "success" neither reports
                        // an error nor clears loading here; onComplete clears loading.
                        if (response.getResult() != null && response.getData() != null) {
                            if ("success".equals(response.getResult())) {
                                primaryData = response.getData();
                                // secondaryData is a deep copy taken at load time, so later edits
                                // to primaryData can be detected by comparing the two in
                                // checkRecordScheduleDataChanged.
                                secondaryData = (RecordScheduleResponseBean) ObjectCopier.copy(primaryData);
                                initView();
                                if (isFromRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isFromRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isFromRefresh) {
                            refreshEvent.setValue(false);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Loading is cleared here on every normal completion, including when
                        // onNext found a result other than "success".
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * Compares the edited primaryData with the snapshot taken at the last load or save.
     */
    public boolean checkRecordScheduleDataChanged() {

        // primaryData must be loaded first, because a null primaryData throws here.
        if (primaryData.equals(secondaryData))
            return false;
        else
            return true;
    }

    //复制通道的排期模板
    public void copyChannelScheduleParams(String sendCurrentChannel, List<String> selectedTargetChannels) {

        // Nothing is copied when the source name is empty or when no targets are selected.
        if (!StringUtils.isEmpty(sendCurrentChannel) && selectedTargetChannels.size() > 0) {
            // Logs the source channel before any copy is made.
            AppLog.d(TAG, "copyChannelScheduleParams: selected channel: 选择的通道:%s", sendCurrentChannel);
            // The categories are read from the source channel in primaryData, so any edits already
            // made to that channel are included in the copy.
            RecordScheduleResponseBean.ChannelBean channelBean = primaryData.getChannelInfo().get(sendCurrentChannel);
            if (channelBean == null) {
                AppLog.d(TAG, "copyChannelScheduleParams is null");
                return;
            }
            List<RecordScheduleResponseBean.ChannelBean.CategoryBean> categoryBeans = channelBean.getCategory();

            // A target equal to the source only receives a deep copy of its own categories.
            for (int i = 0; i < selectedTargetChannels.size(); i++) {
                AppLog.d(TAG, "copyChannelScheduleParams: 将要复制的通道为:%s", selectedTargetChannels.get(i));
                RecordScheduleResponseBean.ChannelBean targetChannelBean = primaryData.getChannelInfo().get(selectedTargetChannels.get(i));
                if (targetChannelBean != null) {
                    // Every target channel is given its own deep copy of the source's category
                    // list, so a later edit through one channel stays in that channel.
                    targetChannelBean.setCategory(((RecordScheduleResponseBean.ChannelBean) ObjectCopier.copy(channelBean)).getCategory());
                }
            }
        }
    }

    public MutableLiveData<ScheduleData> getRecordScheduleData() {
        return recordScheduleData;
    }

    public String getCurrentChannel() {
        if (channelList == null) {
            return "";
        }
        // Assumes selectedChannelIndex is within channelList.
        return channelList.get(selectedChannelIndex);
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopy;
    }

    public MutableLiveData<Boolean> getNoChannelSupportScheduleSetting() {
        return noChannelSupportScheduleSetting;
    }

    public MutableLiveData<List<String>> getScheduleTypeList() {
        return scheduleTypeList;
    }

    public MutableLiveData<List<String>> getSpinnerChannelList() {
        return spinnerChannelList;
    }

    /**
     * The channels offered are the keys of the range map, in the map's iteration order; an empty
     * list is returned when the range is missing.
     */
    public List<String> getSupportRecordScheduleChannelList() {

        // Returns a new list on each call, so channelList does not share storage with the range
        // map.
        List<String> recordSpinnerList = new ArrayList<>();
        if (channelInfoItems != null) {
            for (Map.Entry<String, RecordScheduleRangeBean.ChannelBean> channel : channelInfoItems.entrySet()) {
                recordSpinnerList.add(channel.getKey());
            }
        }

        return recordSpinnerList;
    }

    /**
     * Returns an empty list until the range has been loaded and a channel has been shown.
     */
    public List<String> getSupportCopyChannels() {
        if (channelList == null) {
            return Collections.emptyList();
        }

        if (channelBean == null) {
            return Collections.emptyList();
        }

        // Built from the shown channel's copyCh, so the group changes when the selected channel
        // changes.
        return CopyChannelUtils.getSupportCopyChannelList(device, channelBean.getCopyCh(), channelList);
    }

    @Override
    public void initData() {
        // Loading is switched on before the device checks, so an early return leaves it on.
        loadingEvent.setValue(true);
        // With no device there is no API login to query with, so loading stops here.
        if (device == null) {
            AppLog.d(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (device.getApiLoginInfo() == null) {
            return;
        }

        queryRecordScheduleRangeData(false);
    }

    public void queryRecordScheduleRangeData(boolean isRefresh) {
        loadingEvent.setValue(true);

        // The range query only decides which channels exist; the schedules themselves come from
        // queryRecordScheduleData.
        RecordScheduleApi.getRecordSchedulePageRange(context, device.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RecordScheduleRangeBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<RecordScheduleRangeBean> response) {
                        if (response.getResult() != null && response.getData() != null) {
                            if ("success".equals(response.getResult())) {
                                // The range result decides channelList, and the schedule query
                                // runs only when at least one channel is supported.
                                channelInfoItems = response.getData().getChannelInfo().getItems();
                                if (channelInfoItems == null) {
                                    AppLog.d(TAG, "Record Schedule Range info is null!!!");
                                }

                                // A null range map gives an empty channelList, which leads to
                                // noChannelSupportScheduleSetting(true) and no schedule query.
                                channelList = getSupportRecordScheduleChannelList();
                                if (channelList.size() == 0) {
                                    noChannelSupportScheduleSetting.setValue(true);
                                } else {
                                    noChannelSupportScheduleSetting.setValue(false);
                                    spinnerChannelList.setValue(channelList);
                                    queryRecordScheduleData(isRefresh);
                                }
                            }
                        } else {
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
     * The map is rebuilt in channelList order. The selected channel takes channelBean, which
     * initView read from primaryData, so it holds the current edits.
     */
    public void saveRecordScheduleData(boolean closeBack) {
        if (primaryData == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);
        ApiRequest<RecordScheduleResponseBean> apiRequest = new ApiRequest<>();
        // Only channels in channelList are put in this map, so after setChannelInfo below
        // primaryData holds no other channels.
        Map<String, RecordScheduleResponseBean.ChannelBean> channelInfo = new HashMap<>(channelList.size());

        String currentChannelName = channelList.get(selectedChannelIndex);
        for (int i = 0; i < channelList.size(); i++) {
            if (channelList.get(i).equals(currentChannelName)) {
                channelInfo.put(currentChannelName, channelBean);
            } else {
                channelInfo.put(channelList.get(i), primaryData.getChannelInfo().get(channelList.get(i)));
            }
        }

        // primaryData is changed before the request goes out, so it keeps this map even if the
        // save fails.
        primaryData.setChannelInfo(channelInfo);
        apiRequest.setData(primaryData);
        // The snapshot is taken in handleSaveResult only when the save succeeds.
        // The result is delivered on the main thread.
        RecordScheduleApi.setRecordScheduleData(context, apiRequest, device.getApiLoginInfo())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> handleSaveResult(closeBack, response), throwable -> {
                    // A failed save keeps the old snapshot, so the edits still count as unsaved
                    // and the back dialog stays open.
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });

    }

    public void selectChannel(int position) {
        // The position is checked against the device's channel list, but it is then used as an
        // index into channelList, which may be shorter.
        if (position < 0 || position >= device.getChannelList().size()) {
            AppLog.d(TAG, "Spinner传递过来的位置索引错误，请检查索引值");
            return;
        }

        AppLog.d(TAG, "selectChannel position is ==>>>" + position);
        // Picking the channel already shown is ignored, so the view is not redrawn.
        if (position == selectedChannelIndex) {
            AppLog.d(TAG, "当前页的数据和要查询的数据一致，无需重新查询！");
            return;
        }

        // initView re-reads channelBean and keeps scheduleType when the new channel has that type.
        selectedChannelIndex = position;
        initView();
    }

    /**
     * The argument holds a schedule type name, not an index. The grid is redrawn only when a
     * category of the current channel has that type.
     */
    public void selectSubType(String scheduleTypeIndex) {
        // The type is stored even when no category matches; the next initView then falls back to
        // the first type.
        scheduleType = scheduleTypeIndex;
        AppLog.d(TAG, "current schedule type is " + scheduleType);
        if (channelBean != null) {
            // The loop has no break, so if several categories share the type, each one is drawn in
            // turn and the last one stays.
            for (int i = 0; i < channelBean.getCategory().size(); i++) {
                if (channelBean.getCategory().get(i).getScheduleType().equals(scheduleTypeIndex)) {
                    initScheduleData(channelBean.getCategory().get(i));
                }
            }
        }
    }

    /**
     * Writes the grid rows back into the current category's week beans by index, so lists must
     * have at least as many rows as there are week beans.
     */
    public void updateRecordScheduleData(List<List<Integer>> lists) {
        List<RecordScheduleResponseBean.ChannelBean.CategoryBean.WeekBean> currentWeekBeanList = getCurrentWeekBean();

        // getCurrentWeekBean is called a second time here only to test for null; both calls see
        // the same state.
        if (getCurrentWeekBean() != null) {
            for (int i = 0; i < currentWeekBeanList.size(); i++) {
                // Because the week beans belong to primaryData, this edit makes
                // checkRecordScheduleDataChanged return true. If lists is shorter than the week,
                // get throws.
                currentWeekBeanList.get(i).setTime(lists.get(i));
            }
        } else {
            AppLog.d(TAG, "获取WeekBeanList为null");
        }
    }
}
