/*
 * Exercises the transfer services two ways: over a real TCP socket served by a simple Thrift
 * server, and over the Loopback protocol for the receiver. The socket test starts the server on a
 * background thread, connects a client, makes one call, then closes the socket before stopping the
 * server.
 */
package app.transfer.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.Loopback;
import app.remote.service.DataSource2;
import app.remote.service.Publisher;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TSimpleServer;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TSocket;
import org.junit.Test;

public class TransferServiceTest {

    /** The README's example, as written there. */
    @Test
    public void readmeExample() throws Exception {
        // The service side: a handler of your own behind the service's Processor.
        TransferService.Iface handler = new TransferService.Iface() {
            // Echoes the requested key back with the fixed id 7 and size 1024, so the caller can
            // check both its own input and the handler's values.
            public Session initiateTransfer(Publisher dataSource, String dataKey, DataSource2 requester) {
                return new Session(7, dataKey, 1024L, null);
            }

            public void cancelTransfer(int sessionId) {
            }
        };
        // Port 0 lets the system pick a free port; the client reads the real one from the bound
        // server socket.
        TServerSocket serverSocket = new TServerSocket(new InetSocketAddress("127.0.0.1", 0));
        TServer server = new TSimpleServer(new TServer.Args(serverSocket).processor(new TransferService.Processor<>(handler)));
        // serve blocks, so it runs on its own thread while this thread acts as the client.
        new Thread(server::serve).start();

        // The caller's side: the service's Client over a socket transport.
        TSocket socket = new TSocket("127.0.0.1", serverSocket.getServerSocket().getLocalPort());
        socket.open();
        TransferService.Client client = new TransferService.Client.Factory().getClient(new TBinaryProtocol(socket));
        // The handler ignores the requester, so null is enough here.
        Session session = client.initiateTransfer(new Publisher(), "photos/1", null);
        System.out.println(session.sessionId + " " + session.dataKey + " " + session.totalBytes); // 7 photos/1 1024
        socket.close();
        server.stop();

        assertEquals(7, session.sessionId);
        assertEquals("photos/1", session.dataKey);
        assertEquals(1024L, session.totalBytes);
    }

    @Test
    public void dataFragmentReachesTheReceiverByteForByte() throws Exception {
        AtomicReference<Object[]> seen = new AtomicReference<>();
        DataReceiverService.Iface receiver = Loopback.handler(DataReceiverService.Iface.class,
                (proxy, m, args) -> { seen.set(args); return null; });
        TProtocol p = Loopback.to(new DataReceiverService.Processor<>(receiver));

        // The bytes include 0 and -1, so zero and negative bytes must pass through the binary
        // encoding unchanged.
        new DataReceiverService.Client(p, p).receiveData(new Session(3, "k", 6L, null), 2L, new byte[] {9, 0, -1});

        // The session arrives as a decoded copy, so its field is compared rather than its
        // identity.
        assertEquals(3, ((Session) seen.get()[0]).sessionId);
        assertEquals(2L, seen.get()[1]);
        assertArrayEquals(new byte[] {9, 0, -1}, (byte[]) seen.get()[2]);
    }
}
