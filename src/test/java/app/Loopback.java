/*
 * Lets generated Thrift clients and processors talk within one thread, with no socket. A client
 * writes its call into the request buffer, flush hands that buffer to the processor, the processor
 * writes its answer into the reply buffer, and the client's following reads drain it. Tests pass
 * the protocol from to() as both the input and output of a client, and build the service side with
 * handler(), so each call runs a proxy lambda.
 */
package app;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * Test transport: what a client writes goes, on flush, through the binary protocol to the
 * processor, and the processor's reply is what the client reads next.
 */
public final class Loopback extends TTransport {
    private final TProcessor processor;
    private final TMemoryBuffer request = new TMemoryBuffer(256);
    private final TMemoryBuffer reply = new TMemoryBuffer(256);

    private Loopback(TProcessor processor) {
        this.processor = processor;
    }

    public static TProtocol to(TProcessor processor) {
        return new TBinaryProtocol(new Loopback(processor));
    }

    /** A handler of the given service interface that answers every call through h. */
    @SuppressWarnings("unchecked")
    public static <T> T handler(Class<T> type, InvocationHandler h) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, h);
    }

    @Override public boolean isOpen() { return true; }
    @Override public void open() { }
    @Override public void close() { }
    /**
     * Reads only what a previous flush left in reply; nothing else refills it.
     */
    @Override public int read(byte[] buf, int off, int len) throws TTransportException { return reply.read(buf, off, len); }
    @Override public void write(byte[] buf, int off, int len) throws TTransportException { request.write(buf, off, len); }

    @Override
    public void flush() throws TTransportException {
        try {
            // Checked Thrift errors from the processor are wrapped so they fit flush's
            // TTransportException signature.
            processor.process(new TBinaryProtocol(request), new TBinaryProtocol(reply));
        } catch (TException e) {
            throw new TTransportException(e);
        }
    }
}
