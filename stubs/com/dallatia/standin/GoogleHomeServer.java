// Stand-in for the smart-home server that registers devices with Google Home (SetUpGoogleHomeActivity's GoogleHomeApi), on 127.0.0.1.
package com.dallatia.standin;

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
import java.util.concurrent.ConcurrentHashMap;

/**
 * Form posts with a "command": checkDeviceStatus, createRegisterDevice/updateRegisterDevice,
 * modifyDeviceAlias and unbindDevice, each for the device's "macAddr" (an MD5 of its MAC); the
 * answer is {"status":1|0,"command":..,"data":{"email","deviceAlias","text","privateKey"}}. The
 * registrations live in memory; the port is the system property smarthome.port (0 = free).
 */
public final class GoogleHomeServer {
    private final HttpServer mServer;
    /** macAddr -> its registration (email, deviceAlias, privateKey) */
    private final Map<String, JsonObject> mDevices = new ConcurrentHashMap<>();

    private GoogleHomeServer(int port) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public static GoogleHomeServer start() {
        try {
            return new GoogleHomeServer(Integer.getInteger("smarthome.port", 0));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in smart-home server: cannot start", e);
        }
    }

    /** The base URL to give the app (setting "googleHomeServer"). */
    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        byte[] bytes = answer(form).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(Map<String, String> form) {
        String command = form.getOrDefault("command", "");
        String mac = form.getOrDefault("macAddr", "");
        JsonObject device = mDevices.get(mac);
        int status = 0;
        String text;
        switch (command) {
            case "checkDeviceStatus":
                status = device == null ? 0 : 1;
                text = device == null ? "The current device is not activated!" : "The current device is activated!";
                break;
            case "createRegisterDevice":
            case "updateRegisterDevice":
                if (mac.isEmpty() || form.getOrDefault("email", "").isEmpty()) {
                    text = "Missing email or device";
                    break;
                }
                device = new JsonObject();
                device.addProperty("email", form.get("email"));
                device.addProperty("deviceAlias", form.getOrDefault("deviceAlias", ""));
                device.addProperty("privateKey", StandInDevice.hex(32));
                mDevices.put(mac, device);
                status = 1;
                text = "The device is registered!";
                break;
            case "modifyDeviceAlias":
                if (device != null) {
                    device.addProperty("deviceAlias", form.getOrDefault("deviceAlias", ""));
                    status = 1;
                }
                text = device == null ? "The current device is not activated!" : "The alias is changed!";
                break;
            case "unbindDevice":
                status = device != null && mDevices.remove(mac) != null ? 1 : 0;
                text = status == 1 ? "The device is unbound!" : "The current device is not activated!";
                break;
            default:
                text = "Unknown command";
                break;
        }
        JsonObject data = device == null ? new JsonObject() : device.deepCopy();
        data.addProperty("text", text);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("command", command);
        answer.add("data", data);
        return answer;
    }
}
