/*
 * Models, for Gson, a JSON message with a "msgType" string and a "data" object whose PascalCase
 * keys each hold one alarm category. Most categories carry only a "ChnFlags" integer list.
 * FaceAlarm instead carries a list of groups, each with its own "ChnFlags", id and name, and
 * HddAlarm carries two integer fields. Every class is a plain mutable holder: Gson fills it by
 * reflection, each getter hands back the stored reference, and any key absent from the JSON leaves
 * its field null, or 0 for the int fields.
 */
package com.dallatia.camviewplus.notification.gsonbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlarmTypeWithJsonPushBean {

    private DataBean data;
    private String msgType;

    /**
     * Returns null when the message had no "data" key, so callers check this before reading any
     * category.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Declared on the outer class but used by DataBean's "Person" field. It reads "ChnFlags",
     * unlike the pushtype package's PersonBean, which reads "Channel", so the two are not
     * interchangeable.
     */
    public static class PersonBean {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        /**
         * Returns the list Gson built, not a copy, so a caller's edits change this bean; it is
         * null if the key was missing.
         */
        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    /**
     * Each field stays null unless its key appears in the JSON, so a message carrying only
     * "MotionAlarm" yields a bean where every getter except getMotionAlarm returns null.
     */
    public static class DataBean {

        /**
         * Gson matches these keys exactly, including case, so a key that differs only in case
         * leaves its field null.
         */
        @SerializedName("FaceAlarm")
        private FaceAlarmBean faceAlarm;
        @SerializedName("Person")
        private PersonBean person;
        @SerializedName("PIRAlarm")
        private PIRAlarmBean pirAlarm;
        @SerializedName("LowPower")
        private LowPowerBean lowPower;
        @SerializedName("MotionAlarm")
        private MotionAlarmBean motionAlarm;
        @SerializedName("VideoLoss")
        private VideoLossBean videoLoss;
        @SerializedName("HumanVehicle")
        private HumanVehicleBean humanVehicle;
        @SerializedName("IOAlarm")
        private IOAlarmBean ioAlarm;
        @SerializedName("HddAlarm")
        private HddAlarmBean hddAlarm;
        @SerializedName("SmartAlarm")
        private SmartAlarmBean smartAlarm;

        public FaceAlarmBean getFaceAlarm() {
            return faceAlarm;
        }

        public PersonBean getPerson() {
            return person;
        }

        public PIRAlarmBean getPirAlarm() {
            return pirAlarm;
        }

        public LowPowerBean getLowPower() {
            return lowPower;
        }

        public MotionAlarmBean getMotionAlarm() {
            return motionAlarm;
        }

        public VideoLossBean getVideoLoss() {
            return videoLoss;
        }

        public HumanVehicleBean getHumanVehicle() {
            return humanVehicle;
        }

        public IOAlarmBean getIoAlarm() {
            return ioAlarm;
        }

        public HddAlarmBean getHddAlarm() {
            return hddAlarm;
        }

        public SmartAlarmBean getSmartAlarm() {
            return smartAlarm;
        }

        /**
         * When this bean is serialized with Gson's default settings, categories left null here are
         * omitted from the output rather than written as null.
         */
        public void setFaceAlarm(FaceAlarmBean faceAlarm) {
            this.faceAlarm = faceAlarm;
        }

        public void setPerson(PersonBean person) {
            this.person = person;
        }

        public void setPirAlarm(PIRAlarmBean pirAlarm) {
            this.pirAlarm = pirAlarm;
        }

        public void setLowPower(LowPowerBean lowPower) {
            this.lowPower = lowPower;
        }

        public void setMotionAlarm(MotionAlarmBean motionAlarm) {
            this.motionAlarm = motionAlarm;
        }

        public void setVideoLoss(VideoLossBean videoLoss) {
            this.videoLoss = videoLoss;
        }

        public void setHumanVehicle(HumanVehicleBean humanVehicle) {
            this.humanVehicle = humanVehicle;
        }

        public void setIoAlarm(IOAlarmBean ioAlarm) {
            this.ioAlarm = ioAlarm;
        }

        public void setHddAlarm(HddAlarmBean hddAlarm) {
            this.hddAlarm = hddAlarm;
        }

        public void setSmartAlarm(SmartAlarmBean smartAlarm) {
            this.smartAlarm = smartAlarm;
        }

        /**
         * Unlike the flat categories, face alarms are grouped: each group carries its own
         * "ChnFlags" list along with an id and a name.
         */
        public static class FaceAlarmBean {

            @SerializedName("Group")
            private List<GroupBean> group;

            public List<GroupBean> getGroup() {
                return group;
            }

            public void setGroup(List<GroupBean> group) {
                this.group = group;
            }

            /**
             * A missing "Id" leaves id at 0, so a 0 here cannot be told apart from an absent key.
             */
            public static class GroupBean {
                @SerializedName("ChnFlags")
                private List<Integer> chnFlags;
                @SerializedName("Id")
                private int id;
                @SerializedName("Name")
                private String name;

                public List<Integer> getChnFlags() {
                    return chnFlags;
                }

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setChnFlags(List<Integer> chnFlags) {
                    this.chnFlags = chnFlags;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        /**
         * This and the following list classes share one shape, a "ChnFlags" integer list that is
         * null when the key is absent. Because each is a distinct type, adding a field to one
         * leaves the JSON of the others unchanged.
         */
        public static class PIRAlarmBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class LowPowerBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class MotionAlarmBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class VideoLossBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class HumanVehicleBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        public static class IOAlarmBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }

        /**
         * Carries two integers instead of a list. Both stay 0 when the key is missing, so a 0
         * value and an absent key look the same to callers.
         */
        public static class HddAlarmBean {

            @SerializedName("Enabled")
            private int enabled;
            @SerializedName("Type")
            private int type;

            public int getEnabled() {
                return enabled;
            }

            public int getType() {
                return type;
            }

            public void setEnabled(int enabled) {
                this.enabled = enabled;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class SmartAlarmBean {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            public List<Integer> getChnFlags() {
                return chnFlags;
            }

            public void setChnFlags(List<Integer> chnFlags) {
                this.chnFlags = chnFlags;
            }
        }
    }
}
