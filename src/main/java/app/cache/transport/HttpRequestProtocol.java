package app.cache.transport;

import app.errors.StatusCode;
import java.io.ByteArrayOutputStream;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolFactory;
import org.apache.thrift.transport.TTransport;

/**
 * HTTP 1.X Request header reader. It only reads the header and not the
 * payload!
 */
public class HttpRequestProtocol extends HeaderProtocol {

    protected static final int CHAR_P = 80;
    protected static final int CHAR_G = 71;

    public HttpRequestProtocol(TTransport transport) {
        super(transport);
    }

    @Override
    protected int readFirstLine(ByteArrayOutputStream out) throws TException {
        // Read the first character of the request method (GET or POST).
        trans_.readAll(buffer, 0, 1);

        // Only the first byte is checked, so any method starting with P or G gets through to the
        // URI scan.
        if (buffer[0] == CHAR_P || buffer[0] == CHAR_G) {
            out.write(buffer, 0, 1);
        } else {
            throw new InvalidHeaderException(buffer[0], 1, "HTTP request must start with POST or GET");
        }

        // Read up to the end of the URI.
        int spacesRead = 0;
        int charsRead = 0;

        // Reads through the space after the method and the space after the URI; the version that
        // follows is read separately.
        while (spacesRead != 2) {
            trans_.readAll(buffer, 0, 1);
            if (buffer[0] == SPACE_CHAR)
                ++spacesRead;

            out.write(buffer, 0, 1);
            // charsRead counts from the byte after the method's first letter, so the 264 limit
            // covers the rest of the method, both spaces and the URI.
            if (++charsRead > MAX_URI_LENGTH)
                throw new StatusCode(414, "URI too long when reading HTTP header");
        }

        // Read the HTTP version
        trans_.readAll(buffer, 0, PREFIX_LENGTH);
        out.write(buffer, 0, PREFIX_LENGTH);
        // Returns STATE_NONE because the line's CR LF is still unread and readHeaderTerminator
        // must find it.
        return STATE_NONE;
    }

    public static class Factory implements TProtocolFactory {

        @Override
        public TProtocol getProtocol(TTransport transport) {
            return new HttpRequestProtocol(transport);
        }

    }
}
