/*
 * Tracks one camera channel of a device and answers which features it supports, exposing its state
 * as data-binding observables for the UI. Status arrives two ways: raw device JSON through
 * setChannelInfo, updateChannelInfo and updateVideoLossStatus, or network API records through
 * setChannelApiInfo and updateApiChannelInfo, and most of these update isOnline. Capability checks
 * branch on the parent device: when isNewApi() is true they read the ChannelAbility object,
 * otherwise they decode bit flags from the stored channel JSON, the device's login response and
 * its MsgDevAllStatusReq string. setDevice must run before most status setters and checks, since
 * they dereference the device. It also installs a listener that rebuilds the combined device and
 * channel label whenever the device name or connection type changes.
 */
package com.dallatia.camviewplus.model.data;

import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.model.ChannelModel;
import com.dallatia.camviewplus.utils.ObjectUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;
import com.dallatia.network.dallatia.api.ApiChannelInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance pairs a persisted ChannelModel with a parent RSDevice; the public observable
 * fields are written by the update methods below and read by bound views, so every set reaches the
 * UI at once.
 */
public class RSChannel extends BaseObservable {

    /**
     * Persisted channel record; its channel number picks bits in permission masks and entries in
     * per-channel arrays, and its name is written back to the database by updateChannelName.
     */
    private ChannelModel model;
    /**
     * Parent device; most checks dereference it without a null test, so it has to be attached
     * through setDevice before setChannelInfo, updateChannelName or the capability queries run.
     */
    private RSDevice mDevice;
    /**
     * Written from both status sources: the raw channel JSON and the network API record. Whichever
     * update ran last decides the value, and many capability checks below return false while it is
     * false.
     */
    public final ObservableBoolean isOnline = new ObservableBoolean(false);
    /**
     * Raw channel status JSON from the device. updateChannelInfo and updateVideoLossStatus put new
     * values into this same object rather than replacing it; the old-API checks read its
     * Abilities, AbilitiesEx, CurChnState and VLossState keys.
     */
    private JSONObject mChannelInfo;
    public final ObservableBoolean isPreviewPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackPlaying = new ObservableBoolean(false);
    public final ObservableBoolean isPreviewRecording = new ObservableBoolean(false);
    public final ObservableBoolean isPlaybackRecording = new ObservableBoolean(false);
    /**
     * Channel name alone, seeded from the model in setModel and replaced by updateChannelName.
     */
    public final ObservableField<String> channelNameObservable = new ObservableField<>("");
    /**
     * Combined "device - channel" label plus a connection suffix, rebuilt only by updateDevChName.
     */
    public final ObservableField<String> devchnNameObservable = new ObservableField<>("");

    public final ObservableBoolean isFloodLightOn = new ObservableBoolean(false);
    public final ObservableBoolean isFloodAlertOn = new ObservableBoolean(false);
    public final ObservableBoolean isSleep = new ObservableBoolean(false);
    /**
     * Starts at MobileStream until a caller sets another stream type.
     */
    public final ObservableField<RSDefine.StreamType> streamTypeObservable = new ObservableField<>(RSDefine.StreamType.MobileStream);
    public final ObservableBoolean isDevTalking = new ObservableBoolean(false);
    /**
     * Set true when the channel JSON's u8WirelessIpcType is 0 or missing, false for any other
     * value.
     */
    public final ObservableBoolean isStationDeviceChannelUnPair = new ObservableBoolean(false);
    public final ObservableBoolean isRedBlueOn = new ObservableBoolean(false);
    /**
     * Many checks below return false early when this is true, some of them only on the old-API
     * path.
     */
    public final ObservableBoolean isZeroChannel = new ObservableBoolean(false);
    public final ObservableBoolean isShowZeroChannel = new ObservableBoolean(false);

    /** 是否是 FTP 设备升级通道 */
    public final ObservableBoolean isFTPUpgradeChannel = new ObservableBoolean(false);
    /** 是否是 USB 设备升级通道 */
    public final ObservableBoolean isUSBUpgradeChannel = new ObservableBoolean(false);
    /** FTP 升级的状态 */
    public final ObservableField<String> upgradeStatusObservable = new ObservableField<>("");

    /**
     * updateAlarmOutState sets this true for state 0 and false otherwise.
     */
    public final ObservableBoolean isAlarmOut = new ObservableBoolean(false);
    /**
     * Raised by every updateAlarmOutState call and never cleared in this class.
     */
    public final ObservableBoolean isShowAlarmOut = new ObservableBoolean(false);

    private int outPutNum;

    /**
     * Capability object for new-API devices. When it is null on such a device, the boolean checks
     * that consult it return false and getSupportStreams returns an empty list.
     */
    private ChannelAbility mChannelAbility;
    /** 网络相关的请求信息 */
    private ApiChannelInfo.ChannelInfo mChannelApiInfo;

    public ChannelAbility getChannelAbility() {
        return mChannelAbility;
    }

    public void setChannelAbility(ChannelAbility channelAbility) {
        this.mChannelAbility = channelAbility;
    }

