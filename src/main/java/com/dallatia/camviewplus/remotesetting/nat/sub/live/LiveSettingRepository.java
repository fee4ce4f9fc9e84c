/*
 * Loads a device's live-view overlay settings, turns the selected channel into a list of editable
 * rows, and writes edits back to the device. loadData fetches the allowed ranges and the current
 * values together, keeps the values as a working bean, and keeps a deep-copied snapshot of them.
 * setItemData routes each row edit by item id into the selected channel's entry, and copy
 * duplicates one channel's settings onto others. saveData sends the whole working bean and
 * refreshes the snapshot only when the device reports success, and checkDataChange compares the
 * working bean with that snapshot. Every method except the constructor, loadData and clear reads
 * fields that only a successful load sets.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.live;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.Resource;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.channelcopy.CopyChannelUtils;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.EditItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SkipItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.TextItem;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.OsdConfigApi;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingBean;
import com.dallatia.network.dallatia.bean.remotesetting.channel.live.LiveSettingRange;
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

public class LiveSettingRepository {
    private static final String TAG = "LiveSettingRepository";
    private final RSDevice device;
    private final ApiLoginInfo loginInfo;
    /**
     * Working copy of all channels; setItemData and copy change it in place, and saveData sends it
     * as a whole.
     */
    private LiveSettingBean settingBean;
    /**
     * Deep copy of the last loaded or saved state, used as the baseline for checkDataChange and to
     * restore a rejected channel name.
     */
    private LiveSettingBean savedBean;
    private LiveSettingRange channelRange;
    /**
     * Points at the selected channel's object inside settingBean's map, so writes through it
     * change settingBean directly; genSettingItems re-points it.
     */
    private LiveSettingBean.ChannelInfo channelInfo;
    private LiveSettingRange.ChannelInfoObj channelInfoRange;
    /**
     * Position of the selected channel in the key order of settingBean's channel map, not a
     * channel number.
     */
    private int channelIndex = 0;
    private Disposable loadDisposable;
    private Disposable saveDisposable;
    private Context context;

    /**
     * Ids shared by the rows built in genSettingItems and the switch in setItemData, so each row's
     * edits reach the matching field.
     */
    interface SettingItemId {
        int channelItem = 0;
        int channelNameItem = 1;
        int dateFormatItem = 2;
        int timeFormatItem = 3;
        int refreshRateItem = 4;
        int showNameItem = 5;
        int showTimeItem = 6;
        int covertItem = 7;
        int copyItem = 8;
        int cameraTypeItem = 9;
        int osdInvertItem = 10;
    }

    public LiveSettingRepository(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        this.loginInfo = device.getApiLoginInfo();
    }

    /**
     * Builds rows for the channel at channelIndex and, as a side effect, re-points channelInfo and
     * channelInfoRange at that channel's data and range. An empty channel map returns an empty
     * list before either field is touched. Most optional rows appear only when their range entry
     * or channel value is non-null.
     */
    private List<MultiItemBase> genSettingItems() {
        List<MultiItemBase> settingItems = new ArrayList<>();

        if (settingBean.getChannelInfo().isEmpty()) {
            return settingItems;
        }

        List<String> channelList = new ArrayList<>(settingBean.getChannelInfo().keySet());
        MultiItemBase channelItem;
        // Several channels get a spinner for switching, while a single channel is shown as
        // read-only text.
        if (channelList.size() > 1) {
            channelItem = new SpinnerItem(SettingItemId.channelItem, StringUtils.getString(R.string.IDS_CHANNEL));
            ((SpinnerItem) channelItem).setItems(channelList);
            ((SpinnerItem) channelItem).getCheckedPosition().setValue(channelIndex);
        } else {
            MutableLiveData<String> channelItemMutableLiveData = new MutableLiveData<>(channelList.get(0));
            channelItem = new TextItem(SettingItemId.channelItem, StringUtils.getString(R.string.IDS_CHANNEL), channelItemMutableLiveData);
        }

        settingItems.add(channelItem);

        // The range is looked up with the same key as the data, so both maps must use matching
        // channel keys.
        channelInfo = settingBean.getChannelInfo().get(channelList.get(channelIndex));
        channelInfoRange = channelRange.getChannelInfo().getItems().get(channelList.get(channelIndex));

        MutableLiveData<String> nameItemMutableLiveData = new MutableLiveData<>(channelInfo.getName().getText());
        EditItem nameItem = new EditItem(SettingItemId.channelNameItem, StringUtils.getString(R.string.IDS_CHANNEL_NAME), nameItemMutableLiveData);
        // Only the maximum length is enforced while typing; setItemData checks the minimum.
        nameItem.setInputLength(channelInfoRange.getItems().getName().getItems().getText().getMaxLen());
        settingItems.add(nameItem);

        if (channelInfoRange.getItems().getCameraType() != null) {
            List<String> cameraTypeRange = channelInfoRange.getItems().getCameraType().getItems();

            if (!CollectionUtils.isEmpty(cameraTypeRange)) {
                SpinnerItem cameraTypeItem = new SpinnerItem(SettingItemId.cameraTypeItem, StringUtils.getString(R.string.IDS_SETTINGS_LIVE_CAMERA_TYPE));
                cameraTypeItem.setItems(cameraTypeRange);

                // indexOf gives -1 when the device's current value is missing from the range list,
                // and that -1 becomes the checked position.
                cameraTypeItem.getCheckedPosition().setValue(cameraTypeRange.indexOf(channelInfo.getCameraType()));

                settingItems.add(cameraTypeItem);
            }
        }

        // The date and time spinners are each checked separately, so either one can appear without
        // the other.
        if (channelInfoRange.getItems().getDatetime() != null && channelInfoRange.getItems().getDatetime().getItems() != null) {
            if (channelInfoRange.getItems().getDatetime().getItems().getDateFormat() != null) {
                SpinnerItem dateFormatItem = new SpinnerItem(SettingItemId.dateFormatItem, StringUtils.getString(R.string.IDS_DATE_FORMAT));
                List<String> dateFormatRange = channelInfoRange.getItems().getDatetime().getItems().getDateFormat().getItems();
                dateFormatItem.setItems(dateFormatRange);

                dateFormatItem.getCheckedPosition().setValue(dateFormatRange.indexOf(channelInfo.getDatetime().getDateFormat()));

                settingItems.add(dateFormatItem);
            }

            if (channelInfoRange.getItems().getDatetime().getItems().getTimeFormat() != null) {
                SpinnerItem timeFormatItem = new SpinnerItem(SettingItemId.timeFormatItem, StringUtils.getString(R.string.IDS_TIME_FORMAT));
                List<Integer> timeFormatRange = channelInfoRange.getItems().getDatetime().getItems().getTimeFormat().getItems();
                List<String> items = new ArrayList<>();
                for (Integer value : timeFormatRange) {
                    // Each allowed hour count becomes a label, for example 12 becomes "12"
                    // followed by the hour string. The labels keep the integer list's order, so a
                    // selected position indexes both lists.
                    items.add(value + StringUtils.getString(R.string.IDS_HOUR));
                }
                timeFormatItem.setItems(items);

                timeFormatItem.getCheckedPosition().setValue(timeFormatRange.indexOf(channelInfo.getDatetime().getTimeFormat()));

                settingItems.add(timeFormatItem);
            }
        }

        // The refresh-rate row appears only when both the channel value and its range list are
        // present.
        if (channelInfo.getRefreshRate() != null && channelInfoRange.getItems().getRefreshRate() != null
                && channelInfoRange.getItems().getRefreshRate().getItems() != null) {
            SpinnerItem refreshRateItem = new SpinnerItem(SettingItemId.refreshRateItem, StringUtils.getString(R.string.IDS_FLICKER_CONTROL));
            List<String> refreshRateRange = channelInfoRange.getItems().getRefreshRate().getItems();
            refreshRateItem.setItems(refreshRateRange);

            refreshRateItem.getCheckedPosition().setValue(refreshRateRange.indexOf(channelInfo.getRefreshRate()));

            settingItems.add(refreshRateItem);
        }

        // The show-name, show-time and covert switches depend only on the channel's own value,
        // while osd-invert also needs a range entry.
        if (channelInfo.getName() != null && channelInfo.getName().isShow() != null) {
            SwitchItem showNameItem = new SwitchItem(SettingItemId.showNameItem, StringUtils.getString(R.string.IDS_SHOW_NAME));

            showNameItem.getLabelValue().setValue(channelInfo.getName().isShow());

            settingItems.add(showNameItem);
        }

        if (channelInfo.getDatetime() != null && channelInfo.getDatetime().isShow() != null) {
            SwitchItem showTimeItem = new SwitchItem(SettingItemId.showTimeItem, StringUtils.getString(R.string.IDS_SHOW_TIME));

            showTimeItem.getLabelValue().setValue(channelInfo.getDatetime().isShow());

            settingItems.add(showTimeItem);
        }

        if (channelInfo.getOsdInvert() != null && channelInfoRange.getItems().getOsdInvert() != null) {
            SwitchItem osdInvertItem = new SwitchItem(SettingItemId.osdInvertItem, StringUtils.getString(R.string.IDS_OSD_INVERT));

            osdInvertItem.getLabelValue().setValue(channelInfo.getOsdInvert());

            settingItems.add(osdInvertItem);
        }

        if (channelInfo.getCovert() != null) {
            SwitchItem covertItem = new SwitchItem(SettingItemId.covertItem, StringUtils.getString(R.string.IDS_COVERT));

            covertItem.getLabelValue().setValue(channelInfo.getCovert());

            settingItems.add(covertItem);
        }

        // The copy row carries no value. It only appears when the channel reports a copy flag.
        if (channelInfo.getCopyChFlag() != null) {
            SkipItem copyItem = new SkipItem(SettingItemId.copyItem, StringUtils.getString(R.string.IDS_COPY));
            settingItems.add(copyItem);
        }

        return settingItems;
    }

    /**
     * Returns false until loading has set both beans, and after that defers to the bean's equals.
     */
    public boolean checkDataChange() {
        if (savedBean != null && settingBean != null) {
            return !savedBean.equals(settingBean);
        }

        return false;
    }

    /**
     * Cancels pending load and save requests. The context is nulled, so later API calls from this
     * instance pass a null context.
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
     * Copies the source channel onto each listed target that has the same copy flag, skipping the
     * source itself. Each target keeps its own name text, and the rows are then rebuilt and
     * published to result.
     */
    public void copy(String channel, List<String> channelList, MutableLiveData<Resource<List<MultiItemBase>>> result) {
        LiveSettingBean.ChannelInfo copyFrom = settingBean.getChannelInfo().get(channel);

        if (copyFrom == null) {
            return;
        }

        for (String targetChannel : channelList) {
            if (channel.equals(targetChannel)) {
                continue;
            }

            LiveSettingBean.ChannelInfo copyTo = settingBean.getChannelInfo().get(targetChannel);
            if (copyFrom.getCopyChFlag() != null && copyFrom.getCopyChFlag().equals(copyTo.getCopyChFlag())) {
                // Each target gets its own deep copy, so later edits to one channel do not leak
                // into another.
                LiveSettingBean.ChannelInfo copy = (LiveSettingBean.ChannelInfo) ObjectCopier.copy(copyFrom);
                copy.getName().setText(copyTo.getName().getText());
                // Replacing the map entry leaves channelInfo pointing at the old object if the
                // current channel was a target. The rebuild below re-points it.
                settingBean.getChannelInfo().put(targetChannel, copy);
            }
        }

        result.setValue(Resource.newIdleSucceed(genSettingItems()));
    }

    /**
     * Candidate copy targets are all channels, filtered by the current channel's copy flag and the
     * device.
     */
    public ArrayList<String> getCopyEnableChannel() {
        ArrayList<String> channelList = new ArrayList<>(settingBean.getChannelInfo().keySet());
        return (ArrayList<String>) CopyChannelUtils.getSupportCopyChannelList(device, channelInfo.getCopyChFlag(), channelList);
    }

    /**
     * Uses the same keySet order as genSettingItems, so channelIndex maps to the same key here.
     */
    public String getCurChannel() {
        return new ArrayList<>(settingBean.getChannelInfo().keySet()).get(channelIndex);
    }

    /**
     * Zip waits for both the range request and the filtered data request, and pairs their first
     * responses. If either result is not "success" the zipper returns null, which RxJava 2
     * rejects, so that case reaches onError instead of onNext.
     */
    public void loadData(MutableLiveData<Resource<List<MultiItemBase>>> result){
        Observable.zip(OsdConfigApi.getPageRange(context, loginInfo), getPageDataOnlyOnline(), new BiFunction<BaseResponse<LiveSettingRange>, BaseResponse<LiveSettingBean>, List<MultiItemBase>>() {
            @Override
            @NonNull
            public List<MultiItemBase> apply(@NonNull BaseResponse<LiveSettingRange> rangeBaseResponse, @NonNull BaseResponse<LiveSettingBean> dataBaseResponse) throws Exception {
                if ("success".equals(rangeBaseResponse.getResult()) && "success".equals(dataBaseResponse.getResult())) {
                    channelRange = rangeBaseResponse.getData();
                    settingBean = dataBaseResponse.getData();
                    // The snapshot is taken right after loading, so checkDataChange starts out
                    // false.
                    savedBean = (LiveSettingBean) ObjectCopier.copy(settingBean);
                    return genSettingItems();
                }

                return null;
            }
        }).subscribe(new Observer<List<MultiItemBase>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Kept so clear can cancel a load that is still running.
                loadDisposable = disposable;
            }

            @Override
            public void onNext(@NonNull List<MultiItemBase> multiItemBases) {
                result.setValue(Resource.newIdleSucceed(multiItemBases));
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                AppLog.e(TAG, "loadData Failed >>>" + throwable);
                result.setValue(Resource.newIdleFail(throwable.getMessage()));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Wraps the data request so offline or faulty channels never reach the working bean, its
     * snapshot or the channel list.
     */
    private Observable<BaseResponse<LiveSettingBean>> getPageDataOnlyOnline() {
        return OsdConfigApi.getPageData(context, loginInfo).map(response -> {
            // Drop channels that are not online or that report a reason
            if (response.getData() != null) {
                Iterator<Map.Entry<String, LiveSettingBean.ChannelInfo>> iterator = response.getData().getChannelInfo().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, LiveSettingBean.ChannelInfo> entry = iterator.next();
                    // A channel is removed when it has a status other than "Online" or any reason
                    // at all. A channel with neither a status nor a reason is kept.
                    if ((entry.getValue().getStatus() != null && !"Online".equals(entry.getValue().getStatus()))
                            || entry.getValue().getReason() != null) {
                        // Removal goes through the iterator so the map can change while it is
                        // being walked.
                        iterator.remove();
                    }
                }
            }
            return response;
        });
    }

    /**
     * Reports failure at once when nothing has been loaded. Otherwise it signals that saving is in
     * progress and sends the whole bean.
     */
    public void saveData(MutableLiveData<Resource<EmptyData>> result) {
        if (settingBean == null) {
            result.setValue(Resource.newSaveFail());
            return;
        }
        result.setValue(Resource.newSaveDoing());

        OsdConfigApi.setPageData(context, loginInfo, settingBean).subscribe(new Observer<BaseResponse<EmptyData>>() {
            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                saveDisposable = disposable;
            }

            @Override
            public void onNext(@NonNull BaseResponse<EmptyData> emptyDataBaseResponse) {
                if ("success".equals(emptyDataBaseResponse.getResult())) {
                    // The snapshot is refreshed only on success, so a failed save still shows as
                    // unsaved changes.
                    savedBean = (LiveSettingBean) ObjectCopier.copy(settingBean);
                    result.setValue(Resource.newSaveSucceed());
                } else {
                    AppLog.e(TAG, "saveData Failed >>>" + emptyDataBaseResponse.toString());
                    result.setValue(Resource.newSaveFail());
                }
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                AppLog.e(TAG, "saveData Failed >>>" + throwable);
                result.setValue(Resource.newSaveFail());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * obj is a list position (Integer) for spinners, a String for the name, and a Boolean for
     * switches. Spinner positions are mapped back through the same range lists that built the
     * rows, so stored values are range entries, not labels.
     */
    public void setItemData(int itemId, Object obj, MutableLiveData<Resource<List<MultiItemBase>>> listMutableLiveData, MutableLiveData<Boolean> isDataLegal) {
        switch (itemId) {
            case SettingItemId.channelItem:
                // Rows are rebuilt only when the selected channel actually changes. The rebuild
                // also re-points channelInfo and channelInfoRange for later edits.
                if (obj instanceof Integer && channelIndex != (Integer) obj) {
                    channelIndex = (Integer) obj;
                    listMutableLiveData.setValue(Resource.newIdleSucceed(genSettingItems()));
                }
                break;
            case SettingItemId.channelNameItem:
                String name = (String) obj;
                boolean isLegal = true;
                // A name shorter than the range's minimum is not stored. The channel falls back to
                // its last saved name and isDataLegal reports false. With a minimum of 1, an empty
                // string restores the saved text.
                if (name.length() < channelInfoRange.getItems().getName().getItems().getText().getMinLen()) {
                    isLegal = false;
                    channelInfo.getName().setText(savedBean.getChannelInfo().get(getCurChannel()).getName().getText());
                } else {
                    channelInfo.getName().setText(name);
                }

                isDataLegal.setValue(isLegal);
                break;

            case SettingItemId.dateFormatItem:
                String dateFormat = channelInfoRange.getItems().getDatetime().getItems().getDateFormat().getItems().get((Integer) obj);
                channelInfo.getDatetime().setDateFormat(dateFormat);

                break;
            case SettingItemId.timeFormatItem:
                // The integer hour value is stored, not the label shown in the spinner.
                Integer timeFormat = channelInfoRange.getItems().getDatetime().getItems().getTimeFormat().getItems().get((Integer) obj);
                channelInfo.getDatetime().setTimeFormat(timeFormat);

                break;
            case SettingItemId.refreshRateItem:
                String refreshRate = channelInfoRange.getItems().getRefreshRate().getItems().get((Integer) obj);
                channelInfo.setRefreshRate(refreshRate);

                break;
            case SettingItemId.showNameItem:
                channelInfo.getName().setShow((Boolean) obj);

                break;

            case SettingItemId.showTimeItem:
                channelInfo.getDatetime().setShow((Boolean) obj);

                break;

            case SettingItemId.covertItem:
                channelInfo.setCovert((Boolean) obj);

                break;

            case SettingItemId.cameraTypeItem:
                String cameraType = channelInfoRange.getItems().getCameraType().getItems().get((Integer) obj);
                channelInfo.setCameraType(cameraType);
                break;

            case SettingItemId.osdInvertItem:
                channelInfo.setOsdInvert((Boolean) obj);
                break;
        }
    }
}
