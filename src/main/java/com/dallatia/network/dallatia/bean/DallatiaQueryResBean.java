/*
 * Maps a query response with two top-level JSON objects, Default and Filter, onto fields that Gson
 * fills by reflection, with each @SerializedName fixing the exact key. Default holds one String
 * per event kind, plus a nested AiFaceDetection object whose Group list gives a Name and an
 * AutoSubscribe string for each entry. Filter is parsed by FilterBean. Any key missing from the
 * JSON leaves its field null, so readers must null-check before use. The toString methods only
 * build debug text and play no part in parsing.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.pushtype.query.FilterBean;

import java.util.List;

public class DallatiaQueryResBean {

    /**
     * Public fields with no getters: callers read them directly, and Gson assigns them straight
     * through reflection.
     */
    @SerializedName("Default")
    public Default Default;
    @SerializedName("Filter")
    public FilterBean Filter;

    @Override
    public String toString() {
        // A null section is concatenated as the word null, so a response lacking Default or Filter
        // still prints rather than throwing.
        return "DallatiaQueryResBean{" +
                "Default=" + Default +
                ", Filter=" + Filter +
                '}';
    }

    /**
     * Every event kind here except AiFaceDetection is a String, so the server must send a string
     * or a primitive that Gson can read as one; a JSON object under one of those keys makes
     * parsing fail.
     */
    public static class Default {
        @SerializedName("StorageError")
        public String StorageError;
        @SerializedName("StorageFull")
        public String StorageFull;
        @SerializedName("StorageUnformatted")
        public String StorageUnformatted;
        @SerializedName("StorageNull")
        public String StorageNull;
        @SerializedName("StorageReadOnly")
        public String StorageReadOnly;
        @SerializedName("Motion")
        public String Motion;
        @SerializedName("IOAlarm")
        public String IOAlarm;
        @SerializedName("PIRAlarm")
        public String PIRAlarm;
        @SerializedName("Intellect")
        public String Intellect;
        @SerializedName("VideoLoss")
        public String VideoLoss;
        @SerializedName("LowBattery")
        public String LowBattery;
        @SerializedName("AiFace")
        public String AiFace;
        /**
         * The only structured entry in Default: it is a JSON object holding a Group array rather
         * than a string.
         */
        @SerializedName("AiFaceDetection")
        public AiFaceDetection AiFaceDetection;
        @SerializedName("AiHuman")
        public String AiHuman;
        @SerializedName("AiVehicle")
        public String AiVehicle;
        @SerializedName("Person")
        public String Person;

        @Override
        public String toString() {
            return "Default{" +
                    "StorageError='" + StorageError + '\'' +
                    ", StorageFull='" + StorageFull + '\'' +
                    ", StorageUnformatted='" + StorageUnformatted + '\'' +
                    ", StorageNull='" + StorageNull + '\'' +
                    ", StorageReadOnly='" + StorageReadOnly + '\'' +
                    ", Motion='" + Motion + '\'' +
                    ", IOAlarm='" + IOAlarm + '\'' +
                    ", PIRAlarm='" + PIRAlarm + '\'' +
                    ", Intellect='" + Intellect + '\'' +
                    ", VideoLoss='" + VideoLoss + '\'' +
                    ", LowBattery='" + LowBattery + '\'' +
                    ", AiFace='" + AiFace + '\'' +
                    ", AiFaceDetection=" + AiFaceDetection +
                    ", AiHuman='" + AiHuman + '\'' +
                    ", AiVehicle='" + AiVehicle + '\'' +
                    ", Person='" + Person + '\'' +
                    '}';
        }

        /**
         * Unlike Default, its fields are private and reached through getters and setters; Gson
         * still sets them by reflection, so no setter is called during parsing.
         */
        public static class AiFaceDetection {
            @SerializedName("Group")
            private List<Group> Group;

            public List<Group> getGroup() {
                return Group;
            }

            public void setGroup(List<Group> group) {
                Group = group;
            }

            /**
             * AutoSubscribe is kept as the text received, so the caller must interpret its value
             * itself.
             */
            public static class Group {
                @SerializedName("Name")
                private String Name;
                @SerializedName("AutoSubscribe")
                private String AutoSubscribe;

                public String getAutoSubscribe() {
                    return AutoSubscribe;
                }

                public String getName() {
                    return Name;
                }

                public void setAutoSubscribe(String autoSubscribe) {
                    AutoSubscribe = autoSubscribe;
                }

                public void setName(String name) {
                    Name = name;
                }

                @Override
                public String toString() {
                    return "Group{" +
                            "Name='" + Name + '\'' +
                            ", AutoSubscribe='" + AutoSubscribe + '\'' +
                            '}';
                }
            }
        }
    }
}
