/*
 * Protocol base that reads one HTTP header block as a single string and writes strings as raw
 * UTF-8 bytes. readString first calls the subclass's readFirstLine, then readHeaderTerminator with
 * the state that call returned, copying every byte read into one buffer, so the result includes
 * the blank line that ends the header. Structure markers are no-ops, and numeric, boolean, byte
 * and binary reads or writes throw NOT_IMPLEMENTED. A single scratch buffer holds bytes between
 * transport reads.
 */
package app.cache.transport;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.transport.TTransport;

/**
 * Limited protocol to handle HTTP message headers.
 * Basically implements just the subset needed to read header data through the
 * string method.
 */
public abstract class HeaderProtocol extends TProtocol {

    /**
     * Caps the terminator scan and the length of strings written. In the terminator scan it counts
     * bytes after the first line, not the whole header.
     */
    protected static final int MAX_LENGTH = 8192;
    protected static final int INITIAL_BUFFER_SIZE = 200;
    protected static final int MAX_URI_LENGTH = 264;
    protected static final int SPACE_CHAR = 32;
    protected static final int CR = 13;
    protected static final int LF = 10;

    /**
     * Also fixes the scratch buffer size, so subclasses may read up to 8 bytes at once into
     * buffer, e.g. the "TTP/1.1 " part after the leading 'H'.
     */
    protected static final int PREFIX_LENGTH = 8;

    // Basically this is a state machine for reading lines
    protected static final int STATE_NONE = 0;
    /**
     * STATE_CR means the last byte was CR, STATE_LF means CR LF has been seen, and STATE_DONE
     * means CR LF CR has been seen, so one more LF completes the blank line.
     */
    protected static final int STATE_CR = 1;
    protected static final int STATE_LF = 2;
    protected static final int STATE_DONE = 3;


    // Scratch buffer for reading from the transport.
    protected final byte []buffer;



    public HeaderProtocol(TTransport transport) {
        super(transport);
        // Sized by PREFIX_LENGTH rather than a single byte because subclasses read fixed
        // multi-byte prefixes into the same array.
        buffer = new byte[PREFIX_LENGTH];
    }

    /**
     * Reads the first line of the header for an HTTP message. Returns the
     * current read state to indicate that the terminating sequence might
     * be already taken care of.
     */
    protected abstract int readFirstLine(ByteArrayOutputStream out) throws TException;



    /**
     * Reads until a '\r\n\r\n' sequence is found. The starting state is
     * passed in so that a part of the sequence already read with the first
     * line is taken into account.
     */
    private void readHeaderTerminator(ByteArrayOutputStream out, int beginningState) throws TException {
        // Starting mid-sequence lets the scan finish sooner: from STATE_LF, the two bytes CR LF
        // are enough; from STATE_NONE, all four of CR LF CR LF are needed.
        int status = beginningState;
        int chars_read;

        // Reads one byte per pass so that no byte past the final LF is consumed from the
        // transport, leaving the payload unread.
        for (chars_read = 0; chars_read < MAX_LENGTH; chars_read++) {
            trans_.readAll(buffer, 0, 1);
            // Copied before the state check, so the terminating CR LF bytes end up in the returned
            // header string too.
            out.write(buffer, 0, 1);

            switch (status) {
                case STATE_NONE:
                    if (buffer[0] == CR) {
                        status = STATE_CR;
                    }
                    break;
                case STATE_CR:
                    if (buffer[0] == LF) {
                        status = STATE_LF;
                    } else {
                        status = STATE_NONE;
                    }
                    break;
                // Any byte other than the expected next one drops back to STATE_NONE, so e.g. CR
                // LF 'X' restarts the search at the next CR.
                case STATE_LF:
                    if (buffer[0] == CR) {
                        status = STATE_DONE;
                    } else {
                        status = STATE_NONE;
                    }
                    break;
                case STATE_DONE:
                    // Returning here, right after the fourth byte of the sequence, is the only
                    // normal exit from the loop.
                    if (buffer[0] == LF) {
                        return;
                    } else {
                        status = STATE_NONE;
                    }
                    break;

                default:
                    throw new TException("Unknown state reading header");
            }
        }

        // Reached after MAX_LENGTH bytes without a complete blank line.
        throw new TProtocolException(TProtocolException.INVALID_DATA, "Header data too long.");
    }

    @Override
    public void writeDouble(final double v) throws TException {
        // writeI64 always throws NOT_IMPLEMENTED, so writing a double throws too.
        writeI64(Double.doubleToLongBits(v));
    }

    @Override
    public void writeFieldBegin(final TField field) throws TException {
        // noop
    }

