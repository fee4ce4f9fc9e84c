/*
 * Holds one player status: two enum-like values (state, condition) sent as i32 codes, plus a mute
 * flag and a volume that carry their own presence bits. write emits only the fields that are
 * present and then a stop marker. read walks fields by id and skips unknown ids or mismatched
 * types, so a peer sending extra fields still decodes. state and condition count as present when
 * non-null, while mute and volume count as present when their fieldsSet bit is on. compareTo,
 * matches and toString all follow that same presence rule.
 */
package app.player.rpc;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

public class SimplePlayerStatus implements TBase, Serializable {
    private static final int VERSION_ID = 1;
    /**
     * Zero, used both as the "equal" result in compareTo and as the "absent" marker in matches.
     */
    private static final int NO_FIELD_ID = 0;

    /**
     * Thrift type codes here are 8 = I32, 2 = BOOL and 4 = DOUBLE; the field ids 1 to 4 must stay
     * in step with the cases in read.
     */
    private static final TField STATE_FIELD = new TField("state", (byte) 8, (short) 1);
    private static final TField CONDITION_FIELD = new TField("condition", (byte) 8, (short) 2);
    private static final TField MUTE_FIELD = new TField("mute", (byte) 2, (short) 3);
    private static final TField VOLUME_FIELD = new TField("volume", (byte) 4, (short) 4);

    /**
     * Presence bits for the primitive fields, which cannot be null: index 0 is mute and index 1 is
     * volume.
     */
    private boolean[] fieldsSet = new boolean[2];
    
    public PlaybackGridListener state;
    public DateParts condition;
    public boolean mute;
    public double volume;


