/*
 * Thrift struct for a networked device: identity strings, two ints, a map of routes keyed by
 * network name, and a string attribute map. read fills fields by id and skips unknown or mistyped
 * ones. write always emits type and protocolVersion but drops null strings and maps. equals checks
 * every field, hashCode uses only the uuid, and compareTo orders only by uuid and name; the
 * DataSource, DataSource2 and ServiceSummary comparisons and toString-based hashes rely on that.
 * The package-level writeString helper is shared with Publisher.
 */
package app.remote.service;

import app.sdk.core.model.Route;
import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * A device on the network: its identity, how it is reached (routes by network name) and extra
 * attributes. Unset fields are left off the wire.
 */
public class Device implements TBase {
    private static final TField UUID_FIELD = new TField("uuid", (byte) 11, (short) 1);
    private static final TField NAME_FIELD = new TField("name", (byte) 11, (short) 2);
    /**
     * Type 8 is a 32-bit int, and 13 on the map fields is a map.
     */
    private static final TField TYPE_FIELD = new TField("type", (byte) 8, (short) 3);
    private static final TField AUTH_TYPE_FIELD = new TField("authType", (byte) 11, (short) 4);
    private static final TField CATEGORY_FIELD = new TField("category", (byte) 11, (short) 5);
    private static final TField FAMILY_FIELD = new TField("family", (byte) 11, (short) 6);
    private static final TField PROTOCOL_VERSION_FIELD = new TField("protocolVersion", (byte) 8, (short) 7);
    private static final TField ROUTES_FIELD = new TField("routes", (byte) 13, (short) 8);
    private static final TField ATTRIBUTES_FIELD = new TField("attributes", (byte) 13, (short) 9);

    public String uuid;
    public String name;
    public int type;
    public String authType;
    public String category;
    public String family;
    public int protocolVersion;
    public Map<String, Route> routes;
    public Map<String, String> attributes;

    public Device() {
    }

    /**
     * Each Route is copied through its own copy constructor, so route edits on the copy stay
     * local. Attribute strings are immutable, so a new map of the same entries is enough.
     */
    public Device(Device other) {
        uuid = other.uuid;
        name = other.name;
        type = other.type;
        authType = other.authType;
        category = other.category;
        family = other.family;
        protocolVersion = other.protocolVersion;
        if (other.routes != null) {
            routes = new HashMap<String, Route>();
            for (Map.Entry<String, Route> e : other.routes.entrySet()) {
                routes.put(e.getKey(), new Route(e.getValue()));
            }
        }
        if (other.attributes != null) {
            attributes = new HashMap<String, String>(other.attributes);
        }
    }

    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getAuthType() { return authType; }
    public void setAuthType(String authType) { this.authType = authType; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getFamily() { return family; }
    public void setFamily(String family) { this.family = family; }
    public int getProtocolVersion() { return protocolVersion; }
    public void setProtocolVersion(int protocolVersion) { this.protocolVersion = protocolVersion; }

    /**
     * Never null: an empty map when the device has no route.
     */
    public Map<String, Route> getRoutes() {
        // Creating the map here means write emits a routes field afterwards, even an empty one,
        // where before it sent none.
        if (routes == null) {
            routes = new HashMap<String, Route>();
        }
        return routes;
    }

    public void putRoute(String network, Route route) {
        // This goes through getRoutes, so the first route put on a device also creates its map; a
        // second put under the same network replaces the first.
        getRoutes().put(network, route);
    }

    @Override
    public boolean equals(Object that) {
        if (!(that instanceof Device)) {
            return false;
        }
        Device d = (Device) that;
        // Every field counts here, unlike compareTo, which looks only at uuid and name: two
        // devices differing only in family compare as 0 but are not equal.
        return eq(uuid, d.uuid) && eq(name, d.name) && type == d.type && eq(authType, d.authType)
                && eq(category, d.category) && eq(family, d.family) && protocolVersion == d.protocolVersion
                && eq(routes, d.routes) && eq(attributes, d.attributes);
    }

    /**
     * Null-safe equality: two nulls match, and null against a value does not.
     */
    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        // Only the uuid feeds the hash. Equal devices share a uuid, so the hash contract holds,
        // and a null uuid hashes to 0.
        return uuid == null ? 0 : uuid.hashCode();
    }

