/*
 * Moves a media description over Thrift. write emits source and metadata only when they are
 * non-null, and read consumes fields until the stop marker, keeping string fields 1 and 2 and
 * skipping everything else. Equality and ordering come from compareTo, and the hash comes from
 * toString.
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
 * The media a player holds: its source and metadata (JSON).
 */
public class MediaInfo implements TBase {
    private static final TField SOURCE_FIELD = new TField("source", (byte) 11, (short) 1);
    /**
     * Both fields use type code 11, the Thrift string type, so read tells them apart only by id.
     */
    private static final TField METADATA_FIELD = new TField("metadata", (byte) 11, (short) 2);

    public String source;
    public String metadata;

    public MediaInfo() {
    }

    public MediaInfo(String source, String metadata) {
        this.source = source;
        this.metadata = metadata;
    }

    /**
     * Strings are immutable, so copying the references gives an independent copy.
     */
    public MediaInfo(MediaInfo other) {
        this.source = other.source;
        this.metadata = other.metadata;
    }


    @Override
    public boolean equals(Object that) {
        return that instanceof MediaInfo && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // The hash follows the printed fields, so changing source or metadata while the object
        // sits in a hash set or map makes it unreachable there.
        return toString().hashCode();
    }

    /**
     * Field by field in id order; an unset field sorts before a set one.
     */
    @Override
    public int compareTo(Object other) {
        // Objects of another class are ordered by class name instead of failing the cast below.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        MediaInfo typedOther = (MediaInfo) other;
        int c = 0;
        // Strings compare lexicographically, so a source "a.mp4" sorts before "b.mp4"; metadata
        // decides only when the sources match.
        if (c == 0) c = TBaseHelper.compareTo(source != null, typedOther.source != null);
        if (c == 0 && source != null) c = TBaseHelper.compareTo(source, typedOther.source);
        if (c == 0) c = TBaseHelper.compareTo(metadata != null, typedOther.metadata != null);
        if (c == 0 && metadata != null) c = TBaseHelper.compareTo(metadata, typedOther.metadata);
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the stop marker that writeFieldStop emits.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        source = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 11) {
                        metadata = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                // Unknown ids are skipped, so extra fields don't break reading; fields missing
                // from the stream keep their current values.
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("MediaInfo"));
        if (source != null) {
            oprot.writeFieldBegin(SOURCE_FIELD);
            oprot.writeString(source);
            oprot.writeFieldEnd();
        }
        if (metadata != null) {
            oprot.writeFieldBegin(METADATA_FIELD);
            oprot.writeString(metadata);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "MediaInfo(" + "source:" + source + ", " + "metadata:" + metadata + ")";
    }
}
