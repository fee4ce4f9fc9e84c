/*
 * Turns a forwarded Baidu push payload into a stored alarm, and into a system notification when
 * the app is in the background. onReceive checks the action, parses the JSON into a BaiduAlarmBean
 * and moves handling to the main thread. processBaiduMessage then picks a converter by the numeric
 * alarm type: face, human/vehicle, or any other. A non-null AlarmInfoModel from the converter goes
 * to forwardMessage, which stores it, notifies, and moves the noticeIndex field on so that
 * successive notifications get different ids.
 */
package com.dallatia.camviewplus.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.ProcessUtils;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.notification.gsonbean.baidupush.BaiduAlarmBean;
import com.dallatia.camviewplus.notification.alarmconvert.PushAlarmNotifier;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.JsonUtils;

import io.reactivex.Observable;

/**
 * 百度推送代理接收器
 */
public class BaiduPushProxyReceiver extends BroadcastReceiver {

    public static final String TAG = "BaiduPushProxyReceiver";

    public static final String BAIDU_PUSH_MESSAGE_INFO = "MessageInfo";

    /**
     * Shared with BaiduPushMessageReceiver, which sets this action and the MessageInfo extra.
     * Changing either constant changes both the sending and the receiving side.
     */
    public static final String BAIDU_PUSH_PROXY_RECEIVE_ACTION = "com.client.satvision.baidu.push.proxy.message.RECEIVE";

    /**
     * Offset added to the base notification id. It lives on the receiver instance, so its progress
     * lasts only as long as that instance.
     */
    private int noticeIndex = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        if (BAIDU_PUSH_PROXY_RECEIVE_ACTION.equals(intent.getAction())){
            final String messageBuffer = intent.getStringExtra(BAIDU_PUSH_MESSAGE_INFO);
            // A null bean is handled later: processBaiduMessage returns at the first null level of
            // the bean, custom content or key.
            final BaiduAlarmBean pushBaiduBean = JsonUtils.fromJson(messageBuffer, BaiduAlarmBean.class);
            // Observable.just(1) only moves the work onto the Android main thread. The emitted 1
            // is passed through to dispatchMessage, which ignores it.
            Observable.just(1)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(integer -> dispatchMessage(context, pushBaiduBean, integer));
        }
    }

    private void dispatchMessage(Context context, BaiduAlarmBean pushBaiduBean, Integer integer) throws Exception {

        processBaiduMessage(context, pushBaiduBean);
    }

    /**
     * 处理百度消息
     *
     * @param bean bean
     */
    private void processBaiduMessage(Context context, BaiduAlarmBean bean) {

        if (bean == null)
            return;

        if (bean.getCustomContent() == null)
            return;

        if (bean.getCustomContent().getKey() == null)
            return;

        // A null, empty or non-numeric alarmType is ignored.
        String alarmType = bean.getCustomContent().getKey().getAlarmType();

        if (alarmType == null || "".equals(alarmType))
            return;

        // Example: "3" parses to 3 and is dispatched. "abc" throws NumberFormatException, and the
        // message is dropped without a log.
        int alarmTypeValue;
        try {
            alarmTypeValue = Integer.parseInt(alarmType);
        } catch (NumberFormatException e) {
            return;
        }

        // Face and human/vehicle alarms each have their own converter. Every other numeric type
        // goes through the generic Baidu alarm converter.
        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmTypeValue){

            processFaceMessage(context, bean);

        } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmTypeValue) {

            processHunmanVehicleMessage(context, bean);

        } else {

            processMessage(context, bean);
        }
    }

    /**
     * 处理人脸告警消息
     *
     * @param bean bean
     */
    private void processFaceMessage(Context context, BaiduAlarmBean bean) {

        if (context == null)
            return;

        if (bean == null)
            return;

        // A null model ends handling here, so nothing is stored or notified.
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByBaiduFaceAlarm(bean, RSDefine.RSPushType.BaiDuPush);

        if (alarmInfoModel != null) {

            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
            forwardMessage(context, rsAlarmInfo, alarmInfoModel);
        }
    }

    /**
     * 处理人车告警消息
     *
     * @param bean bean
     */
    private void processHunmanVehicleMessage(Context context, BaiduAlarmBean bean) {
        this.processHumanVehicleMessage(context, bean);
    }

    /**
     * 处理人车告警消息
     *
     * @param bean bean
     */
    private void processHumanVehicleMessage(Context context, BaiduAlarmBean bean) {

        if (context == null)
            return;

        if (bean == null)
            return;

        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByBaiduHumanVehicleAlarm(bean, RSDefine.RSPushType.BaiDuPush);

        if (alarmInfoModel != null) {

            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
            forwardMessage(context, rsAlarmInfo, alarmInfoModel);
        }
    }

    /**
     * 处理消息
     *
     * @param bean bean
     */
    private void processMessage(Context context, BaiduAlarmBean bean) {

        if (context == null)
            return;

        if (bean == null)
            return;

        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByBaiduAlarm(bean, RSDefine.RSPushType.BaiDuPush);

        if (alarmInfoModel != null) {

            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
            forwardMessage(context, rsAlarmInfo, alarmInfoModel);
        }
    }

    private void forwardMessage(Context context, RSAlarmInfo rsAlarmInfo, AlarmInfoModel alarmInfoModel) {

        // Only alarms whose trimmed push id passes existDeviceCanNotify are stored and notified.
        // Any other message produces only the debug log below.
        if (PushAlarmNotifier.existDeviceCanNotify(rsAlarmInfo.getAlarmInfoModel().getPushID().trim())) {

            // 插入告警数据
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);

            // In the foreground the alarm is stored, but no notification is posted and noticeIndex
            // keeps its value.
            if (DallaTiaApplication.isAppBackgrounded) {

                // 在后台 发送定制的通知
                sendCustomNotification(context, rsAlarmInfo, alarmInfoModel, noticeIndex);

                // The index advances after sending, so the first notification uses offset 0. On
                // Android Q and later it cycles through 0–23 and on earlier versions through 0–48.
                // For example, on Q a send with index 23 makes ++nowIndex 24, so noticeIndex
                // resets to 0.
                int nowIndex = noticeIndex;

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {

                    if (++nowIndex >= 24) {

                        noticeIndex = 0;
                    } else {

                        noticeIndex = nowIndex;
                    }
                } else {

                    if (++nowIndex >= 49) {

                        noticeIndex = 0;
                    } else {

                        noticeIndex = nowIndex;
                    }
                }
            }
        }

        AppLog.debug(TAG, "isMainProcess: " + ProcessUtils.isMainProcess() +
                ", isAppBackgrounded: " + DallaTiaApplication.isAppBackgrounded);
    }

    /**
     * 发送定制的通知
     *
     * @param context context
     * @param rsAlarmInfo rsAlarmInfo
     */
    private void sendCustomNotification(Context context, RSAlarmInfo rsAlarmInfo, AlarmInfoModel alarmInfoModel, int nowIndex) {

        // Builds the intent that the notification fires. It starts PNotificationService with the
        // ProcessPlayAlarmVideo action and puts the alarm under "RSAlarmInfo", the key that
        // service reads back.
        Bundle b = new Bundle();
        b.putSerializable("RSAlarmInfo", rsAlarmInfo);
        Intent intent = new Intent(context, PNotificationService.class);
        intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());
        intent.putExtras(b);

        // The id is the fixed base number plus the rotating index, so ids repeat once the index
        // wraps.
        PushAlarmNotifier.sendCustomNotification(context, intent, 2131623938 + nowIndex, alarmInfoModel);
    }
}
