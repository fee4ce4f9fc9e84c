/*
 * Encodes an activity's visibility as one of three shared constants, each carrying the integer
 * sent over Thrift; findByValue turns a received integer back into its constant.
 */
package app.activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * Who may see an activity, with fixed wire values 0 to 2.
 */
public class AccessLevel implements TEnum, Comparable<AccessLevel>, Serializable
{
	public final static AccessLevel PRIVATE = new AccessLevel(0);
	public final static AccessLevel SHARED = new AccessLevel(1);
	public final static AccessLevel PUBLIC = new AccessLevel(2);

	private final int value;

	private AccessLevel(int value)
	{
		this.value = value;
	}

	@Override
	public int getValue()
	{
		return value;
	}

	/**
	 * Maps the wire value back to its constant; an unknown value gives null.
	 */
	public static AccessLevel findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return PRIVATE;
			case 1:
				return SHARED;
			case 2:
				return PUBLIC;
			default:
				return null;
		}
	}

	/**
	 * Subtracting values 0 to 2 cannot overflow, so PRIVATE sorts before SHARED and SHARED before
	 * PUBLIC; PUBLIC against PRIVATE gives 2 - 0 = 2.
	 */
	@Override
	public int compareTo(AccessLevel other)
	{
		return value - other.value;
	}
}