    public SimplePlayerStatus() {}
    /**
     * Sets only the two enum-like fields, so mute and volume stay unset and write leaves them out.
     */
    public SimplePlayerStatus(PlaybackGridListener state, DateParts condition) {
        this();
        this.state = state;
        this.condition = condition;
    }
    /**
     * Presence bits are carried over first so the new instance writes, compares and prints the
     * same set of fields as the source.
     */
    public SimplePlayerStatus(SimplePlayerStatus other) {
        boolean[] otherFieldsSet = other.fieldsSet;
        System.arraycopy(otherFieldsSet, 0, this.fieldsSet, 0, otherFieldsSet.length);
        PlaybackGridListener otherState = other.state;
        if (otherState != null) {
            this.state = otherState;
        }
        DateParts otherCondition = other.condition;
        if (otherCondition != null) {
            this.condition = otherCondition;
        }
        mute = other.mute;
        volume = other.volume;
    }


    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("SimplePlayerStatus"));
        if (this.state != null) {
            oprot.writeFieldBegin(STATE_FIELD);
            oprot.writeI32(state.getValue());
            oprot.writeFieldEnd();
        }
        if (this.condition != null) {
            oprot.writeFieldBegin(CONDITION_FIELD);
            oprot.writeI32(condition.getValue());
            oprot.writeFieldEnd();
        }
        // A mute value of false with its bit off is not written at all, so a reader sees it as
        // unset rather than as false.
        if (this.fieldsSet[0]) {
            oprot.writeFieldBegin(MUTE_FIELD);
            oprot.writeBool(mute);
            oprot.writeFieldEnd();
        }
        if (this.fieldsSet[1]) {
            oprot.writeFieldBegin(VOLUME_FIELD);
            oprot.writeDouble(volume);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is the STOP marker that ends the struct.
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1: {
                    if (field.type == 8) {
                        this.state = PlaybackGridListener.findByValue(iprot.readI32());
                    } else {
                        // A known id arriving with the wrong type is skipped whole, which keeps
                        // the stream aligned for the next field.
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                }
                case 2: {
                    if (field.type == 8) {
                        this.condition = DateParts.findByValue(iprot.readI32());
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                }
                case 3: {
                    if (field.type == 2) {
                        this.mute = iprot.readBool();
                        // The bit must be set here, or write and matches would treat the value
                        // just read as absent.
                        this.fieldsSet[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                }
                case 4: {
                    if (field.type == 4) {
                        this.volume = iprot.readDouble();
                        this.fieldsSet[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                }
                default: {
                    TProtocolUtil.skip(iprot, field.type);
                    break;
                }
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    /**
     * Resets both the values and the presence bits, so getters and write agree that nothing is
     * set.
     */
    public void clear() {
        this.state = null;
        this.condition = null;
        setMuteSet(false);
        mute = false;
        setVolumeSet(false);
        volume = 0;
    }

    @Override
    public int compareTo(Object other) {
        // Objects of different classes are ordered by class name instead of by field content.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        SimplePlayerStatus typedOther = (SimplePlayerStatus) other;
        // Presence is compared before value: false sorts before true, so a status with no state
        // orders before one with a state, e.g. null versus any state gives a negative result.
        int lastComparison = TBaseHelper.compareTo(state != null, typedOther.state != null);
        if (lastComparison != NO_FIELD_ID) {
            return lastComparison;
        }
        if (state != null) {
            lastComparison = TBaseHelper.compareTo(state, typedOther.state);
            if (lastComparison != NO_FIELD_ID) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(condition != null, typedOther.condition != null);
        if (lastComparison != NO_FIELD_ID) {
            return lastComparison;
        }
        if (condition != null) {
            lastComparison = TBaseHelper.compareTo(condition, typedOther.condition);
            if (lastComparison != NO_FIELD_ID) {
                return lastComparison;
            }
        }
        // Mute and volume use the same two-step order, comparing the bit first and then the value
        // only when both sides have it.
        lastComparison = TBaseHelper.compareTo(this.fieldsSet[0], typedOther.fieldsSet[0]);
        if (lastComparison != NO_FIELD_ID) {
            return lastComparison;
        }
        if (this.fieldsSet[0]) {
            lastComparison = TBaseHelper.compareTo(mute, typedOther.mute);
            if (lastComparison != NO_FIELD_ID) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(this.fieldsSet[1], typedOther.fieldsSet[1]);
        if (lastComparison != NO_FIELD_ID) {
            return lastComparison;
        }
        if (this.fieldsSet[1]) {
            lastComparison = TBaseHelper.compareTo(volume, typedOther.volume);
            if (lastComparison != NO_FIELD_ID) {
                return lastComparison;
            }
        }
        return NO_FIELD_ID;
    }


    public SimplePlayerStatus deepCopy() {
        return new SimplePlayerStatus(this);
    }
    /**
     * Two statuses match only when each field has the same presence on both sides and, where
     * present, equal values. For example, both mute bits off with mute values true and false still
     * match, because unset values are ignored.
     */
    public boolean matches(SimplePlayerStatus that) {
        if (that == null) {
            return false;
        }
        PlaybackGridListener this_val = this.state;
        int this_present = this_val != null ? 1 : NO_FIELD_ID;
        PlaybackGridListener that_val = that.state;
        int that_present = that_val != null ? 1 : NO_FIELD_ID;
        if (this_present != NO_FIELD_ID || that_present != NO_FIELD_ID) {
            if (this_present == NO_FIELD_ID || that_present == NO_FIELD_ID) {
                return false;
            }
            if (!this_val.equals(that_val)) {
                return false;
            }
        }
        DateParts this_condition = this.condition;
        this_present = this_condition != null ? 1 : NO_FIELD_ID;
        DateParts that_condition = that.condition;
        that_present = that_condition != null ? 1 : NO_FIELD_ID;
        if (this_present != NO_FIELD_ID || that_present != NO_FIELD_ID) {
            if (this_present == NO_FIELD_ID || that_present == NO_FIELD_ID) {
                return false;
            }
            if (!this_condition.equals(that_condition)) {
                return false;
            }
        }
        boolean this_present_mute = this.fieldsSet[0];
        boolean that_present_mute = that.fieldsSet[0];
        if (this_present_mute || that_present_mute) {
            if (!this_present_mute || !that_present_mute) {
                return false;
            }
            if (this.mute != that.mute) {
                return false;
            }
        }
        boolean this_present_volume = this.fieldsSet[1];
        boolean that_present_volume = that.fieldsSet[1];
        if (this_present_volume || that_present_volume) {
            if (!this_present_volume || !that_present_volume) {
                return false;
            }
            // Uses primitive !=, so a NaN volume on both sides does not match.
            if (this.volume != that.volume) {
                return false;
            }
        }
        return true;
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof SimplePlayerStatus) {
            return this.matches((SimplePlayerStatus) obj);
        }
        return false;
    }
    public DateParts getCondition() {
        return this.condition;
    }
    public PlaybackGridListener getState() {
        return this.state;
    }
    public double getVolume() {
        return this.volume;
    }
    @Override
    public int hashCode() {
        // Every instance returns the same hash, so objects that are equal under matches share a
        // hash.
        return NO_FIELD_ID;
    }
    public boolean isMute() {
        return this.mute;
    }
    public boolean isSetCondition() {
        return this.condition != null;
    }
    /**
     * Reports whether mute was set, not the mute value itself.
     */
    public boolean isSetMute() {
        return this.fieldsSet[0];
    }
    public boolean isSetState() {
        return this.state != null;
    }
    public boolean isSetVolume() {
        return this.fieldsSet[1];
    }

    public void setCondition(DateParts condition) {
        this.condition = condition;
    }
    /**
     * Passing true has no effect here; only false changes anything, by clearing the condition.
     */
    public void setConditionSet(boolean value) {
        if (!value) {
            this.condition = null;
        }
    }
    /**
     * Setting the value also turns its presence bit on, so write will emit it.
     */
    public void setMute(boolean mute) {
        this.mute = mute;
        setMuteSet(true);
    }
    public void setMuteSet(boolean value) {
        this.fieldsSet[0] = value;
    }
    public void setState(PlaybackGridListener playbackGridListener) {
        this.state = playbackGridListener;
    }
    public void setStateSet(boolean value) {
        if (!value) {
            this.state = null;
        }
    }
    public void setVolume(double volume) {
        this.volume = volume;
        setVolumeSet(true);
    }
    /**
     * state and condition are printed in every case, with "null" when absent, while mute and
     * volume appear only when their bit is on.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("SimplePlayerStatus(");
        sb.append("state:");
        PlaybackGridListener this_val = this.state;
        if (this_val == null) {
            sb.append("null");
        } else {
            sb.append(this_val);
        }
        sb.append(", ");
        sb.append("condition:");
        DateParts this_condition = this.condition;
        if (this_condition == null) {
            sb.append("null");
        } else {
            sb.append(this_condition);
        }
        if (this.fieldsSet[0]) {
            sb.append(", ");
            sb.append("mute:");
            sb.append(this.mute);
        }
        if (this.fieldsSet[1]) {
            sb.append(", ");
            sb.append("volume:");
            sb.append(this.volume);
        }
        sb.append(")");
        return sb.toString();
    }
    public void setVolumeSet(boolean value) {
        this.fieldsSet[1] = value;
    }
    public void unsetCondition() {
        this.condition = null;
    }
    public void unsetMute() {
        this.fieldsSet[0] = false;
    }
    public void unsetState() {
        this.state = null;
    }
    public void unsetVolume() {
        this.fieldsSet[1] = false;
    }

    public void validate() throws TException {
    }
}
