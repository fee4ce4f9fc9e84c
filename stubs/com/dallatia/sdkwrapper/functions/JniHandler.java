// Stand-in for the native device SDK's JniHandler: logs in to the stand-in device over HTTP and reports sessions by JSON callbacks.
package com.dallatia.sdkwrapper.functions;

import com.dallatia.sdkwrapper.callback.AsyncJsonCallback;
import com.dallatia.sdkwrapper.callback.AsyncQueryJsonCallback;
import com.dallatia.sdkwrapper.callback.DeviceCallback;
import com.dallatia.sdkwrapper.callback.JniCallback;
import com.dallatia.sdkwrapper.callback.LocalThumbnailCallback;
import com.dallatia.sdkwrapper.callback.PlaybackCallback;
import com.dallatia.sdkwrapper.callback.PlaybackThumbnailCallback;
import com.dallatia.sdkwrapper.callback.PreviewCallback;
import com.dallatia.sdkwrapper.callback.TalkCallback;
import com.dallatia.standin.StandInDevice;
import com.dallatia.standin.StandInLive;
import com.dallatia.standin.StandInUsbBackup;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Static calls as the native SDK offers them. Handles and sessions are non-zero longs, results are
 * 0 for success and -1 for failure; callbacks run on one background thread per device.
 */
public final class JniHandler {
    private static final int OK = 0;
    private static final int FAIL = -1;
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    private static final Map<Long, Device> DEVICES = new ConcurrentHashMap<>();
    private static final Map<Long, Session> SESSIONS = new ConcurrentHashMap<>();

    private JniHandler() {
    }

