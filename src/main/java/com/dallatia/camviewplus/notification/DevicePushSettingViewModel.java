/*
 * Keeps a single device's push switch state and its alarm-setting button in step with the device,
 * and turns the user's switch taps into push registration requests. The constructor reads the
 * current state once, then re-reads it each time the device's connection flag changes. Taps are
 * handled in two steps. onSwitchTouch marks that a touch happened, and the next onSwitchChange
 * consumes that mark. It then checks that the device's push type has its token or ID ready. If the
 * check fails, it posts a toast message on EventBus. If it passes, it starts
 * PushRegisterIntentService with the push type, push ID, primary key and the on/off choice.
 */
package com.dallatia.camviewplus.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;

import com.baidu.android.pushservice.PushManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.service.PushRegisterIntentService;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.PreferenceUtils;
import com.dallatia.camviewplus.utils.brand.ProductHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePushSettingViewModel {
    private static final String TAG = "d0";
    
    /**
     * Written by updateObserverFiled. For the DallaTiaPush type it is also written by
     * NotificationViewModel when a push request finishes.
     */
    public ObservableBoolean pushEnabled = new ObservableBoolean(false);
    /** The alarm-type setting button shows for a connected device (it opens only for one). */
    public final ObservableBoolean isSupportAlarmSetting = new ObservableBoolean(false);

    public RSDevice device;
    /**
     * Calls updateObserverFiled whenever device.isConnected changes, so both flags follow the
     * connection state after construction.
     */
    Observable.OnPropertyChangedCallback connectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            updateObserverFiled();
        }
    };

    /**
     * Set by onSwitchTouch and cleared by onSwitchChange, so each touch lets through only one
     * switch change. A change with no touch before it is ignored.
     */
    private Boolean userTouched = false;

    /**
     * The state is read before the callback is registered. With a null device both flags stay
     * false and nothing is registered.
     */
    public DevicePushSettingViewModel(RSDevice device) {
        this.device = device;
        updateObserverFiled();
        onPropertyChangedCallback();
    }

    private void onPropertyChangedCallback() {
        if (device != null) {
            device.isConnected.addOnPropertyChangedCallback(connectionCallback);
        }
    }

    /**
     * DallaTia push reads the stored pushOn flag. Other types ask the device itself whether it
     * supports subscription. Older APIs read this from bit 10 of ControlBit2 in the login
     * response. For example, 0x400 means supported.
     */
    private void updateObserverFiled() {
        // With a null device neither flag is touched.
        if (device != null) {
            isSupportAlarmSetting.set(device.isConnected.get());
            DeviceModel deviceModel = device.getModel();
            int pushType = deviceModel.getPushType();
            if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                // Only a pushOn value of exactly 1 counts as on. Any other value, 0 included,
                // turns the switch off.
                pushEnabled.set(deviceModel.getPushOn() == 1);
            } else {
                if (device.isNewApi()) {
                    pushEnabled.set(device.checkIsSupportPushSubscribe());
                } else {
                    // When no login response has been stored, pushEnabled keeps whatever value it
                    // already had.
                    JSONObject mLoginRsp = device.getmLoginRsp();
                    if (mLoginRsp != null) {
                        try {
                            // For example, ControlBit2 = 1536 shifted right by 10 gives 1, and 1 &
                            // 1 is 1, so push is on. A value of 512 shifts to 0, so push is off.
                            long controlBit2 = mLoginRsp.getLong("ControlBit2");
                            //10位标记支持订阅
                            pushEnabled.set(((controlBit2 >> 10) & 1) == 1);
                        } catch (JSONException e) {
                            // A missing or non-numeric ControlBit2 field lands here and turns the
                            // switch off.
                            e.printStackTrace();
                            pushEnabled.set(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * 点击设置跳转到设置页
     *
     * @param view
     */
    public void alarmTypeSetting(View view) {
        // Opens the subscription page only for a connected device. DallaTia push and the other
        // push types use different activities.
        if (device != null && device.isConnected.get()) {
            DeviceModel model = device.getModel();
            if (model != null) {
                Long primaryKey = model.getPrimaryKey();
                Intent intent = new Intent();
                if (device.getModel().getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    intent.setClass(view.getContext(), NotificationSubscriptionActivity.class);//实时告警类型设置页面
                } else {
                    intent.setClass(view.getContext(), PushSubscriptionActivity.class);//实时告警类型设置页面
                }
                // The extra uses the lower-case key primaryKey, unlike the PrimaryKey key that
                // onSwitchChange puts in the service bundle.
                intent.putExtra("primaryKey", primaryKey);
                ActivityUtils.startActivity(intent);
            }
        }
    }

    /**
     * switch onchange
     *
     * @param buttonView
     * @param isChecked
     */
    public void onSwitchChange(CompoundButton buttonView, boolean isChecked) {
        // Ignores a change not preceded by onSwitchTouch, then clears the flag before any check,
        // so a change that fails a check below still uses up the touch.
        if (!userTouched) return;
        userTouched = false;

        // The bundle is filled and sent only when the push type's check below passes. Each failing
        // branch returns after posting its toast.
        Bundle bundle = new Bundle();
        DeviceModel model = device.getModel();
        if (model != null) {
            int pushType = model.getPushType();
            AppLog.error(TAG, "name:" + model.getDevName() + "，pushType: "+pushType);
            if (model.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                String fireBaseToken = FirebaseInstanceId.getInstance().getToken();
                // Stops with a toast when the DallaTia push config is off or there is no Firebase
                // token yet.
                if (!ProductHolder.config.isSupportRSPush() || TextUtils.isEmpty(fireBaseToken)) {
                    String string = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_RS_INIT_ERROR);
                    EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast,string));
                    return;
                }
            } else if (model.getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()) {
                //检测token是否为空
                String baiduToken = PreferenceUtils.getString(buttonView.getContext(), "baiduToken", "").trim();
                if (TextUtils.isEmpty(baiduToken)) {
                    PushManager.resumeWork(buttonView.getContext());
                    String string = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_BAIDU_INIT_ERROR);
                    EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast,string));
                    return;
                }
            } else if (model.getPushType() == RSDefine.RSPushType.GCMPush.getValue()) {
                // GCM is checked by the push ID stored on the model, not by a Firebase token.
                if (TextUtils.isEmpty(model.getPushID())) {
                    String string = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_GCM_INIT_ERROR);
                    EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast,string));

                    return;
                }
            } else if (model.getPushType() == RSDefine.RSPushType.TutkPush.getValue()) {
                // TUTK push depends on the same Firebase token as the DallaTiaPush branch, but
                // without the product config check.
                if (TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
                    String string = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_TUTK_INIT_ERROR);
                    EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast,string));
                    return;
                }
            } else {
                // Any push type not matched above gets a not-supported toast, and no service is
                // started.
                String string = buttonView.getContext().getResources().getString(R.string.NOTIFICATIONS_PUSH_NOTSUPPORT);
                EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.ShowToast,string));
                return;
            }
            bundle.putInt("PushType", pushType);
            bundle.putString("pushID", model.getPushID());
            bundle.putLong("PrimaryKey", model.getPrimaryKey());
            // Turning the switch on sends open = 1 and turning it off sends open = 0.
            bundle.putInt("open", isChecked ? 1 : 0);//打开推送
            // The request runs in PushRegisterIntentService, with the bundle as extras and
            // ProcessDevicePush as the intent action.
            Intent intent = new Intent(buttonView.getContext(), PushRegisterIntentService.class);
            intent.putExtras(bundle);
            intent.setAction(RSDefine.ActionEventType.ProcessDevicePush.getValue());
            buttonView.getContext().startService(intent);
        }
    }

    /**
     * Returns false so the touch is not consumed and the switch still toggles and reports its
     * change.
     */
    public boolean onSwitchTouch(View view, MotionEvent motionEvent) {
        userTouched = true;
        return false;
    }
}
