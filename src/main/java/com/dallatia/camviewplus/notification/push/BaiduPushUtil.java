/*
 * Bridges one device's push switch to the app-wide Baidu push service. Opening always starts the
 * service and reports success at once. Closing scans the device list and stops the service only
 * when no other Baidu device still has push on. In both cases the callback receives the device
 * together with the operation type.
 */
package com.dallatia.camviewplus.notification.push;

import android.content.Context;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;

/**
 * Baidu push: the device pushes its alarms (push id = MAC) through Baidu, so turning a device on
 * starts this app's Baidu push service, and turning the last Baidu device off stops it. The bind
 * result reaches BaiduPushMessageReceiver, which keeps the channel id as "baiduToken".
 * Operation type 1 is open, 0 is close.
 */
public class BaiduPushUtil {

    private final Context mContext;
    private final OperationCallback mCallback;

    public BaiduPushUtil(Context context, OperationCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    public void addPushDevice(RSDevice device) {
        PushManager.startWork(mContext, PushConstants.LOGIN_TYPE_API_KEY, mContext.getString(R.string.push_baidu_api_key));
        // Success is reported without waiting for the bind result, which arrives separately at the
        // receiver.
        mCallback.operationSucceed(device, 1);
    }

    public void removePushDevice(RSDevice device) {
        boolean otherOn = false;
        // Compares by reference, so the device being closed is skipped even if its model still
        // shows push on.
        for (RSDevice other : DeviceRepostiory.INSTANCE.getList()) {
            if (other != device && other.getModel().getPushType() == RSDefine.RSPushType.BaiDuPush.getValue()
                    && other.getModel().getPushOn() == 1) {
                otherOn = true;
            }
        }
        // The service is shared by all Baidu devices, so it stops only when no other device needs
        // it.
        if (!otherOn) {
            PushManager.stopWork(mContext);
        }
        mCallback.operationSucceed(device, 0);
    }
}
