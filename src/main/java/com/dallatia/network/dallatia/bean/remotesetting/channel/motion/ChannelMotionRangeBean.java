/*
 * Describes per-channel motion-detection parameters as a Gson-bound tree. ChannelMotionRangeBean
 * holds channel_info, channel_max and support_copy. channel_info holds a type string and, under
 * items, a map from a key string to ChannelBean, and each ChannelBean wraps a ParamsBean. Each
 * ParamsBean field is an object with a type string and, depending on the key, min, max, mode,
 * description, size or item-list fields. These parameter keys are the same ones
 * ChannelMotionResponseBean binds per channel. None of these classes overrides equals or hashCode
 * or implements Serializable, so instances compare by identity.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.motion;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * All three fields stay null when their JSON keys are absent, so callers must null-check before
 * unboxing channelMax or supportCopy.
 */
public class ChannelMotionRangeBean {

    @SerializedName("channel_info")
    private ChannelInfoBean channelInfo;
    /**
     * Nothing here ties this value to the number of entries in the channel map, so the two can
     * differ.
     */
    @SerializedName("channel_max")
    private Integer channelMax;
    @SerializedName("support_copy")
    private Boolean supportCopy;

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public Integer getChannelMax() {
        return channelMax;
    }

    public Boolean getSupportCopy() {
        return supportCopy;
    }

    public void setChannelInfo(ChannelInfoBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChannelMax(Integer channelMax) {
        this.channelMax = channelMax;
    }

    public void setSupportCopy(Boolean supportCopy) {
        this.supportCopy = supportCopy;
    }

    /**
     * The JSON object under channel_info carries its own type string and nests the channel map
     * under items instead of holding the map directly.
     */
    public static class ChannelInfoBean {
        /**
         * The field is named channelInfo but its accessors are getChannelDetailInfo and
         * setChannelDetailInfo; Gson binds by field and SerializedName, so renaming the accessors
         * leaves the JSON unchanged while changing the annotation does not.
         */
        @SerializedName("items")
        private Map<String, ChannelBean> channelInfo;
        @SerializedName("type")
        private String type;

        public Map<String, ChannelBean> getChannelDetailInfo() {
            return channelInfo;
        }

        public String getType() {
            return type;
        }

        public void setChannelDetailInfo(Map<String, ChannelBean> channelInfo) {
            this.channelInfo = channelInfo;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Repeats the same items-plus-type nesting one level down, with items holding the
         * ParamsBean for this channel.
         */
        public static class ChannelBean {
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
             * One field per parameter key; a key missing from the JSON leaves its field null, so
             * every getter here may return null and callers should check before reading nested
             * values.
             */
            public static class ParamsBean {
                @SerializedName("copy_ch")
                private CopyChBean copyCh;
                @SerializedName("light_linkage")
                private LightLinkageBean lightLinkage;
                @SerializedName("mbcol")
                private MbcolBean mbcol;
                @SerializedName("mbrow")
                private MbrowBean mbrow;
                @SerializedName("region_setting")
                private RegionSettingBean regionSetting;
                @SerializedName("sensitivity")
                private SensitivityBean sensitivity;
                @SerializedName("status")
                private StatusBean status;
                /**
                 * A Java field cannot be named switch because it is a reserved word, so the field
                 * is switchX and the annotation maps it back to the JSON key switch.
                 */
                @SerializedName("switch")
                private SwitchBean switchX;
                @SerializedName("target_type")
                private TargetTypeBean targetType;

                public CopyChBean getCopyCh() {
                    return copyCh;
                }

                public LightLinkageBean getLightLinkage() {
                    return lightLinkage;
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

                public StatusBean getStatus() {
                    return status;
                }

                public SwitchBean getSwitchX() {
                    return switchX;
                }

                public TargetTypeBean getTargetType() {
                    return targetType;
                }

                public void setCopyCh(CopyChBean copyCh) {
                    this.copyCh = copyCh;
                }

                public void setLightLinkage(LightLinkageBean lightLinkage) {
                    this.lightLinkage = lightLinkage;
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

                public void setStatus(StatusBean status) {
                    this.status = status;
                }

                public void setSwitchX(SwitchBean switchX) {
                    this.switchX = switchX;
                }

                public void setTargetType(TargetTypeBean targetType) {
                    this.targetType = targetType;
                }

                /**
                 * The item strings under copy_ch are returned as stored, not copied.
                 */
                public static class CopyChBean {
                    @SerializedName("items")
                    private List<String> items;
                    @SerializedName("type")
                    private String type;

                    public List<String> getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * min and max are nullable Integers and nothing here checks that min does not
                 * exceed max, so code using them as bounds must handle either one missing.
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
                 * Matches MbrowBean field for field but is a separate class, so a change to one
                 * has to be repeated in the other to read both keys alike.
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
                 * Bounds here sit under max_size and min_size, not max and min, so code that reads
                 * bounds generically cannot treat this like MbcolBean or MbrowBean.
                 */
                public static class RegionSettingBean {
                    /**
                     * Declared as List<?>, so this class fixes no element type; callers must check
                     * or cast each element, and setItems accepts a list of any element type.
                     */
                    @SerializedName("items")
                    private List<?> items;
                    @SerializedName("max_size")
                    private Integer maxSize;
                    @SerializedName("min_size")
                    private Integer minSize;
                    @SerializedName("type")
                    private String type;

                    public List<?> getItems() {
                        return items;
                    }

                    public Integer getMaxSize() {
                        return maxSize;
                    }

                    public Integer getMinSize() {
                        return minSize;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<?> items) {
                        this.items = items;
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
                }

                /**
                 * Holds a string item list, a mode and a type; the getters return the stored list
                 * directly.
                 */
                public static class TargetTypeBean {
                    @SerializedName("items")
                    private List<String> items;
                    @SerializedName("mode")
                    private String mode;
                    @SerializedName("type")
                    private String type;

                    public List<String> getItems() {
                        return items;
                    }

                    public String getMode() {
                        return mode;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setMode(String mode) {
                        this.mode = mode;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * Only the type string is bound for light_linkage; Gson drops any other keys in
                 * that JSON object when reading.
                 */
                public static class LightLinkageBean {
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
                 * Unlike the string item lists elsewhere, items here are Integers, so Gson must
                 * convert each JSON element to an int and fails to read the tree if an element is
                 * not a whole number.
                 */
                public static class SensitivityBean {
                    @SerializedName("items")
                    private List<Integer> items;
                    @SerializedName("type")
                    private String type;

                    public List<Integer> getItems() {
                        return items;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setItems(List<Integer> items) {
                        this.items = items;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }

                /**
                 * As with LightLinkageBean, only the type string is kept for the switch key.
                 */
                public static class SwitchBean {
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
                 * The only parameter node with a description string; items, mode and type follow
                 * the same pattern as TargetTypeBean.
                 */
                public static class StatusBean {
                    @SerializedName("description")
                    private String description;
                    @SerializedName("items")
                    private List<String> items;
                    @SerializedName("mode")
                    private String mode;
                    @SerializedName("type")
                    private String type;

                    public String getDescription() {
                        return description;
                    }

                    public List<String> getItems() {
                        return items;
                    }

                    public String getMode() {
                        return mode;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public void setItems(List<String> items) {
                        this.items = items;
                    }

                    public void setMode(String mode) {
                        this.mode = mode;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }
                }
            }
        }
    }
}
