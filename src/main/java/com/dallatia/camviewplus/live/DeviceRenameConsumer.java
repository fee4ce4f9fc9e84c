/*
 * First step of renaming a device on the device itself. It takes the general-info reply, puts the
 * new name in and sends the whole object back with setSystemGenInfo, using the same ApiRequest and
 * the device's login info. DeviceRenameResultConsumer then reads the answer. The fields are
 * package-visible because that second consumer reads the view model, name and device from here.
 */
package com.dallatia.camviewplus.live;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.api.SystemGeneralApi;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Handles the reply to a general-info read. It writes the new device name into that data and sends
 * it back through the same request.
 */
class DeviceRenameConsumer implements Consumer<BaseResponse<SystemGenInfoBean>> {
    final LiveViewModel viewModel;
    final String deviceName;
    /**
     * Reused for the write, so the settings of the read request go out again with the changed
     * data.
     */
    final ApiRequest request;
    final RSDevice rsDevice;

    DeviceRenameConsumer(LiveViewModel viewModel, String deviceName, ApiRequest request, RSDevice rsDevice) {
        this.viewModel = viewModel;
        this.deviceName = deviceName;
        this.request = request;
        this.rsDevice = rsDevice;
    }

    private void onSetGenInfoError(Throwable th) throws Exception {
        // The dialog is closed before the toast, so the user is not left waiting after a failed
        // write.
        this.viewModel.dismissLoadingDialog();
        ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
    }

    @Override
    public void accept(BaseResponse<SystemGenInfoBean> baseResponse) throws Exception {
        // A null reply is ignored without any message, and the loading dialog stays open in that
        // case.
        if (baseResponse != null) {
            // Only the device name changes; every other field read from the device is sent back as
            // received.
            baseResponse.getData().setDevice_name(this.deviceName);
            this.request.setData(baseResponse.getData());
            // Success goes to DeviceRenameResultConsumer; a failure closes the loading dialog and shows a
            // connect-error toast.
            SystemGeneralApi.setSystemGenInfo(Utils.getApp(), this.request, this.rsDevice.getApiLoginInfo())
                    .subscribe(new DeviceRenameResultConsumer(this), th -> onSetGenInfoError((Throwable) th));
        }
    }
}
