/*
 * Holds a parsed device-information reply: a result string plus a Data object. Gson fills Data's
 * fields by matching each JSON key named in @SerializedName; for those keys the Java field names
 * play no part. Gson writes fields directly by reflection, so the getters and setters serve only
 * code that reads or builds the object afterwards. A key missing from the JSON leaves its field at
 * the Java default: null for strings, lists and ArrayBean values, 0 for numbers, false for
 * booleans. No method checks or converts a value, so callers see exactly what was parsed or set.
 */
package com.dallatia.network.dallatia.api;

import com.google.gson.annotations.SerializedName;
import com.dallatia.network.dallatia.bean.ArrayBean;

import java.util.List;

public class ApiDeviceInfo {

    /**
     * Null when the reply has no "data" key or that key holds JSON null, so check it before
     * calling any Data getter.
     */
    private Data data;
    /**
     * Kept as the raw text received; nothing in this class compares it to a success value, so the
     * caller must interpret it.
     */
    private String result;

    /**
     * Returns the stored reference, not a copy, so changes made through Data setters are seen by
     * every holder of this ApiDeviceInfo.
     */
    public Data getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Static nested, so Gson can create it without an enclosing ApiDeviceInfo instance. Each field
     * is bound to the exact, case-sensitive key in its annotation. Gson skips unknown keys by
     * default, so a key the reply spells differently is dropped without error and the field keeps
     * its default.
     */
    public static class Data {

