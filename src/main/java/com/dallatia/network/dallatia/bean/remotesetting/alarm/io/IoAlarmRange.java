/*
 * Gson maps onto this class the choices offered for I/O alarm settings, one entry per channel.
 * channel_info's items map channel keys to ChannelDetail, whose items object groups six settings:
 * alarm_out, alarm_type, latch_time, buzzer, post_recording and channel. Four of these hold their
 * choices directly as string lists. alarm_out and channel wrap one more ItemList level, so their
 * JSON looks like {"items": {"items": [...]}}. Every class has getters only, with equals and
 * hashCode over its fields, so whole trees compare by content, and any level can be null when the
 * JSON leaves it out.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.io;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class IoAlarmRange implements Serializable {
    /**
     * Null when channel_info is missing; every chained read below needs a null check at each
     * level.
     */
    @SerializedName("channel_info")
    private IoAlarmRange.ChannelInfo channelInfo;

    public IoAlarmRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IoAlarmRange that = (IoAlarmRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelDetail implements Serializable {
        /**
         * A single object stored under the key items, not a list; the name only follows the JSON
         * key.
         */
        @SerializedName("items")
        private IoAlarmRange.ChannelDetail.Items items;

        public IoAlarmRange.ChannelDetail.Items getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelDetail that = (ChannelDetail) o;
            return Objects.equals(items, that.items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }

        public static class Items implements Serializable {
            /**
             * Reading the allowed alarm output values takes getAlarmOut().getItems().getItems(),
             * one step deeper than getAlarmType().getItems(), because AlarmOut wraps an ItemList.
             */
            @SerializedName("alarm_out")
            private IoAlarmRange.ChannelDetail.Items.AlarmOut alarmOut;
            @SerializedName("alarm_type")
            private IoAlarmRange.ChannelDetail.Items.AlarmType alarmType;
            @SerializedName("latch_time")
            private IoAlarmRange.ChannelDetail.Items.LatchTime latchTime;
            @SerializedName("buzzer")
            private IoAlarmRange.ChannelDetail.Items.Buzzer buzzer;
            @SerializedName("post_recording")
            private IoAlarmRange.ChannelDetail.Items.PostRecording postRecording;
            @SerializedName("channel")
            private IoAlarmRange.ChannelDetail.Items.Channel channel;

            public IoAlarmRange.ChannelDetail.Items.AlarmOut getAlarmOut() {
                return alarmOut;
            }

            public IoAlarmRange.ChannelDetail.Items.AlarmType getAlarmType() {
                return alarmType;
            }

            public IoAlarmRange.ChannelDetail.Items.LatchTime getLatchTime() {
                return latchTime;
            }

            public IoAlarmRange.ChannelDetail.Items.Buzzer getBuzzer() {
                return buzzer;
            }

            public IoAlarmRange.ChannelDetail.Items.PostRecording getPostRecording() {
                return postRecording;
            }

            public IoAlarmRange.ChannelDetail.Items.Channel getChannel() {
                return channel;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Items that = (Items) o;
                // Two Items are equal only if all six settings match. Each comparison calls that
                // class's own equals, which compares its string list in order.
                return Objects.equals(alarmOut, that.alarmOut) && Objects.equals(alarmType, that.alarmType) && Objects.equals(latchTime, that.latchTime) && Objects.equals(buzzer, that.buzzer) && Objects.equals(postRecording, that.postRecording) && Objects.equals(channel, that.channel);
            }

            @Override
            public int hashCode() {
                // Objects.hash combines the same six fields that equals compares, so hashCode
                // stays consistent with equality; a null field counts as 0 in the hash.
                return Objects.hash(alarmOut, alarmType, latchTime, buzzer, postRecording, channel);
            }

            /**
             * The output choices are wrapped in an ItemList, so JSON shaped like {"items":
             * {"items": [...]}} parses here. A flat array under items would fail with an
             * expected-object error.
             */
            public static class AlarmOut implements Serializable {
                @SerializedName("items")
                private ItemList items;

                public ItemList getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    AlarmOut that = (AlarmOut) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * Holds the alarm type choices directly as strings, so the JSON must put an array
             * straight under items; Gson leaves the list null if items is absent.
             */
            public static class AlarmType implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    AlarmType that = (AlarmType) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * Buzzer choices as strings. A JSON array of numbers also parses here, because Gson's
             * String adapter reads numbers as text, so [0, 1] becomes "0" and "1".
             */
            public static class Buzzer implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Buzzer that = (Buzzer) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * Same two-level shape as AlarmOut: getChannel().getItems().getItems() returns the
             * channel choices.
             */
            public static class Channel implements Serializable {
                @SerializedName("items")
                private ItemList items;

                public ItemList getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Channel that = (Channel) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * Latch time choices as strings. Gson's String adapter also accepts JSON numbers and
             * booleans here, so [10, true] becomes "10" and "true".
             */
            public static class LatchTime implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    LatchTime that = (LatchTime) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }

            /**
             * Post-recording choices, read and compared the same way as LatchTime. Equality
             * depends on order, so ["a","b"] and ["b","a"] differ.
             */
            public static class PostRecording implements Serializable {
                @SerializedName("items")
                private List<String> items;

                public List<String> getItems() {
                    return items;
                }

                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    PostRecording that = (PostRecording) o;
                    return Objects.equals(items, that.items);
                }

                @Override
                public int hashCode() {
                    return Objects.hash(items);
                }
            }
        }
    }

    public static class ChannelInfo implements Serializable {
        /**
         * The JSON key is items, but the field and getter call it channelDetailMap, so at this
         * level there is no getItems. As a LinkedHashMap, it keeps the channel keys in the order
         * they appear in the JSON.
         */
        @SerializedName("items")
        private LinkedHashMap<String, IoAlarmRange.ChannelDetail> channelDetailMap;

        public LinkedHashMap<String, IoAlarmRange.ChannelDetail> getChannelDetailMap() {
            return channelDetailMap;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            // Map equality ignores insertion order, so the same channels parsed in a different
            // order still compare equal.
            return Objects.equals(channelDetailMap, that.channelDetailMap);
        }

        @Override
        public int hashCode() {
            return Objects.hash(channelDetailMap);
        }
    }

    /**
     * The allowed values of a list field ({"type": "array", "items": {"items": [...]}}).
     */
    public static class ItemList implements Serializable {
        /**
         * The innermost value list; for AlarmOut the path from the JSON is alarm_out.items.items.
         */
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            // The cast follows the exact-class check above, so a subclass instance never compares
            // equal to an ItemList.
            return Objects.equals(items, ((ItemList) o).items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
