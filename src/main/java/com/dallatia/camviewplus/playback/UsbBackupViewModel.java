/*
 * Mirrors a device's USB backup state into two bindable fields, statusText and isBackingUp, for a
 * view to observe. The constructor shows a progress bar, applies the device's current total size
 * and status once, then registers callbacks so later changes to those observables run the same
 * logic. Cancelling sends a setUDiskBackupInfo JSON request through RSRemoteSetting with this
 * object as callback. The reply comes back through async_set_json_callback into parseResult, where
 * only a "failed" result changes the fields.
 */
package com.dallatia.camviewplus.playback;

import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.StringUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.RSRemoteSetting;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UsbBackupViewModel implements AsyncJsonCallback {
    private static final String TAG = "q";
    public final ObservableField<String> statusText = new ObservableField<>();
    public final ObservableBoolean isBackingUp = new ObservableBoolean(false);

    private Context context;
    private RSDevice device;

    public UsbBackupViewModel(Context context, RSDevice device) {
        this.context = context;
        this.device = device;
        // This progress bar is dismissed by status 0, status 1, status 2 or a total size of 0.
        EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
        // The size check runs before backupStatusChange, so if the status is already 1,
        // isBackingUp ends up true even when the total size is 0.
        if (device.backupTotalSize.get() == 0) {
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_NO_DATA));
            isBackingUp.set(false);
        }
        // The current status is applied here because the callbacks registered below fire only on
        // later changes.
        backupStatusChange();
        device.backupStatus.addOnPropertyChangedCallback(backupStatusCallback);
        device.backupTotalSize.addOnPropertyChangedCallback(totalSizeCallback);
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor registers it.
     */
    Observable.OnPropertyChangedCallback backupStatusCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // The identity check makes the callback react only to the device's status observable,
            // even if it is registered elsewhere.
            if (observable == device.backupStatus) {
                backupStatusChange();
            }
        }
    };

    Observable.OnPropertyChangedCallback totalSizeCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            if (observable == device.backupTotalSize) {
                if (device.backupTotalSize.get() == 0) {
                    EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                    statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_NO_DATA));
                    isBackingUp.set(false);
                }
            }
        }
    };

    // Status values: 0 = done, 1 = in progress, 2 = cancelled; -1 marks the status as handled
    private void backupStatusChange() {
        if (device.backupStatus.get() == 0) {
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_DONE));
            isBackingUp.set(false);
            // Setting -1 fires backupStatusCallback again, which re-enters this method. No branch
            // matches -1, so the recursion stops and a finished status is not reported twice.
            device.backupStatus.set(-1);
        } else if (device.backupStatus.get() == 1) {
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            isBackingUp.set(true);
        } else if (device.backupStatus.get() == 2) {
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
            statusText.set(StringUtils.getString(R.string.USB_BACKUP_STATUS_CANCEL));
            isBackingUp.set(false);
            device.backupStatus.set(-1);
        }
    }

    public void onResume() {

    }

    @Override
    public void async_set_json_callback(String s) {
        parseResult(s);
    }

    public RSDevice getRSDevice() {
        return device;
    }

    /**
     * Builds {"msgType":"setUDiskBackupInfo","data":{"cancelTask":<task id>}}. The progress bar
     * shown here is hidden later, either by a "failed" reply or by a status change such as 2.
     */
    public void onCancel() {
        JSONObject jsonObject = new JSONObject();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("cancelTask", device.getUDiskBackupTaskId());
            jsonObject.put("msgType", "setUDiskBackupInfo");
            jsonObject.put("data", dataObject);
            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.ShowProgressBar));
            isBackingUp.set(false);
            RSRemoteSetting.asyncSetJson(device, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * A null or empty reply is ignored, and malformed JSON is only logged. A getUDiskBackupInfo
     * reply changes nothing.
     */
    public void parseResult(String result) {
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject resultObject = new JSONObject(result);
                String msgType = resultObject.optString("msgType");
                if (!"".equals(msgType)) {
                    JSONObject dataObject = resultObject.optJSONObject("data");
                    if ("getUDiskBackupInfo".equals(msgType)) {

                    } else if ("setUDiskBackupInfo".equals(msgType)) {
                        String hasResult = dataObject.optString("result");
                        // Any result other than "failed" leaves the fields untouched; the outcome
                        // then reaches the view through the device's status callback.
                        if ("failed".equals(hasResult)) {
                            EventBus.getDefault().post(new ActionEvent(RSDefine.ActionEventType.DisMissProgressBar));
                            isBackingUp.set(false);
                            statusText.set(StringUtils.getString(R.string.USB_BACKUP_START_BACKUP_FAILURE));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
