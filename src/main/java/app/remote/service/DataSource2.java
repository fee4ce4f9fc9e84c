/*
 * Thrift struct naming an endpoint that receives calls: the device plus the sid of the service on
 * it. Fields are read by id, with unknown or mistyped ones skipped, and null fields are not
 * written. Equality, hash and order all come from compareTo, which compares the device by uuid and
 * name and then compares the sid.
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
 * A callback or listener endpoint: the device and the id of the service on it that takes the calls.
 */
public class DataSource2 implements TBase {
    /**
     * Wire ids and types must match the peer: 1 is a nested struct (type 12) and 2 is a string
     * (type 11).
     */
    private static final TField DEVICE_FIELD = new TField("device", (byte) 12, (short) 1);
    private static final TField SID_FIELD = new TField("sid", (byte) 11, (short) 2);

    public Device device;
    public String sid;

    public DataSource2() {
    }

    public DataSource2(Device device, String sid) {
        this.device = device;
        this.sid = sid;
    }

    /**
     * The device is copied, not shared, so edits to the copy's device do not reach the original.
     */
    public DataSource2(DataSource2 other) {
        if (other.device != null) {
            this.device = new Device(other.device);
        }
        this.sid = other.sid;
    }

    /**
     * Null-tolerant equality for callers holding a DataSource2: a null argument gives false
     * instead of reaching compareTo.
     */
    public boolean isEqualTo(DataSource2 that) {
        return that != null && compareTo(that) == 0;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof DataSource2 && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // This matches equals because toString prints only the device's uuid and name and the sid,
        // the same values compareTo looks at.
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
        DataSource2 typedOther = (DataSource2) other;
        int c = 0;
        // Unset sorts first because false compares below true; when both are set, the devices
        // decide first and then the sids.
        if (c == 0) c = TBaseHelper.compareTo(device != null, typedOther.device != null);
        if (c == 0 && device != null) c = TBaseHelper.compareTo((Comparable) device, (Comparable) typedOther.device);
        if (c == 0) c = TBaseHelper.compareTo(sid != null, typedOther.sid != null);
        if (c == 0 && sid != null) c = TBaseHelper.compareTo(sid, typedOther.sid);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        // Reads fields until the stop marker (type 0); fields may arrive in any order.
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 12) {
                        device = new Device();
                        device.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        sid = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped whole, so a peer with extra fields still parses.
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("DataSource2"));
        if (device != null) {
            oprot.writeFieldBegin(DEVICE_FIELD);
            device.write(oprot);
            oprot.writeFieldEnd();
        }
        if (sid != null) {
            oprot.writeFieldBegin(SID_FIELD);
            oprot.writeString(sid);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "DataSource2(" + "device:" + device + ", " + "sid:" + sid + ")";
    }
}
