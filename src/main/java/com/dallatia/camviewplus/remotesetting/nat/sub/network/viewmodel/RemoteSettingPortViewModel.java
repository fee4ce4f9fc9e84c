/*
 * Loads a device's port and network settings together with the device-reported range of supported
 * fields, and turns them into list items for a summary screen and a per-service detail screen. It
 * applies user edits to a working copy and saves that copy back to the device.
 * getNetworkRangeAndBase first fetches the range into networkRange and then fetches the settings
 * into primaryData, keeping a copy in secondaryData as the baseline for change detection. Both
 * item builders read networkRange, and the detail builder and edits also depend on
 * currentPortService, which selects the service being edited. setPortNewData rebuilds the detail
 * items when the UPnP switch or mapping strategy changes, because those values decide which fields
 * are disabled.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SubItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.itembuilder.MultiItemFactory;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RemoteSettingPortViewModel extends BaseRemoteSettingViewModel<NetWorkBaseInfo> {

    private static final String TAG = RemoteSettingPortViewModel.class.getSimpleName();

    /**
     * Filled by buildPortSimpleItems and buildPortDetailItems through postValue, so the builders
     * may run off the main thread.
     */
    private MutableLiveData<List<MultiItemEntity>> portSimpleItems = new MutableLiveData<>();
    private MutableLiveData<List<MultiItemEntity>> portDetailItems = new MutableLiveData<>();

    /**
     * Records the last UPnP switch value applied through setPortNewData.
     */
    private boolean upnpEnabled = false;

    /**
     * Last mapping strategy applied through setPortNewData, starting at "Auto"; picking the same
     * value again returns early without rebuilding the detail items.
     */
    private String mappingStrategy = "Auto";

    /**
     * Null until the range response arrives; it is assigned in doOnNext before the settings
     * request is issued, so the builders see it once primaryData is set.
     */
    private NetWorkBaseRange networkRange;

    /**
     * Service name (for example "Rtsp") that picks which PortInfo the detail screen shows and
     * which one setPortNewData edits.
     */
    private MutableLiveData<String> currentPortService = new MutableLiveData<>();


    public RemoteSettingPortViewModel(@NonNull Application application) {
        super(application);
    }

    @SuppressLint("NewApi")
    public void buildPortDetailItems() {
        List<MultiItemEntity> items = new ArrayList<>();

        NetWorkBaseInfo.PortInfo currnetPortInfo = null;
        for (NetWorkBaseInfo.PortInfo portInfo : primaryData.getPorts()) {
            if (portInfo.getService().equals(currentPortService.getValue())) {
                currnetPortInfo = portInfo;
                break;
            }
        }
        // The lambda needs an effectively final reference, so the found entry is copied here.
        NetWorkBaseInfo.PortInfo finalCurrnetPortInfo = currnetPortInfo;
        networkRange.getPort().getItems().forEach(item -> addServiceDetailItems(finalCurrnetPortInfo, items, item));
        portDetailItems.postValue(items);
    }

    /**
     * A non-null field in the range item means the device supports that field, so a row is added
     * for it. Rows come in a fixed order: internal port, external port, protocol, UPnP status,
     * mapping strategy, UPnP switch. The numeric ids given to each row are the ids that
     * setPortNewData later receives.
     */
    private void addServiceDetailItems(NetWorkBaseInfo.PortInfo portInfo, List<MultiItemEntity> items, NetWorkBaseRange.Port.ProtItem item) {
        if (item.getService().equals(currentPortService.getValue())) {
            if (item.getInternalPort() != null) {
                EditItem editItem = new EditItem(23, context.getString(R.string.IDS_INTERNAL));
                editItem.getLabelValue().setValue(String.valueOf(portInfo.getInternalPort()));
                editItem.setInputType(InputType.TYPE_CLASS_NUMBER);
                items.add(editItem);
            }

            if (item.getExternalPort() != null) {
                EditItem editItem = new EditItem(24, context.getString(R.string.IDS_EXTERNAL));
                editItem.getLabelValue().setValue(String.valueOf(portInfo.getExternalPort()));
                // The external port is editable only when the strategy is "Manual" and UPnP is on.
                // For example, UPnP on with strategy "Auto" gives disable = true.
                editItem.getDisable().setValue(!"Manual".equals(portInfo.getMapingStrategy()) || !portInfo.isUpnp());
                editItem.setInputType(InputType.TYPE_CLASS_NUMBER);
                items.add(editItem);
            }

            if (item.getProtocol() != null) {
                EditItem editItem = new EditItem(31, context.getString(R.string.IDS_PROTOCOL));
                editItem.getLabelValue().setValue(portInfo.getProtocol());
                // Protocol and UPnP status are shown read-only.
                editItem.getDisable().setValue(true);
                items.add(editItem);
            }

            if (item.getUpnpStatus() != null) {
                EditItem editItem = new EditItem(30, context.getString(R.string.IDS_UPNP_STATUS));
                editItem.getLabelValue().setValue(portInfo.getUpnpStatus());
                editItem.getDisable().setValue(true);
                items.add(editItem);
            }

            if (item.getMapingStrategy() != null) {
                SpinnerItem spinnerItem = new SpinnerItem(29, context.getString(R.string.IDS_MAPPINGSTRATEGY));
                List<String> itemsList = item.getMapingStrategy().getItems();
                spinnerItem.setItems(itemsList);
                // indexOf gives -1 when the stored strategy is not among the options the range
                // lists.
                spinnerItem.getCheckedPosition().setValue(itemsList.indexOf(portInfo.getMapingStrategy()));
                // The strategy can only be changed while UPnP is on for this port.
                spinnerItem.getDisable().setValue(!portInfo.isUpnp());

                items.add(spinnerItem);
            }

            if (item.getUpnp() != null) {
                SwitchItem upnpItem = new SwitchItem(25, context.getString(R.string.IDS_UPNP));
                upnpItem.getLabelValue().setValue(portInfo.isUpnp());
                items.add(upnpItem);
            }
        }
    }

    /**
     * Maps a service name to a localized label with case-sensitive matching; "Web" maps to the
     * HTTP port label, and any unknown name gives an empty string.
     */
    public String matchSeviceName(String serviceName) {
        int resId = -1;
        switch (serviceName) {
            case "Rtsp":
                resId = R.string.IDS_RTSP_PORT;
                break;
            case "Https":
                resId = R.string.IDS_HTTPS_PORT;
                break;
            case "Web":
                resId = R.string.IDS_HTTP_PORT;
                break;
            case "Client":
                resId = R.string.IDS_CLIENT_PORT;
                break;
        }

        return resId == -1 ? "" : getString(resId);
    }

    @SuppressLint("NewApi")
    public void buildPortSimpleItems(NetWorkBaseInfo info, boolean onRefresh) {
        List<MultiItemEntity> items = new ArrayList<>();
        Set<String> supportSevices = new HashSet<>();
        if (networkRange != null && networkRange.getPort() != null && networkRange.getPort().getItems() != null) {
            for (NetWorkBaseRange.Port.ProtItem item : networkRange.getPort().getItems()) {
                supportSevices.add(item.getService());
            }
        }

        for (NetWorkBaseInfo.PortInfo portInfo : info.getPorts()) {
            if (!supportSevices.contains(portInfo.getService())) {
                continue;
            }
            SubItem subItem = new SubItem(R.id.remote_setting_port_item, portInfo.getService(), matchSeviceName(portInfo.getService()));
            String value = "";

            // The value joins both ports when both exist. For example, internal 80 and external
            // 8080 gives "80,8080", external 8080 alone gives "8080", and neither gives "".
            if (portInfo.getInternalPort() != null && portInfo.getExternalPort() != null) {
                value = portInfo.getInternalPort() + "," + portInfo.getExternalPort();
            } else {
                value = portInfo.getInternalPort() != null ? String.valueOf(portInfo.getInternalPort()) : "";
                value = portInfo.getExternalPort() != null ? String.valueOf(portInfo.getExternalPort()) : value;
            }

            subItem.getLabelValue().setValue(value);
            items.add(subItem);
        }

        // Every WAN range key is offered, but only "main_multicast_port" produces a row.
        networkRange.getWan().getItems().keySet().forEach(key -> addMulticastPortItem(info, items, key));

        if (networkRange.getExternIp() != null) {
            // A mode of "r" makes the external IP row read-only and changes the last factory
            // argument from 1 to 0.
            items.add(MultiItemFactory.buildMultiTipsItem("external_ip", 32, context.getString(R.string.IDS_EXTERNAL_IP), info.getExternIp(), networkRange.getExternIp().getMode().equals("r"), 65535, 2, networkRange.getExternIp().getMode().equals("r") ? 0 : 1));
        }

        if (networkRange.getP2pSwitch() != null) {
            items.add(MultiItemFactory.buildMultiSwitchItem("p2p", 9, context.getString(R.string.IDS_P2P_SWITCH), info.isP2pSwitch()));
        }

        if (networkRange.getForwardPort() != null) {
            items.add(MultiItemFactory.buildMultiSwitchItem("forward_port", 33, context.getString(R.string.IDS_FORWARD_PORT), info.getForwardPort()));
        }

        portSimpleItems.postValue(items);
        if (onRefresh) {
            refreshEvent.setValue(true);
        }
    }

    /**
     * Shows the range limits as tip text; for example, min 1024 and max 65535 gives
     * "(1024~65535)". endPort is also passed to the factory. The cast assumes the factory returns
     * a RemoteSettingEditTipsItem.
     */
    private void addMulticastPortItem(NetWorkBaseInfo info, List<MultiItemEntity> items, String key) {
        switch (key) {
            case "main_multicast_port":
                int startPort = networkRange.getWan().getItems().get(key).getMin();
                int endPort = networkRange.getWan().getItems().get(key).getMax();

                String rangTips = "(" + startPort + "~" + endPort + ")";

                RemoteSettingEditTipsItem editItem = (RemoteSettingEditTipsItem) MultiItemFactory.buildMultiTipsItem(key, 28, getString(R.string.IDS_MAIN_MULTICASTPORT), String.valueOf(info.getWan().getMainMulticastPort()), false, endPort, InputType.TYPE_CLASS_NUMBER, 9);
                editItem.setTipsText(rangTips);
                items.add(editItem);
                break;
        }


    }

    public MutableLiveData<List<MultiItemEntity>> getPortSimpleItems() {
        return portSimpleItems;
    }

    public MutableLiveData<List<MultiItemEntity>> getPortDetailItems() {
        return portDetailItems;
    }

    public MutableLiveData<String> getCurrentPortService() {
        return currentPortService;
    }

    /**
     * Applies one edited value to primaryData, using the row id chosen when the items were built.
     * Ids 28, 9 and 33 also reach the per-port loop, but its switch has no case for them, so
     * nothing more changes.
     */
    public void setPortNewData(int id, Object data) {

        // 28: main multicast port, 9: P2P switch, 33: forward port, 32: external IP
        if (id == 28) {
            String multicastPort = (String) data;
            // An entry of "0" is ignored, so the previous port stays. An empty entry stores 1, and
            // non-numeric text is caught and leaves the value unchanged.
            if (!"0".equals(multicastPort)) {
                try {
                    primaryData.getWan().setMainMulticastPort(TextUtils.isEmpty(multicastPort) ? 1 : Integer.parseInt(multicastPort));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if (id == 9) {
            primaryData.setP2pSwitch((Boolean) data);
        } else if (id == 33) {
            primaryData.setForwardPort((Boolean) data);
        }

        if (id == 32) {
            primaryData.setExternIp((String) data);
        } else {
            // Only the port whose service matches currentPortService is changed. A return inside
            // the switch leaves the whole method.
            for (NetWorkBaseInfo.PortInfo portInfo : primaryData.getPorts()) {
                if (!portInfo.getService().equals(currentPortService.getValue())) {
                    continue;
                }
                switch (id) {
                    case 23: // internal port
                        String internal = (String) data;
                        try {
                            // An empty field stores port 0; the same rule applies to the external
                            // port below.
                            portInfo.setInternalPort(TextUtils.isEmpty(internal) ? 0 : Integer.parseInt(internal));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 24: // external port
                        String external = (String) data;
                        try {
                            portInfo.setExternalPort(TextUtils.isEmpty(external) ? 0 : Integer.parseInt(external));
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 25: // UPnP switch
                        // The early return only fires when the switch already matches the port's
                        // stored UPnP state.
                        if (portInfo.isUpnp() == (boolean) data) {
                            return;
                        }
                        // After storing the new value, the detail items are rebuilt so the
                        // disabled states of the external port and the strategy spinner follow the
                        // new UPnP setting.
                        upnpEnabled = (boolean) data;
                        portInfo.setUpnp((Boolean) data);
                        buildPortDetailItems();
                        break;
                    case 29: // mapping strategy
                        String selectData = (String) data;
                        // The selection is stored on the port before the comparison, so the port
                        // keeps it even when the method returns early.
                        portInfo.setMapingStrategy(selectData);
                        // The comparison is against the last strategy this view model applied, not
                        // against the port's own stored value.
                        if (mappingStrategy.equals(selectData)) {
                            return;
                        }
                        mappingStrategy = selectData;
                        portInfo.setMapingStrategy(selectData);
                        buildPortDetailItems();
                }
            }
        }
    }

    @Override
    public void initData() {
        // The first load is not a refresh, so failures are reported through appearQueryException.
        getNetworkRangeAndBase(false);
    }

    /**
     * Loading is shown first, and the request runs only when a device is set. The range call runs
     * on the io scheduler, and results are moved to the main thread. doOnNext stores the range
     * before flatMap issues the settings request, and the Observer handles that request's
     * response.
     */
    public void getNetworkRangeAndBase(boolean onRefresh) {
        loadingEvent.setValue(true);
        if (device != null)
            NetworkConfigApi.getNetworkBaseRange(context, device.getApiLoginInfo())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(baseRangeResponse -> setNetworkRange(baseRangeResponse))
                    .flatMap(baseRangeResponse -> requestNetworkBase(baseRangeResponse))
                    .subscribe(new Observer<BaseResponse<NetWorkBaseInfo>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull BaseResponse<NetWorkBaseInfo> response) {
                            // A missing result or missing data ends loading. During a refresh it
                            // reports refreshEvent false; otherwise it raises a query exception.
                            if (response.getResult() == null || response.getData() == null) {
                                loadingEvent.setValue(false);
                                if (onRefresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                                return;
                            }
                            if (response.getData() != null) {
                                primaryData = response.getData();
                                // The copy is the baseline that checkDataChanged and
                                // saveNetworkBaseInfo compare against.
                                secondaryData = ObjectCopier.copy(primaryData);
                                buildPortSimpleItems(primaryData, onRefresh);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // Errors from either request end up here and are reported the same way
                            // as an empty response.
                            loadingEvent.setValue(false);
                            if (onRefresh) {
                                refreshEvent.setValue(false);
                            } else {
                                appearQueryException.setValue(true);
                            }
                        }

                        @Override
                        public void onComplete() {
                            // On success, loading is turned off here rather than in onNext.
                            loadingEvent.setValue(false);
                        }
                    });
    }

    /**
     * Stores the range data, which may be null if the response carries none.
     */
    private void setNetworkRange(BaseResponse<NetWorkBaseRange> response) throws Exception {
        networkRange = response.getData();
    }

    /**
     * Fetches the current settings with the same login info as the range request.
     */
    private ObservableSource<BaseResponse<NetWorkBaseInfo>> requestNetworkBase(BaseResponse<NetWorkBaseRange> baseRangeResponse) throws Exception {
        return NetworkConfigApi.getNetworkBase(context, device.getApiLoginInfo());
    }

    /**
     * Relies on NetWorkBaseInfo.equals; it returns true once edits make primaryData differ from
     * the last loaded or saved copy.
     */
    public boolean checkDataChanged() {
        return !primaryData.equals(secondaryData);
    }

    public void saveNetworkBaseInfo() {
        // Unchanged data shows the success message without any network call.
        if (primaryData.equals(secondaryData)) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return;
        }
        loadingEvent.setValue(true);

        ApiRequest<NetWorkBaseInfo> request = new ApiRequest<>();
        request.setData(primaryData);
        // The result is handled on the main thread; an error ends loading and reports a failed save.
        NetworkConfigApi.setNetworkBase(context, request, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onNetworkBaseSaved(response), throwable -> {
                    loadingEvent.setValue(false);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * A "success" result, or a device whose isConnected flag is false, counts as saved. The
     * baseline is then refreshed so checkDataChanged returns false until the next edit.
     */
    private void onNetworkBaseSaved(BaseResponse<Void> response) throws Exception {
        loadingEvent.setValue(false);
        if ("success".equals(response.getResult()) || !device.isConnected.get()) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            secondaryData = ObjectCopier.copy(primaryData);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }
}
