/*
 * Defines a closed set of reason codes as singleton constants, each holding the integer written on
 * the wire when a subscription reply is serialized. fromValue maps a wire integer back to its
 * shared constant, and fromString maps an exact constant name back to it. Both return null for
 * anything else. readResolve goes through fromValue so that Java deserialization hands back the
 * same shared instances.
 */
package app.properties.rpc;

import org.apache.thrift.TEnum;

import java.io.Serializable;

public class SubscriptionReason implements TEnum, Serializable 
{
	public static final SubscriptionReason ALL_PROPERTIES_AVAILABLE =
			new SubscriptionReason(0);

	public static final SubscriptionReason PROPERTY_NOT_EXPOSED =
			new SubscriptionReason(1);

	public static final SubscriptionReason RENEWAL_SUCCESSFUL =
			new SubscriptionReason(2);

	public static final SubscriptionReason SUBSCRIPTION_ID_INVALID =
			new SubscriptionReason(3);

	public static final SubscriptionReason PUBLISHER_NOT_PRESENT =
			new SubscriptionReason(4);

	public static final SubscriptionReason INTERNAL_ERROR =
			new SubscriptionReason(5);

	public static final SubscriptionReason DEVICE_UNREACHABLE =
			new SubscriptionReason(6);
	
	public static final SubscriptionReason INVALID_PARAMS =
			new SubscriptionReason(7);
	
	
	
	/**
	 * Code sent on the wire through getValue; each constant has a distinct value from 0 to 7.
	 */
	private final int value;

	private SubscriptionReason(int value) {
		this.value = value;
	}

	/**
	 * Swaps a deserialized copy for the matching shared constant, so identity checks keep working
	 * (this class does not override equals). A value outside 0 to 7 keeps the fresh copy.
	 */
	private Object readResolve() {
		SubscriptionReason resolved = fromValue(value);
		return resolved != null ? resolved : this;
	}

	@Override
	public int getValue() { 
		return value; 
	}

	/**
	 * Returns null rather than throwing for an unknown code such as 8 or -1;
	 * SubscriptionReply.read stores that null, leaving reason unset.
	 */
	public static SubscriptionReason fromValue(int value) {
		switch (value) {
		case 0: 
			return ALL_PROPERTIES_AVAILABLE;
		case 1: 
			return PROPERTY_NOT_EXPOSED;
		case 2: 
			return RENEWAL_SUCCESSFUL;
		case 3: 
			return SUBSCRIPTION_ID_INVALID;
		case 4: 
			return PUBLISHER_NOT_PRESENT;
		case 5: 
			return INTERNAL_ERROR;
		case 6: 
			return DEVICE_UNREACHABLE;
		case 7: 
			return INVALID_PARAMS;
		default:
			return null;
		}
	}

	/**
	 * Matching is exact and case sensitive, so "internal_error" or null yields null.
	 */
	public static SubscriptionReason fromString(String value) {
		if ("ALL_PROPERTIES_AVAILABLE".equals(value)) {
			return ALL_PROPERTIES_AVAILABLE;
		} else if ("PROPERTY_NOT_EXPOSED".equals(value)) {
			return PROPERTY_NOT_EXPOSED;
		} else if ("RENEWAL_SUCCESSFUL".equals(value)) {
			return RENEWAL_SUCCESSFUL;
		}else if ("SUBSCRIPTION_ID_INVALID".equals(value)) {
			return SUBSCRIPTION_ID_INVALID;
		}else if ("PUBLISHER_NOT_PRESENT".equals(value)) {
			return PUBLISHER_NOT_PRESENT;
		}else if ("INTERNAL_ERROR".equals(value)) {
			return INTERNAL_ERROR;
		}else if ("DEVICE_UNREACHABLE".equals(value)) {
			return DEVICE_UNREACHABLE;
		}else if ("INVALID_PARAMS".equals(value)) {
			return INVALID_PARAMS;
		}else {
			return null;
		}
	}
}
