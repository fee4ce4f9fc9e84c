/*
 * Encodes the kind of activity as one of three shared constants with integer wire values;
 * findByValue maps a received integer back to its constant.
 */
package app.activity;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * Kind of activity, with fixed wire values 0 to 2.
 */
public class ActivityType implements TEnum, Comparable<ActivityType>, Serializable
{
	public final static ActivityType MEDIA = new ActivityType(0);
	public final static ActivityType APPLICATION = new ActivityType(1);
	public final static ActivityType OTHER = new ActivityType(2);

	private final int value;

	private ActivityType(int value)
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
	public static ActivityType findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return MEDIA;
			case 1:
				return APPLICATION;
			case 2:
				return OTHER;
			default:
				return null;
		}
	}

	/**
	 * Values 0 to 2 subtract without overflow, giving MEDIA before APPLICATION before OTHER; OTHER
	 * against MEDIA yields 2.
	 */
	@Override
	public int compareTo(ActivityType other)
	{
		return value - other.value;
	}
}
