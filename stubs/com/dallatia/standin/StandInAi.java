// Stand-in for the device's AI search and statistics (/API/AI/SnapedFaces/*, SnapedObjects/*, CompareFaces/Add,
// CCStatistics/Set, HeatMapStatistics/Set): snaps, counts and heat spots come from the device state ("ai" in the description).
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * The snaps the device took (ai.snaps: time, channel, kind and type, the registered face a face
 * snap matched and how closely), found by a search's time, channels, groups, faces and types and
 * read by index or id; faces recognised in a picture by its colour (CompareFaces); people counted
 * (ai.cc_events) and heat spots (ai.heat_events) summed per hour, day or month of a report.
 */
final class StandInAi {
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private StandInAi() {
    }

    /** Answers one AI page, or null when path is none of them. */
    static JsonObject answer(JsonObject state, String path, JsonObject data) {
        JsonObject ai = state.getAsJsonObject("ai");
        JsonObject reply = new JsonObject();
        switch (path) {
            case "AI/SnapedFaces/Search":
                ai.add("face_search", searchFaces(ai, data));
                reply.addProperty("result", StandInFaces.SUCCESS);
                return reply;
            case "AI/SnapedObjects/Search":
                ai.add("object_search", searchObjects(ai, data));
                reply.addProperty("result", StandInFaces.SUCCESS);
                reply.addProperty("msg_id", 1);
                return reply;
            case "AI/SnapedFaces/GetByIndex":
            case "AI/SnapedObjects/GetByIndex": {
                boolean faces = path.startsWith("AI/SnapedFaces");
                JsonArray found = ai.has(faces ? "face_search" : "object_search") ? ai.getAsJsonArray(faces ? "face_search" : "object_search") : new JsonArray();
                int start = int0(data, "start_index");
                int count = int0(data, "count");
                JsonArray page = new JsonArray();
                for (int i = Math.max(0, start); i < found.size() && page.size() < count; i++) {
                    page.add(snap(ai, found.get(i).getAsJsonObject(), data, int0(data, "simple_info") == 1));
                }
                reply.addProperty("result", StandInFaces.SUCCESS);
                reply.addProperty("count", page.size());
                reply.addProperty("total_count", found.size());
                reply.add(faces ? "snaped_face_info" : "snaped_obj_info", page);
                return reply;
            }
            case "AI/SnapedFaces/GetById":
            case "AI/SnapedObjects/GetById": {
                JsonArray page = new JsonArray();
                for (JsonElement uuid : StandInFaces.list(data, "s_uuid")) {
                    for (JsonElement snap : ai.getAsJsonArray("snaps")) {
                        if (uuid.getAsString().equals(StandInDevice.str(snap.getAsJsonObject(), "uuid"))) {
                            page.add(snap(ai, snap.getAsJsonObject(), data, false));
                        }
                    }
                }
                reply.addProperty("result", StandInFaces.SUCCESS);
                reply.add(path.startsWith("AI/SnapedFaces") ? "snaped_face_info" : "snaped_obj_info", page);
                return reply;
            }
            case "AI/CompareFaces/Add":
                reply.add("face_info", compare(ai, data));
                return reply;
            case "AI/CCStatistics/Set":
            case "AI/HeatMapStatistics/Set": {
                JsonObject channels = new JsonObject();
                JsonObject asked = data.has("channel_info") ? data.getAsJsonObject("channel_info") : new JsonObject();
                for (String channel : asked.keySet()) {
                    JsonObject detail = asked.getAsJsonObject(channel);
                    channels.add(channel, path.startsWith("AI/CC") ? counts(ai, channel, detail) : heatMap(ai, channel, detail));
                }
                reply.add("channel_info", channels);
                return reply;
            }
            default:
                return null;
        }
    }

