/*
 * Receives Firebase data messages, works out which of three push formats each one carries, turns
 * it into an alarm record and stores it, and posts a notification for some formats when the app is
 * in the background. onMessageReceived takes a display body from the notification's localisation
 * arguments, then hands the JSON data to dispatchMessage on the main thread. dispatchMessage picks
 * the Tutk, Dallatia or GCM parser. Each parser splits face, human/vehicle and other alarms and
 * calls a send method that builds an AlarmInfoModel through PushAlarmNotifier. Dallatia and Tutk
 * results pass through insertDallaTiaAlarmInfo, which uses the shared static noticeIndex for
 * notification ids.
 */
package com.dallatia.camviewplus.notification.service.firebaseservice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.blankj.utilcode.util.EncodeUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine.ActionEventType;
import com.dallatia.camviewplus.model.data.RSDefine.RSAlarmType;
import com.dallatia.camviewplus.model.data.RSDefine.RSPushType;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.notification.alarmconvert.PushAlarmNotifier;
import com.dallatia.camviewplus.notification.service.PNotificationService;
import com.dallatia.camviewplus.utils.AppLog;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Static, so it is shared by every instance of this service. It cycles through 0–23 on Android
     * 10 and above and through 0–48 below that, which keeps notification ids within a bounded
     * rolling range.
     */
    private static int noticeIndex = 0;

    /**
     * Created lazily by getGson and reused for every parse in this instance.
     */
    private Gson mGson;

    /**
     * Routing order matters: a non-null "msg" marks the Tutk format, then "Type" marks the
     * Dallatia format, and anything else is treated as GCM. A payload carrying both keys goes to
     * Tutk.
     */
    private void dispatchMessage(JSONObject object, String title, Integer integer) throws Exception {
        if (!object.isNull("msg")) {
            processTutkMessage(object, title);
        } else if (!object.isNull("Type")) {
            processDallatiaMessage(object, title);
        } else {
            processGCMMessage(object, title);
        }
    }

    private Gson getGson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * A null model stops here with nothing stored or shown. Otherwise the record is always
     * inserted. A notification is posted and noticeIndex advanced only when DallaTiaApplication
     * reports the app as backgrounded.
     */
    private void insertDallaTiaAlarmInfo(AlarmInfoModel alarmInfoModel) {
        if (alarmInfoModel == null) {
            return;
        }

        RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
        AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);
        boolean isAppBackgrounded = DallaTiaApplication.isAppBackgrounded;
        if (isAppBackgrounded) {
            AppLog.error(TAG, "AppUtils.isAppForeground: %b", isAppBackgrounded);
            sendCustomNotification(getBaseContext(), rsAlarmInfo, alarmInfoModel, noticeIndex);
            // Example: on API 29 or later, index 23 is used, then becomes 24 and wraps to 0, so
            // ids repeat every 24 notifications. Below API 29 they repeat every 49.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                noticeIndex++;
                if (noticeIndex >= 24) {
                    noticeIndex = 0;
                }
            }else {
                noticeIndex++;
                if (noticeIndex >= 49) {
                    noticeIndex = 0;
                }
        }

        }
    }

    /**
     * Types in this set share the human/vehicle handling path for Dallatia pushes.
     */
    private boolean isBelongOtherAiPushType(int type) {
        // Only processDallatiaMessage consults this set. A type added here is sent to the Dallatia
        // human/vehicle builder instead of the generic one.
        boolean bOtherAiType = RSAlarmType.INTF_OD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_FD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_PD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_SD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_QD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_AD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_CD_ALARM_E.getValue() == type ||
                RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue() == type;
        return bOtherAiType;
    }


    /**
     * The alarm type arrives as a string; a missing or non-numeric value is logged and the message
     * is discarded. Face and human/vehicle alarms get an empty
     * body, and other types get the title.
     */
    private void processGCMMessage(JSONObject object, String title) {
        try {
            // The bean is filled from the full JSON text of the data map, where every value is a
            // string. A null alarm type makes parseInt throw NumberFormatException, which is
            // caught below.
            GCMAlarmBean gcmAlarmBean = getGson().fromJson(object.toString(), GCMAlarmBean.class);
            int alarmType = Integer.parseInt(gcmAlarmBean.getAlarmType());
            if (RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmType) {
                sendGCMFaceAlarmData(gcmAlarmBean, "");
            } else if (RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType) {
                // Goes through a forwarding method before reaching sendGCMHumanVehilceAlarmData.
                sendGCMHummanVehicleAlarmData(gcmAlarmBean, "");
            } else {
                sendGCMAlarmData(gcmAlarmBean, title);
            }
        } catch (JsonSyntaxException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    private void processDallatiaMessage(JSONObject object, String title) {
        try {
            DallatiaMessageBean messageBean = getGson().fromJson(object.toString(), DallatiaMessageBean.class);
            // Dallatia type strings are mapped to the numeric alarm-type space before comparison.
            int alarmType = PushAlarmNotifier.getDallatiaAlarmType(messageBean.getType());
            if (RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmType) {
                sendDallatiaFaceAlarmData(messageBean);
            } else if (RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType || isBelongOtherAiPushType(alarmType)) {
                sendDallatiaHumanVehicleMessage(messageBean);
            } else {
                sendDallatiaAlarmData(messageBean);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    private void processTutkMessage(JSONObject object, String title) {
        if (!object.isNull("msg")) {
            try {
                String msg = object.getString("msg");
                // The msg value is Base64 text. Its decoded bytes, turned into a String with the
                // platform default charset, are the Tutk JSON.
                String base64Decode = new String(EncodeUtils.base64Decode(msg));
                TutkMessageBean messageBean = getGson().fromJson(base64Decode, TutkMessageBean.class);
                // Gson returns null for empty decoded text, so that case ends without storing
                // anything.
                if (messageBean == null) {
                    return;
                }
                if (RSAlarmType.INTF_FACE_ALARM_E.getValue() == messageBean.getAlarmType()) {
                    sendTutkFaceMessage(messageBean, title);
                } else if (RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == messageBean.getAlarmType()) {
                    sendTutkHumanVehicleMessage(messageBean, title);
                } else {
                    sendTutkMessage(messageBean, title);
                }
                // Reached only after routing succeeds; a parse exception skips this log.
                AppLog.info(TAG, "base64Decode: " + base64Decode);
            } catch (JSONException | JsonSyntaxException | IllegalArgumentException e) {
                AppLog.error(TAG, "processTutkMessage " + e);
                e.printStackTrace();
            }
        }
    }

    /**
     * PushAlarmNotifier receives an Intent aimed at PNotificationService with the play-alarm-video
     * action and the stored record serialized under the key "RSAlarmInfo". The id is the rolling
     * index plus a fixed offset: for example, index 3 gives 3 + 2131623938.
     */
    private void sendCustomNotification(Context context, RSAlarmInfo rsAlarmInfo, AlarmInfoModel alarmInfoModel, int id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
        Intent intent = new Intent(getBaseContext(), PNotificationService.class);
        intent.setAction(ActionEventType.ProcessPlayAlarmVideo.getValue());
        intent.putExtras(bundle);
        PushAlarmNotifier.sendCustomNotification(context, intent, id + 2131623938, alarmInfoModel);
    }

    /**
     * GCM alarms are only stored, never posted as notifications, unlike the Dallatia and Tutk
     * paths that go through insertDallaTiaAlarmInfo.
     */
    private void sendGCMAlarmData(GCMAlarmBean gcmAlarmBean, String body) {
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByGCMAlarm(gcmAlarmBean, RSPushType.GCMPush.getValue());
        if (alarmInfoModel != null) {
            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);
        }
    }

    /**
     * As with the other GCM builders, a null model means nothing is stored.
     */
    private void sendGCMFaceAlarmData(GCMAlarmBean gcmAlarmBean, String body) {
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByGCMFaceAlarm(gcmAlarmBean, RSPushType.GCMPush.getValue());
        if (alarmInfoModel != null) {
            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);
        }
    }

    private void sendGCMHumanVehilceAlarmData(GCMAlarmBean gcmAlarmBean, String body) {
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByGCMHumanVehicleAlarm(gcmAlarmBean, RSPushType.GCMPush.getValue());
        if (alarmInfoModel != null) {
            RSAlarmInfo rsAlarmInfo = new RSAlarmInfo(alarmInfoModel);
            AlarmInfoRepostiory.INSTANCE.insertRSAlarmInfo(rsAlarmInfo);
        }
    }

    /**
     * Forwards unchanged. processGCMMessage calls this name, and the work is done in
     * sendGCMHumanVehilceAlarmData.
     */
    private void sendGCMHummanVehicleAlarmData(GCMAlarmBean gcmAlarmBean, String body) {
        sendGCMHumanVehilceAlarmData(gcmAlarmBean, body);
    }

    /**
     * The Dallatia builders take only the bean and the push type. Any display body from the
     * notification is not used on this path.
     */
    private void sendDallatiaAlarmData(DallatiaMessageBean messageBean) {
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByDallatiaAlarm(messageBean, RSPushType.DallaTiaPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendDallatiaFaceAlarmData(DallatiaMessageBean messageBean) {
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByDallatiaFaceAlarm(messageBean, RSPushType.DallaTiaPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendDallatiaHumanVehicleMessage(DallatiaMessageBean messageBean) {
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByDallatiaHumanVehicleAlarm(messageBean, RSPushType.DallaTiaPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    /**
     * Tutk alarms reuse the Dallatia insert path, so they also raise background notifications.
     */
    private void sendTutkFaceMessage(TutkMessageBean messageBean, String title) {
        if (messageBean == null) {
            return;
        }
        // Unlike the Dallatia builders, the Tutk builders receive the title taken from the
        // notification's localisation arguments.
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByTutkFaceAlarm(messageBean, title, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendTutkHumanVehicleMessage(TutkMessageBean messageBean, String title) {
        if (messageBean == null) {
            return;
        }
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByTutkHumanVehicleAlarm(messageBean, title, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    private void sendTutkMessage(TutkMessageBean messageBean, String title) {
        if (messageBean == null) {
            return;
        }
        AlarmInfoModel alarmInfoModel = PushAlarmNotifier.getAlarmInfoModelByTutkAlarm(messageBean, title, RSPushType.TutkPush.getValue());
        insertDallaTiaAlarmInfo(alarmInfoModel);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        AppLog.info(TAG, "From: " + remoteMessage.getFrom());

        AppLog.info(TAG, "==============>>>>>>>>>>>>>>>>>>>>>> onMessageReceived");
        // Messages without a data payload are ignored entirely, even when they carry a
        // notification part.
        if (remoteMessage != null && remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
            AppLog.debug(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> jsonData = remoteMessage.getData();
            // Built from a String map, so every field stays a string. Later code therefore reads
            // "alarmTime" with getString and parses the GCM alarm type itself.
            JSONObject json = new JSONObject(jsonData);
            AppLog.info(TAG, "=========>> object: " + json);
            // Stays empty when there is no notification part or no usable localisation argument.
            String strBody = "";
            if (remoteMessage.getNotification() != null) {
                String messages[] = remoteMessage.getNotification().getBodyLocalizationArgs();
                String alarmTime = "";
                try {
                    // A JSON failure here leaves alarmTime empty, and the body extraction below
                    // still runs.
                    if (!json.isNull("alarmTime")) {
                        alarmTime = json.getString("alarmTime");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Uses an argument that does not contain the alarm time, taking the text after the
                // first " - ". For example, "Front Door - Motion Detection" yields "Motion
                // Detection". When alarmTime is empty, every string contains it, so no body is
                // taken.
                if (messages != null && messages.length > 0 && (messages[0] != null && !messages[0].contains(alarmTime))) {
                    String strArray[] = messages[0].split(" - ");
                    if (strArray != null && strArray.length > 1) {
                        strBody = strArray[1].substring(0, strArray[1].length());
                    }
                }

                // The second argument is checked the same way, and any body found there overrides
                // the one taken from the first.
                if (messages != null && messages.length > 1 && (messages[1] != null && !messages[1].contains(alarmTime))) {
                    String strArray[] = messages[1].split(" - ");
                    if (strArray != null && strArray.length > 1) {
                        strBody = strArray[1].substring(0, strArray[1].length());
                    }
                }
            }

            // Copied into a variable that is never reassigned so the lambda below can capture it.
            String title = strBody;
            // Parsing and storage are moved off the delivering thread onto an Rx scheduler.
            // Exceptions thrown by dispatchMessage reach the error handler of subscribe and are logged.
            Observable.just(1).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        dispatchMessage(json, title, integer);
                    }, throwable -> AppLog.error(TAG, "dispatchMessage " + throwable));
        }
    }
}
