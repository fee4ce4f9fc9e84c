package app.cache.transport;

import org.apache.thrift.protocol.TProtocolException;

/**
 * An HTTP header that does not start as it must: the offending byte and its position (from 1).
 */
public class InvalidHeaderException extends TProtocolException {

    private final byte value;
    private final int position;

    public InvalidHeaderException(byte value, int position, String message) {
        super(INVALID_DATA, message);
        this.value = value;
        this.position = position;
    }

    public byte getValue() {
        return value;
    }

    public int getPosition() {
        return position;
    }
}