    @Override
    public void writeFieldEnd() {
        //noop
    }

    @Override
    public void writeFieldStop() throws TException {
        // noop
    }

    @Override
    public void writeI16(final short i) throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write i16 to headers");
    }

    @Override
    public void writeI32(final int i32) throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write i32 to headers");
    }

    @Override
    public void writeI64(final long i64) throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write i64 to headers");
    }

    @Override
    public void writeListBegin(final TList list) throws TException {
        // noop
    }

    @Override
    public void writeListEnd() {
        // noop
    }

    @Override
    public void writeMapBegin(final TMap map) throws TException {
        // noop
    }

    @Override
    public void writeMapEnd() {
        // noop
    }

    @Override
    public void writeMessageBegin(final TMessage message) throws TException {
        // noop
    }

    @Override
    public void writeMessageEnd() {
        // noop
    }

    @Override
    public void writeSetBegin(final TSet set) throws TException {
        // noop
    }

    @Override
    public void writeSetEnd() {
        // noop
    }

    @Override
    public void writeString(final String s) throws TException {
        try {
            // The limit counts Java chars before encoding, and a null string fails here with a
            // NullPointerException.
            if (s.length() > MAX_LENGTH)
                throw new TException("String write contains more than max chars. "
                        + "Size:" + s.length() + ". Max:" + MAX_LENGTH);
            // Written with no length prefix or terminator, so the caller must supply any CR LF
            // sequences.
            final byte[] data = s.getBytes("UTF-8");
            trans_.write(data, 0, data.length);
        }
        catch (final UnsupportedEncodingException e) {
            throw new TException("JVM does not support UTF-8");
        }
    }

    @Override
    public void writeStructBegin(final TStruct struct) {
        // noop
    }

    @Override
    public void writeStructEnd() {
        // noop
    }

    @Override
    public java.nio.ByteBuffer readBinary() throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read binary data from headers");
    }

    @Override
    public boolean readBool() throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read boolean from headers");
    }

    @Override
    public byte readByte() throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read byte from headers");
    }

    @Override
    public double readDouble() throws TException {
        // readI64 always throws, so reading a double always fails as well.
        return Double.longBitsToDouble(readI64());
    }

    @Override
    public TField readFieldBegin() throws TException {
        // No field descriptor is produced here. Reading structured data through this protocol goes
        // through readString instead.
        return null;
    }

    @Override
    public void readFieldEnd() {
        // noop
    }

    @Override
    public short readI16() throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read i16 from headers");
    }

    @Override
    public int readI32() throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read i32 from headers");
    }

    @Override
    public long readI64() throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot read i64 from headers");
    }

    @Override
    public TList readListBegin() throws TException {
        return null;
    }

    @Override
    public void readListEnd() {
        // noop
    }

    @Override
    public TMap readMapBegin() throws TException {
        return null;
    }

    @Override
    public void readMapEnd() {
        // noop
    }

    @Override
    public TMessage readMessageBegin() throws TException {
        return null;
    }

    @Override
    public void readMessageEnd() {
        // noop
    }

    @Override
    public TSet readSetBegin() throws TException {
        return null;
    }

    @Override
    public void readSetEnd() {
        // noop
    }

    @Override
    public String readString() throws TException {
        try {
            // Read the initial HTTP line processing any terminating sequences
            // too.
            ByteArrayOutputStream out = new ByteArrayOutputStream(INITIAL_BUFFER_SIZE);
            // The order matters: the first line's reader reports how much of the CR LF CR LF
            // sequence it has already consumed. For example, a status line ending in CR LF returns
            // STATE_LF, so only one more CR LF is needed. A request line ending right after its
            // version returns STATE_NONE and needs all four bytes.
            int initState = readFirstLine(out);
            readHeaderTerminator(out, initState);

            // Decodes the whole header, first line and terminator included, in one step.
            return out.toString("UTF-8");
        }
        catch (final UnsupportedEncodingException e) {
            throw new TException("JVM does not support UTF-8");
        }
    }

    @Override
    public TStruct readStructBegin() {
        return new TStruct();
    }

    @Override
    public void readStructEnd() {
        // noop
    }

    @Override
    public void writeBinary(final java.nio.ByteBuffer bin) throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write binary data to headers");
    }

    @Override
    public void writeBool(final boolean b) throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write boolean to headers");
    }

    @Override
    public void writeByte(final byte b) throws TException {
        throw new TProtocolException(TProtocolException.NOT_IMPLEMENTED, "Cannot write byte to headers");
    }

}
