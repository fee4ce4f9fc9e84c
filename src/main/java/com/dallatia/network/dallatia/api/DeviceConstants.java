/*
 * Groups fixed string values under nested interfaces, one interface per category. Interface fields
 * are implicitly public static final, so each is a compile-time constant that other code can
 * reference by name instead of repeating the literal.
 */
package com.dallatia.network.dallatia.api;

public class DeviceConstants {
    /**
     * TalkMode repeats two strings that also appear in DeviceFeature. Editing one copy does not
     * change the other.
     */
    public interface TalkMode{
        String talkHalf = "TalkHalf";
        String talkFull = "TalkFull";
    }

    public interface PushType {
        String tutkPush = "TutkPush";
        String vvPush = "VVPush";
        String baidu = "Baidu";
        String rsPush = "RSPush";

    }

    /**
     * Codes such as "SOD" and "LCD" are stored exactly as written. A comparison with String.equals
     * is case-sensitive, so "sod" would not match.
     */
    public interface AiDetectType{
        String crossCount = "CrossCount";
        String heatMap = "HeatMap";
        String sod = "SOD";
        String lcd = "LCD";
        String pvd = "PVD";
        String fd = "FD";
        String pid = "PID";
        String crowdDensity = "CrowdDensity";
        String lpd = "LPD";
        String rsd = "RSD";
        String attributeDetect = "AttributeDetect";
    }

    public interface DeviceFeature{
        String fisheye = "Fisheye";
        String binoculars = "Binoculars";
        String ptz = "Ptz";
        String newPtz = "NewPtz";
        String hkPtz = "HkPtz";
        String iris = "Iris";
        String mainstream = "Mainstream";
        String substream = "Substream";
        String mobilestream = "Mobilestream";
        String floodlight = "Floodlight";
        String audioAlarm = "AudioAlarm";
        String alarmOutNum = "AlarmOutNum";
        String talkHalf = "TalkHalf";
        String talkFull = "TalkFull";
        String color = "Color";
        String redBlueLight = "RedBlueLight";
        String notAutoReconnect = "NotAutoReconnect";
        String pir = "Pir";
    }

    /**
     * Casing differs by group: lower snake case here, capitalised words in DeviceStatus, all lower
     * case in OperationResult. Matching text must use each group's exact form.
     */
    public interface EventType {
        String manualAlarm = "manual_alarm";
        String face = "face";
    }

    public interface DeviceStatus {
        String notConfigured = "NotConfigured";
        String online = "Online";
        String offline = "Offline";
        String sleep = "Sleep";
    }

    public interface OperationResult {
        String success = "success";
        String failed = "failed";
    }
}
