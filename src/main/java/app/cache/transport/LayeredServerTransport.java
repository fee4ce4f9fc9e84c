/*
 * Lets a subclass decorate another server transport while keeping no state of its own; whatever
 * the wrapped transport does on listen, close or interrupt, including throwing, reaches the caller
 * unchanged.
 */
package app.cache.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A server transport on top of another: listening, closing and interrupting go to the one below;
 * subclasses wrap what it accepts.
 */
public abstract class LayeredServerTransport extends TServerTransport {

    /**
     * Set once at construction and never replaced.
     */
    protected final TServerTransport serverTransport;

    public LayeredServerTransport(TServerTransport serverTransport) {
        this.serverTransport = serverTransport;
    }

    @Override
    public void listen() throws TTransportException {
        serverTransport.listen();
    }

    @Override
    public void close() {
        serverTransport.close();
    }

    @Override
    public void interrupt() {
        serverTransport.interrupt();
    }
}
