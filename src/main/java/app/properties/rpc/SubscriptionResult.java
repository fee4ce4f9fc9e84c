/*
 * Defines the outcome codes of a subscription as singleton constants holding the wire integers 0
 * to 4. fromValue maps a code, and fromString an exact constant name, back to the shared constant;
 * both return null for anything else. readResolve routes Java deserialization through fromValue,
 * so identity comparisons still hold.
 */
package app.properties.rpc;

import org.apache.thrift.TEnum;

import java.io.ObjectStreamException;
import java.io.Serializable;

public class SubscriptionResult implements TEnum, Serializable 
{
	public static final SubscriptionResult ALL_PROPERTIES_SUBSCRIBED =
			new SubscriptionResult(0);

	public static final SubscriptionResult NO_PROPERTIES_SUBSCRIBED =
			new SubscriptionResult(1);

	public static final SubscriptionResult FEW_PROPERTIES_SUBSCRIBED =
			new SubscriptionResult(2);

	public static final SubscriptionResult RENEWED =
			new SubscriptionResult(3);
	
	public static final SubscriptionResult RENEWAL_FAILURE =
			new SubscriptionResult(4);

	private final int value;

	private SubscriptionResult(int value) {
		this.value = value;
	}

	@Override
	public int getValue() { 
		return value; 
	}

	/**
	 * A value outside 0 to 4 keeps the newly deserialized instance.
	 */
	private Object readResolve() throws ObjectStreamException {
		SubscriptionResult shared = fromValue(value);
		return shared != null ? shared : this;
	}

	/**
	 * SubscriptionReply.read stores this result directly, so an unknown code leaves its result
	 * field null.
	 */
	public static SubscriptionResult fromValue(int value) {
		switch (value) {
		case 0: 
			return ALL_PROPERTIES_SUBSCRIBED;
		case 1: 
			return NO_PROPERTIES_SUBSCRIBED;
		case 2: 
			return FEW_PROPERTIES_SUBSCRIBED;
		case 3: 
			return RENEWED;
		case 4: 
			return RENEWAL_FAILURE;
		default:
			return null;
		}
	}

	/**
	 * Case sensitive: "renewed" or null returns null.
	 */
	public static SubscriptionResult fromString(String value) {
		if ("ALL_PROPERTIES_SUBSCRIBED".equals(value)) {
			return ALL_PROPERTIES_SUBSCRIBED;
		} else if ("NO_PROPERTIES_SUBSCRIBED".equals(value)) {
			return NO_PROPERTIES_SUBSCRIBED;
		} else if ("FEW_PROPERTIES_SUBSCRIBED".equals(value)) {
			return FEW_PROPERTIES_SUBSCRIBED;
		}else if ("RENEWED".equals(value)) {
			return RENEWED;
		}else if ("RENEWAL_FAILURE".equals(value)) {
			return RENEWAL_FAILURE;
		}else {
			return null;
		}
	}
}
