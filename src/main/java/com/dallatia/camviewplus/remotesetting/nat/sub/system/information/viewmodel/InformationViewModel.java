/*
 * Fetches a device's basic system information and turns it into the rows shown by the information
 * list. loadData calls the system-info API on an IO thread, handles the reply on the main thread,
 * and stores the payload in primaryData. On success, buildInformationMultipleItems converts each
 * reported field into a labelled row and posts the list through informationItems. Progress and
 * outcome are signalled through loadingEvent, refreshEvent and appearQueryException from the base
 * class, and which of the last two carries a failure depends on whether the load is a user
 * refresh. initData starts the first, non-refresh load.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.system.information.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.QrCodeItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.network.api.SystemInfoApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.remotesetting.system.infomation.InformationResponseBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class InformationViewModel extends BaseRemoteSettingViewModel<InformationResponseBean> {

    /**
     * Holds the latest row list; each successful build replaces it with a new list, and the
     * fragment observes it to refill its adapter.
     */
    private MutableLiveData<List<MultiItemEntity>> informationItems = new MutableLiveData<>();

    public InformationViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<List<MultiItemEntity>> getInformationItemList() {
        return informationItems;
    }

    /**
     * The first load uses isRefresh false, so a failure surfaces as the query-failure flag rather
     * than as a refresh result.
     */
    @Override
    public void initData() {
        loadData(false);
    }

    /**
     * isRefresh decides how the outcome is reported: a manual refresh sets refreshEvent to true or
     * false, while a first load or dialog retry reports failure only by setting
     * appearQueryException to true. For example, a network error during a refresh clears
     * loadingEvent and sets refreshEvent to false, with no dialog; the same error on a first load
     * clears loadingEvent and raises the dialog flag. When device is null no request is made.
     */
    public void loadData(boolean isRefresh) {
        loadingEvent.setValue(true);
        if (device != null) {
            // The request runs on the IO scheduler and every callback below runs on the main
            // thread, which lets them call setValue on the live data directly.
            SystemInfoApi.getSystemInfoBase(context, device.getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<InformationResponseBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<InformationResponseBean> baseResponse) {
                            // A reply missing either its payload or its result string counts as a
                            // failure and, unlike the non-success case below, clears loadingEvent
                            // right here.
                            if (baseResponse.getData() == null || baseResponse.getResult() == null) {
                                loadingEvent.setValue(false);
                                if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            } else {
                                // The payload is kept in primaryData even when the result is not
                                // success.
                                primaryData = baseResponse.getData();
                                // Any result other than "success" builds no rows and is reported
                                // as a failed load; the loading flag is then cleared only by
                                // onComplete.
                                if ("success".equals(baseResponse.getResult())) {
                                    // Rows are built, and the list posted, only for a success
                                    // result, so a later refresh that fails leaves the previous
                                    // rows on screen.
                                    buildInformationMultipleItems(primaryData);
                                    if (isRefresh) {
                                        refreshEvent.setValue(true);
                                    }
                                } else if (isRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error ends the stream without onComplete, so the loading flag has
                            // to be cleared here.
                            loadingEvent.setValue(false);
                            if (isRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // Runs after onNext on a normal end, clearing the loading flag for
                            // both the success and the non-success result paths.
                            loadingEvent.setValue(false);
                        }
                    });
        }
    }

    /**
     * Builds rows in a fixed order, from device id through P2P id, skipping any string field that
     * is null or empty so the list shows only values the device reported. Labels come from string
     * resources, and each value is wrapped in its own MutableLiveData. For example, a reply with
     * only a device id and a P2P id yields three rows: the device id text, the P2P id text and a
     * QR code item for the same P2P id.
     */
    public void buildInformationMultipleItems(InformationResponseBean data) {
        List<MultiItemEntity> mInformationItemList = new ArrayList<>();

        if(data.getDeviceId() != null && !TextUtils.isEmpty(data.getDeviceId())) {
            TextItem deviceIdItem = new TextItem(ItemType.DEVICE_ID, StringUtils.getString(R.string.IDS_DEVICEID), new MutableLiveData<>(data.getDeviceId()));
            mInformationItemList.add(deviceIdItem);
        }
        if(data.getDeviceName() != null && !TextUtils.isEmpty(data.getDeviceName())) {
            TextItem deviceNameItem = new TextItem(ItemType.DEVICE_NAME, StringUtils.getString(R.string.IDS_DEVICENAME), new MutableLiveData<>(data.getDeviceName()));
            mInformationItemList.add(deviceNameItem);
        }
        if(data.getDeviceType() != null && !TextUtils.isEmpty(data.getDeviceType())) {
            TextItem deviceTypeItem = new TextItem(ItemType.DEVICE_TYPE, StringUtils.getString(R.string.IDS_DEVICETYPE), new MutableLiveData<>(data.getDeviceType()));
            mInformationItemList.add(deviceTypeItem);
        }
        if(data.getHardwareVersion() != null && !TextUtils.isEmpty(data.getHardwareVersion())) {
            TextItem hardwareVersionItem = new TextItem(ItemType.HARDWARE_VERSION, StringUtils.getString(R.string.IDS_HARDWARE_VERSION), new MutableLiveData<>(data.getHardwareVersion()));
            mInformationItemList.add(hardwareVersionItem);
        }
        if(data.getSoftwareVersion() != null && !TextUtils.isEmpty(data.getSoftwareVersion())) {
            TextItem softwareVersionItem = new TextItem(ItemType.SOFTWARE_VERSION, StringUtils.getString(R.string.IDS_SOFTWARE_VERSION), new MutableLiveData<>(data.getSoftwareVersion()));
            mInformationItemList.add(softwareVersionItem);
        }
        if(data.getBuildTime() != null && !TextUtils.isEmpty(data.getBuildTime())) {
            TextItem buildTiemItem = new TextItem(ItemType.BUILD_TIME, StringUtils.getString(R.string.IDS_SETTINGS_SYS_INFO_BUILD_TIME), new MutableLiveData<>(data.getBuildTime()));
            mInformationItemList.add(buildTiemItem);
        }
        if(data.getIeClientVersion() != null && !TextUtils.isEmpty(data.getIeClientVersion())) {
            TextItem ieClientVersionItem = new TextItem(ItemType.WEB_VERSION, StringUtils.getString(R.string.IDS_WEB_VERSION), new MutableLiveData<>(data.getIeClientVersion()));
            mInformationItemList.add(ieClientVersionItem);
        }
        if(data.getVideoFormat() != null && !TextUtils.isEmpty(data.getVideoFormat())) {
            TextItem videoFormatItem = new TextItem(ItemType.VIDEO_FORMAT, StringUtils.getString(R.string.IDS_VIDEO_FORMAT), new MutableLiveData<>(data.getVideoFormat()));
            mInformationItemList.add(videoFormatItem);
        }
        if(data.getHddVolume() != null && !TextUtils.isEmpty(data.getHddVolume())) {
            TextItem hddVolumeItem = new TextItem(ItemType.HDD_CAPACITY, StringUtils.getString(R.string.IDS_HDD_CAPACITY), new MutableLiveData<>(data.getHddVolume()));
            mInformationItemList.add(hddVolumeItem);
        }
        if(data.getIpAddress() != null && !TextUtils.isEmpty(data.getIpAddress())) {
            TextItem ipAddressItem = new TextItem(ItemType.IP_ADDRESS, StringUtils.getString(R.string.IDS_IP_ADDRESS), new MutableLiveData<>(data.getIpAddress()));
            mInformationItemList.add(ipAddressItem);
        }
        if(data.getIpv6Address() != null && !TextUtils.isEmpty(data.getIpv6Address())) {
            TextItem ipv6AddressItem = new TextItem(ItemType.IPV6_ADDRESS, StringUtils.getString(R.string.IDS_IPV6_ADDRESS), new MutableLiveData<>(data.getIpv6Address()));
            mInformationItemList.add(ipv6AddressItem);
        }
        if(data.getWeb() != null && !TextUtils.isEmpty(data.getWeb())) {
            TextItem webItem = new TextItem(ItemType.HTTP_PORT, StringUtils.getString(R.string.IDS_HTTP_PORT), new MutableLiveData<>(data.getWeb()));
            mInformationItemList.add(webItem);
        }
        if(data.getClient() != null && !TextUtils.isEmpty(data.getClient())) {
            TextItem clientItem = new TextItem(ItemType.CLIENT_PORT, StringUtils.getString(R.string.IDS_CLIENT_PORT), new MutableLiveData<>(data.getClient()));
            mInformationItemList.add(clientItem);
        }
        if(data.getMacAddress() != null && !TextUtils.isEmpty(data.getMacAddress())) {
            TextItem macAddressItem = new TextItem(ItemType.MAC_ADDRESS, StringUtils.getString(R.string.IDS_MAC), new MutableLiveData<>(data.getMacAddress()));
            mInformationItemList.add(macAddressItem);
        }
        if(data.getNetworkState() != null && !TextUtils.isEmpty(data.getNetworkState())) {
            TextItem networkStateItem = new TextItem(ItemType.NETWORK_STATE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_INFO_NETWORK_STATE), new MutableLiveData<>(data.getNetworkState()));
            mInformationItemList.add(networkStateItem);
        }
        if(data.getPublicCloudState() != null && !TextUtils.isEmpty(data.getPublicCloudState())) {
            TextItem publicCloudStateItem = new TextItem(ItemType.PUBLIC_CLOUD_STATE, StringUtils.getString(R.string.IDS_SETTINGS_SYS_INFO_PUBLIC_CLOUD_STATE), new MutableLiveData<>(data.getPublicCloudState()));
            mInformationItemList.add(publicCloudStateItem);
        }
        // Only null is filtered here, with no emptiness check, so any non-null count gets a row,
        // its text made by String.valueOf.
        if(data.getChannelNum() != null) {
            TextItem channelNumItem = new TextItem(ItemType.CHANNEL_NUM, StringUtils.getString(R.string.IDS_SETTINGS_SYS_INFO_CHANNEL_NUM), new MutableLiveData<>(String.valueOf(data.getChannelNum())));
            mInformationItemList.add(channelNumItem);
        }
        if(data.getSerialNum() != null && !TextUtils.isEmpty(data.getSerialNum())) {
            TextItem serialNumItem = new TextItem(ItemType.SERIAL_NUM, StringUtils.getString(R.string.IDS_SETTINGS_SYS_INFO_SERIAL_NUM), new MutableLiveData<>(data.getSerialNum()));
            mInformationItemList.add(serialNumItem);
        }
        if(data.getP2pId() != null && !TextUtils.isEmpty(data.getP2pId())) {
            TextItem p2pIdItem = new TextItem(ItemType.P2P_ID, StringUtils.getString(R.string.IDS_P2P_ID), new MutableLiveData<>(data.getP2pId()));
            // The P2P id is also the QR code's content, and the QR item is added directly after
            // its text row, so the two always appear together.
            QrCodeItem qrCodeItem = new QrCodeItem(R.id.remote_setting_qr_code_item, data.getP2pId());
            mInformationItemList.add(p2pIdItem);
            mInformationItemList.add(qrCodeItem);
        }
        // postValue hands the list to the main thread asynchronously, so observers see it only
        // after this call returns, even when it is called from the main thread.
        informationItems.postValue(mInformationItemList);
    }

    /**
     * Type codes passed to each TextItem; the numbering does not follow the row order built above,
     * where the P2P id comes last.
     */
    interface ItemType {
        int DEVICE_ID = 0;
        int DEVICE_NAME = 1;
        int DEVICE_TYPE = 2;
        int HARDWARE_VERSION = 3;
        int SOFTWARE_VERSION = 4;
        int BUILD_TIME = 5;
        int WEB_VERSION = 6;
        int VIDEO_FORMAT = 7;
        int HDD_CAPACITY = 8;
        int IP_ADDRESS = 9;
        int IPV6_ADDRESS = 10;
        int HTTP_PORT = 11;
        int CLIENT_PORT = 12;
        int MAC_ADDRESS = 13;
        int P2P_ID = 14;
        int RESERVED_15 = 15;
        int NETWORK_STATE = 16;
        int PUBLIC_CLOUD_STATE = 17;
        int CHANNEL_NUM = 18;
        int SERIAL_NUM = 19;
        int RESERVED_20 = 20;
    }
}
