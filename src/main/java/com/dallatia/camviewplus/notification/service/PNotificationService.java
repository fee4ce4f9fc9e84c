/*
 * Started service that turns a tapped alarm notification into opening the main screen on that
 * alarm's video. onStartCommand acts only on the ProcessPlayAlarmVideo action.
 * progressPlayAlarmVideo reads the serialized RSAlarmInfo and chooses live view or remote
 * playback. It then launches MainActivity, marks the alarm as selected and writes it back to the
 * repository.
 */
package com.dallatia.camviewplus.notification.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.dallatia.camviewplus.MainActivity;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.LogUtils;

@SuppressLint("InlinedApi")
public class PNotificationService extends Service {

    private final String TAG = PNotificationService.class.getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service non-bindable, so it works only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.e(TAG, "==============>>onCreate:  ");
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        AppLog.error(TAG, "==============>>onStartCommand:  ");

        if (intent != null) {

            String action = intent.getAction();
            Bundle b = intent.getExtras();

            AppLog.error(TAG, "==============>>action:  " + action);

            if (RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue().equals(action)) {
                progressPlayAlarmVideo(b);
            }
        }

        // START_NOT_STICKY: the system does not restart the service on its own after the process
        // is killed.
        return START_NOT_STICKY;
    }

    private void progressPlayAlarmVideo(Bundle b) {
        if (b != null && !b.isEmpty()) {
            String playModel = b.getString("playModel");
            RSAlarmInfo rsAlarmInfo = (RSAlarmInfo) b.getSerializable("RSAlarmInfo");
            if (rsAlarmInfo != null) {
                AlarmInfoModel alarmInfoModel = rsAlarmInfo.getAlarmInfoModel();
                Bundle bundle = new Bundle();

                // With no mode supplied, the alarm's age decides. An alarm under 30 s (30 * 1000
                // ms) old opens live view and an older one opens playback. For example, 12 s old
                // gives "Live" and 45 s old gives "remote_playback".
                if (playModel == null) {
                    if ((System.currentTimeMillis() - alarmInfoModel.getAlarmTime()) < 30 * 1000) {
                        playModel = "Live";
                    } else {
                        playModel = "remote_playback";
                    }
                }

                bundle.putString("playModel", playModel);
                bundle.putSerializable("RSAlarmInfo", rsAlarmInfo);
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // NEW_TASK is required to start an activity from a service context. CLEAR_TOP
                // brings an existing MainActivity forward and drops the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                intent.setAction(RSDefine.ActionEventType.ProcessPlayAlarmVideo.getValue());

                startActivity(intent);
                if (!alarmInfoModel.getSelected()) {
                    rsAlarmInfo.updateSelected(true);
                }
                // The alarm is written back after the launch even when it was already selected.
                AlarmInfoRepostiory.INSTANCE.updateRSAlarmInfo(rsAlarmInfo);
            }
        }
    }
}
