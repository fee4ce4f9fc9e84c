/*
 * A Thrift struct that pairs a PolicyType with a string value, where each field is optional and
 * null means unset. Because presence is just the null check, equals, hashCode, compareTo and write
 * all branch on the is...Set methods. read fills the fields from a protocol, and write emits only
 * the set ones under ids 1 (i32) and 2 (string). copy shares the field references; that is enough
 * because PolicyType instances are shared constants and String is immutable.
 */
package app.properties.rpc;

import org.apache.commons.lang.builder.HashCodeBuilder;
import app.util.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

import java.io.Serializable;

public class NotificationPolicy implements TBase, Serializable
{
	public PolicyType policyType;
	public String policyValue;
	/**
	 * Type 8 is Thrift's I32, which carries the PolicyType number, and 11 is STRING; in the binary
	 * encoding the short ids, not the names, identify the fields.
	 */
	private final static TField POLICY_TYPE_FIELD = new TField("policyType", (byte) 8,
			(short) 1);
	private final static TField POLICY_VALUE_FIELD = new TField("policyValue", (byte) 11,
			(short) 2);

	public NotificationPolicy()
	{
	}

	public NotificationPolicy(PolicyType policyType, String policyValue)
	{
		this();
		this.policyType = policyType;
		this.policyValue = policyValue;
	}

	/**
	 * Throws NullPointerException when other is null, since the first check calls a method on it.
	 */
	public NotificationPolicy(NotificationPolicy other)
	{
		if (other.isPolicyTypeSet())
		{
			policyType = other.policyType;
		}
		if (other.isPolicyValueSet())
		{
			policyValue = other.policyValue;
		}
	}

	public NotificationPolicy copy()
	{
		return new NotificationPolicy(this);
	}

	public void clear()
	{
		policyType = null;
		policyValue = null;
	}

	public PolicyType getPolicyType()
	{
		return this.policyType;
	}

	public void setPolicyType(PolicyType policyType)
	{
		this.policyType = policyType;
	}

	public void unsetPolicyType()
	{
		this.policyType = null;
	}

	public boolean isPolicyTypeSet()
	{
		return this.policyType != null;
	}

	/**
	 * Passing true does nothing: a field counts as set only when it holds a non-null value, so it
	 * must be given one through setPolicyType.
	 */
	public void setPolicyTypeIsSet(boolean value)
	{
		if (!value)
		{
			this.policyType = null;
		}
	}

	public String getPolicyValue()
	{
		return this.policyValue;
	}

	public void setPolicyValue(String policyValue)
	{
		this.policyValue = policyValue;
	}

	public void unsetPolicyValue()
	{
		this.policyValue = null;
	}

	public boolean isPolicyValueSet()
	{
		return this.policyValue != null;
	}

	public void setPolicyValueIsSet(boolean value)
	{
		if (!value)
		{
			this.policyValue = null;
		}
	}

	@Override
	public boolean equals(Object that)
	{
		if (that == null)
		{
			return false;
		}
		if (that instanceof NotificationPolicy)
		{
			return deepEquals((NotificationPolicy) that);
		}
		return false;
	}

