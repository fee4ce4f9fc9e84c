/*
 * Picks alarm records for the notification lists and always returns them newest first. Each
 * category method clears the shared alarmTypes list, fills it with that category's type codes and
 * passes it to filterNotificationAlarmType. That method matches the codes against the repository's
 * current records. filterNotificationInfo narrows a given list instead, using any mix of channel,
 * date and alarm type. A channel of -1, a null date or an alarm type of -1 means that condition is
 * unused. isSameAlarmType lets some requested types also match related types.
 */
package com.dallatia.camviewplus.notification;

import android.util.Log;

import com.dallatia.camviewplus.model.data.AlarmInfoRepostiory;
import com.dallatia.camviewplus.model.data.RSAlarmInfo;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.utils.AppLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationFilterUtil {
    private static final String LOG_TAG = "NotificationFilterUtil";

    /**
     * Shared by all category methods and refilled on each call, so its contents only hold until
     * the next category call.
     */
    private static List<Integer> alarmTypes = new ArrayList<>();

    //系统告警
    public static List<RSAlarmInfo> filterSystemNotificationInfo() {
        // The list is left empty here, so filterNotificationAlarmType's outer loop never runs and
        // this method returns an empty list.
        alarmTypes.clear();

        return filterNotificationAlarmType(alarmTypes);
    }

    //事件告警
    public static List<RSAlarmInfo> filterEventNotificationInfo() {
        // Event category: IO, motion, PIR, sound, video hide and low battery.
        alarmTypes.clear();
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IO_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_VIDEO_HIDE_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E.getValue());

        return filterNotificationAlarmType(alarmTypes);
    }

    /**
     * AI category: intelligent, face, human/vehicle, human and person alarms, the IPC detection
     * types and four thermal types.
     */
    public static List<RSAlarmInfo> filterAINotificationInfo() {
        alarmTypes.clear();
        alarmTypes.add(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue());

        alarmTypes.add(RSDefine.RSAlarmType.INTF_OD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E.getValue());

        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P.getValue());

        return filterNotificationAlarmType(alarmTypes);
    }

    //系统异常
    public static List<RSAlarmInfo> filterExceptionNotificationInfo() {
        // Exception category: the storage states, video loss and HDD status.
        alarmTypes.clear();
        alarmTypes.add(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E.getValue());
        alarmTypes.add(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue());

        return filterNotificationAlarmType(alarmTypes);
    }

    //根据alarmTypes筛选
    public static List<RSAlarmInfo> filterNotificationAlarmType(List<Integer> alarmTypes) {
        // Builds a new list each call and never changes the repository's list.
        List<RSAlarmInfo> rsAlarmInfoList = new ArrayList<>();

        List<RSAlarmInfo> rsAlarmInfos = AlarmInfoRepostiory.INSTANCE.getList();

        // The outer loop runs over types. If a type code appears twice in alarmTypes, every record
        // of that type is added twice.
        for (int i = 0; i < alarmTypes.size(); i++) {
            for (int j = 0; j < rsAlarmInfos.size(); j++) {
                RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(j);

                if (rsAlarmInfo.getAlarmInfoModel().getAlarmType() == alarmTypes.get(i)) {
                    rsAlarmInfoList.add(rsAlarmInfo);
                }
            }
        }

        // Collections.sort is stable, so records with equal times keep the order in which their
        // types were listed.
        Collections.sort(rsAlarmInfoList, alarmTimeDescComparator);

        return rsAlarmInfoList;
    }

    /**
     * Puts nulls last and larger nowTime first. For example, times 100, 300 and 200 sort to 300,
     * 200, 100.
     */
    private static Comparator<RSAlarmInfo> alarmTimeDescComparator = (o1, o2) -> {
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return 1;
        } else if (o2 == null) {
            return -1;
        }

        // Long.compare is used instead of subtracting the times, so very far-apart values cannot
        // overflow the int result.
        return Long.compare(o2.getAlarmInfoModel().getNowTime(), o1.getAlarmInfoModel().getNowTime());
    };

    //多条件过滤
    public static List<RSAlarmInfo> filterNotificationInfo(List<RSAlarmInfo> rsAlarmInfos, String queryKey, int channelID, String timeSearch, int alarmType) {
        // The seven branches below each need a different set of conditions, so at most one loop
        // runs. queryKey is matched as a substring of the push ID only in the branches that
        // include a channel.
        List<RSAlarmInfo> rsAlarmInfoList = new ArrayList<>();
        // An empty input gives a new empty list.
        if (rsAlarmInfos.size() == 0) {
            AppLog.debug(LOG_TAG, "filterNotificationInfo: rsAlarmInfos is null , filter over");
            return rsAlarmInfoList;
        }

        // With no condition, the input list itself comes back, not a copy and not sorted.
        if (channelID == -1 && timeSearch == null && alarmType == -1) {
            AppLog.debug(LOG_TAG, "filterNotificationInfo: all condition is null , filter result is current page list!");
            return rsAlarmInfos;
        }

        // All three conditions: push ID contains queryKey, the channel list contains channelID,
        // the formatted date equals timeSearch, and the type matches by isSameAlarmType.
        if (channelID != -1 && timeSearch != null && alarmType != -1) {//三个条件
            {
                AppLog.debug(LOG_TAG, "filterNotificationInfo: three condition===>>>>> channel date and alarmType ");
                for (int i = 0; i < rsAlarmInfos.size(); i++) {
                    RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                    if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(queryKey)
                            && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelID)
                            && rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(timeSearch)
                            && isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                        rsAlarmInfoList.add(rsAlarmInfo);
                    }
                }

            }
        }

        // Channel and date only. The alarm type is not checked.
        if (channelID != -1 && timeSearch != null && alarmType == -1) {//两个条件
            {
                AppLog.debug(LOG_TAG, "filterNotificationInfo: two condition===>>>>> channel and date ");
                for (int i = 0; i < rsAlarmInfos.size(); i++) {
                    RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                    if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(queryKey)
                            && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelID)
                            && rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(timeSearch)) {
                        rsAlarmInfoList.add(rsAlarmInfo);
                    }
                }

            }
        }
        // Channel and alarm type only. The date is not checked.
        if (channelID != -1 && timeSearch == null && alarmType != -1) {//两个条件
            {
                AppLog.debug(LOG_TAG, "filterNotificationInfo: two condition===>>>>> channel and alarmType ");
                for (int i = 0; i < rsAlarmInfos.size(); i++) {
                    RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                    if (rsAlarmInfo.getAlarmInfoModel().getPushID().contains(queryKey)
                            && rsAlarmInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelID)
                            && isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                        rsAlarmInfoList.add(rsAlarmInfo);
                    }
                }

            }
        }

        // Date and alarm type. With no channel, queryKey is not checked.
        if (channelID == -1 && timeSearch != null && alarmType != -1) {//两个条件
            {
                Log.d(LOG_TAG, "filterNotificationInfo: two condition===>>>>> date and alarmType ");
                for (int i = 0; i < rsAlarmInfos.size(); i++) {
                    RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                    if (rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(timeSearch)
                            && isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                        rsAlarmInfoList.add(rsAlarmInfo);
                    }
                }

            }
        }

        // For example, channelID = 2 with a null date and alarmType = -1 reaches only this branch
        // and keeps records whose push ID contains queryKey and whose channels include 2.
        if (channelID != -1 && timeSearch == null && alarmType == -1) {
            AppLog.debug(LOG_TAG, "filterNotificationInfo: one condition===>>>>> channel ");
            for (int i = 0; i < rsAlarmInfos.size(); i++) {
                RSAlarmInfo problemInfo = rsAlarmInfos.get(i);
                if (problemInfo.getAlarmInfoModel().getPushID().contains(queryKey)
                        && problemInfo.getAlarmInfoModel().getAlarmChannelNO().contains(channelID)) {
                    rsAlarmInfoList.add(problemInfo);
                }
            }
        }

        // Date only. queryKey is not checked.
        if (channelID == -1 && timeSearch != null && alarmType == -1) {
            {
                Log.d(LOG_TAG, "filterNotificationInfo: one condition===>>>>> date ");
                for (int i = 0; i < rsAlarmInfos.size(); i++) {
                    RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                    if (rsAlarmInfo.getAlarmInfoModel().getAlarmTimeFormatDate().equals(timeSearch)) {
                        rsAlarmInfoList.add(rsAlarmInfo);
                    }
                }

            }
        }

        // Alarm type only, compared through isSameAlarmType.
        if (channelID == -1 && timeSearch == null && alarmType != -1) {
            {
                AppLog.debug(LOG_TAG, "filterNotificationInfo: one condition===>>>>> alarmType ");
                for (int i = 0; i < rsAlarmInfos.size(); i++) {
                    RSAlarmInfo rsAlarmInfo = rsAlarmInfos.get(i);
                    if (isSameAlarmType(rsAlarmInfo.getAlarmInfoModel().getAlarmType(), alarmType)) {
                        rsAlarmInfoList.add(rsAlarmInfo);
                    }
                }

            }
        }

        // Every filtered result, unlike the no-condition case, is sorted newest first.
        Collections.sort(rsAlarmInfoList, alarmTimeDescComparator);

        return rsAlarmInfoList;
    }

    /**
     * alarmType is the record's type and mmAlarmType is the requested one. A person request also
     * matches human-detect records. A storage-error request also matches unformatted, missing and
     * read-only storage records, but not storage-full. All other types must be equal.
     */
    private static boolean isSameAlarmType(int alarmType, int mmAlarmType) {
        if (mmAlarmType == RSDefine.RSAlarmType.INTF_PERSON_ALARM_E.getValue()) {
            return alarmType == mmAlarmType || alarmType == RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E.getValue();
        } else if (mmAlarmType == RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue()) {
            return alarmType == mmAlarmType
                    || alarmType == RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue()
                    || alarmType == RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue()
                    || alarmType == RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue();
        }
        return alarmType == mmAlarmType;
    }
}
