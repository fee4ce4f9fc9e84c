/*
 * Wraps an AlarmInfoModel as a bindable list row, turning its raw alarm fields into display
 * strings and flags held in observable fields. Each time a model is assigned, setAlarmInfoModel
 * runs three steps in order. First, base labels come from PushAlarmNotifier. Next, type-specific
 * rules may replace the type label or fill a second content line. Last, the live-view and playback
 * flag is derived from the alarm type. The observables are derived copies, so later edits to the
 * model only show up once a model is set again, except selection, which updateSelected writes to
 * both sides.
 */
package com.dallatia.camviewplus.model.data;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.DallaTiaApplication;
import com.dallatia.camviewplus.functions.PlaybackConstants;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.notification.alarmconvert.PushAlarmNotifier;

import java.io.Serializable;

public class RSAlarmInfo implements Serializable {
    /**
     * Headline label; set first from PushAlarmNotifier, then overwritten by
     * initFaceIntelligenceParam for the human/vehicle (DallaTia push only) and smart-detection
     * alarm types it recognises.
     */
    public ObservableField<String> obserAlarmType = new ObservableField<>();
    public ObservableField<String> obserContentInfo = new ObservableField<>();
    /**
     * Second content line, filled only for face alarms with face info and for non-DallaTia-push
     * human/vehicle alarms with face info; its visibility starts as GONE.
     */
    public ObservableField<String> obserContentInfo2 = new ObservableField<>();
    public final ObservableInt obserContentInfo2Visiblity = new ObservableInt(View.GONE);
    public ObservableField<String> obserAlarmTimeFormat = new ObservableField<>();
    public ObservableBoolean obserSeleted = new ObservableBoolean(false);

    /**
     * False for HDD and storage alarms, which have no live view or playback.
     */
    public ObservableBoolean obserShowLiveAndPlayback = new ObservableBoolean(false);

    public static final long serialVersionUID = 1234567890L;

    /**
     * Source of every observable above; replaced only through setAlarmInfoModel so the derived
     * fields are rebuilt together.
     */
    private AlarmInfoModel alarmInfoModel;

    /**
     * Delegates to setAlarmInfoModel so all observables are populated as soon as the object
     * exists.
     */
    public RSAlarmInfo(AlarmInfoModel alarmInfoModel) {
        setAlarmInfoModel(alarmInfoModel);
    }

    /**
     * With a null model the observables keep whatever values they already hold.
     */
    private void initAlarmParam() {
        if (alarmInfoModel == null) {
            return;
        }

        obserAlarmType.set(PushAlarmNotifier.getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType()));
        obserContentInfo.set(
                PushAlarmNotifier.getContentInfo(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmType(), alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()));
        obserAlarmTimeFormat.set(PushAlarmNotifier.getAlarmTimeFormat(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmTimeFormat()));
        obserSeleted.set(alarmInfoModel.getSelected());
    }

    /**
     * Must run after initAlarmParam because several branches overwrite obserAlarmType. The
     * branches that only relabel the type (object detection through face detection) leave the
     * second line's text and visibility as they were.
     */
    private void initFaceIntelligenceParam() {
        if (alarmInfoModel == null) {
            return;
        }

        // A face alarm with no face info falls through to the final branch, which hides the
        // second line.
        if (RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmInfoModel.getAlarmType() && alarmInfoModel.getFaceAlarmInfo() != null) {
            obserContentInfo2Visiblity.set(View.VISIBLE);
            // TextUtils.isEmpty treats null and "" alike. With group name G1 and face name F2 the
            // line reads "G1 - F2"; with an empty face name it shows just G1.
            if (!TextUtils.isEmpty(alarmInfoModel.getFaceAlarmInfo().getFaceName())) {
                obserContentInfo2.set(alarmInfoModel.getFaceAlarmInfo().getGroupName() + " - " + alarmInfoModel.getFaceAlarmInfo().getFaceName());
            } else {
                obserContentInfo2.set(alarmInfoModel.getFaceAlarmInfo().getGroupName());
            }
        } else if (RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            if (alarmInfoModel.getFaceAlarmInfo() != null) {
                // The object type picks the label: any of the three human-body codes gives the
                // human label, and every other value, unknown codes included, gives the vehicle
                // label.
                int objType = alarmInfoModel.getFaceAlarmInfo().getObjType();
                // For DallaTia push the human/vehicle label replaces the headline type and the
                // second line stays untouched; for other push types the headline keeps its base
                // label and the human/vehicle label goes on the now-visible second line.
                if (alarmInfoModel.getPushType() == RSDefine.RSPushType.DallaTiaPush.getValue()) {
                    obserAlarmType.set(PlaybackConstants.AcptType.ACPT_HumanBody.getValue() == objType || PlaybackConstants.AcptType.ACPT_PIDHumanBody.getValue() == objType
                            || PlaybackConstants.AcptType.ACPT_LCDHumanBody.getValue() == objType
                            ? DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE)
                            : DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
                } else {
                    obserContentInfo2Visiblity.set(View.VISIBLE);
                    obserContentInfo2.set(PlaybackConstants.AcptType.ACPT_HumanBody.getValue() == objType || PlaybackConstants.AcptType.ACPT_PIDHumanBody.getValue() == objType
                            || PlaybackConstants.AcptType.ACPT_LCDHumanBody.getValue() == objType
                            ? DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANTYPE)
                            : DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VEHICLETYPE));
                }
            } else {
                // No face info means only the base labels from initAlarmParam are shown for this
                // alarm.
                Log.e("RSAlarmInfo", "getFaceAlarmInfo null");
            }
        } else if (RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_VT));
        } else if (RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_CD));
        } else if (RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_CC));
        } else if (RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_LCD));
        } else if (RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_PID));
        } else if (RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_RSD));
        } else if (RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_SOD));
        } else if (RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_LPD));
        } else if (RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_HUMANVEHICLE_AI));
        } else if (RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_SOUND_AI));
        } else if (RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue() == alarmInfoModel.getAlarmType()) {
            obserAlarmType.set(DallaTiaApplication.getInstance().getString(R.string.NOTIFICATIONS_PUSH_FACE_DETECTION));
        } else {
            obserContentInfo2Visiblity.set(View.GONE);
        }
    }

    private void initShowLiveAndPlayback() {
        // Reads the type straight from the model, so this step runs last and relies on a model
        // having been assigned.
        int alarmType = alarmInfoModel.getAlarmType();
        obserShowLiveAndPlayback.set(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() != alarmType &&
                RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() != alarmType &&
                RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() != alarmType &&
                RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() != alarmType &&
                RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() != alarmType &&
                RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() != alarmType
        );
    }

    public AlarmInfoModel getAlarmInfoModel() {
        return alarmInfoModel;
    }

    /**
     * Re-running all three init steps here is what keeps the observables consistent with the new
     * model.
     */
    public void setAlarmInfoModel(AlarmInfoModel alarmInfoModel) {
        this.alarmInfoModel = alarmInfoModel;

        initAlarmParam();
        initFaceIntelligenceParam();
        initShowLiveAndPlayback();
    }

    /**
     * Writes the flag to both the model and the observable so they stay in step; ignored when no
     * model is set.
     */
    public void updateSelected(boolean isSelected) {
        if (this.alarmInfoModel != null) {
            alarmInfoModel.setSelected(isSelected);
            obserSeleted.set(isSelected);
        }
    }
}
