/*
 * Holds one AlarmTypeWithJsonPushBean per device. It is filled either by the pass-through read in
 * the constructor or by the asynchronous HTTP read, then edited in place by the AlarmSettingsBase
 * methods. Channel lists here are 0/1 flags by channel index, grown on demand when a later index
 * is set. The HDD alarm is a bit mask, and its Enabled flag is kept in step with that mask. For
 * HTTP devices the constructor leaves an empty bean, so the getters return null until
 * setApiCallBack succeeds.
 */
package com.dallatia.camviewplus.notification.push;

import android.content.Context;

import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.AlarmTypeWithJsonPushBean;
import com.dallatia.camviewplus.utils.JsonUtils;
import com.dallatia.network.api.PushSubscribeApi;
import com.dallatia.network.dallatia.bean.PushSubscribeBean;
import com.dallatia.network.response.ApiRequest;

import java.util.List;

/**
 * The JSON push subscription of a device: per alarm type a flag per channel (1 = pushed), the HDD
 * alarm (Enabled, and Type with a bit per HDD alarm kind) and the face groups. A device on the
 * HTTP API answers it on /API/PushSubscribe/Get when setApiCallBack asks for it (PushSubscriptionViewModel
 * saves it itself); an older device answers it at once through the SDK's JSON pass-through
 * (getPushSubscribeInfo), and subscribe() sends it back (setPushSubscribeInfo).
 */
public class DevicePushSubscription extends AlarmSettingsBase {
    private final Context context;
    private final RSDevice device;
    /**
     * Starts empty, so code checks getData() for null rather than the bean itself.
     */
    private AlarmTypeWithJsonPushBean alarmTypeWithJsonPushBean = new AlarmTypeWithJsonPushBean();

    public interface ApiCallBack {
        void onResult(boolean isSuccess);
    }

    public DevicePushSubscription(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        // HTTP devices skip this read and wait for setApiCallBack.
        if (!device.isNewApi()) {
            AlarmTypeWithJsonPushBean bean = JsonUtils.fromJson(RSRemoteSetting.getParameter(device, 429, 900,
                    "{\"msgType\":\"getPushSubscribeInfo\"}"), AlarmTypeWithJsonPushBean.class);
            // A failed or unparsable reply keeps the empty bean, leaving getData() null.
            if (bean != null) {
                alarmTypeWithJsonPushBean = bean;
            }
        }
    }

    /** Reads the subscription from /API/PushSubscribe/Get; the callback tells whether it came. */
    public void setApiCallBack(ApiCallBack callBack) {
        ApiRequest<PushSubscribeBean> request = new ApiRequest<>();
        request.setVersion(null);
        PushSubscribeApi.getPushSubscribe(context, request, device.getApiLoginInfo()).subscribe(response -> {
            // Success needs both the result text and a payload. Anything else, including a
            // transport error, reports false and leaves the stored data unchanged.
            boolean isSuccess = "success".equals(response.getResult()) && response.getData() != null;
            if (isSuccess) {
                // Round-trips through JSON to turn the network bean into this module's DataBean,
                // matching fields by their key names.
                alarmTypeWithJsonPushBean.setData(JsonUtils.fromJson(JsonUtils.toJson(response.getData()),
                        AlarmTypeWithJsonPushBean.DataBean.class));
            }
            callBack.onResult(isSuccess);
        }, error -> callBack.onResult(false));
    }

    public AlarmTypeWithJsonPushBean getAlarmTypeWithJsonPushBean() {
        return alarmTypeWithJsonPushBean;
    }

    public static boolean isChannelEnable(List<Integer> chnFlags, int position) {
        // Example: with flags [1,0,1], position 2 gives true, position 1 gives false, and position
        // 3 is out of range and gives false.
        return chnFlags != null && position >= 0 && position < chnFlags.size() && chnFlags.get(position) == 1;
    }

    private static void setChannelEnable(List<Integer> chnFlags, boolean isSelected, int position) {
        // A null list means the device has no such alarm type, so the selection is ignored.
        if (chnFlags == null || position < 0) {
            return;
        }
        // Pads with zeros up to the index. For example, [1,0] set at position 4 becomes
        // [1,0,0,0,1].
        while (chnFlags.size() <= position) {
            chnFlags.add(0);
        }
        chnFlags.set(position, isSelected ? 1 : 0);
    }

