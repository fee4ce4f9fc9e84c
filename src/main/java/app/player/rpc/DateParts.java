/*
 * Describes a player's condition as one of three shared constants with integer wire values;
 * findByValue turns a received integer back into its constant.
 */
package app.player.rpc;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * A player's condition, with fixed wire values 0 to 2.
 */
public class DateParts implements TEnum, Serializable
{
	/**
	 * The class is not Comparable, so PlayerStatus orders conditions by getValue(): GOOD is 0,
	 * WARNING 1 and ERROR 2.
	 */
	public final static DateParts GOOD = new DateParts(0);
	public final static DateParts WARNING = new DateParts(1);
	public final static DateParts ERROR = new DateParts(2);

	private final int value;

	private DateParts(int value)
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
	public static DateParts findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return GOOD;
			case 1:
				return WARNING;
			case 2:
				return ERROR;
			default:
				return null;
		}
	}
}
