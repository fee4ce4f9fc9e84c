/*
 * Moves an activity key over Thrift. write emits each non-null field under its id and type code,
 * and read walks the incoming fields until the stop marker, keeping the ones it knows and skipping
 * the rest. Equality and ordering both come from compareTo, and the hash comes from toString.
 */
package app.activity;

import app.remote.service.Device;
import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Identifies an activity by its id and the device that owns it.
 */
public class ActivityKey implements TBase {
    /**
     * Type code 11 is the Thrift string type; read checks for it before accepting field 1.
     */
    private static final TField ID_FIELD = new TField("id", (byte) 11, (short) 1);
    /**
     * Type code 12 marks a nested struct, which is read and written through Device.
     */
    private static final TField OWNER_FIELD = new TField("owner", (byte) 12, (short) 2);

    public String id;
    public Device owner;

    public ActivityKey() {
    }

    public ActivityKey(String id, Device owner) {
        this.id = id;
        this.owner = owner;
    }

    /**
     * Builds a fresh Device from the other key's owner instead of sharing the instance; a null
     * owner stays null.
     */
    public ActivityKey(ActivityKey other) {
        this.id = other.id;
        if (other.owner != null) {
            this.owner = new Device(other.owner);
        }
    }

    /**
     * Takes an ActivityKey directly and returns false for null, before compareTo would dereference
     * it.
     */
    public boolean deepEquals(ActivityKey that) {
        return that != null && compareTo(that) == 0;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof ActivityKey && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // The hash follows the printed fields, so reassigning id or owner while the key sits in a
        // hash set or map makes it unreachable there.
        return toString().hashCode();
    }

    /**
     * Field by field in id order; an unset field sorts before a set one.
     */
    @Override
    public int compareTo(Object other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ActivityKey typedOther = (ActivityKey) other;
        int c = 0;
        if (c == 0) c = TBaseHelper.compareTo(id != null, typedOther.id != null);
        if (c == 0 && id != null) c = TBaseHelper.compareTo(id, typedOther.id);
        if (c == 0) c = TBaseHelper.compareTo(owner != null, typedOther.owner != null);
        // The casts require Device to implement Comparable; otherwise comparing two keys that both
        // have owners throws ClassCastException.
        if (c == 0 && owner != null) c = TBaseHelper.compareTo((Comparable) owner, (Comparable) typedOther.owner);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop marker that writeFieldStop emits, and it ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        id = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 12) {
                        owner = new Device();
                        owner.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so messages with extra fields still read; fields absent
                // from the message keep their current values.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("ActivityKey"));
        if (id != null) {
            oprot.writeFieldBegin(ID_FIELD);
            oprot.writeString(id);
            oprot.writeFieldEnd();
        }
        if (owner != null) {
            oprot.writeFieldBegin(OWNER_FIELD);
            owner.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "ActivityKey(" + "id:" + id + ", " + "owner:" + owner + ")";
    }
}
