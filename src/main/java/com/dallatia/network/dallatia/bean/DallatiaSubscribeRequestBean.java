/*
 * Builds a subscription request body for Gson with three parts: a Filter object, a Mobile object
 * and a SubType string. Filter has one slot per event kind. Five kinds carry a Channel list of
 * integers, and the five storage kinds are empty classes that serialize as {} when set. A caller
 * creates the nested objects, sets only the events it wants and attaches them through the setters
 * before serializing. With Gson's default settings null slots are omitted, so an event kind
 * appears in the JSON only when its slot is set.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DallatiaSubscribeRequestBean {
    @SerializedName("Filter")
    private Filter Filter;
    @SerializedName("Mobile")
    private Mobile Mobile;
    @SerializedName("SubType")
    private String SubType;

    public Filter getFilter() {
        return Filter;
    }

    public Mobile getMobile() {
        return Mobile;
    }

    public String getSubType() {
        return SubType;
    }

    public void setFilter(Filter filter) {
        Filter = filter;
    }

    public void setMobile(Mobile mobile) {
        Mobile = mobile;
    }

    public void setSubType(String subType) {
        SubType = subType;
    }

    public static class Mobile {
        private String Token;
        private String PushChannel;
        private String AppID;
        private String Language;

        public String getAppID() {
            return AppID;
        }

        public String getLanguage() {
            return Language;
        }

        public String getPushChannel() {
            return PushChannel;
        }

        public String getToken() {
            return Token;
        }

        public void setAppID(String appId) {
            AppID = appId;
        }

        public void setLanguage(String language) {
            Language = language;
        }

        public void setPushChannel(String pushChannel) {
            PushChannel = pushChannel;
        }

        public void setToken(String token) {
            Token = token;
        }
    }

    /**
     * Its ten keys have the same names as the first ten keys of DallatiaQueryResBean.Default; that
     * response's LowBattery, AI and Person keys have no slot in this filter.
     */
    public static class Filter {
        @SerializedName("StorageError")
        private StorageError StorageError;
        @SerializedName("StorageFull")
        private StorageFull StorageFull;
        @SerializedName("StorageUnformatted")
        private StorageUnformatted StorageUnformatted;
        @SerializedName("StorageNull")
        private StorageNull StorageNull;
        @SerializedName("StorageReadOnly")
        private StorageReadOnly StorageReadOnly;
        @SerializedName("Motion")
        private Motion Motion;
        @SerializedName("IOAlarm")
        private IOAlarm IOAlarm;
        @SerializedName("PIRAlarm")
        private PIRAlarm PIRAlarm;
        @SerializedName("Intellect")
        private Intellect Intellect;
        @SerializedName("VideoLoss")
        private VideoLoss VideoLoss;

        public IOAlarm getIOAlarm() {
            return IOAlarm;
        }

        public Intellect getIntellect() {
            return Intellect;
        }

        public Motion getMotion() {
            return Motion;
        }

        public PIRAlarm getPIRAlarm() {
            return PIRAlarm;
        }

        public StorageError getStorageError() {
            return StorageError;
        }

        public StorageFull getStorageFull() {
            return StorageFull;
        }

        public StorageNull getStorageNull() {
            return StorageNull;
        }

        public StorageReadOnly getStorageReadOnly() {
            return StorageReadOnly;
        }

        public StorageUnformatted getStorageUnformatted() {
            return StorageUnformatted;
        }

        public VideoLoss getVideoLoss() {
            return VideoLoss;
        }

        /**
         * The parameter keeps the field's capitalised name and shadows it, so the this. prefix is
         * what reaches the field; without it the value would be assigned back to the parameter.
         */
        public void setIOAlarm(IOAlarm IOAlarm) {
            this.IOAlarm = IOAlarm;
        }

        public void setIntellect(Intellect intellect) {
            Intellect = intellect;
        }

        public void setMotion(Motion motion) {
            Motion = motion;
        }

        /**
         * Same shadowing as setIOAlarm: only the this. prefix makes the assignment land on the
         * field.
         */
        public void setPIRAlarm(PIRAlarm PIRAlarm) {
            this.PIRAlarm = PIRAlarm;
        }

        public void setStorageError(StorageError storageError) {
            StorageError = storageError;
        }

        public void setStorageFull(StorageFull storageFull) {
            StorageFull = storageFull;
        }

        public void setStorageNull(StorageNull storageNull) {
            StorageNull = storageNull;
        }

        public void setStorageReadOnly(StorageReadOnly storageReadOnly) {
            StorageReadOnly = storageReadOnly;
        }

        public void setStorageUnformatted(StorageUnformatted storageUnformatted) {
            StorageUnformatted = storageUnformatted;
        }

        public void setVideoLoss(VideoLoss videoLoss) {
            VideoLoss = videoLoss;
        }
    }

    /**
     * VideoLoss, PIRAlarm, Motion, IOAlarm and Intellect share one shape, a Channel integer list.
     * An empty list serializes as [], which differs from a null slot, where the whole event key is
     * dropped.
     */
    public static class VideoLoss {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public List<Integer> getChannel() {
            return Channel;
        }

        public void setChannel(List<Integer> channel) {
            Channel = channel;
        }
    }

    /**
     * The storage event types have no fields: a set instance adds its key with an empty object, a
     * null one omits the key, so the key's presence is all they contribute.
     */
    public static class StorageUnformatted {
    }

    public static class StorageReadOnly {
    }

    public static class StorageNull {
    }

    public static class StorageFull {
    }

    public static class StorageError {
    }

    public static class PIRAlarm {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public List<Integer> getChannel() {
            return Channel;
        }

        public void setChannel(List<Integer> channel) {
            Channel = channel;
        }
    }

    public static class Motion {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public List<Integer> getChannel() {
            return Channel;
        }

        public void setChannel(List<Integer> channel) {
            Channel = channel;
        }
    }

    /**
     * This is a separate type from PushSubscribeBean.IOAlarm, which uses the key ChnFlags instead
     * of Channel; importing the wrong one changes the JSON key that is sent.
     */
    public static class IOAlarm {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public List<Integer> getChannel() {
            return Channel;
        }

        public void setChannel(List<Integer> channel) {
            Channel = channel;
        }
    }

    public static class Intellect {
        @SerializedName("Channel")
        private List<Integer> Channel;

        public List<Integer> getChannel() {
            return Channel;
        }

        public void setChannel(List<Integer> channel) {
            Channel = channel;
        }
    }
}
