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
    final DeviceRenameConsumer this$1;

    DeviceRenameResultConsumer(DeviceRenameConsumer liveViewModel$k) {
        this.this$1 = liveViewModel$k;
    }

    @Override
    public void accept(BaseResponse<SystemGenInfoBean> baseResponse) throws Exception {
        this.this$1.this$0.dismissLoadingDialog();
        if ("success".equals(baseResponse.getResult())) {
            this.this$1.this$0.updateNewDeviceName(this.this$1.val$rsDevice, this.this$1.val$deviceName);
        } else {
            ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
        }
    }
}
