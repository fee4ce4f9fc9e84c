/*
 * Drives FileOperations through the loopback transport with a proxy handler that answers open with
 * 42 and any other call with a string built from its first argument.
 */
package app.filetransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.Loopback;

import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.protocol.TProtocol;
import org.junit.Test;

public class FileOperationsTest {

    @Test
    public void openAndReadCrossToTheFileHandler() throws Exception {
        AtomicReference<Object[]> opened = new AtomicReference<>();
        FileOperations.FileInterface files = Loopback.handler(FileOperations.FileInterface.class, (proxy, m, args) -> {
            if (m.getName().equals("open")) {
                opened.set(args);
                // The boxed 42 is unboxed into open's int result; returning null here would fail
                // on that unboxing.
                return 42;
            }
            return "chunk of session " + args[0];
        });
        TProtocol p = Loopback.to(new FileOperations.FileProcessor(files));
        FileOperations.FileClient client = new FileOperations.FileClient(p, p);

        int session = client.open("/sdcard/a.txt", AccessMode.WRITE);

        assertEquals(42, session);
        assertEquals("/sdcard/a.txt", opened.get()[0]);
        assertSame(AccessMode.WRITE, opened.get()[1]);
        // The same client makes a second call over the same buffers, so 42 goes back in and "chunk
        // of session 42" returns.
        assertEquals("chunk of session 42", client.recvChunk(session));
    }
}