    /** A device handle: where it logs in, its session there and what the login brought back. */
    private static final class Device {
        final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "sdk-device");
            t.setDaemon(true);
            return t;
        });
        volatile DeviceCallback callback;
        volatile String host;
        volatile int port;
        volatile String user;
        volatile String ipOrId;
        volatile String password;
        volatile String cookie;
        volatile String token;
        volatile JsonObject deviceInfo;
        volatile JsonObject channelInfo;
        volatile boolean loggedIn;
        volatile long talkSession;

        StandInDevice standIn() {
            return StandInDevice.find(host, port);
        }
    }

    /** A preview, playback, search, talk, thumbnail or async-JSON session. */
    private static final class Session {
        final Device device;
        final Object callback;
        int channel;
        volatile boolean open = true;
        volatile boolean paused;
        volatile double speed = 1;
        volatile long position; // playback time (ms) at mark
        volatile long mark = System.currentTimeMillis();
        volatile String recordFile;

        Session(Device device, Object callback) {
            this.device = device;
            this.callback = callback;
        }

        long now() {
            return paused ? position : position + (long) ((System.currentTimeMillis() - mark) * speed);
        }

        void seek(long time) {
            position = time;
            mark = System.currentTimeMillis();
        }
    }

    // ---- device ----

    public static long rs_create_device() {
        long handle = NEXT_ID.getAndIncrement();
        DEVICES.put(handle, new Device());
        return handle;
    }

    public static int rs_device_login_ex(long dev, String param, DeviceCallback callback) {
        Device device = DEVICES.get(dev);
        if (device == null) {
            return FAIL;
        }
        JsonObject login = parse(param);
        device.callback = callback;
        String ipOrId = StandInDevice.str(login, "ip or id");
        StandInDevice byId = StandInDevice.find(ipOrId, -1);
        device.host = byId != null ? "127.0.0.1" : ipOrId;
        device.port = byId != null ? byId.port() : login.has("media port") ? login.get("media port").getAsInt() : 80;
        device.user = StandInDevice.str(login, "user");
        device.ipOrId = ipOrId;
        device.password = StandInDevice.str(login, "password");
        device.thread.execute(() -> login(device, ipOrId, device.user, device.password));
        return OK;
    }

    private static void login(Device device, String ipOrId, String user, String password) {
        connection(device, status("connecting"));
        JsonObject body = new JsonObject();
        JsonObject data = new JsonObject();
        data.addProperty("username", user);
        data.addProperty("password", password);
        body.add("data", data);
        JsonObject answer;
        try {
            answer = post(device, "/API/Web/Login", body);
        } catch (IOException e) {
            connection(device, status("close"));
            return;
        }
        if (!"success".equals(StandInDevice.str(answer, "result"))) {
            connection(device, status("user_or_password_error".equals(StandInDevice.str(answer, "error_code"))
                    ? "user or password error" : "unknown error"));
            return;
        }
        JsonObject session = answer.getAsJsonObject("data");
        device.cookie = StandInDevice.str(session, "cookie");
        String token = StandInDevice.str(session, "token");
        device.token = token;
        try {
            device.deviceInfo = post(device, "/API/Login/DeviceInfo/Get", new JsonObject());
            device.channelInfo = post(device, "/API/Login/ChannelInfo/Get", new JsonObject());
        } catch (IOException e) {
            connection(device, status("close"));
            return;
        }
        device.loggedIn = true;
        JsonObject info = new JsonObject();
        info.addProperty("ip", device.host);
        info.addProperty("port", device.port);
        info.addProperty("real_port", device.port);
        info.addProperty("cookie", device.cookie);
        info.addProperty("token", token);
        info.addProperty("is_https", 0);
        info.addProperty("real_ip_or_id", ipOrId);
        info.addProperty("protocol", device.deviceInfo.getAsJsonObject("data").has("protocol") ? StandInDevice.str(device.deviceInfo.getAsJsonObject("data"), "protocol") : "http"); // "media": an older device
        info.addProperty("password_enc", 0);
        info.addProperty("support_recover_password", 0);
        info.addProperty("use_recover_password", 0);
        info.addProperty("channel_info", device.channelInfo.toString());
        info.addProperty("device_info", device.deviceInfo.toString());
        JsonObject success = status("success");
        success.add("info", info);
        connection(device, success);
        reportStatus(device);
    }

    /** The status reports a device sends after login: channel states, camera states, alarm switches. */
    private static void reportStatus(Device device) {
        JsonArray channels = items(device);
        JsonArray states = new JsonArray();
        JsonArray cameraStates = new JsonArray();
        JsonArray outputs = new JsonArray();
        for (JsonElement element : channels) {
            JsonObject item = element.getAsJsonObject();
            states.add(channelState(device, item, states.size()));
            JsonObject camera = new JsonObject();
            camera.addProperty("channel", StandInDevice.str(item, "channel"));
            camera.addProperty("channel_name", StandInDevice.str(item, "channel_name"));
            camera.addProperty("camera_connect_status", item.toString());
            cameraStates.add(camera);
            outputs.add(0);
        }
        alarm(device, "MsgRemoteCHStatusReq", states.toString());
        JsonObject alarmList = new JsonObject();
        alarmList.add("channel_alarm", cameraStates);
        JsonArray list = new JsonArray();
        list.add(alarmList);
        JsonObject data = new JsonObject();
        data.add("alarm_list", list);
        JsonObject httpAlarm = new JsonObject();
        httpAlarm.addProperty("result", "success");
        httpAlarm.add("data", data);
        alarm(device, "MsgHttpAlarmInfo", httpAlarm.toString());
        JsonObject all = new JsonObject();
        JsonObject dev = device.deviceInfo.getAsJsonObject("data");
        StandInDevice standIn = device.standIn();
        all.addProperty("AlarmSwitch", standIn != null && StandInLive.armed(standIn, dev) ? 1 : 0);
        all.addProperty("zeroChSwitch", StandInLive.hasZeroChannel(standIn) ? 2 : 0); // 2: shown
        all.add("OutputNum", outputs);
        alarm(device, "MsgDevAllStatusReq", all.toString());
        for (JsonElement report : standIn == null ? new JsonArray() : StandInLive.ioAlarms(standIn)) {
            alarm(device, "MsgAlarmJsonInfo", report.toString());
        }
    }

    /** A channel's report (MsgRemoteCHStatusReq): its state, name (chnName_EX), wireless camera (u8WirelessIpcType) and abilities (streams, fisheye). */
    private static JsonObject channelState(Device device, JsonObject item, int index) {
        boolean online = "Online".equals(StandInDevice.str(item, "connect_status"));
        JsonObject state = new JsonObject();
        state.addProperty("CurChnState", online ? 2 : "Sleep".equals(StandInDevice.str(item, "connect_status")) ? 6 : 0);
        state.addProperty("VLossState", online ? 0 : 1);
        state.addProperty("chnName_EX", StandInDevice.str(item, "channel_name"));
        state.addProperty("u8WirelessIpcType", wirelessIpcType(device, index));
        String ability = String.valueOf(item.get("ability"));
        int abilities = ability.contains("\"Fisheye\"") ? 1 << 9 : 0; // bit 9: a fisheye camera
        String[] streams = {"\"Mainstream\"", "\"Substream\"", "\"Mobilestream\""}; // bits 0-2: the streams, in StreamType order
        for (int bit = 0; bit < streams.length; bit++) {
            abilities |= ability.contains(streams[bit]) ? 1 << bit : 0;
        }
        state.addProperty("Abilities", abilities);
        state.addProperty("AbilitiesEx", 0);
        state.addProperty("ProtocolType", 0);
        return state;
    }

    /** A wireless camera renamed (setwifiCameraInfo) or unpaired (setChannelUnpair): the device reports its channels again. */
    private static void reportChannels(Device device, StandInDevice standIn, JsonObject answer) {
        String msgType = StandInDevice.str(answer, "msgType");
        JsonElement data = answer.get("data");
        if (!("setwifiCameraInfo".equals(msgType) || "setChannelUnpair".equals(msgType)) || data == null || !data.isJsonObject()
                || !"success".equals(StandInDevice.str(data.getAsJsonObject(), "result"))) {
            return;
        }
        device.channelInfo = standIn.channelInfo();
        JsonArray states = new JsonArray();
        for (JsonElement element : items(device)) {
            states.add(channelState(device, element.getAsJsonObject(), states.size()));
        }
        alarm(device, "MsgRemoteCHStatusReq", states.toString());
    }

    /**
     * A USB-disk upgrade done (setUDiskUpgradeInfo): the device reports it as RemoteCtl/UDiskUpgradeChg, the recorder's
     * (DeviceType 0) or each camera's (DeviceType 1, its Channel), UpgradeStatus 2 (success).
     */
    private static void reportUpgrade(Device device, JsonObject request, JsonObject answer) {
        JsonElement data = answer.get("data");
        JsonObject sent = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        if (!"setUDiskUpgradeInfo".equals(StandInDevice.str(answer, "msgType")) || data == null || !data.isJsonObject()
                || !"success".equals(StandInDevice.str(data.getAsJsonObject(), "result")) || !sent.has("DeviceType")) {
            return;
        }
        int deviceType = sent.get("DeviceType").getAsInt();
        JsonArray channels = new JsonArray();
        if (deviceType == 0) {
            channels.add(0);
        } else if (sent.has("Channel")) {
            channels = sent.getAsJsonArray("Channel");
        }
        for (JsonElement channel : channels) {
            JsonObject info = new JsonObject();
            info.addProperty("DeviceType", deviceType);
            info.add("Channel", channel);
            info.addProperty("UpgradeStatus", 2);
            info.addProperty("TransferProcess", 100);
            JsonObject report = new JsonObject();
            report.addProperty("mainType", "RemoteCtl");
            report.addProperty("subType", "UDiskUpgradeChg");
            report.add("infoData", info);
            alarm(device, "MsgAlarmJsonInfo", report.toString());
        }
    }

    /** A station's paired wireless camera (getwifiCameraInfo's Channel[n].Paired) reports its type, 1; any other channel 0. */
    private static int wirelessIpcType(Device device, int index) {
        StandInDevice standIn = device.standIn();
        JsonObject reply = standIn == null ? null : standIn.passThrough(parse("{\"msgType\":\"getwifiCameraInfo\"}"));
        JsonElement data = reply == null ? null : reply.get("data");
        JsonArray cameras = data != null && data.isJsonObject() && data.getAsJsonObject().has("Channel") ? data.getAsJsonObject().getAsJsonArray("Channel") : new JsonArray();
        JsonObject camera = index < cameras.size() ? cameras.get(index).getAsJsonObject() : new JsonObject();
        return camera.has("Paired") && camera.get("Paired").getAsInt() == 1 ? 1 : 0;
    }

    private static JsonArray items(Device device) {
        return device.channelInfo.getAsJsonObject("data").getAsJsonObject("channel_param").getAsJsonArray("items");
    }

    public static String rs_get_login_rsp(long dev) {
        Device device = DEVICES.get(dev);
        if (device == null || !device.loggedIn) {
            return null;
        }
        // the older login reply, built from the device information of this login
        JsonObject info = device.deviceInfo.getAsJsonObject("data");
        int channels = items(device).size();
        JsonObject rsp = new JsonObject();
        rsp.addProperty("HighType", (info.get("dev_type").getAsLong() >> 40 & 0xF) << 8);
        rsp.addProperty("PushType", info.has("push_type_code") ? info.get("push_type_code").getAsInt() : 0);
        rsp.addProperty("DeviceName", StandInDevice.str(info, "device_name"));
        rsp.addProperty("MacAddr", StandInDevice.str(info, "mac_addr"));
        rsp.addProperty("p2pId", StandInDevice.str(info, "p2p_id"));
        rsp.addProperty("AnalogChNum", info.has("analog_channel_num") ? info.get("analog_channel_num").getAsInt() : 0);
        rsp.addProperty("ChannelNum", channels);
        rsp.addProperty("AudioNum", channels);
        rsp.addProperty("AlarmOutNum", info.has("local_alarmout_num") ? info.get("local_alarmout_num").getAsInt() : 0);
        rsp.addProperty("AlarmInNum", info.has("local_alarmin_num") ? info.get("local_alarmin_num").getAsInt() : 0);
        rsp.addProperty("PageControl", 0);
        rsp.addProperty("PageControl2", 0);
        rsp.addProperty("ControlBit", info.has("control_bit") ? info.get("control_bit").getAsLong() : 0);
        rsp.addProperty("ControlBit2", 0);
        rsp.add("ControlBitArray", info.has("control_bit_array") ? info.get("control_bit_array").deepCopy() : new JsonArray());
        rsp.addProperty("ZeroChFlag", StandInLive.hasZeroChannel(device.standIn()) ? 1 : 0);
        // the logged-in user's rights in the description: an admin has every right, another user the bits of "rights"
        JsonObject user = device.standIn() == null ? new JsonObject() : device.standIn().user(device.user);
        boolean admin = user.has("is_admin") && user.get("is_admin").getAsBoolean();
        long rights = admin ? 0xFFFFFFFFL : 0;
        for (JsonElement bit : user.has("rights") ? user.getAsJsonArray("rights") : new JsonArray()) {
            rights |= 1L << bit.getAsInt();
        }
        rsp.addProperty("UserSetRight", rights);
        rsp.addProperty("ISAdmin", admin ? 1 : 0);
        rsp.addProperty("http_api_version", StandInDevice.str(info, "http_api_version"));
        // an older device's own abilities and rights (PageControl2, ControlBitArray, UserPlayBack, ...)
        if (info.has("login_rsp")) {
            info.getAsJsonObject("login_rsp").entrySet().forEach(entry -> rsp.add(entry.getKey(), entry.getValue()));
        }
        return rsp.toString();
    }

    /** The connection is made anew: the session at the device ends and the same user logs in again. */
    public static int rs_reset_connection(long dev) {
        Device device = DEVICES.get(dev);
        if (device == null || device.user == null) {
            return FAIL;
        }
        device.thread.execute(() -> {
            if (device.loggedIn) {
                device.loggedIn = false;
                try {
                    post(device, "/API/Web/Logout", new JsonObject());
                } catch (IOException ignored) {
                    // the device is gone; the login below says so
                }
            }
            login(device, device.ipOrId, device.user, device.password);
        });
        return OK;
    }

    public static int rs_device_logout(long dev) {
        Device device = DEVICES.get(dev);
        if (device == null) {
            return FAIL;
        }
        if (device.loggedIn) {
            device.loggedIn = false;
            SESSIONS.values().removeIf(session -> session.device == device);
            try {
                post(device, "/API/Web/Logout", new JsonObject());
            } catch (IOException ignored) {
                // the device is gone; the session ends with it
            }
        }
        return OK;
    }

    public static int rs_destroy_device(long dev) {
        Device device = DEVICES.remove(dev);
        if (device == null) {
            return FAIL;
        }
        device.thread.shutdown();
        return OK;
    }

    // ---- preview and playback ----

    public static long rs_start_preview(long dev, String param, PreviewCallback callback) {
        Device device = loggedIn(dev);
        if (device == null) {
            return 0;
        }
        Session session = open(device, callback, parse(param));
        boolean zeroChannel = "zero channel stream".equals(StandInDevice.str(parse(param), "stream type")) && StandInLive.hasZeroChannel(device.standIn());
        device.thread.execute(() -> {
            callback.preview_callback(status("start open stream").toString());
            if (zeroChannel || channelOnline(device, session.channel)) {
                callback.preview_callback(status("open stream success").toString());
                callback.preview_callback(status("network frame arrieved").toString());
            } else {
                callback.preview_callback(status("open stream failed").toString());
            }
        });
        return id(session);
    }

    public static int rs_stop_preview(long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) {
            return FAIL;
        }
        session.open = false;
        session.device.thread.execute(() -> ((PreviewCallback) session.callback).preview_callback(status("preivew closed").toString()));
        return OK;
    }

    public static long rs_start_remote_playback(long dev, String param, JniCallback callback) {
        Device device = loggedIn(dev);
        if (device == null) {
            return 0;
        }
        JsonObject request = parse(param);
        Session session = open(device, callback, request);
        long begin = time(StandInDevice.str(request, "begin time"));
        long end = time(StandInDevice.str(request, "end time"));
        int type = request.has("record type") ? request.get("record type").getAsInt() : 0;
        long first = Long.MAX_VALUE;
        for (JsonObject record : records(device, session.channel, type, begin, end)) {
            first = Math.min(first, Math.max(begin, time(StandInDevice.str(record, "begin"))));
        }
        long start = first;
        session.seek(start == Long.MAX_VALUE ? begin : start);
        device.thread.execute(() -> {
            callback.setParam(status("start open stream").toString());
            if (start == Long.MAX_VALUE) {
                callback.setParam(status("record no data").toString());
            } else {
                callback.setParam(status("open stream success").toString());
                callback.setParam(status("network frame arrieved").toString());
            }
        });
        return id(session);
    }

    public static int rs_stop_playback(long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) {
            return FAIL;
        }
        session.open = false;
        return OK;
    }

    public static int rs_seek_by_time(long sessionId, String time) {
        Session session = SESSIONS.get(sessionId);
        long when = time(time);
        if (session == null || when < 0) {
            return FAIL;
        }
        session.seek(when);
        return OK;
    }

    public static String rs_get_current_time(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? null : format(session.now());
    }

    public static long rs_get_current_time_millisecond(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        return session == null ? 0 : session.now();
    }

    public static int rs_set_play_mode(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return FAIL;
        }
        String mode = StandInDevice.str(parse(param), "operation type").toLowerCase();
        session.seek(session.now());
        if (mode.contains("pause")) {
            session.paused = true;
        } else if (mode.contains("fast")) {
            session.speed = Math.min(session.speed * 2, 16);
        } else if (mode.contains("slow")) {
            session.speed = Math.max(session.speed / 2, 1.0 / 16);
        } else {
            session.paused = false;
            session.speed = 1;
        }
        return OK;
    }

    public static int rs_start_record(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null || session.recordFile != null) {
            return FAIL;
        }
        JsonObject request = parse(param);
        String file = StandInDevice.str(request, "file name");
        if (!writeFile(file, ("stand-in record, channel " + session.channel + ", from " + format(session.now()) + "\n").getBytes(StandardCharsets.UTF_8))) {
            return FAIL;
        }
        String picture = StandInDevice.str(request, "picture name");
        if (!picture.isEmpty()) {
            writePicture(picture);
        }
        session.recordFile = file;
        return OK;
    }

    public static int rs_stop_record(long sessionId) {
        Session session = SESSIONS.get(sessionId);
        if (session == null || session.recordFile == null) {
            return FAIL;
        }
        session.recordFile = null;
        return OK;
    }

    public static int rs_capture_picture(long sessionId, String param) {
        Session session = SESSIONS.get(sessionId);
        if (session == null) {
            return FAIL;
        }
        return writePicture(StandInDevice.str(parse(param), "picture name")) ? OK : FAIL;
    }

    public static int rs_open_sound(long sessionId) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_close_sound(long sessionId) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_switch_stream_type(long sessionId, String param) {
        return SESSIONS.containsKey(sessionId) && parse(param).has("stream type") ? OK : FAIL;
    }

    public static int rs_fisheye_ptz_control(long sessionId, String param) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    public static int rs_set_fishsye_mode(long sessionId, int mode) {
        return SESSIONS.containsKey(sessionId) ? OK : FAIL;
    }

    // ---- record search ----

    /** One day_callback per recording of the channel and type within begin/end time, then null. */
    public static long rs_search_record_by_day(long dev, String param, PlaybackCallback callback) {
        Device device = loggedIn(dev);
        if (device == null) {
            return 0;
        }
        JsonObject request = parse(param);
        Session session = open(device, callback, request);
        int type = request.has("record type") ? request.get("record type").getAsInt() : 0;
        long begin = time(StandInDevice.str(request, "begin time"));
        long end = time(StandInDevice.str(request, "end time"));
        device.thread.execute(() -> {
            int index = 0;
            for (JsonObject record : records(device, session.channel, type, begin, end)) {
                if (!session.open) {
                    return;
                }
                JsonObject info = new JsonObject();
                info.addProperty("index", String.valueOf(index++));
                info.addProperty("channel", String.valueOf(session.channel));
                info.addProperty("type", StandInDevice.str(record, "type"));
                info.addProperty("size", StandInDevice.str(record, "size"));
                info.addProperty("time", StandInDevice.str(record, "begin") + " - " + StandInDevice.str(record, "end"));
                callback.day_callback(info.toString());
            }
            if (session.open) {
                callback.day_callback(null);
            }
        });
        return id(session);
    }

    /** One month_callback {"day":"N"} per day within begin/end time that has a recording, then null. */
    public static long rs_search_record_by_month(long dev, String param, PlaybackCallback callback) {
        Device device = loggedIn(dev);
        if (device == null) {
            return 0;
        }
        JsonObject request = parse(param);
        Session session = open(device, callback, request);
        int type = request.has("record type") ? request.get("record type").getAsInt() : 0;
        long begin = time(StandInDevice.str(request, "begin time"));
        long end = time(StandInDevice.str(request, "end time"));
        device.thread.execute(() -> {
            TreeSet<Integer> days = new TreeSet<>();
            SimpleDateFormat day = new SimpleDateFormat("d");
            for (JsonObject record : records(device, session.channel, type, begin, end)) {
                days.add(Integer.parseInt(day.format(new Date(Math.max(begin, time(StandInDevice.str(record, "begin")))))));
            }
            for (int d : days) {
                if (!session.open) {
                    return;
                }
                callback.month_callback("{\"day\":\"" + d + "\"}");
            }
            if (session.open) {
                callback.month_callback(null);
            }
        });
        return id(session);
    }

    public static int rs_stop_search_record(long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) {
            return FAIL;
        }
        session.open = false;
        return OK;
    }

    // ---- talk and thumbnails ----

    public static long rs_start_talk_to_channel(long dev, String param, Object callback) {
        Device device = loggedIn(dev);
        if (device == null) {
            return 0;
        }
        if (device.talkSession != 0 && SESSIONS.containsKey(device.talkSession)) {
            if (callback instanceof TalkCallback) {
                device.thread.execute(() -> ((TalkCallback) callback).talkCallback(status("talk busy").toString()));
            }
            return 0;
        }
        Session session = open(device, callback, parse(param));
        device.talkSession = id(session);
        return device.talkSession;
    }

    public static int rs_stop_talk(long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) {
            return FAIL;
        }
        session.device.talkSession = 0;
        return OK;
    }

    /**
     * One placeholder picture in "file directory" per 10 minutes of each recording of the channel
     * and type within begin/end time, each told to the PlaybackThumbnailCallback (newest first with
     * "reverse callback").
     */
    public static long rs_start_playback_thumbnails(long dev, String param, Object callback) {
        Device device = loggedIn(dev);
        if (device == null) {
            return 0;
        }
        JsonObject request = parse(param);
        Session session = open(device, callback, request);
        int type = request.has("record type") ? request.get("record type").getAsInt() : 0;
        long begin = time(StandInDevice.str(request, "begin time"));
        long end = time(StandInDevice.str(request, "end time"));
        java.util.List<Long> times = new java.util.ArrayList<>();
        for (JsonObject record : records(device, session.channel, type, begin, end)) {
            long to = end < 0 ? time(StandInDevice.str(record, "end")) : Math.min(end, time(StandInDevice.str(record, "end")));
            for (long t = Math.max(begin, time(StandInDevice.str(record, "begin"))); t < to; t += 600_000L) {
                times.add(t);
            }
        }
        java.util.Collections.sort(times);
        if (request.has("reverse callback") && request.get("reverse callback").getAsBoolean()) {
            java.util.Collections.reverse(times);
        }
        String directory = StandInDevice.str(request, "file directory");
        device.thread.execute(() -> {
            for (long t : times) {
                String file = directory + "thumbnail_" + session.channel + "_" + t + ".jpg";
                if (!session.open || !writePicture(file)) {
                    return;
                }
                JsonObject thumbnail = new JsonObject();
                thumbnail.addProperty("time", format(t));
                thumbnail.addProperty("file name", file);
                ((PlaybackThumbnailCallback) callback).playback_thumbnails_callback(thumbnail.toString());
            }
        });
        return id(session);
    }

    public static int rs_stop_playback_thumbnails(long handle) {
        Session session = SESSIONS.remove(handle);
        if (session == null) {
            return FAIL;
        }
        session.open = false;
        return OK;
    }

    public static long rs_start_local_playback_thumbnails(String param, Object callback) {
        if (!new File(StandInDevice.str(parse(param), "file name")).isFile()) {
            return 0;
        }
        return id(new Session(null, callback));
    }

    public static int rs_input_local_playback_time(long handle, long time) {
        Session session = SESSIONS.get(handle);
        if (session == null) {
            return FAIL;
        }
        session.seek(time);
        if (session.callback instanceof LocalThumbnailCallback) {
            ((LocalThumbnailCallback) session.callback).playlocal_thumbnails_callback(thumbnail(time));
        }
        return OK;
    }

    /** Frames are not decoded: the thumbnail at a time is a small JPEG in a grey that follows the second. */
    private static byte[] thumbnail(long time) {
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        int grey = 64 + (int) (time / 1000 % 128);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, grey << 16 | grey << 8 | grey);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            // written to memory
        }
        return out.toByteArray();
    }

    public static int rs_stop_local_playback_thumbnails(long handle) {
        return SESSIONS.remove(handle) != null ? OK : FAIL;
    }

    // ---- JSON pass-through ----

    public static long rs_start_async_set_json(long dev, String param, AsyncJsonCallback callback, boolean keep) {
        Device device = loggedIn(dev);
        StandInDevice standIn = device == null ? null : device.standIn();
        if (standIn == null) {
            return 0;
        }
        Session session = open(device, callback, new JsonObject());
        device.thread.execute(() -> {
            JsonObject backup = StandInUsbBackup.answer(standIn, parse(param), report -> alarm(device, "MsgAlarmJsonInfo", report));
            JsonObject reply = backup != null ? backup : standIn.passThrough(parse(param));
            reportChannels(device, standIn, reply);
            reportUpgrade(device, parse(param), reply);
            String answer = reply.toString();
            if (session.open) {
                callback.async_set_json_callback(answer);
            }
            ftpUpgrade(device, parse(param), parse(answer));
        });
        return id(session);
    }

    /**
     * An older device (protocol "media") that took setFtpUpgradeInfo upgrades from the FTP server (the device's
     * Maintenance/FtpUpgrade state, a step on each poll) and reports it in MsgFtpUpgradeAlarm:
     * UpgradeStatus 1 with the TransferProcess percent, 0 once it runs the new version, 2 on a failure.
     */
    private static void ftpUpgrade(Device device, JsonObject message, JsonObject answer) {
        boolean older = "media".equals(StandInDevice.str(device.deviceInfo.getAsJsonObject("data"), "protocol"));
        if (!older || !"setFtpUpgradeInfo".equals(StandInDevice.str(message, "msgType")) || !"success".equals(StandInDevice.str(answer, "result"))) {
            return;
        }
        JsonObject report = new JsonObject();
        try {
            JsonObject reply = post(device, "/API/Maintenance/FtpUpgrade/Upgrade", new JsonObject());
            while ("success".equals(StandInDevice.str(reply, "result"))) {
                reply = post(device, "/API/Maintenance/FtpUpgrade/Progress", new JsonObject());
                JsonObject progress = reply.has("data") ? reply.getAsJsonObject("data") : new JsonObject();
                boolean done = "DLUPGR_RES_OK".equals(StandInDevice.str(progress, "upgrade_state"));
                report.addProperty("UpgradeStatus", done ? 0 : 1);
                report.addProperty("TransferProcess", Integer.parseInt(StandInDevice.str(progress, "upgrade_percent")));
                alarm(device, "MsgFtpUpgradeAlarm", report.toString());
                if (done) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the device failed the upgrade
        }
        report.addProperty("UpgradeStatus", 2);
        report.addProperty("TransferProcess", 0);
        alarm(device, "MsgFtpUpgradeAlarm", report.toString());
    }

    public static long rs_start_async_query_json(long dev, String param, AsyncQueryJsonCallback callback, boolean keep) {
        Device device = loggedIn(dev);
        StandInDevice standIn = device == null ? null : device.standIn();
        if (standIn == null) {
            return 0;
        }
        Session session = open(device, callback, new JsonObject());
        device.thread.execute(() -> {
            String answer = standIn.passThrough(parse(param)).toString();
            if (session.open) {
                callback.async_query_json_callback(answer);
            }
        });
        return id(session);
    }

    public static int rs_remove_async_json_callback(long dev, long sessionId) {
        Session session = SESSIONS.remove(sessionId);
        if (session == null) {
            return FAIL;
        }
        session.open = false;
        return OK;
    }

    /** Blocking: {"message":429,"type":900,"data":"<json>"} answers the device's reply, "err" on failure. */
    public static String rs_query_param(long dev, String param) {
        Device device = loggedIn(dev);
        StandInDevice standIn = device == null ? null : device.standIn();
        JsonObject request = parse(param);
        int message = request.has("message") ? request.get("message").getAsInt() : 0;
        if (standIn != null && message >= 570 && message <= 572) {
            return streamSet(standIn, STREAM_SETS[message - 570], request);
        }
        if (standIn != null && message == 336) {
            return StandInLive.zeroChannel(standIn, request);
        }
        if (standIn != null && message == 422) {
            return standIn.pairCamera(StandInDevice.str(request, "data"));
        }
        if (standIn != null && message == 511) {
            return networkBase(standIn, request);
        }
        if (standIn == null || message != 429) {
            return "err";
        }
        JsonObject answer = standIn.passThrough(parse(StandInDevice.str(request, "data")));
        return "success".equals(StandInDevice.str(answer, "result")) ? answer.toString() : "err";
    }

    /**
     * The network settings, message 511 (IPAddr, WebPort, NetworkMode, WirelessUser, WirelessPwd,
     * IsSetWifi, ...): type 1000 answers them, type 2000 stores the JSON object sent in "data".
     */
    private static String networkBase(StandInDevice standIn, JsonObject request) {
        JsonObject message = new JsonObject();
        boolean set = request.has("type") && request.get("type").getAsInt() == 2000;
        message.addProperty("msgType", set ? "setNetworkBase" : "getNetworkBase");
        if (set) {
            try {
                message.add("data", JsonParser.parseString(StandInDevice.str(request, "data")).getAsJsonObject());
            } catch (RuntimeException e) {
                return "err";
            }
        }
        JsonObject answer = standIn.passThrough(message);
        return "success".equals(StandInDevice.str(answer, "result")) ? answer.get("data").toString() : "err";
    }

    private static final String[] STREAM_SETS = {"MainStreamSet", "SubStreamSet", "MobileStreamSet"};

    /**
     * The custom stream settings, message 570/571/572 (main/sub/mobile): type 1000 answers the JSON
     * array of every channel's settings, type 2000 stores the array sent in "data" (one a channel).
     */
    private static String streamSet(StandInDevice standIn, String name, JsonObject request) {
        JsonObject message = new JsonObject();
        if (request.has("type") && request.get("type").getAsInt() == 2000) {
            JsonElement channels;
            try {
                channels = JsonParser.parseString(StandInDevice.str(request, "data"));
            } catch (RuntimeException e) {
                return "err";
            }
            if (!channels.isJsonArray() || channels.getAsJsonArray().size() != standIn.channels().size()) {
                return "err";
            }
            JsonObject data = new JsonObject();
            data.add("channels", channels);
            message.addProperty("msgType", "set" + name);
            message.add("data", data);
        } else {
            message.addProperty("msgType", "get" + name);
        }
        JsonObject answer = standIn.passThrough(message);
        return "success".equals(StandInDevice.str(answer, "result")) ? answer.getAsJsonObject("data").get("channels").toString() : "err";
    }

    /** A setting sent through the SDK ({"message":429,"type":2000,"data":"<json>"}; 511 and 570-572 above); 505/800 is the new password of the logged-in user. */
    public static int rs_set_param(long dev, String param) {
        JsonObject request = parse(param);
        if (request.has("message") && request.get("message").getAsInt() == 505 && request.has("type") && request.get("type").getAsInt() == 800) {
            Device device = loggedIn(dev);
            StandInDevice standIn = device == null ? null : device.standIn();
            return standIn != null && standIn.changePassword(device.user, StandInDevice.str(request, "data")) ? OK : FAIL;
        }
        String answer = rs_query_param(dev, param);
        return "err".equals(answer) ? FAIL : OK;
    }

    // ---- no device ----

    public static int rs_check_p2p_status(String param, Object callback) {
        StandInDevice device = StandInDevice.find(StandInDevice.str(parse(param), "p2p id"), -1);
        return device != null && device.hasNetwork() ? OK : FAIL;
    }

    public static String rs_qr_decode_base64(String text) {
        try {
            String decoded = new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8);
            return JsonParser.parseString(decoded).isJsonObject() ? decoded : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static int rs_init_log_ex(String param, Object callback) {
        return rs_init_log(param);
    }

    public static int rs_init_log(String param) {
        String directory = StandInDevice.str(parse(param), "directory");
        return !directory.isEmpty() && (new File(directory).isDirectory() || new File(directory).mkdirs()) ? OK : FAIL;
    }

    // ---- helpers ----

    private static Device loggedIn(long dev) {
        Device device = DEVICES.get(dev);
        return device != null && device.loggedIn ? device : null;
    }

    private static Session open(Device device, Object callback, JsonObject request) {
        Session session = new Session(device, callback);
        session.channel = request.has("channel") ? request.get("channel").getAsInt() : 0;
        return session;
    }

    private static long id(Session session) {
        long id = NEXT_ID.getAndIncrement();
        SESSIONS.put(id, session);
        return id;
    }

    private static boolean channelOnline(Device device, int channel) {
        StandInDevice standIn = device.standIn();
        if (standIn != null) {
            return standIn.isChannelOnline(channel);
        }
        JsonArray items = items(device);
        return channel >= 0 && channel < items.size()
                && "Online".equals(StandInDevice.str(items.get(channel).getAsJsonObject(), "connect_status"));
    }

    /** The device's recordings of a channel overlapping begin..end whose type is in the mask (0 = any). */
    private static java.util.List<JsonObject> records(Device device, int channel, int typeMask, long begin, long end) {
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        StandInDevice standIn = device.standIn();
        if (standIn == null) {
            return found;
        }
        for (JsonElement element : standIn.recordings()) {
            JsonObject record = element.getAsJsonObject();
            int type = record.get("type").getAsInt();
            long from = time(StandInDevice.str(record, "begin"));
            long to = time(StandInDevice.str(record, "end"));
            boolean typeOk = typeMask <= 0 || (typeMask & type) != 0;
            if (record.get("channel").getAsInt() == channel && typeOk && (end < 0 || from <= end) && to >= begin) {
                found.add(record);
            }
        }
        return found;
    }

    private static JsonObject post(Device device, String path, JsonObject body) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL("http://" + device.host + ":" + device.port + path).openConnection();
        http.setConnectTimeout(3000);
        http.setReadTimeout(5000);
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        if (device.cookie != null) {
            http.setRequestProperty("Cookie", device.cookie);
        }
        if (device.token != null) {
            http.setRequestProperty("X-csrftoken", device.token);
        }
        body.addProperty("version", "1.0");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = http.getInputStream()) {
            return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new IOException("not a device reply", e);
        } finally {
            http.disconnect();
        }
    }

    private static void connection(Device device, JsonObject status) {
        DeviceCallback callback = device.callback;
        if (callback != null) {
            callback.connction_callback_process(status.toString());
        }
    }

    private static void alarm(Device device, String type, String param) {
        DeviceCallback callback = device.callback;
        if (callback != null) {
            callback.alarm_callback_process(type, param);
        }
    }

    private static JsonObject status(String status) {
        JsonObject object = new JsonObject();
        object.addProperty("status", status);
        return object;
    }

    private static JsonObject parse(String json) {
        try {
            JsonElement element = JsonParser.parseString(json == null ? "" : json);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static long time(String text) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static boolean writePicture(String path) {
        if (path.isEmpty()) {
            return false;
        }
        // frames are not produced: the picture is a small grey placeholder
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, 0x808080);
            }
        }
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return ImageIO.write(image, path.toLowerCase().endsWith(".png") ? "png" : "jpg", file);
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean writeFile(String path, byte[] content) {
        if (path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), content);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
