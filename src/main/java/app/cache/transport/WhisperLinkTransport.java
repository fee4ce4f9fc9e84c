/*
 * Wraps an accepted transport, optionally through a factory, and lets its opening be postponed. A
 * pending flag makes isOpen report true and makes the first read perform the real open, while
 * writes and flushes pass straight through.
 */
package app.cache.transport;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A transport accepted on a channel, wrapped by the factory when one is given. Its opening can be
 * put off until the first read.
 */
public class WhisperLinkTransport extends TTransport {

    private final TTransport transport;
    private boolean openPending;

    public WhisperLinkTransport(TTransport transport, TransportFactory factory, String channel, boolean secure) {
        // With a null factory the given transport is used directly; otherwise the factory's result
        // is what every later call reaches.
        this.transport = factory == null ? transport : factory.getTransport(transport);
    }

    /**
     * With deferOpen the transport is opened by the first read instead of now.
     */
    public void open(boolean deferOpen) throws TTransportException {
        if (deferOpen) {
            openPending = true;
        } else {
            open();
        }
    }

    @Override
    public void open() throws TTransportException {
        openPending = false;
        // Skips open on a transport that is already open, so repeated opens never reopen it.
        if (!transport.isOpen()) {
            transport.open();
        }
    }

    @Override
    public boolean isOpen() {
        return openPending || transport.isOpen();
    }

    @Override
    public void close() {
        // Clearing the flag stops a later read from reopening the transport after close.
        openPending = false;
        transport.close();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        if (openPending) {
            open();
        }
        return transport.read(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        transport.write(buf, off, len);
    }

    @Override
    public void flush() throws TTransportException {
        transport.flush();
    }
}
