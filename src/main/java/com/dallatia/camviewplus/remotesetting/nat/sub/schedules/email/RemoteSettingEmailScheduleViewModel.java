/*
 * Loads and edits one device's e-mail schedules. A range query gives the channel names, and a
 * second query fetches every channel's categories into primaryData. A deep copy goes into
 * secondaryData as the baseline for detecting unsaved edits. Selecting a channel or type publishes
 * the matching week through SingleLiveEvents. Grid edits are written into primaryData in place,
 * copies clone one channel's categories into others, and a save sends all of primaryData and
 * refreshes the baseline on success.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.schedules.email;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleData;
import com.dallatia.camviewplus.remotesetting.nat.sub.schedules.base.ScheduleUtils;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.EmailScheduleApi;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean.ChannelBean;
import com.dallatia.network.dallatia.bean.remotesetting.alarm.schedule.AlarmScheduleResponseBean.ChannelBean.CategoryBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleRequestBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.email.schedule.EmailScheduleResponseBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One device's e-mail schedule: the channels the range offers, each channel's week per schedule
 * type; edits, copies to channels of the same copy group, saves.
 */
public class RemoteSettingEmailScheduleViewModel extends BaseRemoteSettingViewModel<EmailScheduleResponseBean> {

    /**
     * SingleLiveEvents deliver each value once per set, so a rotated view does not replay old tabs
     * or grids.
     */
    private final MutableLiveData<Boolean> noChannelSupportScheduleSetting = new SingleLiveEvent<>();
    private final MutableLiveData<ArrayList<String>> spinnerChannelList = new SingleLiveEvent<>();
    private final MutableLiveData<List<String>> scheduleTypeList = new SingleLiveEvent<>();
    private final MutableLiveData<ScheduleData> emailScheduleData = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> currentChannelSupportCopy = new SingleLiveEvent<>();
    /**
     * The order comes from the range map's key set, and selectedChannelIndex indexes into this
     * list.
     */
    private ArrayList<String> channelList = new ArrayList<>();
    private int selectedChannelIndex = 0;
    /**
     * Kept across channel switches, so a newly chosen channel opens on the same type when it has
     * it.
     */
    private String scheduleType;

