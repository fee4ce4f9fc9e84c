/*
 * Holds a device authentication record (a secret, an integer level and a created-locally flag) and
 * reads and writes it as an Apache Thrift struct. The write and read methods serialize the three
 * fields by id and type, and read skips any unknown or mistyped field until the stop marker.
 * Presence is tracked in two ways: the secret counts as set when it is non-null, and the two
 * primitives rely on issetFlags. compareTo uses that presence information, while equals and
 * hashCode compare only the values, so the two orderings can disagree about records whose flags
 * differ.
 */
package com.amazon.whisperlink.platform.auth;

import org.apache.commons.lang.builder.HashCodeBuilder;
import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

public class DeviceAuthenticationRecord implements TBase, Serializable {
    /**
     * Indexes into issetFlags: 0 marks highestLevel as set, and 1 marks createdLocally.
     */
    private static final int HIGHEST_LEVEL_ISSET = 0;
    private static final int CREATED_LOCALLY_ISSET = 1;
    /**
     * Field descriptors carry the Thrift field ids 1 to 3 and the Thrift type codes for string,
     * i32 and bool; read matches on these same id and type pairs.
     */
    private static final TField SECRET_FIELD_DESC = new TField("secret", (byte) 11, (short) 1);
    private static final TField HIGHEST_LEVEL_FIELD_DESC = new TField("highestLevel", (byte) 8, (short) 2);
    private static final TField CREATED_LOCALLY_FIELD_DESC = new TField("createdLocally", (byte) 2, (short) 3);
    /**
     * Presence flags for the two primitive fields, which cannot be null; the secret needs no flag
     * because a null secret means unset.
     */
    private boolean[] issetFlags = new boolean[2];
    public String secret;
    public int highestLevel;
    public boolean createdLocally;

    public DeviceAuthenticationRecord() {
    }

    /**
     * Copies the presence flags and shares the same immutable secret String, so the copy compares
     * equal to the source under both equals and compareTo.
     */
    public DeviceAuthenticationRecord(DeviceAuthenticationRecord other) {
        boolean[] otherIssetFlags = other.issetFlags;
        System.arraycopy(otherIssetFlags, 0, this.issetFlags, 0, otherIssetFlags.length);
        if (other.secret != null) {
            this.secret = other.secret;
        }

        this.highestLevel = other.highestLevel;
        this.createdLocally = other.createdLocally;
    }

