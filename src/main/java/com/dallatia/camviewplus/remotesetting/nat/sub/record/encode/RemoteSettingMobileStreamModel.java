/*
 * Loads a device's mobile-stream settings in two chained requests, first the allowed ranges and
 * then the current parameters, and hands both to a StreamSettingRepository that builds the row
 * items into resultData. The view model owns the network flow and the loading and query-exception
 * flags it inherits from its base. The repository owns the item list, edits, change detection and
 * channel copy, and the public methods simply forward to it. setRepository must be called before
 * initData, and saveData sends the repository's edited data, updating its saved state only when
 * the device answers success. Each request times out after 15 seconds.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.record.encode;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.api.StreamConfigApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.record.encode.StreamResponseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Mobile-stream counterpart of the main-stream model, with the same flow but calling the
 * mobile-stream range, parameter and save endpoints.
 */
public class RemoteSettingMobileStreamModel extends BaseRemoteSettingViewModel<StreamResponseBean> {

    /**
     * Compared as SUCCESS_RESULT.equals(result), so a null result counts as failure instead of
     * throwing.
     */
    private static final String SUCCESS_RESULT = "success";
    /**
     * Set by the range step and read by the parameter step, which passes it together with the
     * parameters to initItemData.
     */
    private StreamRangeBean streamRange;
    /**
     * Last successfully loaded parameters, assigned just before the item list is built from them.
     */
    private StreamResponseBean streamResponse;
    private StreamSettingRepository repository;
    /**
     * Filled by repository.initItemData rather than by this class; the fragment observes it
     * through getResultData.
     */
    private MutableLiveData<List<MultiItemBase>> resultData = new MutableLiveData<>();
    /**
     * Carries every save reply, success or not, and is exposed read-only through getSaveLiveData.
     */
    private final MutableLiveData<BaseResponse<EmptyData>> saveResult = new MutableLiveData<>();

    public RemoteSettingMobileStreamModel(@NonNull Application application) {
        super(application);
    }

    public boolean checkDataChange() {
        return repository.checkDataChange();
    }

    public boolean checkSupportCopy() {
        return repository.checkSupportCopy();
    }

    public void copy(String currentChannel, List<String> copyList) {
        repository.copy(currentChannel, copyList);
    }

    public String getCurrentChannel() {
        return repository.getCurrentChannel();
    }

    public MutableLiveData<List<MultiItemBase>> getResultData() {
        return resultData;
    }


    public LiveData<BaseResponse<EmptyData>> getSaveLiveData() {
        return saveResult;
    }

    public ArrayList<String> getSupportCopyChannel() {
        return repository.getSupportCopyChannel();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Missing login info skips the query entirely, leaving the loading state as it was.
        if (device.getApiLoginInfo() == null) return;

        // Loading stays on through both requests: the range success path does not clear it, and
        // handleConfigResult or one of the error handlers switches it off.
        loadingEvent.setValue(true);
        //1.requery range
        StreamConfigApi.getMobileStreamRange(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(this::handleRangeResult, this::handleRangeError);

    }

    /**
     * Range and parameters are fetched in sequence; a missing result or data at this step flags a
     * query exception and stops.
     */
    private void handleRangeResult(BaseResponse<StreamRangeBean> response) throws Exception {
        // A reply with no result or no data and a reply whose result is not success end the same
        // way: loading off, the query-exception flag raised and no parameter request sent.
        if (response.getResult() == null || response.getData() == null) {
            loadingEvent.setValue(false);
            appearQueryException.setValue(true);
        } else {
            // The range must be kept before the parameters arrive, because initItemData reads
            // both.
            if (SUCCESS_RESULT.equals(response.getResult()) && response.getData() != null) {
                this.streamRange = response.getData();
                //2. query config
                queStreamConfigData();
            } else {
                appearQueryException.setValue(true);
                loadingEvent.setValue(false);
            }
        }
    }

    private void handleRangeError(Throwable e) throws Exception {
        // Covers network failures and the 15-second timeout of the range request; the parameter
        // request is then never made.
        appearQueryException.postValue(true);
        loadingEvent.postValue(false);
    }

    /**
     * Runs only after a successful range reply and with the same login info, so the parameters
     * always arrive after streamRange is set.
     */
    private void queStreamConfigData() {
        StreamConfigApi.getMobileStreamParam(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(this::handleConfigResult, this::handleConfigError);
    }

    /**
     * Loading is cleared on both success and a non-success result; only a missing result or data
     * takes the early branch.
     */
    private void handleConfigResult(BaseResponse<StreamResponseBean> response) throws Exception {
        if (response.getResult() == null || response.getData() == null) {
            loadingEvent.setValue(false);
            appearQueryException.setValue(true);
        } else {
            if (SUCCESS_RESULT.equals(response.getResult()) && response.getData() != null) {
                this.streamResponse = response.getData();
                // Builds the item list into resultData for the fragment to observe.
                repository.initItemData(streamRange, streamResponse, resultData);
            } else {
                // On a non-success result the item list is left as it was and only the error flag
                // is raised.
                appearQueryException.setValue(true);
            }
            loadingEvent.setValue(false);
        }
    }

    /**
     * Error callbacks may come from the timeout's scheduler thread, which is why postValue is used
     * here.
     */
    private void handleConfigError(Throwable e) throws Exception {
        appearQueryException.postValue(true);
        loadingEvent.postValue(false);
    }

    /**
     * Repeats the full range-then-parameter query, so a refresh also rereads the ranges.
     */
    public void refresh() {
        initData();
    }

    @SuppressLint("CheckResult")
    public void saveData() {
        // Shown before the save request; handleSaveResult or handleSaveError switches it off.
        loadingEvent.setValue(true);

        //执行保存操作
        StreamConfigApi.saveMobileStreamParam(context, device.getApiLoginInfo(), repository.getResponseData())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(this::handleSaveResult, this::handleSaveError);
    }

    /**
     * The repository is updated before the response is published, so the fragment sees the saved
     * state when it reacts.
     */
    private void handleSaveResult(BaseResponse<EmptyData> response) throws Exception {
        if (response != null) {
            // Only a success result reaches repository.saveData, but any result is still published
            // so the observer can react to it.
            if (SUCCESS_RESULT.equals(response.getResult())) {
                repository.saveData();
            }
            saveResult.setValue(response);
            loadingEvent.setValue(false);
        }
    }

    /**
     * Errors, including the 15-second timeout, stop the loading indicator and show the save-failed toast.
     */
    private void handleSaveError(Throwable e) throws Exception {
        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        loadingEvent.postValue(false);
    }

    public void setItemData(int id, Object value) {
        // Edits go only to the repository; nothing is sent to the device until saveData.
        repository.setItemData(id, value);
    }

    /**
     * Required before initData or any delegate, since every delegate dereferences repository.
     */
    public void setRepository(@NonNull StreamSettingRepository repository) {
        this.repository = repository;
    }
}
