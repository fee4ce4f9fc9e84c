/*
 * Describes the values each channel's live view settings may take, as the device reports them.
 * channel_info.items maps a string key to a ChannelInfoObj, whose items hold one range object per
 * setting. The name range gives the minimum and maximum text length, camera type and refresh rate
 * give lists of allowed strings, and the date and time range gives separate lists of date and time
 * formats. Reaching a value takes a chain such as
 * getChannelInfo().getItems().get(key).getItems().getName().getItems().getText(), and any step may
 * be null if the JSON lacked that key. Nothing changes after parsing, and equality compares the
 * whole tree.
 */
package com.dallatia.network.dallatia.bean.remotesetting.channel.live;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class LiveSettingRange implements Serializable {
    /**
     * Unlike LiveSettingBean, channel_info here is an object that wraps the map under "items", so
     * the map sits one level deeper.
     */
    @SerializedName("channel_info")
    private LiveSettingRange.ChannelInfo channelInfo;

    public LiveSettingRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveSettingRange that = (LiveSettingRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        @SerializedName("items")
        private LinkedHashMap<String, LiveSettingRange.ChannelInfoObj> items;

        public LinkedHashMap<String, LiveSettingRange.ChannelInfoObj> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }

    /**
     * One channel's ranges. Each extra "items" level mirrors a JSON object; dropping one from the
     * classes would stop Gson from finding the fields below it.
     */
    public static class ChannelInfoObj implements Serializable {
        @SerializedName("items")
        private LiveSettingRange.ChannelInfoObj.Items items;

        public LiveSettingRange.ChannelInfoObj.Items getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfoObj that = (ChannelInfoObj) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }

        public static class Items implements Serializable {
            @SerializedName("name")
            private LiveSettingRange.ChannelInfoObj.Items.Name name;
            @SerializedName("camera_type")
            private LiveSettingRange.ChannelInfoObj.Items.CameraType cameraType;
            @SerializedName("datetime")
            private LiveSettingRange.ChannelInfoObj.Items.Datetime datetime;
            @SerializedName("refresh_rate")
            private LiveSettingRange.ChannelInfoObj.Items.RefreshRate refreshRate;
            /**
             * osdInvert is a plain String here, not a nested range object like the other settings,
             * and it is compared as text.
             */
            @SerializedName("osd_invert")
            private String osdInvert;

            public LiveSettingRange.ChannelInfoObj.Items.Name getName() {
                return name;
            }

            public LiveSettingRange.ChannelInfoObj.Items.CameraType getCameraType() {
                return cameraType;
            }

            public LiveSettingRange.ChannelInfoObj.Items.Datetime getDatetime() {
                return datetime;
            }

            public LiveSettingRange.ChannelInfoObj.Items.RefreshRate getRefreshRate() {
                return refreshRate;
            }

            public String getOsdInvert() {
                return osdInvert;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Items that = (Items) o;
                // The five ranges are compared field by field, and null against a present range
                // counts as unequal.
                return Objects.equals(name, that.name) && Objects.equals(cameraType, that.cameraType) && Objects.equals(datetime, that.datetime) && Objects.equals(refreshRate, that.refreshRate) && Objects.equals(osdInvert, that.osdInvert);
            }

            @Override
            public int hashCode() {
                return Objects.hash(name, cameraType, datetime, refreshRate, osdInvert);
            }

            /**
             * The allowed camera type strings, in the order sent. List equals counts order, so the
             * same types in a different order make two ranges unequal.
             */
            public static class CameraType implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    CameraType that = (CameraType) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /** The date and time formats a channel's OSD may take. */
            public static class DatetimeItems implements Serializable {
                @SerializedName("date_format")
                private Choices<String> dateFormat;
                @SerializedName("time_format")
                private Choices<Integer> timeFormat;

                public Choices<String> getDateFormat() {
                    return dateFormat;
                }

                public Choices<Integer> getTimeFormat() {
                    return timeFormat;
                }

                @Override
                public boolean equals(Object o) {
                    // && binds tighter than ||, so this reads as: the same object, or an instance
                    // whose two fields are both equal. instanceof is false for null, so no
                    // separate null check is needed. Unlike the getClass() checks elsewhere, it
                    // also lets a subclass compare equal.
                    return this == o || o instanceof DatetimeItems && Objects.equals(dateFormat, ((DatetimeItems) o).dateFormat)
                            && Objects.equals(timeFormat, ((DatetimeItems) o).timeFormat);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(dateFormat, timeFormat);
                }
            }

            /**
             * A generic list of allowed values. Gson takes the element type from the declared
             * field, Choices<String> or Choices<Integer>, so date formats parse as strings and
             * time formats as integers.
             */
            public static class Choices<T> implements Serializable {
                @SerializedName("items")
                private List<T> items;

                public List<T> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    // Type erasure hides T from this check, so a Choices<String> and a
                    // Choices<Integer> that both hold empty lists count as equal.
                    return this == o || o instanceof Choices && Objects.equals(items, ((Choices<?>) o).items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /** The limits of a channel name. */
            public static class NameItems implements Serializable {
                @SerializedName("text")
                private Text text;

                public Text getText() {
                    return text;
                }

                @Override
                public boolean equals(Object o) {
                    return this == o || o instanceof NameItems && Objects.equals(text, ((NameItems) o).text);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(text);
                }
            }

            /**
             * Gson writes min_len and max_len into int fields, so a missing key leaves 0 rather
             * than null. Nothing here requires minLen to be at most maxLen.
             */
            public static class Text implements Serializable {
                @SerializedName("min_len")
                private int minLen;
                @SerializedName("max_len")
                private int maxLen;

                public int getMinLen() {
                    return minLen;
                }

                public int getMaxLen() {
                    return maxLen;
                }

                @Override
                public boolean equals(Object o) {
                    return this == o || o instanceof Text && minLen == ((Text) o).minLen && maxLen == ((Text) o).maxLen;
                }

                @Override
                public int hashCode() {
                    // Example: minLen 1 and maxLen 32 give 31*(31*1+1)+32 = 1024.
                    return Objects.hash(minLen, maxLen);
                }
            }

            /**
             * Wraps DatetimeItems under an "items" key; getItems() is null when that key was
             * absent.
             */
            public static class Datetime implements Serializable {
                @SerializedName("items")
                private DatetimeItems items;

                public DatetimeItems getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Datetime that = (Datetime) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * The same wrapping for the name limits: items is a NameItems, whose text carries the
             * two lengths.
             */
            public static class Name implements Serializable {
                @SerializedName("items")
                private NameItems items;

                public NameItems getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Name that = (Name) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * The allowed refresh rate strings, compared in order like the camera types.
             */
            public static class RefreshRate implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    RefreshRate that = (RefreshRate) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }
        }
    }
}
