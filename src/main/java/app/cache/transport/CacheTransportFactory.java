/*
 * Hands out transports named "cache" at a fixed default level of 1. Every client transport request
 * builds a new CacheTransport keyed by the server string. Every server transport request returns
 * one shared ClientOnlyTransport, which cannot accept connections. Ordering against other features
 * compares their TransportInfo stores, and start, stop and availability hold no state.
 */
package app.cache.transport;

import org.apache.thrift.transport.TServerTransport;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class CacheTransportFactory implements TransportProvider {

    public static final String CACHE_NAME = "cache";
    private static final int DEFAULT_LEVEL = 1;

    private static ClientOnlyTransport sharedTransport;
    private TransportInfo store;

    /**
     * Created lazily on first use and then reused, so every factory instance returns the same
     * server transport object.
     */
    private static TServerTransport getSharedTransport() {
        if (sharedTransport == null) {
            sharedTransport = new ClientOnlyTransport();
        }
        return sharedTransport;
    }


    @Override
    public TTransport createClientTransport(String server, int protocol) throws TTransportException {
        return new CacheTransport(server);
    }

    @Override
    public TransportInfo getStore() {
        // Built on first call with level 1, so compareTo always compares against an initialized
        // store even if getStore was never called before.
        if (store == null) {
            store = new TransportInfo();
            store.setLevel(DEFAULT_LEVEL);
        }

        return store;
    }

    @Override
    public int compareTo(Feature other) {
        return getStore().compareTo(other.getStore());
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void stop() {

    }

    @Override
    public void start() {

    }

    @Override
    public TServerTransport createServerTransport(String identity, int level) throws TTransportException {
        return getSharedTransport();
    }

    /**
     * Same behaviour as createClientTransport: the server string becomes the cache key.
     */
    @Override
    public TTransport getClientTransport(String server, int protocol) throws TTransportException {
        return new CacheTransport(server);
    }

    @Override
    public String getName() {
        return CACHE_NAME;
    }

    @Override
    public TServerTransport getServerTransport(String s, int i) throws TTransportException {
        return getSharedTransport();
    }
}
