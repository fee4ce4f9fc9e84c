/*
 * Handles the reply to a new-API rename for the fragment, device and name held by
 * ServerListSystemInfoConsumer, hiding loading first.
 */
package com.dallatia.camviewplus.serverlist;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.functions.Consumer;

class ServerListRenameResultConsumer implements Consumer<BaseResponse<SystemGenInfoBean>> {
	final ServerListSystemInfoConsumer systemInfoConsumer;

	ServerListRenameResultConsumer(ServerListSystemInfoConsumer systemInfoConsumer) {
		this.systemInfoConsumer = systemInfoConsumer;
	}

	@Override
	public void accept(BaseResponse<SystemGenInfoBean> baseResponse) throws Exception {
		systemInfoConsumer.fragment.dismissLoading();
		// A result of "success" saves the name locally; any other result, including null, shows a
		// failure toast.
		if ("success".equals(baseResponse.getResult())){
			systemInfoConsumer.fragment.updateNewDeviceName(systemInfoConsumer.device, systemInfoConsumer.newName);
		}else {
			ToastUtils.showShort(R.string.LIVE_SAVE_FAILED);
		}
	}
}
