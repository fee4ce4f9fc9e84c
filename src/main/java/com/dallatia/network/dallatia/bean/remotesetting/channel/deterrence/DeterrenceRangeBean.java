/*
 * Describes, for Gson, a JSON document of per-channel setting limits: a top-level object holding a
 * channel map under channel_info and an integer under channel_max, each channel holding one block
 * of named parameters, and each parameter an object made of a type string plus numeric bounds with
 * a default, a list of allowed values, or size limits with nested entries. Parsing walks down the
 * tree of static nested classes and matches each JSON key to a field through @SerializedName. No
 * method here computes, checks or converts anything. A missing object or key leaves its field
 * null, so callers walking the tree must null-check each level.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.deterrence;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Root of the tree. Gson fills it from the top-level JSON object, reading only the channel_info
 * and channel_max keys and, with default settings, dropping any other key found there.
 */
public class DeterrenceRangeBean {
    /**
     * Holds the per-channel map. It stays null when the JSON has no channel_info object, and in
     * that case getChannelInfo().getItems() throws NullPointerException.
     */
    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;
    /**
     * Boxed Integer, so a missing channel_max reads as null rather than 0, and assigning
     * getChannelMax() to an int then throws NullPointerException. Nothing here ties this number to
     * the count of entries in the channel map.
     */
    @SerializedName("channel_max")
    private Integer channelMax;