    /**
     * One listener instance is added to both the device's name and connection-type observables, so
     * either change rebuilds devchnNameObservable. The null test covers an event arriving when no
     * device is attached.
     */
    private Observable.OnPropertyChangedCallback mDeviceStatusChangeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (mDevice == null) {
                return;
            }
            if (sender == mDevice.deviceNameObservable || sender == mDevice.mConnectionType) {
                updateDevChName();
            }
        }
    };

    /**
     * Seeds the channel name from the model; the device is attached later through setDevice, so
     * the combined label stays empty until then.
     */
    public RSChannel(ChannelModel model) {
        this.setModel(model);
    }

    public ChannelModel getModel() {
        return model;
    }

    /**
     * Refreshes channelNameObservable only; the combined label keeps the old name until
     * setSelected, setDevice or a device change rebuilds it.
     */
    public void setModel(ChannelModel model) {
        this.model = model;
        channelNameObservable.set(model.getChannelName());
    }

    public RSDevice getmDevice() {
        return mDevice;
    }

    /**
     * Moves the shared listener from the old device to the new one. Passing the current device
     * returns at once, which keeps the listener from being registered twice. Passing null detaches
     * the listeners but leaves the last combined label as it was. The label is rebuilt before the
     * listeners are added, so it matches the new device immediately.
     */
    public void setDevice(RSDevice mDevice) {
        if (this.mDevice == mDevice) {
            return;
        }
        if (this.mDevice != null) {
            this.mDevice.deviceNameObservable.removeOnPropertyChangedCallback(mDeviceStatusChangeCallback);
            this.mDevice.mConnectionType.removeOnPropertyChangedCallback(mDeviceStatusChangeCallback);
        }
        this.mDevice = mDevice;
        if (mDevice == null) {
            return;
        }
        updateDevChName();
        mDevice.deviceNameObservable.addOnPropertyChangedCallback(mDeviceStatusChangeCallback);
        mDevice.mConnectionType.addOnPropertyChangedCallback(mDeviceStatusChangeCallback);
    }

    /**
     * Online means CurChnState is 2, 3 or 6 and the parent device is connected; a missing
     * CurChnState reads as 0 and counts as offline. Needs both mChannelInfo and mDevice to be set.
     * Example: state 6 on a connected device gives true, and the callers then also mark the
     * channel asleep.
     */
    private boolean isChannelOnline() {
        return (mChannelInfo.optInt("CurChnState") == 2 || mChannelInfo.optInt("CurChnState") == 6 || mChannelInfo.optInt("CurChnState") == 3) && getmDevice().isConnected.get();
    }

    public JSONObject getChannelInfo() {
        return mChannelInfo;
    }

    public ApiChannelInfo.ChannelInfo getChannelApiInfo() {
        return mChannelApiInfo;
    }

    /**
     * Replaces the held API record. isOnline becomes true only for the exact status "Online", so
     * "Sleep" here clears it; isSleep is not touched. A null record leaves isOnline as it was.
     */
    public void setChannelApiInfo(ApiChannelInfo.ChannelInfo apiChannelInfo) {
        this.mChannelApiInfo = apiChannelInfo;
        if (apiChannelInfo != null) {
            this.isOnline.set("Online".equals(this.mChannelApiInfo.getConnectStatus()));
        }
    }

    /**
     * Copies name, status, ability and intelligent ability one field at a time into the held
     * record instead of swapping the reference, so other holders of that record see the new
     * values.
     */
    public void updateApiChannelInfo(ApiChannelInfo.ChannelInfo channelInfo) {
        if (channelInfo == null) {
            return;
        }
        String connectStatus = channelInfo.getConnectStatus();
        // Incoming info is merged only into an existing object. With none set, it is dropped
        // rather than stored. The RSChannelEvent(1) call runs before isOnline/isSleep change.
        // "Sleep" leaves isOnline as is, "Online" clears isSleep, and any other status changes
        // neither flag.
        if (this.mChannelApiInfo != null) {
            this.mChannelApiInfo.setChannelName(channelInfo.getChannelName());
            this.mChannelApiInfo.setConnectStatus(channelInfo.getConnectStatus());
            this.mChannelApiInfo.setAbility(channelInfo.getAbility());
            this.mChannelApiInfo.setIntelligentAbility(channelInfo.getIntelligentAbility());
            EventBus.getDefault().post(new RSChannelEvent(1));
            if ("Online".equals(connectStatus)) {
                this.isOnline.set(true);
                this.isSleep.set(false);
            } else if ("Sleep".equals(connectStatus)) {
                this.isSleep.set(true);
            } else if ("Offline".equals(connectStatus)) {
                this.isOnline.set(false);
            } else if ("NotConfigured".equals(connectStatus)) {
                this.isOnline.set(false);
            }

        }
    }

    /**
     * Stores the JSON first, then recomputes isOnline, isSleep, the name and the pairing flag only
     * when the JSON is non-null and DeviceRepostiory still knows the device's model. A null
     * argument clears mChannelInfo without touching the flags. mDevice must be set beforehand
     * because it is dereferenced before the null test.
     */
    public void setChannelInfo(JSONObject channelInfo) throws JSONException {
        this.mChannelInfo = channelInfo;
        boolean isExsit = DeviceRepostiory.INSTANCE.checkExist(mDevice.getModel());
        if (channelInfo != null && isExsit) {
            // MDVR analog channels (number below the device's analog count) have no sleep state:
            // they are online only when isChannelOnline holds and VLossState is 0. Example: state
            // 2, device connected, VLossState 1 gives offline. isSleep is left unchanged on this
            // branch.
            if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR && model.getChannelNO() < mDevice.getAnalogChannelNum()) {
                if (isChannelOnline()) {
                    isOnline.set(this.mChannelInfo.optInt("VLossState") == 0);
                } else {
                    isOnline.set(false);
                }
            } else {
                // 状态 2、3、6 视为在线，6 表示休眠
                if (isChannelOnline()) {
                    isOnline.set(true);
                    // Only state 6 sets isSleep; states 2 and 3 are online and awake.
                    if (this.mChannelInfo.getInt("CurChnState") == 6) {
                        isSleep.set(true);
                    } else {
                        isSleep.set(false);
                    }
                } else {
                    isOnline.set(false);
                    isSleep.set(false);
                }
            }
            // A missing or empty chnName_EX keeps the current name. A non-empty one goes through
            // updateChannelName, which writes to the database on every call, even when the name is
            // unchanged.
            String channelName = this.mChannelInfo.optString("chnName_EX");
            if (!TextUtils.isEmpty(channelName)) {
                updateChannelName(channelName);
            }
            // u8WirelessIpcType 0, or a missing key, marks the channel as an unpaired station
            // channel; any other value clears the flag.
            if (channelInfo.optInt("u8WirelessIpcType") != 0) {
                isStationDeviceChannelUnPair.set(false);
            } else {
                isStationDeviceChannelUnPair.set(true);
            }
        }
    }

    /**
     * Merges a status push into the stored JSON, storing the push's Status under CurChnState, then
     * recomputes isOnline, isSleep and the pairing flag with the same rules as setChannelInfo's
     * non-MDVR-analog branch. Does nothing until setChannelInfo has stored JSON. getInt throws
     * when Status is missing, before anything is written; a missing ProtocolType throws after
     * CurChnState has already been updated. Missing Abilities keys become 0.
     */
    public void updateChannelInfo(JSONObject jsonObject) throws JSONException {
        if (mChannelInfo != null) {
            this.mChannelInfo.put("CurChnState", jsonObject.getInt("Status"));
            this.mChannelInfo.put("ProtocolType", jsonObject.getInt("ProtocolType"));
            this.mChannelInfo.put("Abilities", jsonObject.optLong("Abilities"));
            this.mChannelInfo.put("AbilitiesEx", jsonObject.optInt("AbilitiesEx"));
            this.mChannelInfo.put("u8WirelessIpcType", jsonObject.optInt("u8WirelessIpcType"));
            if (isChannelOnline()) {
                isOnline.set(true);
                if (this.mChannelInfo.getInt("CurChnState") == 6) {
                    isSleep.set(true);
                } else {
                    isSleep.set(false);
                }
            } else {
                isOnline.set(false);
                isSleep.set(false);
            }
            if (this.mChannelInfo.optInt("u8WirelessIpcType") != 0) {
                isStationDeviceChannelUnPair.set(false);
            } else {
                isStationDeviceChannelUnPair.set(true);
            }
        }
    }

    /**
     * Builds "device name - channel name" plus a suffix: "[P2P]" for P2P links, "[RLY]" for relay
     * links only when the product config enables relay mode, otherwise none. Example: device
     * "Home", channel "Door" over P2P gives "Home - Door[P2P]". Requires mDevice to be set.
     */
    private void updateDevChName() {
        // 根据连接方式给名称加上后缀
        RSDefine.ConnectionType connectionType = mDevice.mConnectionType.get();
        String suffix;
        if (connectionType == RSDefine.ConnectionType.CONNECTION_P2P) {
            suffix = "[P2P]";
        } else if (connectionType == RSDefine.ConnectionType.CONNECTION_RELAY && ProductHolder.config.isEnableRelayMode()) {
            suffix = "[RLY]";
        } else {
            suffix = "";
        }
        devchnNameObservable.set(mDevice.deviceNameObservable.get() + " - " + channelNameObservable.get() + suffix);
    }

    /**
     * Only rebuilds the combined label; no selection state is stored.
     */
    public void setSelected() {
        updateDevChName();
    }

    public int getOutPutNum() {
        return outPutNum;
    }

    public void setOutPutNum(int outPutNum) {
        this.outPutNum = outPutNum;
    }

    /**
     * Joins the device and channel primary keys with a comma; for example, keys 12 and 3 give
     * "12,3". The device and both models must be present.
     */
    public String getDeviceKeyAndChannelKey() {
        return getmDevice().getModel().getPrimaryKey() + "," + getModel().getPrimaryKey();
    }

    /**
     * 功能说明：检查通道属性在线状态
     *
     * @return true - 在线 ; false - 不在线
     */
    public boolean getChannelConnectStatus() {
        // Stricter than isChannelOnline: only CurChnState 3 counts, states 2 and 6 give false, and
        // the device connection is not consulted.
        if (mChannelInfo == null) {
            return false;
        }
        if (mChannelInfo.optInt("CurChnState") == 3) {
            return true;
        }
        return false;
    }

    /**
     * 功能说明：检查通道属性工作状态
     *
     * @return int - 通道属性工作状态
     */
    public int getChannelStatus() {
        // Returns -1 both when no JSON is stored and when it lacks CurChnState, so a caller cannot
        // tell those cases apart.
        if (mChannelInfo == null) {
            return -1;
        }
        return mChannelInfo.optInt("CurChnState", -1);
    }

    /**
     * 功能说明： 该通道属性设备是否是无线宽带
     *
     * @return true 该设备是IPCAM设备且为无线宽带
     */
    public boolean isChannelWireless() {
        // New-API devices answer from the ability object regardless of isOnline. The old path also
        // requires the channel to be online and tests the WIREFREE bit of Abilities, whose
        // position comes from the enum's value.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isWireless();
            }
            return false;
        }
        return isOnline.get() && mChannelInfo != null && (getChannelInfo().optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_SUPPROT_WIREFREE.getValue() & 1) == 1;
    }

    /**
     * 功能说明：该通道属性设备是否支持FishEye
     *
     * @return true 该设备是支持FishEye 可以调用preview接口进行开启FishEye
     */
    public boolean isFishEye() {
        // Gates run from the cheapest to device-specific data: product switch, online, not a zero
        // channel, then the ability object or the login response. Any missing piece (login
        // response, FishEye object, channel JSON) yields false.
        if (!ProductHolder.config.enableFishEye()) {
            return false;
        }
        if (!isOnline.get()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isFisheye();
            }
            return false;
        }
        RSDefine.RSDeviceType type = mDevice.getmDeviceType();
        JSONObject loginData = mDevice.getmLoginRsp();
        if (loginData == null) {
            return false;
        }
        JSONObject fishEye = loginData.optJSONObject("FishEye");
        if (fishEye == null) {
            return false;
        }
        int isFishEye = fishEye.optInt("isFishEye");
        int fishEyeFlag = fishEye.optInt("fishEyeflag");
        // IPC relies on the device-wide isFishEye flag alone; NVR needs fishEyeflag 1 and the
        // channel's fisheye ability bit; MDVR needs the bit and a channel number at or above
        // AnalogChNum.
        if (type == RSDefine.RSDeviceType.IPC) {
            if (isFishEye == 0) {
                // 此IPC设备没有 FishEye 功能
                return false;
            }
        } else if (type == RSDefine.RSDeviceType.NVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long channelcapablity = getChannelInfo().optLong("Abilities");
            if (fishEyeFlag == 1 && (channelcapablity >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue() & 1) == 1) {
                // 此NVR设备的本通道有 FishEye 功能
            } else {
                return false;
            }
        } else if (type == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo == null) {
                return false;
            }
            long channelcapablity = getChannelInfo().optLong("Abilities");
            int analogNum = loginData.optInt("ChannelNum");
            analogNum = loginData.optInt("AnalogChNum");
            if (getModel().getChannelNO() < analogNum) {
                return false;
            } else if ((channelcapablity >> RSDefine.ChannelAbility.ABILITY_TYPE_FISH_EYE.getValue() & 1) == 1) {
                // 此MDVR设备有 FishEye 功能
            } else {
                return false;
            }
        } else {
            // DVR and any type other than IPC, NVR and MDVR report no fisheye.
            return false;
        }
        // 此设备有 FishEye 功能
        return true;
    }

    /**
     * 功能说明：检查设备通道是否有云台控制功能（云台或者镜头）
     *
     * @return true 设备通道有云台控制功能
     */
    public boolean isPtz() {
        // Online, a non-wireless device and a non-zero channel are required on both paths;
        // wireless devices are ruled out before the new-API branch is reached.
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isWirelessDevice()) {
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isPtz();
            }
            return false;
        }
        RSDefine.RSDeviceType type = mDevice.getmDeviceType();
        JSONObject loginData = mDevice.getmLoginRsp();
        if (loginData == null) {
            return false;
        }

        // For IPC, PtzHiddenFlag alone decides: 0 or a missing key shows the lens controls.
        int ptzHiddenFlag = loginData.optInt("PtzHiddenFlag");
        if (type == RSDefine.RSDeviceType.IPC) {
            if (ptzHiddenFlag == 0) {
                // 此IPC设备有 镜头控制 功能
                return true;
            } else {
                // 此IPC设备没有 镜头控制 功能
                return false;
            }
        } else if (type == RSDefine.RSDeviceType.NVR || type == RSDefine.RSDeviceType.MDVR) {
            long channelAbility = getChannelInfo().optLong("Abilities");
            int analogNum = loginData.optInt("AnalogChNum");
            // Example: with AnalogChNum 8, channel 3 always gets PTZ, while channel 10 needs the
            // PTZ bit in its Abilities.
            if (getModel().getChannelNO() < analogNum) {
                // 模拟通道只是镜头控制功能
                return true;
            } else if ((channelAbility >> RSDefine.ChannelAbility.ABILITY_TYPE_PTZ.getValue() & 1) == 1) {
                // 此网络通道有 云镜控制 功能
                return true;
            } else {
                // 此网络通道没有 云台控制 功能
                return false;
            }
        }

        // 其他未知的设备类型，强制需要镜头控制功能
        return true;
    }

    /**
     * 功能说明：检查设备通道是否有新云台控制功能
     *
     * @return true 设备通道有新云台控制功能功能
     */
    public boolean isNewPtz() {
        // Only new-API devices with an ability object can report this; every other case returns
        // false without consulting isOnline.
        if (mDevice.isNewApi() && ObjectUtils.isNotNull(mChannelAbility)) {
            return mChannelAbility.isNewPtz();
        }
        return false;
    }

    /**
     * @描述：检查设备通道是否有灯组（双光源）控制功能
     * @返回值：true 设备通道有灯组（双光源）控制功能
     */
    public boolean isSupportFloodLight() {
        // On the new API, a null ability object falls through to the final false.
        if (!isOnline.get()) {
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isFloodLight();
            }
        } else {
            RSDefine.RSDeviceType type = mDevice.getmDeviceType();
            JSONObject login_data = mDevice.getmLoginRsp();
            if (login_data == null) {
                return false;
            }

            // PageControl2 bit 27 is the device-level switch. Example: PageControl2 0x08000000 has
            // bit 27 set, so an IPC returns true, while NVR and MDVR also need the channel's
            // white-light ability bit.
            long pageControl2 = login_data.optLong("PageControl2");
            if (type == RSDefine.RSDeviceType.IPC) {
                if ((pageControl2 >> 27 & 1) == 1) {
                    // 此IPC设备有 灯组控制 功能
                    return true;
                } else {
                    // 此IPC设备没有 灯组控制 功能
                }
            } else if (type == RSDefine.RSDeviceType.MDVR
                    || type == RSDefine.RSDeviceType.NVR) {
                // 当前是NVR / MDVR设备，根据PageControl2的第27位及通道白光灯能力判断
                if (mChannelInfo == null) {
                    return false;
                }
                if ((pageControl2 >> 27 & 1) == 1) {
                    long channelAbility = getChannelInfo().optLong("Abilities");
                    if ((channelAbility >> RSDefine.ChannelAbility.ABILITY_TYPE_WHITE_LIGHT.getValue() & 1) == 1) {
                        // 此通道有灯组控制功能
                        return true;
                    } else {
                        // 此通道没有灯组控制功能
                    }
                }
            }
        }
        return false;
    }

    /**
     * 功能说明：检查设备通道是否有半双工对讲功能
     *
     * @return true 设备通道有半双工对讲功能功能
     */
    private boolean isSupportHalfDuplexTalk() {
        // The new-API branch skips the online and zero-channel gates that the old branch applies.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isHalfDuplex();
            }
        } else {
            RSDefine.RSDeviceType type = mDevice.getmDeviceType();
            JSONObject loginData = mDevice.getmLoginRsp();
            if (!isOnline.get() || loginData == null || isZeroChannel.get()) {
                return false;
            }

            int audioNum = 0;
            int analogNum = 0;
            // A TalkMode of 0, or a missing key, rules out talk for every old-API device type.
            int talkModeTag = loginData.optInt("TalkMode");
            if (talkModeTag == 0) {
                // 此设备不支持对讲功能
                return false;
            }

            if (type == RSDefine.RSDeviceType.IPC) {
                JSONArray control_bit_array = loginData.optJSONArray("ControlBitArray");
                if (control_bit_array == null) {
                    return false;
                }

                int dualtalkTag = loginData.optInt("DualtalkShowTag");
                // Reads bit 6 of the fourth ControlBitArray entry; a missing entry reads as 0.
                // Example: an entry of 64 gives talkTag 1.
                int talkTag = control_bit_array.optInt(3) >> 6 & 1;
                if (talkTag == 1) {
                    // 对讲模式为 1 或 2 时支持
                    return talkModeTag == 1 || talkModeTag == 2;
                } else {
                    // 有探照灯，或 DualtalkShowTag 为 1 且对讲模式为 3 时支持
                    return isSupportFloodLight() || (dualtalkTag == 1 && talkModeTag == 3);
                }
            } else {

                // Non-IPC types need the channel JSON for the half-duplex ability bit.
                if (mChannelInfo == null) {
                    return false;
                }

                audioNum = loginData.optInt("AudioNum");
                analogNum = loginData.optInt("AnalogChNum");
                boolean halfDuplexAbility = (mChannelInfo.optLong("Abilities") >> RSDefine.ChannelAbility.ABILITY_TYPE_TALK_HALF.getValue() & 1) == 1;
                if (type == RSDefine.RSDeviceType.NVR) {
                    return halfDuplexAbility;
                } else if (type == RSDefine.RSDeviceType.MDVR) {
                    // MDVR network channels (at or above AnalogChNum) use the ability bit; analog
                    // channels below AudioNum talk only with TalkMode 4; other analog channels
                    // fall through to false. Example: AnalogChNum 8, AudioNum 4, TalkMode 4:
                    // channel 2 is true, channel 6 is false, channel 9 follows the bit.
                    if (getModel().getChannelNO() >= analogNum) {
                        return halfDuplexAbility;
                    } else if (getModel().getChannelNO() < audioNum) {
                        if (talkModeTag == 4) {
                            return true;
                        }
                    }
                } else {
                    return false;
                }
            }

        }
        return false;
    }

    /**
     * 功能说明：检查设备通道是否有全双工对讲功能
     *
     * @return true 设备通道有全双工对讲功能功能
     */
    public boolean isSupportFullDuplexTalk() {
        // Old-API NVR and MDVR channels rely on AbilitiesEx bit 23, so AbilitiesEx 0x00800000
        // returns true; IPC and other types return false.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isFullDuplex();
            }
        } else {
            if (isOnline.get()) {
                if (!isZeroChannel.get()) {
                    if (mChannelInfo != null) {
                        RSDefine.RSDeviceType type = mDevice.getmDeviceType();
                        if (type == RSDefine.RSDeviceType.IPC) {
                            return false;
                        }
                        int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                        if (type == RSDefine.RSDeviceType.NVR || type == RSDefine.RSDeviceType.MDVR) {
                            int fullDuplex = (abilitiesEx >> 23) & 1;
                            if (fullDuplex == 1) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 功能说明：检查设备通道是否是模拟通道音频对讲功能
     * 目前只限于DVR/MDVR
     *
     * @return true 设备通道有音频模拟通道音频对讲功能功能
     */
    public boolean isAnalogueAudioTalk() {
        int talkModeTag = 0;
        int analogNum = 0;

        // Only DVR and MDVR can qualify. New-API devices need the ability flag and an API channel
        // string without "IP_". The old path needs TalkMode 4 and a channel number below both
        // AnalogChNum and AudioNum; with AnalogChNum 8 and AudioNum 4, channel 2 qualifies and
        // channel 5 does not.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                RSDefine.RSDeviceType type = mDevice.getmDeviceType();
                if (type == RSDefine.RSDeviceType.DVR || type == RSDefine.RSDeviceType.MDVR) {
                    return mChannelAbility.isAnalogueAudioTalk() && !mChannelAbility.getApiChannel().contains("IP_");
                }
            }
        } else {
            if (!isOnline.get() || isZeroChannel.get() || mChannelInfo == null) {
                return false;
            }

            RSDefine.RSDeviceType type = mDevice.getmDeviceType();
            if (type == RSDefine.RSDeviceType.DVR || type == RSDefine.RSDeviceType.MDVR) {
                if (getmDevice().getmLoginRsp() == null) {
                    return false;
                }
                talkModeTag = getmDevice().getmLoginRsp().optInt("TalkMode");
                analogNum = getmDevice().getmLoginRsp().optInt("AnalogChNum");
                int audioNum = getmDevice().getmLoginRsp().optInt("AudioNum");
                int channelNO = getModel().getChannelNO();
                boolean isAnalog = channelNO < analogNum;
                boolean isModuleChannel = channelNO >= audioNum;
                if (talkModeTag == 4 && isAnalog && !isModuleChannel) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 功能说明：检查设备通道是否支持任一种对讲
     *
     * @return true 支持半双工、全双工或模拟通道音频对讲
     */
    public boolean isSupportChannelTalk() {
        // Evaluated left to right with short-circuit, so later checks run only while the earlier
        // ones are false; the private half-duplex check is reachable from outside only through
        // here.
        return isSupportHalfDuplexTalk() || isSupportFullDuplexTalk() || isAnalogueAudioTalk();
    }

    /**
     * New-API devices return the ability object's list, or a fresh empty list when it is absent;
     * the old path builds a new list on every call.
     */
    public List<RSDefine.StreamType> getSupportStreams() {
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.getSupportStreams();
            }
            return new ArrayList<>();
        } else {
            List<RSDefine.StreamType> list = new ArrayList<>();
            // IPC always gets main and sub streams, plus mobile when a login response exists and
            // PageControl2 bit 6 is clear; other types besides NVR and MDVR get main and sub.
            if (mDevice.getmDeviceType() != RSDefine.RSDeviceType.NVR
                    && mDevice.getmDeviceType() != RSDefine.RSDeviceType.MDVR) {
                if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.IPC) {
                    list.add(RSDefine.StreamType.MainStream);
                    list.add(RSDefine.StreamType.SubStream);
                    if (mDevice.getmLoginRsp() != null && (mDevice.getmLoginRsp().optLong("PageControl2") >> 6 & 1) == 0) {
                        list.add(RSDefine.StreamType.MobileStream);
                    }
                } else {
                    list.add(RSDefine.StreamType.MainStream);
                    list.add(RSDefine.StreamType.SubStream);
                }
            } else {
                // MDVR analog channels get main and sub without reading Abilities.
                if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR
                        && getModel().getChannelNO() < mDevice.getAnalogChannelNum()) {
                    list.add(RSDefine.StreamType.MainStream);
                    list.add(RSDefine.StreamType.SubStream);
                    return list;
                }
                if (mChannelInfo == null) {
                    return list;
                }
                // Each stream type whose ordinal names a set bit of Abilities is added in enum
                // order. Example: Abilities 0b101 yields the types with ordinals 0 and 2.
                long abilities = mChannelInfo.optLong("Abilities");
                for (RSDefine.StreamType streamType : RSDefine.StreamType.values()) {
                    long i = 1 << streamType.ordinal();
                    if ((abilities & i) == i) {
                        list.add(streamType);
                    }
                }
            }
            return list;
        }
    }

    /**
     * On the old path, loss means VLossState exactly 1; a missing key reads as 0, meaning no loss.
     */
    public boolean isChannelVideoLoss() {
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isVideoLoss();
            }
            return false;
        } else {
            if (mChannelInfo == null) {
                return false;
            }
            return mChannelInfo.optInt("VLossState") == 1;
        }
    }

    /**
     * Reparses the device's MsgDevAllStatusReq string on every call. The channel's entry in
     * PageIntelligentChnExt must have bit 0 set and its AbilitiesEx bit 15. An index past the
     * array end reads as 0 and gives false; a parse failure is logged and gives false.
     */
    private boolean checkIsChannelSupportFaceParameter() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray jsonArray = jsonObject.optJSONArray("PageIntelligentChnExt");
            if (jsonArray != null && (jsonArray.optInt(model.getChannelNO()) >> 0 & 1) != 0) {
                if (mChannelInfo != null) {
                    int abilityEX = mChannelInfo.optInt("AbilitiesEx");
                    return (abilityEX >> 15 & 1) != 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads bit 2 of the channel's entry in PageIntelligentChn rather than the Ext array. Example:
     * entry 4 gives true, entry 3 gives false.
     */
    private boolean checkChannelIsSupportSOD() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray jsonArray = jsonObject.optJSONArray("PageIntelligentChn");
            if (jsonArray != null) {
                int i = jsonArray.optInt(model.getChannelNO());
                return (i >> 2 & 1) != 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Tests AbilitiesEx bit 26 only; the status string must be non-empty but is not parsed.
     */
    private boolean checkChannelIsSupportPID() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }

        if (mChannelInfo != null) {
            int abilityEX = mChannelInfo.optInt("AbilitiesEx");
            return (abilityEX >> 26 & 1) != 0;
        } else {
            return false;
        }
    }

    /**
     * AbilitiesEx bit 27 decides, after the same device gate as the PID check.
     */
    private boolean checkChannelIsSupportLCD() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }
        if (mChannelInfo == null) {
            return false;
        }

        int abilityEX = mChannelInfo.optInt("AbilitiesEx");
        return (abilityEX >> 27 & 1) != 0;
    }

    /**
     * Bit 2 of the channel's PageIntelligentChnExt entry; for example, entry 5 (binary 101) gives
     * true.
     */
    private boolean checkChannelIsSupportHM() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray jsonArray = jsonObject.optJSONArray("PageIntelligentChnExt");
            if (jsonArray != null) {
                int i = jsonArray.optInt(model.getChannelNO());
                return (i >> 2 & 1) != 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Bit 4 of the channel's PageIntelligentChnExt entry; entry 16 gives true, entry 15 gives
     * false.
     */
    private boolean checkChannelIsSupportCC() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceParameter() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray jsonArray = jsonObject.optJSONArray("PageIntelligentChnExt");
            if (jsonArray != null) {
                int i = jsonArray.optInt(model.getChannelNO());
                return (i >> 4 & 1) != 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gated on the device's face-objects-search support instead of face parameters. Needs bit 0 of
     * the channel's PageIntelligentChnExt entry and AbilitiesEx bit 18; for example, entry 1 with
     * AbilitiesEx 0x40000 gives true.
     */
    private boolean checkIsChannelSupportFaceObjectsSearch() {
        if (mDevice == null || model == null || !mDevice.checkIsSupportFaceObjectsSearch() || TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
            return false;
        }

        try {
            JSONObject jsonObject = new JSONObject(mDevice.getMsgDevAllStatusReq());
            JSONArray jsonArray = jsonObject.optJSONArray("PageIntelligentChnExt");
            if (jsonArray != null && (jsonArray.optInt(model.getChannelNO()) >> 0 & 1) != 0) {
                if (mChannelInfo != null) {
                    int abilityEX = mChannelInfo.optInt("AbilitiesEx");
                    return (abilityEX >> 18 & 1) != 0;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 功能说明：判断是否支持AI 功能
     *
     * @return 是否支持 AI 功能
     */
    public boolean isShowAi() {
        // Device-level AI support is the outer gate; the channel then needs any one of seven
        // features, checked in this order and stopping at the first true.
        if (!mDevice.checkSupportAI()) {
            return false;
        }
        return isSupportFaceObjectsSearch() || isSupportFaceParameter()
                || isSupportAIPID()
                || isSupportAICC()
                || isSupportAIHM()
                || isSupportAILCD()
                || isSupportAISOD();
    }

    /**
     * 人脸对象搜索功能（人脸检索功能）
     */
    public boolean isSupportFaceObjectsSearch() {
        // Each AI check below starts with the product intelligence switch. Old-API IPCs use the
        // device-wide result, NVR uses the per-channel helper, and MDVR uses it only when
        // ChannelNum differs from the analog channel count; other types and a null device give
        // false.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    return mChannelAbility.isAiPdSearch();
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportFaceObjectsSearch()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkIsChannelSupportFaceObjectsSearch();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    if (mDevice.getmLoginRsp() == null) {
                        return false;
                    }
                    int channelNum = mDevice.getmLoginRsp().optInt("ChannelNum");
                    int analogNum = mDevice.getAnalogChannelNum();
                    if (channelNum != analogNum) {
                        return checkIsChannelSupportFaceObjectsSearch();
                    }
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * 功能说明：判断是否支持AI 人脸属性功能
     *
     * @return 是否支持 AI 人脸属性功能
     */
    public boolean isSupportFaceParameter() {
        // Zero channels return false before any device data is read; old-API NVR and MDVR share
        // the per-channel helper.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (isZeroChannel.get())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    return mChannelAbility.isAiFaceParameter();
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportFaceParameter()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkIsChannelSupportFaceParameter();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkIsChannelSupportFaceParameter();
                }
            }
        }
        return false;
    }

    /**
     * 群组统计功能
     */
    public boolean isSupportAICC() {
        // Old-API IPCs use the device-level AICC check; NVR and MDVR share the bit-4 channel
        // helper.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (isZeroChannel.get())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    return mChannelAbility.isAiCc();
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportAICC()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportCC();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportCC();
                }
            }
        }
        return false;
    }

    /**
     * 热度图统计
     */
    public boolean isSupportAIHM() {
        // Old-API IPCs use the device-level heat-map check; NVR and MDVR share the bit-2
        // PageIntelligentChnExt helper.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (isZeroChannel.get())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    return mChannelAbility.isAiHeatMap();
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportAIHM()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportHM();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportHM();
                }
            }
        }
        return false;
    }

    /**
     * 大屏人脸图
     */
    public boolean isSupportAILCD() {
        // New-API devices read the LCD flag; old-API NVR and MDVR use AbilitiesEx bit 27 through
        // checkChannelIsSupportLCD.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (isZeroChannel.get())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    return mChannelAbility.isAiLcd();
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportAIPID()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportLCD();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportLCD();
                }
            }
        }
        return false;
    }

    /**
     * 全景图与人脸识别树
     */
    public boolean isSupportAIPID() {
        // Old-API NVR and MDVR use AbilitiesEx bit 26; IPCs use the device-level PID check.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (isZeroChannel.get())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    return mChannelAbility.isAiPid();
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportAIPID()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportPID();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportPID();
                }
            }
        }
        return false;
    }

    /**
     * 球机 - 客流概率
     */
    public boolean isSupportAISOD() {
        // On the new API only IPC devices can report SOD; other types fall through to false even
        // with an ability object. Old-API NVR and MDVR use PageIntelligentChn bit 2.
        if (!ProductHolder.config.isSupportIntelligence())
            return false;
        if (isZeroChannel.get())
            return false;
        if (mDevice != null) {
            if (mDevice.isNewApi()) {
                if (ObjectUtils.isNotNull(mChannelAbility)) {
                    if (RSDefine.RSDeviceType.IPC == mDevice.getmDeviceType()) {
                        return mChannelAbility.isAiSod();
                    }
                }
            } else {
                RSDefine.RSDeviceType deviceType = mDevice.getmDeviceType();
                if (RSDefine.RSDeviceType.IPC == deviceType) {
                    if (mDevice.checkIsSupportAIPID()) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (RSDefine.RSDeviceType.NVR == deviceType) {
                    return checkChannelIsSupportSOD();
                } else if (RSDefine.RSDeviceType.MDVR == deviceType) {
                    return checkChannelIsSupportSOD();
                }
            }
        }
        return false;
    }

    /**
     * 红蓝灯(也叫双光源报警)
     */
    public boolean isSupportRedBlueLight() {
        // Old-API devices always get false; new-API devices need the channel online and an ability
        // object.
        if (!isOnline.get())
            return false;
        if (mDevice.isNewApi() && ObjectUtils.isNotNull(mChannelAbility)) {
            return mChannelAbility.isRedBlueLight();
        }
        return false;
    }

    /**
     * 高清电子报警 - 声、光报警
     */
    public boolean isSupportAlert() {
        // IPC uses PageControl2 bit 28, so 0x10000000 qualifies; NVR and MDVR use bit 27 plus the
        // channel's loudspeaker ability bit.
        if (!isOnline.get())
            return false;
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isAlert();
            }
        } else {
            JSONObject login_data = mDevice.getmLoginRsp();
            if (login_data == null) {
                return false;
            }
            RSDefine.RSDeviceType type = mDevice.getmDeviceType();
            long pageControl2 = login_data.optLong("PageControl2");
            if (type == RSDefine.RSDeviceType.IPC) {
                if ((pageControl2 >> 28 & 1) == 1) {
                    return true;
                }
            } else if (type == RSDefine.RSDeviceType.MDVR || type == RSDefine.RSDeviceType.NVR) {
                // 当前是NVR / MDVR设备，根据PageControl2的第27位及通道扬声器能力判断
                if (mChannelInfo == null) {
                    return false;
                }
                if ((pageControl2 >> 27 & 1) == 1) {
                    long abilities = mChannelInfo.optLong("Abilities");
                    if (((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_LOUD_SPEAKER.getValue()) & 1) == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 功能说明：判断是否支持自定义码流设置
     *
     * @return 是否支持自定义码流设置
     */
    public boolean isSupportCustomStream() {
        // Order matters: the product switch applies to all devices, then new-API devices answer
        // from the ability object before the zero-channel and wireless gates, which only the old
        // path uses. Old-API NVR and MDVR need channel JSON and exclude one specific DevTypeH and
        // DevTypeL pair; DVR is excluded. The result is bit 0 of UserSetRight, so 3 gives true and
        // 2 gives false.
        if (!ProductHolder.config.isSupportLiveResolutionSetting()) {
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isCustomStream();
            }
            return false;
        }
        if (isZeroChannel.get()) {
            return false;
        }
        if (mDevice.isWirelessDevice()) {
            return false;
        }

        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR
                || mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (mChannelInfo != null) {
                int devH = mChannelInfo.optInt("DevTypeH");
                int devL = mChannelInfo.optInt("DevTypeL");
                if (devH == 0x52530305 && devL == 0x02120105) {
                    return false;
                }
            } else {
                return false;
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.DVR) {
            return false;
        }

        if (mDevice.getmLoginRsp() == null) {
            return false;
        }
        return ((mDevice.getmLoginRsp().optLong("UserSetRight") & 1) == 1);
    }

    /**
     * 功能说明: 判断当前设备通道是否订阅PIR
     *
     * @return 通道是否订阅PIR
     */
    public boolean isPirSubscribe() {
        // Old-API NVR and MDVR need a non-empty device status string, the PIR bit of Abilities set
        // (its position taken from the enum ordinal) and AbilitiesEx bit 6 clear; AbilitiesEx 64
        // rules PIR out. Other old-API types return false.
        if (isZeroChannel.get())
            return false;
        if (mDevice == null || model == null) {
            return false;
        }
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isPirSubscribe();
            }
            return false;
        }
        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.NVR) {
            if (!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq()) && mChannelInfo != null) {
                long abilities = getChannelInfo().optLong("Abilities");
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                return ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal()) & 1) == 1
                        && ((abilitiesEx >> 6) & 1) == 0;
            }
        } else if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR) {
            if (!TextUtils.isEmpty(mDevice.getMsgDevAllStatusReq())) {
                long abilities = getChannelInfo().optLong("Abilities");
                int abilitiesEx = mChannelInfo.optInt("AbilitiesEx");
                return ((abilities >> RSDefine.ChannelAbility.ABILITY_TYPE_PIR.ordinal()) & 1) == 1
                        && ((abilitiesEx >> 6) & 1) == 0;
            }
        }

        return false;
    }

    /**
     * @描述：检查设备通道是否有遮挡功能
     * @返回值：true 设备通道遮挡功能
     */
    public boolean isSupportVideoCover() {
        // On the old path the channel must be online and have the COVER bit set in Abilities.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isVideoCover();
            }
            return false;
        }
        if (isOnline.get()) {
            if (mChannelInfo != null) {
                long channelcapablity = getChannelInfo().optLong("Abilities");
                if ((channelcapablity >> RSDefine.ChannelAbility.ABILITY_TYPE_COVER.getValue() & 1) == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 功能说明：根据网络返回，得到是否有成员调度云台权限
     *
     * @return true ；false
     */
    public boolean isHavePTZPermission() {
        // All four permission checks require a connected device first; new-API devices then pass
        // unconditionally inside checkChannelPermission.
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPtzControl", "PtzControlChannel", "PtzControlChannel_Ex");
    }

    /**
     * 功能说明：根据网络返回，得到是否有成员调度实时预览权限
     *
     * @return true ；false
     */
    public boolean isHavePreviewPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPreview", "PreviewChannel", "PreviewChannel_EX");
    }

    /**
     * 功能说明：根据网络返回，得到是否有成员调度远程回放权限
     *
     * @return true ；false
     */
    public boolean isHaveRemotePlaybackPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserPlayBack", "PlayBackChannel", "PlayBackChannel_EX");
    }

    /**
     * 功能说明：根据网络返回，得到是否有成员调度备份权限
     *
     * @return true ；false
     */
    public boolean isHaveBackupPermission() {
        if (!mDevice.isConnected.get()) {
            return false;
        }
        return checkChannelPermission("UserBackup", "BackupChannel", "BackupChannel_EX");
    }


    /**
     * The first key is an overall flag, the second a 32-bit mask for channels 0 to 31, the third
     * an array of further 32-bit masks. A missing login response, an overall flag of 0 or a
     * missing array gives false.
     */
    private boolean checkChannelPermission(String all_check, String mdvr_check, String nvr_check) {
        if (mDevice.isNewApi()) {
            return true;
        }
        JSONObject loginData = mDevice.getmLoginRsp();
        if (loginData == null) {
            return false;
        }
        long all = loginData.optLong(all_check);
        // 总权限为 0 时没有任何通道权限
        if (all == 0)
            return false;

        long p_channel = loginData.optLong(mdvr_check);
        JSONArray p_EchannelJArray = null;
        p_EchannelJArray = loginData.optJSONArray(nvr_check);

        // Example: channel 5 tests bit 5 of the mask.
        if (getModel().getChannelNO() < 32) {
            if ((p_channel >> getModel().getChannelNO() & 1) == 1) {
                return true;
            } else {
                return false;
            }
        }

        // 32 号及以后的通道按每 32 个一组存放在扩展数组中
        int d = (getModel().getChannelNO() - 32) / 32;
        int m = (getModel().getChannelNO() - 32) % 32;
        long current = 0;

        if (p_EchannelJArray == null) {
            return false;
        }
        try {
            // Example: channel 70 gives d = 38 / 32 = 1 and m = 38 % 32 = 6, so bit 6 of the
            // second array entry decides. An index past the array end throws JSONException and
            // returns false. Entries are read as text and then parsed, so numeric and string
            // entries both work.
            current = Long.parseLong(p_EchannelJArray.get(d).toString());
        } catch (JSONException e) {
            return false;
        }
        if ((current >> m & 1) == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 功能说明：是否支持长供电
     *
     * @return true 成功
     */
    public boolean isSupportLongPowerSupply() {
        // On the old path, u8WirelessIpcType must be exactly 2; 0, 1 or any other value gives
        // false.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isLongPowerSupply();
            }
            return false;
        }
        if (mChannelInfo != null) {
            if (mChannelInfo.optInt("u8WirelessIpcType") == 2) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 功能说明:是否支持8K采样频率
     */
    public boolean isSupportSamplingFrequency8K() {
        // On the old path the channel must be online and have AbilitiesEx bit 24 set, so
        // 0x01000000 gives true; the non-zero test only skips the shift when no bits are set.
        if (mDevice.isNewApi()) {
            if (ObjectUtils.isNotNull(mChannelAbility)) {
                return mChannelAbility.isSamplingFrequency8K();
            }
            return false;
        }
        if (isOnline.get()) {
            if (mChannelInfo == null) {
                return false;
            }
            int chnCap = mChannelInfo.optInt("AbilitiesEx");
            if (chnCap != 0) {
                if (((chnCap >> 24) & 1) == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * State 0 means the alarm output is on; any call also makes the alarm-out control visible.
     */
    public void updateAlarmOutState(int alarmOutState) {
        isAlarmOut.set(alarmOutState == 0);
        isShowAlarmOut.set(true);
    }

    /**
     * 功能说明：更新通道视频丢失状态
     *
     * @param isVideoLoss
     */
    public void updateVideoLossStatus(int isVideoLoss) throws JSONException {
        // Ignored until channel JSON is stored. The value goes into the shared JSON, so
        // isChannelVideoLoss sees it. For MDVR analog channels isOnline is then set from it alone;
        // for example, 1 marks the channel offline without checking CurChnState or the connection.
        if (mChannelInfo == null) {
            return;
        }
        mChannelInfo.put("VLossState", isVideoLoss);

        if (mDevice.getmDeviceType() == RSDefine.RSDeviceType.MDVR
                && getModel().getChannelNO() < mDevice.getAnalogChannelNum()) {
            this.isOnline.set(mChannelInfo.optInt("VLossState") == 0);
        }
    }

    /**
     * 功能说明: FTP 更新设备升级进度状态
     */
    public void updateFTPUpgradeStatus(int status, int transferRate, int upgradeRate) {
        // Maps a status code to localized text in upgradeStatusObservable. Download appends
        // upgradeRate and transfer appends transferRate, so a transfer at rate 40 appends " 40%".
        // Unknown codes leave the previous text.
        if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_DOWNLOAD.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_DOWNLOADING_SOFTWARE) + " " + upgradeRate + "%");
        } else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_DOWNLOAD_ERROR.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_DOWNLOAD_ERROR));
        } else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_TRANSFER.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_TRANSFER_SOFTWARE) + " " + transferRate + "%");
        } else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_UPGRADEING.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADING));
        } else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_UPGRADE_SUCCESS.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
        } else if (status == RSDefine.FTPCamUpgradeStatus.FTP_CAM_UPGRADE_FAIL.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
        }
    }

    /**
     * 功能说明: USB 更新设备升级进度状态
     */
    public void updateUdiskUpgradeStatus(int status, int transferRate) {
        // Uses the same texts as the FTP path; there is no download stage, and only the transfer
        // stage shows a percentage.
        if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_TRANSFER.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_TRANSFER_SOFTWARE) + " " + transferRate + "%");
        } else if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_UPGRADEING.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADING));
        } else if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_SUCCESS.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_SUCCESS));
        } else if (status == RSDefine.UDiskUpgradeStatus.UDISK_UPGRADE_FAIL.getValue()) {
            upgradeStatusObservable.set(StringUtils.getString(R.string.FTP_UPGRADE_FAILURE));
        }
    }

    /**
     * The observable is set before updateDevChName so the combined label uses the new name. The
     * model is then saved through the GreenDao channel DAO, and on new-API devices any held API
     * record gets the name as well. Requires mDevice to be set.
     */
    public void updateChannelName(String newChannelName) {
        channelNameObservable.set(newChannelName);
        model.setChannelName(newChannelName);
        updateDevChName();
        GreenDaoHelper.getChannelModelDao().update(model);
        if (mDevice.isNewApi()) {
            if (mChannelApiInfo != null) {
                mChannelApiInfo.setChannelName(newChannelName);
            }
        }
    }
}
