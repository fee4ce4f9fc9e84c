/*
 * Loads a device's general settings, turns them into list rows and sends edited values back.
 * Loading is a chain of two calls: the device's allowed ranges first, then its current values.
 * Only settings the range response reports get a row. The loaded values go into primaryData, which
 * setNewData then edits, and ObjectCopier.copy of them goes into secondaryData as the baseline.
 * checkDataChanged compares the two, and a successful save resets the baseline from primaryData.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.general.viewmodel;

import android.app.Application;
import android.text.InputType;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.SystemConfigApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralGetResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.GeneralRangeResponseBean;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GeneralViewModel extends BaseRemoteSettingViewModel<GeneralGetResponseBean> {
    private static final String LOG_TAG = "GeneralViewModel";
    /**
     * Posted by buildEmailMultipleItems and observed by the fragment, which rebuilds its adapter
     * and row observers on each post.
     */
    private MutableLiveData<List<MultiItemEntity>> generalItemList = new MutableLiveData<>();
    /**
     * Kept from the last range response that carried data. It limits which rows are built and
     * supplies the bounds used in validation and label mapping.
     */
    private GeneralRangeResponseBean rangeData;
    /**
     * Labels in the same order as the range's timeout values. setNewData uses a label's index here
     * to find its number again.
     */
    private List<String> menuLabels = new ArrayList<>();

    public GeneralViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The device name row takes its input length from the range. Each row is built only when the
     * range, and for some rows the current data, report that setting.
     */
    private void buildEmailMultipleItems(GeneralGetResponseBean data) {
        List<MultiItemEntity> multiItemList = new ArrayList<>();

        if (rangeData.getDeviceName() != null) {
            MultiItemBase<String> multiItem = new EditItem(ItemId.DEVICE_NAME,
                    StringUtils.getString(R.string.IDS_DEVICENAME));
            multiItem.setInputLength(rangeData.getDeviceName().getMaxLen());
            multiItem.getLabelValue().setValue(data.getDeviceName());
            multiItemList.add(multiItem);
        }

        if (rangeData.getMenuTimeouts() != null &&
                !CollectionUtils.isEmpty(rangeData.getMenuTimeouts().getMenuTimeoutsItems()) &&
                data.getMenuTimeouts() != null) {
            menuLabels.clear();
            SpinnerItem item = new SpinnerItem(ItemId.MENU_TIMEOUT,
                    StringUtils.getString(R.string.IDS_SETTINGS_SYS_GENERAL_MENU_TIMEOUT));
            List<Integer> menuTimeoutsItems = rangeData.getMenuTimeouts().getMenuTimeoutsItems();
            for (Integer integer : menuTimeoutsItems) {
                // Zero becomes OFF, values under 60 get seconds, and larger values are divided by
                // 60 with integer division. So 30 gives "30 S" and 300 gives "5 Min", while 60 and
                // 90 both give "1 Min".
                if (integer == 0) {
                    menuLabels.add("OFF");
                } else {
                    if (integer < 60) {
                        menuLabels.add(integer + " S");
                    } else {
                        int min = integer / 60;
                        menuLabels.add(min + " Min");
                    }
                }
            }
            item.setItems(menuLabels);
            // The position is -1 when the device's current timeout is not one of the range values.
            item.getCheckedPosition().setValue(menuTimeoutsItems.indexOf(data.getMenuTimeouts()));
            multiItemList.add(item);
        }

        if (rangeData.getSessionTimeout() != null) {
            RemoteSettingEditTipsItem timeoutTips =
                    new RemoteSettingEditTipsItem(ItemId.WEB_SESSION_TIMEOUT,
                            getString(R.string.IDS_SETTINGS_SYS_GENERAL_WEB_SESSION_TIMEOUT));
            timeoutTips.getLabelValue().setValue(String.valueOf(data.getSessionTimeout()));
            timeoutTips.setMin(rangeData.getSessionTimeout().getMin());
            timeoutTips.setMax(rangeData.getSessionTimeout().getMax());
            timeoutTips.setInputType(InputType.TYPE_CLASS_NUMBER);
            timeoutTips.setRegexType(12);
            multiItemList.add(timeoutTips);
        }

        if (rangeData.getPreviewSessionTimeout() != null &&
                data.getPreviewSessionTimeout() != null) {
            SwitchItem timeoutSwitch =
                    new SwitchItem(ItemId.PREVIEW_SESSION_TIMEOUT,
                            StringUtils.getString(R.string.IDS_SETTINGS_SYS_GENERAL_PREVIEW_PLAYBACK_SESSION_TIMEOUT));
            timeoutSwitch.getLabelValue().setValue(data.getPreviewSessionTimeout());
            timeoutSwitch.getIsNeedIncreased().setValue(true);
            multiItemList.add(timeoutSwitch);
        }
        // postValue hands the list to the main thread asynchronously, so observers see it after
        // this call returns.
        generalItemList.postValue(multiItemList);
    }

    /**
     * A response without data leaves any earlier rangeData in place.
     */
    private void setRangeData(BaseResponse<GeneralRangeResponseBean> rangeResponse) throws Exception {
        if (rangeResponse.getData() != null) {
            rangeData = rangeResponse.getData();
        }
    }

    /**
     * The range response serves only to trigger this call; the parameter request itself does not
     * use it.
     */
    private ObservableSource<BaseResponse<GeneralGetResponseBean>> fetchGeneralParameter(BaseResponse<GeneralRangeResponseBean> response) throws Exception {
        return SystemConfigApi.getGeneral(context, device.getApiLoginInfo());
    }

    /**
     * The result depends on the bean's equals method, and it needs both values to have been loaded
     * first.
     */
    public boolean checkDataChanged() {
        return !primaryData.equals(secondaryData);
    }


    public MutableLiveData<List<MultiItemEntity>> getGeneralItemList() {
        return generalItemList;
    }

    /**
     * The range is stored on the main thread. The parameter fetch then runs on io, and the result
     * is handled back on the main thread. fromRefresh chooses how a failure is reported:
     * refreshEvent false for a manual refresh, or the query-error flag for a load.
     */
    public void getGeneralRangeAndParameter(boolean fromRefresh) {
        if (device != null) {
            loadingEvent.setValue(true);
            SystemConfigApi.getGeneralRange(context, device.getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnNext(this::setRangeData)
                    .observeOn(Schedulers.io())
                    .flatMap(this::fetchGeneralParameter)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<GeneralGetResponseBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseResponse<GeneralGetResponseBean> response) {
                            // A missing rangeData also counts as a failure, since building the
                            // rows and saving both read from it.
                            if (response.getResult() == null || response.getData() == null || rangeData == null) {
                                loadingEvent.setValue(false);
                                if (fromRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                                return;
                            }

                            if (response.getData() != null) {
                                // The freshly loaded values become both the working copy and,
                                // through ObjectCopier, the baseline, so checkDataChanged starts
                                // out false.
                                primaryData = response.getData();
                                secondaryData = (GeneralGetResponseBean) ObjectCopier.copy(primaryData);
                                buildEmailMultipleItems(primaryData);
                                if (fromRefresh) {
                                    refreshEvent.setValue(true);
                                }
                            } else {
                                if (fromRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            loadingEvent.setValue(false);
                            if (fromRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // A successful load clears the loading flag only here; the failure
                            // paths clear it themselves.
                            loadingEvent.setValue(false);
                        }
                    });
        }
    }

    @Override
    public void initData() {
        getGeneralRangeAndParameter(false);
    }

    public void saveGeneralParameter() {
        // The session timeout is checked against the device's min and max, when reported, before
        // sending, so an out-of-range value is stopped on the client side.
        if (rangeData.getSessionTimeout() != null &&
                (rangeData.getSessionTimeout().getMin() > primaryData.getSessionTimeout() ||
                primaryData.getSessionTimeout() > rangeData.getSessionTimeout().getMax())) {
            ToastUtils.showShort(R.string.IDS_SETTINGS_ERROR_VALUE_TOAST);
            return;
        }

        // An empty device name is rejected the same way as an out-of-range timeout.
        if (StringUtils.isEmpty(primaryData.getDeviceName())) {
            ToastUtils.showShort(R.string.IDS_SETTINGS_ERROR_VALUE_TOAST);
            return;
        }

        loadingEvent.setValue(true);
        SystemConfigApi.setGeneralParameter(context, primaryData,
                device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<EmptyData>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(BaseResponse<EmptyData> emptyData) {
                        int msg;
                        // Only a result string of exactly "success" counts. It resets the baseline
                        // so that checkDataChanged reports no changes until the next edit.
                        if ("success".equals(emptyData.getResult())) {
                            secondaryData = (GeneralGetResponseBean) ObjectCopier.copy(primaryData);
                            msg = R.string.IDS_SAVE_SUCCESS;
                        } else {
                            msg = R.string.IDS_SAVE_FAILED;
                        }
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only clears the loading flag; it shows no toast.
                        loadingEvent.setValue(false);
                    }

                    @Override
                    public void onComplete() {
                        loadingEvent.setValue(false);
                    }
                });
    }

    /**
     * The incoming value's type must match the row: a String for the name, the menu label and the
     * session timeout, and a Boolean for the preview switch.
     */
    public void setNewData(int itemId, Object value) {
        if (itemId == ItemId.DEVICE_NAME) {
            String deviceName = (String) value;
            primaryData.setDeviceName(deviceName);
        } else if (itemId == ItemId.MENU_TIMEOUT) {
            String choiceValue = (String) value;
            List<Integer> menuItems =
                    rangeData.getMenuTimeouts().getMenuTimeoutsItems();
            // Maps a label back to its number by position. For example, with range values [0, 30,
            // 300], "5 Min" is at index 2 and stores 300.
            int index = menuLabels.indexOf(choiceValue);
            primaryData.setMenuTimeouts(menuItems.get(index));
        } else if (itemId == ItemId.WEB_SESSION_TIMEOUT) {
            // Empty or non-numeric input is stored as 0. For example, "abc" logs the parse error
            // and stores 0, which the range check in saveGeneralParameter then rejects if the
            // minimum is above 0.
            int sessionTimeout = 0;
            if (!StringUtils.isEmpty(String.valueOf(value))) {
                try {
                    sessionTimeout = Integer.parseInt(String.valueOf(value));
                } catch (NumberFormatException e) {
                    AppLog.e("GeneralViewModel", "web session timeout parseInt" + e.getMessage());
                }
            }
            primaryData.setSessionTimeout(sessionTimeout);
        } else if (itemId == ItemId.PREVIEW_SESSION_TIMEOUT) {
            boolean isPreviewSessionTimeout = (Boolean) value;
            primaryData.setPreviewSessionTimeout(isPreviewSessionTimeout);
        }
    }

    /**
     * The ids passed to each row's constructor come back through getId in setNewData to pick the
     * field to update.
     */
    interface ItemId {
        int DEVICE_NAME = 1;
        int MENU_TIMEOUT = 2;
        int WEB_SESSION_TIMEOUT = 3;
        int PREVIEW_SESSION_TIMEOUT = 4;
    }
}
