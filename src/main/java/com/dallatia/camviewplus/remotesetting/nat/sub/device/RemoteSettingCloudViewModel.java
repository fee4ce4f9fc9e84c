/*
 * Wraps a CloudSettingsViewModel made for the device and gives the layout and the activity
 * observable holders to watch. refresh passes the rows, button-enable, loading and error holders
 * to loadData to fill. activateCloud passes the holder that receives the activation answer.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;

import java.util.List;

/**
 * The cloud storage screen's view model (variable viewModel of activity_remote_setting_cloud): the
 * rows and the save, refresh and activate buttons, over CloudSettingsViewModel; activating is offered
 * while cloud storage is on.
 */
public class RemoteSettingCloudViewModel {

    /**
     * Enables the layout's buttons; loadData sets it.
     */
    public final ObservableBoolean mBtnEnable = new ObservableBoolean();
    public final ObservableBoolean loading = new ObservableBoolean();
    public final MutableLiveData<List<MultiItemBase>> items = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorEvent = new SingleLiveEvent<>();
    public final MutableLiveData<CloudActivateBean> activateData = new MutableLiveData<>();
    private final CloudSettingsViewModel mCloud;

    public RemoteSettingCloudViewModel(Context context, RSDevice device) {
        mCloud = new CloudSettingsViewModel(context, device);
    }

    public CloudSettingsViewModel getCloud() {
        return mCloud;
    }

    public void refresh() {
        mCloud.loadData(items, mBtnEnable, loading, errorEvent);
    }

    public void saveData() {
        mCloud.saveData();
    }

    public void activateCloud() {
        mCloud.activateCloud(activateData);
    }
}
