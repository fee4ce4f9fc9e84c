/*
 * Models, for Gson, the nested JSON that lists the allowed values of each motion-alarm setting,
 * keyed by the member names under channel_info.items. Parsing goes from the root's channelInfo
 * into a LinkedHashMap of Info, each holding one Items record. Its typed members (Buzzer,
 * LatchTime, PostRecording, RecordChannel, AlarmOut) lead to string lists, and its other members
 * keep raw Object values. No class has setters, so every field is filled only by reflection during
 * parsing and stays null when its JSON key is missing. Every level compares and hashes by all its
 * fields, so two parsed trees are equal exactly when their contents match.
 */
package com.dallatia.network.dallatia.bean.remotesetting.alarm.motion;

import com.google.gson.annotations.SerializedName;
import java.util.LinkedHashMap;
import java.util.List;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

public class MotionAlarmConfigRange implements Serializable {
    /**
     * Null when the response has no channel_info member; callers must check it before going
     * deeper, because getChannelInfo returns this field as it is.
     */
    @SerializedName("channel_info")
    private MotionAlarmConfigRange.ChannelInfo channelInfo;

    public MotionAlarmConfigRange.ChannelInfo getChannelInfo() {
        return channelInfo;
    }

    /**
     * Uses getClass() rather than instanceof, so a subclass instance is never equal to a
     * MotionAlarmConfigRange; a null channelInfo on both sides counts as equal through
     * Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MotionAlarmConfigRange that = (MotionAlarmConfigRange) o;
        return Objects.equals(channelInfo, that.channelInfo);
    }

    /**
     * Matches equals because both read only channelInfo; with channelInfo null, Objects.hash(null)
     * gives 31 (31 * 1 + 0).
     */
    @Override
    public int hashCode() {
        return Objects.hash(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Declared as LinkedHashMap so Gson builds that concrete type and iteration follows the
         * order the keys appear in the JSON; a key repeated in one JSON object makes Gson throw
         * rather than keep either value.
         */
        @SerializedName("items")
        private LinkedHashMap<String, MotionAlarmConfigRange.ChannelInfo.Info> infoMap;

        /**
         * Returns the live map, not a copy, so changes made through it alter this object's equals
         * and hashCode results.
         */
        public LinkedHashMap<String, MotionAlarmConfigRange.ChannelInfo.Info> getInfoMap() {
            return infoMap;
        }

        /**
         * LinkedHashMap equality follows AbstractMap and compares entries regardless of order, so
         * two maps with the same entries in different orders are equal even though they iterate
         * differently.
         */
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
             * Second items level: each map value wraps its settings in another items object, so
             * the full path is channel_info.items.<key>.items.
             */
            @SerializedName("items")
            private MotionAlarmConfigRange.ChannelInfo.Info.Items items;

            public MotionAlarmConfigRange.ChannelInfo.Info.Items getItems() {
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
             * Mixes typed members, whose JSON shape is fixed, with Object members that Gson fills
             * with whatever structure it finds (objects as LinkedTreeMap, arrays as ArrayList,
             * numbers as Double, strings as String). JSON keys not declared here are skipped.
             */
            public static class Items implements Serializable {
                @SerializedName("buzzer")
                private MotionAlarmConfigRange.ChannelInfo.Info.Items.Buzzer buzzer;
                @SerializedName("latch_time")
                private MotionAlarmConfigRange.ChannelInfo.Info.Items.LatchTime latchTime;
                @SerializedName("post_recording")
                private MotionAlarmConfigRange.ChannelInfo.Info.Items.PostRecording postRecording;
                @SerializedName("record_channel")
                private MotionAlarmConfigRange.ChannelInfo.Info.Items.RecordChannel recordChannel;
                /**
                 * Declared Object, so no shape is enforced; a JSON number such as 10 arrives as
                 * the Double 10.0, and code reading it must check the runtime type before casting.
                 */
                @SerializedName("send_email")
                private Object sendEmail;
                @SerializedName("show_message")
                private Object showMessage;
                @SerializedName("full_screen")
                private Object fullScreen;
                @SerializedName("ftp_picture_upload")
                private Object ftpPictureUpload;
                @SerializedName("ftp_video_upload")
                private Object ftpVideoUpload;
                @SerializedName("picture_to_cloud")
                private Object pictureToCloud;
                @SerializedName("video_to_cloud")
                private Object videoToCloud;
                @SerializedName("record_enable")
                private Object recordEnable;
                @SerializedName("light_linkage")
                private Object lightLinkage;
                @SerializedName("enforcer_light_linkage")
                private Object enforcerLightLinkage;
                /**
                 * Unlike Buzzer, this wraps an ItemList, so its strings sit one object deeper, at
                 * alarm_out.items.items.
                 */
                @SerializedName("alarm_out")
                private MotionAlarmConfigRange.ChannelInfo.Info.Items.AlarmOut alarmOut;

                public MotionAlarmConfigRange.ChannelInfo.Info.Items.Buzzer getBuzzer() {
                    return buzzer;
                }

                public MotionAlarmConfigRange.ChannelInfo.Info.Items.LatchTime getLatchTime() {
                    return latchTime;
                }

                public MotionAlarmConfigRange.ChannelInfo.Info.Items.PostRecording getPostRecording() {
                    return postRecording;
                }

                public MotionAlarmConfigRange.ChannelInfo.Info.Items.RecordChannel getRecordChannel() {
                    return recordChannel;
                }

                /**
                 * Returns the untyped value as parsed; its runtime class depends on the JSON, and
                 * it is null when the key is absent.
                 */
                public Object getSendEmail() {
                    return sendEmail;
                }

                public Object getShowMessage() {
                    return showMessage;
                }

                public Object getFullScreen() {
                    return fullScreen;
                }

                public Object getFtpPictureUpload() {
                    return ftpPictureUpload;
                }

                public Object getFtpVideoUpload() {
                    return ftpVideoUpload;
                }

                public Object getPictureToCloud() {
                    return pictureToCloud;
                }

                public Object getVideoToCloud() {
                    return videoToCloud;
                }

                public Object getRecordEnable() {
                    return recordEnable;
                }

                public Object getLightLinkage() {
                    return lightLinkage;
                }

                public Object getEnforcerLightLinkage() {
                    return enforcerLightLinkage;
                }

                public MotionAlarmConfigRange.ChannelInfo.Info.Items.AlarmOut getAlarmOut() {
                    return alarmOut;
                }

                /**
                 * Compares all fifteen members in declaration order and returns false at the first
                 * mismatch; Object members compare through the equals of whatever collection or
                 * boxed value Gson produced, so a map and a list are never equal.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    Items that = (Items) o;
                    return Objects.equals(buzzer, that.buzzer) && Objects.equals(latchTime, that.latchTime) && Objects.equals(postRecording, that.postRecording) && Objects.equals(recordChannel, that.recordChannel) && Objects.equals(sendEmail, that.sendEmail) && Objects.equals(showMessage, that.showMessage) && Objects.equals(fullScreen, that.fullScreen) && Objects.equals(ftpPictureUpload, that.ftpPictureUpload) && Objects.equals(ftpVideoUpload, that.ftpVideoUpload) && Objects.equals(pictureToCloud, that.pictureToCloud) && Objects.equals(videoToCloud, that.videoToCloud) && Objects.equals(recordEnable, that.recordEnable) && Objects.equals(lightLinkage, that.lightLinkage) && Objects.equals(enforcerLightLinkage, that.enforcerLightLinkage) && Objects.equals(alarmOut, that.alarmOut);
                }

                /**
                 * Hashes the same fifteen members that equals compares, so equal Items always
                 * share a hash code.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(buzzer, latchTime, postRecording, recordChannel, sendEmail, showMessage, fullScreen, ftpPictureUpload, ftpVideoUpload, pictureToCloud, videoToCloud, recordEnable, lightLinkage, enforcerLightLinkage, alarmOut);
                }

                /**
                 * Two-level wrapper: the JSON alarm_out object carries an items object, which in
                 * turn carries the string list held by ItemList.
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
                 * Holds the allowed values directly as a list of strings, one items level below
                 * buzzer.
                 */
                public static class Buzzer implements Serializable {
                    @SerializedName("items")
                    private List<String> items;

                    public List<String> getItems() {
                        return items;
                    }

                    /**
                     * List equality is positional, so ["a","b"] and ["b","a"] make two Buzzer
                     * objects unequal, and an empty list is not equal to null.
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
                 * Same single-level shape as Buzzer: latch_time.items is read straight into the
                 * list.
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
                 * Same shape as Buzzer and LatchTime; the list stays null if post_recording has no
                 * items member.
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
                 * Shares AlarmOut's two-level shape, so record_channel.items.items ends in the
                 * string list.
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
         * Used by both AlarmOut and RecordChannel, so both unwrap their inner list through the
         * same code and compare the same way.
         */
        @SerializedName("items")
        private List<String> items;

        public List<String> getItems() {
            return items;
        }

        /**
         * The cast follows the getClass() check and so cannot fail; only the list takes part in
         * the comparison.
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
