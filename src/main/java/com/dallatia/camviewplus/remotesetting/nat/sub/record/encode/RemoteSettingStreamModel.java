/*
 * Loads and saves the main-stream encoding settings of a remote device and turns them into a list
 * of UI items. initData runs two queries in a chain: it fetches the allowed value range first and,
 * only if that succeeds, fetches the current parameters. Both are then handed to the repository
 * together with resultData. Each network call times out after 15 seconds, and every failure path
 * raises appearQueryException and clears loadingEvent. Edits reach the repository through
 * setItemData, and saveData sends repository.getResponseData() back to the device.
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

public class RemoteSettingStreamModel extends BaseRemoteSettingViewModel<StreamResponseBean> {

    private static final String SUCCESS_RESULT = "success";
    /**
     * Kept from the first query so the second step can pass range and parameters to the repository
     * together.
     */
    private StreamRangeBean streamRange;
    private StreamResponseBean streamResponse;
    private StreamSettingRepository repository;
    /**
     * Passed to repository.initItemData along with the range and parameters after each successful
     * parameter query.
     */
    private MutableLiveData<List<MultiItemBase>> resultData = new MutableLiveData<>();
    /**
     * Only non-null save responses reach this, whether or not their result is "success".
     */
    private final MutableLiveData<BaseResponse<EmptyData>> saveResult = new MutableLiveData<>();

    public RemoteSettingStreamModel(@NonNull Application application) {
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
        // With no login info no request is made, and loadingEvent keeps its previous value.
        if (device.getApiLoginInfo() == null) return;

        // Turned on before the range query; each way the chain ends (range failure, parameter
        // result with data, or either error) turns it off again.
        loadingEvent.setValue(true);
        //1.requery range
        StreamConfigApi.getMainStreamRange(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(this::handleRangeResult, this::handleRangeError);

    }

    private void handleRangeResult(BaseResponse<StreamRangeBean> response) throws Exception {
        // A missing result string or missing data is treated the same as a failed query, and the
        // parameter query is not started.
        if (response.getResult() == null || response.getData() == null) {
            loadingEvent.setValue(false);
            appearQueryException.setValue(true);
        } else {
            // Data is already known to be non-null here, so only the result string decides; any
            // value other than "success" goes to the else branch.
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
        // postValue queues the update and works from any thread, unlike setValue.
        appearQueryException.postValue(true);
        loadingEvent.postValue(false);
    }

    private void queStreamConfigData() {
        StreamConfigApi.getMainStreamParam(context, device.getApiLoginInfo())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(this::handleConfigResult, this::handleConfigError);
    }

    private void handleConfigResult(BaseResponse<StreamResponseBean> response) throws Exception {
        if (response.getResult() == null || response.getData() == null) {
            loadingEvent.setValue(false);
            appearQueryException.setValue(true);
        } else {
            if (SUCCESS_RESULT.equals(response.getResult()) && response.getData() != null) {
                this.streamResponse = response.getData();
                // The stored range from step one and the fresh parameters go to the repository
                // together.
                repository.initItemData(streamRange, streamResponse, resultData);
            } else {
                appearQueryException.setValue(true);
            }
            // Once data is present, loading is cleared whether the result string was "success" or
            // not.
            loadingEvent.setValue(false);
        }
    }

    private void handleConfigError(Throwable e) throws Exception {
        appearQueryException.postValue(true);
        loadingEvent.postValue(false);
    }

    public void refresh() {
        initData();
    }

    /**
     * Sends the repository's current edited data. Loading is cleared by handleSaveResult for a
     * non-null response or by handleSaveError.
     */
    @SuppressLint("CheckResult")
    public void saveData() {
        loadingEvent.setValue(true);

        //执行保存操作
        StreamConfigApi.saveMainStreamParam(context, device.getApiLoginInfo(), repository.getResponseData())
                .timeout(15, TimeUnit.SECONDS)
                .subscribe(this::handleSaveResult, this::handleSaveError);
    }

    /**
     * A null response leaves the loading flag set; otherwise the repository marks current values
     * as saved, when the device took them, before the result is published.
     */
    private void handleSaveResult(BaseResponse<EmptyData> response) throws Exception {
        if (response != null) {
            if (SUCCESS_RESULT.equals(response.getResult())) {
                repository.saveData();
            }
            saveResult.setValue(response);
            loadingEvent.setValue(false);
        }
    }

    /**
     * Save failures clear loading and show the save-failed toast; saveResult is not updated.
     */
    private void handleSaveError(Throwable e) throws Exception {
        ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        loadingEvent.postValue(false);
    }

    /**
     * An edit is stored in the repository by item id; nothing is sent to the device until
     * saveData.
     */
    public void setItemData(int id, Object value) {
        repository.setItemData(id, value);
    }

    /**
     * Must be called before any method that delegates to repository, since the field starts out
     * null.
     */
    public void setRepository(@NonNull StreamSettingRepository repository) {
        this.repository = repository;
    }
}
