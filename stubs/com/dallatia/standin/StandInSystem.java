// Stand-in for the device's maintenance pages: disk format, FTP firmware upgrade, users, load default, and the
// older devices' JSON messages for upgrades, wireless cameras and the device's name; each answers from the device state as requests move it.
package com.dallatia.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.XECPrivateKey;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's maintenance state. The description's "ftp_server" block is the firmware its FTP server
 * offers ("device" for the recorder, "camera" for its cameras); a format or an upgrade moves one step
 * (STEP percent) on each progress poll until it is done.
 */
final class StandInSystem {
    static final int STEP = 25;
    /** Pages reset by each part of a load default (Maintenance/Reset/Set), by page-name prefix. */
    private static final String[][] RESET_PARTS = {
            {"channel", "ChannelConfig/"}, {"record", "RecordConfig", "StreamConfig/", "Schedules/Record"},
            {"alarm", "AlarmConfig/", "Schedules/Alarm"}, {"network", "NetworkConfig/", "Schedules/Email"},
            {"device", "StorageConfig/"}, {"system", "SystemConfig/General", "SystemConfig/DateTime",
            "SystemConfig/DST", "SystemConfig/NTP", "Maintenance/AutoReboot"}, {"ai", "AI/Setup/"}};

    private StandInSystem() {
    }

    /** The whole answer of one maintenance page, or null when path is none of them. */
    static JsonObject answer(StandInDevice device, JsonObject state, String path, JsonObject data) {
        JsonObject pages = state.getAsJsonObject("pages");
        if (!state.has("factory")) { // the description's pages, before any Set
            state.add("factory", pages.deepCopy());
        }
        JsonObject system = system(state);
        switch (path) {
            case "StorageConfig/Disk/Format": {
                if (!device.checkSecondary(data.getAsJsonObject("base_secondary_authentication"))) {
                    return StandInDevice.failed("secondary_authentication_error", "password error");
                }
                system.add("format_disks", data.get("hdd_id"));
                return StandInDevice.reply(progress(system, "format", "hdd_format_state", "hdd_format_percent", "Formatting"));
            }
            case "StorageConfig/Disk/Format/Progress": {
                JsonObject progress = step(system, "format", "hdd_format_state", "hdd_format_percent", "Ok");
                if ("Ok".equals(StandInDevice.str(progress, "hdd_format_state")) && system.has("format_disks")) {
                    formatted(pages, system.remove("format_disks").getAsJsonArray());
                }
                return StandInDevice.reply(progress);
            }
            case "Maintenance/FtpUpgrade/Check": {
                JsonObject check = new JsonObject();
                check.addProperty("has_new_firmware", newFirmware(state) != null);
                return StandInDevice.reply(check);
            }
            case "Maintenance/FtpUpgrade/Upgrade":
                if (newFirmware(state) == null) {
                    return StandInDevice.failed("not_support", "no new firmware on the FTP server");
                }
                return StandInDevice.reply(progress(system, "upgrade", "upgrade_state", "upgrade_percent", "DLUPGR_RES_DOWNLOADING"));
            case "Maintenance/FtpUpgrade/Progress": {
                JsonObject progress = step(system, "upgrade", "upgrade_state", "upgrade_percent", "DLUPGR_RES_OK");
                String firmware = newFirmware(state);
                if ("DLUPGR_RES_OK".equals(StandInDevice.str(progress, "upgrade_state")) && firmware != null) {
                    pages.getAsJsonObject("SystemInfo/Base").getAsJsonObject("data").addProperty("software_version", firmware);
                }
                return StandInDevice.reply(progress);
            }
            case "IPCMaintaint/FtpIpcUpgrade/Get":
                return StandInDevice.reply(cameraFirmware(state, null));
            case "IPCMaintaint/FtpIpcUpgrade/Upgrade":
                return StandInDevice.reply(cameraFirmware(state, data.getAsJsonArray("upgrade_channel")));
            case "SystemConfig/User/Set":
                return setUsers(device, state, data);
            case "Maintenance/Reset/Set":
            case "Maintenance/DeviceReboot/Set":
                if (!device.checkSecondary(data.getAsJsonObject("base_secondary_authentication"))) {
                    return StandInDevice.failed("secondary_authentication_error", "password error");
                }
                if (path.startsWith("Maintenance/Reset")) {
                    reset(state, data);
                }
                return StandInDevice.reply(new JsonObject());
            default:
                return null;
        }
    }

