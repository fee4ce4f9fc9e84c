/*
 * Pairs one Publisher with a list of PropertySubscribers entries and converts the pair to and from
 * a Thrift protocol stream. As in PropertySubscribers, a field is set exactly when it is non-null,
 * and isSet, equality, hashing, ordering and serialization follow that rule. read and write hand
 * nested encoding to Publisher and to each PropertySubscribers in turn, so the whole tree of
 * publisher, properties and subscriber lists moves in one call. The copy constructor likewise
 * recurses through the nested copy constructors.
 */
package app.subscription.model;

import app.remote.service.Publisher;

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

public class PublisherProperties implements TBase, Serializable {
    private static final TField PUBLISHER_DESC = new TField("publisher", (byte) 12, ((short)(1)));

    /**
     * read matches field 2 by id and type only, not by this name string; toString prints the same
     * label spelling.
     */
    private static final TField PROPERTY_SUBSCRIBERS_DESC = new TField("propertySubcribers", (byte) 15, ((short)(2)));

    public Publisher publisher;

    public List<PropertySubscribers> propertySubscribers;

    public PublisherProperties() {
    }

    /**
     * Keeps the given references as they are; the list is not copied, so the caller's later
     * changes show up here.
     */
    public PublisherProperties(Publisher publisher, List<PropertySubscribers> propertySubscribers) {
        this();
        this.publisher = publisher;
        this.propertySubscribers = propertySubscribers;
    }

    /**
     * Copies the Publisher through its copy constructor and each list element through the
     * PropertySubscribers copy constructor, which in turn copies its Property and subscriber
     * lists, so the copy shares none of these lists with other.
     */
    public PublisherProperties(PublisherProperties other) {
        if (other.isSetPublisher()) {
            this.publisher = new Publisher(other.publisher);
        }
        if (other.isSetPropertySubscribers()) {
            List<PropertySubscribers> __this__propertySubscribers = new ArrayList<PropertySubscribers>();
            for (PropertySubscribers other_element : other.propertySubscribers) {
                __this__propertySubscribers.add(new PropertySubscribers(other_element));
            }
            this.propertySubscribers = __this__propertySubscribers;
        }
    }

    public PublisherProperties deepCopy() {
        return new PublisherProperties(this);
    }

    /**
     * Both fields become unset, after which write emits only the stop marker.
     */
    public void clear() {
        this.publisher = null;
        this.propertySubscribers = null;
    }

    public Publisher getPublisher() {
        return this.publisher;
    }

