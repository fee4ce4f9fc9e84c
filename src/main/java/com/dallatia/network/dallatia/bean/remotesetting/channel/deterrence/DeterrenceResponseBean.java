/*
 * Holds per-channel deterrence settings that Gson reads from and writes to JSON through
 * SerializedName bindings. The top level is a map from a string key to ChannelBean. Each
 * ChannelBean carries light, siren, grid and region values plus a list of TimeScheduleBean, and
 * each schedule holds WeekBean entries made of a day string and an integer list. Every level is
 * Serializable and overrides equals and hashCode over all of its fields, so two trees compare
 * equal only when every nested value matches. No field is validated; each is a nullable wrapper or
 * reference and stays null when its JSON key is absent.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DeterrenceResponseBean implements Serializable {


    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * an InvalidClassException; each nested class keeps its own value for the same reason.
     */
    private static final long serialVersionUID = 5680768430678194129L;
    /**
     * Keys are whatever property names appear inside the channel_info JSON object; Map.equals
     * ignores entry order, so beans read from differently ordered JSON still compare equal.
     */
    @SerializedName("channel_info")
    private Map<String, ChannelBean> channelInfo;

    /**
     * Equality rests only on channelInfo, matching hashCode below; two beans whose maps are both
     * null are equal because Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeterrenceResponseBean)) return false;
        DeterrenceResponseBean that = (DeterrenceResponseBean) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Returns the stored map itself, so changes made through it alter this bean's equals and
     * hashCode results; do not mutate a bean while it sits in a hash-based collection.
     */
    public Map<String, ChannelBean> getChannelInfo() {
        return channelInfo;
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    /**
     * Stores the given reference as is, null included, without copying or checking it.
     */
    public void setChannelInfo(Map<String, ChannelBean> channelInfo) {
        this.channelInfo = channelInfo;
    }

    /**
     * One channel's settings; all seventeen fields take part in both equals and hashCode, so a new
     * field must be added to both methods to keep them consistent.
     */
    public static class ChannelBean implements Serializable {


        private static final long serialVersionUID = -1632440494724316012L;
        @SerializedName("flood_light_switch")
        private Boolean floodLightSwitch;//灯光开关
        @SerializedName("bright_time")
        private Integer brightTime;//亮灯时间
        @SerializedName("flood_light_value")
        private Integer floodLightValue;//灯光亮度
        @SerializedName("flood_light_mode")
        private String floodLightMode;//灯光模式
        @SerializedName("strobe_frequency")
        private String strobeFrequency;//频闪频率
        /**
         * Like the other Boolean fields this may be null when the key is missing, and unboxing it
         * straight into a boolean then throws a NullPointerException.
         */
        @SerializedName("color_image_ctrl")
        private Boolean colorImageCtrl;
        @SerializedName("sensitivity")
        private Integer sensitivity;//灵敏度
        @SerializedName("siren_switch")
        private Boolean sirenSwitch;//警报
        @SerializedName("siren_time")
        private Integer sirenTime;//声音时长
        @SerializedName("siren_value")
        private Integer sirenValue;//警报音
        /**
         * No relation between mbcol, mbrow and the length of regionSetting is enforced here; code
         * that relies on one matching the others has to check it itself.
         */
        @SerializedName("mbcol")
        private Integer mbcol;//检测单元
        @SerializedName("mbrow")
        private Integer mbrow;//检测单元
        @SerializedName("region_setting")
        private List<Integer> regionSetting;//区域值配置
        @SerializedName("dualtalk_volume")
        private Integer dualtalkVolume;//语音交谈音量
        @SerializedName("enforcer_light_switch")
        private Boolean enforcerLightSwitch;
        @SerializedName("enforcer_bright_time")
        private Integer enforcerBrightTime;//联动灯保持时间
        /**
         * List.equals compares elements pairwise by position, so the same schedules in a different
         * order make two ChannelBeans unequal.
         */
        @SerializedName("time_schedule")
        private List<TimeScheduleBean> timeSchedule;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChannelBean)) return false;
            ChannelBean that = (ChannelBean) o;
            // A negated OR of negated comparisons is, by De Morgan's law, true only when all
            // seventeen Objects.equals calls are true; evaluation stops at the first mismatch.
            return !(!Objects.equals(floodLightSwitch, that.floodLightSwitch)
                    || !Objects.equals(brightTime, that.brightTime)
                    || !Objects.equals(floodLightValue, that.floodLightValue)
                    || !Objects.equals(floodLightMode, that.floodLightMode)
                    || !Objects.equals(strobeFrequency, that.strobeFrequency)
                    || !Objects.equals(colorImageCtrl, that.colorImageCtrl)
                    || !Objects.equals(sensitivity, that.sensitivity)
                    || !Objects.equals(sirenSwitch, that.sirenSwitch)
                    || !Objects.equals(sirenTime, that.sirenTime)
                    || !Objects.equals(sirenValue, that.sirenValue)
                    || !Objects.equals(mbcol, that.mbcol) || !Objects.equals(mbrow, that.mbrow)
                    || !Objects.equals(regionSetting, that.regionSetting)
                    || !Objects.equals(dualtalkVolume, that.dualtalkVolume)
                    || !Objects.equals(enforcerLightSwitch, that.enforcerLightSwitch)
                    || !Objects.equals(enforcerBrightTime, that.enforcerBrightTime)
                    || !Objects.equals(timeSchedule, that.timeSchedule));
        }

        public Integer getBrightTime() {
            return brightTime;
        }

        public Boolean getColorImageCtrl() {
            return colorImageCtrl;
        }

        public Integer getDualtalkVolume() {
            return dualtalkVolume;
        }

        public Integer getEnforcerBrightTime() {
            return enforcerBrightTime;
        }

        public Boolean getEnforcerLightSwitch() {
            return enforcerLightSwitch;
        }

        public String getFloodLightMode() {
            return floodLightMode;
        }

        public Boolean getFloodLightSwitch() {
            return floodLightSwitch;
        }

        public Integer getFloodLightValue() {
            return floodLightValue;
        }

        public Integer getMbcol() {
            return mbcol;
        }

        public Integer getMbrow() {
            return mbrow;
        }

        /**
         * Returned without a copy; editing the list changes this bean's hash code and equality.
         */
        public List<Integer> getRegionSetting() {
            return regionSetting;
        }

        public Integer getSensitivity() {
            return sensitivity;
        }

        public Boolean getSirenSwitch() {
            return sirenSwitch;
        }

        public Integer getSirenTime() {
            return sirenTime;
        }

        public Integer getSirenValue() {
            return sirenValue;
        }

        public String getStrobeFrequency() {
            return strobeFrequency;
        }

        public List<TimeScheduleBean> getTimeSchedule() {
            return timeSchedule;
        }

        /**
         * Hashes the same seventeen fields that equals compares, so beans that are equal always
         * produce the same hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(floodLightSwitch, brightTime, floodLightValue, floodLightMode, strobeFrequency, colorImageCtrl, sensitivity, sirenSwitch, sirenTime, sirenValue, mbcol, mbrow, regionSetting, dualtalkVolume, enforcerLightSwitch, enforcerBrightTime, timeSchedule);
        }

        public void setBrightTime(Integer brightTime) {
            this.brightTime = brightTime;
        }

        public void setColorImageCtrl(Boolean colorImageCtrl) {
            this.colorImageCtrl = colorImageCtrl;
        }

        public void setDualtalkVolume(Integer dualtalkVolume) {
            this.dualtalkVolume = dualtalkVolume;
        }

        public void setEnforcerBrightTime(Integer enforcerBrightTime) {
            this.enforcerBrightTime = enforcerBrightTime;
        }

        public void setEnforcerLightSwitch(Boolean enforcerLightSwitch) {
            this.enforcerLightSwitch = enforcerLightSwitch;
        }

        public void setFloodLightMode(String floodLightMode) {
            this.floodLightMode = floodLightMode;
        }

        public void setFloodLightSwitch(Boolean floodLightSwitch) {
            this.floodLightSwitch = floodLightSwitch;
        }

        public void setFloodLightValue(Integer floodLightValue) {
            this.floodLightValue = floodLightValue;
        }

        public void setMbcol(Integer mbcol) {
            this.mbcol = mbcol;
        }

        public void setMbrow(Integer mbrow) {
            this.mbrow = mbrow;
        }

        public void setRegionSetting(List<Integer> regionSetting) {
            this.regionSetting = regionSetting;
        }

        public void setSensitivity(Integer sensitivity) {
            this.sensitivity = sensitivity;
        }

        public void setSirenSwitch(Boolean sirenSwitch) {
            this.sirenSwitch = sirenSwitch;
        }

        public void setSirenTime(Integer sirenTime) {
            this.sirenTime = sirenTime;
        }

        public void setSirenValue(Integer sirenValue) {
            this.sirenValue = sirenValue;
        }

        public void setStrobeFrequency(String strobeFrequency) {
            this.strobeFrequency = strobeFrequency;
        }

        public void setTimeSchedule(List<TimeScheduleBean> timeSchedule) {
            this.timeSchedule = timeSchedule;
        }

        /**
         * One schedule entry pairing a schedule_type string with a list of per-day WeekBean
         * records; equals and hashCode both cover the two fields.
         */
        public static class TimeScheduleBean implements Serializable {


            private static final long serialVersionUID = -6854997363869099761L;
            @SerializedName("week")
            private List<WeekBean> week;
            @SerializedName("schedule_type")
            private String scheduleType;

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof TimeScheduleBean)) return false;
                TimeScheduleBean that = (TimeScheduleBean) o;
                // Same negated-OR form: true only when the week lists match element by element in
                // order and the scheduleType strings are equal or both null.
                return !(!Objects.equals(week, that.week) || !Objects.equals(scheduleType, that.scheduleType));
            }

            public String getScheduleType() {
                return scheduleType;
            }

            public List<WeekBean> getWeek() {
                return week;
            }

            @Override
            public int hashCode() {
                return Objects.hash(week, scheduleType);
            }

            public void setScheduleType(String scheduleType) {
                this.scheduleType = scheduleType;
            }

            public void setWeek(List<WeekBean> week) {
                this.week = week;
            }

            /**
             * One day's entry, a day string plus an integer list under the JSON key time; both
             * fields take part in equals and hashCode.
             */
            public static class WeekBean implements Serializable {


                private static final long serialVersionUID = 8142749354102682477L;
                @SerializedName("day")
                private String day;
                @SerializedName("time")
                private List<Integer> time;

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (!(o instanceof WeekBean)) return false;
                    WeekBean weekBean = (WeekBean) o;
                    // Equal only when day matches and the time lists hold equal integers in the
                    // same order; a null list equals only another null list.
                    return !(!Objects.equals(day, weekBean.day) || !Objects.equals(time, weekBean.time));
                }

                public String getDay() {
                    return day;
                }

                /**
                 * The list is returned as stored; its length and values are exactly what the JSON
                 * supplied.
                 */
                public List<Integer> getTime() {
                    return time;
                }

                @Override
                public int hashCode() {
                    return Objects.hash(day, time);
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public void setTime(List<Integer> time) {
                    this.time = time;
                }
            }
        }
    }
}