    private static int int0(JsonObject data, String key) {
        return data.has(key) && !data.get(key).isJsonNull() ? data.get(key).getAsInt() : 0;
    }

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.ENGLISH).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    private static boolean inTime(JsonObject snap, JsonObject data) {
        long time = millis(StandInDevice.str(snap, "time"));
        long start = millis(StandInDevice.str(data, "start_time"));
        long end = millis(StandInDevice.str(data, "end_time"));
        return time >= 0 && (start < 0 || time >= start) && (end < 0 || time <= end);
    }

    /** The face snaps of the time span, of the faces (and groups) asked for at least as similar as asked. */
    private static JsonArray searchFaces(JsonObject ai, JsonObject data) {
        JsonArray faceIds = new JsonArray();
        for (JsonElement face : StandInFaces.list(data, "face_info")) {
            faceIds.add(face.getAsJsonObject().get("id"));
        }
        JsonArray groups = StandInFaces.list(data, "alarm_group");
        int similarity = int0(data, "similarity");
        JsonArray found = new JsonArray();
        for (JsonElement element : ai.getAsJsonArray("snaps")) {
            JsonObject snap = element.getAsJsonObject();
            if (!"face".equals(StandInDevice.str(snap, "kind")) || !inTime(snap, data)) {
                continue;
            }
            JsonObject face = StandInFaces.find(ai.getAsJsonArray("faces"), snap.get("face_id"));
            if (faceIds.size() > 0 && (face == null || !faceIds.contains(face.get("id")) || int0(snap, "similarity") < similarity)) {
                continue;
            }
            if (faceIds.size() > 0 && groups.size() > 0 && !groups.contains(face.get("grp_id"))) {
                continue;
            }
            found.add(snap);
        }
        return found;
    }

    /** The object snaps of the time span on the channels asked for, whose type or kind (1 people, 2 vehicles) is asked for. */
    private static JsonArray searchObjects(JsonObject ai, JsonObject data) {
        JsonArray channels = StandInFaces.list(data, "chn");
        JsonArray types = StandInFaces.list(data, "type");
        JsonArray found = new JsonArray();
        for (JsonElement element : ai.getAsJsonArray("snaps")) {
            JsonObject snap = element.getAsJsonObject();
            int type = int0(snap, "type");
            boolean typeAsked = types.contains(snap.get("type")) || types.contains(new com.google.gson.JsonPrimitive(type % 2 == 1 ? 1 : 2));
            if (!"face".equals(StandInDevice.str(snap, "kind")) && inTime(snap, data) && typeAsked
                    && (channels.size() == 0 || channels.contains(snap.get("chn")))) {
                found.add(snap);
            }
        }
        return found;
    }

    /** A snap as read: its string id, channel, start (seconds, in the phone's zone as the app reads it) and asked pictures. */
    private static JsonObject snap(JsonObject ai, JsonObject snap, JsonObject data, boolean simple) {
        JsonObject read = new JsonObject();
        read.addProperty("s_uuid", StandInDevice.str(snap, "uuid"));
        read.addProperty("uuid", int0(snap, "id"));
        if (simple) {
            return read;
        }
        long time = millis(StandInDevice.str(snap, "time"));
        read.addProperty("chn", int0(snap, "chn"));
        read.addProperty("type", int0(snap, "type"));
        read.addProperty("start_time", (time - TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 1000);
        read.addProperty("similarity", int0(snap, "similarity"));
        JsonObject face = StandInFaces.find(ai.getAsJsonArray("faces"), snap.get("face_id"));
        String picture = face != null ? StandInDevice.str(face, "image1") : StandInDevice.str(ai, "object_picture");
        if (int0(data, "with_face_image") == 1 && face != null) {
            read.addProperty("face_image", picture);
        }
        if (int0(data, "with_object_image") == 1 && face == null) {
            read.addProperty("object_image", picture);
        }
        if (int0(data, "with_backgroud") == 1) {
            read.addProperty("background", StandInDevice.str(ai, "background"));
        }
        return read;
    }

    /** The mean colour of a Base64 picture, or null when it is none. */
    private static int[] meanColour(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (image == null) {
                return null;
            }
            long r = 0, g = 0, b = 0;
            int n = image.getWidth() * image.getHeight();
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    int rgb = image.getRGB(x, y);
                    r += (rgb >> 16) & 0xFF;
                    g += (rgb >> 8) & 0xFF;
                    b += rgb & 0xFF;
                }
            }
            return new int[]{(int) (r / n), (int) (g / n), (int) (b / n)};
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            return null;
        }
    }

    /** The registered faces whose picture looks like (is of nearly the colour of) the picture sent. */
    private static JsonArray compare(JsonObject ai, JsonObject data) {
        JsonArray found = new JsonArray();
        for (JsonElement sent : StandInFaces.list(data, "face_info")) {
            int[] colour = meanColour(StandInDevice.str(sent.getAsJsonObject(), "image1"));
            for (JsonElement element : ai.getAsJsonArray("faces")) {
                JsonObject face = element.getAsJsonObject();
                int[] known = meanColour(StandInDevice.str(face, "image1"));
                if (colour != null && known != null && Math.abs(colour[0] - known[0]) + Math.abs(colour[1] - known[1]) + Math.abs(colour[2] - known[2]) < 60) {
                    JsonObject match = face.deepCopy();
                    match.remove("extra");
                    match.addProperty("feature", "feature-" + StandInDevice.str(face, "id"));
                    match.addProperty("ft_version", "1");
                    found.add(match);
                }
            }
        }
        return found;
    }

    /** The periods of a report around day: hours of the day, days of its week or month, or months of its year. */
    private static int[] period(String report, String day, Calendar start) {
        String[] parts = day == null ? new String[0] : day.split("-");
        start.clear();
        if (parts.length == 3) {
            start.set(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()) - 1, Integer.parseInt(parts[2].trim()));
        }
        if (report.startsWith("Weekly")) {
            start.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            return new int[]{Calendar.DAY_OF_MONTH, 7};
        } else if (report.startsWith("Monthly")) {
            start.set(Calendar.DAY_OF_MONTH, 1);
            return new int[]{Calendar.DAY_OF_MONTH, start.getActualMaximum(Calendar.DAY_OF_MONTH)};
        } else if (report.startsWith("Annual")) {
            start.set(Calendar.DAY_OF_YEAR, 1);
            return new int[]{Calendar.MONTH, 12};
        }
        return new int[]{Calendar.HOUR_OF_DAY, 24};
    }

    /** The period index of time within the report starting at start, or -1 outside it. */
    private static int bucket(String time, Calendar start, int[] period) {
        long at = millis(time);
        Calendar end = (Calendar) start.clone();
        for (int i = 0; i < period[1]; i++) {
            end.add(period[0], 1);
            if (at >= start.getTimeInMillis() && at < end.getTimeInMillis()) {
                return i;
            }
            start = (Calendar) end.clone();
        }
        return -1;
    }

    /** The people of one channel crossing as asked (direction, detected as), summed per period of the report. */
    private static JsonObject counts(JsonObject ai, String channel, JsonObject detail) {
        Calendar start = Calendar.getInstance();
        int[] period = period(StandInDevice.str(detail, "report_type"), StandInDevice.str(detail, "search_date"), start);
        int[] counts = new int[period[1]];
        for (JsonElement element : ai.getAsJsonArray("cc_events")) {
            JsonObject event = element.getAsJsonObject();
            if (channel.equals(StandInDevice.str(event, "channel"))
                    && StandInDevice.str(detail, "cross_type").equals(StandInDevice.str(event, "cross"))
                    && StandInDevice.str(detail, "detection_type").equals(StandInDevice.str(event, "detection"))) {
                int index = bucket(StandInDevice.str(event, "time"), (Calendar) start.clone(), period);
                if (index >= 0) {
                    counts[index] += int0(event, "count");
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("report", toArray(counts));
        return result;
    }

    /** The heat spots of one channel in the report's periods, as a time series and as a gray grid. */
    private static JsonObject heatMap(JsonObject ai, String channel, JsonObject detail) {
        JsonObject grid = ai.getAsJsonObject("heat_map");
        int width = int0(grid, "width");
        int height = int0(grid, "height");
        Calendar start = Calendar.getInstance();
        int[] period = period(StandInDevice.str(detail, "report_type"), StandInDevice.str(detail, "date"), start);
        int[] times = new int[period[1]];
        int[] spots = new int[width * height];
        int most = 1;
        for (JsonElement element : ai.getAsJsonArray("heat_events")) {
            JsonObject event = element.getAsJsonObject();
            int index = bucket(StandInDevice.str(event, "time"), (Calendar) start.clone(), period);
            if (channel.equals(StandInDevice.str(event, "channel")) && index >= 0) {
                times[index]++;
                int cell = int0(event, "y") * width + int0(event, "x");
                most = Math.max(most, ++spots[cell]);
            }
        }
        for (int i = 0; i < spots.length; i++) {
            spots[i] = spots[i] * 255 / most;
        }
        JsonObject result = new JsonObject();
        result.addProperty("background", StandInDevice.str(ai, "background"));
        result.addProperty("heat_map_width", width);
        result.addProperty("heat_map_height", height);
        result.add("space_heat_map", toArray(spots));
        result.add("time_heat_map", toArray(times));
        return result;
    }

    private static JsonArray toArray(int[] values) {
        JsonArray array = new JsonArray();
        for (int value : values) {
            array.add(value);
        }
        return array;
    }
}