    /**
     * The older devices' JSON messages (SDK pass-through) for upgrades, wireless cameras and the device's name, or null
     * for any other message.
     */
    static JsonObject passThrough(JsonObject state, String msgType, JsonObject data) {
        JsonObject messages = state.getAsJsonObject("messages");
        JsonObject info = state.getAsJsonObject("device").getAsJsonObject("info");
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", msgType);
        answer.addProperty("result", "success");
        JsonObject reply = new JsonObject();
        switch (msgType) {
            case "getFtpUpgradeInfo":
                reply.addProperty("HasNewVersion", newFirmware(state) == null ? 0 : 1);
                break;
            case "setFtpUpgradeInfo":
                if (newFirmware(state) == null) {
                    answer.addProperty("result", "failed");
                }
                break;
            case "getFtpUpgradeCameraInfo":
                reply.add("HasNewVersionChannel", cameraChannels(state, "camera"));
                break;
            case "getUDiskUpgradeInfo": {
                JsonObject disk = messages.has("UDisk") ? messages.getAsJsonObject("UDisk") : new JsonObject();
                boolean hasDisk = disk.has("firmware");
                reply.addProperty("HasUDisk", hasDisk ? 1 : 0);
                if (hasDisk && data.has("IpcType") && data.get("IpcType").getAsInt() < 0) {
                    String version = StandInDevice.str(state.getAsJsonObject("pages").getAsJsonObject("SystemInfo/Base").getAsJsonObject("data"), "software_version");
                    reply.addProperty("HasNewVersionNVR", version.equals(StandInDevice.str(disk, "firmware")) ? 0 : 1);
                } else if (hasDisk) {
                    reply.add("HasNewVersionChannel", cameraChannels(state, "udisk_camera"));
                }
                break;
            }
            case "setUDiskUpgradeInfo": {
                boolean hasDisk = messages.has("UDisk") && messages.getAsJsonObject("UDisk").has("firmware");
                reply.addProperty("result", hasDisk && usbUpgrade(state, data) ? "success" : "fail");
                break;
            }
            case "setDevNameInfo": // the name comes base64, as the app sends it; the device's login and getDevNameInfo tell it
                try {
                    info.addProperty("device_name", new String(Base64.getDecoder().decode(StandInDevice.str(data, "Name")), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    answer.addProperty("result", "failed");
                }
                break;
            case "getDevNameInfo":
                reply.addProperty("Name", Base64.getEncoder().encodeToString(StandInDevice.str(info, "device_name").getBytes(StandardCharsets.UTF_8)));
                break;
            case "setwifiCameraInfo":
            case "setChannelUnpair": {
                JsonObject wireless = messages.getAsJsonObject("wifiCameraInfo");
                if (wireless == null) {
                    return null;
                }
                reply.addProperty("result", "success");
                if (msgType.equals("setwifiCameraInfo")) {
                    StandInDevice.merge(wireless, data);
                    sortCameras(wireless);
                    nameChannels(state, wireless);
                } else if (wireless.has("Channel") && data.has("channel")) {
                    JsonObject channel = wireless.getAsJsonArray("Channel").get(data.get("channel").getAsInt()).getAsJsonObject();
                    if (!channel.has("Paired") || channel.get("Paired").getAsInt() != 1) {
                        reply.addProperty("result", "fail"); // no camera paired on the channel
                    }
                    channel.addProperty("Paired", 0);
                }
                break;
            }
            default:
                return null;
        }
        answer.add("data", reply);
        return answer;
    }

    /**
     * A wireless camera paired on the device (SDK message 422): ErrorCode 0, or 2 when the channel is taken;
     * a device without wireless camera slots (no "Channel" list) pairs any of its channels (0) and refuses another (-1).
     */
    static String pair(JsonObject state, String param) {
        JsonObject wireless = state.getAsJsonObject("messages").getAsJsonObject("wifiCameraInfo");
        JsonObject request = com.google.gson.JsonParser.parseString(param).getAsJsonObject();
        int code = 2;
        if (wireless == null || !wireless.has("Channel")) {
            int channel = request.has("channel") ? request.get("channel").getAsInt() : -1;
            code = channel >= 0 && channel < state.getAsJsonArray("channels").size() ? 0 : -1;
        } else if (request.has("channel")) {
            JsonObject channel = wireless.getAsJsonArray("Channel").get(request.get("channel").getAsInt()).getAsJsonObject();
            code = channel.has("Paired") && channel.get("Paired").getAsInt() == 1 ? 2 : 0;
            channel.addProperty("Paired", 1);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("ErrorCode", code);
        return answer.toString();
    }

    // ---- progress of a format or an upgrade ----

    private static JsonObject system(JsonObject state) {
        if (!state.has("system")) {
            state.add("system", new JsonObject());
        }
        return state.getAsJsonObject("system");
    }

    /** Starts a task at 0 percent in the given state. */
    private static JsonObject progress(JsonObject system, String task, String stateKey, String percentKey, String running) {
        JsonObject progress = new JsonObject();
        progress.addProperty(stateKey, running);
        progress.addProperty(percentKey, "0");
        system.add(task, progress);
        return progress.deepCopy();
    }

    /** Moves a running task one step on; at 100 it is in the done state. A task never started is done. */
    private static JsonObject step(JsonObject system, String task, String stateKey, String percentKey, String done) {
        JsonObject progress = system.has(task) ? system.getAsJsonObject(task) : new JsonObject();
        int percent = progress.has(percentKey) ? Math.min(100, Integer.parseInt(StandInDevice.str(progress, percentKey)) + STEP) : 100;
        if (!progress.has(stateKey) || percent >= 100) {
            progress.addProperty(stateKey, done);
        }
        progress.addProperty(percentKey, String.valueOf(percent));
        system.add(task, progress);
        return progress.deepCopy();
    }

    /** A formatted disk is empty and ready. */
    private static void formatted(JsonObject pages, JsonArray ids) {
        JsonObject disk = pages.getAsJsonObject("StorageConfig/Disk").getAsJsonObject("data");
        for (JsonElement element : disk.getAsJsonArray("disk_info")) {
            JsonObject info = element.getAsJsonObject();
            if (ids != null && ids.contains(info.get("id"))) {
                info.addProperty("status", "Normal");
                info.add("free_size", info.get("total_size"));
                info.add("free_time", info.get("total_time"));
            }
        }
    }

    // ---- firmware ----

    /** The recorder's firmware on the FTP server when it differs from the one it runs, else null. */
    private static String newFirmware(JsonObject state) {
        JsonObject server = state.has("ftp_server") ? state.getAsJsonObject("ftp_server") : new JsonObject();
        JsonObject base = state.getAsJsonObject("pages").getAsJsonObject("SystemInfo/Base");
        String running = base == null ? "" : StandInDevice.str(base.getAsJsonObject("data"), "software_version");
        String offered = StandInDevice.str(server, "device");
        return offered.isEmpty() || offered.equals(running) ? null : offered;
    }

    /**
     * The cameras' versions (IPCMaintaint/FtpIpcUpgrade), each with new_version when the FTP server
     * offers another; the channels in upgrade take the offered version first.
     */
    private static JsonObject cameraFirmware(JsonObject state, JsonArray upgrade) {
        JsonObject server = state.has("ftp_server") ? state.getAsJsonObject("ftp_server") : new JsonObject();
        String offered = StandInDevice.str(server, "camera");
        JsonObject page = state.getAsJsonObject("pages").getAsJsonObject("IPCMaintaint/FtpIpcUpgrade").getAsJsonObject("data");
        for (Map.Entry<String, JsonElement> entry : page.getAsJsonObject("channel_info").entrySet()) {
            JsonObject channel = entry.getValue().getAsJsonObject();
            if (upgrade != null && upgrade.contains(new com.google.gson.JsonPrimitive(entry.getKey())) && !offered.isEmpty()) {
                channel.addProperty("version", offered);
            }
            channel.addProperty("new_version", !offered.isEmpty() && !offered.equals(StandInDevice.str(channel, "version")));
        }
        return page.deepCopy();
    }

    /** Channel numbers (from 0) whose camera runs another version than the one offered under key. */
    private static JsonArray cameraChannels(JsonObject state, String key) {
        JsonObject server = state.has("ftp_server") ? state.getAsJsonObject("ftp_server") : new JsonObject();
        String offered = StandInDevice.str(server, key);
        JsonArray numbers = new JsonArray();
        JsonArray channels = state.getAsJsonArray("channels");
        for (int i = 0; i < channels.size(); i++) {
            String version = StandInDevice.str(channels.get(i).getAsJsonObject(), "version");
            if (!offered.isEmpty() && !offered.equals(version)) {
                numbers.add(i);
            }
        }
        return numbers;
    }

    /**
     * A USB-disk upgrade: the recorder (DeviceType 0) runs the disk's firmware, the cameras listed in Channel its camera
     * firmware; false (refused) when the disk holds nothing newer than what they run.
     */
    private static boolean usbUpgrade(JsonObject state, JsonObject data) {
        if (data.has("DeviceType") && data.get("DeviceType").getAsInt() == 0) {
            String firmware = StandInDevice.str(state.getAsJsonObject("messages").getAsJsonObject("UDisk"), "firmware");
            JsonObject base = state.getAsJsonObject("pages").getAsJsonObject("SystemInfo/Base").getAsJsonObject("data");
            if (firmware.equals(StandInDevice.str(base, "software_version"))) {
                return false;
            }
            base.addProperty("software_version", firmware);
            return true;
        }
        boolean upgraded = false;
        if (data.has("Channel")) {
            String offered = StandInDevice.str(state.getAsJsonObject("ftp_server"), "udisk_camera");
            JsonArray older = cameraChannels(state, "udisk_camera");
            for (JsonElement number : data.getAsJsonArray("Channel")) {
                if (older.contains(new com.google.gson.JsonPrimitive(number.getAsInt()))) {
                    state.getAsJsonArray("channels").get(number.getAsInt()).getAsJsonObject().addProperty("version", offered);
                    upgraded = true;
                }
            }
        }
        return upgraded;
    }

    /** A wireless camera's name (ChnName) is its channel's name, which the device reports. */
    private static void nameChannels(JsonObject state, JsonObject wireless) {
        JsonArray channels = state.getAsJsonArray("channels");
        for (JsonElement element : wireless.has("Channel") ? wireless.getAsJsonArray("Channel") : new JsonArray()) {
            JsonObject camera = element.getAsJsonObject();
            if (camera.has("Chn") && camera.has("ChnName") && camera.get("Chn").getAsInt() < channels.size()) {
                channels.get(camera.get("Chn").getAsInt()).getAsJsonObject().add("name", camera.get("ChnName"));
            }
        }
    }

    /** The station keeps its wireless cameras in channel order ("Chn"), whatever order a Set sends them in. */
    private static void sortCameras(JsonObject wireless) {
        if (!wireless.has("Channel")) {
            return;
        }
        java.util.List<JsonElement> cameras = new java.util.ArrayList<>();
        wireless.getAsJsonArray("Channel").forEach(cameras::add);
        cameras.sort(java.util.Comparator.comparingInt(camera -> camera.getAsJsonObject().has("Chn") ? camera.getAsJsonObject().get("Chn").getAsInt() : 0));
        JsonArray sorted = new JsonArray();
        cameras.forEach(sorted::add);
        wireless.add("Channel", sorted);
    }

    // ---- users and load default ----

    /**
     * SystemConfig/User/Set: each user's new password (base_enc_password, sealed with the device's key)
     * is the one the next login checks; the rest of the entry is kept on the page.
     */
    private static JsonObject setUsers(StandInDevice device, JsonObject state, JsonObject data) {
        JsonObject page = state.getAsJsonObject("pages").getAsJsonObject("SystemConfig/User").getAsJsonObject("data");
        JsonObject users = data.has("user_info") ? data.getAsJsonObject("user_info") : new JsonObject();
        for (Map.Entry<String, JsonElement> entry : users.entrySet()) {
            JsonObject user = entry.getValue().getAsJsonObject();
            if (!page.getAsJsonObject("user_info").has(entry.getKey())) {
                return StandInDevice.failed("param_error", entry.getKey() + " is no user");
            }
            if (user.has("base_enc_password")) {
                String password = device.open(user.remove("base_enc_password").getAsJsonObject());
                if (password == null || !device.changePassword(StandInDevice.str(page.getAsJsonObject("user_info").getAsJsonObject(entry.getKey()), "username"), password)) {
                    return StandInDevice.failed("param_error", "password of " + entry.getKey());
                }
            }
            user.remove("password");
            user.remove("confirm_password");
            StandInDevice.merge(page.getAsJsonObject("user_info").getAsJsonObject(entry.getKey()), user);
        }
        return StandInDevice.reply(new JsonObject());
    }

    /** Maintenance/Reset/Set: the pages of each part asked for go back to the description's values. */
    private static void reset(JsonObject state, JsonObject data) {
        JsonObject pages = state.getAsJsonObject("pages");
        JsonObject factory = state.getAsJsonObject("factory");
        for (String[] part : RESET_PARTS) {
            if (!data.has(part[0]) || !data.get(part[0]).getAsBoolean()) {
                continue;
            }
            for (Map.Entry<String, JsonElement> page : factory.entrySet()) {
                for (int i = 1; i < part.length; i++) {
                    if (page.getKey().startsWith(part[i])) {
                        pages.add(page.getKey(), page.getValue().deepCopy());
                    }
                }
            }
        }
    }

    // ---- keys ----

    static KeyPair newXKeys() {
        try {
            return KeyPairGenerator.getInstance("X25519").generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The raw X25519 public key (32 little-endian bytes), base64: the "base_x_public" key. */
    static String publicKey(KeyPair keys) {
        byte[] bigEndian = ((XECPublicKey) keys.getPublic()).getU().toByteArray();
        byte[] raw = new byte[32];
        for (int i = 0; i < raw.length && i < bigEndian.length; i++) {
            raw[i] = bigEndian[bigEndian.length - 1 - i];
        }
        return Base64.getEncoder().encodeToString(raw);
    }

    /** A password sealed with the public key: X25519 with peer_key, AES-256-GCM under SHA-256 of the secret; null if it does not open. */
    static String open(KeyPair keys, JsonObject cipherInfo) {
        try {
            byte[] peer = Base64.getDecoder().decode(StandInDevice.str(cipherInfo, "peer_key"));
            byte[] bigEndian = new byte[peer.length];
            for (int i = 0; i < peer.length; i++) {
                bigEndian[i] = peer[peer.length - 1 - i];
            }
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init((XECPrivateKey) keys.getPrivate());
            agreement.doPhase(KeyFactory.getInstance("X25519").generatePublic(
                    new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, bigEndian))), true);
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
            byte[] sealed = Base64.getDecoder().decode(StandInDevice.str(cipherInfo, "cipher"));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, Arrays.copyOf(sealed, 12)));
            return new String(cipher.doFinal(sealed, 12, sealed.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The secondary authentication of a format, reboot or reset: base64 PBKDF2-SHA256(password, salt, iter, 32). */
    static String secondary(String password, String salt, int iterations) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), Base64.getDecoder().decode(salt), iterations, 256);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            return null;
        }
    }
}
