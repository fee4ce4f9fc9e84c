/*
 * A hand-written Thrift enum in which three shared constants carry the wire numbers 0, 1 and 2.
 * The constructor is private, so other code obtains instances through these constants and the two
 * lookups.
 */
package app.properties.rpc;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class PolicyType implements TEnum,  Serializable
{
	public final static PolicyType IMMEDIATE = new PolicyType(0);
	public final static PolicyType RATE_BASED = new PolicyType(1);
	public final static PolicyType VALUE_BASED = new PolicyType(2);

	private final int value;

	private PolicyType(int value)
	{
		this.value = value;
	}

	@Override
	public int getValue()
	{
		return value;
	}

	/**
	 * Maps a wire number back to its constant; anything outside 0 to 2 returns null, which read
	 * stores as an unset policy type.
	 */
	public static PolicyType findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return IMMEDIATE;
			case 1:
				return RATE_BASED;
			case 2:
				return VALUE_BASED;
			default:
				return null;
		}
	}

	/**
	 * Matching is exact and case-sensitive: "IMMEDIATE" returns IMMEDIATE, while "immediate" or
	 * null returns null.
	 */
	public static PolicyType fromString(String name)
	{
		if ("IMMEDIATE".equals(name))
			return IMMEDIATE;
		else if ("RATE_BASED".equals(name))
			return RATE_BASED;
		else if ("VALUE_BASED".equals(name))
			return VALUE_BASED;
		return null;
	}
}