	/**
	 * Two unset fields count as equal, and a field set on only one side makes the structs unequal.
	 * policyType is compared with Object equals, which PolicyType does not override, so this
	 * relies on both sides holding the same shared constant.
	 */
	public boolean deepEquals(NotificationPolicy that)
	{
		if (that == null)
		{
			return false;
		}
		boolean this_present_policyType = this.isPolicyTypeSet();
		boolean that_present_policyType = that.isPolicyTypeSet();
		if (this_present_policyType || that_present_policyType)
		{
			if (!(this_present_policyType && that_present_policyType))
			{
				return false;
			}
			if (!this.policyType.equals(that.policyType))
			{
				return false;
			}
		}
		boolean this_present_policyValue = this.isPolicyValueSet();
		boolean that_present_policyValue = that.isPolicyValueSet();
		if (this_present_policyValue || that_present_policyValue)
		{
			if (!(this_present_policyValue && that_present_policyValue))
			{
				return false;
			}
			if (!this.policyValue.equals(that.policyValue))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// The presence flag is appended before each value, so an unset field and a set one hash
		// differently. The enum contributes its integer; for example, RATE_BASED adds 1.
		HashCodeBuilder builder = new HashCodeBuilder();
		boolean present_policyType = this.isPolicyTypeSet();
		builder.append(present_policyType);
		if (present_policyType)
		{
			builder.append(this.policyType.getValue());
		}
		boolean present_policyValue = this.isPolicyValueSet();
		builder.append(present_policyValue);
		if (present_policyValue)
		{
			builder.append(this.policyValue);
		}
		return builder.toHashCode();
	}

	@Override
	public int compareTo(Object other)
	{
		// Objects of another class are ordered by class name, and a null other throws
		// NullPointerException here.
		if (!this.getClass().equals(other.getClass()))
		{
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;
		NotificationPolicy typedOther = (NotificationPolicy) other;
		// Boolean comparison puts false before true, so a policy with no type sorts before one
		// that has a type, before any values are looked at.
		lastComparison = TBaseHelper.compareTo(this.isPolicyTypeSet(), typedOther.isPolicyTypeSet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isPolicyTypeSet())
		{
			// Types order by their numbers: IMMEDIATE (0), then RATE_BASED (1), then VALUE_BASED
			// (2).
			lastComparison = TBaseHelper.compareTo(this.policyType.getValue(), typedOther.policyType.getValue());
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isPolicyValueSet(), typedOther.isPolicyValueSet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isPolicyValueSet())
		{
			lastComparison = TBaseHelper.compareTo(this.policyValue, typedOther.policyValue);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads the struct; unknown fields are skipped
	@Override
	public void read(TProtocol iprot) throws TException
	{
		iprot.readStructBegin();
		for (;;)
		{
			TField field = iprot.readFieldBegin();
			// Type 0 is Thrift's STOP marker, which ends the field list; any other type is a field
			// to decode.
			if (field.type != 0)
			{
				switch (field.id)
				{
					case 1:
						// A field with the expected id but the wrong type is skipped rather than
						// decoded, so a mismatched peer leaves the field unset instead of failing.
						if (field.type == 8)
						{
							// A number with no matching constant, such as 5, makes findByValue
							// return null, so policyType stays unset and a later write drops field
							// 1.
							policyType = PolicyType.findByValue(iprot.readI32());
						}
						else
						{
							TProtocolUtil.skip(iprot, field.type);
						}
						break;

					case 2:
						if (field.type == 11)
						{
							policyValue = iprot.readString();
						}
						else
						{
							TProtocolUtil.skip(iprot, field.type);
						}
						break;

					default:
						TProtocolUtil.skip(iprot, field.type);
						break;
				}
				iprot.readFieldEnd();
				continue;
			}
			else
			{
				iprot.readStructEnd();
				validate();
				return;
			}
		}
	}

	// Writes the struct; unset fields are left out
	@Override
	public void write(TProtocol oprot)
			throws TException
	{
		validate();
		TStruct struct = new TStruct("NotificationPolicy");
		oprot.writeStructBegin(struct);
		if (policyType != null)
		{
			oprot.writeFieldBegin(POLICY_TYPE_FIELD);
			oprot.writeI32(policyType.getValue());
			oprot.writeFieldEnd();
		}
		if (policyValue != null)
		{
			oprot.writeFieldBegin(POLICY_VALUE_FIELD);
			oprot.writeString(policyValue);
			oprot.writeFieldEnd();
		}
		// The STOP marker must follow the last field, because readers, including read above, loop
		// until they meet it.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	
	public void validate()
			throws TException
	{
	}

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer("NotificationPolicy(");
		sb.append("policyType:");
		if (this.policyType == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.policyType);
		}
		sb.append(", ");
		sb.append("policyValue:");
		if (this.policyValue == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.policyValue);
		}
		sb.append(")");
		return sb.toString();
	}

}
