package app.properties.rpc;

import h.a.b.a_2;
import h.a.b.e_2;
import h.a.b.f_2;
import h.a.b.k;
import h.a.b.s.d_2;
import h.a.b.s.j;
import h.a.b.s.m;
import h.a.b.s.p;

import java.io.Serializable;

/**
 * Key and value string pair; both fields are optional on the wire.
 */
public class Property implements e_2, Serializable
{
	public String key;
	public String value;
	private final static d_2 KEY_FIELD = new d_2("key", (byte) 11, (short) 1);
	private final static d_2 VALUE_FIELD = new d_2("value", (byte) 11, (short) 2);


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
	 * Strings are immutable, so sharing references with the source is enough.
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
	 * Passing true does nothing; a field only counts as set when it holds a value.
	 */
	public void setKeyIsSet(boolean value)
	{
		if (!value)
		{
			this.key = null;
		}
	}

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
	 * Equal when each field is absent on both sides or equal on both.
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
		// Presence flags go into the hash, keeping it consistent with deepEquals.
		a_2 builder = new a_2();
		boolean present_key = this.isKeySet();
		builder.i(present_key);
		if (present_key)
		{
			builder.g(this.key);
		}
		boolean present_value = this.isValueSet();
		builder.i(present_value);
		if (present_value)
		{
			builder.g(this.value);
		}
		return builder.u();
	}

	@Override
	public int compareTo(Object other)
	{
		// Objects of other classes are ordered by class name; this throws if other is null.
		if (!this.getClass().equals(other.getClass()))
		{
			return this.getClass().getName().compareTo(other.getClass().getName());
		}
		int lastComparison = 0;
		Property typedOther = (Property) other;
		// An unset key and a set key are ordered by presence before any string is compared.
		lastComparison = f_2.o(this.isKeySet(), typedOther.isKeySet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isKeySet())
		{
			lastComparison = f_2.j(this.key, typedOther.key);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = f_2.o(this.isValueSet(), typedOther.isValueSet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isValueSet())
		{
			lastComparison = f_2.j(this.value, typedOther.value);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads the struct; unknown fields are skipped
	@Override
	public void b(j iprot)
			throws k
	{
		iprot.t();
		for (;;)
		{
			d_2 field = iprot.f();
			if (field.b != 0)
			{
				switch (field.c)
				{
					case 1:
						// Type 11 is a string; any other type under this id is skipped.
						if (field.b == 11)
						{
							key = iprot.s();
						}
						else
						{
							m.b(iprot, field.b);
						}
						break;

					case 2:
						if (field.b == 11)
						{
							value = iprot.s();
						}
						else
						{
							m.b(iprot, field.b);
						}
						break;

					default:
						m.b(iprot, field.b);
						break;
				}
				iprot.g();
				continue;
			}
			else
			{
				iprot.u();
				validate();
				return;
			}
		}
	}

	// Writes the struct; unset fields are left out
	@Override
	public void a(j oprot)
			throws k
	{
		validate();
		p struct = new p("Property");
		oprot.U(struct);
		if (key != null)
		{
			oprot.C(KEY_FIELD);
			oprot.T(key);
			oprot.D();
		}
		if (value != null)
		{
			oprot.C(VALUE_FIELD);
			oprot.T(value);
			oprot.D();
		}
		oprot.E();
		oprot.V();
	}

	
	public void validate()
			throws k
	{
	}

	@Override
	public String toString()
	{
		// Output looks like Property(key:k, value:v), with null printed for unset fields.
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
