/*
 * Gson model of the "Default" section of a push query reply, holding one string per alarm type
 * under the JSON keys given by @SerializedName. Only AiFaceDetection is a nested object, carrying
 * named groups with an AutoSubscribe string each.
 */
package com.dallatia.camviewplus.notification.gsonbean.raysharppush.resultbean.query;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DefaultBean {
    public String TP;
    public String TF;
    public String TM;

    public String TL;

    @SerializedName("Motion")
    public String motion;

    @SerializedName("VideoLoss")
    public String videoLoss;

    @SerializedName("LowBattery")
    public String lowBattery;

    @SerializedName("PIRAlarm")
    public String pirAlarm;

    /**
     * Gson expects a JSON object under this key, not a string like the sibling alarm keys.
     */
    @SerializedName("AiFaceDetection")
    public FaceAlarmBean aiFaceDetection;

    @SerializedName("AiFace")
    public String aiFace;

    @SerializedName("Intellect")
    public String intellect;

    @SerializedName("AiHuman")
    public String aiHuman;

    @SerializedName("AiVehicle")
    public String aiVehicle;

    @SerializedName("Person")
    public String person;
    @SerializedName("StorageNull")
    public String storageNull;
    @SerializedName("StorageError")
    public String storageError;
    @SerializedName("StorageFull")
    public String storageFull;
    @SerializedName("StorageUnformatted")
    public String storageUnformatted;
    @SerializedName("StorageReadOnly")
    public String storageReadOnly;

    @SerializedName("IOAlarm")
    public String ioAlarm;


    /**
     * Wraps the "Group" array; getGroup returns null when the key was absent from the JSON.
     */
    public static class FaceAlarmBean{
        @SerializedName("Group")
        private List<GroupBean> group;

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        public static class GroupBean {
            @SerializedName("Name")
            private String name;

            /**
             * Kept as the raw string from the JSON; no conversion to a boolean happens in this
             * class.
             */
            @SerializedName("AutoSubscribe")
            private String autoSubscribe;

            public String getAutoSubscribe() {
                return autoSubscribe;
            }

            public String getName() {
                return name;
            }

            public void setAutoSubscribe(String autoSubscribe) {
                this.autoSubscribe = autoSubscribe;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
