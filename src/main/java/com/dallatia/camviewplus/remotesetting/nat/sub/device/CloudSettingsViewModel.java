/*
 * Loads a device's cloud-storage settings, shows them as a list of setting items, applies the
 * user's edits and saves them back to the device. loadData takes over the caller's observables and
 * starts a chain: range info, then current parameters, then initData builds the item list.
 * setItemData writes edits into cloudInfo, and checkDataChange compares it with savedInfo, the
 * snapshot taken at load and after each successful save. For the Dropbox cloud type, activateCloud
 * starts an OAuth flow; the token is later handed to setDropboxToken, which sends it to the device
 * and reloads the settings on success.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.device;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dropbox.core.android.Auth;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.SingleLiveEvent;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.MultiItemBase;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.RemoteSettingEditTipsItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SpinnerItem;
import com.dallatia.camviewplus.remotesetting.nat.sub.base.multiadapter.model.SwitchItem;
import com.dallatia.camviewplus.utils.MetaDataUtils;
import com.dallatia.camviewplus.utils.copy.ObjectCopier;
import com.dallatia.network.api.CloudApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudActivateBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudRangeBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudResponseBean;
import com.dallatia.network.dallatia.bean.remotesetting.device.cloud.CloudTokenBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class CloudSettingsViewModel {

    /**
     * Every callback compares response.getResult() with this value, and any other result counts as
     * a failure.
     */
    private static final String RESULT_SUCCESS = "success";
    /**
     * When cloudInfo holds this cloud type, activateCloud starts the OAuth flow instead of calling
     * the device activation API.
     */
    private static final String CLOUD_TYPE_DROPBOX = "DROPBOX";

    private final Context context;
    private final RSDevice device;

    /**
     * Set once the OAuth flow has been started and read through isActiveCloudStorage; nothing in
     * this class sets it back to false.
     */
    private boolean dropboxActivated = false;

    /**
     * Working copy: setItemData edits it in place and saveData sends it as it stands.
     */
    private CloudResponseBean cloudInfo;
    private CloudRangeBean rangeInfo;
    /**
     * Baseline for checkDataChange, replaced after a load and after a successful save.
     */
    private CloudResponseBean savedInfo;

    /**
     * These defaults are replaced in loadData by the caller's objects, so all later updates land
     * where the caller observes them.
     */
    private MutableLiveData<List<MultiItemBase>> itemsLiveData = new MutableLiveData<>();
    /**
     * One index into both channelKeys and channelNames; it survives rebuilds, so initData
     * reselects the same channel each time.
     */
    private int selectedChannel = 0;
    private List<String> channelNames;
    private List<String> channelKeys;
    private ObservableBoolean storageEnabled = new ObservableBoolean();
    private ObservableBoolean loading = new ObservableBoolean();
    public MutableLiveData<Boolean> errorEvent = new SingleLiveEvent<>();

    public CloudSettingsViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
    }

    /**
     * A non-success result only clears the loading flag, leaving the list and errorEvent
     * untouched.
     */
    private void onCloudParamLoaded(BaseResponse response) throws Exception {
        loading.set(false);
        if (RESULT_SUCCESS.equals(response.getResult())) {
            cloudInfo = (CloudResponseBean) response.getData();
            // The snapshot is taken before any edit can reach cloudInfo.
            savedInfo = (CloudResponseBean) ObjectCopier.copy(cloudInfo);
            initData();
        }
    }

    private void onCloudParamError(Throwable throwable) throws Exception {
        loading.set(false);
        errorEvent.setValue(true);
    }

    /**
     * The result code is not checked here; if the data is missing, initData reports the error
     * later. Parameters are requested only after the range arrives because initData needs both.
     */
    private void onCloudRangeLoaded(BaseResponse response) throws Exception {
        rangeInfo = (CloudRangeBean) response.getData();
        getCloudParam();
    }

    private void getCloudParam() {
        // The 15-second timeout turns a silent device into a call to onCloudParamError.
        CloudApi.getCloudParam(context, device.getApiLoginInfo())
                .timeout(15L, TimeUnit.SECONDS)
                .subscribe(response -> onCloudParamLoaded(response), throwable -> onCloudParamError(throwable));
    }

    private void getCloudRangeInfo() {
        CloudApi.getCloudRangeInfo(context, device.getApiLoginInfo())
                .timeout(15L, TimeUnit.SECONDS)
                .subscribe(response -> onCloudRangeLoaded(response), throwable -> onCloudRangeError(throwable));
    }

    private void onCloudRangeError(Throwable throwable) throws Exception {
        loading.set(false);
        errorEvent.setValue(true);
    }

    /**
     * Rebuilds the whole list from cloudInfo and rangeInfo on each call. When cloud storage is
     * off, every item except the switch is disabled, and the status item is always read-only.
     */
    private void initData() {

        ArrayList<MultiItemBase> tmpItems = new ArrayList<>();
        // Either bean missing means nothing can be shown, so only the error event is raised.
        if (cloudInfo == null || rangeInfo == null) {
            errorEvent.setValue(true);
            return;
        }

        Boolean disable = !cloudInfo.isCloudStorage();
        storageEnabled.set(cloudInfo.isCloudStorage());
        MultiItemBase cloud = new SwitchItem(ItemId.CLOUD_STORAGE, StringUtils.getString(R.string.IDS_CLOUDSTORAGE));
        cloud.getLabelValue().setValue(cloudInfo.isCloudStorage());
        tmpItems.add(cloud);

        if (cloudInfo.getChannelInfo() != null) {
            // Keys come in map order; the spinner shows the keys, and channelNames gathers the
            // folder names in that same order. requireNonNull throws if a key maps to null.
            channelKeys = new ArrayList<>(cloudInfo.getChannelInfo().keySet());
            channelNames = new ArrayList<>();
            for (String key : channelKeys) {
                channelNames.add(Objects.requireNonNull(cloudInfo.getChannelInfo().get(key)).getFolderName());
            }
            SpinnerItem channel = new SpinnerItem(ItemId.CHANNEL, StringUtils.getString(R.string.IDS_CHANNEL));
            channel.setItems(channelKeys);
            channel.getCheckedPosition().setValue(selectedChannel);
            channel.getDisable().setValue(disable);
            tmpItems.add(channel);
        }

        if (rangeInfo.getCloudType() != null) {
            List<String> types = rangeInfo.getCloudType().getItems();
            SpinnerItem cloudType = new SpinnerItem(ItemId.CLOUD_TYPE, StringUtils.getString(R.string.IDS_CLOUD_TYPE));
            cloudType.setItems(types);
            // indexOf yields -1 when the device's current value is not among the allowed items.
            cloudType.getCheckedPosition().setValue(types.indexOf(cloudInfo.getCloudType()));
            cloudType.getDisable().setValue(disable);
            tmpItems.add(cloudType);
        }

        if (cloudInfo.getCloudStatus() != null) {
            MultiItemBase cloudStorage = new RemoteSettingEditTipsItem(ItemId.CLOUD_STATUS, StringUtils.getString(R.string.IDS_SETTINGS_DEV_CLOUD_STATUS));
            cloudStorage.getLabelValue().setValue(cloudInfo.getCloudStatus());
            cloudStorage.getDisable().setValue(true);
            tmpItems.add(cloudStorage);
        }

        if (rangeInfo.getCloudOverWrite() != null) {
            List<String> overwrites = rangeInfo.getCloudOverWrite().getItems();
            SpinnerItem overWrite = new SpinnerItem(ItemId.OVER_WRITE, StringUtils.getString(R.string.IDS_CLOUD_OVERWRITE));
            overWrite.setItems(overwrites);
            overWrite.getCheckedPosition().setValue(overwrites.indexOf(cloudInfo.getCloudOverWrite()));
            overWrite.getDisable().setValue(disable);
            tmpItems.add(overWrite);
        }

        if (rangeInfo.getVideoType() != null) {
            List<String> videoTypes = rangeInfo.getVideoType().getItems();
            SpinnerItem videoType = new SpinnerItem(ItemId.VIDEO_TYPE, StringUtils.getString(R.string.IDS_SETTINGS_DEV_CLOUD_VIDEO_TYPE));
            videoType.setItems(videoTypes);
            videoType.getCheckedPosition().setValue(videoTypes.indexOf(cloudInfo.getVideoType()));
            videoType.getDisable().setValue(disable);
            tmpItems.add(videoType);
        }

        if (channelNames != null) {
            MultiItemBase driver = new RemoteSettingEditTipsItem(ItemId.DRIVER_NAME, StringUtils.getString(R.string.IDS_DRIVER_NAME));
            // Shows the folder name of the selected channel; for example, with keys [A, B] and
            // selectedChannel 1, this is B's folder name.
            driver.getLabelValue().setValue(channelNames.get(selectedChannel));
            driver.getDisable().setValue(disable);
            tmpItems.add(driver);
        }

        itemsLiveData.setValue(tmpItems);
    }

    /**
     * After a successful save the snapshot is refreshed, so checkDataChange returns false until
     * the next edit.
     */
    private void onSaveCloudParam(BaseResponse response) throws Exception {
        loading.set(false);
        int resId = R.string.IDS_SAVE_FAILED;
        if (RESULT_SUCCESS.equals(response.getResult())) {
            resId = R.string.IDS_SAVE_SUCCESS;
            savedInfo = (CloudResponseBean) ObjectCopier.copy(cloudInfo);
        }
        ToastUtils.showShort(resId);
    }

    /**
     * On success the full load chain runs again so the list reflects the activated state; the
     * loading flag is not touched on this path.
     */
    private void onDropboxTokenResult(BaseResponse response) throws Exception {
        if (RESULT_SUCCESS.equals(response.getResult())) {
            ToastUtils.showShort(R.string.IDS_ACTIVATE_SUCCESS);
            getCloudRangeInfo();
        } else {
            ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED);
        }
    }

    /**
     * Dropbox: reads the app key from manifest metadata and opens the OAuth flow, and the token
     * comes back later through setDropboxToken. Other types: calls the activation API and posts
     * the response data to the caller's LiveData on success. A non-success result is silent, and
     * an error shows a toast.
     */
    public void activateCloud(MutableLiveData<CloudActivateBean> data) {
        if (CLOUD_TYPE_DROPBOX.equals(cloudInfo.getCloudType())) {
            String key = MetaDataUtils.getMetaValue(context, "DROPBOX_KEY");
            Auth.startOAuth2Authentication(context, key);
            dropboxActivated = true;
        } else {
            CloudApi.activateCloud(context, device.getApiLoginInfo(), cloudInfo).subscribe(response -> {
                if (RESULT_SUCCESS.equals(response.getResult())) {
                    data.postValue(response.getData());
                }
            }, throwable -> ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED));
        }
    }

    /**
     * Returns false before any parameters have loaded; otherwise returns whether the working copy
     * differs from the snapshot by equals.
     */
    public boolean checkDataChange() {
        if (cloudInfo == null) {
            return false;
        }
        return !cloudInfo.equals(savedInfo);
    }

    public boolean isActiveCloudStorage() {
        return dropboxActivated;
    }

    /**
     * Must be called before any result arrives, because callbacks write to whichever observables
     * the fields hold at that moment.
     */
    public void loadData(MutableLiveData<List<MultiItemBase>> itemsLiveData, ObservableBoolean storageEnabled,
                         ObservableBoolean loading, MutableLiveData<Boolean> errorEvent) {
        this.itemsLiveData = itemsLiveData;
        this.storageEnabled = storageEnabled;
        this.loading = loading;
        this.errorEvent = errorEvent;

        loading.set(true);
        getCloudRangeInfo();
    }

    public void saveData() {
        loading.set(true);
        // Sends cloudInfo with all edits made through setItemData; the loading flag is cleared on
        // both the success and error paths.
        CloudApi.setCloudParam(context, device.getApiLoginInfo(), cloudInfo).subscribe(response -> onSaveCloudParam(response), throwable -> {
            loading.set(false);
            ToastUtils.showShort(R.string.IDS_SAVE_FAILED);
        });
    }

    /**
     * An empty result fails at once without a request; otherwise the token is base64-encoded
     * before it is sent.
     */
    public void setDropboxToken(String result) {
        if (StringUtils.isEmpty(result)) {
            ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED);
            return;
        }

        CloudTokenBean cloudToken = new CloudTokenBean();
        cloudToken.setAccessToken(ConvertUtils.bytes2String(EncodeUtils.base64Encode(result)));
        CloudApi.setDropboxToken(context, device.getApiLoginInfo(), cloudToken)
                .subscribe(response -> onDropboxTokenResult(response), throwable -> ToastUtils.showShort(R.string.IDS_ACTIVATE_FAILED));
    }

    /**
     * item is a Boolean for the switch, a spinner position (int) for the spinner items, and a
     * String for the driver name.
     */
    public void setItemData(MultiItemBase data, Object item) {
        int id = data.getId();
        // Only a storage switch or channel change rebuilds the item list
        switch (id) {
            case ItemId.CLOUD_STORAGE:
                // The same value as before returns early and skips the rebuild.
                if (cloudInfo.getCloudStorage().equals(item)) {
                    return;
                }
                cloudInfo.setCloudStorage((Boolean) item);
                break;
            case ItemId.CHANNEL:
                if (selectedChannel == (int) item) {
                    return;
                }
                selectedChannel = (int) item;
                break;
            case ItemId.CLOUD_TYPE:
                // Maps the spinner position back to the allowed value; position 1 of [X, Y] stores
                // Y.
                cloudInfo.setCloudType(rangeInfo.getCloudType().getItems().get((int) item));
                return;
            case ItemId.OVER_WRITE:
                cloudInfo.setCloudOverWrite(rangeInfo.getCloudOverWrite().getItems().get((int) item));
                return;
            case ItemId.VIDEO_TYPE:
                cloudInfo.setVideoType(rangeInfo.getVideoType().getItems().get((int) item));
                return;
            case ItemId.DRIVER_NAME:
                // Renames the folder of the selected channel in cloudInfo. channelNames is rebuilt
                // from cloudInfo by the next initData, so the new name appears after the next
                // rebuild.
                CloudResponseBean.FolderName folder = cloudInfo.getChannelInfo().get(channelKeys.get(selectedChannel));
                if (folder != null) {
                    folder.setFolderName((String) item);
                }
                return;
            default:
                return;
        }
        initData();
    }

    /**
     * Ids of the items in the cloud settings list.
     */
    interface ItemId {
        /**
         * These values are what data.getId() returns in setItemData; CLOUD_STATUS has no case
         * there and falls to default.
         */
        int CLOUD_STORAGE = 0;
        int CHANNEL = 1;
        int CLOUD_TYPE = 2;
        int CLOUD_STATUS = 3;
        int OVER_WRITE = 4;
        int VIDEO_TYPE = 5;
        int DRIVER_NAME = 6;
    }
}