    @Override
    protected List<Integer> getChnFlags(int alarmType) {
        AlarmTypeWithJsonPushBean.DataBean data = alarmTypeWithJsonPushBean.getData();
        if (data == null) {
            return null;
        }
        switch (alarmType) {
            case MOTION:
                return data.getMotionAlarm() == null ? null : data.getMotionAlarm().getChnFlags();
            case IO:
                return data.getIoAlarm() == null ? null : data.getIoAlarm().getChnFlags();
            case VIDEO_LOSS:
                return data.getVideoLoss() == null ? null : data.getVideoLoss().getChnFlags();
            case PIR:
                return data.getPirAlarm() == null ? null : data.getPirAlarm().getChnFlags();
            case SMART:
                return data.getSmartAlarm() == null ? null : data.getSmartAlarm().getChnFlags();
            case LOW_POWER:
                return data.getLowPower() == null ? null : data.getLowPower().getChnFlags();
            case PERSON:
                return data.getPerson() == null ? null : data.getPerson().getChnFlags();
            case HUMAN_VEHICLE:
                return data.getHumanVehicle() == null ? null : data.getHumanVehicle().getChnFlags();
            default:
                return null;
        }
    }

    @Override
    protected void updateChnFlags(int alarmType, boolean isSelected, int pos) {
        // pos is a channel index here, not a channel number as in AlarmSubscription.
        setChannelEnable(getChnFlags(alarmType), isSelected, pos);
    }

    @Override
    public List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> getFaceGroupBeans() {
        AlarmTypeWithJsonPushBean.DataBean data = alarmTypeWithJsonPushBean.getData();
        return data == null || data.getFaceAlarm() == null ? null : data.getFaceAlarm().getGroup();
    }

    @Override
    public void updateFacePushGrpChnFlags(int groupPos, boolean isSelected, int chnIndex) {
        List<AlarmTypeWithJsonPushBean.DataBean.FaceAlarmBean.GroupBean> groups = getFaceGroupBeans();
        // Out-of-range group positions are ignored rather than thrown.
        if (groups != null && groupPos >= 0 && groupPos < groups.size()) {
            setChannelEnable(groups.get(groupPos).getChnFlags(), isSelected, chnIndex);
        }
    }

    @Override
    public boolean isUsedHDDsubAlarm(int hddAlarmType) {
        AlarmTypeWithJsonPushBean.DataBean data = alarmTypeWithJsonPushBean.getData();
        AlarmTypeWithJsonPushBean.DataBean.HddAlarmBean hddAlarm = data == null ? null : data.getHddAlarm();
        // Example: Type 12 (binary 1100) gives true for kinds 2 and 3 and false for 4. Enabled 0
        // makes every kind false.
        return hddAlarm != null && hddAlarm.getEnabled() == 1 && ((hddAlarm.getType() >> hddAlarmType) & 1) == 1;
    }

    @Override
    public void updateAlarmEnable(int hddAlarmType, boolean isEnable) {
        AlarmTypeWithJsonPushBean.DataBean data = alarmTypeWithJsonPushBean.getData();
        AlarmTypeWithJsonPushBean.DataBean.HddAlarmBean hddAlarm = data == null ? null : data.getHddAlarm();
        // Without an HDD section from the device, toggles are ignored.
        if (hddAlarm == null) {
            return;
        }
        // Example: Type 4 with kind 3 enabled becomes 12; 12 with kind 2 disabled becomes 8.
        int type = isEnable ? hddAlarm.getType() | (1 << hddAlarmType) : hddAlarm.getType() & ~(1 << hddAlarmType);
        hddAlarm.setType(type);
        // Enabled follows the mask: clearing the last bit turns the HDD alarm off, and setting any
        // bit turns it on.
        hddAlarm.setEnabled(type != 0 ? 1 : 0);
    }

    @Override
    public RSDefine.RSErrorCode subscribe() {
        // Only the data section is sent, wrapped by hand in the pass-through message, so the
        // stored bean's msgType is not used. Null data is written as JSON null.
        return RSRemoteSetting.setParameter(device, 429, 2000, "{\"msgType\":\"setPushSubscribeInfo\",\"data\":"
                + JsonUtils.toJson(alarmTypeWithJsonPushBean.getData()) + "}");
    }
}
