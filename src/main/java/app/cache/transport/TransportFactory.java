package app.cache.transport;

import org.apache.thrift.transport.TTransportFactory;

/**
 * Wraps each accepted transport (for example in a framed transport); the base one hands it on as
 * it is.
 */
public class TransportFactory extends TTransportFactory {
}
