/*
 * Collects the constants the app exchanges with the device SDK, mostly as enums whose int value
 * matches the number the SDK or the device sends. Several of these enums map a received int back
 * with a static valueOf(int) that scans values(). Each picks its own fallback for unknown input: a
 * failure code, a DVR, or null. ConnectState turns the SDK's textual login state into a localised
 * label.
 */
package com.dallatia.camviewplus.model.data;

import com.blankj.utilcode.util.Utils;
import com.dallatia.camviewplus.R;

/**
 * Constants shared with the device SDK: result codes, device, stream, push and alarm types, and
 * the app's own event types.
 */
public class RSDefine {

    /** Result of an SDK call; the SDK returns 0 for success and a negative number for a failure. */
    public enum RSErrorCode {
        /**
         * rs_success is 0, so a call succeeded only when its code maps back to this constant.
         */
        rs_success(0),
        rs_fail(-1),
        rs_parse_json_error(-2);

        private final int value;

        RSErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** An unknown code is a failure. */
        public static RSErrorCode valueOf(int value) {
            for (RSErrorCode code : values()) {
                if (code.value == value) {
                    return code;
                }
            }
            return rs_fail;
        }
    }

    /** Device type, bits 8..11 of the login's HighType (or bits 40..43 of the API devType). */
    public enum RSDeviceType {
        /**
         * Each value is the 4-bit field taken from the type word. For example, a HighType of
         * 0x0234 has bits 8..11 equal to 2, so the device is an IPC.
         */
        DVR(0),
        NVR(1),
        IPC(2),
        MDVR(3);

        private final int value;

        RSDeviceType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** An unknown type is taken as a DVR, the device's default type. */
        public static RSDeviceType valueOf(int value) {
            for (RSDeviceType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return DVR;
        }
    }

    /** The ordinal is the stream's bit in a channel's "Abilities". */
    public enum StreamType {
        /**
         * Order matters because the ordinal is the bit number: MainStream is bit 0 (mask 1),
         * SubStream bit 1 (mask 2) and MobileStream bit 2 (mask 4). Adding or reordering constants
         * changes which bit is read.
         */
        MainStream,
        SubStream,
        MobileStream
    }

    /** The choices of the full-window stream setting, stored by index ("configMaxSizeStreamType"). */
    public enum MaxSizeStreamType {
        /**
         * Stored by index, so reordering these constants changes what saved settings mean; for
         * example, a stored 2 reads as LastScenes.
         */
        MainSize,
        SubSize,
        LastScenes,
        defaultScenes
    }

    /** Bits of a channel's "Abilities" (bits 0..2 are the stream types). */
    public enum ChannelAbility {
        /**
         * The values are bit numbers, not masks, and they are listed out of order. For example,
         * Abilities of 0x140 has bit 6 (PIR) and bit 8 (PTZ) set; test one ability with (abilities
         * >> getValue()) & 1.
         */
        ABILITY_TYPE_PTZ(8),
        ABILITY_TYPE_FISH_EYE(9),
        ABILITY_TYPE_TALK_HALF(10),
        ABILITY_TYPE_WHITE_LIGHT(11),
        ABILITY_TYPE_LOUD_SPEAKER(12),
        ABILITY_TYPE_COVER(13),
        ABILITY_TYPE_PIR(6),
        ABILITY_TYPE_SUPPROT_WIREFREE(14);

        private final int value;

