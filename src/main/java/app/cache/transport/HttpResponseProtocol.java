package app.cache.transport;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;

/**
 * Reads the response portion of an HTTP message.  This class only reads
 * the header and not the payload portion!
 */
public class HttpResponseProtocol extends HeaderProtocol {

    protected static final int CHAR_H = 72;

    public HttpResponseProtocol(TTransport transport) {
        super(transport);
    }

    @Override
    protected int readFirstLine(ByteArrayOutputStream out) throws TException {
        trans_.readAll(buffer, 0, 1);

        if (buffer[0]  == CHAR_H)  // should be HTTP for Response protocol
            out.write(buffer, 0, 1);
        else
            throw new InvalidHeaderException(buffer[0], 1, "Response header must start with HTTP");

        // Read the rest of the HTTP version
        trans_.readAll(buffer, 0, PREFIX_LENGTH);
        out.write(buffer, 0, PREFIX_LENGTH);

        // Read until the end of the status line ('\r\n') is found
        int charsRead = 0;
        int status = STATE_NONE;

        // Starts at 1, so the status line scan allows at most 8191 bytes.
        for (charsRead = 1; charsRead < MAX_LENGTH; charsRead++) {
            trans_.readAll(buffer, 0, 1);
            out.write(buffer, 0, 1);

            switch (status) {
                case STATE_NONE:
                    if (buffer[0] == CR) {
                        status = STATE_CR;
                    }
                    break;
                case STATE_CR:
                    if (buffer[0] == LF) {
                        // Returns STATE_LF because the status line's CR LF is already consumed;
                        // the header ends on the next CR LF.
                        return STATE_LF;
                    } else {
                        status = STATE_NONE;
                    }
                    break;
                // Reached only if status takes a value other than the two set in this loop.
                default:
                    throw new TProtocolException(TProtocolException.INVALID_DATA, "Unknown state reading header.");
            }
        }

        throw new TProtocolException(TProtocolException.INVALID_DATA, "Response header text too long");
    }

    public static class Factory implements TProtocolFactory {

        @Override
        public TProtocol getProtocol(TTransport transport) {
            return new HttpResponseProtocol(transport);
        }

    }
}
