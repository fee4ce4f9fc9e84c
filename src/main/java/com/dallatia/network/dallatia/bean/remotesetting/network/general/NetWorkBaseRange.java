/*
 * Holds the allowed values and limits for the general network settings, filled from JSON by Gson
 * through the @SerializedName keys. The top level keeps one descriptor per setting. Most
 * descriptors are an ItemValue with a default, numeric bounds, length bounds, a list of choices, a
 * mode and a type. Port nests a list of per-row descriptors, while Pppoe and Wan each map
 * sub-setting keys to an ItemValue. None of the classes has setters, so the fields get their
 * values from Gson's reflective deserialization.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.general;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Each getter returns null when its JSON key was absent, so callers must check before going
 * deeper, for example getPort().getItems().
 */
public class NetWorkBaseRange {
    @SerializedName("device_instruction")
    private ItemValue deviceInstruction;
    @SerializedName("extern_ip")
    private ItemValue externIp;
    @SerializedName("forward_port")
    private ItemValue forwardPort;
    @SerializedName("p2p_switch")
    private ItemValue p2pSwitch;
    @SerializedName("port")
    private Port port;
    @SerializedName("pppoe")
    private Pppoe pppoe;
    @SerializedName("video_encrypt_transfer")
    private ItemValue2 videoEncryptTransfer;
    @SerializedName("wan")
    private Wan wan;
    @SerializedName("web_compatibility_mode")
    private ItemValue webCompatibilityMode;

    public ItemValue getDeviceInstruction() {
        return deviceInstruction;
    }

    public ItemValue getExternIp() {
        return externIp;
    }

    public ItemValue getForwardPort() {
        return forwardPort;
    }

    public ItemValue getP2pSwitch() {
        return p2pSwitch;
    }

    public Port getPort() {
        return port;
    }

    public Pppoe getPppoe() {
        return pppoe;
    }

    public ItemValue2 getVideoEncryptTransfer() {
        return videoEncryptTransfer;
    }

    public Wan getWan() {
        return wan;
    }

    public ItemValue getWebCompatibilityMode() {
        return webCompatibilityMode;
    }

    /**
     * Generic descriptor for one setting. Every field is a boxed or reference type, so a key
     * missing from the JSON leaves it null rather than 0. For example, int m = getMax() throws
     * NullPointerException when "max" was absent, so null-check before unboxing.
     */
    public static class ItemValue {
        @SerializedName("default_value")
        private Integer defaultValue;
        @SerializedName("description")
        private String description;
        @SerializedName("items")
        private List<String> items;
        @SerializedName("max")
        private Integer max;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min")
        private Integer min;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("mode")
        private String mode;
        /**
         * A list of separate length bounds, each with its own min_len and max_len, kept apart from
         * the single minLen and maxLen fields above.
         */
        @SerializedName("ranges")
        private List<Ranges> ranges;
        @SerializedName("type")
        private String type;

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Returns the list the bean holds, not a copy, so changes made through it are seen by
         * every holder of this descriptor.
         */
        public List<String> getItems() {
            return items;
        }

