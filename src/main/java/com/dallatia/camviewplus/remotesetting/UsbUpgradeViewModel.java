/*
 * Checks and starts USB-disk upgrades of a device's NVR and its channels through a
 * DeviceUpgradeController created on first use. checkUSBUpgradeData sends three queries (NVR,
 * non-MCU IPC, MCU IPC). Their JSON replies arrive in async_set_json_callback and go to
 * parseResult, which sets the availability flags, the per-channel markers and the device's USB
 * new-version flag. After the third reply, parseResult posts the progress-bar and init-finished
 * events. The constructor subscribes to RxBus, and unregisterRxBus disposes that subscription.
 */
package com.dallatia.camviewplus.remotesetting;

import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.adapter.item.ChannelItem;
import com.dallatia.camviewplus.event.RxBus;
import com.dallatia.camviewplus.functions.ChannelUpgrader;
import com.dallatia.camviewplus.functions.DeviceFtpGrade;
import com.dallatia.camviewplus.functions.DeviceUpgradeController;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine.ActionEventType;
import com.dallatia.camviewplus.model.data.RSDefine.IPCType;
import com.dallatia.camviewplus.model.data.RSDefine.UpgradeType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import com.dallatia.camviewplus.event.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsbUpgradeViewModel implements AsyncJsonCallback {
    public final ObservableField<String> deviceName = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableBoolean nvrUpgradeAvailable = new ObservableBoolean(false);
    public final ObservableBoolean channelUpgradeAvailable = new ObservableBoolean(false);

    private final static int CHECK_STEPS = 3;
    private RSDevice device;
    private int doneCount;
    private Disposable rxBusSubscription;
    private DeviceUpgradeController upgradeController;

    public UsbUpgradeViewModel(RSDevice device) {
        this.device = device;
        this.deviceName.set(device.getModel().getDevName());

        // Uses the device's cached USB flag, because no check has run yet at construction.
        if (device.isHasUsbNewVersion())
            statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));

        initRxBus();
        // Clears channel markers left from an earlier check, so stale flags do not show before new
        // replies arrive.
        resetChannelUpgradeData();
    }

    private void resetChannelUpgradeData() {
        // Every channel loses its USB-upgrade flag and status text. parseResult sets them again
        // only for channels that a reply lists.
        for (RSChannel channel : device.getChannelList()) {
            channel.isUSBUpgradeChannel.set(false);
            channel.upgradeStatusObservable.set("");
        }
    }

    public void checkUSBUpgradeData() {
        if (upgradeController == null)
            upgradeController = new DeviceUpgradeController(device);

        try {
            // Reset before sending, so parseResult counts only this round's three replies. The NVR
            // query passes -1 as its IPC type.
            doneCount = 0;
            upgradeController.checkUSBUpgradeData(device, -1, UpgradeType.UPGRADE_NVR.getValue(), this);
            upgradeController.checkUSBUpgradeData(device, IPCType.NOMCU.getValue(), UpgradeType.UPGRADE_IPC.getValue(), this);
            upgradeController.checkUSBUpgradeData(device, IPCType.MCU.getValue(), UpgradeType.UPGRADE_IPC.getValue(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void async_set_json_callback(String result) {
        parseResult(result);
    }

    public void initRxBus() {
        // Calling this again while subscribed does nothing, so events are not delivered twice.
        if (rxBusSubscription == null) {
            // Subscription work runs on the io scheduler, and events are handled on the Android
            // main thread.
            rxBusSubscription = RxBus.getInstance().register(ActionEvent.class)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<ActionEvent>() {
                                            @Override
                                            public void accept(ActionEvent actionEvent) throws Exception {
                                                // Only ShowDialog events are re-posted onto
                                                // EventBus; all other event types are dropped.
                                                if (ActionEventType.ShowDialog.equals(actionEvent.getEventType())) {
                                                    EventBus.getDefault().post(new ActionEvent(ActionEventType.ShowDialog));
                                                }
                                            }
                                        });
        }
    }

    public void parseResult(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                String msgType = jsonObject.optString("msgType");

                // optString returns "" for a missing msgType, so such replies are skipped without
                // being counted.
                if ("".equals(msgType))
                    return;
                JSONObject dataObject = jsonObject.optJSONObject("data");

                if ("getUDiskUpgradeInfo".equals(msgType)) {
                    // The reply is counted before its fields are read, so a reply that fails to
                    // parse below still completes the round. The pre-increment makes the third
                    // reply post the events.
                    if (++doneCount == CHECK_STEPS) {
                        EventBus.getDefault().post(new ActionEvent(ActionEventType.DisMissProgressBar));
                        EventBus.getDefault().post(new ActionEvent(ActionEventType.InitDataFinished));
                    }

                    // A missing HasUDisk throws JSONException, which the catch below reports, and
                    // the rest of the reply is skipped.
                    int hasUsb = dataObject.getInt("HasUDisk");

                    // Only a value of 1 (a disk is present) leads to any flag change.
                    if (hasUsb == 1) {
                        // The NVR branch takes precedence, so a reply with HasNewVersionNVR equal
                        // to 1 is not checked for channels. A present value other than 1 falls
                        // through to the channel branch.
                        if (dataObject.has("HasNewVersionNVR") && dataObject.getInt("HasNewVersionNVR") == 1) {
                            if (dataObject.getInt("HasNewVersionNVR") == 1) {
                                nvrUpgradeAvailable.set(true);
                                device.setHasUsbNewVersion(true);
                                statusText.set(StringUtils.getString(R.string.FTP_NEW_VERSION_AVAILABLE));
                            } else {
                                device.setHasUsbNewVersion(false);
                            }
                        } else if (dataObject.has("HasNewVersionChannel")) {
                            JSONArray jsonArray = dataObject.getJSONArray("HasNewVersionChannel");

                            // An empty array leaves channelUpgradeAvailable and all channel
                            // markers as they were.
                            if (jsonArray.length() > 0) {
                                channelUpgradeAvailable.set(true);
                                List<Integer> jsonIntegers = CamViewUtils.jsonArray2IntList(jsonArray);

                                for (int i = 0; i < device.getChannelList().size(); i++) {
                                    RSChannel channel = device.getChannelList().get(i);
                                    // Channels are matched by their model channel number, not by
                                    // list position. For example, the array [1, 3] marks only the
                                    // channels numbered 1 and 3.
                                    if (jsonIntegers.contains(channel.getModel().getChannelNO())) {
                                        channel.isUSBUpgradeChannel.set(true);
                                        channel.upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_NEW_VERSION_AVAILABLE));
                                    }
                                }
                            }
                        }
                    }
                } else if ("setUDiskUpgradeInfo".equals(msgType)) {
                    // Only a "fail" result gives feedback; any other result is silent.
                    String ret = dataObject.getString("result");
                    if ("fail".equals(ret)) {
                        ToastUtils.showLong(R.string.FTP_UPGRADE_FAILURE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void unregisterRxBus() {
        // Cleared after disposal so that a later initRxBus call can subscribe again.
        if (rxBusSubscription != null) {
            rxBusSubscription.dispose();
            rxBusSubscription = null;
        }
    }

    ChannelUpgrader.UsbCallback channelListener = new ChannelUpgrader.UsbCallback() {
        @Override
        public void ftpProgressCallback(int type, int progress) {
        }

        @Override
        public void ftpStatusCallback(String jsValue) {

        }
    };

    DeviceFtpGrade.FtpCallback ftpListener = new DeviceFtpGrade.FtpCallback() {
        @Override
        public void ftpProgressCallback(int type, int progress) {
            if (type == 0) {
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
            } else if (type == 1) {
                progressText.set(progress + "%");
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));
            } else if (type == 2) {
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
            } else {
                return;
            }
        }

        @Override
        public void ftpStatusCallback(int type) {

        }
    };

    /**
     * Shares the controller with the check and passes this view model as the callback, so replies
     * go through async_set_json_callback into parseResult. A JSONException is caught and printed.
     */
    public void upgradeDevice() {
        if (upgradeController == null)
            upgradeController = new DeviceUpgradeController(device);

        try {
            upgradeController.upgradeDevice(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike upgradeDevice, this lets a JSONException pass to the caller.
     */
    public void upgradeChannel(int type, List<ChannelItem> list) throws JSONException {
        if (upgradeController == null)
            upgradeController = new DeviceUpgradeController(device);

        upgradeController.upgradeChannel(type, list);
    }

}
