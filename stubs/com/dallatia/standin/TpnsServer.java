// Stand-in for the TUTK push server (TPNS) that TuTkPushClient (TuTkPushApi) calls, on 127.0.0.1.
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /tpns with a "cmd": "client" registers a phone (appid, udid) with its push token,
 * "mapping" maps a device's push id ("uid") to a registered phone, "rm_mapping" removes that
 * mapping. A phone not registered, a missing value, a mapping it does not hold or another cmd is
 * answered 404/400; else 200 with {"cmd","appid","udid","map":[uids of the phone]}. The clients
 * and mappings live in memory; the port is the system property tpns.port (0 = free).
 */
public final class TpnsServer {
    private final HttpServer mServer;
    /** appid + " " + udid -> the phone's token */
    private final Map<String, String> mClients = new ConcurrentHashMap<>();
    /** appid + " " + udid -> the device push ids mapped to the phone */
    private final Map<String, Set<String>> mMappings = new ConcurrentHashMap<>();

    private TpnsServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/tpns", this::handle);
        mServer.start();
    }

    public static TpnsServer start() {
        try {
            return new TpnsServer(Integer.getInteger("tpns.port", 0));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in TPNS server: cannot start", e);
        }
    }

    /** The base URL to give the app (setting "tutkPushServer"). */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The phones (udid) a device's push id is mapped to. */
    public synchronized Set<String> phonesOf(String uid) {
        Set<String> phones = new TreeSet<>();
        mMappings.forEach((client, uids) -> {
            if (uids.contains(uid)) {
                phones.add(client.substring(client.indexOf(' ') + 1));
            }
        });
        return phones;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                query.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        int status;
        JsonObject answer = new JsonObject();
        synchronized (this) {
            status = answer(query, answer);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Carries out the command, fills the answer and gives the HTTP status. */
    private int answer(Map<String, String> query, JsonObject answer) {
        String cmd = query.getOrDefault("cmd", "");
        String appid = query.getOrDefault("appid", "");
        String udid = query.getOrDefault("udid", "");
        String uid = query.getOrDefault("uid", "");
        String client = appid + " " + udid;
        answer.addProperty("cmd", cmd);
        if (appid.isEmpty() || udid.isEmpty()) {
            answer.addProperty("error", "appid and udid are needed");
            return 400;
        }
        switch (cmd) {
            case "client":
                String token = query.getOrDefault("token", "");
                if (token.isEmpty()) {
                    answer.addProperty("error", "token is needed");
                    return 400;
                }
                mClients.put(client, token);
                mMappings.putIfAbsent(client, new TreeSet<>());
                break;
            case "mapping":
            case "rm_mapping":
                if (!mClients.containsKey(client)) {
                    answer.addProperty("error", "client not registered");
                    return 404;
                }
                if (uid.isEmpty()) {
                    answer.addProperty("error", "uid is needed");
                    return 400;
                }
                if ("mapping".equals(cmd)) {
                    mMappings.get(client).add(uid);
                } else if (!mMappings.get(client).remove(uid)) {
                    answer.addProperty("error", "no such mapping");
                    return 404;
                }
                break;
            default:
                answer.addProperty("error", "unknown cmd");
                return 400;
        }
        JsonArray map = new JsonArray();
        mMappings.get(client).forEach(map::add);
        answer.addProperty("appid", appid);
        answer.addProperty("udid", udid);
        answer.add("map", map);
        return 200;
    }
}
