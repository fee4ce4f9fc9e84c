/*
 * Groups fixed identifiers into static nested holders: numeric configuration type codes, msgType
 * names for the detection info requests, JSON key names and method name strings. Nothing here
 * holds state or runs logic, so callers read these values directly.
 */
package com.dallatia.camviewplus.functions;

public class ApiConstants {
    public static class ConfigTypes {
        /**
         * Declaration order does not follow the numeric codes (LIVE is 0, IO is 1, WIRELESS_CAMERA
         * is 10 but comes second), so callers must use getValue() and not ordinal(). For example,
         * IO.ordinal() is 19 while IO.getValue() is 1.
         */
        public enum ConfigType {
            LIVE(0),
            WIRELESS_CAMERA(10),
            DATE_AND_TIME(9),
            HDD(3),
            SCHEDULE(7),
            NETWORK(2),
            MOTION(4),
            FLOODLIGHT(5),
            FLOODLIGHT_SCHEDULE(6),
            IO(1),
            INFO(8),
            EMAIL_SETTING(11),
            EMAIL_SCHEDULE(14),
            CLOUD_STORAGE(12),
            ALARM_SCHEDULE(13),
            PIR(15),
            VOICE_CONTROL(16),
            DEVICE_UPGRADES(17),
            WIRELESS_CHANNEL_SWITCH(18),
            WIRELESS_CHANNEL_SETTING(19),
            VIDEO_COVER(20);

            /**
             * The explicit code for each constant; it is the number to compare against,
             * independent of where the constant appears in the list.
             */
            private int value;

            ConfigType(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    /**
     * The names come in get/set pairs per detection feature; GET_PARAM_INT_INFO is the only name
     * without a matching setter.
     */
    public static class FaceInfoMethodNames {
        public static final String GET_FACE_INFO = "getFaceInfo";
        public static final String SET_FACE_INFO = "setFaceInfo";
        public static final String GET_PEDESTRIAN_INFO = "getPedestrianInfo";
        public static final String SET_PEDESTRIAN_INFO = "setPedestrianInfo";
        public static final String GET_PERIMETER_ZONE_INFO = "getPerimeterZoneInfo";
        public static final String SET_PERIMETER_ZONE_INFO = "setPerimeterZoneInfo";
        public static final String GET_PERIMETER_LINE_INFO = "getPerimeterLineInfo";
        public static final String SET_PERIMETER_LINE_INFO = "setPerimeterLineInfo";

        public static final String GET_GOODS_LOST_LEGACY_INFO = "getGoodsLostLegacyInfo";
        public static final String SET_GOODS_LOST_LEGACY_INFO = "setGoodsLostLegacyInfo";
        public static final String GET_CROSS_COUNT_INFO = "getCrossCountInfo";
        public static final String SET_CROSS_COUNT_INFO = "setCrossCountInfo";
        public static final String GET_HEAT_MAP_INFO = "getHeatMapInfo";
        public static final String SET_HEAT_MAP_INFO = "setHeatMapInfo";

        public static final String GET_PARAM_INT_INFO = "getParamIntInfo";

    }

    /**
     * Key names whose spelling and case are fixed strings, for example "MsgRemoteCHStatusReq" and
     * "pageIndex"; the differing case styles must be kept exactly as written.
     */
    public static class JsonKeys {
        public static final String DEVICE_KEY = "Device";
        public static final String LOGIN_RSP_KEY = "LoginRsp";
        public static final String REMOTE_CH_STATUS_REQ_KEY = "MsgRemoteCHStatusReq";
        public static final String DEV_ALL_STATUS_REQ_KEY = "MsgDevAllStatusReq";
        public static final String PASSWORD_KEY = "Password";
        public static final String PAGE_INDEX_KEY = "pageIndex";
        public static final String CUSTOMER_KEY = "Customer";
    }

    /**
     * Method name strings compared by exact value, so the capitalised spelling of each name is
     * part of the contract.
     */
    public static class JsBridgeMethods {
        public static final String INIT = "Init";
        public static final String GET = "Get";
        public static final String SET = "Set";
        public static final String SHOW_WAIT_VIEW = "ShowWaitView";
        public static final String HIDE_WAIT_VIEW = "HideWaitView";
        public static final String GO_BACK = "GoBack";
        public static final String AREA_SET = "AreaSet";
        public static final String DISTANCE_SET  = "DistanceSet";
        public static final String REMOTE_TEST = "RemoteTest";
        public static final String ACTIVATE_DROP_BOX = "ActivateDropBox";
        public static final String ACTIVATE_GOOGLE_DRIVE = "ActivateGoogleDrive";
        public static final String HIDE_KEY_BOARD = "HideKeyBoard";
        public static final String JSON_ASYNC = "JsonAsync";
    }
}