        ChannelAbility(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** How the connection to the device runs. */
    public enum ConnectionType {
        CONNECTION_NORMAL,
        CONNECTION_P2P,
        CONNECTION_RELAY
    }

    /** Push service of a device ("PushType" of the login). */
    public enum RSPushType {
        /**
         * Values match the login's PushType number; for example, 2 is DallaTiaPush. There is no
         * valueOf(int) here, so a received number has to be matched against getValue().
         */
        BaiDuPush(0),
        GCMPush(1),
        DallaTiaPush(2),
        TutkPush(3);

        private final int value;

        RSPushType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Alarm types of the device and its pushes. */
    public enum RSAlarmType {
        /**
         * The values run from 0 to 35 without gaps and equal each constant's ordinal, although
         * lookups go through the int value.
         */
        INTF_MOTION_ALARM_E(0),
        INTF_IO_ALARM_E(1),
        INTF_VIDEOLOSS_ALARM_E(2),
        INTF_HDDSTATUS_ALARM_E(3),
        INTF_INTELLECT_ALARM_E(4),
        INTF_ALARM_TYPE_PIR_E(5),
        INTF_LOWBATTERY_ALARM_E(6),
        INTF_SOUND_ALARM_E(7),
        INTF_VIDEO_HIDE_ALARM_E(8),
        INTF_FACE_ALARM_E(9),
        INTF_HUMANVEHICLE_ALARM_E(10),
        INTF_HUMANDETECT_ALARM_E(11),
        INTF_PERSON_ALARM_E(12),
        INTF_OD_ALARM_E(13),
        INTF_IPC_PCC_ALARM_E(14),
        INTF_IPC_PEAAREA_ALARM_E(15),
        INTF_IPC_QD_ALARM_E(16),
        INTF_IPC_PEALINE_ALARM_E(17),
        INTF_IPC_LPD_ALARM_E(18),
        INTF_IPC_CD_ALARM_E(19),
        INTF_IPC_OSC_ALARM_E(20),
        INTF_IPC_RSD_ALARM_E(21),
        INTF_IPC_AD_ALARM_E(22),
        INTF_IPC_PD_ALARM_E(23),
        INTF_IPC_SD_ALARM_E(24),
        INTF_IPC_FD_ALARM_E(25),
        INTF_IPC_THERMAL_ALARM_F(26),
        INTF_IPC_THERMAL_ALARM_L(27),
        INTF_IPC_THERMAL_ALARM_M(28),
        INTF_IPC_THERMAL_ALARM_P(29),
        INTF_STORAGEERROR_ALARM_E(30),
        INTF_STORAGEFULL_ALARM_E(31),
        INTF_STORAGEUNFORMATTED_ALARM_E(32),
        INTF_STORAGENULL_ALARM_E(33),
        INTF_STORAGEREADONLY_ALARM_E(34),
        INTF_DEVSTATUS_REPORT_E(35);

        private final int value;

        RSAlarmType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** Null for a type the app does not know. */
        public static RSAlarmType valueOf(int value) {
            // Callers must null-check the result before switching on it, because a Java switch on
            // a null enum throws. For example, 9 gives INTF_FACE_ALARM_E and 40 gives null.
            for (RSAlarmType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Channel camera kind in the upgrade pages ("mcu" cameras upgrade apart). */
    public enum IPCType {
        /**
         * No reverse lookup exists for this enum or the upgrade enums below, so a received number
         * has to be compared with getValue().
         */
        NOMCU(0),
        MCU(1);

        private final int value;

        IPCType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** "DeviceType" of a USB upgrade report. */
    public enum UpgradeType {
        UPGRADE_NVR(0),
        UPGRADE_IPC(1);

        private final int value;

        UpgradeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** "UpgradeStatus" of a channel FTP upgrade report. */
    public enum FTPCamUpgradeStatus {
        /**
         * FTP_CAM_DOWNLOAD_ERROR (1) and FTP_CAM_UPGRADE_FAIL (5) are the failure ends and
         * FTP_CAM_UPGRADE_SUCCESS (4) is the success end; the other values are intermediate steps.
         */
        FTP_CAM_DOWNLOAD(0),
        FTP_CAM_DOWNLOAD_ERROR(1),
        FTP_CAM_TRANSFER(2),
        FTP_CAM_UPGRADEING(3),
        FTP_CAM_UPGRADE_SUCCESS(4),
        FTP_CAM_UPGRADE_FAIL(5);

        private final int value;

        FTPCamUpgradeStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** "UpgradeStatus" of a channel USB upgrade report. */
    public enum UDiskUpgradeStatus {
        /**
         * The USB sequence has no download step, so its numbers differ from the FTP ones: success
         * is 2 here but 4 there, and the two enums must not be mixed.
         */
        UDISK_UPGRADE_TRANSFER(0),
        UDISK_UPGRADE_UPGRADEING(1),
        UDISK_UPGRADE_SUCCESS(2),
        UDISK_UPGRADE_FAIL(3);

        private final int value;

        UDiskUpgradeStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** What an {@link ActionEvent} asks its subscribers to do. */
    public enum ActionEventType {
        /**
         * Constants are matched by identity on the bus and by name in getValue, so renaming one
         * also changes its intent action string.
         */
        ShowProgressBar,
        DisMissProgressBar,
        ShowToast,
        ShowDialog,
        InitDataFinished,
        NotifyDataSetChanged,
        StartProcessDevicePush,
        ProcessDevicePush,
        EndProcessDevicePush,
        OpenPushSuccess,
        OpenPushFail,
        ClosePushSuccess,
        ClosePushFail,
        ProcessPlayAlarmVideo,
        AIPlaybackByTime,
        GetSmartHomeAccount,
        SetSmartHomeMainStream,
        ObserveForeground,
        ObserveBackground,
        ObserveExitApp;

        /** The event as an intent action. */
        public String getValue() {
            // For example, ShowToast gives com.dallatia.camviewplus.action.ShowToast; each action
            // is unique because constant names are unique.
            return "com.dallatia.camviewplus.action." + name();
        }
    }

    /** Display text of a device's connect state (RSDevice.mConnectState). */
    public static class ConnectState {

        /**
         * Maps the SDK's state text to a string resource and returns it in the app's current
         * language.
         */
        public static String getState(String state) {
            int id;
            // A device with no state yet is shown as connecting.
            if (state == null) {
                id = R.string.core_state_connecting;
            } else {
                switch (state) {
                    // All three connected modes count as online, so the label does not show which
                    // connection path is in use.
                    case "success":
                    case "relay mode":
                    case "p2p mode":
                        id = R.string.core_state_online;
                        break;
                    case "user or password error":
                        id = R.string.core_state_password_error;
                        break;
                    case "user logined":
                        id = R.string.core_state_logined;
                        break;
                    case "user no right":
                        id = R.string.core_state_no_right;
                        break;
                    case "forbidden ip":
                        id = R.string.core_state_forbidden_ip;
                        break;
                    case "max user":
                        id = R.string.core_state_max_user;
                        break;
                    case "http api version error":
                        id = R.string.core_state_version_error;
                        break;
                    // A closed connection and an unknown error both read as offline.
                    case "close":
                    case "unknown error":
                        id = R.string.core_state_offline;
                        break;
                    case "first_login_flag":
                        id = R.string.core_state_first_login;
                        break;
                    // Any text not listed above is shown as connecting, so an unrecognised state
                    // never reaches the screen as raw text.
                    default:
                        id = R.string.core_state_connecting;
                        break;
                }
            }
            // Resolves the resource through Utils.getApp(), the application context, so no caller
            // context is needed.
            return Utils.getApp().getString(id);
        }
    }
}
