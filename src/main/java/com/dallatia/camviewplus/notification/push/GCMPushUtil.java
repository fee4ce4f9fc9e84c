/*
 * Reports open and close results for GCM-type push through an optional OperationCallback, without
 * any network call. Opening is judged only by whether an FCM token and the device's push id are
 * both non-empty. syncVVPushDev walks the device repository and runs the open check for each
 * device set to GCM push with push on, so the callback hears once per such device.
 */
package com.dallatia.camviewplus.notification.push;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.iid.FirebaseInstanceId;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.utils.AppLog;

/**
 * GCM ("VV") push: the device pushes straight to this phone's FCM token, keyed by its push id (the
 * p2p id). Opening needs an FCM token and a push id; closing always succeeds. After a token refresh
 * syncVVPushDev opens again every GCM device whose push is on. Operation type 1 is open, 0 is close.
 */
public class GCMPushUtil {

    private static final String TAG = "GCMPushUtil";

    /**
     * May be null when built with the no-argument constructor; the result is then only logged on
     * open and dropped on close.
     */
    private final OperationCallback mCallback;

    public GCMPushUtil() {
        this(null);
    }

    public GCMPushUtil(OperationCallback callback) {
        mCallback = callback;
    }

    public void addPushDevice(Context context, RSDevice device) {
        String token = FirebaseInstanceId.getInstance().getToken();
        // Both must be non-empty. For example, a null token or an empty push id makes ok false,
        // and operationFailed is reported with type 1.
        boolean ok = !TextUtils.isEmpty(token) && !TextUtils.isEmpty(device.getModel().getPushID());
        AppLog.e(TAG, "addPushDevice: " + ok);
        if (mCallback == null) {
            return;
        }
        if (ok) {
            mCallback.operationSucceed(device, 1);
        } else {
            mCallback.operationFailed(device, 1);
        }
    }

    public void removePushDevice(Context context, RSDevice device) {
        if (mCallback != null) {
            mCallback.operationSucceed(device, 0);
        }
    }

    public void syncVVPushDev(Context context) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (device.getModel().getPushType() == RSDefine.RSPushType.GCMPush.getValue()
                    && device.getModel().getPushOn() == 1) {
                addPushDevice(context, device);
            }
        }
    }
}
