/*
 * Converts alarm pushes from several delivery paths (BaiduAlarmBean, GCMAlarmBean, TutkMessageBean
 * and DallatiaMessageBean objects, or raw Android Bundles) into AlarmInfoModel objects, and shows
 * a model as a custom-layout system notification. Apart from the Baidu ones, every converter drops
 * a push whose push ID matches no device with push switched on. It then copies the payload fields,
 * parses the alarm time with the layout its source uses, and passes everything to one shared
 * builder. The Bundle entry points first rebuild a bean from fixed keys and then call the matching
 * converter. sendCustomNotification turns a model into display text through the title, content and
 * time helpers, which read device and channel names from DeviceRepostiory.INSTANCE and alarm names
 * from two static maps filled when the class loads.
 */
package com.dallatia.camviewplus.notification.alarmconvert;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.model.AlarmInfoModel;
import com.dallatia.camviewplus.model.alarmmodel.FaceAlarmInfo;
import com.dallatia.camviewplus.model.data.DeviceRepostiory;
import com.dallatia.camviewplus.model.data.RSChannel;
import com.dallatia.camviewplus.model.data.RSDefine;
import com.dallatia.camviewplus.model.data.RSDevice;
import com.dallatia.camviewplus.notification.gsonbean.baidupush.BaiduAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.DallatiaMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.tutkpush.TutkMessageBean;
import com.dallatia.camviewplus.notification.gsonbean.vvpush.GCMAlarmBean;
import com.dallatia.camviewplus.utils.AppLog;
import com.dallatia.camviewplus.utils.TimeUtils;
import com.dallatia.camviewplus.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PushAlarmNotifier {

    private static final int defaultLimit = 15;
    /**
     * Layout of GCM and TUTK payload times; getAlarmTimeFormat converts from it into
     * dateTimeFormat for display. SimpleDateFormat keeps parse state between calls, which is why
     * getAlarmTimeFormat is synchronized.
     */
    private static final SimpleDateFormat shortTimeFormat = new SimpleDateFormat("HH:mm:ss - MM/dd/yyyy", Locale.getDefault());
    /**
     * This is the time layout used by Baidu and Dallatia payloads and for display.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Alarm type to notification title, built in initData from localized string resources or fixed
     * short codes; read by getAlarmType for every non-storage alarm.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> alarmTypeNames = new HashMap<>();
    /**
     * Alarm type to the type name a Dallatia push carries; getDallatiaAlarmType searches its
     * values to go from a name back to a type.
     */
    private static final HashMap<RSDefine.RSAlarmType, String> alarmTypePushKeys = new HashMap<>();

    static {
        // Runs once when the class is loaded, so Utils.getApp() must already return the
        // application for the resource lookups in initData to succeed.
        initData();
    }

    /**
     * Returns true only if some known device has a non-null push ID equal to pushId and its push
     * switch set to 1; an empty device list gives false. The match is exact, so callers trim the
     * ID first where the payload may carry whitespace.
     */
    public static boolean existDeviceCanNotify(String pushId) {
        for (RSDevice device : DeviceRepostiory.INSTANCE.getList()) {
            if (device.getModel().getPushID() != null &&
                    device.getModel().getPushID().equals(pushId) &&
                    device.getModel().getPushOn() == 1) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds the storage alarm title as "<storage label>(<state label>)", choosing the state label
     * from the numeric disk state a push reports.
     */
    private static String generationalArmTypeContent(int diskState) {
        StringBuilder result = new StringBuilder();
        // States 0, 3 and 5 share the error label; states 1 and 4 both give the full label.
        if (diskState == 0 || diskState == 3 || diskState == 5) {
            result.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE)).append("(").append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FERROR)).append(")");
        } else if (diskState == 1) {
            result.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE)).append("(").append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL)).append(")");
        } else if (diskState == 2) {
            result.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE)).append("(").append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_UNFORMAT)).append(")");
        } else if (diskState == 4) {
            result.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE)).append("(").append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_FULL)).append(")");
        } else if (diskState == 6) {
            result.append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SETTING_STORAGE)).append("(").append(Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_HDD_READONLY)).append(")");
        }
        // Any other state, including the -1 that getAlarmType uses when the subtype text does not
        // parse, yields an empty string.
        return result.toString();
    }

    /**
     * Shared builder used by every converter: it copies the already extracted values into a fresh
     * AlarmInfoModel, so each converter differs only in which fields it fills and which it passes
     * as empty strings or null.
     */
    private static AlarmInfoModel getAlarmInfoModel(int alarmTypeValue, String pushId, int pushType, String channelId, String ioName,
                                                    String channelName, String alarmTimeFormat, long alarmTime, String hddModel, String hddSubType,
                                                    String hddsn, FaceAlarmInfo alarmInfo, boolean isSelected) {
        AlarmInfoModel alarmInfoModel = new AlarmInfoModel();
        alarmInfoModel.setChannelName(channelName);
        alarmInfoModel.setAlarmTime(alarmTime);
        alarmInfoModel.setAlarmTimeFormat(alarmTimeFormat);
        alarmInfoModel.setAlarmType(alarmTypeValue);
        alarmInfoModel.setChannelID(channelId);
        alarmInfoModel.setIoName(ioName);
        alarmInfoModel.setPushType(pushType);
        alarmInfoModel.setPushID(pushId);
        // nowTime records when the model was built, while alarmTime holds the instant parsed from
        // the payload text.
        alarmInfoModel.setNowTime(System.currentTimeMillis());
        alarmInfoModel.setPushType(pushType);
        alarmInfoModel.setHddmodel(hddModel);
        alarmInfoModel.setHddSubType(hddSubType);
        alarmInfoModel.setHddsn(hddsn);
        alarmInfoModel.setFaceAlarmInfo(alarmInfo);
        alarmInfoModel.setSelected(isSelected);
        return alarmInfoModel;
    }

    /**
     * Converts a plain Baidu alarm; returns null when the bean, its custom content or its key
     * object is missing. There is no device push-switch check on this path.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType pushType) {
        if (baiduAlarmBean == null ||
                baiduAlarmBean.getCustomContent() == null ||
                baiduAlarmBean.getCustomContent().getKey() == null) {
            return null;
        }

        BaiduAlarmBean.CustomContentBean.KeyBean bean = baiduAlarmBean.getCustomContent().getKey();
        // The alarm type arrives as text, so Integer.valueOf throws NumberFormatException if it is
        // not numeric. A null pushType is stored as -1, and the HDD state is kept as the subtype
        // string that getAlarmType later parses.
        return getAlarmInfoModel(Integer.valueOf(bean.getAlarmType()), bean.getPushID(), pushType == null ? -1 : pushType.getValue(), bean.getChannelID(),
                bean.getIoName(), bean.getChannelName(), bean.getAlarmTime(), TimeUtils.string2Millis(bean.getAlarmTime(), dateTimeFormat), bean.getHddModel(),
                bean.getHddState(), bean.getHddsn(), null, false);
    }

    /**
     * Same as the plain Baidu converter, but it also copies the face group and face identity into
     * a FaceAlarmInfo and leaves the HDD fields empty.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduFaceAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType pushType) {

        if (baiduAlarmBean == null ||
                baiduAlarmBean.getCustomContent() == null ||
                baiduAlarmBean.getCustomContent().getKey() == null) {
            return null;
        }

        BaiduAlarmBean.CustomContentBean.KeyBean bean = baiduAlarmBean.getCustomContent().getKey();
        // FaceAlarmInfo carries the recognition details; it is attached to the model instead of
        // the HDD fields, which stay empty for face alarms.
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(bean.getGroupId());
        faceAlarmInfo.setGroupName(bean.getGroupName());
        faceAlarmInfo.setFaceId(bean.getFaceId());
        faceAlarmInfo.setFaceName(bean.getFaceName());

        return getAlarmInfoModel(Integer.valueOf(bean.getAlarmType()), bean.getPushID(), pushType == null ? -1 : pushType.getValue(),
                bean.getChannelID(), bean.getIoName(), bean.getChannelName(), bean.getAlarmTime(),
                TimeUtils.string2Millis(bean.getAlarmTime(), dateTimeFormat), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Human-vehicle variant of the Baidu face converter: it also records the detected object type
     * and passes no IO name.
     */
    public static AlarmInfoModel getAlarmInfoModelByBaiduHumanVehicleAlarm(BaiduAlarmBean baiduAlarmBean, RSDefine.RSPushType pushType) {

        if (baiduAlarmBean == null ||
                baiduAlarmBean.getCustomContent() == null ||
                baiduAlarmBean.getCustomContent().getKey() == null) {
            return null;
        }

        BaiduAlarmBean.CustomContentBean.KeyBean bean = baiduAlarmBean.getCustomContent().getKey();
        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(bean.getGroupId());
        faceAlarmInfo.setGroupName(bean.getGroupName());
        faceAlarmInfo.setFaceId(bean.getFaceId());
        faceAlarmInfo.setFaceName(bean.getFaceName());
        // objType arrives as text; a non-numeric value makes Integer.valueOf throw before any
        // model is built.
        faceAlarmInfo.setObjType(Integer.valueOf(bean.getObjType()));

        return getAlarmInfoModel(Integer.valueOf(bean.getAlarmType()), bean.getPushID(), pushType == null ? -1 : pushType.getValue(),
                bean.getChannelID(), "", bean.getChannelName(), bean.getAlarmTime(),
                TimeUtils.string2Millis(bean.getAlarmTime(), dateTimeFormat), "", "", "", faceAlarmInfo, false);
    }

    /**
     * Converts a GCM alarm bean; returns null for a null bean or when no push-enabled device owns
     * its push ID.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMAlarm(GCMAlarmBean gcmAlarmBean, int pushType) {
        if (gcmAlarmBean == null) {
            return null;
        }

        // The push ID is trimmed before the device match, so surrounding whitespace does not block
        // it; a null push ID makes trim() throw.
        if (!existDeviceCanNotify(gcmAlarmBean.getPushID().trim())) {
            return null;
        }

        // Channel and IO names are left empty because GCM payloads do not carry them;
        // getContentInfo resolves the channel name from the device later. The time is parsed with
        // shortTimeFormat, the GCM layout.
        return getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()), gcmAlarmBean.getPushID(), pushType, gcmAlarmBean.getChannelID(),
                "", "", gcmAlarmBean.getAlarmTime(), TimeUtils.string2Millis(gcmAlarmBean.getAlarmTime(), shortTimeFormat),
                gcmAlarmBean.getHddModel(), gcmAlarmBean.getHddSubType(), gcmAlarmBean.getHddsn(), null, false);
    }

    /**
     * GCM face alarm: same checks as the plain GCM converter, with face group and identity copied
     * into a FaceAlarmInfo and the HDD fields left empty.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMFaceAlarm(GCMAlarmBean gcmAlarmBean, int pushType) {
        if (gcmAlarmBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(gcmAlarmBean.getPushID().trim())) {
            return null;
        }

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gcmAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gcmAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gcmAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gcmAlarmBean.getFaceName());

        return getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()), gcmAlarmBean.getPushID(), pushType, gcmAlarmBean.getChannelID(),
                "", "", gcmAlarmBean.getAlarmTime(), TimeUtils.string2Millis(gcmAlarmBean.getAlarmTime(), shortTimeFormat),
                "", "", "", faceAlarmInfo, false);
    }

    /**
     * GCM human-vehicle alarm: like the face variant, plus the object type, which this bean
     * already supplies as a number.
     */
    public static AlarmInfoModel getAlarmInfoModelByGCMHumanVehicleAlarm(GCMAlarmBean gcmAlarmBean, int pushType) {
        if (gcmAlarmBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(gcmAlarmBean.getPushID().trim())) {
            return null;
        }

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(gcmAlarmBean.getGroupId());
        faceAlarmInfo.setGroupName(gcmAlarmBean.getGroupName());
        faceAlarmInfo.setFaceId(gcmAlarmBean.getFaceId());
        faceAlarmInfo.setFaceName(gcmAlarmBean.getFaceName());
        faceAlarmInfo.setObjType(gcmAlarmBean.getObjType());

        return getAlarmInfoModel(Integer.valueOf(gcmAlarmBean.getAlarmType()), gcmAlarmBean.getPushID(), pushType, gcmAlarmBean.getChannelID(),
                "", "", gcmAlarmBean.getAlarmTime(), TimeUtils.string2Millis(gcmAlarmBean.getAlarmTime(), shortTimeFormat),
                "", "", "", faceAlarmInfo, false);
    }

    /**
     * Converts a Dallatia message, deriving the numeric alarm type from the message's type name
     * and, for storage alarms, a disk-state subtype.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        if (dallatiaMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }

        // getDallatiaAlarmType calls equals on the type name, so a null type throws there.
        int alarmTypeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());
        // The subtype values line up with generationalArmTypeContent: for example "StorageFull"
        // gives 4, stored as hddSubType "4", which getAlarmType later renders with the full label.
        // Non-storage types keep -1, stored as "-1", which is never read because getAlarmType only
        // parses the subtype for storage types.
        int subType = -1;
        if ("StorageNull".equals(dallatiaMessageBean.getType())) {
            subType = 0;
        }
        if ("StorageUnformatted".equals(dallatiaMessageBean.getType())) {
            subType = 2;
        }
        if ("StorageError".equals(dallatiaMessageBean.getType())) {
            subType = 3;
        }
        if ("StorageFull".equals(dallatiaMessageBean.getType())) {
            subType = 4;
        }
        if ("StorageReadOnly".equals(dallatiaMessageBean.getType())) {
            subType = 6;
        }

        // The payload time uses the same layout as dateTimeFormat, so getAlarmTimeFormat shows it
        // unchanged.
        return getAlarmInfoModel(alarmTypeValue, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "",
                dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), dateTimeFormat),
                "", String.valueOf(subType), "", null, false);
    }

    /**
     * Variant called from the Bundle path: it returns null unless foreground is true, and
     * otherwise builds the same model as the two-argument converter.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType, boolean foreground) {
        if (dallatiaMessageBean == null) {
            return null;
        }

        if (!foreground) {
            return null;
        }

        if (!existDeviceCanNotify(dallatiaMessageBean.getPushId())) {
            return null;
        }

        int alarmTypeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());
        int subType = -1;
        if ("StorageNull".equals(dallatiaMessageBean.getType())) {
            subType = 0;
        }
        if ("StorageUnformatted".equals(dallatiaMessageBean.getType())) {
            subType = 2;
        }
        if ("StorageError".equals(dallatiaMessageBean.getType())) {
            subType = 3;
        }
        if ("StorageFull".equals(dallatiaMessageBean.getType())) {
            subType = 4;
        }
        if ("StorageReadOnly".equals(dallatiaMessageBean.getType())) {
            subType = 6;
        }

        return getAlarmInfoModel(alarmTypeValue, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "",
                dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), dateTimeFormat),
                "", String.valueOf(subType), "", null, false);
    }

    /**
     * Rebuilds a DallatiaMessageBean from a Bundle's capitalized keys and converts it; a null
     * Bundle or an empty "PushID" gives null before any device lookup.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaBgMessage(Bundle msg) {
        if (msg == null) {
            return null;
        }

        if (TextUtils.isEmpty(msg.getString("PushID"))) {
            return null;
        }

        DallatiaMessageBean bean = new DallatiaMessageBean();
        bean.setPushId(msg.getString("PushID"));
        bean.setType(msg.getString("Type"));
        bean.setChannel(msg.getString("Channel"));
        bean.setChannelName(msg.getString("ChannelName"));
        bean.setDeviceName(msg.getString("DeviceName"));
        bean.setTime(msg.getString("Time"));
        bean.setHddModel(msg.getString("HDDModel"));
        bean.setHddsn(msg.getString("hddSubType"));
        // Both this line and the previous one write the HDD serial, so after them the bean holds
        // the "HDDSN" value.
        bean.setHddsn(msg.getString("HDDSN"));

        // Passes true for foreground, so the foreground check in the three-argument converter
        // never rejects Bundle input.
        return getAlarmInfoModelByDallatiaAlarm(bean, RSDefine.RSPushType.DallaTiaPush.getValue(), true);
    }

    /**
     * Dallatia face alarm: the numeric group and face IDs are turned into strings for
     * FaceAlarmInfo, and the HDD fields stay empty.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaFaceAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        if (dallatiaMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }

        int alarmTypeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        // String.valueOf turns the numeric ID into text, so an ID the payload left at 0 becomes
        // "0" rather than an empty value.
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());

        return getAlarmInfoModel(alarmTypeValue, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "",
                dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), dateTimeFormat),
                "", "", "", faceAlarmInfo, false);
    }

    /**
     * Three-argument face converter; it ignores foreground and builds the same model as the
     * two-argument one.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaFaceAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType, boolean foreground) {
        if (dallatiaMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }

        int alarmTypeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());

        return getAlarmInfoModel(alarmTypeValue, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "",
                dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), dateTimeFormat),
                "", "", "", faceAlarmInfo, false);
    }

    /**
     * Bundle entry point for Dallatia face alarms: the same key reads as the plain Bundle path,
     * plus face group and identity.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaFaceBgMessage(Bundle msg) {
        if (msg == null) {
            return null;
        }

        if (TextUtils.isEmpty(msg.getString("PushID"))) {
            return null;
        }

        DallatiaMessageBean bean = new DallatiaMessageBean();
        bean.setPushId(msg.getString("PushID"));
        bean.setType(msg.getString("Type"));
        bean.setChannel(msg.getString("Channel"));
        bean.setChannelName(msg.getString("ChannelName"));
        bean.setDeviceName(msg.getString("DeviceName"));
        bean.setTime(msg.getString("Time"));
        bean.setGroupName(msg.getString("groupName"));
        bean.setFaceName(msg.getString("faceName"));
        // Bundle.getLong returns 0 for a missing key, so absent IDs reach FaceAlarmInfo as "0".
        bean.setGroupId(msg.getLong("groupId"));
        bean.setFaceId(msg.getLong("faceId"));

        bean.setHddModel(msg.getString("HDDModel"));
        bean.setHddsn(msg.getString("hddSubType"));
        bean.setHddsn(msg.getString("HDDSN"));

        // foreground is passed as true, but this face converter does not read it.
        return getAlarmInfoModelByDallatiaFaceAlarm(bean, RSDefine.RSPushType.DallaTiaPush.getValue(), true);
    }

    /**
     * Dallatia human-vehicle alarm: the face fields plus the object type, copied into a
     * FaceAlarmInfo.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaHumanVehicleAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType) {
        if (dallatiaMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }

        int alarmTypeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());
        faceAlarmInfo.setObjType(dallatiaMessageBean.getObjType());

        return getAlarmInfoModel(alarmTypeValue, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "",
                dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), dateTimeFormat),
                "", "", "", faceAlarmInfo, false);
    }

    public static AlarmInfoModel getAlarmInfoModelByDallatiaHumanVehicleAlarm(DallatiaMessageBean dallatiaMessageBean, int pushType, boolean foreground) {
        // Here the foreground check runs before the null check, so a background call returns null
        // even for a null bean.
        if (!foreground) {
            return null;
        }
        if (dallatiaMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(dallatiaMessageBean.getPushId().trim())) {
            return null;
        }

        int alarmTypeValue = getDallatiaAlarmType(dallatiaMessageBean.getType());

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(dallatiaMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(dallatiaMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(dallatiaMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(dallatiaMessageBean.getFaceName());
        faceAlarmInfo.setObjType(dallatiaMessageBean.getObjType());

        return getAlarmInfoModel(alarmTypeValue, dallatiaMessageBean.getPushId(), pushType, dallatiaMessageBean.getChannel(), "",
                dallatiaMessageBean.getChannelName(), dallatiaMessageBean.getTime(), TimeUtils.string2Millis(dallatiaMessageBean.getTime(), dateTimeFormat),
                "", "", "", faceAlarmInfo, false);
    }

    /**
     * Bundle entry point for Dallatia human-vehicle alarms; it reads the object type as well as
     * the face fields.
     */
    public static AlarmInfoModel getAlarmInfoModelByDallatiaHumanVehicleBgMessage(Bundle msg) {
        if (msg == null) {
            return null;
        }
        if (TextUtils.isEmpty(msg.getString("PushID"))) {
            return null;
        }

        DallatiaMessageBean bean = new DallatiaMessageBean();
        bean.setPushId(msg.getString("PushID"));
        bean.setType(msg.getString("Type"));
        bean.setChannel(msg.getString("Channel"));
        bean.setChannelName(msg.getString("ChannelName"));
        bean.setDeviceName(msg.getString("DeviceName"));
        bean.setTime(msg.getString("Time"));
        // objType is read untyped and cast to String, so the Bundle must hold it as text: a value
        // of another type fails the cast, and a missing or non-numeric one makes Integer.valueOf
        // throw.
        Object objType = msg.get("objType");
        bean.setObjType(Integer.valueOf((String) objType));
        bean.setGroupName(msg.getString("groupName"));
        bean.setFaceName(msg.getString("faceName"));
        bean.setGroupId(msg.getLong("groupId"));
        bean.setFaceId(msg.getLong("faceId"));

        bean.setHddModel(msg.getString("HDDModel"));
        bean.setHddsn(msg.getString("hddSubType"));
        bean.setHddsn(msg.getString("HDDSN"));

        return getAlarmInfoModelByDallatiaHumanVehicleAlarm(bean, RSDefine.RSPushType.DallaTiaPush.getValue(), true);
    }

    /**
     * Converts a decoded TUTK message; the channel name comes from the caller because the message
     * does not supply one, and the time is parsed with shortTimeFormat.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }

        // The HDD subtype is turned into text so getAlarmType can parse it back into a disk state
        // for storage alarms.
        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType,
                tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), channelName, tutkMessageBean.getAlarmTime(),
                TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), shortTimeFormat), "", String.valueOf(tutkMessageBean.getHddSubType()),
                "", null, false);

    }

    /**
     * TUTK face alarm: group and face IDs become strings for FaceAlarmInfo, and the HDD fields
     * stay empty.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkFaceAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());

        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType,
                tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), channelName, tutkMessageBean.getAlarmTime(),
                TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), shortTimeFormat), "", "",
                "", faceAlarmInfo, false);
    }

    /**
     * TUTK human-vehicle alarm: the face fields plus the object type, which the bean already holds
     * as a number.
     */
    public static AlarmInfoModel getAlarmInfoModelByTutkHumanVehicleAlarm(TutkMessageBean tutkMessageBean, String channelName, int pushType) {
        if (tutkMessageBean == null) {
            return null;
        }

        if (!existDeviceCanNotify(tutkMessageBean.getPushID().trim())) {
            return null;
        }

        FaceAlarmInfo faceAlarmInfo = new FaceAlarmInfo();
        faceAlarmInfo.setGroupId(String.valueOf(tutkMessageBean.getGroupId()));
        faceAlarmInfo.setGroupName(tutkMessageBean.getGroupName());
        faceAlarmInfo.setFaceId(String.valueOf(tutkMessageBean.getFaceId()));
        faceAlarmInfo.setFaceName(tutkMessageBean.getFaceName());
        faceAlarmInfo.setObjType(tutkMessageBean.getObjType());

        return getAlarmInfoModel(Integer.valueOf(tutkMessageBean.getAlarmType()), tutkMessageBean.getPushID(), pushType,
                tutkMessageBean.getChannelID(), tutkMessageBean.getIoName(), channelName, tutkMessageBean.getAlarmTime(),
                TimeUtils.string2Millis(tutkMessageBean.getAlarmTime(), shortTimeFormat), "", "",
                "", faceAlarmInfo, false);
    }

    /**
     * GCM bundles use the lower-case "pushID" key, while Dallatia bundles use "PushID".
     */
    public static AlarmInfoModel getAlarmModelByGCMBgMessage(Bundle msg) {
        // A null Bundle or an empty "pushID" returns null before any bean is built.
        if (msg == null) {
            return null;
        }

        if (TextUtils.isEmpty(msg.getString("pushID"))) {
            return null;
        }

        // Rebuilds a GCMAlarmBean from the Bundle so the same converter and device check serve
        // both delivery forms.
        GCMAlarmBean gcmAlarmBean = new GCMAlarmBean();
        gcmAlarmBean.setAlarmTime(msg.getString("alarmTime"));
        gcmAlarmBean.setAlarmType(msg.getString("alarmType"));
        gcmAlarmBean.setChannelID(msg.getString("channelID"));
        gcmAlarmBean.setPushID(msg.getString("pushID"));
        gcmAlarmBean.setHddModel(msg.getString("HDDModel"));
        gcmAlarmBean.setHddsn(msg.getString("HDDSN"));
        gcmAlarmBean.setHddSubType(msg.getString("hddSubType"));

        // Tagged as GCMPush, so getAlarmTimeFormat later converts the time out of shortTimeFormat.
        return getAlarmInfoModelByGCMAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * Bundle entry point for GCM face alarms; group and face IDs are read as strings here, unlike
     * the Dallatia Bundle path.
     */
    public static AlarmInfoModel getAlarmModelByGCMFaceBgMessage(Bundle msg) {
        if (msg == null) {
            return null;
        }

        if (TextUtils.isEmpty(msg.getString("pushID"))) {
            return null;
        }

        GCMAlarmBean gcmAlarmBean = new GCMAlarmBean();
        gcmAlarmBean.setAlarmTime(msg.getString("alarmTime"));
        gcmAlarmBean.setPushID(msg.getString("pushID"));
        gcmAlarmBean.setChannelID(msg.getString("channelID"));
        gcmAlarmBean.setGroupName(msg.getString("groupName"));
        gcmAlarmBean.setFaceName(msg.getString("faceName"));
        gcmAlarmBean.setAlarmType(msg.getString("alarmType"));
        gcmAlarmBean.setGroupId(msg.getString("groupId"));
        gcmAlarmBean.setFaceId(msg.getString("faceId"));

        return getAlarmInfoModelByGCMFaceAlarm(gcmAlarmBean, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * The TUTK payload sits base64-encoded under "msg"; the decoded bean goes to the TUTK
     * converter with no channel name, so getContentInfo resolves it from the device.
     */
    public static AlarmInfoModel getAlarmModelByTUTKBgMessage(Bundle msg) {
        TutkMessageBean tutkMessageBean = getTutkMessageBean(msg);
        // This path is tagged GCMPush and the face path TutkPush; getAlarmTimeFormat treats both
        // types the same way.
        return getAlarmInfoModelByTutkAlarm(tutkMessageBean, null, RSDefine.RSPushType.GCMPush.getValue());
    }

    /**
     * Face variant of the TUTK Bundle path; a Bundle without "msg" gives a null bean, and the
     * converter then returns null.
     */
    public static AlarmInfoModel getAlarmModelByTUTKFaceBgMessage(Bundle msg) {
        TutkMessageBean tutkMessageBean = getTutkMessageBean(msg);
        return getAlarmInfoModelByTutkFaceAlarm(tutkMessageBean, null, RSDefine.RSPushType.TutkPush.getValue());
    }

    /**
     * Display time for a model: GCM and TUTK times are reparsed from shortTimeFormat and printed
     * in dateTimeFormat, while every other push type already uses that layout and is returned as
     * given. Synchronized on the class so two threads do not use the shared formatters inside this
     * method at once.
     */
    public static synchronized String getAlarmTimeFormat(int pushType, String alarmTimeFormat) {
        if (RSDefine.RSPushType.GCMPush.getValue() == pushType || RSDefine.RSPushType.TutkPush.getValue() == pushType) {
            return TimeUtils.millis2String(TimeUtils.string2Millis(alarmTimeFormat, shortTimeFormat), dateTimeFormat);
        } else {
            return alarmTimeFormat;
        }
    }

    /**
     * Notification title for an alarm. The six storage types get "<storage>(<state>)" text built
     * from the disk-state subtype; every other type is looked up in alarmTypeNames.
     */
    public static String getAlarmType(int alarmTypeValue, String diskState) {
        String alarmName = "";
        if (RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() == alarmTypeValue
                || RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() == alarmTypeValue
                || RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() == alarmTypeValue
                || RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() == alarmTypeValue
                || RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() == alarmTypeValue
                || RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() == alarmTypeValue) {
            // -1 stands for an unparsable subtype; generationalArmTypeContent turns it into an
            // empty title.
            int subTypeValue = -1;
            try {
                subTypeValue = Integer.valueOf(diskState);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            alarmName = new StringBuilder().append(generationalArmTypeContent(subTypeValue)).toString();
        } else {
            if (alarmTypeNames == null) {
                return alarmName;
            }
            // A type with no entry in the map gives null here.
            alarmName = alarmTypeNames.get(RSDefine.RSAlarmType.valueOf(alarmTypeValue));
        }
        return alarmName;
    }

    /**
     * Expands a channel ID into zero-based channel indexes. Empty input gives null; a plain number
     * gives a one-element list; a numeric part that fails to parse is logged and leaves the list
     * empty.
     */
    public static List<Integer> getChannelIndexByChannelId(String channelId) {

        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        List<Integer> result = new ArrayList<>();

        // Dash-separated parts are bit masks, each covering 32 channels.
        if (channelId.contains("-")) {
            // Part i covers channels i*32 to i*32+31, bit j marking channel i*32+j. For example
            // "3-1": part 0 is mask 3, bits 0 and 1, giving 0 and 1; part 1 is mask 1, bit 0,
            // giving 32, so the result is [0, 1, 32].
            String[] split = channelId.split("-");

            for (int i = 0; i < split.length; i++) {
                // Long.valueOf throws NumberFormatException on a non-numeric part, and this branch
                // does not catch it.
                long mask = Long.valueOf(split[i]);

                for (int j = 0; j < 32; j++) {
                    // Only the low 32 bits of each mask are read, even though the mask is parsed
                    // as a long.
                    int index = i * 32 + j;
                    if ((mask >> j & 1) == 1) {
                        result.add(index);
                    }
                }
            }
        } else {
            // A dash-free value is treated as one channel index, not as a mask: "5" gives [5].
            try {
                result.add(Integer.valueOf(channelId));
            } catch (NumberFormatException e) {
                AppLog.e("TAG", "getChannelIndexByChannelId: " + e.getMessage());
            }

        }

        return result;
    }

    /**
     * Resolves display channel names for a push. It returns null when no device has this push ID,
     * and otherwise picks the single-number or the mask interpretation of channelId by push and
     * alarm type.
     */
    public static String getChannelName(int pushType, int alarmType, String pushId, String channelId) {
        // The device lookup comes first because both interpretations need the device's channel
        // list.
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPushId(pushId);

        String name = null;

        if (device == null) {
            return null;
        }

        // Dallatia pushes and face or human-vehicle alarms carry a single plain channel number.
        // Integer.valueOf throws if channelId is not numeric, for example in dash mask form.
        if (RSDefine.RSPushType.DallaTiaPush.getValue() == pushType ||
                RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue() == alarmType ||
                RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue() == alarmType) {
            int channelNo = Integer.valueOf(channelId);
            if (device.getChannelByNo(channelNo) == null || device.getChannelByNo(channelNo).getModel() == null) {
                return name;
            }
            name = device.getChannelByNo(channelNo).getModel().getChannelName();
            return name;
        }

        // Other push types may carry a dash-separated mask, so they go through the list-based
        // overload.
        return getChannelName(device, channelId);
    }

    /**
     * Joins the names of every channel listed in channelId, separated by ", ". Channels the device
     * does not have are skipped, so indexes [0, 32] on a device with only channel 0 give just that
     * channel's name, and no match at all gives "".
     */
    public static String getChannelName(RSDevice device, String channelId) {

        if (TextUtils.isEmpty(channelId)) {
            return null;
        }

        if (device == null) {
            return null;
        }

        // A null list only comes from an empty channelId, which was already rejected above; a
        // parse failure gives an empty list instead.
        List<Integer> list = getChannelIndexByChannelId(channelId);

        if (list == null) {
            return null;
        }

        StringBuilder channelNames = new StringBuilder();

        // The separator is added before every name except the first, so skipped channels never
        // leave a stray ", ".
        for (Integer channelNo : list) {
            RSChannel channel = device.getChannelByNo(channelNo);
            if (channel == null) {
                continue;
            }
            if (channelNames.length() > 0) {
                channelNames.append(", ");
            }
            channelNames.append(channel.getModel().getChannelName());
        }

        // trim removes surrounding whitespace that a channel name itself may carry at the ends.
        return channelNames.toString().trim();
    }

    /**
     * Notification body text: the device name, then " - <channel>" or " - <io>(<channel>)".
     * Storage alarms get the device name alone because they concern the whole recorder, not a
     * channel.
     */
    public static String getContentInfo(int pushType, int alarmType, String pushId, String channelId, String ioName) {

        // getDeviceName returns "" for an unknown push ID, so the body can start with " - "; the
        // final trim then leaves "- <channel>".
        String devName = getDeviceName(pushId);

        StringBuilder stringBuilder = new StringBuilder(devName);

        if (RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E.getValue() == alarmType
                || RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E.getValue() == alarmType) {
            return stringBuilder.toString().trim();
        }

        // A null or empty channel name adds nothing, so the body falls back to the device name
        // alone.
        String channelName = getChannelName(pushType, alarmType, pushId, channelId);
        if (!TextUtils.isEmpty(channelName)) {
            // With an IO name the channel moves into parentheses, e.g. device "NVR", IO "Door" and
            // channel "Cam1" give "NVR - Door(Cam1)".
            if (TextUtils.isEmpty(ioName)) {
                stringBuilder.append(" - ").append(channelName);
            } else {
                stringBuilder.append(" - ").append(ioName).append("(").append(channelName).append(")");
            }
        }

        return stringBuilder.toString().trim();
    }

    /**
     * Returns "" rather than null for an unknown push ID so callers can append to it directly.
     */
    public static String getDeviceName(String pushId) {
        RSDevice device = DeviceRepostiory.INSTANCE.getDeviceByPushId(pushId);
        if (device == null) {
            return "";
        }
        return device.getModel().getDevName();
    }

    /**
     * Maps a push type name to an alarm type value; unknown names fall back to PIR.
     */
    public static int getDallatiaAlarmType(String pushName) {
        // Starts from PIR so a name that matches no entry in alarmTypePushKeys still yields a
        // type.
        RSDefine.RSAlarmType alarmType = RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E;

        // "AiVehicle" and "AiFaceDetection" are checked first because they are not values in
        // alarmTypePushKeys, whose entries for these two types are "AiHuman" and "AiFace".
        // pushName must be non-null, since equals is called on it.
        if (pushName.equals("AiVehicle")) {
            return RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E.getValue();
        } else if (pushName.equals("AiFaceDetection")) {
            return RSDefine.RSAlarmType.INTF_FACE_ALARM_E.getValue();
        }

        // Every entry is checked and the last match wins. "Person" is the value for two types, so
        // which one is returned follows HashMap iteration order.
        for (RSDefine.RSAlarmType type : alarmTypePushKeys.keySet()) {
            if (alarmTypePushKeys.get(type).equals(pushName)) {
                alarmType = type;
            }
        }

        return alarmType.getValue();
    }

    /**
     * Decodes the base64 text under "msg" into a TutkMessageBean. Returns null when the key is
     * absent; the Bundle itself must be non-null.
     */
    public static TutkMessageBean getTutkMessageBean(Bundle msg) {
        if (msg.getString("msg") == null) {
            return null;
        } else {
            String message = msg.getString("msg");
            // The decoded bytes become a String in the platform default charset, which is UTF-8 on
            // Android, before JSON parsing.
            byte[] decodedBytes = EncodeUtils.base64Decode(message);
            String messageStr = new String(decodedBytes);
            return JsonUtils.fromJson(messageStr, TutkMessageBean.class);
        }
    }

    /**
     * Fills both lookup maps. Clearing first means a later call rebuilds them from the current
     * string resources without leaving stale entries.
     */
    public static void initData() {
        // Storage types other than the HDD status type are absent here because getAlarmType builds
        // their titles from the disk state instead.
        alarmTypeNames.clear();
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_IO));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_MOTION));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_VIDEO_LOSS));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_DEVSTATUS_REPORT_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_DEV_STATUS));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HDDSTATUS_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_HDD));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_INTELLECT));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E, Utils.getApp().getString(R.string.NOTIFICATIONS_SERVICE_ALARM_NAME_PIR));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_LOWPOWER));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_FACE));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E, Utils.getApp().getString(R.string.MSG_PUSH_HUMANVEHICLE_VV_TITLE));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_SOUND));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_PERSON));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E, "SD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E, "PD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E, "AD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E, "CD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E, "LPD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E, "QD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E, "RSD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E, "PID");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E, "LCD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_OD_ALARM_E, "VT");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E, "SOD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E, "FD");
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_F));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_P));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));
        alarmTypeNames.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L, Utils.getApp().getString(R.string.NOTIFICATIONS_PUSH_THERMAL_L));

        // These values are the type names found in Dallatia pushes; getDallatiaAlarmType matches
        // them exactly, case included.
        alarmTypePushKeys.clear();
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IO_ALARM_E, "IOAlarm");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_MOTION_ALARM_E, "Motion");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_VIDEOLOSS_ALARM_E, "VideoLoss");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_INTELLECT_ALARM_E, "Intellect");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_ALARM_TYPE_PIR_E, "PIRAlarm");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_LOWBATTERY_ALARM_E, "LowBattery");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_FACE_ALARM_E, "AiFace");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_HUMANVEHICLE_ALARM_E, "AiHuman");

        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_STORAGEERROR_ALARM_E, "StorageError");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_STORAGEFULL_ALARM_E, "StorageFull");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_STORAGEUNFORMATTED_ALARM_E, "StorageUnformatted");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_STORAGENULL_ALARM_E, "StorageNull");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_STORAGEREADONLY_ALARM_E, "StorageReadOnly");

        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_SOUND_ALARM_E, "Sound");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_PERSON_ALARM_E, "Person");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E, "Person");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_SD_ALARM_E, "SD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_PD_ALARM_E, "PD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_HUMANDETECT_ALARM_E, "Person");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_FD_ALARM_E, "FD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_AD_ALARM_E, "AD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_CD_ALARM_E, "CD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_LPD_ALARM_E, "LPD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_QD_ALARM_E, "QD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_RSD_ALARM_E, "RSD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_PEAAREA_ALARM_E, "PID");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_PEALINE_ALARM_E, "LCD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_OD_ALARM_E, "VT");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_OSC_ALARM_E, "SOD");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_PCC_ALARM_E, "CC");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_F, "TF");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_L, "TL");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_M, "TM");
        alarmTypePushKeys.put(RSDefine.RSAlarmType.INTF_IPC_THERMAL_ALARM_P, "TP");
    }

    /**
     * Shows one alarm as a notification with a custom layout. It returns quietly for a null
     * context or model; tapping the notification starts the service that resultIntent names.
     */
    public static void sendCustomNotification(Context context, Intent resultIntent,
                                              int requestCode, AlarmInfoModel alarmInfoModel) {
        if (context == null) {
            return;
        }
        if (alarmInfoModel == null) {
            return;
        }

        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code and
        // matching intent take this intent's extras, so a tap delivers the newest alarm's data.
        PendingIntent resultPendingIntent =
                PendingIntent.getService(context, requestCode, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The layout's title, body and time views are filled by getAlarmType, getContentInfo and
        // getAlarmTimeFormat, so the model needs its alarm type, HDD subtype, push type, push ID,
        // channel ID, IO name and time text set.
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.layout_custom_notification);
        contentView.setImageViewResource(R.id.notification_icon, R.mipmap.ic_launcher);
        contentView.setTextViewText(R.id.notification_title, getAlarmType(alarmInfoModel.getAlarmType(), alarmInfoModel.getHddSubType()));
        contentView.setTextViewText(R.id.notification_content, getContentInfo(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmType(),
                alarmInfoModel.getPushID(), alarmInfoModel.getChannelID(), alarmInfoModel.getIoName()));
        contentView.setTextViewText(R.id.notification_time, getAlarmTimeFormat(alarmInfoModel.getPushType(), alarmInfoModel.getAlarmTimeFormat()));

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must name a channel; the app name string serves as the
        // channel ID. Creating a channel whose ID already exists does not reset settings the user
        // changed.
        if (Build.VERSION.SDK_INT >= 26) {
            // The builder below must use this same ID, or the notification would point at a
            // channel that was never created.
            String channelID = context.getString(R.string.app_name);
            NotificationChannel notificationChannel = new NotificationChannel(channelID, "alarm", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder notificationCompatBuilder;
        if (Build.VERSION.SDK_INT >= 26) {
            // On stock Google ROMs a dedicated small icon with an accent tint is used; other ROMs
            // get the launcher icon.
            if (RomUtils.isGoogle()) {
                notificationCompatBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.ic_notification)
                        .setColor(ContextCompat.getColor(context, R.color.toolbar_start));
            } else {
                notificationCompatBuilder = new NotificationCompat.Builder(context, context.getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.ic_launcher);
            }
            // setContent supplies the RemoteViews as the notification body; older releases use
            // setCustomContentView below for the same purpose.
            notificationCompatBuilder.setContent(contentView);
        } else {
            notificationCompatBuilder = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(contentView);
        }

        // The content intent is attached once, after either builder branch, so every API level
        // opens the same target.
        Notification notification = notificationCompatBuilder.setContentIntent(resultPendingIntent).build();
        // Sound and light defaults are OR-ed into whatever defaults the builder set, keeping those
        // bits.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.BLUE;
        notification.ledOnMS = 5000;
        // Plain assignment replaces any flags the builder set with auto-cancel alone, so a tap
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // The push ID is the tag and the request code is the ID, so a later alarm with the same
        // pair replaces this notification instead of adding another.
        notificationManager.notify(alarmInfoModel.getPushID(), requestCode, notification);
    }
}
