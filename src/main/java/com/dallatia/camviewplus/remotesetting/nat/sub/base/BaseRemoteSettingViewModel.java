package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * base viewmodel
 */
public abstract class BaseRemoteSettingViewModel<T> extends AndroidViewModel {
    // data request status code
    public static final String SUCCESS = "success";
    /**
     * Status codes compared as exact, case-sensitive strings; note the differing capitalisation
     * between the constants.
     */
    public static final String OFFLINE = "Offline";
    public static final String NOT_CONFIGURED = "Not configured";
    public static final String DATA_SAVING_BUSY = "data_saving_busy";

    public RSDevice device;
    /**
     * Two copies of the page data held by subclasses.
     */
    protected T primaryData, secondaryData;
    public Context context;

    /**
     * loading state
     */
    public MutableLiveData<Boolean> loadingEvent = new SingleLiveEvent<>();
    /**
     * data refresh
     */
    public MutableLiveData<Boolean> refreshEvent = new SingleLiveEvent<>();
    /**
     * save button enable state, enabled by default
     */
    public MutableLiveData<Boolean> saveEnable = new MutableLiveData<>(true);
    /**
     * click back button
     */
    public MutableLiveData<Boolean> clickBackDialogSave = new SingleLiveEvent<>();
    /**
     * error occurred querying data
     */
    public MutableLiveData<Boolean> appearQueryException = new SingleLiveEvent<>();
    /**
     * a save succeeded; true when it was asked for on leaving
     */
    public MutableLiveData<Boolean> saveResultEvent = new SingleLiveEvent<>();

    public MutableLiveData<Boolean> getAppearQueryException() {
        return appearQueryException;
    }

    public MutableLiveData<Boolean> getClickBackDialogSave() {
        return clickBackDialogSave;
    }

    public MutableLiveData<Boolean> getLoadingEvent() {
        return loadingEvent;
    }

    public MutableLiveData<Boolean> getRefreshEvent() {
        return refreshEvent;
    }

    public MutableLiveData<Boolean> getSaveEnable() {
        return saveEnable;
    }

    public BaseRemoteSettingViewModel(@NonNull Application application) {
        super(application);
        // The application context is kept rather than an activity, so holding it in the ViewModel
        // does not retain a screen.
        context = application.getApplicationContext();
    }

    public String getString(int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * load the page data, subclasses must implement it
     */
    public abstract void initData();

    /**
     * whether the status code returned by the request means success
     */
    public boolean isRequestDataSuccess(String stateCode) {
        // A null or empty code counts as failure; only an exact match to SUCCESS counts as
        // success.
        if (TextUtils.isEmpty(stateCode))
            return false;
        return stateCode.equals(SUCCESS);
    }

    public void setRsDevice(RSDevice rsDevice) {
        this.device = rsDevice;
    }
}
