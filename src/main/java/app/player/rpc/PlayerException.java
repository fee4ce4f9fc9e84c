/*
 * Serves both as a Java exception and as a Thrift struct carrying one string. write emits the
 * message when it is set, and read fills it from field 1 until the stop marker. getMessage,
 * equality, ordering and the hash all go through the message field rather than the exception's own
 * state.
 */
package app.player.rpc;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * Error a player call declares; the message goes over the wire.
 */
public class PlayerException extends org.apache.thrift.TException implements TBase {
    private static final TField MESSAGE_FIELD = new TField("message", (byte) 11, (short) 1);

    public String message;

    /**
     * Leaves message null; read can fill it later.
     */
    public PlayerException() {
    }

    public PlayerException(String message) {
        super(message);
        this.message = message;
    }

    /**
     * Copies only the message; the stack trace and cause of the other exception are not carried
     * over.
     */
    public PlayerException(PlayerException other) {
        super(other.message);
        this.message = other.message;
    }

    /**
     * Returns the field rather than the superclass message, so an exception built empty and then
     * filled by read still reports the received text.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public boolean equals(Object that) {
        return that instanceof PlayerException && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // The hash follows toString, so changing message changes the hash.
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
        PlayerException typedOther = (PlayerException) other;
        int c = 0;
        // Set messages compare lexicographically, so "Disk full" sorts before "Timeout".
        if (c == 0) c = TBaseHelper.compareTo(message != null, typedOther.message != null);
        if (c == 0 && message != null) c = TBaseHelper.compareTo(message, typedOther.message);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        message = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so extra fields don't break reading.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("PlayerException"));
        // A null message is left out, so it reads back as null.
        if (message != null) {
            oprot.writeFieldBegin(MESSAGE_FIELD);
            oprot.writeString(message);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "PlayerException(" + "message:" + message + ")";
    }
}
