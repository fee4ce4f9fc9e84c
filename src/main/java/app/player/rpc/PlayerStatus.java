/*
 * Moves a player's status over Thrift and sends each enum as its integer value. write emits only
 * non-null fields, and read turns each received integer back into a constant. Equality and
 * ordering come from compareTo, and the hash comes from toString.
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
 * A player's state and condition.
 */
public class PlayerStatus implements TBase {
    /**
     * Type code 8 is the Thrift 32-bit integer, used for both enum fields.
     */
    private static final TField STATE_FIELD = new TField("state", (byte) 8, (short) 1);
    private static final TField CONDITION_FIELD = new TField("condition", (byte) 8, (short) 2);

    public PlaybackGridListener state;
    public DateParts condition;

    public PlayerStatus() {
    }

    public PlayerStatus(PlaybackGridListener state, DateParts condition) {
        this.state = state;
        this.condition = condition;
    }

    /**
     * Enum constants are shared instances, so copying the references is enough.
     */
    public PlayerStatus(PlayerStatus other) {
        this.state = other.state;
        this.condition = other.condition;
    }


    @Override
    public boolean equals(Object that) {
        return that instanceof PlayerStatus && compareTo(that) == 0;
    }

    @Override
    public int hashCode() {
        // The hash follows the printed fields, so changing state or condition while the object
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
        PlayerStatus typedOther = (PlayerStatus) other;
        int c = 0;
        if (c == 0) c = TBaseHelper.compareTo(state != null, typedOther.state != null);
        // States compare by their integer values because the enum classes are not Comparable; for
        // example, PLAYING (2) sorts before PAUSED (3).
        if (c == 0 && state != null) c = TBaseHelper.compareTo(state.getValue(), typedOther.state.getValue());
        if (c == 0) c = TBaseHelper.compareTo(condition != null, typedOther.condition != null);
        if (c == 0 && condition != null) c = TBaseHelper.compareTo(condition.getValue(), typedOther.condition.getValue());
        return c;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == 0) {
                // Type 0 is the stop marker that writeFieldStop emits.
                break;
            }
            switch (field.id) {
                case 1:
                    if (field.type == 8) {
                        // An integer outside 0 to 5 maps to null, so the state reads as unset and
                        // a later write leaves it out; for example, a received 7 comes back as no
                        // state at all.
                        state = PlaybackGridListener.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        condition = DateParts.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped, so extra fields don't break reading; fields missing
                    // from the stream keep their current values.
                    TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(new TStruct("PlayerStatus"));
        if (state != null) {
            oprot.writeFieldBegin(STATE_FIELD);
            oprot.writeI32(state.getValue());
            oprot.writeFieldEnd();
        }
        if (condition != null) {
            oprot.writeFieldBegin(CONDITION_FIELD);
            oprot.writeI32(condition.getValue());
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public String toString() {
        return "PlayerStatus(" + "state:" + state + ", " + "condition:" + condition + ")";
    }
}
