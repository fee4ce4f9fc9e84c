/*
 * Groups one Gson-mapped object per push event category, each bound to the JSON key named in its
 * @SerializedName. Gson fills the public fields directly. Any category missing from the JSON stays
 * null, so readers must null-check each field before use.
 */
package com.dallatia.network.dallatia.bean.pushtype.query;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceBean;
import com.dallatia.network.dallatia.bean.pushtype.AiFaceDetectionBean;
import com.dallatia.network.dallatia.bean.pushtype.AiHumanBean;
import com.dallatia.network.dallatia.bean.pushtype.AiVehicleBean;
import com.dallatia.network.dallatia.bean.pushtype.IOAlarmBean;
import com.dallatia.network.dallatia.bean.pushtype.IntellectBean;
import com.dallatia.network.dallatia.bean.pushtype.LowBatteryBean;
import com.dallatia.network.dallatia.bean.pushtype.MotionBean;
import com.dallatia.network.dallatia.bean.pushtype.PIRAlarmBean;
import com.dallatia.network.dallatia.bean.pushtype.PersonBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageErrorBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageFullBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageNullBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageReadOnlyBean;
import com.dallatia.network.dallatia.bean.pushtype.StorageUnformattedBean;
import com.dallatia.network.dallatia.bean.pushtype.VideoLossBean;

public class FilterBean {
    /**
     * Field names differ from their JSON keys, so renaming a Java field leaves parsing unchanged,
     * while editing an annotation string changes which JSON key fills the field.
     */
    @SerializedName("Motion")
    public MotionBean motion;
    
    @SerializedName("Intellect")
    public IntellectBean intellect;

    /**
     * The five storage fields each bind a separate key, so a payload may carry any subset of them.
     */
    @SerializedName("StorageReadOnly")
    public StorageReadOnlyBean storageReadOnly;

    @SerializedName("StorageError")
    public StorageErrorBean storageError;

    @SerializedName("StorageFull")
    public StorageFullBean storageFull;

    @SerializedName("StorageUnformatted")
    public StorageUnformattedBean storageUnformatted;

    @SerializedName("StorageNull")
    public StorageNullBean storageNull;

    @SerializedName("AiFaceDetection")
    public AiFaceDetectionBean aiFaceDetection;

    @SerializedName("Person")
    public PersonBean person;

    @SerializedName("AiFace")
    public AiFaceBean aiFace;

    @SerializedName("AiVehicle")
    public AiVehicleBean aiVehicle;

    @SerializedName("AiHuman")
    public AiHumanBean aiHuman;

    @SerializedName("LowBattery")
    public LowBatteryBean lowBattery;

    @SerializedName("PIRAlarm")
    public PIRAlarmBean pirAlarm;

    /**
     * The key is "IOAlarm" in upper case; Gson matches names exactly, so a payload key spelled
     * "IoAlarm" would leave this field null.
     */
    @SerializedName("IOAlarm")
    public IOAlarmBean ioAlarm;
    
    @SerializedName("VideoLoss")
    public VideoLossBean videoLoss;
}
