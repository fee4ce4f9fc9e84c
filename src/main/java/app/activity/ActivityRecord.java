/*
 * Holds one activity entry (key, type, access level, property and device lists, store and
 * application ids) and moves it to and from a Thrift protocol stream. Each of the seven fields is
 * an object reference, and null means the field is unset. write sends only non-null fields, and
 * read fills only fields that arrive with their expected id and wire type. equalsTo, hashCode and
 * compareTo each look at whether a field is present before they compare its value. The copy
 * constructor, which deepCopy calls, builds new key, Property and Device objects but reuses the
 * enum and String values.
 */
package app.activity;

import app.remote.service.Device;
import app.properties.rpc.Property;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityRecord implements app.util.TBase, Serializable {
    /**
     * Each descriptor pairs a field name with a Thrift wire type and a field id. The ids and type
     * codes here must match the cases in read's switch, or fields written by write would be
     * skipped when read back.
     */
    private static final org.apache.thrift.protocol.TField keyDesc = new org.apache.thrift.protocol.TField("key", (byte) 12, (short) 1);
    private static final org.apache.thrift.protocol.TField typeDesc = new org.apache.thrift.protocol.TField("type", (byte) 8, (short) 2);
    private static final org.apache.thrift.protocol.TField accessLevelDesc = new org.apache.thrift.protocol.TField("accessLevel", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.TField propertiesDesc = new org.apache.thrift.protocol.TField("properties", (byte) 15, (short) 4);
    private static final org.apache.thrift.protocol.TField devicesInvolvedDesc = new org.apache.thrift.protocol.TField("devicesInvolved", (byte) 15, (short) 5);
    private static final org.apache.thrift.protocol.TField storeIdDesc = new org.apache.thrift.protocol.TField("storeId", (byte) 11, (short) 6);
    private static final org.apache.thrift.protocol.TField applicationIdDesc = new org.apache.thrift.protocol.TField("applicationId", (byte) 11, (short) 7);
    /**
     * None of these fields has a primitive type, so null is the only marker of unset. The isSet,
     * unset and IsSet methods all test or assign null and keep no separate flags.
     */
    public AccessLevel accessLevel;
    public String applicationId;
    public List<Device> devicesInvolved;
    public ActivityKey key;
    public List<Property> properties;
    public String storeId;
    public ActivityType type;

    public ActivityRecord() {
    }

    /**
     * Sets only key and type. The other five fields stay null, so write leaves them out until they
     * are assigned.
     */
    public ActivityRecord(ActivityKey key, ActivityType type) {
        this();
        this.key = key;
        this.type = type;
    }

    /**
     * Null fields in the source stay null here. Non-null lists become new ArrayLists, each element
     * built through the Property or Device copying constructor, so adding to or removing from one
     * record's list does not change the other's. An empty source list gives a new empty list, not
     * null.
     */
    public ActivityRecord(ActivityRecord other) {
        if (other.key != null) {
            this.key = new ActivityKey(other.key);
        }
        if (other.type != null) {
            this.type = other.type;
        }
        if (other.accessLevel != null) {
            this.accessLevel = other.accessLevel;
        }
        if (other.properties != null) {
            // Filling a fresh list, rather than reusing the source's list, keeps the two records'
            // lists independent.
            List<Property> __this__properties = new ArrayList();
            for (Property other_element : other.properties) {
                __this__properties.add(new Property(other_element));
            }
            this.properties = __this__properties;
        }
        if (other.devicesInvolved != null) {
            List<Device> __this__devicesInvolved = new ArrayList();
            for (Device other_element2 : other.devicesInvolved) {
                __this__devicesInvolved.add(new Device(other_element2));
            }
            this.devicesInvolved = __this__devicesInvolved;
        }
        if (other.storeId != null) {
            this.storeId = other.storeId;
        }
        if (other.applicationId != null) {
            this.applicationId = other.applicationId;
        }
    }

    /**
     * Stores the value as given. Passing null here has the same effect as unsetAccessLevel.
     */
    public void setAccessLevel(AccessLevel accessLevel) {
        this.accessLevel = accessLevel;
    }

    /**
     * Only false has an effect, clearing the field. true cannot invent a value:
     * setAccessLevelIsSet(true) on a record with a null access level leaves it null. The other six
     * IsSet methods below work the same way.
     */
    public void setAccessLevelIsSet(boolean value) {
        if (!value) {
            this.accessLevel = null;
        }
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationIdIsSet(boolean value) {
        if (!value) {
            this.applicationId = null;
        }
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list appear in
     * this record and in what write sends.
     */
    public void setDevicesInvolved(List<Device> devicesInvolved) {
        this.devicesInvolved = devicesInvolved;
    }

    public void setDevicesInvolvedIsSet(boolean value) {
        if (!value) {
            this.devicesInvolved = null;
        }
    }

    public void setKey(ActivityKey key) {
        this.key = key;
    }

    public void setKeyIsSet(boolean value) {
        if (!value) {
            this.key = null;
        }
    }

    public void setProperties(List<Property> properties) {
        this.properties = properties;
    }

    public void setPropertiesIsSet(boolean value) {
        if (!value) {
            this.properties = null;
        }
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setStoreIdIsSet(boolean value) {
        if (!value) {
            this.storeId = null;
        }
    }

    public void setType(ActivityType type) {
        this.type = type;
    }

    public void setTypeIsSet(boolean value) {
        if (!value) {
            this.type = null;
        }
    }

    public void unsetAccessLevel() {
        this.accessLevel = null;
    }

    public void unsetApplicationId() {
        this.applicationId = null;
    }

    public void unsetDevicesInvolved() {
        this.devicesInvolved = null;
    }

    public void unsetKey() {
        this.key = null;
    }

    public void unsetProperties() {
        this.properties = null;
    }

    public void unsetStoreId() {
        this.storeId = null;
    }

    public void unsetType() {
        this.type = null;
    }

    /**
     * Checks nothing, so write and read accept a record with any field unset.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Fields go out in id order 1 to 7, each framed by writeFieldBegin/writeFieldEnd. A null field
     * is left out entirely, not written as an empty value.
     */
    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        validate();
        oprot.writeStructBegin(new TStruct("WPActivity"));
        if (this.key != null) {
            oprot.writeFieldBegin(keyDesc);
            // The key writes its own nested struct, which sits inside this field's frame.
            this.key.write(oprot);
            oprot.writeFieldEnd();
        }
        if (this.type != null) {
            oprot.writeFieldBegin(typeDesc);
            // Enums go on the wire as their int value from getValue. read turns that int back into
            // an enum with findByValue.
            oprot.writeI32(this.type.getValue());
            oprot.writeFieldEnd();
        }
        if (!(this.accessLevel == null || this.accessLevel == null)) {
            oprot.writeFieldBegin(accessLevelDesc);
            oprot.writeI32(this.accessLevel.getValue());
            oprot.writeFieldEnd();
        }
        if (!(this.properties == null || this.properties == null)) {
            oprot.writeFieldBegin(propertiesDesc);
            // The list header carries the element type code and the count. read presizes its
            // ArrayList from that count and reads exactly that many elements, so the count must
            // match the number of elements written below.
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.properties.size()));
            for (Property property : this.properties) {
                property.write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (!(this.devicesInvolved == null || this.devicesInvolved == null)) {
            oprot.writeFieldBegin(devicesInvolvedDesc);
            oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12, this.devicesInvolved.size()));
            // Every element is written as its own nested struct, in list order. Element order on
            // the wire therefore matches the list order read rebuilds.
            Iterator deviceIterator = this.devicesInvolved.iterator();
            while (deviceIterator.hasNext()) {
                ((Device) deviceIterator.next()).write(oprot);
            }
            oprot.writeListEnd();
            oprot.writeFieldEnd();
        }
        if (!(this.storeId == null || this.storeId == null)) {
            oprot.writeFieldBegin(storeIdDesc);
            oprot.writeString(this.storeId);
            oprot.writeFieldEnd();
        }
        if (!(this.applicationId == null || this.applicationId == null)) {
            oprot.writeFieldBegin(applicationIdDesc);
            oprot.writeString(this.applicationId);
            oprot.writeFieldEnd();
        }
        // The stop marker is the type-0 field that ends read's loop. Without it a reader would go
        // on parsing whatever bytes follow as fields of this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Reads field headers until the stop marker. A field is stored only when its id is known
        // and its wire type matches, and anything else is skipped. Fields absent from the input
        // keep whatever value this object held before; read does not call clear first.
        iprot.readStructBegin();
        while (true) {
            org.apache.thrift.protocol.TField field = iprot.readFieldBegin();
            // A field of type 0 marks the end of the struct.
            if (field.type != (byte) 0) {
                org.apache.thrift.protocol.TList _list;
                switch (field.id) {
                    case (short) 1:
                        // A known id arriving with an unexpected wire type is consumed with skip,
                        // not parsed. This keeps the stream aligned on the next field header.
                        if (field.type != (byte) 12) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        // A fresh key replaces any existing one and then reads its own nested
                        // struct from the stream.
                        this.key = new ActivityKey();
                        this.key.read(iprot);
                        break;
                    case (short) 2:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.type = ActivityType.findByValue(iprot.readI32());
                        break;
                    case (short) 3:
                        if (field.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.accessLevel = AccessLevel.findByValue(iprot.readI32());
                        break;
                    case (short) 4:
                        if (field.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        _list = iprot.readListBegin();
                        // A header with size 3, for example, presizes the list to 3 and runs three
                        // Property reads. Any list held before is replaced, not appended to.
                        this.properties = new ArrayList(_list.size);
                        for (int index = 0; index < _list.size; index++) {
                            Property propertyElem = new Property();
                            propertyElem.read(iprot);
                            this.properties.add(propertyElem);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 5:
                        if (field.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        _list = iprot.readListBegin();
                        this.devicesInvolved = new ArrayList(_list.size);
                        for (int index = 0; index < _list.size; index++) {
                            Device deviceElem = new Device();
                            deviceElem.read(iprot);
                            this.devicesInvolved.add(deviceElem);
                        }
                        iprot.readListEnd();
                        break;
                    case (short) 6:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.storeId = iprot.readString();
                        break;
                    case (short) 7:
                        if (field.type != (byte) 11) {
                            TProtocolUtil.skip(iprot, field.type);
                            break;
                        }
                        this.applicationId = iprot.readString();
                        break;
                    // Unknown ids are skipped whole, so input with extra fields still parses.
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                        break;
                }
                // Called after every field, including skipped ones, to close the frame opened by
                // readFieldBegin.
                iprot.readFieldEnd();
            } else {
                iprot.readStructEnd();
                // validate runs only after the whole struct has been consumed, so it sees the
                // final state of every field.
                validate();
                return;
            }
        }
    }

    /**
     * Creates the list on first use. Calling this on a record whose devices are unset makes
     * isSetDevicesInvolved true, with a one-element list.
     */
    public void addToDevicesInvolved(Device elem) {
        if (this.devicesInvolved == null) {
            this.devicesInvolved = new ArrayList();
        }
        this.devicesInvolved.add(elem);
    }

    /**
     * Orders first by class name when the classes differ. Otherwise it walks the fields in id
     * order and returns at the first difference. For each field, presence is compared before
     * value, so a record missing a field sorts before one that has it. A null argument throws
     * NullPointerException at getClass.
     */
    @Override
    public int compareTo(Object other) {
        int typedCompare;
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        ActivityRecord typedOther = (ActivityRecord) other;
        // The boolean comparison treats false (unset) as smaller than true (set). The value
        // comparison below runs only when both records have the field.
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.key != null, typedOther.key != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.key != null) {
            // Key order comes from ActivityKey's own compareTo, not from any field handled here.
            typedCompare = this.key.compareTo(typedOther.key);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.type != null, typedOther.type != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.type != null) {
            typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.type, typedOther.type);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.accessLevel != null, typedOther.accessLevel != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.accessLevel != null) {
            typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.accessLevel, typedOther.accessLevel);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.properties != null, typedOther.properties != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.properties != null) {
            // Lists go through TBaseHelper's list comparison, which relies on Property being
            // comparable itself.
            typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.properties, typedOther.properties);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.devicesInvolved != null, typedOther.devicesInvolved != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.devicesInvolved != null) {
            typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.devicesInvolved, typedOther.devicesInvolved);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.storeId != null, typedOther.storeId != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.storeId != null) {
            typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.storeId, typedOther.storeId);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.applicationId != null, typedOther.applicationId != null);
        if (typedCompare != 0) {
            return typedCompare;
        }
        if (this.applicationId != null) {
            typedCompare = org.apache.thrift.TBaseHelper.compareTo(this.applicationId, typedOther.applicationId);
            if (typedCompare != 0) {
                return typedCompare;
            }
        }
        // Zero only when every field matches in presence and, where present, in value.
        return 0;
    }

    public void addToProperties(Property elem) {
        if (this.properties == null) {
            this.properties = new ArrayList();
        }
        this.properties.add(elem);
    }

    /**
     * Sets all seven fields to null. A cleared record makes write produce an empty struct with
     * only the stop marker.
     */
    public void clear() {
        this.key = null;
        this.type = null;
        this.accessLevel = null;
        this.properties = null;
        this.devicesInvolved = null;
        this.storeId = null;
        this.applicationId = null;
    }

    /**
     * Accepts any ActivityRecord, including subclass instances, and hands the field checks to
     * equalsTo.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof ActivityRecord) {
            return equalsTo((ActivityRecord) that);
        }
        return false;
    }

    public ActivityRecord deepCopy() {
        return new ActivityRecord(this);
    }

    /**
     * For each field in turn: both unset counts as equal, exactly one set returns false, and both
     * set compares values. Keys use deepEquals, enums and Strings use equals, and lists use
     * List.equals, which depends on the equals of Property and Device.
     */
    public boolean equalsTo(ActivityRecord that) {
        if (that == null) {
            return false;
        }
        boolean this_present_key = this.key != null;
        boolean that_present_key = that.key != null;
        if (this_present_key || that_present_key) {
            if (!this_present_key || !that_present_key) {
                return false;
            }
            // The key is compared through deepEquals, not its equals method.
            if (!this.key.deepEquals(that.key)) {
                return false;
            }
        }
        boolean this_present_type = this.type != null;
        boolean that_present_type = that.type != null;
        if (this_present_type || that_present_type) {
            if (!this_present_type || !that_present_type) {
                return false;
            }
            if (!this.type.equals(that.type)) {
                return false;
            }
        }
        boolean this_present_accessLevel = this.accessLevel != null;
        boolean that_present_accessLevel = that.accessLevel != null;
        if (this_present_accessLevel || that_present_accessLevel) {
            if (!this_present_accessLevel || !that_present_accessLevel) {
                return false;
            }
            if (!this.accessLevel.equals(that.accessLevel)) {
                return false;
            }
        }
        boolean this_present_properties = this.properties != null;
        boolean that_present_properties = that.properties != null;
        if (this_present_properties || that_present_properties) {
            if (!this_present_properties || !that_present_properties) {
                return false;
            }
            if (!this.properties.equals(that.properties)) {
                return false;
            }
        }
        boolean this_present_devicesInvolved = this.devicesInvolved != null;
        boolean that_present_devicesInvolved = that.devicesInvolved != null;
        if (this_present_devicesInvolved || that_present_devicesInvolved) {
            if (!this_present_devicesInvolved || !that_present_devicesInvolved) {
                return false;
            }
            if (!this.devicesInvolved.equals(that.devicesInvolved)) {
                return false;
            }
        }
        boolean this_present_storeId = this.storeId != null;
        boolean that_present_storeId = that.storeId != null;
        if (this_present_storeId || that_present_storeId) {
            if (!this_present_storeId || !that_present_storeId) {
                return false;
            }
            if (!this.storeId.equals(that.storeId)) {
                return false;
            }
        }
        boolean this_present_applicationId = this.applicationId != null;
        boolean that_present_applicationId = that.applicationId != null;
        if (this_present_applicationId || that_present_applicationId) {
            if (!this_present_applicationId || !that_present_applicationId) {
                return false;
            }
            if (!this.applicationId.equals(that.applicationId)) {
                return false;
            }
        }
        return true;
    }

    public AccessLevel getAccessLevel() {
        return this.accessLevel;
    }

    /**
     * For each field in id order it appends a presence flag and then, only when set, the value. A
     * record with just storeId "a" feeds false five times, then true and "a", then false. Enums
     * contribute their int value.
     */
    @Override
    public int hashCode() {
        int i;
        int i2 = 1;
        org.apache.commons.lang.builder.HashCodeBuilder builder = new org.apache.commons.lang.builder.HashCodeBuilder();
        if (this.key != null) {
            i = 1;
        } else {
            i = 0;
        }
        builder.append(i != 0);
        if (i != 0) {
            builder.append(this.key);
        }
        if (this.type != null) {
            i = 1;
        } else {
            i = 0;
        }
        builder.append(i != 0);
        if (i != 0) {
            builder.append(this.type.getValue());
        }
        if (this.accessLevel != null) {
            i = 1;
        } else {
            i = 0;
        }
        builder.append(i != 0);
        if (i != 0) {
            builder.append(this.accessLevel.getValue());
        }
        if (this.properties != null) {
            i = 1;
        } else {
            i = 0;
        }
        builder.append(i != 0);
        if (i != 0) {
            builder.append(this.properties);
        }
        if (this.devicesInvolved != null) {
            i = 1;
        } else {
            i = 0;
        }
        builder.append(i != 0);
        if (i != 0) {
            builder.append(this.devicesInvolved);
        }
        if (this.storeId != null) {
            i = 1;
        } else {
            i = 0;
        }
        builder.append(i != 0);
        if (i != 0) {
            builder.append(this.storeId);
        }
        // i2 starts at 1 and drops to 0 only when applicationId is null. It plays the same
        // presence role for the last field that i plays for the others.
        if (this.applicationId == null) {
            i2 = 0;
        }
        builder.append(i2 != 0);
        if (i2 != 0) {
            builder.append(this.applicationId);
        }
        return builder.toHashCode();
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    /**
     * Returns the live list, so changes made through it change this record.
     */
    public List<Device> getDevicesInvolved() {
        return this.devicesInvolved;
    }

    /**
     * Returns null when the list is unset, unlike devicesInvolvedSize, which returns 0. Callers
     * must test for null before iterating.
     */
    public Iterator<Device> devicesInvolvedIterator() {
        return this.devicesInvolved == null ? null : this.devicesInvolved.iterator();
    }

    public int devicesInvolvedSize() {
        return this.devicesInvolved == null ? 0 : this.devicesInvolved.size();
    }

    public ActivityKey getKey() {
        return this.key;
    }

    public List<Property> getProperties() {
        return this.properties;
    }

    /**
     * Same convention as devicesInvolvedIterator: null iterator when unset, while propertiesSize
     * gives 0.
     */
    public Iterator<Property> propertiesIterator() {
        return this.properties == null ? null : this.properties.iterator();
    }

    public int propertiesSize() {
        return this.properties == null ? 0 : this.properties.size();
    }

    public String getStoreId() {
        return this.storeId;
    }

    public ActivityType getType() {
        return this.type;
    }

    public boolean isSetAccessLevel() {
        return this.accessLevel != null;
    }

    public boolean isSetApplicationId() {
        return this.applicationId != null;
    }

    public boolean isSetDevicesInvolved() {
        return this.devicesInvolved != null;
    }

    public boolean isSetKey() {
        return this.key != null;
    }

    public boolean isSetProperties() {
        return this.properties != null;
    }

    public boolean isSetStoreId() {
        return this.storeId != null;
    }

    public boolean isSetType() {
        return this.type != null;
    }

    /**
     * key and type are always printed, as "null" when unset. The other five appear only when set.
     * A new ActivityRecord() prints as WPActivity(key:null, type:null).
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("WPActivity(");
        sb.append("key:");
        if (this.key == null) {
            sb.append("null");
        } else {
            sb.append(this.key);
        }
        sb.append(", ");
        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        // Each optional field adds its own leading comma and separator, so unset fields leave no
        // empty slots in the text.
        if (this.accessLevel != null) {
            sb.append(", ");
            sb.append("accessLevel:");
            if (this.accessLevel == null) {
                sb.append("null");
            } else {
                sb.append(this.accessLevel);
            }
        }
        if (this.properties != null) {
            sb.append(", ");
            sb.append("properties:");
            if (this.properties == null) {
                sb.append("null");
            } else {
                sb.append(this.properties);
            }
        }
        if (this.devicesInvolved != null) {
            sb.append(", ");
            sb.append("devicesInvolved:");
            if (this.devicesInvolved == null) {
                sb.append("null");
            } else {
                sb.append(this.devicesInvolved);
            }
        }
        if (this.storeId != null) {
            sb.append(", ");
            sb.append("storeId:");
            if (this.storeId == null) {
                sb.append("null");
            } else {
                sb.append(this.storeId);
            }
        }
        if (this.applicationId != null) {
            sb.append(", ");
            sb.append("applicationId:");
            if (this.applicationId == null) {
                sb.append("null");
            } else {
                sb.append(this.applicationId);
            }
        }
        sb.append(")");
        return sb.toString();
    }
}
