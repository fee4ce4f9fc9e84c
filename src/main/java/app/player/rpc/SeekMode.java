/*
 * Thrift enum for how a seek position is read, built as a class with two shared constants.
 * getValue supplies the int written on the wire, and findByValue maps a read int back to the same
 * instance.
 */
package app.player.rpc;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * How a seek position is taken, with fixed wire values 0 and 1.
 */
public class SeekMode implements TEnum, Serializable
{
	public final static SeekMode ABSOLUTE = new SeekMode(0);
	public final static SeekMode RELATIVE = new SeekMode(1);

	private final int value;

	private SeekMode(int value)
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
	public static SeekMode findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return ABSOLUTE;
			case 1:
				return RELATIVE;
			default:
				return null;
		}
	}
}
