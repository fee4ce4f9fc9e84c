/*
 * Checked exception with a message and an optional wrapped exception, kept in its own field rather
 * than given to the superclass as cause.
 */
package app.errors;

import app.meta.Annotations;

/**
 * Description: General exception class for biz
 * File: AppException.java
 */
@Annotations.Marked
public class AppException extends Exception
{
	private static final long serialVersionUID = -8157193447924764523L;

	private final Exception source;


	public AppException(final String msg, final Exception source)
	{
		super(msg);
		this.source = source;
	}


	public AppException(final String msg)
	{
		super(msg);
		// getSource then returns null.
		this.source = null;
	}


	public Exception getSource()
	{
		return source;
	}

}
