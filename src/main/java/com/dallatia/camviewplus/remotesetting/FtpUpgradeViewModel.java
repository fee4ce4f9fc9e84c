/*
 * Checks for and runs firmware upgrades of a device and its channels, along two paths chosen by
 * device.isNewApi(). On the new-API path, FtpApi Rx calls deliver their results to the on*Loaded
 * handlers. Once an upgrade starts, upgradeProgress and onFtpProgressLoaded poll each other until
 * the OK state arrives. On the other path, a ChannelUpgrader and a DeviceFtpGrade do the work:
 * device replies come through ftpListener, and channel replies come through this class's
 * async_set_json_callback into parseResult. Both old-path reply routes end in checkDone, which
 * counts replies against CHECK_STEPS and then posts progress-bar and init-finished events. Results
 * reach the screen through the observable fields and the ftpResponseData LiveData.
 */
package com.dallatia.camviewplus.remotesetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.ChannelUpgrader;
import com.dallatia.camviewplus.functions.DeviceFtpGrade;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDefine.ActionEventType;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.network.api.FtpApi;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpCheckUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpIpcUpgradeBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpProgressBean;
import com.dallatia.network.dallatia.bean.remotesetting.network.ftp.FtpResponseBean;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import com.dallatia.camviewplus.event.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

public class FtpUpgradeViewModel implements AsyncJsonCallback {
    private static final String TAG = "RemoteSettingFTPUpgradesViewModel";
    public final ObservableField<String> deviceName = new ObservableField<>("");
    public final ObservableField<String> progressText = new ObservableField<>("");
    public final ObservableField<String> statusText = new ObservableField<>("");
    /**
     * A check round expects three replies: the device version status and the channel info for the
     * two IPC types queried in checkFTPUpgradeData.
     */
    private final static int CHECK_STEPS = 3;
    private RSDevice device;
    private Context context;
    private ChannelUpgrader channelController;
    private DeviceFtpGrade ftpController;
    /**
     * Reset at the start of each old-API check and increased by checkDone, but only for station
     * devices.
     */
    private int doneCount;
    private static final String SUCCESS_RESULT ="success";
    private static final String UPGRADE_OK_STATE = "DLUPGR_RES_OK";

    /**
     * Supplied by setUpgradeChannel before upgradeChannel runs. While it is null, the request
     * bean's channel list is left unset.
     */
    private String[] upgradeChannels;
    private MutableLiveData<FtpResponseBean> ftpResponseData = new MutableLiveData<>();

    public FtpUpgradeViewModel(Context context, RSDevice device) {
        this.device = device;
        this.context = context;
        this.deviceName.set(device.getModel().getDevName());

        // On the new API the check is asynchronous, so statusText stays empty until
        // onCheckUpgradeLoaded runs.
        if (device.isNewApi()) {
            FtpApi.checkUpgrade(context, device.getApiLoginInfo())
                    .subscribe(this::onCheckUpgradeLoaded);
        } else {
            if (device.isHasDeviceNewVersion.get()) {
                statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
            }
        }
    }

