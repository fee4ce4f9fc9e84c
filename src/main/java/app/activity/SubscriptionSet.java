/*
 * Moves a subscription id and its duration over Thrift. write emits the id only when it is set but
 * always emits the duration, and read fills fields until the stop marker, skipping unknown ids and
 * mismatched types. Equality and ordering come from compareTo, and the hash comes from toString.
 */
package app.activity;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

/**
 * A subscription to activity changes and how long it lasts, in milliseconds.
 */
public class SubscriptionSet implements TBase {
    private static final TField SUBSCRIPTIONID_FIELD = new TField("subscriptionId", (byte) 11, (short) 1);
    /**
     * Type code 10 is the Thrift 64-bit integer, which matches readI64 and writeI64.
     */
    private static final TField DURATIONMILLIS_FIELD = new TField("durationMillis", (byte) 10, (short) 2);

    public String subscriptionId;
    /**
     * A primitive long has no unset state, so it defaults to 0 and is always written.
     */
    public long durationMillis;

    public SubscriptionSet() {
    }

    public SubscriptionSet(String subscriptionId, long durationMillis) {
        this.subscriptionId = subscriptionId;
        this.durationMillis = durationMillis;
    }

    /**
     * Strings are immutable and the duration is primitive, so copying the fields directly gives an
     * independent copy.
     */
    public SubscriptionSet(SubscriptionSet other) {
        this.subscriptionId = other.subscriptionId;
        this.durationMillis = other.durationMillis;
    }


    @Override
    public boolean equals(Object that) {
        return that instanceof SubscriptionSet && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // The hash follows the printed fields, so changing either field while the object sits in a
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
        SubscriptionSet typedOther = (SubscriptionSet) other;
        int c = 0;
        if (c == 0) c = TBaseHelper.compareTo(subscriptionId != null, typedOther.subscriptionId != null);
        if (c == 0 && subscriptionId != null) c = TBaseHelper.compareTo(subscriptionId, typedOther.subscriptionId);
        // The long has no presence check; durations compare numerically, so 500 against 1000 gives
        // a negative result.
        if (c == 0) c = TBaseHelper.compareTo(durationMillis, typedOther.durationMillis);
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
                        subscriptionId = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    // A duration sent with any other type is skipped, and the field keeps its
                    // prior value, which is 0 for a fresh object.
                    if (field.type == 10) {
                        durationMillis = iprot.readI64();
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
        oprot.writeStructBegin(new TStruct("SubscriptionSet"));
        if (subscriptionId != null) {
            oprot.writeFieldBegin(SUBSCRIPTIONID_FIELD);
            oprot.writeString(subscriptionId);
            oprot.writeFieldEnd();
        }
        // Written unconditionally, so a receiver always sees a duration; when none was chosen,
        // that duration is 0.
        oprot.writeFieldBegin(DURATIONMILLIS_FIELD);
        oprot.writeI64(durationMillis);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "SubscriptionSet(" + "subscriptionId:" + subscriptionId + ", " + "durationMillis:" + durationMillis + ")";
    }
}
