/*
 * Mirrors one stored DeviceModel as a bindable device: it logs in through DeviceConnection,
 * receives the SDK's connection and alarm callbacks, and turns them into observable fields and a
 * list of RSChannel objects. Callbacks are posted to a main-looper Handler that runs
 * processConnectionStatus or processAlarm, while HTTP alarm info is parsed on the calling thread
 * and hands its results to the main thread through RxJava. A login either stores the
 * media-protocol login response (mLoginRsp), whose bit fields answer the capability checks, or
 * stores API login, device and channel info with an ApiDevice ability; isNewApi picks between the
 * two. Both processors ignore input until login has created a connection, and logout drops it
 * again. Channel models are written to GreenDao only when the device record has a primary key.
 */
package com.dallatia.camviewplus.model.data;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.functions.DeviceConnection;
import com.dallatia.camviewplus.functions.DeviceFtpGrade;
import com.dallatia.camviewplus.live.manualalarm.AlarmOutBean;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.CamViewUtils;
import com.dallatia.camviewplus.utils.ChannelUtils;
import com.dallatia.camviewplus.utils.IpAddressUtils;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.camviewplus.utils.ListIndexUtils;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.StringUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.common.security.CipherFactory;
import com.dallatia.common.security.exception.CryptoException;
import com.dallatia.network.api.DevicePageApi;
import com.dallatia.network.response.ApiRequest;
import com.dallatia.network.response.BaseResponse;
import com.dallatia.network.dallatia.api.ApiChannelInfo;
import com.dallatia.network.dallatia.api.ApiDeviceInfo;
import com.dallatia.network.dallatia.api.ApiLoginInfo;
import com.dallatia.network.dallatia.bean.DevicePageRequestBean;
import com.dallatia.network.dallatia.bean.DevicePageResponseBean;
import com.dallatia.sdkwrapper.callback.DeviceCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RSDevice extends BaseObservable implements DeviceCallback {

    /**
     * Default channel name format; index 0 becomes "Channel01" because the loop passes i + 1.
     */
    private static final String DEFAULT_CHANNEL_NAME = "Channel%02d";
    /**
     * Used only for MDVR channels past the analog count; with 4 analog channels, index 5 becomes
     * "IP Channel02".
     */
    private static final String DEFAULT_IP_CHANNEL_NAME = "IP Channel%02d";
    public static final int DEVICE_DEFAULT_PORT = 9000;
    private static final String TAG = "RSDevice";
    private static final String ZIP_CHANNEL_NAME = "Zip Camera";
    /**
     * The record this object mirrors; setModel also copies its name and push flag into the
     * observables.
     */
    private volatile DeviceModel model;
    /**
     * Changed only through setConnected, which also updates each channel's isOnline flag.
     */
    public final ObservableBoolean isConnected = new ObservableBoolean(false);
    /**
     * Non-null from login until logout; processAlarm and processConnectionStatus return early
     * while it is null, and login reuses it instead of opening a second connection.
     */
    private DeviceConnection mConnection;
    /**
     * Login response of a media-protocol login, parsed on "success"; most legacy capability checks
     * return false while it is null.
     */
    private JSONObject mLoginRsp = null;
    /**
     * Created only by the model constructor; ftpCallback returns early while it is null.
     */
    private DeviceFtpGrade rsDeviceFtpGrade;
    /**
     * Stays DVR until a login response or an ApiDevice ability sets the real type.
     */
    private RSDefine.RSDeviceType mDeviceType = RSDefine.RSDeviceType.DVR;
    private int mAnalogChannelNum;
    /**
     * Taken from PageControl bit 11 in updateDeviceInfos; true until then.
     */
    private Boolean isSupportDoubleStreamRecord = true;
    /**
     * connection status
     */
    public final ObservableField<RSDefine.ConnectionType> mConnectionType = new ObservableField<>(RSDefine.ConnectionType.CONNECTION_NORMAL);
    public final ObservableField<String> deviceNameObservable = new ObservableField<>("");
    /**
     * Holds one of the status strings set in processConnectionStatus; updateConnectState keeps
     * some error states when "close" arrives.
     */
    public final ObservableField<String> mConnectState = new ObservableField<>("connecting");
    public final ObservableBoolean pushOnObservable = new ObservableBoolean(false);
    public final ObservableBoolean mAlarmSwitch = new ObservableBoolean(false);
    public final ObservableBoolean manualAlarmObservable = new ObservableBoolean(false);
    /**
     * Set only on the API path, to an ApiDevice; API-path capability checks return false while it
     * is null.
     */
    private DeviceAbility mDeviceAbility;
    private ApiChannelInfo mApiChannelInfo;
    private ApiDeviceInfo mApiDeviceInfo;
    /**
     * Created on the first "success" or "first_login_flag" status that carries info; its protocol
     * decides isNewApi.
     */
    private ApiLoginInfo mApiLoginInfo;
    /**
     * Raw JSON of the latest report of each kind, kept as text for observers to parse.
     */
    public ObservableField<String> mMsgDevAllStatusReq = new ObservableField<>("");
    public ObservableField<String> mMsgDevParamChangeReport = new ObservableField<>("");
    public ObservableField<String> mMsgFtpUpgradeAlarm = new ObservableField<>("");
    public final ObservableField<String> mMsgManualAlarmReport = new ObservableField<>("");
    public ObservableBoolean isDeviceTalkingState = new ObservableBoolean(false);
    public ObservableBoolean isHasDeviceNewVersion = new ObservableBoolean(false);
    private boolean isHasUsbNewVersion;
    private int mChannelNum;
    /**
     * Channels in index order; processAlarm addresses them by list position, and the zero channel,
     * when present, sits at index ChannelNum.
     */
    private List<RSChannel> channelList = new ArrayList<>();
    /**
     * Channel lookup by the API channel key string; filled only by updateApiChannelInfo, so legacy
     * logins leave it empty.
     */
    private HashMap<String, RSChannel> channelMap = new HashMap<>();
    public final ObservableField<String> backupProcess = new ObservableField<>("");
    /**
     * -1 until a BackupProcess report supplies the task id.
     */
    private int uDiskBackupTaskId = -1;
    /**
     * Both stay -1 until the first BackupProcess report arrives.
     */
    public final ObservableInt backupStatus = new ObservableInt(-1);
    public final ObservableLong backupTotalSize = new ObservableLong(-1);
    public final ObservableField<AlarmOutBean.AlarmOutState> mAlarmOutObservable = new ObservableField<>();
    private boolean isSupportApi = false;
    /**
     * True between a "first_login_flag" status and the arrival of API device info; while set, a
     * "close" status is ignored.
     */
    private boolean firstLogin = false;

    /**
     * Moves all connection and alarm processing onto the main thread, because the observables it
     * updates are bound to views. What 0 carries the connection JSON string and what 1 carries a
     * Bundle holding type and param. A JSONException is printed and the message is dropped.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    String json_string = (String) msg.obj;
                    try {
                        processConnectionStatus(json_string);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 1: {
                    Bundle bundle = (Bundle) msg.obj;
                    String type = bundle.getString("type");
                    String param = bundle.getString("param");

                    try {
                        processAlarm(type, param);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    };

    /**
     * Leaves model and the FTP helper null; setModel must run before any method that reads the
     * model.
     */
    public RSDevice() {

    }

    /**
     * Field initializers run before the constructor body, so ftpCallback is already assigned when
     * it is passed to DeviceFtpGrade.
     */
    public RSDevice(DeviceModel model) {
        setModel(model);

        rsDeviceFtpGrade = new DeviceFtpGrade(this, ftpCallback);
    }

    /**
     * "MsgHttpAlarmInfo" is parsed right away on the SDK's thread, and its UI changes are
     * scheduled on the main thread inside processHttpAlarmInfo. Every other type is wrapped in a
     * Bundle and queued as what 1.
     */
    @Override
    public void alarm_callback_process(String type, String param) {
        if ("MsgHttpAlarmInfo".equals(type)) {
            try {
                processHttpAlarmInfo(param);
            } catch (JSONException e) {
                AppLog.error(TAG, "MsgHttpAlarmInfo exceptioin: %s", e.getMessage());
            }
        } else {
            Message msg = new Message();
            msg.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("param", param);
            msg.obj = bundle;

            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void connction_callback_process(String json_string) {
        Message msg = new Message();
        msg.what = 0;
        msg.obj = json_string;

        mHandler.sendMessage(msg);
    }

    /**
     * Acts only when "result" is "success"; get throws if the key is missing, and the caller logs
     * it. The branch is picked by searching the raw text in a fixed order, so a payload holding
     * both "device_name" and "channel_name" takes the device-name branch only.
     */
    private void processHttpAlarmInfo(String json_string) throws JSONException {
        JSONObject rspObj = new JSONObject(json_string);
        if ("success".equals(rspObj.get("result"))) {
            JSONObject datObj = rspObj.optJSONObject("data");
            if (datObj == null) return;

            JSONArray alarmList = datObj.optJSONArray("alarm_list");
            if (alarmList == null) return;

            if (json_string.contains("device_name")) {
                // The device name is read from the first system_alarm object of the first
                // alarm_list entry.
                JSONArray sysAlarm = alarmList.optJSONObject(0).optJSONArray("system_alarm");
                if (sysAlarm == null) return;
                JSONObject devNameObj = sysAlarm.optJSONObject(0);
                if (devNameObj == null) return;
                String deviceName = devNameObj.getString("device_name");
                AppLog.debug(TAG, "[%s] deviceName %s", getModel().getAddress(), deviceName);
                if (TextUtils.isEmpty(deviceName)) return;

                checkAndUpdateDeviceName(deviceName);
            } else if (json_string.contains("Floodlight_AudioAlarm")) {
                // Channel observables are bound to views, so the switches are applied on the main
                // thread.
                Observable.just(alarmList)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(array -> updateChannelAlarmStates(array));
            } else if (json_string.contains("alarm_out_state")) {
                // For each entry that carries alarm_out_state, only the last element of that array
                // is forwarded to mMsgManualAlarmReport.
                for (int i = 0; i < alarmList.length(); i++) {
                    if (alarmList.optJSONObject(i).optJSONArray("alarm_out_state") != null) {
                        JSONArray alramOuts = alarmList.optJSONObject(i).optJSONArray("alarm_out_state");
                        Observable.just(alramOuts.get(alramOuts.length() - 1).toString())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(json -> updateManualAlarmReport(json));
                    }
                }
            } else if (json_string.contains("camera_connect_status")) {
                // The channel_alarm entries are parsed into ChannelInfo objects on the io
                // scheduler, then matched to channels on the main thread. Entries with an empty
                // camera_connect_status are skipped.
                Observable.just(alarmList)
                        .flatMap(array -> {

                            List<ApiChannelInfo.ChannelInfo> items = new ArrayList<>();

                            for (int i = 0; i < array.length(); ++i) {
                                JSONObject jsonObject = array.getJSONObject(i);

                                JSONArray channelAlarm = jsonObject.optJSONArray("channel_alarm");
                                if (channelAlarm == null) continue;

                                int length = channelAlarm.length();
                                for (int j = 0; j < length; ++j) {
                                    JSONObject object = channelAlarm.optJSONObject(j);
                                    String channel = object.optString("channel");
                                    String channelName = object.optString("channel_name");
                                    String cameraStatus = object.optString("camera_connect_status");
                                    if (!TextUtils.isEmpty(cameraStatus)) {
                                        // The status text is itself JSON and becomes the
                                        // ChannelInfo; channel key and name are then copied onto
                                        // it from the outer entry.
                                        ApiChannelInfo.ChannelInfo channelInfo = JsonUtils.fromJson(cameraStatus, ApiChannelInfo.ChannelInfo.class);
                                        channelInfo.setChannel(channel);
                                        if (channelName != null) {
                                            channelInfo.setChannelName(channelName);
                                        }

                                        items.add(channelInfo);
                                    }
                                }
                            }


                            return Observable.just(items);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            updateChannelApiInfos(items);
                        });
            } else if (json_string.contains("channel_name")) {
                // Reached only when none of the earlier markers occurs in the payload.
                updateHttpChannelName(alarmList);
            }
        }
    }

    /**
     * Matches each channel_alarm entry to channels by the channel key of their API info. Every
     * channel with that key gets the floodlight, audio alarm and red-blue light switches, and a
     * missing switch reads as false.
     */
    private void updateChannelAlarmStates(JSONArray array) throws Exception {
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optJSONArray("channel_alarm") != null) {
                JSONArray channelAlarm = array.optJSONObject(i).optJSONArray("channel_alarm");
                for (int j = 0; j < channelAlarm.length(); j++) {
                    String channelKey = null;
                    if (channelAlarm.optJSONObject(j) != null) {
                        channelKey = channelAlarm.optJSONObject(j).optString("channel");
                    }
                    // optString never returns null, so this fires only when the entry is not an
                    // object, and it then stops the whole method, skipping all later entries.
                    if (channelKey == null) return;
                    if (channelAlarm.optJSONObject(j).optJSONObject("Floodlight_AudioAlarm") != null) {
                        boolean floodlight_switch = channelAlarm.optJSONObject(j).optJSONObject("Floodlight_AudioAlarm").optBoolean("floodlight_switch");
                        boolean audioAlarm_switch = channelAlarm.optJSONObject(j).optJSONObject("Floodlight_AudioAlarm").optBoolean("audioAlarm_switch");
                        boolean redBlueLight_switch = channelAlarm.optJSONObject(j).optJSONObject("Floodlight_AudioAlarm").optBoolean("redBlueLight_switch");
                        for (int x = 0; x < channelList.size(); x++) {
                            if (channelKey.equals(channelList.get(x).getChannelApiInfo().getChannel())) {
                                channelList.get(x).isFloodLightOn.set(floodlight_switch);
                                channelList.get(x).isFloodAlertOn.set(audioAlarm_switch);
                                channelList.get(x).isRedBlueOn.set(redBlueLight_switch);
                            }
                        }
                    }
                }
            }
        }
    }

    private void updateManualAlarmReport(String json) throws Exception {
        mMsgManualAlarmReport.set(json);
    }

    /**
     * Runs only for devices the repository holds. An empty or different local name is replaced:
     * first on the model, then on the observable. The device list is re-sorted after the model
     * changes, so sorting sees the new name. Stored alarm infos with this push ID are renamed, and
     * the record is saved.
     */
    private void checkAndUpdateDeviceName(String deviceName) {
        if (false == DeviceRepostiory.INSTANCE.checkExist(getModel())) return;

        if (TextUtils.isEmpty(model.getDevName()) || !model.getDevName().equals(deviceName)) {
            model.setDevName(deviceName);
            deviceNameObservable.set(model.getDevName());
            DeviceRepostiory.INSTANCE.sortDevices();

            AlarmInfoRepostiory.INSTANCE.updateDeviceNameOfAlarmInfo(model.getDevName(), model.getPushID());

            GreenDaoHelper.getDeviceModelDao().update(model);
        }
    }

    /**
     * Applies the parsed camera status to the channel registered under each key; keys missing from
     * channelMap are ignored.
     */
    private void updateChannelApiInfos(List<ApiChannelInfo.ChannelInfo> channelInfos) throws Exception {
        List<ApiChannelInfo.ChannelInfo> items = channelInfos;
        if (CollectionUtils.isNotEmpty(items)) {
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                ApiChannelInfo.ChannelInfo channelInfo = items.get(i);
                String key = channelInfo.getChannel();
                RSChannel rsChannel = channelMap.get(key);
                if (rsChannel != null) {
                    rsChannel.updateApiChannelInfo(channelInfo);
                }
            }
        }
    }

    /**
     * Fetches the device page parameters with the current API login info and stores them on the
     * ApiDevice ability; isAdmin reads them later. The cast assumes mDeviceAbility is an
     * ApiDevice, which holds because it is only called right after mDeviceAbility is set to an
     * ApiDevice. A failed request is only logged.
     */
    private void getDevicePageWithApi() {

        // The request body carries only the version; mApiLoginInfo supplies the address and
        // session.
        ApiRequest<DevicePageRequestBean> request = new ApiRequest<>();
        request.setVersion("1.0");
        DevicePageApi.getDevicePageParameter(Utils.getApp().getApplicationContext(), request, mApiLoginInfo)
                .subscribe(new Consumer<BaseResponse<DevicePageResponseBean>>() {
                    @Override
                    public void accept(BaseResponse<DevicePageResponseBean> devicePageResponseBeanBaseResponse) throws Exception {

                        DevicePageResponseBean responseBean = devicePageResponseBeanBaseResponse.getData();
                        // An empty response leaves any earlier page bean in place.
                        if (com.blankj.utilcode.util.ObjectUtils.isNotEmpty(responseBean)) {
                            ((ApiDevice) RSDevice.this.mDeviceAbility).setDevicePageResponseBean(responseBean);
                        }
                    }
                }, throwable -> AppLog.error(TAG, "getDevicePageParameter failed: %s", throwable.getMessage()));
    }

    /**
     * Same key lookup as updateChannelApiInfos; only the name is applied.
     */
    private void updateChannelNames(List<ApiChannelInfo.ChannelInfo> channelInfos) throws Exception {
        List<ApiChannelInfo.ChannelInfo> items = channelInfos;
        if (CollectionUtils.isNotEmpty(items)) {
            int size = items.size();
            for (int i = 0; i < size; ++i) {
                ApiChannelInfo.ChannelInfo channelInfo = items.get(i);
                String key = channelInfo.getChannel();
                RSChannel rsChannel = channelMap.get(key);
                if (rsChannel != null) {
                    rsChannel.updateChannelName(channelInfo.getChannelName());
                }
            }
        }
    }

    /**
     * Builds one ChannelInfo for every channel_alarm entry, including those without a name, which
     * then carry an empty string. It parses on the io scheduler and renames channels on the main
     * thread.
     */
    private void updateHttpChannelName(JSONArray array) {
        Observable.just(array)
                .flatMap(jsonArray -> {
                    List<ApiChannelInfo.ChannelInfo> items = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        JSONArray channelAlarm = jsonObject.optJSONArray("channel_alarm");
                        if (channelAlarm == null) continue;

                        int length = channelAlarm.length();
                        for (int j = 0; j < length; ++j) {
                            JSONObject object = channelAlarm.optJSONObject(j);
                            String channel = object.optString("channel");
                            String channelName = object.optString("channel_name");

                            ApiChannelInfo.ChannelInfo channelInfo = new ApiChannelInfo.ChannelInfo();
                            channelInfo.setChannel(channel);
                            channelInfo.setChannelName(channelName);

                            items.add(channelInfo);
                        }
                    }

                    return Observable.just(items);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    updateChannelNames(items);
                });
    }

    /**
     * Runs on the main thread through mHandler. Ignores everything while there is no connection,
     * then dispatches by type; unknown types do nothing.
     */
    private void processAlarm(String type, String param) throws JSONException {
        JSONArray arr;
        if (mConnection == null) {
            return;
        }

        switch (type) {
            case "MsgCustomReportInfo":
                JSONObject customObj = new JSONObject(param);
                // getInt throws when alarmSwitch is missing; the handler prints it and the switch
                // keeps its value.
                int alarmSwitch = customObj.getInt("alarmSwitch");
                mAlarmSwitch.set(alarmSwitch == 1);
                break;
            case "MsgChNameChange":
                JSONObject chNameChangeObj = new JSONObject(param);
                // chn is a list position; optInt yields 0 when the key is missing, and positions
                // outside the list are ignored.
                int chn = chNameChangeObj.optInt("chn");
                String chName = chNameChangeObj.optString("Name");
                AppLog.debug(TAG, "processAlarm [%s], type: MsgChNameChange, chn: %d, name: %s", model.getAddress(), chn, chName);
                if (TextUtils.isEmpty(chName)) return;

                if ((chn >= 0) && (chn < channelList.size())) {
                    RSChannel rsChannel = channelList.get(chn);
                    rsChannel.updateChannelName(chName);
                }
                break;
            case "MsgDevNameChange":
                JSONObject devNameObj = new JSONObject(param);
                String chnName = devNameObj.optString("Name");
                AppLog.error(TAG, "processAlarm [%s] type :MsgDevNameChange, name: %s", model.getAddress(), chnName);

                if (TextUtils.isEmpty(chnName)) return;

                checkAndUpdateDeviceName(chnName);
                break;
            case "MsgAlarmJsonInfo":
                AppLog.debug(TAG, "processAlarm [%s] type :MsgAlarmJsonInfo, name: %s", model.getAddress(), model.getDevName());
                // Reports that arrive before any channel exists are dropped.
                if (param == null) return;
                if (channelList.isEmpty()) return;
                JSONObject msgAlarmObj = new JSONObject(param);
                String mainType = msgAlarmObj.optString("mainType");
                if ("userInfoAlarm".equals(mainType)) {
                    String subType = msgAlarmObj.optString("subType");
                    // Only an IPC treats an admin account change as a credential failure;
                    // updateConnectState then logs out.
                    if ("adminUserInfoChange".equals(subType) && mDeviceType == RSDefine.RSDeviceType.IPC) {
                        updateConnectState("user or password error");
                    }

                    return;
                }
                if ("RemoteCtl".equals(mainType)) {
                    String subType = msgAlarmObj.optString("subType");
                    if ("UDiskUpgradeChg".equals(subType)) {
                        JSONObject uUpgradeObj = msgAlarmObj.optJSONObject("infoData");
                        int deviceType = uUpgradeObj.optInt("DeviceType");
                        // An NVR upgrade hands the whole report to a dialog through the app
                        // EventBus; an IPC upgrade updates the channel at position Channel.
                        if (deviceType == RSDefine.UpgradeType.UPGRADE_NVR.getValue()) {

                            EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowDialog, msgAlarmObj));
                        } else if (deviceType == RSDefine.UpgradeType.UPGRADE_IPC.getValue()) {
                            int channel = uUpgradeObj.optInt("Channel");
                            int upgradeStatus = uUpgradeObj.optInt("UpgradeStatus");
                            int transferProcess = uUpgradeObj.optInt("TransferProcess");
                            RSChannel rsChannel = channelList.get(channel);
                            rsChannel.updateUdiskUpgradeStatus(upgradeStatus, transferProcess);
                        }
                    } else if ("CamUpgradeChg".equals(subType)) {
                        JSONObject uUpgradeObj = msgAlarmObj.optJSONObject("infoData");
                        int channel = uUpgradeObj.optInt("Channel");
                        int upgradeStatus = uUpgradeObj.optInt("UpgradeStatus");
                        int transferProcess = uUpgradeObj.optInt("TransferProcess");
                        int totalSize = uUpgradeObj.optInt("TransferProcess");
                        RSChannel rsChannel = channelList.get(channel);
                        rsChannel.updateFTPUpgradeStatus(upgradeStatus, transferProcess, totalSize);
                    } else if ("AlarmOutState".equals(subType)) {
                        // The observable receives the parsed state even when chn is outside the
                        // list; the channel itself is updated only when chn is in range.
                        JSONObject alramoutInfo = msgAlarmObj.optJSONObject("infoData");
                        if (alramoutInfo == null) return;
                        AlarmOutBean.AlarmOutState alarmOutState = JsonUtils.fromJson(alramoutInfo.toString(), AlarmOutBean.AlarmOutState.class);
                        mAlarmOutObservable.set(alarmOutState);
                        if (alarmOutState != null && !ListIndexUtils.indexOutOfBound(channelList, alarmOutState.chn)) {
                            channelList.get(alarmOutState.chn).updateAlarmOutState(alarmOutState.ioAlarmState);
                        }
                    }
                } else if ("BackupCtl".equals(mainType)) {
                    String subType = msgAlarmObj.optString("subType");
                    if ("BackupProcess".equals(subType)) {
                        JSONObject obj = msgAlarmObj.optJSONObject("infoData");
                        JSONObject recordInfo = obj.optJSONObject("RecrdBackupInfo");

                        // The task id is kept so getUDiskBackupTaskId can report the running
                        // backup.
                        uDiskBackupTaskId = obj.optInt("TaskId");
                        long copySize = recordInfo.optLong("CopySize");
                        long totalSize = recordInfo.optLong("TotalSize");

                        backupStatus.set(recordInfo.optInt("BackupStatus"));
                        backupTotalSize.set(totalSize);

                        // The copied and total byte counts, each formatted by
                        // CamViewUtils.byteToString, are joined as "copied/total".
                        String process = CamViewUtils.byteToString(copySize) + "/" + CamViewUtils.byteToString(totalSize);
                        backupProcess.set(process);
                    }
                }

                break;
            case "MsgDevPreviewChangeReport":
                updateFloodLightStatus(param);
                break;
            case "MsgDevParamChangeReport":
                mMsgDevParamChangeReport.set(param);
                break;
            case "MsgFtpUpgradeAlarm":
                mMsgFtpUpgradeAlarm.set(param);
                break;
            // The raw report is stored first. The alarm switch, zero channel and manual alarm
            // outputs are then read from it only when the device supports each feature.
            case "MsgDevAllStatusReq":
                AppLog.debug(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, StringUtils.replaceAllBlank(param));
                mMsgDevAllStatusReq.set(param);
                if (checkIsSupportAlarmSwitch()) {
                    JSONObject obj = new JSONObject(param);
                    int switchStatus = obj.getInt("AlarmSwitch");
                    mAlarmSwitch.set(switchStatus == 1);
                }

                // The zero channel occupies list index ChannelNum, the slot after the real
                // channels. With ChannelNum 8, zeroChSwitch 2 shows index 8 online and visible,
                // and any other value hides it and marks it offline; nothing changes when the list
                // has no index 8.
                if (isSupportZeroChannel()) {
                    JSONObject zeroChObj = new JSONObject(param);
                    int zeroChannel = zeroChObj.optInt("zeroChSwitch");
                    int channel = mLoginRsp.getInt("ChannelNum");
                    if (zeroChannel == 2) {
                        if (!ListIndexUtils.indexOutOfBound(channelList, channel)) {
                            RSChannel rsChannel = channelList.get(channel);
                            rsChannel.isZeroChannel.set(true);
                            rsChannel.isOnline.set(true);
                            rsChannel.isShowZeroChannel.set(true);
                        }
                    } else {
                        if (!ListIndexUtils.indexOutOfBound(channelList, channel)) {
                            RSChannel rsChannel = channelList.get(channel);
                            rsChannel.isZeroChannel.set(true);
                            rsChannel.isOnline.set(false);
                            rsChannel.isShowZeroChannel.set(false);
                        }
                    }
                }
                if (isSupportAlarmManual()) {
                    JSONObject object = new JSONObject(param);
                    // OutputNum is read by channel position; getInt throws once the array is
                    // shorter than the channel list, which ends the loop.
                    arr = object.getJSONArray("OutputNum");
                    for (int i = 0; i < channelList.size(); i++) {
                        channelList.get(i).setOutPutNum(arr.getInt(i));
                    }
                }
                break;
            case "MsgDevStatReport":
                AppLog.debug(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, param);
                JSONObject devStatReportObj = new JSONObject(param);
                // getInt throws on a missing Channel; the report is then dropped.
                int channelNo = devStatReportObj.getInt("Channel");
                if (mLoginRsp == null) {
                    return;
                }
                int channelNum = mLoginRsp.getInt("ChannelNum");
                // A channel number at or past ChannelNum is a zero-channel report when the device
                // supports one. With ChannelNum 4, Channel 4 updates list index 4; status 2 shows
                // it online, any other status hides it.
                if (isSupportZeroChannel() && channelNo >= channelNum) {
                    int status = devStatReportObj.getInt("Status");
                    AppLog.debug(TAG, "[%s] ===MsgDevStatReport status: %s, channelNo: %d", model.getAddress(), status, channelNo);
                    if (status == 2) {
                        RSChannel rsChannel = channelList.get(channelNum);
                        if (rsChannel != null) {
                            rsChannel.isZeroChannel.set(true);
                            rsChannel.isOnline.set(true);
                            rsChannel.isShowZeroChannel.set(true);
                        }

                    } else {
                        if (channelNum >= channelList.size()) {
                            return;
                        }
                        RSChannel rsChannel = channelList.get(channelNum);
                        rsChannel.isOnline.set(false);
                        rsChannel.isZeroChannel.set(true);
                        rsChannel.isShowZeroChannel.set(false);
                    }
                    return;
                }
                // Other reports go to the channel at that position; out-of-range numbers are
                // ignored.
                if ((channelNo >= 0) && (channelNo < channelList.size())) {
                    RSChannel chanObj = channelList.get(channelNo);
                    chanObj.updateChannelInfo(devStatReportObj);
                }
                break;

            // For MDVR and NVR this report, not the login "success", marks the device connected,
            // because processConnectionStatus stops early for those types. The FTP version check
            // starts when supported, and each channel takes the array element at its channel
            // number.
            case "MsgRemoteCHStatusReq":
                JSONArray jsonArray = new JSONArray(param);

                int jsonLength = jsonArray.length();
                if (mDeviceType == RSDefine.RSDeviceType.MDVR || mDeviceType == RSDefine.RSDeviceType.NVR) { //mdvr & nvr
                    setConnected(true);

                    if (isSupportFTPUpdate()) {
                        rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                    }
                    updateConnectState("success");

                    for (RSChannel channelObj : channelList) {
                        // Channels whose number is beyond the reported array keep their previous
                        // info.
                        if (channelObj.getModel().getChannelNO() >= jsonLength) continue;
                        JSONObject channelDesc = (JSONObject) jsonArray.get(channelObj.getModel().getChannelNO());
                        channelObj.setChannelInfo(channelDesc);
                        AppLog.debug(TAG, "processAlarm [%s] type: %s, channelNo: %d, param: %s",
                                model.getAddress(), type, channelObj.getModel().getChannelNO(), channelDesc.toString());
                    }
                } else {
                    // Other device types only log the report.
                    AppLog.debug(TAG, "processAlarm [%s] type: %s, param: %s", model.getAddress(), type, StringUtils.replaceAllBlank(param));
                }
                break;
        }
    }

    /**
     * Maps the SDK status string onto mConnectState, the connection type or the login data.
     * Several refusals are shown as "connecting". After the switch, http_body is checked whatever
     * the status was.
     */
    private void processConnectionStatus(String json_string) throws JSONException {
        if (mConnection == null) return;

        JSONObject rspObj = new JSONObject(json_string);
        String type = rspObj.getString("status");
        AppLog.info(TAG, "[%s] processConnectionStatus, DevName: [%s], type: %s", getModel().getAddress(), model.getDevName(), type);

        switch (type) {
            case "force change password":
            case "force close brower":
            case "ip filter":
            case "user disabled":
            case "connecting":
                updateConnectState("connecting");
                break;
            case "user or password error":
                updateConnectState("user or password error");
                break;
            case "user logined":
                updateConnectState("user logined");
                break;
            case "user no right":
                updateConnectState("user no right");
                break;
            // With info, the login data is stored first; isNewApi depends on its protocol.
            case "success":
                JSONObject infoObj = rspObj.optJSONObject("info");
                if (infoObj != null) {
                    updateApiLoginInfo(infoObj);
                }
                // without info or over the media protocol the login response is used
                if (infoObj == null || "media".equals(infoObj.optString("protocol"))) {
                    // The media-protocol path reads the login response from the connection and
                    // derives type, push settings and channels from it.
                    String loginRsp = mConnection.getLoginRsp();
                    mLoginRsp = new JSONObject(loginRsp);
                    updateDeviceInfos();

                    // NVR and MDVR stay unconnected until MsgRemoteCHStatusReq arrives.
                    if (mDeviceType == RSDefine.RSDeviceType.NVR || mDeviceType == RSDefine.RSDeviceType.MDVR) {
                        break;
                    }

                    setConnected(true);

                    if (isSupportFTPUpdate()) {
                        rsDeviceFtpGrade.checkDeviceFtpNewVersion();
                    }
                    updateConnectState("success");
                } else {
                    // An HTTP API login builds device and channel state from the info object
                    // instead.
                    updateApiDeviceAndChannelInfo(infoObj);
                }
                break;
            // Relay and p2p statuses change only the connection type, not the state text.
            case "relay mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_RELAY);
                break;
            case "p2p mode":
                setConnectionType(RSDefine.ConnectionType.CONNECTION_P2P);
                break;
            case "forbidden ip":
                updateConnectState("forbidden ip");
                break;
            case "max user": {
                updateConnectState("max user");
                break;
            }
            case "http api version error": {
                updateConnectState("http api version error");
                break;
            }
            // A session already open over HTTP is shown as "max user".
            case "http have login": {
                updateConnectState("max user");
                break;
            }
            case "close":
                // Ignored during the first-login flow, so the "first_login_flag" state stays
                // visible.
                if (firstLogin) break;

                setConnected(false);
                updateConnectState("close");
                break;
            case "unknown error":
                updateConnectState("unknown error");
                break;
            case "first_login_flag":
                // The flag is set even when no info arrives; the login data and state change only
                // when info is present.
                firstLogin = true;
                JSONObject loginInfoObj = rspObj.optJSONObject("info");
                if (loginInfoObj != null) {
                    updateApiLoginInfo(loginInfoObj);
                    updateConnectState("first_login_flag");
                }
                break;
        }

        // optString gives an empty string when http_body is missing, so the text checks below do
        // nothing then.
        String httpBody = rspObj.optString("http_body");
        if (!"".equals(httpBody)) {
            AppLog.error(TAG, "[%s] http_body: %s", getModel().getAddress(), httpBody);
        }

        if (httpBody.contains("User name or password error") || httpBody.contains("passwd_expired")) {
            // A password error or an expired password in the body overrides the state, and
            // updateConnectState then logs out.
            updateConnectState("user or password error");
        } else if (httpBody.contains("user_expired") || httpBody.contains("forced_offline")) {

        } else if (httpBody.contains("have_login")) {

        }
    }

    /**
     * Posts on the greenrobot default bus, not the app's own EventBus. This class uses code 0 on
     * logout, 1 after channels are rebuilt, and 2 for each removed channel, which goes along as
     * the payload.
     */
    private void sendDeviceEvent(int eventType, Object obj) {
        RSDeviceEvent event = null;
        if (obj != null) {
            event = new RSDeviceEvent(eventType, this, obj);
        } else {
            event = new RSDeviceEvent(eventType, this);
        }

        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        eventBus.post(event);
    }

    /**
     * Reads type, push settings, name, analog count and channel count from the login response,
     * then rebuilds the channel list. It ends by posting the push registration events.
     */
    private void updateDeviceInfos() throws JSONException {
        if (mLoginRsp == null) return;

        int highType = mLoginRsp.getInt("HighType");
        // The device type sits in bits 8 to 11 of HighType; HighType 0x0305 gives (0x0305 >> 8) &
        // 0xF = 3.
        mDeviceType = RSDefine.RSDeviceType.valueOf((highType >> 8) & 0xF);

        model.setPushType(mLoginRsp.getInt("PushType"));
        String devName = mLoginRsp.getString("DeviceName");
        boolean allowUpdatePush = false;
        AppLog.error(TAG, "updateDeviceInfos, localDevName: %s, remoteDevName: %s", model.getDevName(), devName);

        // Kept before any push ID is overwritten so a change can be detected below.
        String oldPushId = model.getPushID();
        // The push ID comes from MacAddr or p2pId depending on the push type; other types keep the
        // stored ID.
        if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
            model.setPushID(mLoginRsp.getString("MacAddr"));
            AppLog.info(TAG, "[%s] PushType: BaiDuPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
            model.setPushID(mLoginRsp.getString("p2pId"));
            AppLog.info(TAG, "[%s] PushType: GCMPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
            model.setPushID(mLoginRsp.getString("MacAddr"));
            AppLog.info(TAG, "[%s] PushType: DallaTiaPush", model.getAddress());
        } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
            model.setPushID(mLoginRsp.getString("p2pId"));
            AppLog.info(TAG, "[%s] PushType: TutkPush", model.getAddress());
        }

        checkAndUpdateDeviceName(devName);

        mAnalogChannelNum = mLoginRsp.getInt("AnalogChNum");

        isSupportDoubleStreamRecord = supportByPageControl(11);

        manualAlarmObservable.set(isSupportAlarmManual());

        // A record without a primary key is not stored, so only the in-memory model changes.
        if (model.getPrimaryKey() != null) {
            GreenDaoHelper.getDeviceModelDao().update(model);
        }

        // The channel list is rebuilt after the type and analog count are known, because
        // updateChannelObjs names channels from both.
        mChannelNum = mLoginRsp.getInt("ChannelNum");
        updateChannelObjs(mChannelNum);

        // push id changed: close push for the old id first
        if (!TextUtils.isEmpty(oldPushId) && !oldPushId.equals(model.getPushID())) {
            if (model.getPushOn() == 1) {
                allowUpdatePush = true;

                Bundle bundle = new Bundle();
                bundle.putInt("PushType", model.getPushType());
                bundle.putString("pushID", oldPushId);
                bundle.putLong("PrimaryKey", model.getPrimaryKey());
                bundle.putInt("open", 0);

                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bundle));
            }
        }

        // Push is reopened with the current ID on every login while it is on, even when the ID did
        // not change.
        if (model.getPushOn() == 1 || allowUpdatePush) {
            Bundle bundle = new Bundle();
            bundle.putInt("PushType", model.getPushType());
            bundle.putString("pushID", model.getPushID());
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            bundle.putInt("open", 1);

            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new ActionEvent(RSDefine.ActionEventType.ProcessDevicePush, bundle));
        }
    }

    /**
     * Parses the channel_info and device_info strings from the login info. The device is marked
     * connected before the ability and channels are built, and the first-login flag is cleared.
     */
    private void updateApiDeviceAndChannelInfo(JSONObject infoObject) {
        // cookie and token are kept out of the log
        JSONObject loggedInfo = new JSONObject();
        // If the copy fails, an empty object is logged instead, so cookie and token still stay
        // out.
        try {
            loggedInfo = new JSONObject(infoObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        loggedInfo.remove("cookie");
        loggedInfo.remove("token");
        AppLog.error(TAG, "process connect info: %s", loggedInfo.toString());
        String apiChannelInfo = infoObject.optString("channel_info");
        String apiDeviceInfo = infoObject.optString("device_info");

        mApiChannelInfo = JsonUtils.fromJson(apiChannelInfo, ApiChannelInfo.class);
        mApiDeviceInfo = JsonUtils.fromJson(apiDeviceInfo, ApiDeviceInfo.class);

        setConnected(true);
        updateConnectState("success");
        firstLogin = false;

        // Without device info the ability, type and push settings keep their earlier values;
        // channel info is still applied.
        if (mApiDeviceInfo != null) {
            mDeviceAbility = new ApiDevice(mApiDeviceInfo);

            updateApiDeviceInfo(mApiDeviceInfo.getData().getDeviceType(), mApiDeviceInfo.getData().getPushType(), mApiDeviceInfo.getData().getMacAddr(), mApiDeviceInfo.getData().getP2pID());
        }

        updateApiChannelInfo(mApiChannelInfo);
    }

    /**
     * Takes the device type from the ability and requests the page parameters, then maps push
     * names to push types. VVPush falls back to the GCM type without changing the ID, and unknown
     * names leave the push settings as they are.
     */
    private void updateApiDeviceInfo(String deviceType, String pushType, String macAddr, String p2pId) {
        mDeviceType = mDeviceAbility.getDevType();
        getDevicePageWithApi();

        if ("VVPush".equals(pushType)) {
            AppLog.error(TAG, "Error: API device not support VV Push");
            model.setPushType(RSDefine.RSPushType.GCMPush.getValue());
        } else if ("TutkPush".equals(pushType)) {
            AppLog.info(TAG, "[%s] PushType: TutkPush", model.getAddress());
            model.setPushType(RSDefine.RSPushType.TutkPush.getValue());
            model.setPushID(p2pId);
        } else if ("RSPush".equals(pushType)) {
            AppLog.info(TAG, "[%s] PushType: DallaTiaPush", model.getAddress());
            model.setPushType(RSDefine.RSPushType.DallaTiaPush.getValue());
            model.setPushID(macAddr);
        } else if ("Baidu".equals(pushType)) {
            AppLog.error(TAG, "Error: API device not support Baidu Push");
            model.setPushType(RSDefine.RSPushType.BaiDuPush.getValue());
            model.setPushID(macAddr);
        }

        // The analog count is set before isSupportAlarmManual is read, and the record is saved
        // only with a primary key.
        mAnalogChannelNum = mDeviceAbility.getAnalogChannelNum();
        manualAlarmObservable.set(isSupportAlarmManual());

        if (model.getPrimaryKey() != null) {
            GreenDaoHelper.getDeviceModelDao().update(model);
        }

        // getChannelNum prefers the API channel max size, so this value serves only while no
        // channel info is stored.
        mChannelNum = mDeviceAbility.getChannelNum();
    }

    /**
     * The first build creates one RSChannel per item, numbered from 0, named by channel name or
     * else by its key, and saves it. Later builds either drop channels numbered past the new
     * count, or update existing channels by position and append the rest. With 4 old and 6 new
     * items, positions 0 to 3 are updated and 4 and 5 are created. When the count shrinks, removal
     * is the only change.
     */
    private void updateApiChannelInfo(ApiChannelInfo info) {
        if (info != null) {
            List<ApiChannelInfo.ChannelInfo> items = info.getData().getChannelParam().getItems();

            boolean isFirstBuild = CollectionUtils.isEmpty(channelList);
            if (isFirstBuild) {
                int i = 0;
                for (ApiChannelInfo.ChannelInfo channelInfo : items) {
                    ChannelModel channelModel = new ChannelModel();
                    channelModel.setChannelNO(i++);
                    channelModel.setChannelName(TextUtils.isEmpty(channelInfo.getChannelName()) ? channelInfo.getChannel() : channelInfo.getChannelName());

                    if (model.getPrimaryKey() != null) {
                        channelModel.setDeviceKey(model.getPrimaryKey());
                    }

                    RSChannel channel = new RSChannel(channelModel);
                    channel.setDevice(this);
                    channel.setChannelAbility(new ApiChannel(channelInfo));
                    channel.setChannelApiInfo(channelInfo);

                    if (model.getPrimaryKey() != null) {
                        GreenDaoHelper.getDaoSession().insert(channelModel);
                    }

                    channelList.add(channel);
                    String key = channelInfo.getChannel();
                    // On the first build the first channel of a repeated key keeps the map entry;
                    // later builds overwrite it with put.
                    if (!channelMap.containsKey(key)) {
                        channelMap.put(key, channel);
                    }
                }
            } else {
                int oldSize = channelList.size();
                int newSize = items.size();
                if (oldSize > newSize) {
                    Iterator<RSChannel> it = channelList.iterator();
                    while (it.hasNext()) {
                        RSChannel rsChannel = it.next();
                        if (rsChannel.getModel().getChannelNO() >= newSize) {
                            if (model.getPrimaryKey() != null) {
                                GreenDaoHelper.getChannelModelDao().delete(rsChannel.getModel());
                            }
                            it.remove();
                        }
                    }
                } else {
                    int i = 0;
                    for (ApiChannelInfo.ChannelInfo channelInfo : items) {
                        if (i < oldSize) {
                            RSChannel channel = channelList.get(i);
                            channel.setChannelAbility(new ApiChannel(channelInfo));
                            channel.setChannelApiInfo(channelInfo);

                            String key = channelInfo.getChannel();
                            channelMap.put(key, channel);
                        } else {
                            ChannelModel channelModel = new ChannelModel();
                            channelModel.setChannelNO(i);
                            channelModel.setChannelName(TextUtils.isEmpty(channelInfo.getChannelName()) ? channelInfo.getChannel() : channelInfo.getChannelName());

                            if (model.getPrimaryKey() != null) {
                                channelModel.setDeviceKey(model.getPrimaryKey());
                            }

                            RSChannel channel = new RSChannel(channelModel);
                            channel.setDevice(this);
                            channel.setChannelAbility(new ApiChannel(channelInfo));
                            channel.setChannelApiInfo(channelInfo);

                            if (model.getPrimaryKey() != null) {
                                GreenDaoHelper.getDaoSession().insert(channelModel);
                            }

                            channelList.add(channel);

                            String key = channelInfo.getChannel();
                            channelMap.put(key, channel);
                        }
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Reuses one ApiLoginInfo, so each login overwrites every field; flags are true only for the
     * value 1.
     */
    private void updateApiLoginInfo(JSONObject infoObj) {
        if (mApiLoginInfo == null) {
            mApiLoginInfo = new ApiLoginInfo();
        }

        mApiLoginInfo.setIp(infoObj.optString("ip"));
        mApiLoginInfo.setPort(infoObj.optInt("port"));
        mApiLoginInfo.setRealPort(infoObj.optInt("real_port"));
        mApiLoginInfo.setCookie(infoObj.optString("cookie"));
        mApiLoginInfo.setToken(infoObj.optString("token"));
        mApiLoginInfo.setHttps(infoObj.optInt("is_https") == 1);
        mApiLoginInfo.setRealIpOrId(infoObj.optString("real_ip_or_id"));
        mApiLoginInfo.setProtocol(infoObj.optString("protocol"));
        mApiLoginInfo.setPasswordEnc(infoObj.optInt("password_enc") == 1);
        mApiLoginInfo.setSupportRecoverPassword(infoObj.optInt("support_recover_password") == 1);
        mApiLoginInfo.setUseRecoverPassword(infoObj.optInt("use_recover_password") == 1);

        // A non-zero real port different from the model's replaces it in memory; with port 9000
        // and real_port 80 the model gets 80, while 0 or a missing value keeps 9000.
        if (getModel().getPort() != mApiLoginInfo.getRealPort() && mApiLoginInfo.getRealPort() != 0) {
            getModel().setPort(mApiLoginInfo.getRealPort());
        }
    }

    /**
     * Sizes the channel list to channelNum plus one slot when the device has a zero channel. With
     * ChannelNum 8 and a zero channel the list holds 9, and index 8 is named "Zip Camera" and
     * flagged as the zero channel. An equal size returns without posting any event.
     */
    private void updateChannelObjs(int channelNum) throws JSONException {
        int realCh = mLoginRsp.getInt("ChannelNum");

        // Slots are compared by channel number, so a removed channel is any whose number is at or
        // past the target size.
        int insertIndex = channelNum;
        boolean isSupportZeroCh = isSupportZeroChannel();
        if (isSupportZeroCh) {
            insertIndex++; // one more slot for the zero channel
        }
        AppLog.debug(TAG, "[%s] ======updateChannelObjs  channel num: %d   channel list size: %d", model.getAddress(), insertIndex, channelList.size());
        if (channelList.size() == insertIndex) return;

        if (channelList.size() > insertIndex) {
            Iterator<RSChannel> it = channelList.iterator();
            while (it.hasNext()) {
                RSChannel rsChannel = it.next();
                if (rsChannel.getModel().getChannelNO() >= insertIndex) {

                    // Observers hear about each removed channel before its model is deleted and it
                    // leaves the list.
                    sendDeviceEvent(2, rsChannel);

                    if (model.getPrimaryKey() != null) {
                        GreenDaoHelper.getChannelModelDao().delete(rsChannel.getModel());
                    }
                    it.remove();
                }
            }
        } else if (channelList.size() < insertIndex) {
            // New channels get the next free numbers, so numbering stays continuous from the
            // current list size.
            for (int i = channelList.size(); i < insertIndex; i++) {
                String tempStr = String.format(DEFAULT_CHANNEL_NAME, i + 1);
                if (mDeviceType == RSDefine.RSDeviceType.MDVR) {
                    tempStr = i < mAnalogChannelNum ? String.format(DEFAULT_CHANNEL_NAME, i + 1) : String.format(DEFAULT_IP_CHANNEL_NAME, i + 1 - mAnalogChannelNum);
                }
                if (isSupportZeroCh && i >= realCh) {
                    tempStr = ZIP_CHANNEL_NAME;
                }

                ChannelModel channelModel = new ChannelModel();
                channelModel.setChannelNO(i);
                channelModel.setChannelName(tempStr);

                if (model.getPrimaryKey() != null) {
                    channelModel.setDeviceKey(model.getPrimaryKey());
                }

                RSChannel kk_channel = new RSChannel(channelModel);
                kk_channel.setDevice(this);
                if (isSupportZeroCh && i >= realCh) {
                    kk_channel.isZeroChannel.set(true);
                }

                if (model.getPrimaryKey() != null) {
                    GreenDaoHelper.getDaoSession().insert(channelModel);
                }

                channelList.add(kk_channel);
            }
        }

        // Posted after any growth or shrink, so observers rebuild from the final list.
        sendDeviceEvent(1, null);
    }

    /**
     * Channel position chn gets floodlight on for any non-zero mode and alert on for any non-zero
     * switch. getInt throws when a key is missing, so nothing is applied then.
     */
    private void updateFloodLightStatus(String param) throws JSONException {
        JSONObject floodLightObj = new JSONObject(param);
        int chn = floodLightObj.getInt("chn");
        int audioAlarmSwitch = floodLightObj.getInt("AudioAlarmSwitch");
        int floodLightMode = floodLightObj.getInt("FloodLightMode");
        if ((chn >= 0) && (chn < channelList.size())) {
            RSChannel rsChannel = channelList.get(chn);
            rsChannel.isFloodLightOn.set(floodLightMode != 0);
            rsChannel.isFloodAlertOn.set(audioAlarmSwitch != 0);
        }
    }

    /**
     * Once the state is "max user", "user or password error" or "http api version error", a later
     * "close" keeps it, so the reason stays visible. A password error also logs out. logout then
     * calls back here with "close", which is kept out by the rule above.
     */
    private void updateConnectState(String connectState) {
        if ("max user".equals(mConnectState.get())
                || "user or password error".equals(mConnectState.get())
                || "http api version error".equals(mConnectState.get())) {
            if ("close".equals(connectState)) {

            } else {
                mConnectState.set(connectState);
            }
        } else {
            mConnectState.set(connectState);
        }
        if ("user or password error".equals(connectState)) {
            logout();
        }
    }

    /**
     * Does nothing when the value is unchanged, so channel flags move only on transitions.
     * Disconnecting marks every channel offline, and connecting marks them online except on MDVR
     * and NVR.
     */
    private void setConnected(boolean isConnected) {
        if (this.isConnected.get() == isConnected) return;
        this.isConnected.set(isConnected);
        for (RSChannel channel : channelList) {
            if (!isConnected) {
                channel.isOnline.set(false);
            } else if (mDeviceType == RSDefine.RSDeviceType.MDVR || mDeviceType == RSDefine.RSDeviceType.NVR) {
                // mdvr and nvr report channel states separately
                continue;
            } else {
                channel.isOnline.set(true);
            }
        }
    }

    private void setConnectionType(RSDefine.ConnectionType connectionType) {
        if (this.mConnectionType.get() == connectionType) return;
        this.mConnectionType.set(connectionType);
    }

    /**
     * The device flag and every channel's flag move together.
     */
    public void setDevTalkStatus(boolean isTalking) {
        isDeviceTalkingState.set(isTalking);
        for (RSChannel channel : channelList) {
            channel.isDevTalking.set(isTalking);
        }
    }

    /**
     * Returns failure without a network and success without work when a connection already exists.
     * The real login result arrives later through connction_callback_process. A JSON error in
     * startLogin yields rs_parse_json_error.
     */
    public RSDefine.RSErrorCode login() {
        AppLog.info(TAG, "[%s] called login", getModel().getAddress());
        if (!NetworkUtils.isConnected()) {
            return RSDefine.RSErrorCode.rs_fail;
        }

        if (mConnection != null) {
            return RSDefine.RSErrorCode.rs_success;
        }
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        mConnection = new DeviceConnection();
        try {
            AppLog.info(TAG, "===>> [%s] startLogin", getModel().getAddress());
            RSDefine.RSErrorCode err = mConnection.startLogin(this);
            return err;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return RSDefine.RSErrorCode.rs_parse_json_error;
    }

    /**
     * The connection is cleared before the flags change, so later callbacks are ignored. State
     * "close" and the normal connection type are set even when no connection existed.
     */
    public RSDefine.RSErrorCode logout() {
        AppLog.info(TAG, "[%s] called logout", getModel().getAddress());
        if (mConnection != null) {
            AppLog.info(TAG, "===>> [%s] logout devName: %s", getModel().getAddress(), deviceNameObservable.get());
            mConnection.startLogout();
            mConnection = null;

            setConnected(false);
            sendDeviceEvent(0, null);
        }
        updateConnectState("close");
        setConnectionType(RSDefine.ConnectionType.CONNECTION_NORMAL);
        return RSDefine.RSErrorCode.rs_success;
    }

    public DeviceModel getModel() {
        return model;
    }

    public DeviceConnection getmConnection() {
        return mConnection;
    }

    /**
     * Linear scan over the list; returns null when no channel has that key.
     */
    public RSChannel getChannelByPrimaryKey(long kkPrimary) {
        for (RSChannel rsChannel : channelList) {
            if (rsChannel.getModel().getPrimaryKey() == kkPrimary) {
                return rsChannel;
            }
        }
        return null;
    }

    public RSDefine.RSDeviceType getmDeviceType() {
        return mDeviceType;
    }

    /**
     * Addresses shorter than 3 characters or containing a dot are never limited. Only an
     * "RSV"-prefixed address whose length is not 20 is limited, and only in relay mode.
     */
    public boolean isNeedRelayLimited() {
        String address = model.getAddress();
        if (address.length() < 3) return false;

        if (address.contains(".")) return false;

        String prefix = address.substring(0, 3);
        if ("RSV".equals(prefix) && (address.length() != 20) && mConnectionType.get() == RSDefine.ConnectionType.CONNECTION_RELAY) return true;

        return false;
    }

    /**
     * The observables take the new record's name and push flag; pushOn 1 means on.
     */
    public void setModel(DeviceModel model) {
        this.model = model;

        deviceNameObservable.set(model.getDevName());
        pushOnObservable.set(model.getPushOn() == 1);
    }

    /**
     * Bits are numbered across 32-bit words: index 43 reads word 1, bit 11. A word missing from
     * the array reads as 0, so the feature reports unsupported.
     */
    public boolean supportByControlBitArray(int index) {
        if (mLoginRsp == null) return false;

        int num = index / 32;
        int pos = index % 32;
        JSONArray controlBitArray = mLoginRsp.optJSONArray("ControlBitArray");
        int bits = controlBitArray.optInt(num);

        boolean isSupport = (((bits >> pos) & 1) == 1);
        return isSupport;
    }

    /**
     * PageControl and PageControl2 are read as longs; a missing key gives 0 and every bit reads
     * false.
     */
    private boolean supportByPageControl(int offset) {
        if (mLoginRsp == null) return false;
        return ((mLoginRsp.optLong("PageControl") >> offset) & 1L) == 1L;
    }

    private boolean supportByPageControl2(int offset) {
        if (mLoginRsp == null) return false;
        return ((mLoginRsp.optLong("PageControl2") >> offset) & 1L) == 1L;
    }

    public int getAnalogChannelNum() {
        return mAnalogChannelNum;
    }

    /**
     * Returns 0 when there is no login response and -1 when the response lacks AlarmOutNum.
     */
    public int getAlarmOutNum() {
        int alarmOutNum = 0;
        if (mLoginRsp != null) {
            try {
                alarmOutNum = mLoginRsp.getInt("AlarmOutNum");
            } catch (JSONException e) {
                e.printStackTrace();
                alarmOutNum = -1;
            }
        }

        return alarmOutNum;
    }

    /**
     * The legacy path reports IO alarm when either the alarm-out or the alarm-in count is
     * positive; a missing key gives false.
     */
    public boolean isSupportIOAlarm() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isIoAlarm();
            } else {
                return false;
            }
        }

        if (getmLoginRsp() != null) {
            try {
                int arrNum = getmLoginRsp().getInt("AlarmOutNum");
                int alarmInNum = getmLoginRsp().getInt("AlarmInNum");
                if (arrNum > 0 || alarmInNum > 0) {
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    public boolean isWirelessDevice() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isWireless();
            } else {
                return false;
            }
        }

        // Wireless is bit 3 of ControlBit2.
        if (mLoginRsp == null) return false;
        long controlBit2 = mLoginRsp.optLong("ControlBit2");
        boolean isSupport = (((controlBit2 >> 3) & 1) != 0);
        return isSupport;
    }

    public boolean isLiteosWirelessDevice() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isLiteOsWireless();
            } else {
                return false;
            }
        }

        // Bit 43 is word 1, bit 11.
        return supportByControlBitArray(43);
    }

    public boolean isSupportG726() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isG726();
            } else {
                return false;
            }
        }

        // Bit 126 is word 3, bit 30.
        return supportByControlBitArray(126);
    }

    public boolean isSupportPIR() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPir();
            } else {
                return false;
            }
        }

        return supportByPageControl2(12);
    }

    public boolean checkIsSupportPushSubscribe() {
        // Read from the API device info only.
        if (ObjectUtils.isNotNull(mApiDeviceInfo.getData().getPushInfoType())) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isShowUpLoadToFtp() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFtpPcSend();
            } else {
                return false;
            }
        }

        // Legacy path: any non-zero FtpPcSendFlag counts as supported.
        return mLoginRsp.optInt("FtpPcSendFlag") != 0;
    }

    /**
     * The API path grants every right; the legacy path reads bit `right` of UserSetRight, so right
     * 2 tests (UserSetRight >> 2) & 1.
     */
    public boolean hasPermission(int right) {
        if (isNewApi()) return true;

        if (mLoginRsp == null) return false;

        long userRight = mLoginRsp.optLong("UserSetRight");
        return (((userRight >> right) & 1) == 1);
    }

    /**
     * On the API path this relies on the page bean's text form containing "Multi-User"; before the
     * page request answers, the bean is null and the result is false.
     */
    public boolean isAdmin() {
        if (isNewApi()) {
            if (mDeviceAbility != null) {
                DevicePageResponseBean bean = ((ApiDevice) mDeviceAbility).getDevicePageResponseBean();
                if (bean != null) {
                    return bean.toString().contains("Multi-User");
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }

        if (mLoginRsp == null) return false;
        return mLoginRsp.optInt("ISAdmin", 0) == 1;
    }

    public boolean hasUDiskBackUp() {
        // Bit 144 is word 4, bit 16.
        return supportByControlBitArray(144);
    }

    public int getUDiskBackupTaskId() {
        return uDiskBackupTaskId;
    }

    /**
     * Replaces only the list; channelMap keeps its entries.
     */
    public void setChannelList(List<RSChannel> channelList) {
        this.channelList = channelList;
    }

    public List<ApiChannelInfo.ChannelInfo> getApiChannelInfoList() {
        if (mApiChannelInfo == null) {
            return null;
        }

        if (mApiChannelInfo.getData() == null) {
            return null;
        }

        // Null until API channel info with data has been stored.
        return mApiChannelInfo.getData().getChannelParam().getItems();
    }

    public ApiLoginInfo getApiLoginInfo() {
        return mApiLoginInfo;
    }

    public String getCastScreenGoogleUrl() {
        if (isNewApi()) {
            // Read from the API device info; the legacy path has no cast URL and returns null.
            return mApiDeviceInfo.getData().getCastScreenGoogleUrl();
        }
        return null;
    }

    public boolean isStationDevice() {
        if (mLoginRsp == null) {
            return false;
        }

        // Reads bit 13 of word 4, the same bit supportByControlBitArray(141) reads.
        return (mLoginRsp.optJSONArray("ControlBitArray").optInt(4) >> 13 & 1) == 0 ? false : true;
    }

    public boolean isSupportAwsSmartHome() {
        // Each smart-home check first needs the product configuration to enable smart home.
        if (!ProductHolder.config.isEnableSmartHome()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAwsSmartHome();
            } else {
                return false;
            }
        }

        return supportByControlBitArray(57);
    }


    public boolean isSupportGoogleSmartHome() {
        if (!ProductHolder.config.isEnableSmartHome()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isGoogleSmartHome();
            } else {
                return false;
            }
        }

        return supportByControlBitArray(56);
    }

    public boolean isSupportGoogleHome() {
        if (!ProductHolder.config.isEnableSmartHome()) {
            return false;
        }

        if (mLoginRsp == null) {
            return false;
        }
        // Read only from the legacy ControlBit, bit 3; there is no API branch, so an API login
        // without a login response gives false.
        return (mLoginRsp.optLong("ControlBit") >> 3 & 1L) == 1;
    }

    public boolean isSupportZeroChannel() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isZeroChannel();
            } else {
                return false;
            }
        }
        if (mLoginRsp == null) {
            return false;
        }
        // On the legacy path an IPC never reports a zero channel, whatever ZeroChFlag says.
        if (RSDefine.RSDeviceType.IPC.equals(mDeviceType)) {
            return false;
        }
        return mLoginRsp.optInt("ZeroChFlag") == 1;
    }

    public boolean isSupportDeviceTalk() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isDeviceTalk();
            } else {
                return false;
            }
        }

        if (mLoginRsp == null) {
            return false;
        }
        // An IPC with control bit 102 supports talk only in talk mode 0. Without that bit it needs
        // DualtalkShowTag 1 and either no floodlight channel or talk mode 3. Other types need only
        // DualtalkShowTag 1.
        int dualtalkShowTag = mLoginRsp.optInt("DualtalkShowTag");
        if (getmDeviceType() == RSDefine.RSDeviceType.IPC) {
            int talkMode = mLoginRsp.optInt("TalkMode");
            if (supportByControlBitArray(102)) {
                return talkMode == 0;
            } else {
                return dualtalkShowTag == 1 && (!checkChannelSupportFloodLight() || talkMode == 3);
            }
        } else {
            int dualtalkShowMode = mLoginRsp.optInt("DualtalkShowTag");
            return dualtalkShowMode == 1;
        }
    }

    public boolean isSupportDoubleStreamPlayback() {
        return isSupportDoubleStreamRecord;
    }

    public DeviceAbility getDeviceAbility() {
        return mDeviceAbility;
    }

    /**
     * Status 0 clears the new-version flag and removes the device from the repository's upgrade
     * list, and status 1 does the opposite. Other statuses and progress reports change nothing.
     */
    DeviceFtpGrade.FtpCallback ftpCallback = new DeviceFtpGrade.FtpCallback() {
        @Override
        public void ftpProgressCallback(int channel, int progressSize) {
        }

        @Override
        public void ftpStatusCallback(int status) {
            if (rsDeviceFtpGrade == null) return;
            if (status == 0) { // no new version
                isHasDeviceNewVersion.set(false);
                DeviceRepostiory.INSTANCE.removeUpgradeDevice(RSDevice.this);
            } else if (status == 1) { // new version found
                isHasDeviceNewVersion.set(true);
                DeviceRepostiory.INSTANCE.addUpgradeDevice(RSDevice.this);
            }

        }
    };

    public void setHasUsbNewVersion(boolean hasUsbNewVersion) {
        isHasUsbNewVersion = hasUsbNewVersion;
    }

    public boolean isHasUsbNewVersion() {
        return isHasUsbNewVersion;
    }

    /**
     * True as soon as any channel supports a floodlight; false for an empty list.
     */
    public boolean checkChannelSupportFloodLight() {
        for (RSChannel channel : channelList) {
            if (channel.isSupportFloodLight()) return true;
        }
        return false;
    }

    public boolean checkChannelSupportVideoCover() {
        for (RSChannel channel : channelList) {
            if (channel.isSupportVideoCover()) return true;
        }
        return false;
    }

    public List<RSChannel> getChannelList() {
        return channelList;
    }


    /**
     * Looks up by channel number, not list position; returns null when absent.
     */
    public RSChannel getChannelByNo(int channel) {
        for (RSChannel channelObj : channelList) {
            if (channelObj.getModel().getChannelNO() == channel) return channelObj;
        }
        return null;
    }

    public JSONObject getmLoginRsp() {
        return mLoginRsp;
    }

    /**
     * API channel info wins even when its max size differs from the legacy count.
     */
    public int getChannelNum() {
        if (mApiChannelInfo != null) {
            return mApiChannelInfo.getData().getChannelParam().getMaxSize();
        } else {
            return mChannelNum;
        }
    }

    public String getMsgDevAllStatusReq() {
        return mMsgDevAllStatusReq.get();
    }

    /**
     * Rebuilds the remote channel status array from each channel's info, leaving out the zero
     * channel.
     */
    public JSONArray getMsgRemoteChannelStatusReq() {
        JSONArray arr = new JSONArray();
        List<RSChannel> lists = ChannelUtils.getChannelListNoZero(channelList);
        for (RSChannel rsChannel : lists) {
            JSONObject chanObj = rsChannel.getChannelInfo();
            arr.put(chanObj);
        }

        return arr;
    }

    public RSDefine.ConnectionType getConnectionType() {
        return mConnectionType.get();
    }

    /**
     * The decrypted password wins over the plain one and is trimmed. If decryption fails, the
     * plain stored password is returned.
     */
    public String getPassword() {
        String ret = model.getPassword();
        if (!TextUtils.isEmpty(model.getEncryptedPassword())) {
            try {
                ret = CipherFactory.getCipher(DallaTiaApplication.getInstance()).decrypt(model.getEncryptedPassword());
                ret = ret.trim();
            } catch (CryptoException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    public boolean isUseCastNewUrl() {
        // Bit 179 is word 5, bit 19; bit 183 is word 5, bit 23.
        return supportByControlBitArray(179) || supportByControlBitArray(183);
    }

    public boolean isUseGoogleCastNewUrl() {
        return supportByControlBitArray(179);
    }

    public boolean isSupportVoiceControl() {
        if (!ProductHolder.config.isSupportVoiceControl()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isVoiceControl();
            } else {
                return false;
            }
        }

        return supportByControlBitArray(146);
    }

    public boolean isSupportPersonDetection() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPersonDetection();
            } else {
                return false;
            }
        }

        return supportByControlBitArray(139);
    }


    public boolean isSupportFTPUpdate() {

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFtpUpdate();
            } else {
                return false;
            }
        }

        // The legacy flag counts only while connected and when RemoteFtpUpgradeSupport is 1; a
        // missing key stays -1 and gives false.
        int ftpUpdataFlag = -1;
        if (getmLoginRsp() != null && isConnected.get()) {
            try {
                ftpUpdataFlag = getmLoginRsp().getInt("RemoteFtpUpgradeSupport");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return ftpUpdataFlag == 1;
    }


    public boolean checkSupportAI() {
        // A device of the HTTP API tells its AI features by channel (the channels' abilities decide).
        if (isNewApi()) {
            return true;
        }
        JSONObject mLoginRsp = getmLoginRsp();
        if (mLoginRsp == null) return false;
        // The legacy path reports AI support when the login response has no http_api_version or it
        // is empty.
        String aiflag = mLoginRsp.optString("http_api_version");
        if (TextUtils.isEmpty(aiflag)) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isNewApi() {
        // False until login info exists, so every capability check uses the legacy fields before
        // an API login.
        return getApiLoginInfo() != null && !"media".equals(getApiLoginInfo().getProtocol());
    }

    public boolean isInternalIPV4() {
        return IpAddressUtils.validateInternalIpV4(model.getAddress());
    }

    public boolean checkIsSupportThumbnail() {
        if (isNewApi()) {
            return false;
        } else {            // PageControl2 bit 4
            // The API path never offers thumbnails.
            return supportByPageControl2(4);
        }
    }

    public boolean checkIsSupportFaceParameter() {
        // Each intelligence check first needs the product configuration to enable intelligence.
        if (!ProductHolder.config.isSupportIntelligence()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFaceParameter();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(7);
        }
    }

    public boolean checkIsSupportFaceObjectsSearch() {
        if (!ProductHolder.config.isSupportIntelligence()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isFaceObjectSearch();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(32);
        }
    }

    public boolean checkIsSupportAICC() {
        if (!ProductHolder.config.isSupportIntelligence()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiCc();
            }
            return false;
        } else {            // the bit being set means not supported
            return !supportByControlBitArray(20);
        }
    }

    public boolean checkIsSupportAIPID() {
        if (!ProductHolder.config.isSupportIntelligence()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiPid();
            } else {
                return false;
            }
        } else {            // the bit being set means not supported
            return !supportByControlBitArray(18);
        }
    }

    public boolean checkIsSupportIntellect() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isIntelligent();
            } else {
                return false;
            }
        }

        // The legacy path needs both PageControl bits 3 and 5.
        return supportByPageControl(3) && supportByPageControl(5);
    }

    public boolean isSupportAIPerimeterAndTripwire() {
        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiPerimeterAndTripwire();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(91);
        }
    }

    public boolean checkIsAIAlarmoutNormal() {
        // Legacy bits only; no API branch.
        return supportByControlBitArray(93);
    }

    public boolean checkIsSupportAlarmSchedule() {

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAlarmSchedule();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(15);
        }
    }

    public boolean isSupportEmailSchedule() {

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isEmailSchedule();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(142);
        }
    }

    public boolean isShowAIAlgorithm() {

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isShowAiAlgorithm();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(120);
        }
    }

    public boolean checkIsSupportAlarmSwitch() {
        // The product configuration must enable the alarm switch before the device is asked.
        if (!ProductHolder.config.enableAlarmSwitch()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAlarmSwitch();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(60);
        }
    }

    public boolean isSupportAlarmManual() {
        // The product configuration gate runs first; updateDeviceInfos and updateApiDeviceInfo
        // copy the result into manualAlarmObservable.
        if (!ProductHolder.config.enableManualAlarm()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAlarmManual();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(68);
        }
    }

    public boolean checkIsSupportAIHM() {

        if (!ProductHolder.config.isSupportIntelligence()) {
            return false;
        }

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isAiHm();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(133);
        }
    }

    public boolean checkIsSupportPushJsonParameter() {

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isPushJsonParameter();
            } else {
                return false;
            }
        } else {
            return supportByControlBitArray(13);
        }
    }

    public boolean checkIsSupportCouldActive() {

        if (isNewApi()) {
            if (ObjectUtils.isNotNull(mDeviceAbility)) {
                return mDeviceAbility.isCouldActive();
            } else {
                return false;
            }
        } else {
            int cloudStorageFlag = -1;
            if (getmLoginRsp() != null) {
                try {
                    cloudStorageFlag = getmLoginRsp().getInt("CloudStorageFlag");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // The legacy path needs control bit 33 and CloudStorageFlag 1; a missing flag gives
            // false.
            return supportByControlBitArray(33) && cloudStorageFlag == 1;
        }
    }

    public boolean isSupportSmartHome() {
        // True when any of the three smart-home checks passes, each behind the same product
        // configuration gate.
        return isSupportGoogleHome() || isSupportAwsSmartHome() || isSupportGoogleSmartHome();
    }

    public boolean isSupportUsbUpGrade() {

        // Bit 174 is word 5, bit 14.
        return supportByControlBitArray(174);
    }

    public boolean isSupportApi() {
        // Only stored here; no method of this class reads it.
        return isSupportApi;
    }

    public void setSupportApi(boolean supportApi) {
        isSupportApi = supportApi;
    }

    public boolean isFirstLogin() {
        // Lets callers tell the first-login flow from a normal login.
        return firstLogin;
    }

}
