/*
 * Gson model of the "Filter" section of a push query reply. It uses the same JSON keys as
 * DefaultBean, but each alarm type maps to its own bean class from the pushtype package instead of
 * a string. The four unannotated fields share the PushTypeWithChannelBean type.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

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

public class FilterBean {
    public PushTypeWithChannelBean TP;
    public PushTypeWithChannelBean TM;
    public PushTypeWithChannelBean TF;

    public PushTypeWithChannelBean TL;


    /**
     * Each key gets a dedicated bean type, so a change to one alarm type's filter layout stays in
     * its own class. A key missing from the reply leaves its field null.
     */
    @SerializedName("Motion")
    public MotionBean motion;

    @SerializedName("VideoLoss")
    public VideoLossBean videoLoss;

    @SerializedName("LowBattery")
    public LowBatteryBean lowBattery;

    @SerializedName("PIRAlarm")
    public PIRAlarmBean pirAlarm;

    @SerializedName("AiFaceDetection")
    public AiFaceDetectionBean aiFaceDetection;

    @SerializedName("AiFace")
    public AiFaceBean aiFace;

    @SerializedName("Intellect")
    public IntellectBean intellect;

    @SerializedName("AiHuman")
    public AiHumanBean aiHuman;

    @SerializedName("AiVehicle")
    public AiVehicleBean aiVehicle;

    @SerializedName("Person")
    public PersonBean person;

    /**
     * The five storage keys mirror DefaultBean's storage strings one to one, with a typed bean in
     * place of each string.
     */
    @SerializedName("StorageNull")
    public StorageNullBean storageNull;
    @SerializedName("StorageError")
    public StorageErrorBean storageError;
    @SerializedName("StorageFull")
    public StorageFullBean storageFull;
    @SerializedName("StorageUnformatted")
    public StorageUnformattedBean storageUnformatted;
    @SerializedName("StorageReadOnly")
    public StorageReadOnlyBean storageReadOnly;

    @SerializedName("IOAlarm")
    public IOAlarmBean ioAlarm;
}
