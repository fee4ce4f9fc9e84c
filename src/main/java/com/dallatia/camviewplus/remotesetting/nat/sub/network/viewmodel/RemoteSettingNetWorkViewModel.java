/*
 * Loads a device's network settings and turns them into editable list rows for either the DHCP
 * (WAN) plan or the PPPoE plan. getNetworkRangeAndBase first fetches the range description and
 * stores it in mNWBRange, then fetches the current values into primaryData, keeps a baseline from
 * ObjectCopier in secondaryData, and builds the DHCP rows. The row builders read mNWBRange, so the
 * range must arrive before any list is built. UI edits come back through setNewData, which routes
 * each value by row id into primaryData and rebuilds the list when a switch changes.
 * saveNetworkBaseInfo and checkDataChanged compare primaryData with the baseline using equals.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.network.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.BaseRemoteSettingViewModel;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.DoubleEditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.TransKeyHelper;
import com.dallatia.camviewplus.remotesetting.nat.sub.network.itembuilder.MultiItemFactory;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.NetworkConfigApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.CipherInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseInfo;
import com.dallatia.network.dallatia.bean.remotesetting.network.general.NetWorkBaseRange;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * View model for the network page of remote settings; the generic base supplies primaryData,
 * secondaryData, device, context and the loading, refresh and query-error events used below.
 */
public class RemoteSettingNetWorkViewModel extends BaseRemoteSettingViewModel<NetWorkBaseInfo> {

    /**
     * Log tag, used only when the PPPoE password cipher request fails.
     */
    private static final String TAG = "RemoteSettingNetWorkViewModel";
    /**
     * Range description from the first request. Its WAN and PPPoE key sets decide which rows exist
     * and supply their length limits. It is null until handleNetworkRangeResult runs.
     */
    private NetWorkBaseRange mNWBRange;
    /**
     * Holds whichever list is current; both builders post to it, so observers only ever see the
     * rows of the last plan built.
     */
    private MutableLiveData<List<MultiItemEntity>> normalItemList = new MutableLiveData<>();

    /**
     * Last switch values seen by setNewData, used to ignore repeated events with an unchanged
     * value. They start false rather than from loaded data, so a first event reporting false is
     * ignored and a first event reporting true rebuilds the list.
     */
    private boolean mainMulticastEnable = false;
    private boolean dhcpEnable;
    private boolean dhcpv6Enable;
    private boolean pppoeEnable;

