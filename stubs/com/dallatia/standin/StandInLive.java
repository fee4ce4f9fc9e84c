// Stand-in for the device's PTZ heads (/API/PreviewChannel/PTZ/* of a channel), the exclusions between its AI features (/API/AI/Setup/*/Set),
// its zero channel (SDK 336), arming and its channels' IO alarms over the SDK.
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The PTZ heads of the stand-in device, held in its state under "ptz" by channel ("CH1": its speed
 * range, number of preset slots, presets set, cruise and current move). A channel without a head is
 * refused (not_support).
 */
public final class StandInLive {

    private StandInLive() {
    }

    /** AI features that exclude each other in a channel: one on blocks those of the other groups. */
    private static final String[][] AI_GROUPS = {{"FD"}, {"PVD"}, {"CrossCount"}, {"PID", "LCD", "SOD"}};

    /**
     * Answers a PTZ page of one channel (its request names "channel"), refuses an AI feature switched
     * on in a channel where a feature of another group is on, or gives null (the page answers as any).
     */
    static JsonObject answer(JsonObject state, String path, JsonObject data) {
        if (path.startsWith("AI/Setup/") && path.endsWith("/Set")) {
            return excluded(state.getAsJsonObject("pages"), path.substring(9, path.length() - 4), data);
        }
        if (!path.startsWith("PreviewChannel/PTZ/") || !data.has("channel")) {
            return null;
        }
        JsonObject heads = state.getAsJsonObject("ptz");
        String channel = StandInDevice.str(data, "channel");
        if (!heads.has(channel)) {
            return StandInDevice.failed("not_support", channel + " has no PTZ");
        }
        JsonObject head = heads.getAsJsonObject(channel);
        switch (path) {
            case "PreviewChannel/PTZ/Range":
                return StandInDevice.reply(range(head));
            case "PreviewChannel/PTZ/Get":
                return StandInDevice.reply(parameters(channel, head));
            case "PreviewChannel/PTZ/Control":
                return control(head, data);
            default:
                return StandInDevice.failed("not_support", "/API/" + path + " is not supported");
        }
    }

    /** What the head can do: direction, zoom, focus, iris, cruise, its speed range and preset names. */
    private static JsonObject range(JsonObject head) {
        JsonObject range = new JsonObject();
        for (String control : new String[]{"ptz_direction_control", "zoom_minus_add", "focus_minus_add", "iris_minus_add", "preset_point_cruise_btn"}) {
            range.addProperty(control, true);
        }
        range.add("speed", head.get("speed").deepCopy());
        range.addProperty("ptz_version", "2.0");
        JsonObject nameLength = new JsonObject();
        nameLength.addProperty("min_len", 0);
        nameLength.addProperty("max_len", 32);
        JsonObject item = new JsonObject();
        item.add("name", nameLength);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject presetObj = new JsonObject();
        presetObj.add("items", items);
        range.add("preset_point_obj", presetObj);
        return range;
    }

    /** Every preset slot (1..preset_max) with its name and whether it is set; the cruise state. */
    private static JsonObject parameters(String channel, JsonObject head) {
        JsonArray slots = new JsonArray();
        JsonArray presets = new JsonArray();
        for (int no = 1; no <= head.get("preset_max").getAsInt(); no++) {
            slots.add(no);
            JsonObject set = preset(head, no);
            JsonObject preset = new JsonObject();
            preset.addProperty("no", no);
            preset.addProperty("name", set == null ? String.format("%03d", no) : StandInDevice.str(set, "name"));
            preset.addProperty("add", set != null);
            presets.add(preset);
        }
        JsonObject data = new JsonObject();
        data.addProperty("channel", channel);
        data.add("preset_point", slots);
        data.add("preset_point_obj", presets);
        data.addProperty("cruise_state", head.has("cruise") && head.get("cruise").getAsBoolean());
        return data;
    }

    /**
     * A command: presets are set, renamed, cleared and called by number (calling one that is not set
     * is refused), the cruise starts and stops, any other command starts or stops a move.
     */
    private static JsonObject control(JsonObject head, JsonObject data) {
        String cmd = StandInDevice.str(data, "cmd");
        int no = data.has("preset_point_no") ? data.get("preset_point_no").getAsInt() : 0;
        JsonArray presets = head.getAsJsonArray("presets");
        JsonObject preset = preset(head, no);
        boolean start = "Start".equals(StandInDevice.str(data, "state"));
        if (cmd.contains("Preset") && (no < 1 || no > head.get("preset_max").getAsInt())) {
            return StandInDevice.failed("param_error", "no preset " + no);
        }
        switch (cmd) {
            case "Ptz_Cmd_AddPreset":
            case "Ptz_PresetPoint_ChangeName":
                if (preset == null) {
                    preset = new JsonObject();
                    preset.addProperty("no", no);
                    preset.addProperty("name", String.format("%03d", no));
                    presets.add(preset);
                }
                if (data.has("preset_point_name")) {
                    preset.addProperty("name", StandInDevice.str(data, "preset_point_name"));
                }
                break;
            case "Ptz_Cmd_ClearPreset":
                presets.remove(preset);
                break;
            case "Ptz_Cmd_CallPreset":
                if (preset == null) {
                    return StandInDevice.failed("param_error", "preset " + no + " is not set");
                }
                head.addProperty("position", no);
                break;
            case "Ptz_Cmd_Cruise":
                head.addProperty("cruise", start);
                break;
            default:
                if (!cmd.startsWith("Ptz_Cmd_")) {
                    return StandInDevice.failed("not_support", cmd);
                }
                head.addProperty("move", start ? cmd : "");
                break;
        }
        return StandInDevice.reply(new JsonObject());
    }

