/*
 * Reports how an access-level change ended as one of three shared constants with integer wire
 * values; findByValue maps a received integer back to its constant.
 */
package app.activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * Result of changing an activity's access level, with fixed wire values 0 to 2.
 */
public class ChangeAccessLevelOutcome implements TEnum, Serializable
{
	/**
	 * The class is not Comparable, unlike AccessLevel, so code that orders outcomes compares
	 * getValue(); for example, NOT_FOUND (1) comes before NOT_ALLOWED (2).
	 */
	public final static ChangeAccessLevelOutcome CHANGED = new ChangeAccessLevelOutcome(0);
	public final static ChangeAccessLevelOutcome NOT_FOUND = new ChangeAccessLevelOutcome(1);
	public final static ChangeAccessLevelOutcome NOT_ALLOWED = new ChangeAccessLevelOutcome(2);

	private final int value;

	private ChangeAccessLevelOutcome(int value)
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
	public static ChangeAccessLevelOutcome findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return CHANGED;
			case 1:
				return NOT_FOUND;
			case 2:
				return NOT_ALLOWED;
			default:
				return null;
		}
	}
}
