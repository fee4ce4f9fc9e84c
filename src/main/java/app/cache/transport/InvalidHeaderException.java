/*
 * Raised as a Thrift protocol error with code INVALID_DATA; getValue returns the byte that broke
 * the header so that callers can report it.
 */
package app.cache.transport;

import org.apache.thrift.protocol.TProtocolException;

/**
 * An HTTP header that does not start as it must: the offending byte, found at the given position
 * (from 1).
 */
public class InvalidHeaderException extends TProtocolException {

    private final byte value;

    public InvalidHeaderException(byte value, int position, String message) {
        super(INVALID_DATA, message);
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}
