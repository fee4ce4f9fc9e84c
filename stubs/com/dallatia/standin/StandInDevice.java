// Stand-in for a recorder/camera: its HTTP API (/API/...) on 127.0.0.1, with the state the SDK stand-in (JniHandler) reads.
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One device, started in-process from a description file (system property device.file, default
 * stubs/device/device.json) on 127.0.0.1 and the port in system property device.port (0 = free).
 * Every answer comes from the description's state; a Set keeps what it writes.
 */
public final class StandInDevice {
    public static final String DEFAULT_FILE = "stubs/device/device.json";
    private static final List<StandInDevice> RUNNING = new CopyOnWriteArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject mState;
    private final HttpServer mServer;
    /** cookie -> token of each logged-in session */
    private final Map<String, String> mSessions = new ConcurrentHashMap<>();
    /** access token -> push filter subscribed with it */
    private final Map<String, JsonElement> mPushSubscriptions = new ConcurrentHashMap<>();
    private final AtomicInteger mKeySeq = new AtomicInteger();
    private final KeyPair mXKeys = StandInSystem.newXKeys();
    private final String mXPublicKey;
    private final String mSalt;
    /** LAN search: answers {"msgType":"SearchDevice"} on UDP 127.0.0.1, port search.port (9013). */
    private DatagramSocket mSearchSocket;
    /** The import list (/devices/export) over HTTPS, started by exportPort(). */
    private HttpsServer mExportServer;