    /** The refusal (ch_error_code with the features in the way) of a feature switched on against another, or null. */
    private static JsonObject excluded(JsonObject pages, String feature, JsonObject data) {
        JsonArray errors = new JsonArray();
        JsonObject channels = data.has("channel_info") ? data.getAsJsonObject("channel_info") : new JsonObject();
        for (String channel : channels.keySet()) {
            JsonElement on = channels.getAsJsonObject(channel).get("switch");
            if (on == null || !on.getAsBoolean()) {
                continue;
            }
            JsonArray mutual = new JsonArray();
            for (String[] group : AI_GROUPS) {
                if (java.util.Arrays.asList(group).contains(feature)) {
                    continue;
                }
                for (String other : group) {
                    JsonObject page = pages.getAsJsonObject("AI/Setup/" + other);
                    JsonObject info = page == null ? null : page.getAsJsonObject("data").getAsJsonObject("channel_info").getAsJsonObject(channel);
                    if (info != null && info.has("switch") && info.get("switch").getAsBoolean()) {
                        mutual.add("PVD".equals(other) ? "PD&VD" : "CrossCount".equals(other) ? "CC" : other);
                    }
                }
            }
            if (mutual.size() > 0) {
                JsonObject error = new JsonObject();
                error.addProperty("channel", channel);
                error.addProperty("error_code", "mutual");
                error.add("mutual_array", mutual);
                errors.add(error);
            }
        }
        if (errors.size() == 0) {
            return null;
        }
        JsonObject refused = StandInDevice.failed("mutual", "features exclude each other");
        refused.add("ch_error_code", errors);
        return refused;
    }

    /** A JSON message passed through the SDK that live sends: a channel's IO alarm switched ("io_alarm" of the channel), or null. */
    static JsonObject passThrough(JsonObject state, String msgType, JsonObject data) {
        if (!"SetIoAlarmStateChg".equals(msgType)) {
            return null;
        }
        JsonArray channels = state.getAsJsonArray("channels");
        int chn = data.has("chn") ? data.get("chn").getAsInt() : -1;
        JsonObject channel = chn >= 0 && chn < channels.size() ? channels.get(chn).getAsJsonObject() : null;
        if (channel == null || !channel.has("io_alarm")) {
            return StandInDevice.failed("not_support", "no IO alarm on channel " + chn);
        }
        channel.add("io_alarm", data.get("IoAlarmState"));
        JsonObject answer = StandInDevice.reply(new JsonObject());
        answer.addProperty("msgType", msgType);
        return answer;
    }

    /** The IO alarm states the device reports after login: a RemoteCtl/AlarmOutState alarm for each channel with one. */
    public static JsonArray ioAlarms(StandInDevice standIn) {
        JsonArray reports = new JsonArray();
        JsonArray channels = standIn.channels();
        for (int chn = 0; chn < channels.size(); chn++) {
            JsonObject channel = channels.get(chn).getAsJsonObject();
            if (channel.has("io_alarm")) {
                JsonObject info = new JsonObject();
                info.addProperty("chn", chn);
                info.add("IoAlarmState", channel.get("io_alarm"));
                JsonObject report = new JsonObject();
                report.addProperty("mainType", "RemoteCtl");
                report.addProperty("subType", "AlarmOutState");
                report.add("infoData", info);
                reports.add(report);
            }
        }
        return reports;
    }

    /** Armed: the AKeyAlarm of the device's alarm schedule (getAlarmScheduleInfo), else the description's alarm_switch. */
    public static boolean armed(StandInDevice standIn, JsonObject info) {
        JsonObject schedule = message(standIn, "AlarmScheduleInfo", null);
        return schedule != null ? schedule.has("AKeyAlarm") && schedule.get("AKeyAlarm").getAsInt() == 1
                : info.has("alarm_switch") && info.get("alarm_switch").getAsBoolean();
    }

    /** Whether the device has a zero channel (a "ZeroChannel" message: PreviewMode, SplitMode, ChnList). */
    public static boolean hasZeroChannel(StandInDevice standIn) {
        return standIn != null && message(standIn, "ZeroChannel", null) != null;
    }

    /** SDK message 336, the zero channel's view: type 900 answers it, a command sets its PreviewMode and Channel. */
    public static String zeroChannel(StandInDevice standIn, JsonObject request) {
        JsonObject data = null;
        if (!request.has("type") || request.get("type").getAsInt() != 900) {
            JsonElement sent = JsonParser.parseString(StandInDevice.str(request, "data"));
            if (!sent.isJsonObject()) {
                return "err";
            }
            data = sent.getAsJsonObject();
        }
        JsonObject answer = message(standIn, "ZeroChannel", data);
        return answer == null ? "err" : answer.toString();
    }

    /** The stored message of this name (getXxx), or null; with data it is first set (setXxx). */
    private static JsonObject message(StandInDevice standIn, String name, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("msgType", (data == null ? "get" : "set") + name);
        if (data != null) {
            message.add("data", data);
        }
        JsonObject answer = standIn.passThrough(message);
        return "success".equals(StandInDevice.str(answer, "result")) ? answer.getAsJsonObject("data") : null;
    }

    private static JsonObject preset(JsonObject head, int no) {
        for (JsonElement element : head.getAsJsonArray("presets")) {
            if (element.getAsJsonObject().get("no").getAsInt() == no) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
