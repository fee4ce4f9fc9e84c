/*
 * Structs read their fields from a Thrift protocol and write them to one. Comparable gives them an
 * order, and Serializable lets Java serialization carry them.
 */
package app.util;

import java.io.Serializable;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

/**
 * The struct contract the library's structs are written against: read, write and compareTo.
 * libthrift 0.6.1's TBase also asks for field-id metadata (fieldForId, isSet, get/setFieldValue,
 * deepCopy), which these structs do not carry.
 */
public interface TBase extends Comparable, Serializable {

    void read(TProtocol iprot) throws TException;

    void write(TProtocol oprot) throws TException;
}
