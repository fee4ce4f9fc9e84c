/*
 * Gson maps a push payload three levels deep: the outer object, then custom_content, then key,
 * which holds the alarm fields. Every alarm field is kept as a string, including times and ids, so
 * callers must parse them as needed. Any level is null when its key is absent, so getCustomContent
 * and getKey must be checked before use. There are no setters, so values come only from
 * deserialization.
 */
package com.dallatia.camviewplus.notification.gsonbean.baidupush;

import com.google.gson.annotations.SerializedName;

/**
 * A Baidu push message: the alarm is in custom_content.key.
 */
public class BaiduAlarmBean {
    @SerializedName("custom_content")
    private CustomContentBean customContent;

    public CustomContentBean getCustomContent() {
        return customContent;
    }

    public static class CustomContentBean {
        @SerializedName("key")
        private KeyBean key;

        public KeyBean getKey() {
            return key;
        }

        /**
         * The key names mix cases (pushID, HDDModel, hddState, HDDSN), so each serialized name
         * must stay exactly as the sender spells it.
         */
        public static class KeyBean {
            @SerializedName("pushID")
            private String pushID;
            @SerializedName("alarmType")
            private String alarmType;
            @SerializedName("alarmTime")
            private String alarmTime;
            @SerializedName("channelID")
            private String channelID;
            @SerializedName("channelName")
            private String channelName;
            @SerializedName("ioName")
            private String ioName;
            /**
             * The Java field can be renamed safely, but changing the string breaks the mapping.
             */
            @SerializedName("HDDModel")
            private String hddModel;
            @SerializedName("hddState")
            private String hddState;
            @SerializedName("HDDSN")
            private String hddsn;
            @SerializedName("groupId")
            private String groupId;
            @SerializedName("groupName")
            private String groupName;
            @SerializedName("faceId")
            private String faceId;
            @SerializedName("faceName")
            private String faceName;
            /**
             * Read as a string here, unlike DallatiaMessageBean, which reads objType as an int.
             */
            @SerializedName("objType")
            private String objType;

            public String getPushID() {
                return pushID;
            }

            public String getAlarmType() {
                return alarmType;
            }

            public String getAlarmTime() {
                return alarmTime;
            }

            public String getChannelID() {
                return channelID;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getIoName() {
                return ioName;
            }

            public String getHddModel() {
                return hddModel;
            }

            public String getHddState() {
                return hddState;
            }

            public String getHddsn() {
                return hddsn;
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getFaceId() {
                return faceId;
            }

            public String getFaceName() {
                return faceName;
            }

            public String getObjType() {
                return objType;
            }
        }
    }
}
