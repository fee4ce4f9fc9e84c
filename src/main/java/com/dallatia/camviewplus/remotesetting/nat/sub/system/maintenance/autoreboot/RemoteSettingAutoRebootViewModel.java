/*
 * Loads, edits and saves a device's automatic reboot schedule, and can reboot the device at once
 * after a password check, reporting results as LiveData for a settings screen. Loading runs in a
 * fixed order: the allowed-value ranges are fetched first, then the current settings, because
 * building the rows needs both. The fetched settings are held twice. primaryData takes every edit
 * from the update methods and is what gets saved, while secondaryData is a snapshot used to detect
 * changes. Edits that change which rows should exist rebuild the whole row list. An immediate
 * reboot first fetches a key from the device, derives a cipher from the user's password with
 * PBKDF2, and sends it with the key's sequence number.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.maintenance.autoreboot;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.remotesetting.channelcopy.SettingUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TimeItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.camviewplus.utils.crypto.CryptoUtils;
import com.dallatia.network.api.AutoRebootApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.bean.TransKeyResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.autoreboot.AutoRebootSecondAuthRequestBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class RemoteSettingAutoRebootViewModel extends BaseRemoteSettingViewModel<AutoRebootResponseBean> {

    private final static String TAG = "RemoteSettingAutoRebootViewModel";
    /**
     * Expected length of a stored time such as "23:45"; a time of any other length is logged but
     * still split.
     */
    private static final int MAX_DIGITS = 5;
    /**
     * Number of characters taken for the hour from the front of a stored time, and for the minute
     * from the back.
     */
    private static final int MIN_DIGITS = 2;

    /**
     * Allowed values fetched before the settings. Every row builder and spinner update indexes
     * into its lists, so it must be set before initView runs.
     */
    private AutoRebootRangeBean rangeBean;
    /**
     * Day-of-month choices as strings, one for each value from the range's day minimum to its
     * maximum inclusive. Spinner positions index directly into this list.
     */
    private List<String> dayItems;
    /**
     * Hour and minute are kept as separate strings between edits so that each edit can rebuild the
     * full time. Both start as "00".
     */
    private String hour = "00";
    private String minute = "00";
    /**
     * Carries the complete list of rows each time the view is rebuilt.
     */
    private final MutableLiveData<List<MultiItemEntity>> autoRebootParamData = new SingleLiveEvent<>();
    /**
     * True when the device answers the reboot request with "success", false for any other result.
     */
    private final MutableLiveData<Boolean> rebootDeviceSuccess = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> supportAutoRebootDevice = new SingleLiveEvent<>();

    public RemoteSettingAutoRebootViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void initData() {
        // Without a device or its login info no request can be built, so loading never starts.
        if (device == null) {
            AppLog.debug(TAG, "Device is null , please check send device!!!");
            return;
        }

        if (device.getApiLoginInfo() == null) {
            return;
        }

        // False marks an initial load, so failures raise the query-exception event rather than the
        // refresh event.
        queryAutoRebootRangeData(false);
    }

    /**
     * 获取自动重启参数范围
     */
    public void queryAutoRebootRangeData(boolean isPulled) {
        // Loading stays on across both requests. It is cleared on each failure path here, or later
        // by the settings query.
        this.loadingEvent.setValue(true);
        AutoRebootApi.getAutoRebootRangeData(context, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AutoRebootRangeBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<AutoRebootRangeBean> response) {
                        // A missing result or payload counts as a failure. A pull-to-refresh
                        // caller only has its refresh indicator released, while an initial load
                        // reports the query exception.
                        if (response.getResult() == null || response.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isPulled) {
                                refreshEvent.setValue(true);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }

                        if ("success".equals(response.getResult())) {
                            rangeBean = response.getData();
                            if (rangeBean == null) {
                                return;
                            }

                            // The day list must exist before the settings query, because initView
                            // reads it when the monthly row is built.
                            initParamRangeArray();
                            // The settings are fetched only after the range succeeds, so initView
                            // finds rangeBean set.
                            queryAutoRebootData(isPulled);
                        } else {
                            loadingEvent.setValue(false);
                            if (isPulled) {
                                refreshEvent.setValue(true);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            AppLog.debug(TAG, "Record Schedule Range Query Failed!!!");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isPulled) {
                            refreshEvent.setValue(true);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取自动重启参数
     */
    private void queryAutoRebootData(boolean isPulled) {
        AutoRebootApi.getAutoRebootData(context, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AutoRebootResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<AutoRebootResponseBean> response) {
                        if (response.getResult() == null || response.getData() == null) {
                            loadingEvent.setValue(false);
                            if (isPulled) {
                                refreshEvent.setValue(true);
                            } else {
                                appearQueryException.setValue(true);
                            }
                            return;
                        }

                        if ("success".equals(response.getResult())) {
                            // primaryData is the working copy that edits change. secondaryData is
                            // a separate copy of the device's values, compared against later to
                            // detect unsaved changes.
                            primaryData = response.getData();
                            secondaryData = ObjectCopier.copy(primaryData);
                            initView();
                            // A pull-to-refresh caller is told the refresh finished. Loading is
                            // cleared in onComplete in both cases.
                            if (isPulled) {
                                refreshEvent.setValue(true);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        loadingEvent.setValue(false);
                        if (isPulled) {
                            refreshEvent.setValue(true);
                        } else {
                            appearQueryException.setValue(true);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Clears the loading indicator that the range query turned on.
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * 保存自动重启参数
     */
    public void saveAutoRebootData(boolean isPulled) {
        // Nothing was loaded, so there is nothing to send.
        if (primaryData == null) {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
            return;
        }

        loadingEvent.setValue(true);
        ApiRequest<AutoRebootResponseBean> requests = new ApiRequest<>();
        // The whole working copy is sent as the request body, not only the fields that changed.
        requests.setData(primaryData);

        // Copy data of the result that has been set
        secondaryData = ObjectCopier.copy(primaryData);

        // The result is handled in `onSaveResult`, and a failure clears loading and reports it.
        AutoRebootApi.setAutoRebootData(context, requests, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> onSaveResult(isPulled, result), throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * 保存参数
     */
    private void onSaveResult(boolean isPulled, BaseResponse<EmptyData> result) throws Exception {
        // Loading is cleared whatever the device answered. Only a "success" result raises
        // saveResultEvent, which passes isPulled on to the observer.
        loadingEvent.setValue(false);
        if ("success".equals(result.getResult())) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            saveResultEvent.setValue(isPulled);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Refreshes hour and minute from the stored time before the time row reads them.
        parseAutoRebootTime();
        List<MultiItemEntity> itemList = new ArrayList<>();

        // 自动重启
        if (rangeBean.getAutoReboot() != null && primaryData.getAutoReboot() != null) {
            // Each row appears only when both the range and the current settings hold its value.
            // The list is rebuilt from scratch on every call.
            SwitchItem switchItem = new SwitchItem(R.id.remote_setting_switch_item, getString(R.string.IDS_SETTINGS_SYS_AUTO_REBOOT));
            switchItem.getLabelValue().setValue(primaryData.getAutoReboot());
            itemList.add(switchItem);
        }

        // 重启周期
        if (rangeBean.getPeriodMode() != null && rangeBean.getAutoReboot() != null && primaryData.getPeriodMode() != null) {
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD));
            List<String> periodItems = rangeBean.getPeriodMode().getItems();
            List<String> periodViewList = new ArrayList<>();
            for (int j = 0; j < periodItems.size(); j++) {
                // Raw range values are mapped to display text one to one, so a spinner position
                // equals the index into the range's item list.
                periodViewList.add(SettingUtils.getResource(periodItems.get(j)));
            }
            spinnerItem.setItems(periodViewList);
            // A stored value missing from the range makes indexOf return -1 as the checked
            // position.
            spinnerItem.getCheckedPosition().setValue(periodItems.indexOf(primaryData.getPeriodMode()));
            // Dependent rows are greyed out while automatic reboot is off. Toggling the switch
            // rebuilds them with the new state.
            spinnerItem.getDisable().setValue(!primaryData.getAutoReboot());
            itemList.add(spinnerItem);
        }

        // 星期
        if (rangeBean.getWeek() != null && rangeBean.getAutoReboot() != null && checkCurrentPeriodModeIsWeek()) {
            // The weekday row is built only when the current period equals the range's second
            // period entry. With no weekday chosen, the first entry is shown as checked.
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_WEEK));
            List<String> weekItems = rangeBean.getWeek().getItems();
            List<String> weekViewList = new ArrayList<>();
            for (int j = 0; j < weekItems.size(); j++) {
                weekViewList.add(SettingUtils.getResource(weekItems.get(j)));
            }
            spinnerItem.setItems(weekViewList);
            if (primaryData.getWeek() != null) {
                spinnerItem.getCheckedPosition().setValue(weekItems.indexOf(primaryData.getWeek()));
            } else {
                spinnerItem.getCheckedPosition().setValue(0);
            }

            spinnerItem.getDisable().setValue(!primaryData.getAutoReboot());
            spinnerItem.setVisible(View.INVISIBLE);
            itemList.add(spinnerItem);
        }

        // 日期
        if (rangeBean.getDay() != null && rangeBean.getAutoReboot() != null && checkCurrentPeriodModeIsMonth()) {
            // The day row uses the list built from the range's minimum and maximum. The stored day
            // is compared as a string, so a day of 15 is found at the position of "15".
            SpinnerItem spinnerItem = new SpinnerItem(R.id.remote_setting_spinner_item, getString(R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH));
            spinnerItem.setItems(dayItems);
            if (primaryData.getDay() != null) {
                spinnerItem.getCheckedPosition().setValue(dayItems.indexOf(String.valueOf(primaryData.getDay())));
            } else {
                spinnerItem.getCheckedPosition().setValue(0);
            }

            spinnerItem.getDisable().setValue(!primaryData.getAutoReboot());
            spinnerItem.setVisible(View.INVISIBLE);
            itemList.add(spinnerItem);
        }

        // 自动重启时间
        if (rangeBean.getTime() != null && rangeBean.getAutoReboot() != null && primaryData.getTime() != null) {
            // The time row shows the hour and minute strings parsed at the top of this method.
            TimeItem timeItem = new TimeItem(R.id.remote_setting_edit_time_item, getString(R.string.IDS_TIME));
            timeItem.getEditHourValue().setValue(hour);
            timeItem.getEditMinuteValue().setValue(minute);
            timeItem.getDisable().setValue(!primaryData.getAutoReboot());
            itemList.add(timeItem);
        }
        // postValue hands the new list to observers on the main thread, replacing the previous
        // rows.
        autoRebootParamData.postValue(itemList);
    }

    /**
     * 根据后台返回的参数范围初始化数组
     */
    private void initParamRangeArray() {
        // Example: a minimum of 1 and a maximum of 31 give "1" through "31", with position 0
        // meaning day 1. A minimum above the maximum leaves the list empty.
        int dayMin = rangeBean.getDay().getMin();
        int dayMax = rangeBean.getDay().getMax();

        dayItems = new ArrayList<>();
        for (int i = dayMin; i <= dayMax; i++) {
            dayItems.add(String.valueOf(i));
        }
    }

    /**
     * 根据周期模式的状态判断当前是否选择月
     */
    private boolean checkCurrentPeriodModeIsMonth() {
        if (primaryData == null || primaryData.getPeriodMode() == null) {
            return false;
        } else {
            // Monthly mode is recognised by position: it is the third entry of the range's period
            // list.
            return primaryData.getPeriodMode().equals(rangeBean.getPeriodMode().getItems().get(2));
        }
    }

    /**
     * 根据周期模式的状态判断当前是否选择周
     */
    private boolean checkCurrentPeriodModeIsWeek() {
        if (primaryData == null || primaryData.getPeriodMode() == null) {
            return false;
        } else {
            // Weekly mode is recognised by position: it is the second entry of the range's period
            // list.
            return primaryData.getPeriodMode().equals(rangeBean.getPeriodMode().getItems().get(1));
        }
    }

    /**
     * 更新自动重启选项
     */
    public void updateSwitchItemValue(int labelStringId, boolean isChecked) {
        // Only the automatic reboot label is handled. Rows are rebuilt only on a real change, so
        // the dependent rows' disabled state follows the switch.
        if (labelStringId == R.string.IDS_SETTINGS_SYS_AUTO_REBOOT) {
            if (primaryData.getAutoReboot() != isChecked) {
                primaryData.setAutoReboot(isChecked);
                initView();
            }

        }
    }

    /**
     * 更新下拉项
     */
    public void updateSpinnerItem(int labelStringId, int position) {
        switch (labelStringId) {
            // position is an index into the range's item list for the spinner that reported it, in
            // the same order initView used.
            case R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD: {
                if (primaryData.getPeriodMode().equals(rangeBean.getPeriodMode().getItems().get(position))) { // 未切换选项时，不需要关闭或打开相关Item
                    return;
                }

                // 切换周期，重置星期和日期的选择值到初始状态，并且切换UI
                primaryData.setPeriodMode(rangeBean.getPeriodMode().getItems().get(position));
                // Clearing week and day means the newly shown row starts at its first entry until
                // the user picks one. The rebuild adds or drops the weekday and day rows.
                primaryData.setWeek(null);
                primaryData.setDay(null);
                initView();
            }
            break;
            case R.string.IDS_WEEK: {
                if (primaryData.getWeek() != null && primaryData.getWeek().equals(rangeBean.getWeek().getItems().get(position))) {
                    return;
                }
                // Week and day exclude each other: picking one clears the other. No rebuild is
                // needed because the set of rows does not change.
                primaryData.setDay(null);
                primaryData.setWeek(rangeBean.getWeek().getItems().get(position));
            }
            break;
            case R.string.IDS_SETTINGS_SYS_REBOOT_PERIOD_MONTH: {
                if (primaryData.getDay() != null && String.valueOf(primaryData.getDay()).equals(dayItems.get(position))) {
                    return;
                }
                primaryData.setWeek(null);
                // The day is stored as a number parsed from the list entry. For example, position
                // 4 with a minimum of 1 stores 5.
                primaryData.setDay(Integer.parseInt(dayItems.get(position)));
            }
            break;
        }
    }

    /**
     * 更新时间选项
     */
    public void updateEditTimeItemValue(int labelStringId, String editHintString, String value) {
        if (labelStringId == R.string.IDS_TIME) {
            // The edit field is identified by its hint text. Any other hint leaves both parts
            // unchanged, but the time is still written back.
            if ("Hour".equals(editHintString)) {
                hour = value;
            } else if ("Minute".equals(editHintString)) {
                minute = value;
            }

            // 获取当前时间
            String autoRebootTime = getAutoRebootTime();
            AppLog.debug(TAG, "Current AutoReboot Time is: %s", autoRebootTime);
            // Every edit writes the combined time into the working copy, so
            // checkAutoRebootDataChanged sees it at once.
            primaryData.setTime(autoRebootTime);
        }
    }

    /**
     * 拼接小时和分钟，如24小时制，8:05 转换成 08:05
     */
    private String getAutoRebootTime() {
        // Only one leading zero is added, and the padded value is written back to the field.
        // Example: hour "7" and minute "30" give "07:30".
        if (hour.length() < 2) {
            hour = "0" + hour;
        }

        if (minute.length() < 2) {
            minute = "0" + minute;
        }
        return hour + ":" + minute;
    }

    /**
     * 解析时间
     */
    private void parseAutoRebootTime() {
        if (primaryData == null) {
            return;
        }

        String time = primaryData.getTime();
        if (time == null) {
            return;
        }

        // A length other than five is only logged; the split below still runs.
        if (time.length() != MAX_DIGITS) {
            AppLog.debug(TAG, "时间格式错误！！！");
        }

        // Example: "23:45" gives hour "23" from the first two characters and minute "45" from the
        // last two.
        hour = time.substring(0, MIN_DIGITS);
        minute = time.substring(time.length() - MIN_DIGITS);
    }

    /**
     * 检查参数是否修改
     */
    public boolean checkAutoRebootDataChanged() {
        // Saving refreshes secondaryData before the request is sent, so this returns false right
        // after a save attempt, whatever its outcome.
        return !primaryData.equals(secondaryData);
    }

    /**
     * 重启设备前获取密码校验参数
     */
    public void getAuthTransKey(String password) {
        // Loading stays on through the reboot request, where rebootDevice clears it. A failed key
        // lookup clears it here.
        loadingEvent.setValue(true);
        AutoRebootApi.getTransKey(context, device.getApiLoginInfo()).subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<TransKeyResponseBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<TransKeyResponseBean> response) {
                        // A non-success result or an empty payload reports the query exception and
                        // stops before any derivation.
                        if (!"success".equals(response.getResult()) || response.getData() == null) {
                            appearQueryException.setValue(true);
                            loadingEvent.setValue(false);
                            return;
                        }

                        TransKeyResponseBean transKeyResponseBean = response.getData();
                        List<TransKeyResponseBean.KeyLists> keyLists = transKeyResponseBean.getKeyLists();
                        // Only the first key entry is used. Its key, iteration count and sequence
                        // number must all be present.
                        TransKeyResponseBean.KeyLists keyList = keyLists.get(0);
                        if (keyList.getKey() == null ||
                                keyList.getIter() == null ||
                                keyList.getSeq() == null) {
                            AppLog.debug(TAG, "Get Trans Key param error!!!");
                            appearQueryException.setValue(true);
                            loadingEvent.setValue(false);
                            return;
                        }

                        try {
                            // The decoded key bytes serve as the PBKDF2 salt. The password and the
                            // server's iteration count then give a derived value whose base64 text
                            // becomes the cipher.
                            byte[] key = EncodeUtils.base64Decode(keyList.getKey());
                            byte[] rets = CryptoUtils.pbkdf2(password, key, keyList.getIter(), 32); // 32 is auth keyLen
                            String localCipher = ConvertUtils.bytes2String(EncodeUtils.base64Encode(rets));
                            if (localCipher != null) {
                                // The cipher is sent together with the sequence number of the key
                                // it was derived from.
                                rebootDevice(localCipher, keyList.getSeq());
                            }
                        } catch (Exception e) {
                            // A derivation error is only printed; no event is raised and loading
                            // is not cleared here.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        appearQueryException.setValue(true);
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 设备重启
     */
    private void rebootDevice(String cipher, int seq) {
        // The cipher and sequence number are wrapped in the secondary authentication part of the
        // request body.
        AutoRebootSecondAuthRequestBean requestBean = new AutoRebootSecondAuthRequestBean();
        AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication secondaryAuthentication = new AutoRebootSecondAuthRequestBean.BaseSecondaryAuthentication();
        secondaryAuthentication.setCipher(cipher);
        secondaryAuthentication.setSeq(seq);
        requestBean.setSecondaryAuthentication(secondaryAuthentication);

        ApiRequest<AutoRebootSecondAuthRequestBean> requests = new ApiRequest<>();
        requests.setData(requestBean);
        AutoRebootApi.setAutoRebootDevice(context, requests, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<EmptyData>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<EmptyData> response) {
                        // Any answer other than "success" posts false, and the screen reports it.
                        // Loading is cleared in onComplete.
                        if ("success".equals(response.getResult())) {
                            rebootDeviceSuccess.setValue(true);
                        } else {
                            rebootDeviceSuccess.setValue(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A transport failure raises the query exception instead of posting false
                        // on rebootDeviceSuccess.
                        appearQueryException.setValue(true);
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }


    /**
     * Observers receive the rows each time initView rebuilds them.
     */
    public MutableLiveData<List<MultiItemEntity>> getAutoRebootParamData() {
        return autoRebootParamData;
    }

    public MutableLiveData<Boolean> getRebootDeviceSuccess() {
        return rebootDeviceSuccess;
    }

    public MutableLiveData<Boolean> getSupportAutoRebootDevice() {
        return supportAutoRebootDevice;
    }
}
