/*
 * Maps push-subscription settings between JSON and Java through Gson, with one optional object per
 * alarm category. Java fields use camelCase, while @SerializedName keeps the capitalised wire keys
 * such as MotionAlarm or PIRAlarm, so renaming a field does not alter the JSON. Eight categories
 * (Person, HumanVehicle, VideoLoss, SmartAlarm, PIRAlarm, MotionAlarm, LowPower, IOAlarm) carry
 * only a ChnFlags integer list. FaceAlarm nests a list of groups, each with its own ChnFlags, Id
 * and Name, and HddAlarm holds two ints instead of a list. A category absent from the JSON leaves
 * its getter returning null.
 */
package com.dallatia.network.dallatia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PushSubscribeBean {
    @SerializedName("FaceAlarm")
    private FaceAlarm faceAlarm;

    @SerializedName("HddAlarm")
    private HddAlarm hddAlarm;

    @SerializedName("HumanVehicle")
    private HumanVehicle humanVehicle;

    /**
     * The type is the nested PushSubscribeBean.IOAlarm, keyed ChnFlags, and not
     * DallatiaSubscribeRequestBean.IOAlarm, keyed Channel; the two are not interchangeable.
     */
    @SerializedName("IOAlarm")
    private IOAlarm ioAlarm;

    @SerializedName("LowPower")
    private LowPower lowPower;

    @SerializedName("MotionAlarm")
    private MotionAlarm motionAlarm;

    @SerializedName("Person")
    private Person person;

    @SerializedName("PIRAlarm")
    private PIRAlarm pirAlarm;

    @SerializedName("SmartAlarm")
    private SmartAlarm smartAlarm;

    @SerializedName("VideoLoss")
    private VideoLoss videoLoss;

    public FaceAlarm getFaceAlarm() {
        return faceAlarm;
    }

    public HddAlarm getHddAlarm() {
        return hddAlarm;
    }

    public HumanVehicle getHumanVehicle() {
        return humanVehicle;
    }

    public IOAlarm getIoAlarm() {
        return ioAlarm;
    }

    public LowPower getLowPower() {
        return lowPower;
    }

    public MotionAlarm getMotionAlarm() {
        return motionAlarm;
    }

    public Person getPerson() {
        return person;
    }

    public PIRAlarm getPirAlarm() {
        return pirAlarm;
    }

    public SmartAlarm getSmartAlarm() {
        return smartAlarm;
    }

    public VideoLoss getVideoLoss() {
        return videoLoss;
    }

    public void setFaceAlarm(FaceAlarm faceAlarm) {
        this.faceAlarm = faceAlarm;
    }

    public void setHddAlarm(HddAlarm hddAlarm) {
        this.hddAlarm = hddAlarm;
    }

    public void setHumanVehicle(HumanVehicle humanVehicle) {
        this.humanVehicle = humanVehicle;
    }

    public void setIoAlarm(IOAlarm ioAlarm) {
        this.ioAlarm = ioAlarm;
    }

    public void setLowPower(LowPower lowPower) {
        this.lowPower = lowPower;
    }

    public void setMotionAlarm(MotionAlarm motionAlarm) {
        this.motionAlarm = motionAlarm;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setPirAlarm(PIRAlarm pirAlarm) {
        this.pirAlarm = pirAlarm;
    }

    public void setSmartAlarm(SmartAlarm smartAlarm) {
        this.smartAlarm = smartAlarm;
    }

    public void setVideoLoss(VideoLoss videoLoss) {
        this.videoLoss = videoLoss;
    }

    /**
     * ChnFlags is a list of Integer objects; a JSON null element stays null in the list and throws
     * if it is unboxed to int.
     */
    public static class Person {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        /**
         * Stores the caller's list reference as given, so later changes to that list show up in
         * this bean.
         */
        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    public static class HumanVehicle {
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
     * The only category with a nested level: in place of one ChnFlags list it holds a Group list,
     * and each group has its own ChnFlags.
     */
    public static class FaceAlarm {
        @SerializedName("Group")
        private List<Group> group;

        public List<Group> getGroup() {
            return group;
        }

        public void setGroup(List<Group> group) {
            this.group = group;
        }

        public static class Group {
            @SerializedName("ChnFlags")
            private List<Integer> chnFlags;

            /**
             * A primitive int: a group without an Id reads as 0, which cannot be told apart from a
             * real id of 0. Gson also writes it even when it was never set.
             */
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

    public static class VideoLoss {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    public static class SmartAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    public static class PIRAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    public static class MotionAlarm {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    public static class LowPower {
        @SerializedName("ChnFlags")
        private List<Integer> chnFlags;

        public List<Integer> getChnFlags() {
            return chnFlags;
        }

        public void setChnFlags(List<Integer> chnFlags) {
            this.chnFlags = chnFlags;
        }
    }

    public static class IOAlarm {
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
     * Unlike the other categories it carries two plain ints rather than a channel list. Both read
     * as 0 when their keys are absent and are always written, so a new HddAlarm that is never set
     * serializes as Enabled 0 and Type 0.
     */
    public static class HddAlarm {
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
}