    @SuppressLint("LongLogTag")
    public void checkFTPUpgradeData() {
        // New API: the parameters reach observers of getFtpMutableData through onFtpParamLoaded.
        if (device.isNewApi()) {
            FtpApi.getFtpParam(context, device.getApiLoginInfo())
                    .subscribe(this::onFtpParamLoaded);
        } else {
            // This method and upgradeChannel share channelController. Whichever runs first decides
            // which constructor it is built with, and the other reuses it.
            if (channelController == null) {
                channelController = new ChannelUpgrader(device);
            }
            if (ftpController == null) {
                ftpController = new DeviceFtpGrade(device, ftpListener);
            }
            try {
                // Cleared before the three requests go out, so checkDone counts only this round's
                // replies.
                doneCount = 0;
                ftpController.checkDeviceFtpNewVersion();
                // query ipc (nomcu, mcu) upgrade info
                channelController.checkChannelUpgradeData(RSDefine.IPCType.NOMCU.getValue(), this);
                // Both channel queries pass this object as the callback, so their replies arrive
                // in async_set_json_callback and then parseResult.
                channelController.checkChannelUpgradeData(RSDefine.IPCType.MCU.getValue(), this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public MutableLiveData<FtpResponseBean> getFtpMutableData() {
        return ftpResponseData;
    }

    public RSDevice getRsDevice() {
        return device;
    }

    public void setUpgradeChannel(String[] upgradeChannels) {
        this.upgradeChannels = upgradeChannels;
    }

    public void upgradeChannel(int type) throws JSONException {
        if (device.isNewApi()) {
            FtpIpcUpgradeBean ftpIpcUpgradeBean = new FtpIpcUpgradeBean();
            if(upgradeChannels!=null){
                ftpIpcUpgradeBean.setUpgradeChannel(upgradeChannels);
            }
            FtpApi.ftpIpcUpgrade(context, device.getApiLoginInfo(), ftpIpcUpgradeBean)
                    .subscribe(response -> {
                        if(SUCCESS_RESULT.equals(response.getResult())){
                        }
                    });
        } else {
            if (channelController == null) {
                channelController = new ChannelUpgrader(device, channelListener);
            }
            channelController.upgradeChannel(type);
        }
    }

    public void upgradeDevice() {
        if (device.isNewApi()) {
            // Success starts the one-second progress polling. Any other result shows a failure
            // toast.
            FtpApi.ftpUpgrade(context, device.getApiLoginInfo())
                    .subscribe(this::onFtpUpgradeDone);
        } else {
            if (ftpController == null) {
                ftpController = new DeviceFtpGrade(device, ftpListener);
            }
            ftpController.upgradeFtp();
        }
    }

    private void onFtpParamLoaded(BaseResponse<FtpResponseBean> response)
            throws Exception {
        // A response with no data changes nothing, and no dismiss event is posted here.
        if(response.getData()!=null){
            EventBus.getDefault().post(new ActionEvent(ActionEventType.DisMissProgressBar));
            ftpResponseData.setValue(response.getData());
        }
    }

    private void onCheckUpgradeLoaded(BaseResponse<FtpCheckUpgradeBean> response)
            throws Exception {
        // A missing payload and a "no new firmware" answer both show the up-to-date text.
        if(response.getData()!=null && response.getData().isHasNewFirmware()){
            statusText.set(StringUtils.getString(R.string.REMOTESETTING_DEVICE_FTP_FIND_NEW_VERSION));
        } else{
            statusText.set(StringUtils.getString(R.string.FTP_IS_UPDATED));
        }
    }

    private void onFtpUpgradeDone(BaseResponse response) throws Exception {
        if (SUCCESS_RESULT.equals(response.getResult())) {
            upgradeProgress();
        } else {
            ToastUtils.showShort(R.string.FTP_UPGRADE_FAILURE);
        }
    }

    private void onFtpProgressLoaded(BaseResponse<FtpProgressBean> response)
            throws Exception {
        if(response.getData()!=null){
            // Every state other than the OK state updates the fields and schedules another
            // request, so polling stops only on OK or on a response without data. For example, a
            // reply with percent 35 shows "35%" and polls again one second later.
            if(UPGRADE_OK_STATE.equals(response.getData().getUpgradeState())){
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
            } else {
                progressText.set(response.getData().getUpgradePercent()+"%");
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADING));
                upgradeProgress();
            }
        }
    }

    private void parseResult(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = new JSONObject(result);
                String msgType = jsonObject.optString("msgType");
                // optString returns "" when msgType is absent, so such messages are ignored.
                if ("".equals(msgType))
                    return;

                JSONObject dataObject = jsonObject.optJSONObject("data");
                if ("getFtpUpgradeCameraInfo".equals(msgType)) {
                    // The reply is counted before the channel array is read, so a reply whose
                    // array fails to parse still counts toward CHECK_STEPS.
                    checkDone();

                    /**
                     * HasNewVersionChannel: 有新版本的通道号列表
                     */
                    JSONArray HasNewVersionChannel = dataObject.getJSONArray("HasNewVersionChannel");

                    for (int i = 0; i < HasNewVersionChannel.length(); i++) {
                        // The cast expects each array element to be an Integer. Each listed
                        // channel number is looked up on the device and flagged for the upgrade
                        // UI.
                        int channelNo = (int) HasNewVersionChannel.get(i);
                        RSChannel channel = device.getChannelByNo(channelNo);
                        channel.isFTPUpgradeChannel.set(true);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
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
            // Type 0 shows success at 100%, clears the device's new-version flag and removes the
            // device from the repository's upgrade list. Type 1 shows progress and type 2 failure.
            // Other types change nothing.
            if (type == 0) {
                statusText.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
                progressText.set("100%");

                device.isHasDeviceNewVersion.set(false);
                DeviceRepostiory.INSTANCE.removeUpgradeDevice(device);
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
            // Status 0 (up to date) clears the flag and removes the device from the repository
            // list, and 1 sets it and adds the device. Any other status changes nothing but is
            // still counted below.
            if (type == 0) {
                statusText.set(StringUtils.getString(R.string.FTP_IS_UPDATED));

                device.isHasDeviceNewVersion.set(false);
                DeviceRepostiory.INSTANCE.removeUpgradeDevice(device);
            } else if (type == 1) {
                statusText.set(StringUtils.getString(R.string.FTP_NEW_VERSION_AVAILABLE));

                device.isHasDeviceNewVersion.set(true);
                DeviceRepostiory.INSTANCE.addUpgradeDevice(device);
            }

            // The device status reply is one of the three CHECK_STEPS replies.
            checkDone();
        }
    };

    private void checkDone() {
        // Station devices wait for every reply: doneCount goes 0→1→2→3, and only the third reply,
        // equal to CHECK_STEPS, posts the events; a fourth reply would not. Other devices post
        // both events on every reply, so up to three times per round.
        if (device.isStationDevice()) {
            if (++doneCount != CHECK_STEPS)
                return;

            EventBus.getDefault().post(new ActionEvent(ActionEventType.DisMissProgressBar));
            EventBus.getDefault().post(new ActionEvent(ActionEventType.InitDataFinished));
        } else {
            EventBus.getDefault().post(new ActionEvent(ActionEventType.DisMissProgressBar));
            EventBus.getDefault().post(new ActionEvent(ActionEventType.InitDataFinished));
        }
    }

    /**
     * Sends one progress request a second after the last; onFtpProgressLoaded calls back here to
     * keep polling.
     */
    private void upgradeProgress() {
        // delaySubscription sends each request one second after subscription, so the polling
        // interval is one second plus the request time.
        FtpApi.ftpProgress(context, device.getApiLoginInfo())
                .delaySubscription(1, TimeUnit.SECONDS)
                .subscribe(this::onFtpProgressLoaded);
    }

    /**
     * Channel-check replies from the old-API ChannelUpgrader arrive here.
     */
    @Override
    public void async_set_json_callback(String result) {
        parseResult(result);
    }
}
