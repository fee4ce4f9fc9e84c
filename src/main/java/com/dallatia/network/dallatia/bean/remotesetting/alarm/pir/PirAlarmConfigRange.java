/*
 * Models, for Gson, the nested JSON of allowed values for each Pir alarm setting, keyed by the
 * member names under channel_info.items. Parsing fills the root's channelInfo, then a
 * LinkedHashMap of Info, then each entry's Items. Items has five typed members that lead to string
 * lists, either directly (Buzzer, LatchTime, PostRecording) or through an ItemList (AlarmOut,
 * RecordChannel). Fields have no setters and are set only by reflection, so they stay null when
 * their key is absent. Each class compares and hashes by all of its fields.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.pir;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class PirAlarmConfigRange implements Serializable {
    /**
     * Stays null when channel_info is missing, so every path below must be null-checked from here.
     */
    @SerializedName("channel_info")
    private PirAlarmConfigRange.ChannelInfo channelInfo;

    public PirAlarmConfigRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * The getClass() comparison means subclass instances never match; two roots that both have a
     * null channelInfo are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PirAlarmConfigRange that = (PirAlarmConfigRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Objects.hash wraps the field in an array, so a null channelInfo hashes to 31 and any other
     * value to 31 plus its own hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        /**
         * The concrete LinkedHashMap keeps JSON key order for iteration, while equals still
         * ignores order.
         */
        @SerializedName("items")
        private LinkedHashMap<String, PirAlarmConfigRange.ChannelInfo.Info> infoMap;

        /**
         * Hands out the stored map itself; edits made through it change this object's equality and
         * hash.
         */
        public LinkedHashMap<String, PirAlarmConfigRange.ChannelInfo.Info> getInfoMap() {
            return infoMap;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelInfo that = (ChannelInfo) o;
            return Objects.equals(infoMap, that.infoMap);
        }

        @Override
        public int hashCode() {
            return Objects.hash(infoMap);
        }

        public static class Info implements Serializable {
            /**
             * Second items level: each map value is an object whose own items member holds the
             * settings.
             */
            @SerializedName("items")
            private PirAlarmConfigRange.ChannelInfo.Info.Items items;

            public PirAlarmConfigRange.ChannelInfo.Info.Items getItems() {
                return items;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                Info that = (Info) o;
                return Objects.equals(items, that.items);
            }

            @Override
            public int hashCode() {
                return Objects.hash(items);
            }

            /**
             * Only typed members here, so every value has a fixed JSON shape. A listed member
             * whose JSON has another shape, such as a string where an object is expected, makes
             * Gson fail the whole parse, while keys not listed here are skipped.
             */
            public static class Items implements Serializable {
                @SerializedName("alarm_out")
                private PirAlarmConfigRange.ChannelInfo.Info.Items.AlarmOut alarmOut;
                @SerializedName("buzzer")
                private PirAlarmConfigRange.ChannelInfo.Info.Items.Buzzer buzzer;
                @SerializedName("latch_time")
                private PirAlarmConfigRange.ChannelInfo.Info.Items.LatchTime latchTime;
                @SerializedName("post_recording")
                private PirAlarmConfigRange.ChannelInfo.Info.Items.PostRecording postRecording;
                @SerializedName("record_channel")
                private PirAlarmConfigRange.ChannelInfo.Info.Items.RecordChannel recordChannel;

                public PirAlarmConfigRange.ChannelInfo.Info.Items.AlarmOut getAlarmOut() {
                    return alarmOut;
                }

                public PirAlarmConfigRange.ChannelInfo.Info.Items.Buzzer getBuzzer() {
                    return buzzer;
                }

                public PirAlarmConfigRange.ChannelInfo.Info.Items.LatchTime getLatchTime() {
                    return latchTime;
                }

                public PirAlarmConfigRange.ChannelInfo.Info.Items.PostRecording getPostRecording() {
                    return postRecording;
                }

                public PirAlarmConfigRange.ChannelInfo.Info.Items.RecordChannel getRecordChannel() {
                    return recordChannel;
                }

                /**
                 * Checks the five members in declaration order and returns false at the first
                 * mismatch.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Items that = (Items) o;
                    return Objects.equals(alarmOut, that.alarmOut) && Objects.equals(buzzer, that.buzzer) && Objects.equals(latchTime, that.latchTime) && Objects.equals(postRecording, that.postRecording) && Objects.equals(recordChannel, that.recordChannel);
                }

                /**
                 * Hashes exactly the members that equals compares, so equal Items always share a
                 * hash.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(alarmOut, buzzer, latchTime, postRecording, recordChannel);
                }

                /**
                 * alarm_out carries an items object that carries the list, so the strings sit at
                 * alarm_out.items.items.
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
                 * Holds the list directly: buzzer.items is read straight into it.
                 */
                public static class Buzzer implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    /**
                     * Lists compare element by element in order, so ["a","b"] and ["b","a"] are
                     * not equal.
                     */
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
                 * Same single-level shape as Buzzer; the list stays null if latch_time lacks
                 * items.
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
                 * Same single-level shape; the list stays null if post_recording lacks items.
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

                /**
                 * Same two-level shape as AlarmOut, ending in an ItemList.
                 */
                public static class RecordChannel implements Serializable {
                    @SerializedName("items")
                    private ItemList items;

                    public ItemList getItems() {
                        return items;
                    }

                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        RecordChannel that = (RecordChannel) o;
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

    /**
     * The allowed values of a list field ({"type": "array", "items": {"items": [...]}}).
     */
    public static class ItemList implements Serializable {
        /**
         * Used by both AlarmOut and RecordChannel, so both unwrap their inner list the same way.
         */
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        /**
         * The cast follows the getClass() check and cannot fail; only the list takes part in the
         * comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            return Objects.equals(items, ((ItemList) o).items);
        }

        @Override
        public int hashCode() {
            return Objects.hash(items);
        }
    }
}
