/*
 * Groups the fixed names and numeric codes used by playback and AI search code. Enums pair each
 * constant with an int or String code read through getValue, and string holders give the method
 * and period names. DldtAccessType is the only type here that maps an int back to a constant.
 * Every other enum can be read only in the constant-to-code direction.
 */
package com.dallatia.camviewplus.functions;

public class PlaybackConstants {
    /**
     * Lower-case period names. The holder is a non-static inner class, but its compile-time String
     * constants are still read as PlaybackConstants.SearchPeriod.DAY without any instance.
     */
    public class SearchPeriod{
        public static final String DAY = "day";
        public static final String WEEK = "week";
        public static final String MONTH = "month";
        public static final String YEAR = "year";
    }

    /**
     * Interface fields are implicitly public static final, so TYPE_1 through TYPE_6 are plain int
     * constants holding 1 through 6.
     */
    public interface SearchFlag {
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
    }

    /**
     * Codes run 0 to 4 in declaration order, so getValue matches ordinal for every member.
     */
    public enum DldtAccessType {
        DLDT_Allow(0),
        DLDT_Deny(1),
        DLDT_Unknown(2),
        DLDT_Internal(3),
        DLDP_Advance(4);

        private final int value;

        DldtAccessType(int value) {this.value = value;}

        /**
         * Overloads the built-in valueOf(String) with an int lookup that scans values() in order.
         * A code with no match falls back to DLDT_Unknown instead of throwing. For example, 7
         * returns DLDT_Unknown, while 4 returns DLDP_Advance.
         */
        public static DldtAccessType valueOf(int value) {
            for (DldtAccessType type : DldtAccessType.values()){
                if (type.getValue() == value) return type;
            }
            return DLDT_Unknown;
        }

        public int getValue() { return this.value; }
    }

    /**
     * Zero means success and every failure code is negative, from -1 down to -14. There is no
     * int-to-constant lookup here, so callers that receive a raw code must compare against
     * getValue themselves.
     */
    public enum AortResultCode {
        AORT_SUCCESS(0),             //success
        AORT_NO_DB(-1),            //do not have DB handle
        AORT_DB_EXEC_FAILED(-2),    //DB exec fail
        AORT_CALC_FEATURE_FAILED(-3), //calc feature failed
        AORT_CANCELED(-4),           //canceled
        AORT_NO_DISK(-5),           //no disk
        AORT_DISK_ERROR(-6),        //disk error
        AORT_EXIST(-7),             //exist
        AORT_GROUP_INVALID(-8),       //group is invalid
        AORT_NOT_EXIST(-9),         //not exist
        AORT_MORE_FILE_EXIST(-10),     //more file exist
        AORT_SEARCH_ERROE(-11),     //search error
        AORT_OVER_MAX_COUNT(-12),     //over max count
        AORT_UPDATING_FEATURE(-13),   //updating feature
        AORT_NO_USABLE_IPC(-14);      //no usable ipc

        private final int value;

        AortResultCode(int value) {this.value = value;}

        public int getValue() { return this.value; }
    }

    /**
     * Codes 0 to 6 follow declaration order; AcptFilterType reads both these codes and the member
     * count.
     */
    public enum AcptType {
        ACPT_Face(0),
        ACPT_HumanBody(1),
        ACPT_Vehicle(2),
        ACPT_PIDHumanBody(3),
        ACPT_PIDVehicle(4),
        ACPT_LCDHumanBody(5),
        ACPT_LCDVehicle(6);

        private final int value;

        AcptType(int value) {this.value = value;}

        public int getValue() { return this.value; }
    }

    /**
     * Filter codes are not ordinals. Three members reuse AcptType codes, ACPT_ALL is -1, and
     * ACPT_ALL_Face is the AcptType member count plus one. With the seven AcptType members that
     * gives 8, so adding or removing an AcptType member shifts it.
     */
    public enum AcptFilterType {
        ACPT_Face(AcptType.ACPT_Face.getValue()),
        ACPT_ALL_Face(AcptType.values().length + 1),
        ACPT_HumanBody(AcptType.ACPT_HumanBody.getValue()),
        ACPT_Vehicle(AcptType.ACPT_Vehicle.getValue()),
        ACPT_ALL(-1);

        private final int value;

        AcptFilterType(int value) {this.value = value;}

        public int getValue() { return this.value; }
    }

    /**
     * Codes 0 to 2 match declaration order.
     */
    public enum DldtFaceType {
        DLDT_Face(0),
        DLDT_Car(1),
        DLDT_Max(2);

        private final int value;

        DldtFaceType(int value) {this.value = value;}

        public int getValue() { return this.value; }
    }

    /**
     * Codes 0 to 3 match declaration order.
     */
    public enum DldtSearchType {
        DLDT_Face(0),
        DLDT_Humanbody(1),
        DLDT_Backgroup(2),
        DLDT_Count(3);

        private final int value;

        DldtSearchType(int value) {this.value = value;}

        public int getValue() { return this.value; }
    }

