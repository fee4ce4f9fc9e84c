/*
 * Receives the device's general info, changes only its name and writes it back with the device's
 * API login. ServerListRenameResultConsumer is given this object and reads the package-visible
 * fields kept here.
 */
package com.dallatia.camviewplus.serverlist;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.api.SystemGeneralApi;
import com.dallatia.network.dallatia.bean.remotesetting.system.general.SystemGenInfoBean;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * First step of the API rename: takes the general info read from the device, puts the new name in
 * it and sends it back; ServerListRenameResultConsumer handles the answer.
 */
class ServerListSystemInfoConsumer implements Consumer<BaseResponse<SystemGenInfoBean>> {
    final ServerListFragment fragment;
    final String newName;
    final ApiRequest request;
    final RSDevice device;

    ServerListSystemInfoConsumer(ServerListFragment fragment, String newName, ApiRequest request, RSDevice device) {
        this.fragment = fragment;
        this.newName = newName;
        this.request = request;
        this.device = device;
    }

    @Override
    public void accept(BaseResponse<SystemGenInfoBean> baseResponse) throws Exception {
        // With no reply data nothing is sent: loading is hidden without any message.
        if (baseResponse == null || baseResponse.getData() == null) {
            fragment.dismissLoading();
            return;
        }
        // The bean is edited in place as read, so every other general setting goes back with the
        // values the device gave.
        baseResponse.getData().setDevice_name(newName);
        // The same ApiRequest carries the data on to setSystemGenInfo.
        request.setData(baseResponse.getData());
        SystemGeneralApi.setSystemGenInfo(Utils.getApp(), request, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ServerListRenameResultConsumer(this), throwable -> {
                    // A failed write hides loading and shows the connection error toast; the
                    // stored name is not touched here.
                    fragment.dismissLoading();
                    ToastUtils.showShort(R.string.SERVERLIST_IMPORT_CONTENT_CONNECT_ERROR);
                });
    }
}
