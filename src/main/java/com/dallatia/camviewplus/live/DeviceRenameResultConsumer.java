/*
 * Last step of a device rename. It reads the view model, device and new name back from the
 * DeviceRenameConsumer that created it.
 */
package com.dallatia.camviewplus.live;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.functions.Consumer;

/**
 * Handles the device's answer to the rename sent by DeviceRenameConsumer: on "success" the new name is
 * applied locally, otherwise the save-failed toast shows. The loading dialog closes either way.
 */
class DeviceRenameResultConsumer implements Consumer<BaseResponse<SystemGenInfoBean>> {
    final DeviceRenameConsumer renameConsumer;

    DeviceRenameResultConsumer(DeviceRenameConsumer renameConsumer) {
        this.renameConsumer = renameConsumer;
    }

    @Override
    public void accept(BaseResponse<SystemGenInfoBean> baseResponse) throws Exception {
        // Closed first, before the result is checked, so no path leaves the dialog open.
        this.renameConsumer.viewModel.dismissLoadingDialog();
        // Any result other than exactly "success", null included, counts as a failure and leaves
        // the local name unchanged.
        if ("success".equals(baseResponse.getResult())) {
            this.renameConsumer.viewModel.updateNewDeviceName(this.renameConsumer.rsDevice, this.renameConsumer.deviceName);
        } else {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }
    }
}
