/*
 * Converts between device and service descriptions and the mDNS TXT key/value records a device
 * advertises. On the publishing side, buildTxtRecordMap flattens a Device and a Publisher into
 * short-keyed entries, and joinTxt renders them as one quoted string. On the receiving side,
 * parseTxt or the service-info constructor yields a map that parseDevice and
 * parseDescriptionRecord turn back into objects. Both parse paths first require a parseable
 * discovery version, then return null for records lacking identity, a usable route or acceptable
 * versions. An instance builds its record map once in its constructor, and its getters pass that
 * map and the stored factory to the static parsers.
 */
package com.amazon.whisperlink.core.android.discovery.mdns;

import app.sdk.core.identity.local.LocalIdentity;
import app.sdk.core.model.AccessLevel;
import app.remote.service.Device;
import app.sdk.core.model.DeviceFlags;
import app.sdk.core.model.DeviceType;
import app.remote.service.Publisher;
import app.sdk.core.model.Route;
import app.sdk.core.model.ServiceState;
import app.sdk.core.net.ApiAccountApi;
import app.sdk.core.util.DeviceAttributes;
import app.sdk.core.util.DeviceUtils;
import app.sdk.core.util.Logger;
import app.sdk.core.util.StringUtils;

import com.amazon.whisperlink.android.util.NetworkUtils;
import com.amazon.whisperlink.core.android.discovery.DescriptionFactory;
import com.amazon.whisperlink.platform.PlatformRegistry;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class AndroidMdnsUtil {

    private static final String logTag = "AndroidMdnsUtil";

    /**
     * Short TXT keys used both when building and when parsing records, so changing a value changes
     * the wire format in both directions.
     */
    public static final String deviceTypeKey = "ad";
    public static final String protocolVersionKey = "pv";
    public static final String minVersionKey = "mv";
    public static final String serviceNameKey = "sn";
    public static final String authKey = "a";
    public static final String versionKey = "v";
    public static final String stateKey = "s";
    public static final String flagsKey = "f";
    public static final String serviceIdKey = "i";
    public static final String securePortKey = "sp";

    public static final String tcpProtocol = "tcp";
    public static final String transportKey = "tr";

    /**
     * The parsers require this key to hold an integer; without it getDiscoveryVersion yields
     * invalidValue and both parse entry points return null.
     */
    public static final String discoveryVersionKey = "dpv";
    private static final int currentDiscoveryVersion = 2;

    public static final String serviceType = "_amzn-wplay._tcp";
    public static final char serviceSeparator = '_';
    public static final String subtypeSeparator = "._sub.";

    public static final String nameKey = "n";
    public static final String typeKey = "t";
    public static final String modelKey = "m";
    public static final String authTypeKey = "at";
    public static final String familyKey = "fy";
    public static final String uuidKey = "u";
    public static final String categoryKey = "c";

    /**
     * Sentinel for a missing or unusable discovery version, returned by getDiscoveryVersion and
     * checked by buildTxtRecordMap and both parse entry points.
     */
    public static final int invalidValue = -1;
    public static final int versionOne = 1;

    /**
     * Valid sequences lie in [0, 999999]; nextSequence wraps back to sequenceStart when it reaches
     * maxSequence.
     */
    public static final int sequenceStart = 0;
    public static final int maxSequence = 1000000;

    private static final String quote = "\"";
    private static final String quotedPairSeparator = "\" \"";
    private static final String space = " ";
    private static final String equalsSign = "=";

    /**
     * Shared by every caller; nextRandomId is synchronized around its use.
     */
    private static final Random random = new Random();

    /**
     * Set only by the service-info constructor; getDevice reads its addresses and port.
     */
    private ApiAccountApi serviceInfo;
    private DescriptionFactory description;
    /**
     * Record map built once in a constructor and read by all instance getters.
     */
    private Map<String, String> txtRecords;

    /**
     * Builds the record map from every property the resolved service reports, and keeps the
     * service info for getDevice's address and port.
     */
    public AndroidMdnsUtil(ApiAccountApi serviceInfo, DescriptionFactory description) {
        this.serviceInfo = serviceInfo;
        this.description = description;
        this.txtRecords = toTxtMap(serviceInfo);
    }

    /**
     * Leaves serviceInfo unset; this instance holds only the map parsed from the quoted string and
     * the factory.
     */
    public AndroidMdnsUtil(String serviceName, DescriptionFactory description) {
        this.description = description;
        this.txtRecords = parseTxt(serviceName);
    }

    /**
     * Adds the device-type entry only when the attribute exists, so the record has no "ad" key
     * rather than an empty one.
     */
    private static void putDeviceType(Device device, Map<String, String> map) {
        String deviceType = DeviceUtils.getDeviceTypeAttribute(device);
        if (deviceType == null)
            return;

        map.put(deviceTypeKey, deviceType);
    }

    public static String buildDescription(String serviceName, String authString, String sid, int version) {
        return DescriptionFactory.build(serviceName, authString, sid, version);
    }

    /**
     * Always stamps discovery version 1, whatever record version the caller has in mind.
     */
    public static Map<String, String> buildTxtRecords(String deviceTypeString, String serviceName, Device device, Publisher description) {
        return buildTxtRecordMap(deviceTypeString, versionOne, device, description);
    }

    /**
     * Copies device identity fields and publisher state into one map; a version of invalidValue
     * returns null instead of a map without a usable "dpv".
     */
    public static Map<String, String> buildTxtRecordMap(String deviceTypeString, int version, Device device, Publisher description) {
        if (version == invalidValue)
            return null;

        // Only the route under the "inet" network supplies the secure port; without it the "sp"
        // key is omitted.
        Route ip = device.getRoutes().get("inet");

        Map<String, String> map = new HashMap();
        map.put(transportKey, deviceTypeString);
        map.put(discoveryVersionKey, String.valueOf(version));
        map.put(nameKey, device.getName());
        map.put(uuidKey, device.getUuid());
        map.put(typeKey, String.valueOf(device.getType()));
        map.put(authTypeKey, device.getAuthType());
        map.put(categoryKey, device.getCategory());
        map.put(familyKey, device.getFamily());
        map.put(protocolVersionKey, Integer.toString(device.getProtocolVersion()));
        putDeviceType(device, map);
        map.put(minVersionKey, String.valueOf(description.getMinVersion()));
        map.put(authKey, String.valueOf(description.getAccessLevel()));
        map.put(versionKey, String.valueOf(description.getVersion()));
        map.put(stateKey, String.valueOf(description.getState()));
        map.put(flagsKey, String.valueOf(description.getFlags()));
        map.put(serviceNameKey, description.getServiceName());
        if (ip != null) {
            map.put(securePortKey, String.valueOf(ip.getSecurePort()));
            Logger.info(logTag, "Secure port compiled from device :" + ip.getSecurePort());
        }

        return map;
    }

    private static void appendEntry(StringBuffer buf, Map.Entry<String, String> e) {
        buf.append(quote).append(e.getKey()).append(equalsSign)
                .append(e.getValue()).append(quote);
    }

    /**
     * Renders each entry as "key=value", with entries separated by a space, in HashMap iteration
     * order. For example, {n=TV, t=1} may give "n=TV" "t=1" with each pair quoted; parseTxt
     * reverses this.
     */
    public static String joinTxt(Map<String, String> properties) {
        if (properties == null || properties.isEmpty())
            return null;
        StringBuffer buf = new StringBuffer();
        for (Map.Entry<String, String> e : properties.entrySet()) {
            // Entries whose value StringUtils.isEmpty treats as empty are left out, so they are
            // absent after a round trip.
            if (!StringUtils.isEmpty(e.getValue())) {
                appendEntry(buf, e);
                buf.append(space);
            }
        }

        // Drop the trailing separator.
        return buf.substring(0, buf.length() - 1);
    }

    /**
     * Returns a value from 0 to 999998 inclusive.
     */
    public static synchronized int nextRandomId() {
        return random.nextInt(999999);
    }

    /**
     * Returns null when the platform registry offers no LocalIdentity feature.
     */
    public static String getLocalSid() {
        PlatformRegistry registry = PlatformRegistry.getInstance();
        if (registry.hasFeature(LocalIdentity.class)) {
            return registry.getFeature(LocalIdentity.class).getIdentity().getSid();
        }
        return null;
    }

    /**
     * A null or empty map, a missing "dpv" key and a non-numeric value all yield -1; "dpv"="2"
     * yields 2.
     */
    public static int getDiscoveryVersion(Map<String, String> txtRecords) {
        return txtRecords == null || txtRecords.isEmpty() ? invalidValue : parseIntOr(txtRecords.get(discoveryVersionKey), invalidValue);
    }

    /**
     * Advances by one and wraps: 41 gives 42, and 999999 gives 0 because 1000000 reaches
     * maxSequence.
     */
    public static synchronized int nextSequence(int num) {
        num++;
        return num >= maxSequence ? sequenceStart : num;
    }

    /**
     * Each property name from the enumeration is read back as a string, so the map mirrors the
     * service's TXT properties one to one.
     */
    private Map<String, String> toTxtMap(ApiAccountApi info) {
        Map<String, String> map = new HashMap();
        for (Enumeration e = info.getPropertyNames(); e.hasMoreElements(); ) {
            String key = (String) e.nextElement();
            String value = info.getPropertyString(key);
            map.put(key, value);
        }
        return map;
    }

    public static boolean isValidSequence(int sequence) {
        return (sequence < maxSequence) && (sequence >= sequenceStart);
    }

    /**
     * An empty value returns the fallback silently; an unparsable one such as "x2" logs an error
     * and also returns the fallback.
     */
    static int parseIntOr(String value, int fallback) {
        int ret = fallback;
        if (!StringUtils.isEmpty(value)) {
            try {
                ret = Integer.valueOf(value).intValue();
            } catch (NumberFormatException e) {
                Logger.error(logTag, "Can't parse int from txt=" + value);
            }
        }

        return ret;
    }

    /**
     * Splitting on the quote-space-quote separator leaves a stray quote only on the first and last
     * pieces, which the replaceAll below strips.
     */
    public static Map<String, String> parseTxt(String serviceName) {
        // Records are quoted key=value pairs separated by a space.
        String[] txt = serviceName.split(quotedPairSeparator);
        Map<String, String> map = new HashMap();
        for (String str : txt) {
            if (!StringUtils.isEmpty(str)) {
                str = str.replaceAll(quote, "");
                // A pair whose value itself contains '=' splits into more than two parts and is
                // dropped, as is a piece with no '='.
                String[] entry = str.split(equalsSign);
                if (entry != null && entry.length == 2)
                    map.put(entry[0], entry[1]);
            }
        }
        return map;
    }

    /**
     * Builds a Publisher and rejects it (returns null) unless it has a sid, that sid equals the
     * one fixed value accepted here, its access level is not local-only, its version is at least 2
     * and its minimum version is at most 2.
     */
    private static Publisher parseDescription(Map<String, String> txtRecords, DescriptionFactory dallasService) {
        Publisher description = new Publisher();

        // The TXT "i" entry takes priority; the factory's sid is used only when the record lacks
        // one.
        String sid = txtRecords.get(serviceIdKey);
        if (StringUtils.isEmpty(sid)) {
            if (dallasService == null) {
                Logger.error(logTag, "Unable to get sid for Description.");
                return null;
            }
            sid = dallasService.getSid();
            if (StringUtils.isEmpty(sid)) {
                Logger.error(logTag, "Unable to get sid for Description");
                return null;
            }
            description.setSid(sid);
        } else {
            description.setSid(sid);
        }

        if (!"amzn.dmgr".equals(description.getSid())) {
            Logger.info(logTag, "Rejecting Description, expected only DeviceManager service");
            return null;
        }

        int access = parseIntOr(txtRecords.get(authKey), AccessLevel.DEFAULT.getValue());
        description.setAccessLevel(access);
        if (DeviceUtils.isLocalAccessOnly(description.accessLevel)) {
            Logger.error(logTag, "Rejecting DeviceManager description, needs to be publicly accessible.");
            return null;
        }
        // A missing version defaults to 0, so it fails the check below; for example "v"="1" is
        // rejected, while "v"="2" passes.
        int version = parseIntOr(txtRecords.get(versionKey), 0);
        description.setVersion((short) version);
        if (description.version < 2) {
            Logger.error(logTag, "Other DeviceManager version is too low to use this version of DeviceManager");
            return null;
        }
        int state = parseIntOr(txtRecords.get(stateKey), ServiceState.DEFAULT.getValue());
        description.setState(state);
        int flags = parseIntOr(txtRecords.get(flagsKey), DeviceFlags.DEFAULT.getValue());
        description.setFlags(flags);
        // The peer's minimum required version must not exceed 2: "mv"="3" rejects the record, and
        // a missing value defaults to 0 and passes.
        int minVersion = parseIntOr(txtRecords.get(minVersionKey), 0);
        description.setMinVersion((short) minVersion);
        if (description.minVersion > 2) {
            Logger.error(logTag, "Other DeviceManager requires higher version, ignoring service");
            return null;
        }
        String serviceName = txtRecords.get(serviceNameKey);
        description.setServiceName(serviceName);

        return description;
    }

    /**
     * Gate on the discovery version only; its numeric value is not checked further, so any
     * parseable "dpv" proceeds to buildDevice.
     */
    public static Device parseDevice(Map<String, String> txtRecords, String logicalNetwork, Route ip, DescriptionFactory dallasService) {
        int discoveryVersion = getDiscoveryVersion(txtRecords);

        if (discoveryVersion == invalidValue) {
            Logger.error(logTag, "no discovery version found, return");
            return null;
        } else {
            return buildDevice(txtRecords, logicalNetwork, ip, dallasService);
        }
    }

    /**
     * Fills a Device from the record and returns null if the UUID cannot be found, matches the
     * local device, or no valid route and secure port can be attached.
     */
    private static Device buildDevice(Map<String, String> txtRecords, String logicalNetwork, Route ip, DescriptionFactory dallasService) {
        Device result = new Device();

        // The TXT "u" entry takes priority; the factory UUID is the fallback.
        String uuid = txtRecords.get(uuidKey);
        if (StringUtils.isEmpty(uuid)) {
            if (dallasService == null) {
                Logger.error(logTag, "Unable to create UUID for Device from TXT record.");
                return null;
            }

            String tmpUuid = dallasService.getUuid();
            if (StringUtils.isEmpty(tmpUuid)) {
                Logger.error(logTag, "Unable to create UUID for Device from Avahi service name.");
                return null;
            }
            result.setUuid(tmpUuid);
        } else {
            result.setUuid(uuid);
        }

        // Rejects records for the local device so that it never appears as a remote peer.
        if (DeviceUtils.isLocalDeviceUuid(result.getUuid())) {
            Logger.error(logTag, "Unable to populate device with the same UUID as local device");
            return null;
        }

        // Falls back to the UUID so that the device always has a non-empty name.
        String name = txtRecords.get(nameKey);
        if (StringUtils.isEmpty(name)) {
            name = result.getUuid();
        }
        result.setName(name);

        int type = parseIntOr(txtRecords.get(typeKey), DeviceType.DEFAULT.getValue());
        result.setType(type);
        result.setAuthType(txtRecords.get(authTypeKey));
        result.setCategory(txtRecords.get(categoryKey));
        result.setFamily(txtRecords.get(familyKey));
        // Protocol version is set only when the key exists; a present but unparsable value sets 0.
        if (txtRecords.containsKey(protocolVersionKey)) {
            int version = parseIntOr(txtRecords.get(protocolVersionKey), 0);
            result.setProtocolVersion(version);
        }

        if ((ip == null) || (StringUtils.isEmpty(logicalNetwork))) {
            Logger.error(logTag, "Unable to create route for Device: " + result.getUuid());
            return null;
        }

        // Accepted only when positive and different from the plain port. With port 4321,
        // "sp"="4322" is stored, while "4321", "0" or a missing key (which becomes -1) rejects the
        // device.
        int securePort = parseIntOr(txtRecords.get(securePortKey), -1);
        if (!((securePort <= 0) || (securePort == ip.getPort()))) {
            ip.setSecurePort(securePort);
        } else {
            Logger.error(logTag, "Unable to find secure port for Device: " + result.getUuid());
            return null;
        }

        // The route is stored under the caller's network name, which is "inet" when reached via
        // getDevice.
        result.putRoute(logicalNetwork, ip);
        DeviceAttributes.putAttribute(result, "dev.amazon.device.type", txtRecords.get(deviceTypeKey));

        return result;
    }

    public static Publisher parseDescriptionRecord(Map<String, String> txtRecords, DescriptionFactory dallasService) {
        int discoveryVersion = getDiscoveryVersion(txtRecords);

        if (discoveryVersion == invalidValue) {
            Logger.error(logTag, "no discovery version found, return");
            return null;
        } else {
            return parseDescription(txtRecords, dallasService);
        }
    }

    public Map<String, String> getTxtRecords() { return txtRecords; }

    /**
     * Uses only the first IPv4 address the service reports, with the service's port, on the "inet"
     * network; it returns null when there is none.
     */
    public Device getDevice() {
        if ((serviceInfo.getIpv4Addresses() == null) || (serviceInfo.getIpv4Addresses().length == 0)) {
            Logger.debug(logTag, "No ipv4 address");
            return null;
        }

        Route ip = NetworkUtils.createRoute(serviceInfo.getIpv4Addresses()[0].getHostAddress());
        ip.setPort(serviceInfo.getPort());
        return parseDevice(txtRecords, "inet", ip, description);
    }

    /**
     * Lets the caller supply the network name and route, for example for a non-IPv4 path;
     * validation is the same as in getDevice.
     */
    public Device getDeviceForNetwork(String name, Route ip) { return parseDevice(txtRecords, name, ip, description); }

    public Publisher getDescription() { return parseDescriptionRecord(txtRecords, description); }
}