        public Integer getMax() {
            return max;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMin() {
            return min;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getMode() {
            return mode;
        }

        public List<Ranges> getRanges() {
            return ranges;
        }

        public String getType() {
            return type;
        }

        /**
         * A distinct type from ItemValue2.Ranges even though the fields are the same, so values of
         * one cannot be assigned to the other.
         */
        public static class Ranges {
            @SerializedName("max_len")
            private Integer maxLen;
            @SerializedName("min_len")
            private Integer minLen;

            public Integer getMaxLen() {
                return maxLen;
            }

            public Integer getMinLen() {
                return minLen;
            }
        }
    }

    /**
     * Differs from ItemValue in two ways: items is an Items object, and there is no min or max.
     * Gson skips keys it has no field for, so a "max" key in this object's JSON is dropped.
     */
    public static class ItemValue2 {
        @SerializedName("default_value")
        private Integer defaultValue;
        @SerializedName("description")
        private String description;
        @SerializedName("items")
        private Items items;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("mode")
        private String mode;
        @SerializedName("ranges")
        private List<Ranges> ranges;
        @SerializedName("type")
        private String type;

        public Integer getDefaultValue() {
            return defaultValue;
        }

        public String getDescription() {
            return description;
        }

        public Items getItems() {
            return items;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getMode() {
            return mode;
        }

        public List<Ranges> getRanges() {
            return ranges;
        }

        public String getType() {
            return type;
        }

        /**
         * Matches a JSON object of the form {"type": ..., "items": [...]}, which wraps the list of
         * choices together with its own type string.
         */
        public static class Items {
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
        }

        public static class Ranges {
            @SerializedName("max_len")
            private Integer maxLen;
            @SerializedName("min_len")
            private Integer minLen;

            public Integer getMaxLen() {
                return maxLen;
            }

            public Integer getMinLen() {
                return minLen;
            }
        }
    }

    /**
     * The items list holds one ProtItem per row. A missing "items" key gives null, not an empty
     * list.
     */
    public static class Port {
        @SerializedName("items")
        private List<ProtItem> items;
        @SerializedName("max_len")
        private Integer maxLen;
        @SerializedName("min_len")
        private Integer minLen;
        @SerializedName("type")
        private String type;

        public List<ProtItem> getItems() {
            return items;
        }

        public Integer getMaxLen() {
            return maxLen;
        }

        public Integer getMinLen() {
            return minLen;
        }

        public String getType() {
            return type;
        }

        /**
         * One row of port settings. Every column except service has its own PortItemValue
         * descriptor, and service is a plain string.
         */
        public static class ProtItem {
            @SerializedName("external_port")
            private PortItemValue externalPort;
            @SerializedName("internal_port")
            private PortItemValue internalPort;
            /**
             * The field and JSON key are spelled "maping" here, and Gson matches the key exactly,
             * so the spelling must stay as it is to keep binding.
             */
            @SerializedName("maping_strategy")
            private PortItemValue mapingStrategy;
            @SerializedName("protocol")
            private PortItemValue protocol;
            @SerializedName("service")
            private String service;
            @SerializedName("upnp")
            private PortItemValue upnp;
            @SerializedName("upnp_status")
            private PortItemValue upnpStatus;

            public PortItemValue getExternalPort() {
                return externalPort;
            }

            public PortItemValue getInternalPort() {
                return internalPort;
            }

            public PortItemValue getMapingStrategy() {
                return mapingStrategy;
            }

            public PortItemValue getProtocol() {
                return protocol;
            }

            public String getService() {
                return service;
            }

            public PortItemValue getUpnp() {
                return upnp;
            }

            public PortItemValue getUpnpStatus() {
                return upnpStatus;
            }

            /**
             * A reduced form of ItemValue with no description, min, max or ranges, so those keys
             * are ignored under a port row.
             */
            public static class PortItemValue {
                @SerializedName("default_value")
                private Integer defaultValue;
                @SerializedName("items")
                private List<String> items;
                @SerializedName("max_len")
                private Integer maxLen;
                @SerializedName("min_len")
                private Integer minLen;
                @SerializedName("mode")
                private String mode;
                @SerializedName("type")
                private String type;

                public Integer getDefaultValue() {
                    return defaultValue;
                }

                public List<String> getItems() {
                    return items;
                }

                public Integer getMaxLen() {
                    return maxLen;
                }

                public Integer getMinLen() {
                    return minLen;
                }

                public String getMode() {
                    return mode;
                }

                public String getType() {
                    return type;
                }
            }
        }
    }

    /**
     * Gson builds this map from a JSON object in which each value parses as an ItemValue. Looking
     * up a key the device did not send returns null.
     */
    public static class Pppoe {
        @SerializedName("items")
        private Map<String, ItemValue> items;
        @SerializedName("type")
        private String type;

        public Map<String, ItemValue> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Has the same shape as Pppoe but is a separate type, so the two cannot be used in place of
     * each other.
     */
    public static class Wan {
        @SerializedName("items")
        private Map<String, ItemValue> items;
        @SerializedName("type")
        private String type;

        public Map<String, ItemValue> getItems() {
            return items;
        }

        public String getType() {
            return type;
        }
    }
}
