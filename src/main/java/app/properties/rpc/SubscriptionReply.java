/*
 * Holds a subscription reply (an id, an expiration time, result and reason codes, and a list of
 * properties) and converts it to and from a Thrift protocol stream. write emits each non-null
 * field under fixed ids 1 to 5, and it writes the expiration time unconditionally. read consumes
 * fields in any order until the stop marker, skipping unknown ids and mismatched wire types.
 * Object fields count as set when non-null, while the primitive expiration time keeps its set
 * state in a one-slot flag array. equals and hashCode treat the time as always present, whereas
 * compareTo consults its flag.
 */
package app.properties.rpc;

import org.apache.commons.lang.builder.HashCodeBuilder;
import app.util.TBase;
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

public class SubscriptionReply  implements TBase, Serializable 
 {

	/**
	 * Index of the expiration time's flag in setBits, the only slot.
	 */
	private static final int DEFAULT_INDEX = 0;

	/**
	 * Set flag for the primitive expirationTimeInMillis, which cannot be null to signal absence;
	 * read writes slot 0 directly instead of using DEFAULT_INDEX.
	 */
	private boolean[] setBits = new boolean[1];

	/**
	 * Each descriptor gives a field's name, Thrift wire type and id: 11 is string, 10 is i64, 8 is
	 * i32 (used for both enums) and 15 is list. read hardcodes the same ids and types, so changing
	 * one here without changing read breaks round trips.
	 */
	private static final TField SUBSCRIPTION_ID_FIELD = new TField("subscriptionId",
			(byte) 11, (short) 1);
	private static final TField EXPIRATION_TIME_FIELD = new TField("expirationTimeInMillis",
			(byte) 10, (short) 2);
	private static final TField RESULT_FIELD = new TField("result",
			(byte) 8, (short) 3);
	private static final TField REASON_FIELD = new TField("reason",
			(byte) 8, (short) 4);
	private static final TField SUBSCRIBED_PROPERTIES_FIELD = new TField("subscribedProperties",
			(byte) 15, (short) 5);


	public String subscriptionId;
	public long expirationTimeInMillis;
	public SubscriptionResult result;
	public SubscriptionReason reason;
	
	
	public List<Property> subscribedProperties;
	
	
	public SubscriptionReply() {
	}
	
	 /**
	  * Copies the set flags first, then each non-null field. The id string and enum constants are
	  * shared, while the property list is rebuilt with a new Property per element, so adding to or
	  * removing from either list leaves the other alone.
	  */
	 public SubscriptionReply(SubscriptionReply other) {
		System.arraycopy(other.setBits, 0, this.setBits, 0, other.setBits.length);
		if (other.isSetSubscriptionId()) {
			this.subscriptionId = other.subscriptionId;
		}
		// The time is copied even when its flag is off; the flag itself came from the arraycopy
		// above.
		this.expirationTimeInMillis = other.expirationTimeInMillis;

		if (other.isSetResult()) {
			this.result = other.result;
		}
		
		if (other.isSetReason()) {
			this.reason = other.reason;
		}
		
		if (other.isSetSubscribedProperties()) {
			List<Property> __this__subscribedProperties = new ArrayList<Property>();
			for (Property other_element : other.subscribedProperties) {
				__this__subscribedProperties.add(new Property(other_element));
			}
			this.subscribedProperties = __this__subscribedProperties;
		}
	}

	/**
	 * The property list is stored by reference, so later changes to the caller's list show up in
	 * this reply.
	 */
	public SubscriptionReply(String subscriptionId, long expirationTimeInMillis, SubscriptionResult result, SubscriptionReason reason, List<Property> subscribedProperties) {
		this();
		this.subscriptionId = subscriptionId;
		this.expirationTimeInMillis = expirationTimeInMillis;
		// Any long passed here, including 0, marks the expiration time as set.
		setBits[DEFAULT_INDEX] = true;
		this.result = result;
		
		this.reason = reason;
		
		this.subscribedProperties = subscribedProperties;
	}



	public String getSubscriptionId() {
		return this.subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	/**
	 * Clears the id only when set is false; passing true changes nothing.
	 */
	public void unsetSubscriptionId(boolean set) {
		if (!set) { 
			this.subscriptionId = null;
		}
	}

	public void unsetSubscriptionId() {
		this.subscriptionId = null;
	}

	// Returns true if field subscriptionId is set (has been assigned a value) and false otherwise
	public boolean isSetSubscriptionId() {
		return this.subscriptionId != null;
	}


	public long getExpirationTimeInMillis() {
		return this.expirationTimeInMillis;
	}

	public void setExpirationTimeInMillis(long expirationTimeInMillis) {
		this.expirationTimeInMillis = expirationTimeInMillis;
		this.setBits[DEFAULT_INDEX] = true; 
	}

	/**
	 * Only clears the flag: the stored value stays, and write, equals and hashCode still use it.
	 */
	public void unsetExpirationTimeInMillis() {
		this.setBits[DEFAULT_INDEX] = false; 
	}

	// Returns true if field expirationTimeInMillis is set (has been assigned a value) and false otherwise
	public boolean isSetExpirationTimeInMillis() {
		return this.setBits[DEFAULT_INDEX] ;
	}

	/**
	 * Sets the flag directly without touching the value; clear uses this before zeroing the time.
	 */
	public void setExpirationTimeSet(boolean set) {
		this.setBits[DEFAULT_INDEX] = set;
	}


	public SubscriptionResult getResult() {
		return this.result;
	}

	public void setResult(SubscriptionResult result) {
		this.result = result;
	}

	public void unsetResult(boolean set) {
		if (!set) { 
			this.result = null;
		}
	}

	public void unsetResult() {
		this.result = null;
	}

	// Returns true if field result is set (has been assigned a value) and false otherwise
	public boolean isSetResult() {
		return this.result != null;
	}

	
	public SubscriptionReason getReason() {
		return this.reason;
	}

	public void setReason(SubscriptionReason reason) {
		this.reason = reason;
	}

	public void unsetReason(boolean set) {
		if (!set) { 
			this.reason = null;
		}
	}

	public void unsetReason() {
		this.reason = null;
	}

	// Returns true if field reason is set (has been assigned a value) and false otherwise
	public boolean isSetReason() {
		return this.reason != null;
	}

	
	public java.util.List<Property> getSubscribedProperties() {
		return this.subscribedProperties;
	}

	public void setSubscribedProperties(List<Property> subscribedProperties) {
		this.subscribedProperties = subscribedProperties;
	}

	public void unsetSubscribedProperties(boolean set) {
		if (!set) { 
			this.subscribedProperties = null;
		}
	}

	public void unsetSubscribedProperties() {
		this.subscribedProperties = null;
	}
	
	/**
	 * Creates the list on the first add, so isSetSubscribedProperties is true from then on.
	 */
	public void addSubscribedProperty(Property prop) {
		if ( null == subscribedProperties) {
			subscribedProperties = new ArrayList<Property>();
		}
		subscribedProperties.add(prop);
	}

	// Returns true if field subscribedProperties is set (has been assigned a value) and false otherwise
	public boolean isSetSubscribedProperties() {
		return this.subscribedProperties != null;
	}

	
	/**
	 * Checks no field, so write and read proceed whatever fields are missing.
	 */
	public void validate() throws TException 
	{

	}

	 @Override
	 public void write(TProtocol oprot) throws TException 
	 {
		validate();

		oprot.writeStructBegin(new TStruct("SubscriptionReply"));

		// Null object fields are left out of the stream, which is how read on the other side sees
		// them as unset.
		if (null != subscriptionId) {
			oprot.writeFieldBegin(SUBSCRIPTION_ID_FIELD);
			oprot.writeString(this.subscriptionId);
			oprot.writeFieldEnd();
		}

		// The time is written on every call, even when its flag is false, so a reader always
		// receives a value, 0 if none was ever assigned.
		oprot.writeFieldBegin(EXPIRATION_TIME_FIELD);
		oprot.writeI64(this.expirationTimeInMillis);
		oprot.writeFieldEnd();

		if (null != result) {
			oprot.writeFieldBegin(RESULT_FIELD);
			// Enums travel as their integer codes.
			oprot.writeI32(this.result.getValue());
			oprot.writeFieldEnd();
		}

		if (null != reason) {
			oprot.writeFieldBegin(REASON_FIELD);
			oprot.writeI32(this.reason.getValue());
			oprot.writeFieldEnd();
		}

		if (null != subscribedProperties) {
			oprot.writeFieldBegin(SUBSCRIBED_PROPERTIES_FIELD);
			{
				// The list header carries element type 12 (struct) and the element count; each
				// Property then writes itself.
				oprot.writeListBegin(new TList(
						(byte) 12, this.subscribedProperties.size()));
				for (Property element3 : this.subscribedProperties) {
					element3.write(oprot);
				}
				oprot.writeListEnd();
			}
			oprot.writeFieldEnd();
		}

		// The stop field ends the struct; read's loop breaks on it.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	@Override
	public void read(TProtocol iprot) throws TException 
	{
		TField field;
		iprot.readStructBegin();
		// Fields may arrive in any order and are dispatched by id. Any field whose wire type does
		// not match the expected code is skipped rather than failing the read.
		while (true) {
			field = iprot.readFieldBegin();
			// type 0 marks the end of the struct
			if (field.type == 0) { 
			  break;
			}

			switch (field.id) {

			case 1:
				if (field.type == 11) {
					this.subscriptionId = iprot.readString();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 2:
				if (field.type == 10) {
					this.expirationTimeInMillis = iprot.readI64();
					// Only a decoded field 2 sets the flag, so a stream without it leaves this
					// object's existing flag and value as they were.
					this.setBits[0] =  true;
				} else {
					TProtocolUtil.skip(iprot,
							field.type);
				}
				break;
			case 3:
				if (field.type == 8) {
					// An unknown code such as 9 decodes to null here, leaving result unset.
					this.result = SubscriptionResult.fromValue(iprot.readI32());
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 4:
				if (field.type == 8) {
					this.reason = SubscriptionReason.fromValue(iprot.readI32());
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			case 5:
				if (field.type == 15) {
					TList elem4 = iprot.readListBegin();
					// The list is presized from the header count and replaces any existing list.
					this.subscribedProperties = new ArrayList<Property>(elem4.size);
					for (int i5 = 0; i5 < elem4.size; ++i5)
					{
						   Property elem6 = new Property();
						   // Each element is decoded by Property.read from the same stream, in
						   // order.
						   elem6.read(iprot);
						this.subscribedProperties.add(elem6);
					}
					iprot.readListEnd();
				} else {
					TProtocolUtil.skip(iprot, field.type);
				}
				break;
			// Ids other than 1 to 5 are skipped with their whole value.
			default:
				TProtocolUtil.skip(iprot, field.type);
			}
			// Runs after every field, whether it was decoded or skipped.
			iprot.readFieldEnd();
		}

		iprot.readStructEnd();
		validate();
	}

	@Override
	public  int compareTo(Object o) 
	{
		// Objects of another class are ordered by class name; a null o throws NullPointerException
		// at this point.
		if (!getClass().equals(o.getClass())) {
			return getClass().getName().compareTo(o.getClass().getName());
		}

		// Fields are compared in id order, an unset field sorting before a set one, and the first
		// difference decides.
		int lastComparison = 0;
		SubscriptionReply typedOther = (SubscriptionReply)o;

		lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetSubscriptionId(), typedOther.isSetSubscriptionId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubscriptionId()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscriptionId, typedOther.subscriptionId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		// Unlike equals, this step uses the expiration flag, so two replies with equal times but
		// different flags compare as nonzero.
		lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetExpirationTimeInMillis(), typedOther.isSetExpirationTimeInMillis());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExpirationTimeInMillis()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.expirationTimeInMillis, typedOther.expirationTimeInMillis);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetResult(), typedOther.isSetResult());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetResult()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.result, typedOther.result);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		
		lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetReason(), typedOther.isSetReason());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetReason()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.reason, typedOther.reason);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		
		lastComparison = org.apache.thrift.TBaseHelper.compareTo(isSetSubscribedProperties(), typedOther.isSetSubscribedProperties());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetSubscribedProperties()) {
			lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.subscribedProperties, typedOther.subscribedProperties);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}


	/**
	 * Returns the reply to the state of the no-argument constructor: every object field null, the
	 * time 0 and its flag off.
	 */
	public void clear() {
		this.subscriptionId = null;
		
		setExpirationTimeSet(false);
		this.expirationTimeInMillis = 0;
		this.result = null;
		this.reason = null;
		this.subscribedProperties = null;
		
	}
	
	/**
	 * Same as the copy constructor: the property list is new, while other references are shared.
	 */
	public SubscriptionReply copy() {
		return new SubscriptionReply(this);
	}

	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}

		// Subclass instances also pass this check, and matches then decides equality.
		if (that instanceof SubscriptionReply) {
			return this.matches((SubscriptionReply)that);
		}
		return false;
	}

	public boolean matches(SubscriptionReply that)
	{
		if (that == null) {
			return false;
		}

		// Each field is equal when both sides lack it, or when both have it and the values match.
		boolean this_present_subscriptionId = true && this.isSetSubscriptionId();
		boolean that_present_subscriptionId = true && that.isSetSubscriptionId();
		if (this_present_subscriptionId || that_present_subscriptionId) {
			if (!(this_present_subscriptionId && that_present_subscriptionId)) {
				return false;
			}
			if (!this.subscriptionId.equals(that.subscriptionId)) {
				return false;
			}
		}

		// The expiration time is always treated as present here, so equality compares the raw
		// value and ignores the set flag. This matches what write() writes.
		boolean this_present_expirationTime = true;
		boolean that_present_expirationTime = true;
		if (this_present_expirationTime || that_present_expirationTime) {
			if (!(this_present_expirationTime && that_present_expirationTime)) {
				return false;
			}
			if (this.expirationTimeInMillis != that.expirationTimeInMillis) {
				return false;
			}
		}

		boolean this_present_result = true && this.isSetResult();
		boolean that_present_result = true && that.isSetResult();
		if (this_present_result || that_present_result) {
			if (!(this_present_result && that_present_result)) {
				return false;
			}
			// SubscriptionResult does not override equals, so this compares identity; fromValue
			// and readResolve make that work by returning shared constants.
			if (!this.result.equals(that.result)) {
				return false;
			}
		}

		boolean this_present_reason = true && this.isSetReason();
		boolean that_present_reason = true && that.isSetReason();
		if (this_present_reason || that_present_reason) {
			if (!(this_present_reason && that_present_reason)) {
				return false;
			}
			if (!this.reason.equals(that.reason)) {
				return false;
			}
		}
		
		boolean this_present_subscribedProperties = true && this.isSetSubscribedProperties();
		boolean that_present_subscribedProperties = true && that.isSetSubscribedProperties();
		if (this_present_subscribedProperties || that_present_subscribedProperties) {
			if (!(this_present_subscribedProperties && that_present_subscribedProperties)) {
				return false;
			}
			// List equality compares elements in order using Property.equals.
			if (!this.subscribedProperties.equals(that.subscribedProperties)) {
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Mirrors matches: each field adds a presence flag and then its value, with the time
		// always present, so replies that match get equal hashes.
		HashCodeBuilder hcb = new HashCodeBuilder();
		

		boolean present_subscriptionId = true && (isSetSubscriptionId());
		hcb.append(present_subscriptionId);
		if (present_subscriptionId) {
			hcb.append(subscriptionId);
		}

		boolean present_expirationTime = true;
		hcb.append(present_expirationTime);
		if (present_expirationTime) {
			hcb.append(expirationTimeInMillis);
		}
		
		boolean present_result = true && (isSetResult());
		hcb.append(present_result);
		if (present_result) {
			// Enums are hashed by their integer code; since each code has one shared constant,
			// this agrees with identity equality.
			hcb.append(result.getValue());
		}
		
		
		boolean present_reason = true && (isSetReason());
		hcb.append(present_reason);
		if (present_reason) {
			hcb.append(reason.getValue());
		}
		
		boolean present_subscribedProperties = true && (isSetSubscribedProperties());
		hcb.append(present_subscribedProperties);
		if (present_subscribedProperties) {
			hcb.append(subscribedProperties);
		}
		return hcb.toHashCode();
	}

	/**
	 * Returns null, not an empty iterator, when the list is unset, while
	 * getSubscribedPropertiesSize reports 0 in that case.
	 */
	public Iterator<Property> getSubscribedPropertiesIterator() {
		return (null == this.subscribedProperties) ? null : this.subscribedProperties.iterator();
	}

	public int getSubscribedPropertiesSize() {
		return (null == this.subscribedProperties) ? 0 : this.subscribedProperties.size();
	}

	@Override
	public String toString() {
		// Prints every field, null ones as "null", and prints the time even when its flag is off.
		// Neither enum class overrides toString, so result and reason print in Object's default
		// form.
		StringBuffer sb = new StringBuffer("SubscriptionReply(");
		boolean first = true;

		sb.append("subscriptionId:");
		if (this.subscriptionId == null) {
			sb.append("null");
		} else {
			sb.append(this.subscriptionId);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("expirationTimeInMillis:");
		sb.append(this.expirationTimeInMillis);
		first = false;
		if (!first) sb.append(", ");
		sb.append("result:");
		if (this.result == null) {
			sb.append("null");
		} else {
			sb.append(this.result);
		}
		first = false;
		
		if (!first) sb.append(", ");
		sb.append("reason:");
		if (this.reason == null) {
			sb.append("null");
		} else {
			sb.append(this.reason);
		}
		first = false;

		if (!first) sb.append(", ");
		sb.append("subscribedProperties:");
		if (this.subscribedProperties == null) {
			sb.append("null");
		} else {
			sb.append(this.subscribedProperties);
		}
		first = false;
		
		sb.append(")");
		return sb.toString();
	}
	
}