    public RemoteSettingEmailScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Without login info nothing is queried and no loading state is shown.
        if (device != null && device.getApiLoginInfo() != null) {
            queryEmailScheduleRange(false);
        }
    }

    public void queryEmailScheduleRange(boolean isRefresh) {
        loadingEvent.setValue(true);
        EmailScheduleApi.getEmailSchedulePageRange(context, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A failed result, missing data or missing channel info are all handled the
                    // same way as a network error.
                    if (!SUCCESS.equals(response.getResult()) || response.getData() == null || response.getData().getChannelInfo() == null) {
                        onQueryFailed(isRefresh);
                        return;
                    }
                    // Rebuilt on every load, while selectedChannelIndex keeps its previous value.
                    channelList = new ArrayList<>(response.getData().getChannelInfo().getItems().keySet());
                    noChannelSupportScheduleSetting.setValue(channelList.isEmpty());
                    if (!channelList.isEmpty()) {
                        spinnerChannelList.setValue(channelList);
                        queryEmailScheduleData(isRefresh);
                    }
                }, throwable -> onQueryFailed(isRefresh));
    }

    private void queryEmailScheduleData(boolean isRefresh) {
        EmailScheduleRequestBean requestBean = new EmailScheduleRequestBean();
        // Asks for all channels in one request, so later channel switches need no further query.
        requestBean.setChannel(channelList);
        ApiRequest<EmailScheduleRequestBean> request = new ApiRequest<>();
        request.setData(requestBean);
        EmailScheduleApi.getEmailScheduleData(context, request, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (!SUCCESS.equals(response.getResult()) || response.getData() == null || response.getData().getChannelInfo() == null) {
                        onQueryFailed(isRefresh);
                        return;
                    }
                    loadingEvent.setValue(false);
                    primaryData = response.getData();
                    // The deep copy is the baseline that checkEmailScheduleDataChanged compares
                    // against.
                    secondaryData = ObjectCopier.copy(primaryData);
                    showChannel();
                    if (isRefresh) {
                        refreshEvent.setValue(true);
                    }
                }, throwable -> onQueryFailed(isRefresh));
    }

    /**
     * A refresh reports failure through refreshEvent(false). A first load raises
     * appearQueryException instead.
     */
    private void onQueryFailed(boolean isRefresh) {
        loadingEvent.setValue(false);
        if (isRefresh) {
            refreshEvent.setValue(false);
        } else {
            appearQueryException.setValue(true);
        }
    }

    private ChannelBean getCurrentChannelBean() {
        // Returns null before the first load, and also when the current channel is missing from
        // the data.
        return primaryData == null ? null : primaryData.getChannelInfo().get(getCurrentChannel());
    }

    /**
     * Returns the first category whose type equals scheduleType, or null when there is none.
     */
    private CategoryBean getCurrentCategory() {
        ChannelBean channelBean = getCurrentChannelBean();
        if (channelBean != null) {
            for (CategoryBean categoryBean : channelBean.getCategory()) {
                if (categoryBean.getScheduleType().equals(scheduleType)) {
                    return categoryBean;
                }
            }
        }
        return null;
    }

    /** Shows the selected channel: its schedule types as tabs (the first time), the grid of the type shown. */
    private void showChannel() {
        ChannelBean channelBean = getCurrentChannelBean();
        if (channelBean == null || channelBean.getCategory() == null || channelBean.getCategory().isEmpty()) {
            appearQueryException.setValue(true);
            return;
        }
        List<String> types = new ArrayList<>();
        for (CategoryBean categoryBean : channelBean.getCategory()) {
            types.add(categoryBean.getScheduleType());
        }
        // Keeps the current type if the channel has it; otherwise it resets and republishes the
        // tabs. For example, with Motion selected, switching to a channel that has only Normal
        // resets to Normal and sends the new tab list.
        if (scheduleType == null || !types.contains(scheduleType)) {
            scheduleType = types.get(0);
            scheduleTypeList.setValue(types);
        }
        showCategory(getCurrentCategory());
        // Copy is offered only when the channel reports copyCh and the copy group holds at least
        // two channels.
        currentChannelSupportCopy.setValue(channelBean.getCopyCh() != null && getSupportCopyChannels().size() > 1);
    }

    /**
     * The category must not be null. showChannel guarantees this because scheduleType has just
     * been matched against the channel's types.
     */
    private void showCategory(CategoryBean categoryBean) {
        List<List<Integer>> week = new ArrayList<>();
        for (CategoryBean.WeekBean weekBean : categoryBean.getWeek()) {
            week.add(weekBean.getTime());
        }
        emailScheduleData.setValue(new ScheduleData(week, ScheduleUtils.getEmailScheduleTypeColor(categoryBean.getScheduleType())));
    }

    public boolean checkEmailScheduleDataChanged() {
        // Before the first load this is false. Afterwards it is a deep equality check against the
        // last loaded or saved snapshot.
        return primaryData != null && !primaryData.equals(secondaryData);
    }

    /** Gives each target channel a copy of the source channel's schedule types. */
    public void copyChannelScheduleParams(String sourceChannel, List<String> targetChannels) {
        // Reads the source from primaryData, so its unsaved edits are part of the copy.
        ChannelBean source = primaryData == null ? null : primaryData.getChannelInfo().get(sourceChannel);
        if (source == null || targetChannels == null) {
            return;
        }
        for (String channel : targetChannels) {
            ChannelBean target = primaryData.getChannelInfo().get(channel);
            if (target != null && !channel.equals(sourceChannel)) {
                // Each target gets a fresh deep copy, so later edits to one channel do not reach
                // another. The source channel is skipped even when it is listed as a target.
                target.setCategory(ObjectCopier.copy(source).getCategory());
            }
        }
    }

    public String getCurrentChannel() {
        // Returns "" before any channel is known, which makes getCurrentChannelBean return null.
        return channelList.isEmpty() ? "" : channelList.get(selectedChannelIndex);
    }

    public List<String> getSupportCopyChannels() {
        ChannelBean channelBean = getCurrentChannelBean();
        if (channelBean == null) {
            return Collections.emptyList();
        }
        // CopyChannelUtils decides the group from the device, the channel's copyCh and the
        // channels offered here.
        return CopyChannelUtils.getSupportCopyChannelList(device, channelBean.getCopyCh(), channelList);
    }

    public void selectChannel(int position) {
        // Out-of-range positions and the channel already shown are ignored, so the grid is not
        // redrawn.
        if (position < 0 || position >= channelList.size() || position == selectedChannelIndex) {
            return;
        }
        selectedChannelIndex = position;
        showChannel();
    }

    public void selectSubType(String type) {
        // The type is stored even when the channel lacks it; in that case the grid keeps showing
        // the previous week.
        scheduleType = type;
        CategoryBean categoryBean = getCurrentCategory();
        if (categoryBean != null) {
            showCategory(categoryBean);
        }
    }

    /** The grid's days back into the week of the type shown. */
    public void updateEmailScheduleData(List<List<Integer>> week) {
        CategoryBean categoryBean = getCurrentCategory();
        if (categoryBean == null) {
            return;
        }
        // Writes back up to the shorter of the two week lengths. Because the beans belong to
        // primaryData, the edit immediately makes checkEmailScheduleDataChanged return true.
        for (int i = 0; i < categoryBean.getWeek().size() && i < week.size(); i++) {
            categoryBean.getWeek().get(i).setTime(week.get(i));
        }
    }

    public void saveEmailScheduleData(boolean closeBack) {
        if (primaryData == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }
        loadingEvent.setValue(true);
        ApiRequest<EmailScheduleResponseBean> request = new ApiRequest<>();
        // Sends every channel in primaryData, including edits and copies made to channels that are
        // not currently shown.
        request.setData(primaryData);
        EmailScheduleApi.setEmailScheduleData(context, request, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSaved(closeBack, response), throwable -> onSaved(closeBack, new BaseResponse<>()));
    }

    private void onSaved(boolean closeBack, BaseResponse<?> response) {
        loadingEvent.setValue(false);
        if (SUCCESS.equals(response.getResult())) {
            // The baseline is replaced only on success, so after a failed save the edits still
            // count as unsaved.
            secondaryData = ObjectCopier.copy(primaryData);
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            // closeBack tells the view whether the save came from the leave dialog and the screen
            // should now close.
            clickBackDialogSave.setValue(closeBack);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    public MutableLiveData<Boolean> getNoChannelSupportScheduleSetting() {
        return noChannelSupportScheduleSetting;
    }

    public MutableLiveData<ArrayList<String>> getSpinnerChannelList() {
        return spinnerChannelList;
    }

    public MutableLiveData<List<String>> getScheduleTypeList() {
        return scheduleTypeList;
    }

    public MutableLiveData<ScheduleData> getEmailScheduleData() {
        return emailScheduleData;
    }

    public MutableLiveData<Boolean> getCurrentChannelSupportCopy() {
        return currentChannelSupportCopy;
    }
}
