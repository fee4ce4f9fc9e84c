/*
 * Thrift enum for the outcome of a property registration or change, built as a class of three
 * shared constants. getValue gives the wire int, and findByValue turns a read int back into the
 * matching constant.
 */
package app.properties.rpc;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * Result of a property registration or change, with fixed wire values 0 to 2.
 */
public class PropertyResult implements TEnum, Serializable
{
	public final static PropertyResult SUCCESS = new PropertyResult(0);
	public final static PropertyResult INVALID_PUBLISHER = new PropertyResult(1);
	public final static PropertyResult FAILURE = new PropertyResult(2);

	private final int value;

	private PropertyResult(int value)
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
	public static PropertyResult findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return SUCCESS;
			case 1:
				return INVALID_PUBLISHER;
			case 2:
				return FAILURE;
			default:
				return null;
		}
	}
}
