// Stand-in for the device's action pages of the network, alarm and cloud settings: the mail test (NetworkConfig/Email/Test), the voice prompt files (AlarmConfig/VoicePrompts/Remove|Play) and the cloud's activation (StorageConfig/Cloud/Activate, StorageConfig/Cloud/DropboxToken/Set).
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Answers from the state of the device's pages; what they change is kept there. */
final class StandInActions {
    private static final int TIMEOUT_MS = 3000;
    /** test_id -> "Ok" or the error code of a finished mail test */
    private static final Map<Integer, String> MAIL_TESTS = new ConcurrentHashMap<>();

    private StandInActions() {
    }

    /** Answers one action page, or null when path is none of them. */
    static JsonObject answer(JsonObject pages, String path, JsonObject data) {
        if ("NetworkConfig/NetBase/Set".equals(path) && pages.has("NetworkConfig/NetBase")) {
            return portOutOfRange(pages.getAsJsonObject("NetworkConfig/NetBase").getAsJsonObject("range"), data);
        }
        boolean token = "StorageConfig/Cloud/DropboxToken/Set".equals(path);
        if ((token || "StorageConfig/Cloud/Activate".equals(path)) && pages.has("StorageConfig/Cloud") && pages.has(token ? "StorageConfig/Cloud/DropboxToken" : path)) {
            return activateCloud(pages, token, data);
        }
        boolean mail = "NetworkConfig/Email/Test".equals(path);
        boolean voice = "AlarmConfig/VoicePrompts/Remove".equals(path) || "AlarmConfig/VoicePrompts/Play".equals(path);
        JsonObject page = pages.getAsJsonObject(mail ? "NetworkConfig/Email" : "AlarmConfig/VoicePrompts");
        if (!(mail || voice) || page == null || !page.has("data")) {
            return null;
        }
        return mail ? mailTest(page.getAsJsonObject("data"), data) : voicePrompt(page.getAsJsonObject("data"), path.endsWith("Remove"), data);
    }

    /**
     * The ports of a network Set against the range of their service (the range lists one entry a
     * service): a refusal for the first port out of its range, else null (the Set goes on).
     */
    private static JsonObject portOutOfRange(JsonObject range, JsonObject data) {
        if (range == null || !range.has("port") || !data.has("port") || !data.get("port").isJsonArray()) {
            return null;
        }
        for (JsonElement port : data.getAsJsonArray("port")) {
            for (JsonElement service : range.getAsJsonObject("port").getAsJsonArray("items")) {
                if (StandInDevice.str(service.getAsJsonObject(), "service").equals(StandInDevice.str(port.getAsJsonObject(), "service"))) {
                    String wrong = StandInRanges.check(port, service, "port");
                    if (wrong != null) {
                        return StandInDevice.failed("param_error", wrong + " is out of range");
                    }
                }
            }
        }
        return null;
    }

    /**
     * Activate activates the cloud type of the settings it is sent, which the cloud page keeps; the Dropbox
     * token's Set keeps the token and activates Dropbox with it. The cloud page then tells that type
     * "Activated" (the app's word for it, IDS_ACTIVATE_SUCCESS) in place of "Not Activated".
     */
    private static JsonObject activateCloud(JsonObject pages, boolean token, JsonObject data) {
        JsonObject cloud = pages.getAsJsonObject("StorageConfig/Cloud");
        JsonObject page = pages.getAsJsonObject(token ? "StorageConfig/Cloud/DropboxToken" : "StorageConfig/Cloud/Activate");
        String wrong = token ? null : StandInRanges.check(data, cloud.get("range"), "");
        if (wrong != null || StandInDevice.str(data, token ? "access_token" : "cloud_type").isEmpty()) {
            return StandInDevice.failed("param_error", wrong == null ? "no cloud type or token" : wrong + " is out of range");
        }
        if (!page.has("data")) {
            page.add("data", new JsonObject());
        }
        StandInDevice.merge(token ? page.getAsJsonObject("data") : cloud.getAsJsonObject("data"), data);
        if (token) {
            cloud.getAsJsonObject("data").addProperty("cloud_type", "DROPBOX");
        }
        cloud.getAsJsonObject("data").addProperty("cloud_status", "Activated");
        return StandInDevice.reply(page.get("data").deepCopy());
    }

    /**
     * Start tries the mail server and port the device holds, as the test request sets them: it
     * connects and waits for the server's "220" greeting. Query reports the outcome, Stop drops it.
     */
    private static JsonObject mailTest(JsonObject held, JsonObject data) {
        int testId = data.has("test_id") ? data.get("test_id").getAsInt() : -1;
        String flag = StandInDevice.str(data, "email_test_flag");
        JsonObject state = new JsonObject();
        if ("Stop".equals(flag)) {
            MAIL_TESTS.remove(testId);
            return StandInDevice.reply(state);
        }
        if ("Query".equals(flag)) {
            String outcome = MAIL_TESTS.get(testId);
            if (outcome == null) {
                return StandInDevice.failed("data_error", "no mail test " + testId);
            }
            if (!"Ok".equals(outcome)) {
                return StandInDevice.failed(outcome, "mail test failed");
            }
            state.addProperty("test_state", "Ok");
            return StandInDevice.reply(state);
        }
        JsonObject settings = held.deepCopy();
        StandInDevice.merge(settings, data);
        String server = StandInDevice.str(settings, "smtp_server");
        int port = settings.has("smtp_port") ? settings.get("smtp_port").getAsInt() : 0;
        if (server.isEmpty() || port < 1 || port > 65535) {
            return StandInDevice.failed("param_error", "no mail server or port");
        }
        MAIL_TESTS.put(testId, tryMailServer(server, port));
        state.addProperty("test_state", "Testing");
        return StandInDevice.reply(state);
    }

    private static String tryMailServer(String server, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(server, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.US_ASCII));
            String greeting = in.readLine();
            return greeting != null && greeting.startsWith("220") ? "Ok" : "check_smtp_port";
        } catch (UnknownHostException e) {
            return "net_unreachable_or_dns_wrong";
        } catch (IOException | IllegalArgumentException e) {
            return "connect_server_err";
        }
    }

    /**
     * Remove deletes the file at index from audio_list and answers the list left; Play answers the
     * file's name. Index 0, the device's own prompt, cannot be removed.
     */
    private static JsonObject voicePrompt(JsonObject prompts, boolean remove, JsonObject data) {
        JsonArray audio = prompts.getAsJsonArray("audio_list");
        int index = data.has("index") ? data.get("index").getAsInt() : -1;
        if (index < (remove ? 1 : 0) || index >= audio.size()) {
            return StandInDevice.failed("param_error", "no voice prompt " + index);
        }
        if (!remove) {
            return StandInDevice.reply(audio.get(index).deepCopy());
        }
        audio.remove(index);
        JsonObject left = new JsonObject();
        left.add("audio_list", audio.deepCopy());
        return StandInDevice.reply(left);
    }
}