    public void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }

    public void unsetPublisher() {
        this.publisher = null;
    }

    /**
     * Returns true if field publisher is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetPublisher() {
        return (this.publisher) != null;
    }

    /**
     * Passing true has no effect because set-ness is only non-null; false clears the publisher.
     */
    public void setPublisherIsSet(boolean value) {
        if (!value) {
            this.publisher = null;
        }
    }

    /**
     * Size is 0 when unset, but the iterator getter returns null in that case, so callers of the
     * iterator must null-check.
     */
    public int getPropertySubscribersSize() {
        return (this.propertySubscribers == null) ? 0 : this.propertySubscribers.size();
    }

    public Iterator<PropertySubscribers> getPropertySubscribersIterator() {
        return (this.propertySubscribers == null) ? null : this.propertySubscribers.iterator();
    }

    /**
     * Creates the list on first add, turning the field from unset to set.
     */
    public void addToPropertySubscribers(PropertySubscribers elem) {
        if ((this.propertySubscribers) == null) {
            this.propertySubscribers = new ArrayList<PropertySubscribers>();
        }
        this.propertySubscribers.add(elem);
    }

    /**
     * Returns the live list, so changes through it alter this object's equality, hash and
     * encoding.
     */
    public List<PropertySubscribers> getPropertySubscribers() {
        return this.propertySubscribers;
    }

    public void setPropertySubscribers(List<PropertySubscribers> propertySubscribers) {
        this.propertySubscribers = propertySubscribers;
    }

    public void unsetPropertySubscribers() {
        this.propertySubscribers = null;
    }

    /**
     * Returns true if field propertySubscribers is set (has been assigned a
     * value) and false otherwise
     */
    public boolean isSetPropertySubscribers() {
        return (this.propertySubscribers) != null;
    }

    public void setPropertySubscribersIsSet(boolean value) {
        if (!value) {
            this.propertySubscribers = null;
        }
    }

    @Override
    public boolean equals(java.lang.Object that) {
        if (that == null)
            return false;

        if (that instanceof PublisherProperties)
            return this.isEqualTo(((PublisherProperties)(that)));

        return false;
    }

    /**
     * Presence must match for each field; publisher is compared with deepEquals, and the list with
     * List.equals, which calls PropertySubscribers.equals on each pair, so the comparison descends
     * into every nested property and subscriber list.
     */
    public boolean isEqualTo(PublisherProperties that) {
        if (that == null)
            return false;

        boolean this_present_publisher = true && this.isSetPublisher();
        boolean that_present_publisher = true && that.isSetPublisher();
        if (this_present_publisher || that_present_publisher) {
            if (!(this_present_publisher && that_present_publisher))
                return false;

            if (!this.publisher.deepEquals(that.publisher))
                return false;

        }
        boolean this_present_propertySubscribers = true && this.isSetPropertySubscribers();
        boolean that_present_propertySubscribers = true && that.isSetPropertySubscribers();
        if (this_present_propertySubscribers || that_present_propertySubscribers) {
            if (!(this_present_propertySubscribers && that_present_propertySubscribers))
                return false;

            if (!this.propertySubscribers.equals(that.propertySubscribers))
                return false;

        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence flag first, then value, for each field in id order, so unset and set fields
        // hash differently.
        org.apache.commons.lang.builder.HashCodeBuilder builder = new org.apache.commons.lang.builder.HashCodeBuilder();
        boolean present_publisher = true && (isSetPublisher());
        builder.append(present_publisher);
        if (present_publisher)
            builder.append(publisher);

        boolean present_propertySubscribers = true && (isSetPropertySubscribers());
        builder.append(present_propertySubscribers);
        if (present_propertySubscribers)
            builder.append(propertySubscribers);

        return builder.toHashCode();
    }

    @Override
    public int compareTo(java.lang.Object o) {
        // Different classes order by class name; otherwise presence then value per field in id
        // order, with unset sorting before set and the first nonzero result returned.
        if (!(getClass().equals(o.getClass()))) {
            return getClass().getName().compareTo(o.getClass().getName());
        }
        PublisherProperties other = (PublisherProperties) o;
        int lastComparison = 0;
        lastComparison = TBaseHelper.compareTo(isSetPublisher(), other.isSetPublisher());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPublisher()) {
            lastComparison = this.publisher.compareTo(other.publisher);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = TBaseHelper.compareTo(isSetPropertySubscribers(), other.isSetPropertySubscribers());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPropertySubscribers()) {
            // The list comparison goes by size first, then element by element using
            // PropertySubscribers.compareTo.
            lastComparison = TBaseHelper.compareTo(this.propertySubscribers, other.propertySubscribers);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Fields missing from the stream keep their previous values, because nothing here resets
        // them before reading.
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // type 0 marks the end of the fields
            if ((schemeField.type) == 0) {
                break;
            }
            // Unknown ids and known ids with an unexpected type are skipped, leaving those fields
            // unchanged.
            switch (schemeField.id) {
                case 1 :
                    // 12 = struct
                    if ((schemeField.type) == 12) {
                        this.publisher = new Publisher();
                        this.publisher.read(iprot);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2 :
                    // 15 = list
                    if ((schemeField.type) == 15) {
                        {
                            TList _list8 = iprot.readListBegin();
                            // Pre-sized to the declared count; replaces any earlier list rather
                            // than appending.
                            this.propertySubscribers = new ArrayList<PropertySubscribers>(_list8.size);
                            PropertySubscribers _elem9;
                            for (int _i10 = 0; _i10 < (_list8.size); ++_i10) {
                                _elem9 = new PropertySubscribers();
                                // Each nested element reads its own fields up to its own stop
                                // marker from the shared stream, so elements must be consumed
                                // strictly in order.
                                _elem9.read(iprot);
                                this.propertySubscribers.add(_elem9);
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
            // Runs after every field, skipped ones included, to keep field framing balanced.
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        validate();
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // validate has no checks here, so write never fails on content; only null fields are left
        // out.
        validate();
        oprot.writeStructBegin(new TStruct("PublisherProperties"));
        if ((this.publisher) != null) {
            oprot.writeFieldBegin(PUBLISHER_DESC);
            this.publisher.write(oprot);
            oprot.writeFieldEnd();
        }
        if ((this.propertySubscribers) != null) {
            oprot.writeFieldBegin(PROPERTY_SUBSCRIBERS_DESC);
            {
                // Header of element type 12 and the count, then each PropertySubscribers writes
                // its own full struct in list order.
                oprot.writeListBegin(new TList((byte) 12, this.propertySubscribers.size()));
                for (PropertySubscribers _iter11 : this.propertySubscribers) {
                    _iter11.write(oprot);
                }
                oprot.writeListEnd();
            }
            oprot.writeFieldEnd();
        }
        // The stop marker is what ends read's loop for this struct.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    public void validate() throws TException {
        // nothing to check
    }

    @Override
    public java.lang.String toString() {
        // Both fields are always printed, with "null" for an unset one; nested entries use
        // PropertySubscribers.toString through the list's own toString.
        java.lang.StringBuffer sb = new java.lang.StringBuffer("PublisherProperties(");
        boolean first = true;
        sb.append("publisher:");
        if ((this.publisher) == null) {
            sb.append("null");
        } else {
            sb.append(this.publisher);
        }
        first = false;
        if (!first)
            sb.append(", ");

        sb.append("propertySubcribers:");
        if ((this.propertySubscribers) == null) {
            sb.append("null");
        } else {
            sb.append(this.propertySubscribers);
        }
        first = false;
        sb.append(")");
        return sb.toString();
    }
}
