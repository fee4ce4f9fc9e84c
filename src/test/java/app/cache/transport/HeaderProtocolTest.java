/*
 * Checks HttpResponseProtocol.readString against in-memory bytes. It must return the response
 * header up to and including its blank line, leave the body unread, and reject input whose start
 * is not an HTTP status line.
 */
package app.cache.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.apache.thrift.transport.TMemoryInputTransport;
import org.junit.Test;

public class HeaderProtocolTest {

    @Test
    public void responseHeaderIsReadUpToTheBlankLineAndThePayloadStays() throws Exception {
        String header = "HTTP/1.1 200 OK\r\nContent-Length: 5\r\n\r\n";
        TMemoryInputTransport in = new TMemoryInputTransport((header + "hello").getBytes(StandardCharsets.UTF_8));

        assertEquals(header, new HttpResponseProtocol(in).readString());
        byte[] payload = new byte[5];
        in.readAll(payload, 0, 5);
        assertEquals("hello", new String(payload, StandardCharsets.UTF_8));
        // Zero bytes left after the five-byte body shows that readString took exactly the header,
        // no more and no less.
        assertEquals(0, in.getBytesRemainingInBuffer());
    }

    @Test
    public void responseNotStartingWithHttpIsRejected() throws Exception {
        TMemoryInputTransport in = new TMemoryInputTransport("GET / HTTP/1.1\r\n\r\n".getBytes(StandardCharsets.UTF_8));
        try {
            new HttpResponseProtocol(in).readString();
            fail();
        } catch (InvalidHeaderException e) {
            // 'G' is the first character, where a request line departs from the expected start.
            assertEquals('G', e.getValue());
        }
    }
}
