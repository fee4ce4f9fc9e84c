/*
 * Defines the two file access modes as shared instances with Thrift codes 0 and 1, and maps a code
 * or a name back to one of them, yielding null for anything else.
 */
package app.filetransfer;

import org.apache.thrift.TEnum;

import java.io.ObjectStreamException;
import java.io.Serializable;

/**
 * Describes access mode of a file.
 */
public class AccessMode implements  TEnum, Serializable    {
    public static final AccessMode READ = new AccessMode(0);
    public static final AccessMode WRITE = new AccessMode(1);
    private final int value;

    private AccessMode(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Swaps a deserialized copy for the matching shared constant, so identity checks such as mode
     * == READ still hold after Java serialization.
     */
    private Object readResolve() throws ObjectStreamException {
        return fromValue(this.value);
    }

    public static AccessMode fromValue(int value) {
        switch (value) {
            case 0:
                return READ;
            case 1:
                return WRITE;
            default:
                return null;
        }
    }

    public static AccessMode fromName(String name) {
        if ("READ".equals(name)) {
            return READ;
        }
        if ("WRITE".equals(name)) {
            return WRITE;
        }
        return null;
    }
}
