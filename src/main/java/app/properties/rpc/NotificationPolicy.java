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
 * Notification policy: a policy type and a value as a string, both optional on the wire.
 */
public class NotificationPolicy implements e_2, Serializable
{
	public PolicyType policyType;
	public String policyValue;
	private final static d_2 POLICY_TYPE_FIELD = new d_2("policyType", (byte) 8,
			(short) 1);
	private final static d_2 POLICY_VALUE_FIELD = new d_2("policyValue", (byte) 11,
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
	 * Copies only the fields that are set; both are immutable references, so the copy shares them.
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
	 * Passing true does nothing; a field only counts as set when it holds a value.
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
	 * A field counts as equal if it is absent on both sides, or present on both with equal values.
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
		// Presence flags go into the hash as well, so an absent field and a set one hash apart.
		a_2 builder = new a_2();
		boolean present_policyType = this.isPolicyTypeSet();
		builder.i(present_policyType);
		if (present_policyType)
		{
			builder.e(this.policyType.getValue());
		}
		boolean present_policyValue = this.isPolicyValueSet();
		builder.i(present_policyValue);
		if (present_policyValue)
		{
			builder.g(this.policyValue);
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
		NotificationPolicy typedOther = (NotificationPolicy) other;
		// The presence of a field is compared before its value.
		lastComparison = f_2.o(this.isPolicyTypeSet(), typedOther.isPolicyTypeSet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isPolicyTypeSet())
		{
			lastComparison = f_2.i(this.policyType, typedOther.policyType);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		lastComparison = f_2.o(this.isPolicyValueSet(), typedOther.isPolicyValueSet());
		if (lastComparison != 0)
		{
			return lastComparison;
		}
		if (this.isPolicyValueSet())
		{
			lastComparison = f_2.j(this.policyValue, typedOther.policyValue);
			if (lastComparison != 0)
			{
				return lastComparison;
			}
		}
		return 0;
	}

	// Reads the struct; unknown fields are skipped
	@Override
	public void b(j iprot) throws k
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
						if (field.b == 8)
						{
							// An unknown numeric type becomes a null policyType, which then reads
							// as unset.
							policyType = PolicyType.findByValue(iprot.i());
						}
						else
						{
							m.b(iprot, field.b);
						}
						break;

					case 2:
						if (field.b == 11)
						{
							policyValue = iprot.s();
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
		p struct = new p("NotificationPolicy");
		oprot.U(struct);
		// An unset field is left off the wire entirely.
		if (policyType != null)
		{
			oprot.C(POLICY_TYPE_FIELD);
			oprot.H(policyType.getValue());
			oprot.D();
		}
		if (policyValue != null)
		{
			oprot.C(POLICY_VALUE_FIELD);
			oprot.T(policyValue);
			oprot.D();
		}
		oprot.E();
		oprot.V();
	}

	
	/**
	 * Called after each read and before each write; empty, so no field is required.
	 */
	public void validate()
			throws k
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
