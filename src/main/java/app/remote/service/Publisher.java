/*
 * Thrift struct describing one service offered by a device. read and write map seven fields by id,
 * sending the two strings only when set and the five numbers always. compareTo orders by every
 * field in id order, and equals is built on it, so two publishers are equal only when all seven
 * values match; hashCode uses just the sid. toString shows only the sid, service name and version.
 */
package app.remote.service;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Description of a service a device offers: its id (sid), name, access level, versions, flags and
 * state. An unset sid or serviceName is left off the wire.
 */
public class Publisher implements TBase {
    private static final TField SID_FIELD = new TField("sid", (byte) 11, (short) 1);
    private static final TField SERVICE_NAME_FIELD = new TField("serviceName", (byte) 11, (short) 2);
    private static final TField ACCESS_LEVEL_FIELD = new TField("accessLevel", (byte) 8, (short) 3);
    /**
     * Type 6 is a 16-bit int; the int fields use type 8 and the strings use 11.
     */
    private static final TField VERSION_FIELD = new TField("version", (byte) 6, (short) 4);
    private static final TField MIN_VERSION_FIELD = new TField("minVersion", (byte) 6, (short) 5);
    private static final TField FLAGS_FIELD = new TField("flags", (byte) 8, (short) 6);
    private static final TField STATE_FIELD = new TField("state", (byte) 8, (short) 7);

    public String sid;
    public String serviceName;
    public int accessLevel;
    public short version;
    public short minVersion;
    public int flags;
    public int state;

    public Publisher() {
    }

    /**
     * Every field is a string or a primitive, so a field-by-field copy already gives an
     * independent object.
     */
    public Publisher(Publisher other) {
        sid = other.sid;
        serviceName = other.serviceName;
        accessLevel = other.accessLevel;
        version = other.version;
        minVersion = other.minVersion;
        flags = other.flags;
        state = other.state;
    }

    public String getSid() { return sid; }
    public void setSid(String sid) { this.sid = sid; }
    public String getServiceName() { return serviceName; }
    public void setServiceName(String serviceName) { this.serviceName = serviceName; }
    public int getAccessLevel() { return accessLevel; }
    public void setAccessLevel(int accessLevel) { this.accessLevel = accessLevel; }
    public short getVersion() { return version; }
    public void setVersion(short version) { this.version = version; }
    public short getMinVersion() { return minVersion; }
    public void setMinVersion(short minVersion) { this.minVersion = minVersion; }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }

    @Override
    public boolean equals(Object that) {
        // The instanceof check comes first so the cast cannot fail, and null gives false.
        return that instanceof Publisher && deepEquals((Publisher) that);
    }

    public boolean deepEquals(Publisher that) {
        // Zero from compareTo means all seven fields match, since it compares each in turn.
        return that != null && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // Equal publishers share a sid, so hashing only the sid agrees with equals; a null sid
        // gives 0.
        return sid == null ? 0 : sid.hashCode();
    }

    @Override
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        Publisher o = (Publisher) other;
        // Unset strings sort first because false ranks below true.
        int c = TBaseHelper.compareTo(sid != null, o.sid != null);
        if (c == 0 && sid != null) c = TBaseHelper.compareTo(sid, o.sid);
        if (c == 0) c = TBaseHelper.compareTo(serviceName != null, o.serviceName != null);
        if (c == 0 && serviceName != null) c = TBaseHelper.compareTo(serviceName, o.serviceName);
        // Numbers compare by value: with sid and serviceName equal, accessLevel 1 sorts before 2,
        // and only a tie moves on to version and the rest.
        if (c == 0) c = TBaseHelper.compareTo(accessLevel, o.accessLevel);
        if (c == 0) c = TBaseHelper.compareTo(version, o.version);
        if (c == 0) c = TBaseHelper.compareTo(minVersion, o.minVersion);
        if (c == 0) c = TBaseHelper.compareTo(flags, o.flags);
        if (c == 0) c = TBaseHelper.compareTo(state, o.state);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 marks the end of the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: if (field.type == 11) { sid = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 2: if (field.type == 11) { serviceName = iprot.readString(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 3: if (field.type == 8) { accessLevel = iprot.readI32(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                // A version sent with any type other than 6 is skipped and stays at its prior
                // value, which is 0 for a new object.
                case 4: if (field.type == 6) { version = iprot.readI16(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 5: if (field.type == 6) { minVersion = iprot.readI16(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 6: if (field.type == 8) { flags = iprot.readI32(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                case 7: if (field.type == 8) { state = iprot.readI32(); } else { TProtocolUtil.skip(iprot, field.type); } break;
                // Unknown ids are skipped whole, so extra fields from a peer do not break reading.
                default: TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("Publisher"));
        // A null string writes no field at all.
        Device.writeString(oprot, SID_FIELD, sid);
        Device.writeString(oprot, SERVICE_NAME_FIELD, serviceName);
        // The numeric fields are always written, so an unset one goes out as 0.
        oprot.writeFieldBegin(ACCESS_LEVEL_FIELD);
        oprot.writeI32(accessLevel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(VERSION_FIELD);
        oprot.writeI16(version);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(MIN_VERSION_FIELD);
        oprot.writeI16(minVersion);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(FLAGS_FIELD);
        oprot.writeI32(flags);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(STATE_FIELD);
        oprot.writeI32(state);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        // Fields left out here still count in equals, so two publishers can print alike yet
        // differ.
        return "Publisher(sid:" + sid + ", serviceName:" + serviceName + ", version:" + version + ")";
    }
}
