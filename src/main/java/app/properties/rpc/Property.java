/*
 * A Thrift struct holding a string key and a string value, each optional, with null meaning unset.
 * read decodes fields 1 and 2 from a protocol, and write emits only the non-null ones, so a
 * property with a null value travels as a key alone and reads back with value null. equals,
 * hashCode and compareTo follow the same presence-then-value rule, and copy shares the two
 * immutable strings.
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

public class Property implements TBase, Serializable
{
	public String key;
	public String value;
	/**
	 * Both fields use type 11, Thrift's STRING, and the ids 1 and 2 identify them on the wire.
	 */
	private final static TField KEY_FIELD = new TField("key", (byte) 11, (short) 1);
	private final static TField VALUE_FIELD = new TField("value", (byte) 11, (short) 2);


	public Property()
	{
	}

	public Property(String key, String value)
	{
		this();
		this.key = key;
		this.value = value;
	}

	/**
	 * Throws NullPointerException when other is null, since the first check calls a method on it.
	 */
	public Property(Property other)
	{
		if (other.isKeySet())
		{
			key = other.key;
		}
		if (other.isValueSet())
		{
			value = other.value;
		}
	}

	public Property copy()
	{
		return new Property(this);
	}

	public void clear()
	{
		key = null;
		value = null;
	}

	public String getKey()
	{
		return this.key;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void unsetKey()
	{
		this.key = null;
	}

	public boolean isKeySet()
	{
		return this.key != null;
	}

	/**
	 * Passing true has no effect, because being set just means non-null; only false changes state,
	 * by clearing key.
	 */
	public void setKeyIsSet(boolean value)
	{
		if (!value)
		{
			this.key = null;
		}
	}

	/**
	 * Returns the property's string value, not a wire number as PolicyType.getValue does.
	 */
	public String getValue()
	{
		return this.value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void unsetValue()
	{
		this.value = null;
	}

	public boolean isValueSet()
	{
		return this.value != null;
	}

	public void setValueIsSet(boolean value)
	{
		if (!value)
		{
			this.value = null;
		}
	}

	@Override
	public boolean equals(Object that)
	{
		if (that == null)
		{
			return false;
		}
		if (that instanceof Property)
		{
			return deepEquals((Property) that);
		}
		return false;
	}

	/**
	 * An unset field matches only an unset field, and set fields are compared with String equals,
	 * so the comparison is case-sensitive.
	 */
	public boolean deepEquals(Property that)
	{
		if (that == null)
		{
			return false;
		}
		boolean this_present_key = this.isKeySet();
		boolean that_present_key = that.isKeySet();
		if (this_present_key || that_present_key)
		{
			if (!(this_present_key && that_present_key))
			{
				return false;
			}
			if (!this.key.equals(that.key))
			{
				return false;
			}
		}
		boolean this_present_value = this.isValueSet();
		boolean that_present_value = that.isValueSet();
		if (this_present_value || that_present_value)
		{
			if (!(this_present_value && that_present_value))
			{
				return false;
			}
			if (!this.value.equals(that.value))
			{
				return false;
			}
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// Appending the presence flag first keeps an unset key apart from a set one in the hash.
		HashCodeBuilder builder = new HashCodeBuilder();
		boolean present_key = this.isKeySet();
		builder.append(present_key);
		if (present_key)
		{
			builder.append(this.key);
		}
		boolean present_value = this.isValueSet();
		builder.append(present_value);
		if (present_value)
		{
			builder.append(this.value);
		}
		return builder.toHashCode();
	}

	@Override
	public int compareTo(Object other)
	{
		if (!this.getClass().equals(other.getClass()))
		{
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;
		Property typedOther = (Property) other;
		// Unset sorts before set because false orders before true, and then keys compare as
		// strings. So ("a", "z") sorts before ("b", "a"), since value is consulted only when the
		// keys tie.
		lastComparison = TBaseHelper.compareTo(this.isKeySet(), typedOther.isKeySet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isKeySet())
		{
			lastComparison = TBaseHelper.compareTo(this.key, typedOther.key);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = TBaseHelper.compareTo(this.isValueSet(), typedOther.isValueSet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isValueSet())
		{
			lastComparison = TBaseHelper.compareTo(this.value, typedOther.value);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads the struct; unknown fields are skipped
	@Override
	public void read(TProtocol iprot)
			throws TException
	{
		iprot.readStructBegin();
		for (;;)
		{
			TField field = iprot.readFieldBegin();
			// Loops until the STOP marker (type 0); a known id arriving with a type other than 11
			// is skipped, which leaves that field null.
			if (field.type != 0)
			{
				switch (field.id)
				{
					case 1:
						if (field.type == 11)
						{
							key = iprot.readString();
						}
						else
						{
							TProtocolUtil.skip(iprot, field.type);
						}
						break;

					case 2:
						if (field.type == 11)
						{
							value = iprot.readString();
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
		TStruct struct = new TStruct("Property");
		oprot.writeStructBegin(struct);
		if (key != null)
		{
			oprot.writeFieldBegin(KEY_FIELD);
			oprot.writeString(key);
			oprot.writeFieldEnd();
		}
		if (value != null)
		{
			oprot.writeFieldBegin(VALUE_FIELD);
			oprot.writeString(value);
			oprot.writeFieldEnd();
		}
		// The STOP marker closes the struct; without it, read would keep consuming the following
		// bytes as fields.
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
		StringBuffer sb = new StringBuffer("Property");
		sb.append("(");
		sb.append("key:");
		if (this.key == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.key);
		}
		sb.append(", ");
		sb.append("value:");
		if (this.value == null)
		{
			sb.append("null");
		}
		else
		{
			sb.append(this.value);
		}
		sb.append(")");
		return sb.toString();
	}

}
