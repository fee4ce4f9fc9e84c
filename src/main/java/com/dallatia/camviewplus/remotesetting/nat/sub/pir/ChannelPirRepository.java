/*
 * Reads a device's PIR channel settings and their allowed ranges, then turns the selected channel
 * into a list of setting rows and writes edits from those rows back into the loaded settings until
 * they are saved. loadData fetches both replies together, keeps the settings in config with a
 * snapshot in savedConfig, and builds the rows through genSettingItems. setItemData and copy
 * change entries of config in place, saveData sends config back, and checkDataChange compares it
 * with the snapshot. config is null until a load succeeds, so every method that reads it needs
 * loadData to have finished first. getCurChannelNo and getAllCopyEnableChannel also need
 * setRsDevice, and clear ends any pending request.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.pir;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.PirAlarmApi;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfig.ChannelInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange;
import com.dallatia.network.dallatia.bean.remotesetting.channel.pir.PirChannelConfigRange.ChannelInfo.ChannelInfoItems;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.response.EmptyData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ChannelPirRepository {

    private static final String TAG = "ChannelPirRepository";
    /**
     * Position of the selected channel in the key order of config's channel map; genSettingItems,
     * getCurChannel and getCurChannelNo all rebuild the key list the same way, so the index only
     * means the same channel while that order holds.
     */
    private int curIndex = 0;
    private RSDevice device;
    private PirChannelConfig config;
    /**
     * Snapshot made with ObjectCopier after each successful load and save; checkDataChange
     * compares it with config to detect unsaved edits.
     */
    private PirChannelConfig savedConfig;
    private PirChannelConfigRange configRange;
    /**
     * The entry taken from config's map for the current channel, so setters called on it change
     * config directly; currentRangeItems is the range entry under the same key.
     */
    private ChannelInfo currentChannelInfo;
    private ChannelInfoItems currentRangeItems;
    private Context context;
    private ApiLoginInfo loginInfo;
    private Disposable loadDisposable;
    private Disposable saveDisposable;

    public ChannelPirRepository(Context context, ApiLoginInfo loginInfo) {
        this.context = context;
        this.loginInfo = loginInfo;
    }

    /**
     * Row ids given to each row and matched by setItemData to decide which field an edit updates.
     */
    interface SettingItemType {
        int CHANNEL = 0;
        int ENABLE = 1;
        int FLOOD_LIGHT = 2;
        int SENSITIVITY = 3;
        int AREA_SETTING = 4;
        int COPY = 5;
    }

    /**
     * Builds the rows for the channel at curIndex and refreshes currentChannelInfo and
     * currentRangeItems as a side effect. With no channels it returns an empty list and leaves
     * both pointers as they were.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> items = new ArrayList<>();

        if (config.getChannelInfoMap().isEmpty()) {
            return items;
        }

        List<String> channels = new ArrayList<>(config.getChannelInfoMap().keySet());
        currentChannelInfo = config.getChannelInfoMap().get(channels.get(curIndex));
        // Assumes the range reply has an entry for every channel key left in config.
        currentRangeItems = configRange.getChannelInfo().getItems().get(channels.get(curIndex));

        MultiItemBase channelIndex;
        // A choosable spinner appears only when there is more than one channel to switch between;
        // with a single channel the row is read-only text.
        if (channels.size() > 1) {
            SpinnerItem spinnerItem = new SpinnerItem(SettingItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            spinnerItem.setItems(channels);
            spinnerItem.getCheckedPosition().setValue(curIndex);
            channelIndex = spinnerItem;
        } else {
            channelIndex = new TextItem(SettingItemType.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL), new MutableLiveData<>(channels.get(0)));
        }
        items.add(channelIndex);

        SwitchItem enableItem = new SwitchItem(SettingItemType.ENABLE, StringUtils.getString(R.string.IDS_ENABLE), new MutableLiveData<>(currentChannelInfo.isEnable()));
        items.add(enableItem);

        // The sensitivity row appears only when the range lists allowed values; the spinner shows
        // those values as strings in the same order.
        if (currentRangeItems.getItems().getSensitivity() != null && !CollectionUtils.isEmpty(currentRangeItems.getItems().getSensitivity().getItems())) {
            List<Integer> sensitivities = currentRangeItems.getItems().getSensitivity().getItems();
            SpinnerItem sensitivityItem = new SpinnerItem(SettingItemType.SENSITIVITY, StringUtils.getString(R.string.IDS_SENSITIVITY));
            List<String> sensitivityDatas = new ArrayList<>();
            for (int i = 0; i < sensitivities.size(); i++) {
                sensitivityDatas.add(String.valueOf(sensitivities.get(i)));
            }
            sensitivityItem.setItems(sensitivityDatas);
            // The checked position is the index of the current value in the range list, e.g. range
            // [1, 2, 3] and value 2 give position 1; a value missing from the list gives -1.
            sensitivityItem.getCheckedPosition().setValue(sensitivities.indexOf(currentChannelInfo.getSensitivity()));
            items.add(sensitivityItem);
        }

        // The flood light, area and copy rows appear only when the device reports the matching
        // field for this channel.
        if (currentChannelInfo.isLightLinkage() != null) {
            SwitchItem floodLightItem = new SwitchItem(SettingItemType.FLOOD_LIGHT, StringUtils.getString(R.string.IDS_FLOOD_LIGHT), new MutableLiveData<>(currentChannelInfo.isLightLinkage()));
            items.add(floodLightItem);
        }

        if (!CollectionUtils.isEmpty(currentChannelInfo.getRegionSetting())) {
            SkipItem regionItem = new SkipItem(SettingItemType.AREA_SETTING, StringUtils.getString(R.string.IDS_AREA_SETTING));
            items.add(regionItem);
        }

        if (currentChannelInfo.getCopyChFlag() != null) {
            SkipItem copyItem = new SkipItem(SettingItemType.COPY, StringUtils.getString(R.string.IDS_COPY));
            items.add(copyItem);
        }

        return items;
    }

    /**
     * Reports no change while nothing has been loaded.
     */
    public boolean checkDataChange() {
        if (savedConfig != null && config != null) {
            return !savedConfig.equals(config);
        }
        return false;
    }

    /**
     * Cancels any pending load or save and drops the context; later calls to loadData or saveData
     * would pass a null context to the API.
     */
    public void clear() {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        if (saveDisposable != null && !saveDisposable.isDisposed()) {
            saveDisposable.dispose();
        }

        context = null;
    }

    /**
     * Replaces every listed channel's entry with an ObjectCopier copy of copyChannel's entry,
     * skipping the source itself, unknown channels, and any channel whose copy flag differs from
     * the source's. Nothing happens when the source has no copy flag.
     */
    public void copy(String copyChannel, List<String> channels, MutableLiveData<Resource<List<MultiItemBase>>> source) {

        ChannelInfo copyInfo = config.getChannelInfoMap().get(copyChannel);
        if (copyInfo == null)
            return;

        for (String channel : channels) {
            if (copyChannel.equals(channel))
                continue;
            ChannelInfo dstInfo = config.getChannelInfoMap().get(channel);
            if (dstInfo == null || copyInfo.getCopyChFlag() == null || !Objects.equals(copyInfo.getCopyChFlag(), dstInfo.getCopyChFlag())) {
                continue;
            }
            ChannelInfo clone = ObjectCopier.copy(copyInfo);
            config.getChannelInfoMap().put(channel, clone);
        }

        // The rows are rebuilt because the current channel may be one of the replaced entries, and
        // currentChannelInfo must point at the new object for later edits to reach config.
        source.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Offers all loaded channels and lets CopyChannelUtils keep those that fit the current
     * channel's copy flag on this device.
     */
    public ArrayList<String> getAllCopyEnableChannel() {
        ArrayList<String> channels = new ArrayList<>(config.getChannelInfoMap().keySet());
        return (ArrayList<String>) CopyChannelUtils.getSupportCopyChannelList(device, currentChannelInfo.getCopyChFlag(), channels);
    }

    public String getCurChannel() {
        List<String> channels = new ArrayList<>(config.getChannelInfoMap().keySet());
        return channels.get(curIndex);
    }

    public ChannelInfo getCurChannelInfo() {
        return currentChannelInfo;
    }

    /**
     * Maps the selected API channel key to the device's channel number by matching each
     * RSChannel's API channel; returns -1 when no channel matches.
     */
    public int getCurChannelNo() {
        List<String> channels = new ArrayList<>(config.getChannelInfoMap().keySet());
        String channel = channels.get(curIndex);

        for (int i = 0; i < device.getChannelList().size(); i++) {
            RSChannel rsChannel = device.getChannelList().get(i);
            if (channel.equals(rsChannel.getChannelAbility().getApiChannel())) {
                return rsChannel.getModel().getChannelNO();
            }
        }
        return -1;
    }

    /**
     * zip waits for both the range and the filtered config replies and pairs them, so rows are
     * built only when both have arrived. If either reply is not "success" the zipper returns null,
     * which RxJava 2 passes to onError, and the observer posts a failure.
     */
    public void loadData(MutableLiveData<Resource<List<MultiItemBase>>> data) {
        Observable.zip(
                PirAlarmApi.getPirChannelConfigRange(context, loginInfo),
                getPirConfigAndFilter(),
                new BiFunction<BaseResponse<PirChannelConfigRange>, BaseResponse<PirChannelConfig>, List<MultiItemBase>>() {

                    @NonNull
                    @Override
                    public List<MultiItemBase> apply(@NonNull BaseResponse<PirChannelConfigRange> configRangeBaseResponse, @NonNull BaseResponse<PirChannelConfig> configBaseResponse) throws Exception {
                        if (!"success".equals(configRangeBaseResponse.getResult()) || !"success".equals(configBaseResponse.getResult())) {
                            return null;
                        }

                        // The fields are replaced only when both replies succeed, so a failed
                        // reload keeps the settings already loaded.
                        configRange = configRangeBaseResponse.getData();
                        config = configBaseResponse.getData();
                        // A fresh snapshot means checkDataChange reports no change right after
                        // loading.
                        savedConfig = ObjectCopier.copy(config);

                        return genSettingItems();
                    }
                }).subscribe(new Observer<List<MultiItemBase>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        loadDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull List<MultiItemBase> multiItemBases) {
                        data.setValue(Resource.newIdleSucceed(multiItemBases));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        AppLog.e(TAG, "loadData Failed >>>" + e);
                        data.setValue(Resource.newMoreFail(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fails at once when nothing has been loaded; otherwise posts a saving state before sending
     * the whole config.
     */
    public void saveData(MutableLiveData<Resource<EmptyData>> data) {
        if (config == null) {
            data.setValue(Resource.newSaveFail());
            return;
        }

        data.setValue(Resource.newSaveDoing());

        PirAlarmApi.setPirChannelConfig(context, loginInfo, config).subscribe(new Observer<BaseResponse<EmptyData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                saveDisposable = d;
            }

            @Override
            public void onNext(@NonNull BaseResponse<EmptyData> emptyDataBaseResponse) {
                if ("success".equals(emptyDataBaseResponse.getResult())) {
                    // The snapshot is refreshed only on a "success" reply, so after a failed save
                    // checkDataChange still reports the edits as unsaved.
                    savedConfig = ObjectCopier.copy(config);
                    data.setValue(Resource.newSaveSucceed());
                } else {
                    AppLog.e(TAG, "saveData Failed >>>" + emptyDataBaseResponse.toString());
                    data.setValue(Resource.newSaveFail());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                AppLog.e(TAG, "saveData Failed >>>" + e);
                data.setValue(Resource.newSaveFail());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Applies one row edit to currentChannelInfo, which is an entry of config, so the change is
     * sent by the next saveData. The type of data depends on the row: an Integer position for the
     * channel and sensitivity rows, a Boolean for the switches, and a List for the area row. Data
     * of any other type is ignored.
     */
    public void setItemData(int itemId, Object data, MutableLiveData<Resource<List<MultiItemBase>>> source) {
        switch (itemId) {
            case SettingItemType.CHANNEL:
                // Switching channel rebuilds the rows only when the index actually changes, which
                // also moves currentChannelInfo to the new channel.
                if (data instanceof Integer && curIndex != (int) data) {
                    curIndex = (int) data;
                    source.setValue(Resource.newIdleSucceed(genSettingItems()));
                }
                break;
            case SettingItemType.ENABLE:
                if (data instanceof Boolean) {
                    currentChannelInfo.setEnable((boolean) data);
                }
                break;
            case SettingItemType.FLOOD_LIGHT:
                if (data instanceof Boolean) {
                    currentChannelInfo.setLightLinkage((boolean) data);
                }
                break;
            case SettingItemType.SENSITIVITY:
                if (data instanceof Integer) {
                    // The spinner position is turned back into a value through the range list,
                    // e.g. position 0 with range [1, 2, 3] stores 1.
                    List<Integer> sensitivities = currentRangeItems.getItems().getSensitivity().getItems();
                    currentChannelInfo.setSensitivity(sensitivities.get((int) data));
                }
                break;
            case SettingItemType.AREA_SETTING:
                if (data instanceof List) {
                    currentChannelInfo.setRegionSetting((List) data);
                }
                break;
            // Copying is done through copy(), so this row stores nothing here.
            case SettingItemType.COPY:
                break;
        }

    }

    /** Drops the channels of a PIR config reply that report a reason (not usable). */
    public static void filterPirConfig(BaseResponse<PirChannelConfig> response) {
        // A reply without data is left unchanged.
        if (response.getData() != null) {
            response.getData().getChannelInfoMap().values().removeIf(info -> info.getReason() != null);
        }
    }

    /**
     * Filtering happens before the reply reaches the zipper, so config, savedConfig and the row
     * indices only ever see the channels that are kept.
     */
    private Observable<BaseResponse<PirChannelConfig>> getPirConfigAndFilter() {
        return PirAlarmApi.getPirChannelConfig(context, loginInfo)
                .map(response -> {
                    // drop channels that report a reason, i.e. are not usable
                    if (response.getData() != null) {
                        Iterator<Map.Entry<String, ChannelInfo>> iterator = response.getData()
                                .getChannelInfoMap().entrySet().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getValue().getReason() != null) {
                                iterator.remove();
                            }
                        }
                    }
                    return response;
                });
    }

    /**
     * Must be set before getCurChannelNo or getAllCopyEnableChannel is called, since both read the
     * device.
     */
    public void setRsDevice(RSDevice rsDevice) {
        this.device = rsDevice;
    }
}