        /**
         * Text from "device_type". It is a separate key from the numeric "dev_type" read into
         * devType below, and neither value is derived from the other.
         */
        @SerializedName("device_type")
        private String deviceType;
        /**
         * A JSON number that has a fractional part or lies outside int range, such as 1.5 or
         * 3000000000, makes Gson throw while parsing instead of storing a value. This holds for
         * every int field in this class.
         */
        @SerializedName("channel_num")
        private int channelNum;
        @SerializedName("local_ip")
        private String localIp;
        @SerializedName("mac_addr")
        private String macAddr;
        @SerializedName("local_alarmin_num")
        private int localAlarmInNum;
        @SerializedName("local_alarmout_num")
        private int localAlarmOutNum;
        @SerializedName("enable_encryption")
        private boolean enableEncryption;
        /**
         * Read from its own key and stored as-is; no code here relates it to channelNum. For
         * example, 8 and 4 are both kept without any check between them.
         */
        @SerializedName("analog_channel_num")
        private int analogChannelNum;
        /**
         * Declared long, unlike the other numeric fields, so a value such as 4294967296 parses
         * here but would throw in an int field.
         */
        @SerializedName("dev_type")
        private long devType;
        /**
         * The field keeps "ID" in capitals, so the accessors are getP2pID and setP2pID, not
         * getP2pId.
         */
        @SerializedName("p2p_id")
        private String p2pID;
        /**
         * Both port fields default to 0 when their key is absent, so 0 cannot be told apart from a
         * missing key.
         */
        @SerializedName("media_port")
        private int mediaPort;
        @SerializedName("media_external_port")
        private int mediaExternalPort;
        /**
         * The two upgrade sizes are plain ints used as received; nothing here converts units or
         * checks one against the other.
         */
        @SerializedName("upgrade_file_max_size")
        private int upgradeFileMaxSize;
        @SerializedName("upgrade_head_trans_size")
        private int upgradeHeadTransSize;
        /**
         * Defaults to false when absent, as do all boolean fields here, so false means either
         * "false" or "not reported".
         */
        @SerializedName("suggested_modify_pwd")
        private boolean suggestedModifyPwd;
        /**
         * Null when the key is absent and an empty list when the JSON holds []. Callers must
         * handle both cases before iterating.
         */
        @SerializedName("device_main_menu")
        private List<String> deviceMainMenu;
        @SerializedName("device_preview_ability")
        private List<String> devicePreviewAbility;
        /**
         * The key mixes cases ("AI"), and Gson matches case-sensitively, so a reply sending
         * "device_preview_ai_item" leaves this field null.
         */
        @SerializedName("device_preview_AI_item")
        private List<String> devicePreviewAiItem;
        /**
         * Gson reads the generic type from this field declaration, so the String type argument is
         * kept when the ArrayBean value is built.
         */
        @SerializedName("stream_profile")
        private ArrayBean<String> streamProfile;
        @SerializedName("default_stream")
        private String defaultStream;
        /**
         * The field name differs from the key "talkback"; the annotation, not the field name,
         * decides what is read.
         */
        @SerializedName("talkback")
        private String talkBack;
        @SerializedName("intelligent_chn_arr")
        private List<String> intelligentChnArr;
        /**
         * Each support_* flag below is read independently from its own key. An older reply that
         * lacks a key simply leaves that flag false.
         */
        @SerializedName("support_playback_new_rec_detail")
        private boolean supportPlaybackNewRecDetail;
        @SerializedName("support_substream_playback")
        private boolean supportSubStreamPlayback;
        @SerializedName("support_repeat_visitor")
        private boolean supportRepeatVisitor;
        @SerializedName("support_more_chn_playback")
        private boolean supportMoreChnPlayback;
        @SerializedName("support_smart")
        private boolean supportSmart;
        @SerializedName("support_ie_down_snap")
        private boolean supportIeDownSnap;
        @SerializedName("support_sound_record")
        private boolean supportSoundRecord;
        @SerializedName("support_video_cover_record")
        private boolean supportVideoCoverRecord;
        @SerializedName("support_flood_light")
        private boolean supportFloodLight;
        @SerializedName("support_io_record")
        private boolean supportIORecord;
        @SerializedName("support_pir_record")
        private boolean supportPirRecord;
        @SerializedName("support_audio_volume")
        private boolean supportAudioVolume;
        @SerializedName("support_speaker")
        private boolean supportSpeaker;
        @SerializedName("support_attendance_scenario")
        private boolean supportAttendanceScenario;
        @SerializedName("support_cc_scenario")
        private boolean supportCcScenario;
        @SerializedName("support_ai_cc")
        private boolean supportAiCc;
        /**
         * Keys differ in case between related flags, for example "support_ai_pidlcd" here and
         * "support_PidLcd_search" below, and each must match the reply exactly.
         */
        @SerializedName("support_ai_pidlcd")
        private boolean supportAiPidLcd;
        @SerializedName("support_fisheye")
        private boolean supportFisheye;
        @SerializedName("support_face_config")
        private boolean supportFaceConfig;
        @SerializedName("support_face_attendance")
        private boolean supportFaceAttendance;
        @SerializedName("support_PidLcd_search")
        private boolean supportPidLcdSearch;
        @SerializedName("support_human_vehicle_search")
        private boolean supportHumanVehicleSearch;
        @SerializedName("support_face_attribute")
        private boolean supportFaceAttribute;
        @SerializedName("support_manual_record")
        private boolean supportManualRecord;
        /**
         * Kept as a single int; no code here splits or interprets it.
         */
        @SerializedName("dev_play_backcap")
        private int devPlayBackcap;
        @SerializedName("push_type")
        private String pushType;
        /**
         * The field name matches the key, underscore included, which is why its accessors are
         * named getStream_linkage and setStream_linkage.
         */
        @SerializedName("stream_linkage")
        private String stream_linkage;
        @SerializedName("support_smart_record")
        private boolean supportSmartRecord;
        @SerializedName("cast_screen_google_url")
        private String castScreenGoogleUrl;
        @SerializedName("sound")
        private boolean sound;
        @SerializedName("support_cloud_upgrade")
        private boolean supportCloudUpgrade;
        @SerializedName("support_record_tag")
        private boolean supportRecordTag;
        /**
         * Deserialized like streamProfile, and null when "pushinfo_type" is absent.
         */
        @SerializedName("pushinfo_type")
        private ArrayBean<String> pushInfoType;
        @SerializedName("preview_num")
        private int previewNum;
        @SerializedName("support_ai_pic_report")
        private boolean supportAiPicReport;
        @SerializedName("support_ftp_ipc_upgrade")
        private boolean supportFtpIpcUpgrade;
        @SerializedName("support_ftp_upgrade")
        private boolean supportFtpUpgrade;
        @SerializedName("support_heat_map")
        private boolean supportHeatMap;
        @SerializedName("support_hls_server")
        private boolean supportHlsServer;
        @SerializedName("support_playback_new_rec_file_download")
        private boolean supportPlaybackNewRecFileDownload;
        /**
         * The field capitalises AAC, so its accessors are isSupportAAC and setSupportAAC.
         */
        @SerializedName("support_aac")
        private boolean supportAAC;
        @SerializedName("support_backward_play")
        private boolean supportBackwardPlay;

        /**
         * Each getter returns the stored field directly, with no defaulting or copying. A List or
         * ArrayBean obtained this way is the same object held here, so mutating it changes this
         * Data.
         */
        public int getAnalogChannelNum() {
            return analogChannelNum;
        }

