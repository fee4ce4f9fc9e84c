/*
 * Holds a device route as a Thrift struct with three fields, and reads and writes it through a
 * TProtocol by field id. equals, hashCode and compareTo all follow the same three fields, so two
 * routes with the same address and ports count as one key in a map or set. read and write agree on
 * the ids and types in the TField constants, so a written route reads back into the same values,
 * except that a null ipv4 is not sent.
 */
package app.sdk.core.model;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * How a device is reached on one network: its IPv4 address, port and secure port.
 */
public class Route implements TBase {
    /**
     * Each TField holds a name, a Thrift type code (11 is a string, 8 is a 32-bit int) and a field
     * id; read's switch cases must use the same ids and types.
     */
    private static final TField IPV4_FIELD = new TField("ipv4", (byte) 11, (short) 1);
    private static final TField PORT_FIELD = new TField("port", (byte) 8, (short) 2);
    private static final TField SECUREPORT_FIELD = new TField("securePort", (byte) 8, (short) 3);

    /**
     * Null means unset. write then leaves the field out, and compareTo sorts such a route first.
     */
    public String ipv4;
    public int port;
    public int securePort;

    public Route() {
    }

    public Route(String ipv4, int port, int securePort) {
        this.ipv4 = ipv4;
        this.port = port;
        this.securePort = securePort;
    }

    /**
     * Copies field by field; the String is shared, which is harmless because Java strings cannot
     * change.
     */
    public Route(Route other) {
        this.ipv4 = other.ipv4;
        this.port = other.port;
        this.securePort = other.securePort;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public int getSecurePort() {
        return securePort;
    }

    public void setSecurePort(int securePort) {
        this.securePort = securePort;
    }

    @Override
    public boolean equals(Object that) {
        // Delegates to compareTo, so routes are equal only when ipv4 (null matching null), port
        // and securePort all match; a non-Route gives false.
        return that instanceof Route && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // toString prints all three fields, so equal routes give the same text and therefore the
        // same hash code, which keeps hashCode in line with equals.
        return toString().hashCode();
    }

    /**
     * Field by field in id order; an unset field sorts before a set one.
     */
    @Override
    public int compareTo(Object other) {
        // Objects of different classes are ordered by class name. A null argument throws a
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        Route typedOther = (Route) other;
        // Each step runs only while c is still 0, so the first field that differs decides the
        // result. For example, two routes with the same ipv4 and port 80 but secure ports 443 and
        // 8443 compare as negative.
        int c = 0;
        if (c == 0) c = TBaseHelper.compareTo(ipv4 != null, typedOther.ipv4 != null);
        if (c == 0 && ipv4 != null) c = TBaseHelper.compareTo(ipv4, typedOther.ipv4);
        if (c == 0) c = TBaseHelper.compareTo(port, typedOther.port);
        if (c == 0) c = TBaseHelper.compareTo(securePort, typedOther.securePort);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields the input does not contain keep whatever value they had before read, because read
        // never resets them.
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift's STOP marker, which write puts after the last field.
            if (field.type == 0) {
                break;
            }
            // Unknown ids, and known ids with an unexpected type, are skipped rather than
            // rejected, so input with extra or retyped fields still reads.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        ipv4 = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        port = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 8) {
                        securePort = iprot.readI32();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("Route"));
        // A null ipv4 is not written, so reading the output back leaves ipv4 at its earlier value.
        // port and securePort are always written.
        if (ipv4 != null) {
            oprot.writeFieldBegin(IPV4_FIELD);
            oprot.writeString(ipv4);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(PORT_FIELD);
        oprot.writeI32(port);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SECUREPORT_FIELD);
        oprot.writeI32(securePort);
        oprot.writeFieldEnd();
        // This ends the field list; read's loop stops only when it meets it.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "Route(" + "ipv4:" + ipv4 + ", " + "port:" + port + ", " + "securePort:" + securePort + ")";
    }
}