    /**
     * Each constant carries an upper-case message string returned by getValue. The enum's own
     * name() differs from that string, for example StartVideoViewerRender versus
     * START_VIDEOVIEWER_RENDER, so lookups must use getValue.
     */
    public enum ViewerMessage {
        StartVideoViewerRender("START_VIDEOVIEWER_RENDER"),
        StopVideoViewerRender("STOP_VIDEOVIEWER_RENDER"),
        handle_msg_playback_stream_status("HANDLE_MSG_PLAYBACK_STREAM_STATUS"),
        handle_msg_playback_month_search("HANDLE_MSG_PLAYBACK_MONTH_SEARCH"),
        handle_msg_playback_day_search("HANDLE_MSG_PLAYBACK_DAY_SEARCH"),
        GetVideoViewerSourcePosition("GET_VIDEOVIEWER_SOURCEPOSITION"),
        event_type_record_data_change("EVENT_TYPE_RECORD_DATA_CHANGE"),
        event_type_play_time_change("EVENT_TYPE_PLAY_TIME_CHANGE");

        String value;

        ViewerMessage(String value) {
            this.value = value;
        }

        public String getValue(){
            return this.value;
        }
    }

    /**
     * Method-name strings for AI calls, each prefixed with AI_. Unlike AiFaceSearchMethods, it
     * also holds GET_PID and SET_PID.
     */
    public static class AiFaceMethods {
        public static final String GET_GROUP_CONFIG = "AI_getGroupConfig";
        public static final String SEARCH_ADDED_FACES = "AI_searchAddedFaces";
        public static final String GET_ADDED_FACES = "AI_getAddedFaces";
        public static final String GET_ADDED_FACES_BY_ID = "AI_getAddedFacesById";
        public static final String SEARCH_SNAPED_FACES = "AI_searchSnapedFaces";
        public static final String GET_SNAPED_FACES_BY_ID = "AI_getSnapedFacesById";
        public static final String GET_SNAPED_OBJECTS_BY_ID = "AI_getSnapedObjectsById";
        public static final String SEARCH_SNAPED_OBJECTS = "AI_searchSnapedObjects";
        public static final String ADD_FACES = "AI_addFaces";
        public static final String MODIFY_FACES = "AI_modifyFaces";
        public static final String ADD_COMPARE_FACES = "AI_addCompareFaces";
        public static final String GET_SNAPED_FACES = "AI_getSnapedFaces";
        public static final String GET_SNAPED_OBJECTS = "AI_getSnapedObjects";
        public static final String DELETE_GROUP = "AI_deleteGroup";
        public static final String ADD_GROUP = "AI_addGroup";
        public static final String MODIFY_GROUP = "AI_modifyGroup";
        public static final String DELETE_FACES = "AI_deleteFaces";
        public static final String CHANGE_FACES_GROUP = "AI_changeFacesGroup";
        public static final String ADD_EXTRA_FACES = "AI_addExtraFaces";
        public static final String GET_EXTRA_FACES = "AI_getExtraFaces";
        public static final String DELETE_EXTRA_FACES = "AI_deleteExtraFaces";
        public static final String GET_CC_STATISTICS = "AI_getCCStatistics";
        public static final String GET_HEAT_MAP_STATISTICS = "AI_getHeatMapStatistics";
        public static final String GET_PID = "AI_getPID";
        public static final String SET_PID = "AI_setPID";

    }

    /**
     * Holds the same 23 names with the same string values as AiFaceMethods, in a different order
     * and without GET_PID and SET_PID.
     */
    public static class AiFaceSearchMethods {
        public static final String GET_GROUP_CONFIG = "AI_getGroupConfig";
        public static final String SEARCH_ADDED_FACES = "AI_searchAddedFaces";
        public static final String GET_ADDED_FACES = "AI_getAddedFaces";
        public static final String GET_ADDED_FACES_BY_ID = "AI_getAddedFacesById";
        public static final String SEARCH_SNAPED_FACES = "AI_searchSnapedFaces";
        public static final String SEARCH_SNAPED_OBJECTS = "AI_searchSnapedObjects";
        public static final String ADD_FACES = "AI_addFaces";
        public static final String MODIFY_FACES = "AI_modifyFaces";
        public static final String ADD_COMPARE_FACES = "AI_addCompareFaces";
        public static final String GET_SNAPED_FACES = "AI_getSnapedFaces";
        public static final String GET_SNAPED_OBJECTS = "AI_getSnapedObjects";
        public static final String GET_SNAPED_FACES_BY_ID = "AI_getSnapedFacesById";
        public static final String GET_SNAPED_OBJECTS_BY_ID = "AI_getSnapedObjectsById";
        public static final String DELETE_GROUP = "AI_deleteGroup";
        public static final String ADD_GROUP = "AI_addGroup";
        public static final String MODIFY_GROUP = "AI_modifyGroup";
        public static final String DELETE_FACES = "AI_deleteFaces";
        public static final String CHANGE_FACES_GROUP = "AI_changeFacesGroup";
        public static final String ADD_EXTRA_FACES = "AI_addExtraFaces";
        public static final String GET_EXTRA_FACES = "AI_getExtraFaces";
        public static final String DELETE_EXTRA_FACES = "AI_deleteExtraFaces";
        public static final String GET_CC_STATISTICS = "AI_getCCStatistics";
        public static final String GET_HEAT_MAP_STATISTICS = "AI_getHeatMapStatistics";
    }
}