        public String getCastScreenGoogleUrl() {
            return castScreenGoogleUrl;
        }

        public int getChannelNum() {
            return channelNum;
        }

        public String getDefaultStream() {
            return defaultStream;
        }

        public long getDevType() {
            return devType;
        }

        public List<String> getDeviceMainMenu() {
            return deviceMainMenu;
        }

        public List<String> getDevicePreviewAbility() {
            return devicePreviewAbility;
        }

        public List<String> getDevicePreviewAiItem() {
            return devicePreviewAiItem;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public List<String> getIntelligentChnArr() {
            return intelligentChnArr;
        }

        public int getLocalAlarmInNum() {
            return localAlarmInNum;
        }

        public int getLocalAlarmOutNum() {
            return localAlarmOutNum;
        }

        public String getLocalIp() {
            return localIp;
        }

        public String getMacAddr() {
            return macAddr;
        }

        public int getMediaExternalPort() {
            return mediaExternalPort;
        }

        public int getMediaPort() {
            return mediaPort;
        }

        public String getP2pID() {
            return p2pID;
        }

        public int getPreviewNum() {
            return previewNum;
        }

        public ArrayBean<String> getPushInfoType() {
            return pushInfoType;
        }

        public String getPushType() {
            return pushType;
        }

        public ArrayBean<String> getStreamProfile() {
            return streamProfile;
        }

        public String getStream_linkage() {
            return stream_linkage;
        }

        public String getTalkBack() {
            return talkBack;
        }

        /**
         * Returns 0 when the reply omitted "upgrade_file_max_size", so check for 0 before treating
         * the value as a real size.
         */
        public int getUpgradeFileMaxSize() {
            return upgradeFileMaxSize;
        }

        public int getUpgradeHeadTransSize() {
            return upgradeHeadTransSize;
        }

        /**
         * Boolean accessors use the "is" prefix and return false for any key the reply lacked.
         */
        public boolean isEnableEncryption() {
            return enableEncryption;
        }

        public boolean isSound() {
            return sound;
        }

        public boolean isSuggestedModifyPwd() {
            return suggestedModifyPwd;
        }

        public boolean isSupportAAC() {
            return supportAAC;
        }

        public boolean isSupportAiCc() {
            return supportAiCc;
        }

        public boolean isSupportAiPicReport() {
            return supportAiPicReport;
        }

        public boolean isSupportAiPidLcd() {
            return supportAiPidLcd;
        }

        public boolean isSupportAttendanceScenario() {
            return supportAttendanceScenario;
        }

        public boolean isSupportAudioVolume() {
            return supportAudioVolume;
        }

        public boolean isSupportBackwardPlay() {
            return supportBackwardPlay;
        }

        public boolean isSupportCcScenario() {
            return supportCcScenario;
        }

        public boolean isSupportCloudUpgrade() {
            return supportCloudUpgrade;
        }

        public boolean isSupportFaceAttendance() {
            return supportFaceAttendance;
        }

        public boolean isSupportFaceAttribute() {
            return supportFaceAttribute;
        }

        public boolean isSupportFaceConfig() {
            return supportFaceConfig;
        }

        public boolean isSupportFisheye() {
            return supportFisheye;
        }

        public boolean isSupportFloodLight() {
            return supportFloodLight;
        }

        public boolean isSupportFtpIpcUpgrade() {
            return supportFtpIpcUpgrade;
        }

        public boolean isSupportFtpUpgrade() {
            return supportFtpUpgrade;
        }

        public boolean isSupportHeatMap() {
            return supportHeatMap;
        }

        public boolean isSupportHlsServer() {
            return supportHlsServer;
        }

        public boolean isSupportHumanVehicleSearch() {
            return supportHumanVehicleSearch;
        }

        public boolean isSupportIORecord() {
            return supportIORecord;
        }

        public boolean isSupportIeDownSnap() {
            return supportIeDownSnap;
        }

        public boolean isSupportManualRecord() {
            return supportManualRecord;
        }

        public boolean isSupportMoreChnPlayback() {
            return supportMoreChnPlayback;
        }

        public boolean isSupportPidLcdSearch() {
            return supportPidLcdSearch;
        }

        public boolean isSupportPirRecord() {
            return supportPirRecord;
        }

        public boolean isSupportPlaybackNewRecDetail() {
            return supportPlaybackNewRecDetail;
        }

        public boolean isSupportPlaybackNewRecFileDownload() {
            return supportPlaybackNewRecFileDownload;
        }

        public boolean isSupportRecordTag() {
            return supportRecordTag;
        }

        public boolean isSupportRepeatVisitor() {
            return supportRepeatVisitor;
        }

        public boolean isSupportSmart() {
            return supportSmart;
        }

        public boolean isSupportSmartRecord() {
            return supportSmartRecord;
        }

        public boolean isSupportSoundRecord() {
            return supportSoundRecord;
        }

        public boolean isSupportSpeaker() {
            return supportSpeaker;
        }

        public boolean isSupportSubStreamPlayback() {
            return supportSubStreamPlayback;
        }

        public boolean isSupportVideoCoverRecord() {
            return supportVideoCoverRecord;
        }

        /**
         * Each setter stores its argument without validation. For example, setMediaPort(-1) or
         * setMediaPort(70000) is accepted as-is, and a null passed for a String or List field
         * replaces the parsed value.
         */
        public void setAnalogChannelNum(int analogChannelNum) {
            this.analogChannelNum = analogChannelNum;
        }

        public void setCastScreenGoogleUrl(String castScreenGoogleUrl) {
            this.castScreenGoogleUrl = castScreenGoogleUrl;
        }

        public void setChannelNum(int channelNum) {
            this.channelNum = channelNum;
        }

        public void setDefaultStream(String defaultStream) {
            this.defaultStream = defaultStream;
        }

        public void setDevType(long devType) {
            this.devType = devType;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list appear through
         * getDeviceMainMenu.
         */
        public void setDeviceMainMenu(List<String> deviceMainMenu) {
            this.deviceMainMenu = deviceMainMenu;
        }

        public void setDevicePreviewAbility(List<String> devicePreviewAbility) {
            this.devicePreviewAbility = devicePreviewAbility;
        }

        public void setDevicePreviewAiItem(List<String> devicePreviewAiItem) {
            this.devicePreviewAiItem = devicePreviewAiItem;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEnableEncryption(boolean enableEncryption) {
            this.enableEncryption = enableEncryption;
        }

        public void setIntelligentChnArr(List<String> intelligentChnArr) {
            this.intelligentChnArr = intelligentChnArr;
        }

        public void setLocalAlarmInNum(int localAlarmInNum) {
            this.localAlarmInNum = localAlarmInNum;
        }

        public void setLocalAlarmOutNum(int localAlarmOutNum) {
            this.localAlarmOutNum = localAlarmOutNum;
        }

        public void setLocalIp(String localIp) {
            this.localIp = localIp;
        }

        public void setMacAddr(String macAddr) {
            this.macAddr = macAddr;
        }

        public void setMediaExternalPort(int mediaExternalPort) {
            this.mediaExternalPort = mediaExternalPort;
        }

        public void setMediaPort(int mediaPort) {
            this.mediaPort = mediaPort;
        }

        public void setP2pID(String p2pID) {
            this.p2pID = p2pID;
        }

        public void setPreviewNum(int previewNum) {
            this.previewNum = previewNum;
        }

        public void setPushInfoType(ArrayBean<String> pushInfoType) {
            this.pushInfoType = pushInfoType;
        }

        public void setPushType(String pushType) {
            this.pushType = pushType;
        }

        public void setSound(boolean sound) {
            this.sound = sound;
        }

        /**
         * Replaces the whole ArrayBean reference; the previous object is not updated.
         */
        public void setStreamProfile(ArrayBean<String> streamProfile) {
            this.streamProfile = streamProfile;
        }

        public void setStream_linkage(String stream_linkage) {
            this.stream_linkage = stream_linkage;
        }

        public void setSuggestedModifyPwd(boolean suggestedModifyPwd) {
            this.suggestedModifyPwd = suggestedModifyPwd;
        }

        public void setSupportAAC(boolean supportAAC) {
            this.supportAAC = supportAAC;
        }

        public void setSupportAiCc(boolean supportAiCc) {
            this.supportAiCc = supportAiCc;
        }

        public void setSupportAiPicReport(boolean supportAiPicReport) {
            this.supportAiPicReport = supportAiPicReport;
        }

        public void setSupportAiPidLcd(boolean supportAiPidLcd) {
            this.supportAiPidLcd = supportAiPidLcd;
        }

        public void setSupportAttendanceScenario(boolean supportAttendanceScenario) {
            this.supportAttendanceScenario = supportAttendanceScenario;
        }

        public void setSupportAudioVolume(boolean supportAudioVolume) {
            this.supportAudioVolume = supportAudioVolume;
        }

        public void setSupportBackwardPlay(boolean supportBackwardPlay) {
            this.supportBackwardPlay = supportBackwardPlay;
        }

        public void setSupportCcScenario(boolean supportCcScenario) {
            this.supportCcScenario = supportCcScenario;
        }

        public void setSupportCloudUpgrade(boolean supportCloudUpgrade) {
            this.supportCloudUpgrade = supportCloudUpgrade;
        }

        public void setSupportFaceAttendance(boolean supportFaceAttendance) {
            this.supportFaceAttendance = supportFaceAttendance;
        }

        public void setSupportFaceAttribute(boolean supportFaceAttribute) {
            this.supportFaceAttribute = supportFaceAttribute;
        }

        public void setSupportFaceConfig(boolean supportFaceConfig) {
            this.supportFaceConfig = supportFaceConfig;
        }

        public void setSupportFisheye(boolean supportFisheye) {
            this.supportFisheye = supportFisheye;
        }

        public void setSupportFloodLight(boolean supportFloodLight) {
            this.supportFloodLight = supportFloodLight;
        }

        public void setSupportFtpIpcUpgrade(boolean supportFtpIpcUpgrade) {
            this.supportFtpIpcUpgrade = supportFtpIpcUpgrade;
        }

        public void setSupportFtpUpgrade(boolean supportFtpUpgrade) {
            this.supportFtpUpgrade = supportFtpUpgrade;
        }

        public void setSupportHeatMap(boolean supportHeatMap) {
            this.supportHeatMap = supportHeatMap;
        }

        public void setSupportHlsServer(boolean supportHlsServer) {
            this.supportHlsServer = supportHlsServer;
        }

        public void setSupportHumanVehicleSearch(boolean supportHumanVehicleSearch) {
            this.supportHumanVehicleSearch = supportHumanVehicleSearch;
        }

        public void setSupportIORecord(boolean supportIORecord) {
            this.supportIORecord = supportIORecord;
        }

        public void setSupportIeDownSnap(boolean supportIeDownSnap) {
            this.supportIeDownSnap = supportIeDownSnap;
        }

        public void setSupportManualRecord(boolean supportManualRecord) {
            this.supportManualRecord = supportManualRecord;
        }

        public void setSupportMoreChnPlayback(boolean supportMoreChnPlayback) {
            this.supportMoreChnPlayback = supportMoreChnPlayback;
        }

        public void setSupportPidLcdSearch(boolean supportPidLcdSearch) {
            this.supportPidLcdSearch = supportPidLcdSearch;
        }

        public void setSupportPirRecord(boolean supportPirRecord) {
            this.supportPirRecord = supportPirRecord;
        }

        public void setSupportPlaybackNewRecDetail(boolean supportPlaybackNewRecDetail) {
            this.supportPlaybackNewRecDetail = supportPlaybackNewRecDetail;
        }

        public void setSupportPlaybackNewRecFileDownload(boolean supportPlaybackNewRecFileDownload) {
            this.supportPlaybackNewRecFileDownload = supportPlaybackNewRecFileDownload;
        }

        public void setSupportRecordTag(boolean supportRecordTag) {
            this.supportRecordTag = supportRecordTag;
        }

        public void setSupportRepeatVisitor(boolean supportRepeatVisitor) {
            this.supportRepeatVisitor = supportRepeatVisitor;
        }

        public void setSupportSmart(boolean supportSmart) {
            this.supportSmart = supportSmart;
        }

        public void setSupportSmartRecord(boolean supportSmartRecord) {
            this.supportSmartRecord = supportSmartRecord;
        }

        public void setSupportSoundRecord(boolean supportSoundRecord) {
            this.supportSoundRecord = supportSoundRecord;
        }

        public void setSupportSpeaker(boolean supportSpeaker) {
            this.supportSpeaker = supportSpeaker;
        }

        public void setSupportSubStreamPlayback(boolean supportSubStreamPlayback) {
            this.supportSubStreamPlayback = supportSubStreamPlayback;
        }

        public void setSupportVideoCoverRecord(boolean supportVideoCoverRecord) {
            this.supportVideoCoverRecord = supportVideoCoverRecord;
        }

        public void setTalkBack(String talkBack) {
            this.talkBack = talkBack;
        }

        public void setUpgradeFileMaxSize(int upgradeFileMaxSize) {
            this.upgradeFileMaxSize = upgradeFileMaxSize;
        }

        public void setUpgradeHeadTransSize(int upgradeHeadTransSize) {
            this.upgradeHeadTransSize = upgradeHeadTransSize;
        }
    }
}