    private StandInDevice(JsonObject state, int port) throws IOException {
        mState = state;
        mSalt = hex(16);
        mXPublicKey = StandInSystem.publicKey(mXKeys);
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
        JsonElement networkBase = state.getAsJsonObject("messages").get("NetworkBase");
        if (networkBase != null) {
            networkBase.getAsJsonObject().addProperty("WebPort", port()); // the port it listens on
        }
        try {
            mSearchSocket = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("search.port", 9013)));
            Thread search = new Thread(this::answerSearch, "stand-in-search");
            search.setDaemon(true);
            search.start();
        } catch (IOException e) {
            mSearchSocket = null; // the port is taken (another stand-in answers): no LAN search here
        }
    }

    private void answerSearch() {
        byte[] buffer = new byte[4096];
        while (!mSearchSocket.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                mSearchSocket.receive(request);
                JsonElement message = JsonParser.parseString(new String(request.getData(), 0, request.getLength(), StandardCharsets.UTF_8));
                if (message.isJsonObject() && "SearchDevice".equals(str(message.getAsJsonObject(), "msgType"))) {
                    byte[] answer = searchAnswer().toString().getBytes(StandardCharsets.UTF_8);
                    mSearchSocket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                }
            } catch (IOException | RuntimeException e) {
                // closed by stop(), or a datagram that is not JSON
            }
        }
    }

    /** The device as a LAN search lists it (the fields of OnlineDeviceDetail). */
    private synchronized JsonObject searchAnswer() {
        JsonObject dev = device();
        JsonObject answer = new JsonObject();
        answer.addProperty("deviceName", str(dev.getAsJsonObject("info"), "device_name"));
        answer.addProperty("deviceType", str(dev, "type"));
        answer.addProperty("deviceP2P", str(dev, "p2p_id"));
        answer.addProperty("deviceIp", "127.0.0.1");
        answer.addProperty("devicePort", String.valueOf(port()));
        answer.addProperty("webPort", String.valueOf(port()));
        answer.addProperty("apiVersion", str(dev.getAsJsonObject("info"), "http_api_version"));
        answer.addProperty("MacAddr", str(dev, "mac_addr"));
        return answer;
    }

    public static StandInDevice start() {
        return start(System.getProperty("device.file", DEFAULT_FILE), Integer.getInteger("device.port", 0));
    }

    public static StandInDevice start(String file, int port) {
        try {
            String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            StandInDevice device = new StandInDevice(JsonParser.parseString(text).getAsJsonObject(), port);
            RUNNING.add(device);
            return device;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in device: cannot start from " + file, e);
        }
    }

    public int port() {
        return mServer.getAddress().getPort();
    }

    /**
     * The port on 127.0.0.1 where the import list (/devices/export) is served over HTTPS, started on the
     * first call with the key and certificate of the keystore in the system properties
     * javax.net.ssl.keyStore and javax.net.ssl.keyStorePassword.
     */
    public synchronized int exportPort() {
        if (mExportServer == null) {
            try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("javax.net.ssl.keyStore")))) {
                char[] password = System.getProperty("javax.net.ssl.keyStorePassword", "").toCharArray();
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(in, password);
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, password);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keys.getKeyManagers(), null, null);
                mExportServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                mExportServer.setHttpsConfigurator(new HttpsConfigurator(context));
                mExportServer.createContext("/devices/export", this::export);
                mExportServer.start();
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("stand-in device: cannot serve the import list over HTTPS", e);
            }
        }
        return mExportServer.getAddress().getPort();
    }

    public void stop() {
        RUNNING.remove(this);
        mServer.stop(0);
        if (mExportServer != null) {
            mExportServer.stop(0);
        }
        if (mSearchSocket != null) {
            mSearchSocket.close();
        }
    }

    /** The running device reached by this address and port, or by its P2P id; null if none. */
    public static StandInDevice find(String ipOrId, int port) {
        for (StandInDevice device : RUNNING) {
            if (device.p2pId().equals(ipOrId)) {
                return device;
            }
            boolean local = "127.0.0.1".equals(ipOrId) || "localhost".equalsIgnoreCase(ipOrId);
            if (local && device.port() == port) {
                return device;
            }
        }
        return null;
    }

    // ---- state read by the SDK stand-in ----

    public synchronized JsonObject device() {
        return mState.getAsJsonObject("device");
    }

    public String p2pId() {
        return str(device(), "p2p_id");
    }

    /** Reachable through P2P: a wired device always, a Wi-Fi one once it has been given its network (setWifiInfo). */
    public synchronized boolean hasNetwork() {
        JsonElement wifi = mState.getAsJsonObject("messages").get("WifiInfo");
        return wifi == null || !str(wifi.getAsJsonObject(), "ssid").isEmpty();
    }

    public synchronized JsonArray channels() {
        return mState.getAsJsonArray("channels").deepCopy();
    }

    /** The PTZ head of a channel ("CH1"): its presets, cruise and current move. */
    public synchronized JsonObject ptz(String channel) {
        return mState.getAsJsonObject("ptz").getAsJsonObject(channel).deepCopy();
    }

    public synchronized JsonArray recordings() {
        return mState.getAsJsonArray("recordings").deepCopy();
    }

    public synchronized boolean isChannelOnline(int index) {
        JsonArray channels = mState.getAsJsonArray("channels");
        return index >= 0 && index < channels.size()
                && "Online".equals(str(channels.get(index).getAsJsonObject(), "status"));
    }

    /** The device_info reply (ApiDeviceInfo): the description's device block plus the channel count. */
    public synchronized JsonObject deviceInfo() {
        JsonObject data = device().getAsJsonObject("info").deepCopy();
        JsonObject dev = device();
        // the device's name is the one its general page holds (renamed there, it is the name at the next login)
        JsonObject general = mState.getAsJsonObject("pages").getAsJsonObject("SystemConfig/General");
        if (general != null && general.has("data") && general.getAsJsonObject("data").has("device_name")) {
            data.add("device_name", general.getAsJsonObject("data").get("device_name"));
        }
        data.addProperty("device_type", str(dev, "type"));
        data.addProperty("dev_type", dev.get("type_code").getAsLong() << 40);
        data.addProperty("mac_addr", str(dev, "mac_addr"));
        data.addProperty("p2p_id", str(dev, "p2p_id"));
        data.addProperty("channel_num", mState.getAsJsonArray("channels").size());
        data.addProperty("media_port", port());
        return reply(data);
    }

    /** The channel_info reply (ApiChannelInfo): data.channel_param.items[] and max_size. */
    public synchronized JsonObject channelInfo() {
        JsonArray items = new JsonArray();
        for (JsonElement element : mState.getAsJsonArray("channels")) {
            items.add(channelItem(element.getAsJsonObject()));
        }
        JsonObject param = new JsonObject();
        param.add("items", items);
        param.addProperty("max_size", items.size());
        JsonObject data = new JsonObject();
        data.add("channel_param", param);
        return reply(data);
    }

    public static JsonObject channelItem(JsonObject channel) {
        JsonObject item = new JsonObject();
        item.addProperty("channel", str(channel, "channel"));
        item.addProperty("channel_name", str(channel, "name"));
        item.addProperty("connect_status", str(channel, "status"));
        item.add("ability", channel.get("ability"));
        item.add("intelligent_ability", channel.get("intelligent_ability"));
        return item;
    }

    /** SDK message 422: pairs the wireless camera of a channel (StandInSystem.pair). */
    public synchronized String pairCamera(String param) {
        return StandInSystem.pair(mState, param);
    }

    /** JSON messages passed through the SDK (429/900 and async JSON): {"msgType":..,"data":{..}}. */
    public JsonObject passThrough(JsonObject message) {
        String msgType = str(message, "msgType");
        JsonObject data = message.has("data") && message.get("data").isJsonObject() ? message.getAsJsonObject("data") : new JsonObject();
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", msgType);
        if ("PushService".equals(msgType)) {
            String subType = str(data, "subType");
            JsonObject result = pushService(subType, data);
            answer.addProperty("result", result == null ? "failed" : "success");
            answer.add("data", result == null ? new JsonObject() : result);
            return answer;
        }
        // getXxx answers the stored "Xxx" message, setXxx merges its data into it
        synchronized (this) {
            JsonObject legacy = StandInSystem.passThrough(mState, msgType, data);
            legacy = legacy != null ? legacy : StandInLive.passThrough(mState, msgType, data);
            if (legacy != null) {
                return legacy;
            }
            JsonObject params = mState.getAsJsonObject("messages");
            String name = msgType.length() > 3 ? msgType.substring(3) : msgType;
            JsonElement stored = params.get(name);
            if (msgType.startsWith("set") && stored != null && stored.isJsonObject()) {
                merge(stored.getAsJsonObject(), data);
                answer.addProperty("result", "success");
                answer.add("data", stored.deepCopy());
            } else if (msgType.startsWith("get") && stored != null) {
                answer.addProperty("result", "success");
                answer.add("data", stored.deepCopy());
            } else {
                answer.addProperty("result", "failed");
                answer.addProperty("reason", "not_support");
            }
        }
        return answer;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject body = parseBody(exchange.getRequestBody());
            answer = path.startsWith("/API/") ? api(path.substring(5), body, exchange) : failed("not_support", "no such page");
        } catch (RuntimeException e) {
            answer = failed("param_error", String.valueOf(e.getMessage()));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The devices of the description's "export" block for its token (403 for any other token); an
     * entry without a port is reached at this device's port.
     */
    private void export(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        JsonObject export;
        synchronized (this) {
            export = mState.has("export") ? mState.getAsJsonObject("export").deepCopy() : new JsonObject();
        }
        boolean known = query != null && !str(export, "token").isEmpty() && query.equals("token=" + str(export, "token"));
        JsonArray devices = known ? export.getAsJsonArray("devices") : new JsonArray();
        for (JsonElement device : devices) {
            if (!device.getAsJsonObject().has("port")) {
                device.getAsJsonObject().addProperty("port", port());
            }
        }
        byte[] bytes = devices.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(known ? 200 : 403, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject api(String path, JsonObject body, HttpExchange exchange) {
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        if ("Web/Login".equals(path)) {
            return login(data);
        }
        if ("Login/TransKey/Get".equals(path)) {
            return reply(transKeys(data));
        }
        if ("NetworkConfig/Wifi/Set".equals(path)) { // a card device in AP mode takes its Wi-Fi settings before any login
            return page(path, data);
        }
        if (!hasSession(exchange.getRequestHeaders().getFirst("Cookie"), exchange.getRequestHeaders().getFirst("X-csrftoken"))) {
            return failed("token_error", "no valid session");
        }
        switch (path) {
            case "Web/Logout":
                mSessions.remove(sessionCookie(exchange.getRequestHeaders().getFirst("Cookie")));
                return reply(new JsonObject());
            case "Maintenance/TransKey/Get":
                return reply(transKeys(data));
            case "Login/DeviceInfo/Get":
                return deviceInfo();
            case "Login/ChannelInfo/Get":
                return channelInfo();
            case "Push/GetToken":
            case "Push/Subscribe":
            case "Push/Query":
            case "Push/UnSubscribe": {
                String subType = path.substring(5);
                JsonObject result = pushService("GetToken".equals(subType) ? "GetAccessToken" : subType, data);
                return result == null ? failed("param_error", "unknown push token") : reply(result);
            }
            default:
                return page(path, data);
        }
    }

    private synchronized JsonObject page(String path, JsonObject data) {
        JsonObject system = StandInSystem.answer(this, mState, path, data);
        if (system != null) {
            return system;
        }
        JsonObject library = mState.has("ai") ? StandInFaces.answer(mState, path, data) : null;
        if (library != null) {
            return reply(library);
        }
        JsonObject ptz = mState.has("ptz") ? StandInLive.answer(mState, path, data) : null;
        if (ptz != null) {
            return ptz;
        }
        JsonObject pages = mState.getAsJsonObject("pages");
        JsonObject answered = StandInActions.answer(pages, path, data); // mail test, voice prompt files
        if (answered != null) {
            return answered;
        }
        int slash = path.lastIndexOf('/');
        String verb = slash < 0 ? "" : path.substring(slash + 1);
        String name = slash < 0 ? path : path.substring(0, slash);
        JsonObject page = pages.has(name) ? pages.getAsJsonObject(name) : null;
        if (page != null && "Get".equals(verb) && page.has("data")) {
            return reply(page.get("data").deepCopy());
        }
        if (page != null && "Range".equals(verb) && page.has("range")) {
            return reply(page.get("range").deepCopy());
        }
        if (page != null && "Set".equals(verb)) {
            JsonObject range = page.has("range") ? page.getAsJsonObject("range") : new JsonObject();
            String wrong = StandInRanges.check(data, range, "");
            if (wrong != null) {
                return failed("param_error", wrong + " is out of range");
            }
            if (!page.has("data")) {
                page.add("data", new JsonObject());
            }
            merge(page.getAsJsonObject("data"), data);
            renameChannels(name, data);
            bindSmartHome(name, page.getAsJsonObject("data"));
            return reply(page.get("data").deepCopy());
        }
        // an action page (Control, Format, Check, Search, ...): answers its state
        if (pages.has(path)) {
            JsonObject action = pages.getAsJsonObject(path);
            return reply(action.has("data") ? action.get("data").deepCopy() : new JsonObject());
        }
        return failed("not_support", "/API/" + path + " is not supported");
    }

    /** The smart-home page's operate: Bind turns the binding on for user_name, UnBind clears it. */
    private static void bindSmartHome(String page, JsonObject data) {
        if ("NetworkConfig/SMARTHOME".equals(page) && "Bind".equals(str(data, "operate"))) {
            data.addProperty("bind_enable", true);
        } else if ("NetworkConfig/SMARTHOME".equals(page) && "UnBind".equals(str(data, "operate"))) {
            data.addProperty("bind_enable", false);
            data.addProperty("user_name", "");
        }
    }

    /** A channel name saved on the OSD page (name.text) is the channel's name. */
    private void renameChannels(String page, JsonObject data) {
        if (!"ChannelConfig/OSD".equals(page) || !data.has("channel_info")) {
            return;
        }
        JsonObject info = data.getAsJsonObject("channel_info");
        for (JsonElement element : mState.getAsJsonArray("channels")) {
            JsonObject channel = element.getAsJsonObject();
            JsonElement set = info.get(str(channel, "channel"));
            JsonElement name = set != null && set.isJsonObject() ? set.getAsJsonObject().get("name") : null;
            if (name != null && name.isJsonObject() && name.getAsJsonObject().has("text")) {
                channel.addProperty("name", name.getAsJsonObject().get("text").getAsString());
            }
        }
    }

    private JsonObject login(JsonObject data) {
        if (!checkUser(str(data, "username"), str(data, "password"))) {
            return failed("user_or_password_error", "User name or password error");
        }
        String cookie = "session=" + hex(16);
        String token = hex(16);
        mSessions.put(cookie, token);
        JsonObject result = new JsonObject();
        result.addProperty("cookie", cookie);
        result.addProperty("token", token);
        result.addProperty("user", str(data, "username"));
        return reply(result);
    }

    public synchronized boolean checkUser(String user, String password) {
        for (JsonElement element : mState.getAsJsonArray("users")) {
            JsonObject entry = element.getAsJsonObject();
            if (str(entry, "username").equals(user) && str(entry, "password").equals(password)) {
                return true;
            }
        }
        return false;
    }

    /** The user's entry in the description (rights: "is_admin", "rights"), empty for an unknown user. */
    public synchronized JsonObject user(String user) {
        for (JsonElement element : mState.getAsJsonArray("users")) {
            if (str(element.getAsJsonObject(), "username").equals(user)) {
                return element.getAsJsonObject().deepCopy();
            }
        }
        return new JsonObject();
    }

    /** SDK 505/800: the user's new password; the next login needs it. */
    public synchronized boolean changePassword(String user, String password) {
        for (JsonElement element : mState.getAsJsonArray("users")) {
            JsonObject entry = element.getAsJsonObject();
            if (str(entry, "username").equals(user) && !password.isEmpty()) {
                entry.addProperty("password", password);
                return true;
            }
        }
        return false;
    }

    /** A password sealed with this device's base_x_public key, or null. */
    String open(JsonObject cipherInfo) {
        return StandInSystem.open(mXKeys, cipherInfo);
    }

    /** A format, reboot or reset's base_secondary_authentication: PBKDF2 of a user's password with base_salt. */
    synchronized boolean checkSecondary(JsonObject auth) {
        for (JsonElement element : auth == null ? new JsonArray() : mState.getAsJsonArray("users")) {
            if (str(auth, "cipher").equals(StandInSystem.secondary(str(element.getAsJsonObject(), "password"), mSalt, 10000))) {
                return true;
            }
        }
        return false;
    }

    private boolean hasSession(String cookieHeader, String token) {
        String cookie = sessionCookie(cookieHeader);
        return cookie != null && token != null && token.equals(mSessions.get(cookie));
    }

    private String sessionCookie(String cookieHeader) {
        if (cookieHeader == null) {
            return null;
        }
        for (String part : cookieHeader.split(";")) {
            if (mSessions.containsKey(part.trim())) {
                return part.trim();
            }
        }
        return null;
    }

    private JsonObject transKeys(JsonObject data) {
        JsonArray types = data.has("type") && data.get("type").isJsonArray() ? data.getAsJsonArray("type") : new JsonArray();
        JsonArray keys = new JsonArray();
        for (JsonElement type : types) {
            JsonObject key = new JsonObject();
            key.addProperty("type", type.getAsString());
            key.addProperty("key", "base_salt".equals(type.getAsString()) ? mSalt : mXPublicKey);
            key.addProperty("seq", mKeySeq.incrementAndGet());
            key.addProperty("iter", 10000);
            keys.add(key);
        }
        JsonObject result = new JsonObject();
        result.add("key_lists", keys);
        return result;
    }

    /** The device's push service, shared by /API/Push/* and the SDK's 429/900 pass-through. */
    private synchronized JsonObject pushService(String subType, JsonObject data) {
        JsonObject result = new JsonObject();
        String token = str(data, "Token").isEmpty() ? str(data, "token") : str(data, "Token");
        switch (subType) {
            case "GetAccessToken": {
                if (token.isEmpty()) {
                    return null; // an access token is given only for the phone's push token
                }
                String accessToken = hex(16);
                mPushSubscriptions.put(accessToken, JsonNull.INSTANCE);
                result.addProperty("AccessToken", accessToken);
                return result;
            }
            case "Subscribe":
                if (token.isEmpty() && data.has("Mobile") && data.get("Mobile").isJsonObject()) {
                    token = str(data.getAsJsonObject("Mobile"), "Token"); // the subscriber's token sits in Mobile
                }
                if (!mPushSubscriptions.containsKey(token)) {
                    return null;
                }
                JsonElement filter = data.has("Filter") ? data.get("Filter") : data.get("filter");
                mPushSubscriptions.put(token, filter == null ? JsonNull.INSTANCE : filter.deepCopy());
                result.addProperty("AccessToken", token);
                return result;
            case "Query": {
                result.add("Default", mState.getAsJsonObject("push").get("Default").deepCopy());
                JsonElement subscribed = mPushSubscriptions.get(token);
                result.add("Filter", subscribed == null ? JsonNull.INSTANCE : subscribed.deepCopy());
                return result;
            }
            case "Unsubscribe":
            case "UnSubscribe":
                return mPushSubscriptions.remove(token) == null ? null : result;
            default:
                return null;
        }
    }

    // ---- JSON helpers ----
    /** Objects merge key by key; anything else replaces. */
    static void merge(JsonObject target, JsonObject source) {
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            JsonElement old = target.get(entry.getKey());
            if (old != null && old.isJsonObject() && entry.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), entry.getValue().getAsJsonObject());
            } else {
                target.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
    }

    static JsonObject reply(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "success");
        answer.add("data", data);
        return answer;
    }

    static JsonObject failed(String errorCode, String reason) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", "failed");
        answer.addProperty("error_code", errorCode);
        answer.addProperty("reason", reason);
        return answer;
    }

    public static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static JsonObject parseBody(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        String text = buffer.toString("UTF-8").trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    static String hex(int bytes) {
        byte[] raw = new byte[bytes];
        RANDOM.nextBytes(raw);
        StringBuilder builder = new StringBuilder();
        for (byte b : raw) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

}