    public RemoteSettingNetWorkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Builds the DHCP rows: a type spinner (id 0) holding modeNames, then one row per WAN range
     * key in the key set's iteration order; analyzeWanPlan skips unknown keys. The NewApi
     * suppression covers Iterable.forEach. The list goes out with postValue, while refreshEvent is
     * set with setValue, so a refreshing call must come from the main thread.
     */
    @SuppressLint("NewApi")
    private void buildNormalMultipleItems(NetWorkBaseInfo netWorkBaseInfo, boolean isRefresh) {
        List<MultiItemEntity> normalListData = new ArrayList<>();
        SpinnerItem modePlan = new SpinnerItem(0, context.getString(R.string.IDS_TYPE));
        modePlan.setItems(ArrayUtils.asArrayList(modeNames));
        normalListData.add(modePlan);
        // If any getter in this chain returns null, the exception is caught and only the spinner
        // is posted; a null inside analyzeWanPlan keeps the rows added before that key.
        try {
            mNWBRange
                    .getWan()
                    .getItems()
                    .keySet()
                    .forEach(key -> analyzeWanPlan(normalListData, netWorkBaseInfo, key));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        normalItemList.postValue(normalListData);
        // True only on the load path when getNetworkRangeAndBase was called with isAuto2Refresh;
        // rebuilds caused by edits pass false.
        if (isRefresh) {
            refreshEvent.setValue(true);
        }
    }

    /**
     * Builds the PPPoE rows under a spinner with id 10, preselected at position 1, which is
     * "PPPoE" in modeNames. The list replaces the DHCP rows in the same LiveData, and no refresh
     * event is raised.
     */
    @SuppressLint("NewApi")
    private void buildPppoeMultipleItems(NetWorkBaseInfo netWorkBaseInfo) {
        List<MultiItemEntity> pppoeListData = new ArrayList<>();
        SpinnerItem modePlan = new SpinnerItem(10, context.getString(R.string.IDS_TYPE));
        modePlan.setItems(ArrayUtils.asArrayList(modeNames));
        modePlan.getCheckedPosition().setValue(1);
        pppoeListData.add(modePlan);
        // With no PPPoE section in the range, the posted list holds only the spinner.
        if (mNWBRange.getPppoe() != null) {
            try {
                mNWBRange
                        .getPppoe()
                        .getItems()
                        .keySet()
                        .forEach(key -> analyzePppoePlan(pppoeListData, netWorkBaseInfo, key));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
        normalItemList.postValue(pppoeListData);
    }

    /**
     * Maps one WAN range key to a row whose numeric id later routes edits in setNewData. Most rows
     * pass the current value, a flag, the range's max length for the same key, and a last argument
     * that is 0 when DHCP is on and otherwise a per-row number. For example, "gateway" with DHCP
     * off yields id 4 with flag false and last argument 3.
     */
    private void analyzeWanPlan(
            List<MultiItemEntity> normalListData, NetWorkBaseInfo netWorkBaseInfo, String key) {
        MultiItemBase multiItem;
        switch (key) {
            // Switch with id 1; setNewData case 1 writes it back and rebuilds, so the address rows
            // pick up the new DHCP flag.
            case "dhcp":
            {
                multiItem =
                        MultiItemFactory.buildMultiSwitchItem(
                                key, 1, getString(R.string.IDS_ENABLE), netWorkBaseInfo.getWan().isDhcp());
            }
            break;
            // The flag passed here is the DHCP state, so the same value decides this row's flag
            // and its last argument (0 when DHCP is on, 1 when off).
            case "ip_address":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                2,
                                getString(R.string.IDS_IP_ADDRESS),
                                netWorkBaseInfo.getWan().getIpAddress(),
                                netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 1);
            }
            break;
            case "subnet_mask":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                3,
                                getString(R.string.IDS_SUB_NETMASK),
                                netWorkBaseInfo.getWan().getSubnetMask(),
                                netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 2);
            }
            break;
            case "gateway":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                4,
                                getString(R.string.IDS_GATEWAY),
                                netWorkBaseInfo.getWan().getGateway(),
                                netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 3);
            }
            break;
            // Switch with id 26. Toggling it rebuilds the list, so the address row below gets a
            // new flag.
            case "main_multicast_enable":
            {
                multiItem =
                        MultiItemFactory.buildMultiSwitchItem(
                                key,
                                26,
                                getString(R.string.IDS_MAIN_MULTICAST),
                                netWorkBaseInfo.getWan().isMainMulticastEnable());
            }
            break;
            // This flag is the inverse of the multicast switch, not the DHCP state, though the
            // last argument still follows DHCP. The tips text shows the multicast address range.
            case "main_multicast_address":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                27,
                                getString(R.string.IDS_MAIN_MULTICASTADDR),
                                netWorkBaseInfo.getWan().getMainMulticastAddress(),
                                !netWorkBaseInfo.getWan().isMainMulticastEnable(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 2);
                int minLen = mNWBRange.getWan().getItems().get(key).getMinLen();
                int maxLen = mNWBRange.getWan().getItems().get(key).getMaxLen();
                ((RemoteSettingEditTipsItem) multiItem)
                        .setTipsText("(224.0.0.0 ~ 239.255.255.255)");
            }
            break;
            // Switch with id 34; setNewData case 34 rebuilds so the IPv6 rows follow it.
            case "dhcpv6": {
                multiItem =
                        MultiItemFactory.buildMultiSwitchItem(
                                key,
                                34,
                                getString(R.string.DHCP_IPV6),
                                netWorkBaseInfo.getWan().getDhcpv6());
            }
            break;
            // Two-field row (id 5) carrying the address and the prefix length as text. The flag is
            // the DHCPv6 value when the range offers a "dhcpv6" key, otherwise the IPv4 DHCP
            // value. For example, a range without "dhcpv6" and DHCP on gives flag true.
            case "ipv6_address": {
                multiItem =
                        MultiItemFactory.buildMultiDoubleItem(
                                key,
                                5,
                                getString(R.string.IDS_IPV6_ADDRESS),
                                netWorkBaseInfo.getWan().getIpv6Address(),
                                String.valueOf(netWorkBaseInfo.getWan().getIpv6Prefixlen()),
                                mNWBRange.getWan().getItems().containsKey("dhcpv6") ? netWorkBaseInfo.getWan().getDhcpv6() : netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 4);
            }
            break;
            // Uses the same DHCPv6-or-DHCP choice as the IPv6 address row, with id 6.
            case "ipv6_gateway": {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                6,
                                getString(R.string.IDS_IPV6_GATEWAY),
                                netWorkBaseInfo.getWan().getIpv6Gateway(),
                                mNWBRange.getWan().getItems().containsKey("dhcpv6") ? netWorkBaseInfo.getWan().getDhcpv6() : netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                1,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 5);
            }
            break;
            // Unlike the address and gateway rows, both IPv6 DNS rows take the DHCPv6 value
            // directly, whether or not the range lists a "dhcpv6" key.
            case "ipv6_dns1": {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                35,
                                getString(R.string.IDS_IPV6_DNS1),
                                netWorkBaseInfo.getWan().getIpv6Dns1(),
                                netWorkBaseInfo.getWan().getDhcpv6(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 4);

            }
            break;
            case "ipv6_dns2": {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                36,
                                getString(R.string.IDS_IPV6_DNS2),
                                netWorkBaseInfo.getWan().getIpv6Dns2(),
                                netWorkBaseInfo.getWan().getDhcpv6(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 4);
            }
            break;
            // DNS rows use ids 7 and 8, which setNewData maps to the WAN DNS setters.
            case "dns1": {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                7,
                                getString(R.string.IDS_DNS1),
                                netWorkBaseInfo.getWan().getDns1(),
                                netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 6);
            }
            break;
            case "dns2": {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                8,
                                getString(R.string.IDS_DNS2),
                                netWorkBaseInfo.getWan().getDns2(),
                                netWorkBaseInfo.getWan().isDhcp(),
                                mNWBRange.getWan().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getWan().isDhcp() ? 0 : 6);
            }
            break;
            // Any key not listed adds no row, so range keys the page does not handle are silently
            // dropped.
            default:
                return;
        }
        normalListData.add(multiItem);
    }

    /**
     * Maps one PPPoE range key to a row. Address, mask, gateway and DNS1 rows pass a fixed true
     * flag and 0. Username, password and DNS2 pass the inverse of the PPPoE enable state, with a
     * nonzero last argument when enabled.
     */
    private void analyzePppoePlan(
            List<MultiItemEntity> pppoeListData, NetWorkBaseInfo netWorkBaseInfo, String key) {
        MultiItemBase multiItem;
        switch (key) {
            // Switch with id 11. It adds itself and returns, which leads to the same result as
            // falling through to the shared add.
            case "enable":
            {
                multiItem =
                        MultiItemFactory.buildMultiSwitchItem(
                                key,
                                11,
                                context.getString(R.string.IDS_ENABLE),
                                netWorkBaseInfo.getPppoe().isEnable());
                pppoeListData.add(multiItem);
            }
            return;

            // Fixed flag true and last argument 0, so this row does not change when the enable
            // switch is toggled.
            case "ip_address":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                12,
                                context.getString(R.string.IDS_IP_ADDRESS),
                                netWorkBaseInfo.getPppoe().getIpAddress(),
                                true,
                                mNWBRange.getPppoe().getItems().get(key).getMaxLen(),
                                2,
                                0);
            }
            break;
            case "subnet_mask":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                13,
                                context.getString(R.string.IDS_SUB_NETMASK),
                                netWorkBaseInfo.getPppoe().getSubNetMask(),
                                true,
                                mNWBRange.getPppoe().getItems().get(key).getMaxLen(),
                                2,
                                0);
            }
            break;
            case "gateway":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                14,
                                context.getString(R.string.IDS_GATEWAY),
                                netWorkBaseInfo.getPppoe().getGateway(),
                                true,
                                mNWBRange.getPppoe().getItems().get(key).getMaxLen(),
                                2,
                                0);
            }
            break;
            // Max length comes from the first entry in the item's ranges list, or 35 when that
            // list is null or empty. For example, ranges [{maxLen 63}] give 63, and no ranges give
            // 35. The last argument is 7 when PPPoE is enabled, else 0.
            case "username":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                20,
                                context.getString(R.string.IDS_USERNAME),
                                netWorkBaseInfo.getPppoe().getUsername(),
                                !netWorkBaseInfo.getPppoe().isEnable(),
                                CollectionUtils.isEmpty(mNWBRange.getPppoe().getItems().get(key).getRanges()) ? 35 : mNWBRange.getPppoe().getItems().get(key).getRanges().get(0).getMaxLen(),
                                1,
                                netWorkBaseInfo.getPppoe().isEnable() ? 7 : 0);
            }
            break;
            // Same length rule as the username row; the last argument is 8 when PPPoE is enabled.
            // Edits go to setNewData case 21, which also requests cipher info.
            case "password":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                21,
                                context.getString(R.string.IDS_PASSWORD),
                                netWorkBaseInfo.getPppoe().getPassword(),
                                !netWorkBaseInfo.getPppoe().isEnable(),
                                CollectionUtils.isEmpty(mNWBRange.getPppoe().getItems().get(key).getRanges()) ? 35 : mNWBRange.getPppoe().getItems().get(key).getRanges().get(0).getMaxLen(),
                                1,
                                netWorkBaseInfo.getPppoe().isEnable() ? 8 : 0);
            }
            break;
            // DNS1 keeps a fixed true flag, while DNS2 below follows the enable switch.
            case "dns1":
                {
                    multiItem =
                            MultiItemFactory.buildMultiTipsItem(
                                    key,
                                    17,
                                    context.getString(R.string.IDS_DNS1),
                                    netWorkBaseInfo.getPppoe().getDns1(),
                                    true,
                                    mNWBRange.getPppoe().getItems().get(key).getMaxLen(),
                                    2,
                                    0);
                }
                break;
            // Id 18; flag and last argument follow the PPPoE enable state.
            case "dns2":
            {
                multiItem =
                        MultiItemFactory.buildMultiTipsItem(
                                key,
                                18,
                                context.getString(R.string.IDS_DNS2),
                                netWorkBaseInfo.getPppoe().getDns2(),
                                !netWorkBaseInfo.getPppoe().isEnable(),
                                mNWBRange.getPppoe().getItems().get(key).getMaxLen(),
                                2,
                                netWorkBaseInfo.getPppoe().isEnable() ? 6 : 0);
            }
            break;
            default:
                return;
        }
        pppoeListData.add(multiItem);
    }

    /**
     * Runs in doOnNext before flatMap issues the value request, which guarantees mNWBRange is set
     * before buildNormalMultipleItems reads it. A failing cast reaches the observer's onError.
     */
    private void handleNetworkRangeResult(BaseResponse baseResponse) throws Exception {
        mNWBRange = (NetWorkBaseRange) baseResponse.getData();
    }

    /**
     * Spinner entries: index 0 is "DHCP" and index 1 is "PPPoE". setNewData compares the selected
     * text to "dhcp" and "pppoe" ignoring case.
     */
    private final String[] modeNames = {"DHCP", "PPPoE"};
    private String mode;
    public final MutableLiveData<Boolean> isDataLoaded = new MutableLiveData<>(false);

    /**
     * Chains the range request into the value request. isAuto2Refresh chooses how a failure is
     * reported: refreshEvent false when set, otherwise appearQueryException. With no device, no
     * request is made.
     */
    public void getNetworkRangeAndBase(boolean isAuto2Refresh) {
        loadingEvent.setValue(Boolean.TRUE);
        if (device == null) {
            return;
        }
        // observeOn(mainThread) places doOnNext, the flatMap mapping and the observer callbacks on
        // the main thread, so their setValue calls are allowed. A failure in either request or in
        // the range cast ends in onError.
        NetworkConfigApi.getNetworkBaseRange(context, device.getApiLoginInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::handleNetworkRangeResult)
                .flatMap(this::updateData)
                .subscribe(
                        new Observer<BaseResponse<NetWorkBaseInfo>>() {
                            // The success path in onNext does not clear the loading flag;
                            // completion of the chain does.
                            @Override
                            public void onComplete() {
                                loadingEvent.setValue(Boolean.FALSE);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                loadingEvent.setValue(Boolean.FALSE);
                                if (isAuto2Refresh) {
                                    refreshEvent.setValue(false);
                                } else {
                                    appearQueryException.setValue(true);
                                }
                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(BaseResponse<NetWorkBaseInfo> baseResponse) {
                                // A missing result or missing data is reported the same way as a
                                // request error.
                                if (baseResponse.getResult() == null || baseResponse.getData() == null) {
                                    loadingEvent.setValue(Boolean.FALSE);
                                    if (isAuto2Refresh) {
                                        refreshEvent.setValue(false);
                                    } else {
                                        appearQueryException.setValue(true);
                                    }
                                    return;
                                }
                                if (baseResponse.getData() != null) {
                                    // Edits go into primaryData. secondaryData is set from
                                    // ObjectCopier.copy(primaryData) and serves as the baseline
                                    // for the equals checks in saveNetworkBaseInfo and
                                    // checkDataChanged.
                                    primaryData = baseResponse.getData();
                                    secondaryData = (NetWorkBaseInfo) ObjectCopier.copy(primaryData);
                                    // A load always shows the DHCP rows first; the PPPoE rows
                                    // appear only through the spinner in setNewData.
                                    buildNormalMultipleItems(primaryData, isAuto2Refresh);
                                } else {
                                    if (isAuto2Refresh) {
                                        refreshEvent.setValue(false);
                                    } else {
                                        appearQueryException.setValue(true);
                                    }
                                }
                            }
                        });
    }

    /**
     * Ignores the range response and issues the value request. It relies on device, which
     * getNetworkRangeAndBase has already checked.
     */
    private ObservableSource updateData(BaseResponse networkRangeResponse) throws Exception {
        return NetworkConfigApi.getNetworkBase(context, device.getApiLoginInfo());
    }

    public MutableLiveData<List<MultiItemEntity>> getNormalItemList() {
        return normalItemList;
    }

    /**
     * The first load passes false, so a failure raises appearQueryException rather than a refresh
     * result.
     */
    @Override
    public void initData() {
        getNetworkRangeAndBase(false);
    }

    /**
     * Requires a completed load, since it calls equals on primaryData. When nothing differs from
     * the baseline, it shows the success message and makes no request.
     */
    public void saveNetworkBaseInfo() {
        if(primaryData.equals(secondaryData)) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            return;
        }

        loadingEvent.setValue(Boolean.TRUE);
        ApiRequest<NetWorkBaseInfo> apiRequest = new ApiRequest<>();
        apiRequest.setData(primaryData);
        NetworkConfigApi
                .setNetworkBase(context, apiRequest, device.getApiLoginInfo())
                .subscribe(response -> saveResponseHandler(response), error -> {
                    loadingEvent.setValue(Boolean.FALSE);
                    ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
                });
    }

    /**
     * Treats the save as successful when the result is "success" or when the device reports it is
     * no longer connected. Only then is the baseline retaken from primaryData, so checkDataChanged
     * returns false afterwards. A "data_saving_busy" error shows its own message, and any other
     * outcome shows the generic failure.
     */
    private void saveResponseHandler(BaseResponse response) throws Exception {
        loadingEvent.setValue(Boolean.FALSE);

        if ("success".equals(response.getResult()) || !device.isConnected.get()) {
            ToastUtils.showShort(R.string.IDS_SAVE_SUCCESS);
            secondaryData = (NetWorkBaseInfo) ObjectCopier.copy(primaryData);
        } else if ("data_saving_busy".equals(response.getErrorCode())) {
            ToastUtils.showShort(R.string.REMOTESETTING_DATA_SAVING_BUSY);
        } else {
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        }
    }

    /**
     * True when the edited data no longer equals the baseline; needs a completed load, like
     * saveNetworkBaseInfo.
     */
    public boolean checkDataChanged() {
        return !primaryData.equals(secondaryData);
    }

    /**
     * Plan text from a spinner event that has not yet caused a rebuild; null or empty means the
     * next spinner event only records its value.
     */
    private String mPreNewPlan;

    /**
     * Routes an edited value by the row id assigned in the builders. Switch ids 1, 26, 34 and 11
     * rebuild the list only when the value differs from the remembered field. Text ids only update
     * primaryData. A NullPointerException, such as from a missing WAN or PPPoE section, is caught
     * and printed.
     */
    public void setNewData(MultiItemBase multiItem, Object itemData) {
        try {
            switch (multiItem.getId()) {
                case 9:
                    primaryData.setP2pSwitch((Boolean) itemData);
                    return;

                // Both spinners land here. For example, a first event "DHCP" is only recorded, and
                // a second event "PPPoE" builds the PPPoE rows. The field is then reset to null,
                // so the following event again only records. Text matching neither plan name
                // rebuilds nothing.
                case 10:
                case 0:
                    // The first selection only records the plan; the next one rebuilds the list
                    if (TextUtils.isEmpty(mPreNewPlan)) {
                        mPreNewPlan = (String) itemData;
                        return;
                    }
                    String newPlan = (String) itemData;
                    mPreNewPlan = newPlan;
                    if ("dhcp".equalsIgnoreCase(mPreNewPlan)) {
                        buildNormalMultipleItems(primaryData, false);
                    } else if ("pppoe".equalsIgnoreCase(mPreNewPlan)) {
                        buildPppoeMultipleItems(primaryData);
                    }
                    mPreNewPlan = null;
                    return;

                // For example, DHCP going from off to on updates the WAN value and rebuilds, so
                // the IP address row is recreated with flag true and last argument 0.
                case 1:
                    if (dhcpEnable == (Boolean) itemData) return;
                    dhcpEnable = (Boolean) itemData;
                    primaryData.getWan().setDhcp((Boolean) itemData);
                    buildNormalMultipleItems(primaryData, false);
                    break;

                case 2:
                    primaryData.getWan().setIpAddress((String) itemData);
                    return;

                case 3:
                    primaryData.getWan().setSubnetMask((String) itemData);
                    return;

                case 4:
                    primaryData.getWan().setGateway((String) itemData);
                    return;

                case 7:
                    primaryData.getWan().setDns1((String) itemData);
                    return;

                case 8:
                    primaryData.getWan().setDns2((String) itemData);
                    return;

                // Reads both halves from the two-field row itself and ignores itemData. A null
                // prefix stores 0. A non-numeric prefix is logged and leaves the old prefix, even
                // though the address has already been stored. For example, "64" stores 64.
                case 5:
                    if (multiItem instanceof DoubleEditItem) {
                        String ipv6Address = ((DoubleEditItem) multiItem).getEditValueFirst().getValue();
                        String ipv6Prefixlen = ((DoubleEditItem) multiItem).getEditValueSecond().getValue();
                        primaryData.getWan().setIpv6Address(ipv6Address);
                        try {
                            primaryData.getWan().setIpv6Prefixlen(ipv6Prefixlen != null ? Integer.parseInt(ipv6Prefixlen) : 0);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 6:
                    String gateway = (String) itemData;
                    primaryData.getWan().setIpv6Gateway(gateway);
                    break;

                case 35:
                    String ipv6Dns1 = (String) itemData;
                    primaryData.getWan().setIpv6Dns1(ipv6Dns1);
                    break;

                case 36:
                    String ipv6Dns2 = (String) itemData;
                    primaryData.getWan().setIpv6Dns2(ipv6Dns2);
                    break;

                // Rebuilding makes the multicast address row's flag follow the new switch value.
                case 26:
                    if (mainMulticastEnable == (Boolean) itemData) return;
                    mainMulticastEnable = (Boolean)itemData;
                    primaryData.getWan().setMainMulticastEnable((Boolean) itemData);
                    buildNormalMultipleItems(primaryData, false);
                    break;

                case 27:
                    primaryData.getWan().setMainMulticastAddress((String) itemData);
                    return;

                // Rebuilding recomputes the flags of the IPv6 rows that depend on DHCPv6.
                case 34:
                    if (dhcpv6Enable == (Boolean) itemData) return;
                    dhcpv6Enable = (Boolean) itemData;
                    primaryData.getWan().setDhcpv6((Boolean) itemData);
                    buildNormalMultipleItems(primaryData, false);
                    break;

                // Rebuilds the PPPoE rows so the username, password and DNS2 flags follow the new
                // enable state.
                case 11:
                    if (pppoeEnable == (Boolean) itemData) return;
                    pppoeEnable = (Boolean) itemData;
                    primaryData.getPppoe().setEnable((Boolean) itemData);
                    buildPppoeMultipleItems(primaryData);
                    break;

                case 12:
                    primaryData.getPppoe().setIpAddress((String) itemData);
                    break;

                case 13:
                    primaryData.getPppoe().setSubNetMask((String) itemData);
                    break;

                case 14:
                    primaryData.getPppoe().setGateway((String) itemData);
                    break;

                case 17:
                    primaryData.getPppoe().setDns1((String) itemData);
                    break;

                case 18:
                    primaryData.getPppoe().setDns2((String) itemData);
                    break;

                case 20:
                    primaryData.getPppoe().setUsername((String)itemData);
                    break;

                // Stores the typed password first, then asks TransKeyHelper for cipher info for
                // it. The result is handled on the main thread, and a failure is only logged.
                case 21:
                    String password = (String)itemData;
                    primaryData.getPppoe().setPassword(password);
                    TransKeyHelper.getTransKey(context, device.getApiLoginInfo(), password)
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(info-> setEncryptedPassword(info), throwable ->  Log.e(TAG, "network setNewData: " + throwable.getMessage()));
                    break;

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the cipher info from TransKeyHelper to the PPPoE section of primaryData, so it is
     * sent with the next save.
     */
    private void setEncryptedPassword(CipherInfo cipherInfo) throws Exception {
        primaryData.getPppoe().setBaseEncPassword(cipherInfo);
    }


}
