/*
 * Describes a player's state as one of six shared constants with integer wire values; findByValue
 * maps a received integer back to its constant.
 */
package app.player.rpc;

import org.apache.thrift.TEnum;

import java.io.Serializable;

/**
 * A player's state, with fixed wire values 0 to 5.
 */
public class PlaybackGridListener implements TEnum, Serializable
{
	/**
	 * The class is not Comparable, so PlayerStatus orders states by getValue(): NO_SOURCE (0)
	 * comes first and ERROR (5) last.
	 */
	public final static PlaybackGridListener NO_SOURCE = new PlaybackGridListener(0);
	public final static PlaybackGridListener READY = new PlaybackGridListener(1);
	public final static PlaybackGridListener PLAYING = new PlaybackGridListener(2);
	public final static PlaybackGridListener PAUSED = new PlaybackGridListener(3);
	public final static PlaybackGridListener FINISHED = new PlaybackGridListener(4);
	/**
	 * ERROR shares its name but not its value with DateParts.ERROR: here it is 5 and there it is
	 * 2, so the two must not be mixed when decoding.
	 */
	public final static PlaybackGridListener ERROR = new PlaybackGridListener(5);

	private final int value;

	private PlaybackGridListener(int value)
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
	public static PlaybackGridListener findByValue(int value)
	{
		switch (value)
		{
			case 0:
				return NO_SOURCE;
			case 1:
				return READY;
			case 2:
				return PLAYING;
			case 3:
				return PAUSED;
			case 4:
				return FINISHED;
			case 5:
				return ERROR;
			default:
				return null;
		}
	}
}
