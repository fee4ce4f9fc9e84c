/*
 * Server transport that listens and closes as no-ops but throws from acceptImpl, so an accept on
 * it always fails instead of returning a connection.
 */
package app.cache.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class ClientOnlyTransport extends TServerTransport {
    @Override
    protected TTransport acceptImpl() throws TTransportException {
        throw new TTransportException("Can't accept connections with this transport.");
    }

    @Override
    public void close() {

    }

    @Override
    public void listen() throws TTransportException {

    }
}
