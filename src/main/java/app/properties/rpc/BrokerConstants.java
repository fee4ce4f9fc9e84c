/*
 * Service and display names for a property broker and a property subscription manager, plus a key
 * named for all available properties.
 */
package app.properties.rpc;

public class BrokerConstants
{
	public static final String BROKER_SERVICE_NAME = "amzn.wpen.brok";
	public static final String BROKER_NAME = "PropertyBroker";
	public static final String SUBSCRIPTION_SERVICE_NAME = "amzn.wpen.sub";
	public static final String SUBSCRIPTION_MANAGER_NAME = "PropertySubscriptionManager";
	public static final String ALL_PROPERTIES_KEY = "com.amzn.whisperlink.ALL_AVAILABLE_PROPERTIES";
}
