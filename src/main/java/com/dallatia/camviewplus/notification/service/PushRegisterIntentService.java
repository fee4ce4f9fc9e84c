/*
 * Turns push delivery on or off for one device, through whichever push provider the request names,
 * on the IntentService worker thread. onHandleIntent reads the device key, provider type and open
 * flag, posts a start event on the EventBus and calls the matching provider helper. The Baidu and
 * DallaTia helpers receive this service as their callback; the callback methods save the new push
 * state and post an end event with success or failure. Each helper is created on first use and
 * kept in a field for the life of the service instance.
 */
package com.dallatia.camviewplus.notification.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.dallatia.camviewplus.db.GreenDaoHelper;
import com.dallatia.camviewplus.event.EventBus;
import com.dallatia.camviewplus.functions.OperationCallback;
import com.dallatia.camviewplus.model.DeviceModel;
import com.dallatia.camviewplus.model.data.ActionEvent;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.push.BaiduPushUtil;
import com.dallatia.camviewplus.notification.push.GCMPushUtil;
import com.dallatia.camviewplus.notification.push.PushSubscriptionManager;
import com.dallatia.camviewplus.notification.push.TuTkPushClient;
import com.dallatia.camviewplus.utils.AppLog;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PushRegisterIntentService extends IntentService implements OperationCallback {

    public static final String TAG = PushRegisterIntentService.class.getSimpleName();

    /**
     * Each helper is built the first time its provider is requested and reused for later intents
     * that this instance handles.
     */
    private BaiduPushUtil mBaiduPushUtil;
    private GCMPushUtil mGcmPushUtil;
    private PushSubscriptionManager mDallaTiaPushUtil;
    private TuTkPushClient mTuTkPushUtil;

    public PushRegisterIntentService() {
        super("PushRegisterIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        AppLog.error(TAG, "================>>onHandleIntent ");
        if (intent != null) {
            String action = intent.getAction();
            Bundle b = intent.getExtras();

            // 操作设备推送
            if (RSDefine.ActionEventType.ProcessDevicePush.getValue().equals(action)
                    && b != null) {

                // getLong returns 0 when the key is missing, so a missing PrimaryKey looks up key
                // 0. A missing "open" also reads as 0, which counts as close.
                Long primaryKey = b.getLong("PrimaryKey");
                String pushID = b.getString("pushID");
                int pushType = b.getInt("PushType", -1);
                int open = b.getInt("open");

                RSDevice rsDevice = DeviceRepostiory.INSTANCE.getDeviceByPrimaryKey(primaryKey);

                // For an unknown device key nothing is posted at all, so listeners see neither a
                // start event nor an end event.
                if (rsDevice != null) {

                    // 更新正在执行操作状态
                    EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.StartProcessDevicePush));

                    // If pushType matches none of the four provider values, the start event has
                    // already been posted but no helper is called, so this code posts no end
                    // event.
                    if (pushType == RSDefine.RSPushType.DallaTiaPush.getValue()) {

                        processDallaTiaPush(rsDevice, open);
                    } else if (pushType == RSDefine.RSPushType.BaiDuPush.getValue()) {

                        processBaiDuPush(rsDevice, pushID, open);
                    } else if (pushType == RSDefine.RSPushType.GCMPush.getValue()) {

                        processGCMPush(rsDevice, pushID, open);
                    } else if (pushType == RSDefine.RSPushType.TutkPush.getValue()) {

                        processTutkPush(rsDevice, open);
                    }
                }
            }
        }
    }

    private void processTutkPush(RSDevice rsDevice, int open) {

        if (mTuTkPushUtil == null) {
            mTuTkPushUtil = new TuTkPushClient(this);
        }

        AppLog.error(TAG, "================>> processTutkPush: " + open);

        // open is compared only with 1. Any other value, including the missing-extra default 0,
        // removes the device.
        if (open == 1) {
            mTuTkPushUtil.addPushDevice(rsDevice);
        } else {
            mTuTkPushUtil.removePushDevice(rsDevice);
        }
    }

    private void processGCMPush(RSDevice rsDevice, String pushID, int open) {
        if (mGcmPushUtil == null) {
            mGcmPushUtil = new GCMPushUtil(this);
        }

        AppLog.error(TAG, "================>>processGCMPush open: " + open);

        if (open == 1) {
            mGcmPushUtil.addPushDevice(getBaseContext(), rsDevice);
        } else {
            mGcmPushUtil.removePushDevice(getBaseContext(), rsDevice);
        }
    }

    private void processBaiDuPush(RSDevice rsDevice, String pushID, int open) {
        if (mBaiduPushUtil == null) {
            mBaiduPushUtil = new BaiduPushUtil(getApplicationContext(), this);
        }

        if (open == 1) {
            mBaiduPushUtil.addPushDevice(rsDevice);
        } else {
            mBaiduPushUtil.removePushDevice(rsDevice);
        }
    }

    /**
     * 开启或关闭设备推送通道
     *
     * @param rsDevice rsDevice
     */
    private void processDallaTiaPush(RSDevice rsDevice, int open) {
        if (mDallaTiaPushUtil == null) {
            mDallaTiaPushUtil = new PushSubscriptionManager(getApplicationContext(), this);
        }

        AppLog.error(TAG, "================>> processDallaTiaPush: " + open);

        if (open == 1) {
            mDallaTiaPushUtil.addPushDevice(rsDevice);
        } else {
            mDallaTiaPushUtil.removePushDevice(rsDevice);
        }
    }

    @Override
    public void operationFailed(RSDevice rsDevice, int mOperationType) {

        AppLog.error(TAG, "==========>> operationFailed operationType: " + mOperationType);

        updateDevicePushState(rsDevice, false, mOperationType);

        // Operation type 1 is reported as an open failure and any other value as a close failure.
        // The end event's last argument carries the result flag.
        if (mOperationType == 1) {
            EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushFail, false));
        } else {
            EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushFail, false));
        }
    }

    @Override
    public void operationSucceed(RSDevice rsDevice, int mOperationType) {

        AppLog.error(TAG, "==========>> operationSucceed operationType: " + mOperationType);

        updateDevicePushState(rsDevice, true, mOperationType);

        if (mOperationType == 1) {
            EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.OpenPushSuccess, true));
        } else {
            EventBus.getInstance().post(new ActionEvent(RSDefine.ActionEventType.EndProcessDevicePush, RSDefine.ActionEventType.ClosePushSuccess, true));
        }
    }

    private void updateDevicePushState(RSDevice rsDevice, boolean operationResult, int operationType) {

        // A null device or model skips the save, but the caller still posts its end event
        // afterwards.
        if (rsDevice == null)
            return;

        DeviceModel deviceModel = rsDevice.getModel();

        if (deviceModel == null)
            return;

        // Only a success changes state. setPushOn receives the raw operation type and the model is
        // saved through the GreenDAO device DAO. The observable flag becomes true only for type 1.
        // A failure leaves both the stored and the displayed state as they were.
        if (operationResult) {

            deviceModel.setPushOn(operationType);
            GreenDaoHelper.getDeviceModelDao().update(deviceModel);
            rsDevice.pushOnObservable.set(operationType == 1);
        }
    }
}