    /**
     * Every getter in this file hands back the stored reference itself, so a map, list or nested
     * bean a caller changes is changed for every other holder of the same tree.
     */
    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    /**
     * Setters throughout the file only replace the field reference. Gson writes fields directly by
     * reflection and does not call them, so logic added to a setter would not run during parsing.
     */
    public void setChannelInfo(ChannelInfoBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    /**
     * Wraps the channel map together with its own type string. ChannelBean is declared inside this
     * class, so outside code names it DeterrenceRangeBean.ChannelInfoBean.ChannelBean.
     */
    public static class ChannelInfoBean {
        /**
         * Keys are the JSON member names kept as strings, so a key written "1" is reached with
         * getItems().get("1") and not with an integer. With Gson's default settings the map keeps
         * the order in which the keys appear in the JSON, and a repeated key makes parsing fail.
         */
        @SerializedName("items")
        private Map<String, ChannelBean> items;
        @SerializedName("type")
        private String type;

        public Map<String, ChannelBean> getItems() {
            return items;
        }

        /**
         * The type string is stored as received; nothing here compares it with a fixed set of
         * values or changes parsing based on it.
         */
        public String getType() {
            return type;
        }

        public void setItems(Map<String, ChannelBean> items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

    /**
     * Entry for one channel: a type string plus the parameter block stored under the key items,
     * which here is a single object rather than a list.
     */
    public static class ChannelBean {
        /**
         * The JSON key is named items but maps to one ParamsBean, so a JSON array at this key
         * makes Gson fail instead of producing a list.
         */
        @SerializedName("items")
        private ParamsBean items;
        @SerializedName("type")
        private String type;

        public ParamsBean getItems() {
            return items;
        }

        public String getType() {
            return type;
        }

        public void setItems(ParamsBean items) {
            this.items = items;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Parameter block for one channel, with one field per JSON key. The field classes follow a
         * few shapes: min, max and default_value numbers with a type; a type with a list of items;
         * a type alone; min, max, mode and type; size limits with nested items; and a status entry
         * with a description. Any field whose key is absent stays null.
         */
        public static class ParamsBean {
            @SerializedName("bright_time")
            private BrightTimeBean brightTime;
            @SerializedName("color_image_ctrl")
            private ColorImageCtrlBean colorImageCtrl;
            @SerializedName("dualtalk_volume")
            private DualtalkVolumeBean dualtalkVolume;
            @SerializedName("enforcer_bright_time")
            private EnforcerBrightTimeBean enforcerBrightTime;
            @SerializedName("enforcer_light_switch")
            private EnforcerLightSwitchBean enforcerLightSwitch;
            @SerializedName("flood_light_mode")
            private FloodLightModeBean floodLightMode;
            @SerializedName("flood_light_switch")
            private FloodLightSwitchBean floodLightSwitch;
            @SerializedName("flood_light_value")
            private FloodLightValueBean floodLightValue;
            /**
             * The mbcol and mbrow keys map to separate classes with the same four fields, so an
             * instance of one cannot be stored in the other's field even though the data is shaped
             * the same way.
             */
            @SerializedName("mbcol")
            private MbcolBean mbcol;
            @SerializedName("mbrow")
            private MbrowBean mbrow;
            /**
             * Size-limited list whose element type the class leaves open; see RegionSettingBean
             * for how its elements come back from parsing.
             */
            @SerializedName("region_setting")
            private RegionSettingBean regionSetting;
            /**
             * Offers its choices as a list of integers, unlike flood_light_mode and
             * strobe_frequency, which use string lists.
             */
            @SerializedName("sensitivity")
            private SensitivityBean sensitivity;
            @SerializedName("siren_switch")
            private SirenSwitchBean sirenSwitch;
            @SerializedName("siren_time")
            private SirenTimeBean sirenTime;
            @SerializedName("siren_value")
            private SirenValueBean sirenValue;
            /**
             * Takes the one class here that carries a description string next to mode, type and
             * items.
             */
            @SerializedName("status")
            private StatusBean status;
            @SerializedName("strobe_frequency")
            private StrobeFrequencyBean strobeFrequency;
            /**
             * Root of the deepest subtree; TimeScheduleBean shows the chain of calls down to the
             * innermost integer lists.
             */
            @SerializedName("time_schedule")
            private TimeScheduleBean timeSchedule;

            /**
             * Each getter returns null when its key was absent. For example, a block without
             * siren_time gives getSirenTime() == null rather than an empty SirenTimeBean.
             */
            public BrightTimeBean getBrightTime() {
                return brightTime;
            }

            public ColorImageCtrlBean getColorImageCtrl() {
                return colorImageCtrl;
            }

            public DualtalkVolumeBean getDualtalkVolume() {
                return dualtalkVolume;
            }

            public EnforcerBrightTimeBean getEnforcerBrightTime() {
                return enforcerBrightTime;
            }

            public EnforcerLightSwitchBean getEnforcerLightSwitch() {
                return enforcerLightSwitch;
            }

            public FloodLightModeBean getFloodLightMode() {
                return floodLightMode;
            }

            public FloodLightSwitchBean getFloodLightSwitch() {
                return floodLightSwitch;
            }

            public FloodLightValueBean getFloodLightValue() {
                return floodLightValue;
            }

            public MbcolBean getMbcol() {
                return mbcol;
            }

            public MbrowBean getMbrow() {
                return mbrow;
            }

            public RegionSettingBean getRegionSetting() {
                return regionSetting;
            }

            public SensitivityBean getSensitivity() {
                return sensitivity;
            }

            public SirenSwitchBean getSirenSwitch() {
                return sirenSwitch;
            }

            public SirenTimeBean getSirenTime() {
                return sirenTime;
            }

            public SirenValueBean getSirenValue() {
                return sirenValue;
            }

            public StatusBean getStatus() {
                return status;
            }

            public StrobeFrequencyBean getStrobeFrequency() {
                return strobeFrequency;
            }

            public TimeScheduleBean getTimeSchedule() {
                return timeSchedule;
            }

            /**
             * Replacing a field here swaps the whole nested object. Passing null removes that
             * parameter from the tree, the same state as when its key is missing from the JSON.
             */
            public void setBrightTime(BrightTimeBean brightTime) {
                this.brightTime = brightTime;
            }

            public void setColorImageCtrl(ColorImageCtrlBean colorImageCtrl) {
                this.colorImageCtrl = colorImageCtrl;
            }

            public void setDualtalkVolume(DualtalkVolumeBean dualtalkVolume) {
                this.dualtalkVolume = dualtalkVolume;
            }

            public void setEnforcerBrightTime(EnforcerBrightTimeBean enforcerBrightTime) {
                this.enforcerBrightTime = enforcerBrightTime;
            }

            public void setEnforcerLightSwitch(EnforcerLightSwitchBean enforcerLightSwitch) {
                this.enforcerLightSwitch = enforcerLightSwitch;
            }

            public void setFloodLightMode(FloodLightModeBean floodLightMode) {
                this.floodLightMode = floodLightMode;
            }

            public void setFloodLightSwitch(FloodLightSwitchBean floodLightSwitch) {
                this.floodLightSwitch = floodLightSwitch;
            }

            public void setFloodLightValue(FloodLightValueBean floodLightValue) {
                this.floodLightValue = floodLightValue;
            }

            public void setMbcol(MbcolBean mbcol) {
                this.mbcol = mbcol;
            }

            public void setMbrow(MbrowBean mbrow) {
                this.mbrow = mbrow;
            }

            public void setRegionSetting(RegionSettingBean regionSetting) {
                this.regionSetting = regionSetting;
            }

            public void setSensitivity(SensitivityBean sensitivity) {
                this.sensitivity = sensitivity;
            }

            public void setSirenSwitch(SirenSwitchBean sirenSwitch) {
                this.sirenSwitch = sirenSwitch;
            }

            public void setSirenTime(SirenTimeBean sirenTime) {
                this.sirenTime = sirenTime;
            }

            public void setSirenValue(SirenValueBean sirenValue) {
                this.sirenValue = sirenValue;
            }

            public void setStatus(StatusBean status) {
                this.status = status;
            }

            public void setStrobeFrequency(StrobeFrequencyBean strobeFrequency) {
                this.strobeFrequency = strobeFrequency;
            }

            public void setTimeSchedule(TimeScheduleBean timeSchedule) {
                this.timeSchedule = timeSchedule;
            }

            /**
             * Numeric bound triple with a type string. The same four fields repeat in
             * DualtalkVolumeBean, SirenValueBean, SirenTimeBean, FloodLightValueBean and
             * BrightTimeBean, each as its own class. Nothing here checks that min <= default_value
             * <= max. Example: JSON {"min":1,"max":10,"default_value":5} gives getMin() 1,
             * getMax() 10, getDefaultValue() 5, and getType() null because type was absent.
             */
            public static class EnforcerBrightTimeBean {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Carries only a type string, and any other key inside enforcer_light_switch is
             * dropped during parsing.
             */
            public static class EnforcerLightSwitchBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Same min, max, default_value and type fields as EnforcerBrightTimeBean, bound to the
             * dualtalk_volume key. Each number is a boxed Integer, so it is null when absent.
             */
            public static class DualtalkVolumeBean {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Size limits next to a list of entries. max_size and min_size are stored as given and
             * never compared with items.size().
             */
            public static class RegionSettingBean {
                @SerializedName("max_size")
                private Integer maxSize;
                @SerializedName("min_size")
                private Integer minSize;
                @SerializedName("type")
                private String type;
                /**
                 * The wildcard element type fixes nothing about the entries. With Gson's default
                 * settings, JSON numbers arrive as Double, objects as maps and arrays as lists, so
                 * callers must check and cast each element.
                 */
                @SerializedName("items")
                private List<?> items;

                public Integer getMaxSize() {
                    return maxSize;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Returns List<?>, so elements can be read as Object, but nothing except null can
                 * be added through this reference.
                 */
                public List<?> getItems() {
                    return items;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<?> items) {
                    this.items = items;
                }
            }

            /**
             * Shares its four fields with MbcolBean. mode is a free string stored as received, and
             * min and max are null when absent.
             */
            public static class MbrowBean {
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Bound to the mbcol key, with the same null rules as every boxed Integer in this
             * file.
             */
            public static class MbcolBean {
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Top of the schedule subtree. A leaf is reached by the chain
             * getItems().get(0).getWeek().getItems().get(0).getTime().getItems().get(0).getItems(),
             * which ends at a List<Integer>, and any step can be null or an empty list. max_size
             * and min_size sit beside the items list and are not checked against it.
             */
            public static class TimeScheduleBean {
                @SerializedName("max_size")
                private Integer maxSize;
                @SerializedName("min_size")
                private Integer minSize;
                @SerializedName("type")
                private String type;
                /**
                 * A JSON array of schedule objects, where each object becomes one ScheduleItemsDTO
                 * in array order. An empty array gives an empty list, and a missing key gives
                 * null.
                 */
                @SerializedName("items")
                private List<ScheduleItemsDTO> items;

                public Integer getMaxSize() {
                    return maxSize;
                }

                public Integer getMinSize() {
                    return minSize;
                }

                public String getType() {
                    return type;
                }

                public List<ScheduleItemsDTO> getItems() {
                    return items;
                }

                public void setMaxSize(Integer maxSize) {
                    this.maxSize = maxSize;
                }

                public void setMinSize(Integer minSize) {
                    this.minSize = minSize;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<ScheduleItemsDTO> items) {
                    this.items = items;
                }

                /**
                 * One schedule entry pairing a schedule_type choice with a week description.
                 * Either part is null when its key is absent.
                 */
                public static class ScheduleItemsDTO {
                    @SerializedName("schedule_type")
                    private ScheduleTypeDTO scheduleType;
                    @SerializedName("week")
                    private WeekDTO week;

                    public ScheduleTypeDTO getScheduleType() {
                        return scheduleType;
                    }

                    public WeekDTO getWeek() {
                        return week;
                    }

                    public void setScheduleType(ScheduleTypeDTO scheduleType) {
                        this.scheduleType = scheduleType;
                    }

                    public void setWeek(WeekDTO week) {
                        this.week = week;
                    }

                    /**
                     * A type string plus a list of string options, kept as text and not matched
                     * against any enum here.
                     */
                    public static class ScheduleTypeDTO {
                        @SerializedName("type")
                        private String type;
                        @SerializedName("items")
                        private List<String> items;

                        public String getType() {
                            return type;
                        }

                        public List<String> getItems() {
                            return items;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setItems(List<String> items) {
                            this.items = items;
                        }
                    }

                    /**
                     * Week description: size is the count carried in the JSON and is kept apart
                     * from items, so getSize() and getItems().size() can differ, and nothing here
                     * reconciles them.
                     */
                    public static class WeekDTO {
                        @SerializedName("size")
                        private Integer size;
                        @SerializedName("type")
                        private String type;
                        /**
                         * Entries follow JSON array order, so index 0 is the first day entry sent.
                         */
                        @SerializedName("items")
                        private List<WeekItemsDTO> items;

                        public Integer getSize() {
                            return size;
                        }

                        public String getType() {
                            return type;
                        }

                        public List<WeekItemsDTO> getItems() {
                            return items;
                        }

                        public void setSize(Integer size) {
                            this.size = size;
                        }

                        public void setType(String type) {
                            this.type = type;
                        }

                        public void setItems(List<WeekItemsDTO> items) {
                            this.items = items;
                        }

                        /**
                         * One week entry joining a day selection with its time description.
                         */
                        public static class WeekItemsDTO {
                            @SerializedName("day")
                            private DayDTO day;
                            @SerializedName("time")
                            private TimeDTO time;

                            public DayDTO getDay() {
                                return day;
                            }

                            public TimeDTO getTime() {
                                return time;
                            }

                            public void setDay(DayDTO day) {
                                this.day = day;
                            }

                            public void setTime(TimeDTO time) {
                                this.time = time;
                            }

                            /**
                             * Day selection as a type plus string items. A JSON array of two
                             * strings yields a two-element list in the same order, and the strings
                             * are not parsed further here.
                             */
                            public static class DayDTO {
                                @SerializedName("type")
                                private String type;
                                @SerializedName("items")
                                private List<String> items;

                                public String getType() {
                                    return type;
                                }

                                public List<String> getItems() {
                                    return items;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public void setItems(List<String> items) {
                                    this.items = items;
                                }
                            }

                            /**
                             * Time description for one day entry: a size, a type and a list of
                             * sub-entries, each of which holds integers.
                             */
                            public static class TimeDTO {
                                /**
                                 * Count stored beside items. As with WeekDTO.size, it is not
                                 * derived from the length of the list.
                                 */
                                @SerializedName("size")
                                private Integer size;
                                @SerializedName("type")
                                private String type;
                                @SerializedName("items")
                                private List<TimeSubItemsDTO> items;

                                public Integer getSize() {
                                    return size;
                                }

                                public String getType() {
                                    return type;
                                }

                                public List<TimeSubItemsDTO> getItems() {
                                    return items;
                                }

                                public void setSize(Integer size) {
                                    this.size = size;
                                }

                                public void setType(String type) {
                                    this.type = type;
                                }

                                public void setItems(List<TimeSubItemsDTO> items) {
                                    this.items = items;
                                }

                                /**
                                 * Innermost level: a type string and a list of Integer values. A
                                 * JSON number with a fractional part, such as 1.5, cannot be read
                                 * into Integer and makes parsing fail.
                                 */
                                public static class TimeSubItemsDTO {
                                    @SerializedName("type")
                                    private String type;
                                    /**
                                     * Boxed elements: a JSON null inside the array is kept as a
                                     * null entry, so unboxing it while looping with an int
                                     * variable throws NullPointerException.
                                     */
                                    @SerializedName("items")
                                    private List<Integer> items;

                                    public String getType() {
                                        return type;
                                    }

                                    public List<Integer> getItems() {
                                        return items;
                                    }

                                    public void setType(String type) {
                                        this.type = type;
                                    }

                                    public void setItems(List<Integer> items) {
                                        this.items = items;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            /**
             * Range triple for siren_value, with the same field layout and null rules as
             * EnforcerBrightTimeBean.
             */
            public static class SirenValueBean {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Range triple for siren_time, shaped like EnforcerBrightTimeBean. Values are kept in
             * whatever unit the JSON uses, and no conversion happens here.
             */
            public static class SirenTimeBean {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only entry for siren_switch, shaped like EnforcerLightSwitchBean.
             */
            public static class SirenSwitchBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * A type plus an Integer list of allowed values.
             */
            public static class SensitivityBean {
                @SerializedName("type")
                private String type;
                /**
                 * Keeps JSON order, so index 0 is the first value sent. An empty JSON array gives
                 * an empty list, while a missing key gives null, and callers must handle both.
                 */
                @SerializedName("items")
                private List<Integer> items;

                public String getType() {
                    return type;
                }

                public List<Integer> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<Integer> items) {
                    this.items = items;
                }
            }

            /**
             * Type-only entry for color_image_ctrl. Any extra keys in that JSON object are not
             * kept.
             */
            public static class ColorImageCtrlBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Allowed strobe_frequency values stored as strings; converting them is left to the
             * caller.
             */
            public static class StrobeFrequencyBean {
                @SerializedName("type")
                private String type;
                @SerializedName("items")
                private List<String> items;

                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }
            }

            /**
             * Range triple for flood_light_value, with the same fields and null rules as
             * EnforcerBrightTimeBean.
             */
            public static class FloodLightValueBean {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Options for flood_light_mode as a type and a string list, the same shape as
             * StrobeFrequencyBean but a separate class.
             */
            public static class FloodLightModeBean {
                @SerializedName("type")
                private String type;
                @SerializedName("items")
                private List<String> items;

                public String getType() {
                    return type;
                }

                public List<String> getItems() {
                    return items;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }
            }

            /**
             * Range triple for bright_time, laid out like EnforcerBrightTimeBean and
             * EnforcerBrightTimeBean's other copies above.
             */
            public static class BrightTimeBean {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("max")
                private Integer max;
                @SerializedName("min")
                private Integer min;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public Integer getMax() {
                    return max;
                }

                public Integer getMin() {
                    return min;
                }

                public String getType() {
                    return type;
                }

                public void setDefaultValue(Integer defaultValue) {
                    this.defaultValue = defaultValue;
                }

                public void setMax(Integer max) {
                    this.max = max;
                }

                public void setMin(Integer min) {
                    this.min = min;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Type-only entry for flood_light_switch, like the other switch classes in this block.
             */
            public static class FloodLightSwitchBean {
                @SerializedName("type")
                private String type;

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * The only parameter class here with a description field. It pairs that text and a
             * mode string with a type and a string item list, all stored as received.
             */
            public static class StatusBean {
                @SerializedName("description")
                private String description;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;
                @SerializedName("items")
                private List<String> items;

                public String getDescription() {
                    return description;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }

                /**
                 * Returns the parsed list as is, in JSON order, or null when the status object had
                 * no items key.
                 */
                public List<String> getItems() {
                    return items;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setItems(List<String> items) {
                    this.items = items;
                }
            }
        }
    }
    }
}