    /**
     * Marks both primitives as set, but the secret is not flagged, so a null argument leaves the
     * secret unset.
     */
    public DeviceAuthenticationRecord(String secret, int highestLevel, boolean createdLocally) {
        this();
        this.secret = secret;
        this.highestLevel = highestLevel;
        this.issetFlags[0] = true;
        this.createdLocally = createdLocally;
        this.issetFlags[1] = true;
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        this.validate();
        oprot.writeStructBegin(new TStruct("DeviceAuthenticationRecord"));
        // A null secret is omitted from the stream entirely, while highestLevel and createdLocally
        // are always written even if their isset flags are false.
        if (this.secret != null) {
            oprot.writeFieldBegin(SECRET_FIELD_DESC);
            oprot.writeString(this.secret);
            oprot.writeFieldEnd();
        }

        oprot.writeFieldBegin(HIGHEST_LEVEL_FIELD_DESC);
        oprot.writeI32(this.highestLevel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CREATED_LOCALLY_FIELD_DESC);
        oprot.writeBool(this.createdLocally);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Reads fields until the stop marker and sets the matching isset flag for each primitive it
     * reads. Fields it does not receive keep their current values, so reading into a reused object
     * should follow clear().
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();

        while (true) {
            TField field = iprot.readFieldBegin();
            // Type 0 is Thrift's stop marker ending the struct; validate runs only after a
            // complete read.
            if (field.type == 0) {
                iprot.readStructEnd();
                this.validate();
                return;
            }

            // An expected id with an unexpected wire type is skipped rather than failing, so such
            // a field stays at its prior value.
            switch (field.id) {
                case 1:
                    if (field.type == 11) {
                        this.secret = iprot.readString();
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    if (field.type == 8) {
                        this.highestLevel = iprot.readI32();
                        this.issetFlags[0] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    if (field.type == 2) {
                        this.createdLocally = iprot.readBool();
                        this.issetFlags[1] = true;
                    } else {
                        TProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, field.type);
            }

            iprot.readFieldEnd();
        }
    }

    /**
     * Resets the values and the presence flags so the object matches a freshly constructed one.
     */
    public void clear() {
        this.secret = null;
        this.setHighestLevelIsSet(false);
        this.highestLevel = 0;
        this.setCreatedLocallyIsSet(false);
        this.createdLocally = false;
    }

    /**
     * Records are ordered first by class name when the classes differ, then field by field. For
     * each field, an absent value sorts before a present one, and values are compared only when
     * both are present.
     */
    @Override
    public int compareTo(Object otherObject) {
        if (!this.getClass().equals(otherObject.getClass())) {
            return this.getClass().getName().compareTo(otherObject.getClass().getName());
        } else {
            DeviceAuthenticationRecord typedOther = (DeviceAuthenticationRecord) otherObject;
            int lastComparison = TBaseHelper.compareTo(this.secret != null, typedOther.secret != null);
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.secret != null) {
                    lastComparison = TBaseHelper.compareTo(this.secret, typedOther.secret);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // A record with highestLevel unset sorts before one that has it set, even if both
                // hold the same number.
                lastComparison = TBaseHelper.compareTo(this.issetFlags[0], typedOther.issetFlags[0]);
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.issetFlags[0]) {
                        lastComparison = TBaseHelper.compareTo(this.highestLevel, typedOther.highestLevel);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = TBaseHelper.compareTo(this.issetFlags[1], typedOther.issetFlags[1]);
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.issetFlags[1]) {
                            lastComparison = TBaseHelper.compareTo(this.createdLocally, typedOther.createdLocally);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    public DeviceAuthenticationRecord copy() {
        return new DeviceAuthenticationRecord(this);
    }

    /**
     * Compares values only: two records with equal fields but different isset flags are equal
     * here, although compareTo does not return 0 for them.
     */
    public boolean isEqualTo(DeviceAuthenticationRecord otherObject) {
        if (otherObject == null) {
            return false;
        } else {
            // Both secrets must be null, or both non-null and equal.
            boolean thisPresentSecret = this.secret != null;
            boolean otherPresentSecret = otherObject.secret != null;
            if (thisPresentSecret || otherPresentSecret) {
                if (!(thisPresentSecret && otherPresentSecret)) {
                    return false;
                }
                if (!this.secret.equals(otherObject.secret)) {
                    return false;
                }
            }

            if (this.highestLevel != otherObject.highestLevel) {
                return false;
            } else {
                return this.createdLocally != otherObject.createdLocally ? false : true;
            }
        }
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        } else {
            return otherObject instanceof DeviceAuthenticationRecord ? this.isEqualTo((DeviceAuthenticationRecord) otherObject) : false;
        }
    }

    public int getHighestLevel() {
        return this.highestLevel;
    }

    public String getSecret() {
        return this.secret;
    }

    public boolean isCreatedLocally() {
        return this.createdLocally;
    }

    /**
     * Hashes secret presence and value plus both primitive values, ignoring the isset flags,
     * consistent with isEqualTo.
     */
    @Override
    public int hashCode() {
        HashCodeBuilder hcb = new HashCodeBuilder();
        boolean present_secret = this.secret != null;
        hcb.append(present_secret);
        if (present_secret) {
            hcb.append(this.secret);
        }

        // Treated as always present, so the hash includes highestLevel whether or not it was set.
        boolean present_highestLevel = true;
        hcb.append(present_highestLevel);
        if (present_highestLevel) {
            hcb.append(this.highestLevel);
        }

        boolean present_createdLocally = true;
        hcb.append(present_createdLocally);
        if (present_createdLocally) {
            hcb.append(this.createdLocally);
        }

        return hcb.toHashCode();
    }

    public boolean isCreatedLocallySet() {
        return this.issetFlags[1];
    }

    public boolean isHighestLevelSet() {
        return this.issetFlags[0];
    }

    public boolean isSecretSet() {
        return this.secret != null;
    }

    public void setCreatedLocally(boolean createdLocally) {
        this.createdLocally = createdLocally;
        this.issetFlags[1] = true;
    }

    public void setCreatedLocallyIsSet(boolean value) {
        this.issetFlags[1] = value;
    }

    public void setHighestLevel(int highestLevel) {
        this.highestLevel = highestLevel;
        this.issetFlags[0] = true;
    }

    public void setHighestLevelIsSet(boolean value) {
        this.issetFlags[0] = value;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    /**
     * Passing true does nothing because presence comes from the secret itself; only false has an
     * effect, which clears the secret.
     */
    public void setSecretIsSet(boolean value) {
        if (!value) {
            this.secret = null;
        }

    }

    public void unsetCreatedLocally() {
        this.issetFlags[1] = false;
    }

    public void unsetHighestLevel() {
        this.issetFlags[0] = false;
    }

    public void unsetSecret() {
        this.secret = null;
    }

    /**
     * Prints all three values regardless of their isset flags; an absent secret is shown as
     * "null".
     */
    @Override
    public String toString() {
        StringBuffer ret = new StringBuffer("DeviceAuthenticationRecord(");
        ret.append("secret:");
        ret.append(this.secret == null ? "null" : this.secret);
        ret.append(", ");
        ret.append("highestLevel:");
        ret.append(this.highestLevel);
        ret.append(", ");
        ret.append("createdLocally:");
        ret.append(this.createdLocally);
        ret.append(")");
        return ret.toString();
    }

    /**
     * Called by both write and read but checks nothing, so no field is required.
     */
    public void validate() throws TException {
    }
}
