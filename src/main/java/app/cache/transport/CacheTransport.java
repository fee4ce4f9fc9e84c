/*
 * Keeps a static map that is shared across the class and pairs it with transports that only carry
 * a string key, so values are exchanged through that map by key rather than as bytes. Reading or
 * writing bytes on an instance always throws. Opening and closing do nothing, and isOpen always
 * reports true.
 */
package app.cache.transport;

import java.util.Hashtable;

import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class CacheTransport extends TTransport {


    /**
     * Static, so every instance and caller shares one map. Hashtable rejects null keys and values
     * with a NullPointerException, so put, get and remove need non-null arguments.
     */
    private static final Hashtable<String, Object> entries = new Hashtable<String, Object>();
    private String key;

    public CacheTransport(String key) {
        this.key = key;
    }

    public static Object get(String key) {
        return entries.get(key);
    }

    public static void remove(String key) {
        entries.remove(key);
    }

    public static void put(String key, Object o) {
        entries.put(key, o);
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void open() throws TTransportException {

    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException("Should not be read!!");
    }


    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException("Should not be written to!!");
    }

    public String getKey() {
        return key;
    }
}