    /**
     * Ordered by uuid, then name; unset sorts first.
     */
    @Override
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        Device typedOther = (Device) other;
        // false sorts before true, so a device with no uuid comes first. The name decides only
        // when both uuids are set and equal, or both are unset.
        int c = TBaseHelper.compareTo(uuid != null, typedOther.uuid != null);
        if (c == 0 && uuid != null) {
            c = TBaseHelper.compareTo(uuid, typedOther.uuid);
        }
        if (c == 0) {
            c = TBaseHelper.compareTo(name != null, typedOther.name != null);
        }
        if (c == 0 && name != null) {
            c = TBaseHelper.compareTo(name, typedOther.name);
        }
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop field, and reading ends there.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: if (field.type == 11) { uuid = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 2: if (field.type == 11) { name = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 3: if (field.type == 8) { type = iprot.readI32(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 4: if (field.type == 11) { authType = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 5: if (field.type == 11) { category = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 6: if (field.type == 11) { family = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 7: if (field.type == 8) { protocolVersion = iprot.readI32(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 8:
                    if (field.type == 13) {
                        TMap map = iprot.readMapBegin();
                        // Asking for twice the entry count leaves headroom under the 0.75 load
                        // factor, so filling never resizes: 3 routes ask for capacity 6.
                        routes = new HashMap<String, Route>(2 * map.size);
                        for (int i = 0; i < map.size; ++i) {
                            // Each entry is a string key followed by a Route struct, in that
                            // order.
                            String key = iprot.readString();
                            Route route = new Route();
                            route.read(iprot);
                            routes.put(key, route);
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 9:
                    if (field.type == 13) {
                        TMap map = iprot.readMapBegin();
                        attributes = new HashMap<String, String>(2 * map.size);
                        for (int i = 0; i < map.size; ++i) {
                            String key = iprot.readString();
                            // The key is read before the value, and putting a repeated key keeps
                            // the last value sent.
                            attributes.put(key, iprot.readString());
                        }
                        iprot.readMapEnd();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped whole, so extra fields from a peer do not break
                    // parsing.
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("Device"));
        writeString(oprot, UUID_FIELD, uuid);
        writeString(oprot, NAME_FIELD, name);
        // type and protocolVersion have no unset state, so they are written even when 0; a device
        // read without them sends 0 back.
        oprot.writeFieldBegin(TYPE_FIELD);
        oprot.writeI32(type);
        oprot.writeFieldEnd();
        writeString(oprot, AUTH_TYPE_FIELD, authType);
        writeString(oprot, CATEGORY_FIELD, category);
        writeString(oprot, FAMILY_FIELD, family);
        oprot.writeFieldBegin(PROTOCOL_VERSION_FIELD);
        oprot.writeI32(protocolVersion);
        oprot.writeFieldEnd();
        if (routes != null) {
            oprot.writeFieldBegin(ROUTES_FIELD);
            // The key type 11 (string), value type 12 (struct) and the count must come before the
            // entries so the reader knows how many to read.
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 12, routes.size()));
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                oprot.writeString(e.getKey());
                e.getValue().write(oprot);
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        if (attributes != null) {
            oprot.writeFieldBegin(ATTRIBUTES_FIELD);
            oprot.writeMapBegin(new TMap((byte) 11, (byte) 11, attributes.size()));
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                oprot.writeString(e.getKey());
                oprot.writeString(e.getValue());
            }
            oprot.writeMapEnd();
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * A null value writes nothing, not even a field header, which is how unset strings are left
     * off the wire; Publisher uses this too.
     */
    static void writeString(TProtocol oprot, TField field, String value) throws TException {
        if (value != null) {
            oprot.writeFieldBegin(field);
            oprot.writeString(value);
            oprot.writeFieldEnd();
        }
    }

    @Override
    public String toString() {
        // Only uuid and name appear here, and DataSource, DataSource2 and ServiceSummary build
        // their hashCode from this text.
        return "Device(uuid:" + uuid + ", name:" + name + ")";
    }
}
