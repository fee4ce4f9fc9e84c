/*
 * Defines a transport kind that can be started and stopped, that can report whether it is
 * available, and that yields client transports for a server and protocol number or server
 * transports for an identity and level; extending Feature makes providers sortable.
 */
package app.cache.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A named kind of transport that makes client and server transports.
 */
public interface TransportProvider extends Feature {

    String getName();

    boolean isAvailable();

    void start();

    void stop();

    TTransport createClientTransport(String server, int protocol) throws TTransportException;

    TTransport getClientTransport(String server, int protocol) throws TTransportException;

    TServerTransport createServerTransport(String identity, int level) throws TTransportException;

    TServerTransport getServerTransport(String identity, int level) throws TTransportException;
}
