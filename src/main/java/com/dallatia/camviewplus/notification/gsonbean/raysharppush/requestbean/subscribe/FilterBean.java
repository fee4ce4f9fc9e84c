/*
 * Collects per-category filters for a subscribe request, each field holding one push type's
 * settings under its own JSON key. Every field starts null, and Gson by default omits null fields
 * when serializing, so only the categories a caller sets reach the request. The one-list beans
 * shown here are all keyed "Channel". AiFaceDetection carries named groups instead, and TP, TL, TF
 * and TM share the generic PushTypeWithChannelBean.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.requestbean.subscribe;

import com.google.gson.annotations.SerializedName;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiFaceBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiFaceDetectionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiHumanBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.AiVehicleBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IOAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.IntellectBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.LowBatteryBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.MotionBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PIRAlarmBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PersonBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.PushTypeWithChannelBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageErrorBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageFullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageNullBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageReadOnlyBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.StorageUnformattedBean;
import com.dallatia.camviewplus.notification.gsonbean.raysharppush.pushtype.VideoLossBean;

public class FilterBean  {
    @SerializedName("AiFace")
    public AiFaceBean aiFace;
    /**
     * Unlike the fields around it, this one takes groups rather than a flat channel list.
     */
    @SerializedName("AiFaceDetection")
    public AiFaceDetectionBean aiFaceDetection;
    @SerializedName("AiHuman")
    public AiHumanBean aiHuman;
    @SerializedName("AiVehicle")
    public AiVehicleBean aiVehicle;
    @SerializedName("IOAlarm")
    public IOAlarmBean ioAlarm;
    @SerializedName("Intellect")
    public IntellectBean intellect;
    @SerializedName("LowBattery")
    public LowBatteryBean lowBattery;
    @SerializedName("Motion")
    public MotionBean motion;
    /**
     * This is the pushtype PersonBean keyed "Channel", not the "ChnFlags" one nested in
     * AlarmTypeWithJsonPushBean.
     */
    @SerializedName("Person")
    public PersonBean person;
    @SerializedName("PIRAlarm")
    public PIRAlarmBean pirAlarm;
    @SerializedName("VideoLoss")
    public VideoLossBean videoLoss;
    @SerializedName("StorageError")
    public StorageErrorBean storageError;
    @SerializedName("StorageFull")
    public StorageFullBean storageFull;
    @SerializedName("StorageNull")
    public StorageNullBean storageNull;
    @SerializedName("StorageReadOnly")
    public StorageReadOnlyBean storageReadOnly;
    @SerializedName("StorageUnformatted")
    public StorageUnformattedBean storageUnformatted;

    public PushTypeWithChannelBean TP;
    public PushTypeWithChannelBean TL;
    public PushTypeWithChannelBean TF;
    public PushTypeWithChannelBean TM;
}
