/*
 * Holds one Property with two lists of DataSource2 entries, valid and invalid subscribers, and
 * converts it to and from a Thrift protocol stream. A field counts as set only when it is
 * non-null, so the isSet, unset and setIsSet methods, equality, hashing, ordering and
 * serialization all rest on null checks. read fills fields by numeric id and skips anything it
 * does not recognize. write emits only non-null fields and then a stop marker, which is what ends
 * read's loop. PublisherProperties nests lists of this type and uses its copy constructor, read
 * and write.
 */
package app.subscription.model;

import app.remote.service.DataSource2;
import app.properties.rpc.Property;

import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PropertySubscribers implements TBase, Serializable {
    /**
     * Field descriptors used by write: name, Thrift type code (12 struct, 15 list) and field id.
     * read's switch matches on the same ids, so changing one breaks data already encoded.
     */
    private static final TField PROPERTY_DESC = new TField("property", (byte) 12, ((short) (1)));

    private static final TField VALID_SUBSCRIBERS_DESC = new TField("validSubscribers", (byte) 15, ((short) (2)));

    private static final TField INVALID_SUBSCRIBERS_DESC = new TField("invalidSubscribers", (byte) 15, ((short) (3)));

    public Property property;

    public List<DataSource2> validSubscribers;

    /**
     * The two-argument constructor leaves this null, so such an instance omits field 3 both on the
     * wire and in toString.
     */
    public List<DataSource2> invalidSubscribers;

    public PropertySubscribers() {
    }

    /**
     * Stores the given references directly; the list is not copied, so later changes to it by the
     * caller show up here.
     */
    public PropertySubscribers(Property property, List<DataSource2> validSubscribers) {
        this();
        this.property = property;
        this.validSubscribers = validSubscribers;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PropertySubscribers(PropertySubscribers other) {
        // Rebuilds each nested Property and DataSource2 through its own copy constructor and puts
        // them in fresh ArrayLists, so editing the copy's lists leaves other's lists untouched;
        // unset fields stay null.
        if (other.isSetProperty()) {
            this.property = new Property(other.property);
        }
        if (other.isSetValidSubscribers()) {
            List<DataSource2> __this__validSubscribers = new ArrayList<DataSource2>();
            for (DataSource2 other_element : other.validSubscribers) {
                __this__validSubscribers.add(new DataSource2(other_element));
            }
            this.validSubscribers = __this__validSubscribers;
        }
        if (other.isSetInvalidSubscribers()) {
            List<DataSource2> __this__invalidSubscribers = new ArrayList<DataSource2>();
            for (DataSource2 other_element1 : other.invalidSubscribers) {
                __this__invalidSubscribers.add(new DataSource2(other_element1));
            }
            this.invalidSubscribers = __this__invalidSubscribers;
        }
    }

    public PropertySubscribers deepCopy() {
        return new PropertySubscribers(this);
    }

    /**
     * Returns every field to unset, after which write emits only the stop marker.
     */
    public void clear() {
        this.property = null;
        this.validSubscribers = null;
        this.invalidSubscribers = null;
    }

    public Property getProperty() {
        return this.property;
    }

    public void setProperty(Property property) {
        this.property = property;
    }

    public void unsetProperty() {
        this.property = null;
    }

    /**
     * Returns true if field property is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetProperty() {
        return (this.property) != null;
    }

    /**
     * Set-ness is just non-null, so passing true does nothing; only false clears the field.
     */
    public void setPropertyIsSet(boolean value) {
        if (!value) {
            this.property = null;
        }
    }

    public int getValidSubscribersSize() {
        // An unset list reports size 0, but getValidSubscribersIterator returns null rather than
        // an empty iterator, so callers of the iterator must null-check.
        return (this.validSubscribers == null) ? 0 : this.validSubscribers.size();
    }

    public Iterator<DataSource2> getValidSubscribersIterator() {
        return (this.validSubscribers == null) ? null : this.validSubscribers.iterator();
    }

    /**
     * Creates the list on first add, which turns the field from unset to set.
     */
    public void addToValidSubscribers(DataSource2 elem) {
        if ((this.validSubscribers) == null) {
            this.validSubscribers = new ArrayList<DataSource2>();
        }
        this.validSubscribers.add(elem);
    }

    /**
     * Returns the live list, not a copy; changes made through it alter this object's equality,
     * hash and encoding.
     */
    public List<DataSource2> getValidSubscribers() {
        return this.validSubscribers;
    }

    public void setValidSubscribers(List<DataSource2> validSubscribers) {
        this.validSubscribers = validSubscribers;
    }

    public void unsetValidSubscribers() {
        this.validSubscribers = null;
    }

    /**
     * Returns true if field validSubscribers is set (has been assigned a value)
     * and false otherwise
     */
    public boolean isSetValidSubscribers() {
        return (this.validSubscribers) != null;
    }

    public void setValidSubscribersIsSet(boolean value) {
        if (!value) {
            this.validSubscribers = null;
        }
    }

    /**
     * Same rules as the valid list: size 0 when unset, null iterator, list created on first add,
     * live list returned.
     */
    public int getInvalidSubscribersSize() {
        return (this.invalidSubscribers == null) ? 0 : this.invalidSubscribers.size();
    }

    public Iterator<DataSource2> getInvalidSubscribersIterator() {
        return (this.invalidSubscribers == null) ? null : this.invalidSubscribers.iterator();
    }

    public void addToInvalidSubscribers(DataSource2 elem) {
        if ((this.invalidSubscribers) == null) {
            this.invalidSubscribers = new ArrayList<DataSource2>();
        }
        this.invalidSubscribers.add(elem);
    }

    public List<DataSource2> getInvalidSubscribers() {
        return this.invalidSubscribers;
    }

    public void setInvalidSubscribers(List<DataSource2> invalidSubscribers) {
        this.invalidSubscribers = invalidSubscribers;
    }

    public void unsetInvalidSubscribers() {
        this.invalidSubscribers = null;
    }

    /**
     * Returns true if field invalidSubscribers is set (has been assigned a
     * value) and false otherwise
     */
    public boolean isSetInvalidSubscribers() {
        return (this.invalidSubscribers) != null;
    }

    public void setInvalidSubscribersIsSet(boolean value) {
        if (!value) {
            this.invalidSubscribers = null;
        }
    }

    @Override
    public boolean equals(java.lang.Object that) {
        if (that == null)
            return false;

        // Any non-PropertySubscribers argument, including a subclass-unrelated type, gives false;
        // matching types go to isEqualTo.
        if (that instanceof PropertySubscribers)
            return this.isEqualTo(((PropertySubscribers) (that)));

        return false;
    }

    public boolean isEqualTo(PropertySubscribers that) {
        if (that == null)
            return false;

        // For each field, presence must match: one set and one unset gives false, both unset
        // counts as equal. property is compared with deepEquals, the lists with List.equals, which
        // compares DataSource2 elements pairwise in order.
        boolean this_present_property = true && this.isSetProperty();
        boolean that_present_property = true && that.isSetProperty();
        if (this_present_property || that_present_property) {
            if (!(this_present_property && that_present_property))
                return false;

            if (!this.property.deepEquals(that.property))
                return false;

        }
        boolean this_present_validSubscribers = true && this.isSetValidSubscribers();
        boolean that_present_validSubscribers = true && that.isSetValidSubscribers();
        if (this_present_validSubscribers || that_present_validSubscribers) {
            if (!(this_present_validSubscribers && that_present_validSubscribers))
                return false;

            if (!this.validSubscribers.equals(that.validSubscribers))
                return false;

        }
        boolean this_present_invalidSubscribers = true && this.isSetInvalidSubscribers();
        boolean that_present_invalidSubscribers = true && that.isSetInvalidSubscribers();
        if (this_present_invalidSubscribers || that_present_invalidSubscribers) {
            if (!(this_present_invalidSubscribers && that_present_invalidSubscribers))
                return false;

            if (!this.invalidSubscribers.equals(that.invalidSubscribers))
                return false;

        }
        return true;
    }

    @Override
    public int hashCode() {
        // A presence flag is appended before each value, so an unset field and a set one feed
        // different input to the builder; fields go in id order, matching isEqualTo.
        org.apache.commons.lang.builder.HashCodeBuilder builder = new org.apache.commons.lang.builder.HashCodeBuilder();
        boolean present_property = true && (isSetProperty());
        builder.append(present_property);
        if (present_property)
            builder.append(property);

        boolean present_validSubscribers = true && (isSetValidSubscribers());
        builder.append(present_validSubscribers);
        if (present_validSubscribers)
            builder.append(validSubscribers);

        boolean present_invalidSubscribers = true && (isSetInvalidSubscribers());
        builder.append(present_invalidSubscribers);
        if (present_invalidSubscribers)
            builder.append(invalidSubscribers);

        return builder.toHashCode();
    }

    @Override
    public int compareTo(java.lang.Object o) {
        // Objects of different classes are ordered by class name. Otherwise fields are compared in
        // id order, presence first and then value, and the first nonzero result is returned.
        if (!(getClass().equals(o.getClass()))) {
            return getClass().getName().compareTo(o.getClass().getName());
        }
        PropertySubscribers other = (PropertySubscribers) o;
        int lastComparison = 0;
        // TBaseHelper orders false before true, so an unset field sorts first; for example this
        // with no property against other with one gives a negative result.
        lastComparison = TBaseHelper.compareTo(isSetProperty(), other.isSetProperty());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetProperty()) {
            lastComparison = this.property.compareTo(other.property);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetValidSubscribers(), other.isSetValidSubscribers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetValidSubscribers()) {
            // TBaseHelper compares the lists by size first and then element by element.
            lastComparison = TBaseHelper.compareTo(this.validSubscribers, other.validSubscribers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetInvalidSubscribers(), other.isSetInvalidSubscribers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInvalidSubscribers()) {
            lastComparison = TBaseHelper.compareTo(this.invalidSubscribers, other.invalidSubscribers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields absent from the stream keep whatever value the object held before read, because
        // nothing here resets them; a reused instance keeps old values unless clear is called
        // first.
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the fields
            if ((schemeField.type) == 0) {
                break;
            }
            // Field ids not listed fall to default and are skipped, so data from a writer with
            // extra fields still reads.
            switch (schemeField.id) {
                case 1 :
                    // 12 = struct
                    if ((schemeField.type) == 12) {
                        // A fresh Property replaces any earlier value, so if field 1 appears twice
                        // the last one wins.
                        this.property = new Property();
                        this.property.read(iprot);
                    } else {
                        // A known id with an unexpected type is skipped and the field keeps its
                        // prior value.
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2 :
                    // 15 = list
                    if ((schemeField.type) == 15) {
                        {
                            TList _list0 = iprot.readListBegin();
                            // Pre-sized to the declared element count; a new list replaces any
                            // earlier one instead of appending to it.
                            this.validSubscribers = new ArrayList<DataSource2>(_list0.size);
                            DataSource2 _elem1;
                            for (int _i2 = 0; _i2 < (_list0.size); ++_i2) {
                                _elem1 = new DataSource2();
                                // Each element consumes its own bytes from the same stream, so
                                // elements must be read in order before readListEnd.
                                _elem1.read(iprot);
                                this.validSubscribers.add(_elem1);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3 :
                    if ((schemeField.type) == 15) {
                        {
                            TList _list3 = iprot.readListBegin();
                            this.invalidSubscribers = new ArrayList<DataSource2>(_list3.size);
                            DataSource2 _elem4;
                            for (int _i5 = 0; _i5 < (_list3.size); ++_i5) {
                                _elem4 = new DataSource2();
                                _elem4.read(iprot);
                                this.invalidSubscribers.add(_elem4);
                            }
                            iprot.readListEnd();
                        }
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default :
                    TProtocolUtil.skip(iprot, schemeField.type);
            }
            // Called after every field, skipped ones included, to keep the protocol's field
            // framing balanced.
            iprot.readFieldEnd();
        } 
        iprot.readStructEnd();
        // validate contains no checks, so this call never throws.
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        validate();
        oprot.writeStructBegin(new TStruct("PropertySubscribers"));
        if ((this.property) != null) {
            oprot.writeFieldBegin(PROPERTY_DESC);
            this.property.write(oprot);
            oprot.writeFieldEnd();
        }
        if ((this.validSubscribers) != null) {
            oprot.writeFieldBegin(VALID_SUBSCRIBERS_DESC);
            {
                // The list header carries element type 12 and the element count, then each
                // DataSource2 writes itself.
                oprot.writeListBegin(new TList((byte) 12, this.validSubscribers.size()));
                for (DataSource2 _iter6 : this.validSubscribers) {
                    _iter6.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        // Field 3 goes out only when non-null, so an instance built with the two-argument
        // constructor encodes fields 1 and 2 only.
        if ((this.invalidSubscribers) != null) {
            if (isSetInvalidSubscribers()) {
                oprot.writeFieldBegin(INVALID_SUBSCRIBERS_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, this.invalidSubscribers.size()));
                    for (DataSource2 _iter7 : this.invalidSubscribers) {
                        _iter7.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
        }
        // Emits the type-0 marker that ends read's field loop.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        // nothing to check
    }

    @Override
    public java.lang.String toString() {
        // property and validSubscribers are always printed, as "null" when unset;
        // invalidSubscribers appears only when set, e.g. new PropertySubscribers(p, list) prints
        // "PropertySubscribers(property:..., validSubscribers:[...])".
        java.lang.StringBuffer sb = new java.lang.StringBuffer("PropertySubscribers(");
        boolean first = true;
        sb.append("property:");
        if ((this.property) == null) {
            sb.append("null");
        } else {
            sb.append(this.property);
        }
        first = false;
        if (!first)
            sb.append(", ");

        sb.append("validSubscribers:");
        if ((this.validSubscribers) == null) {
            sb.append("null");
        } else {
            sb.append(this.validSubscribers);
        }
        first = false;
        if (isSetInvalidSubscribers()) {
            if (!first)
                sb.append(", ");

            sb.append("invalidSubscribers:");
            if ((this.invalidSubscribers) == null) {
                sb.append("null");
            } else {
                sb.append(this.invalidSubscribers);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }
}
