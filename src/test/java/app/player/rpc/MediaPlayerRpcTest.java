/*
 * Exercises MediaPlayerRpc and StatusService over the loopback transport. A status struct returned
 * by the handler, an exception thrown by it, and a listener notification must each reach the
 * caller or handler with their values intact.
 */
package app.player.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.Loopback;

import java.util.concurrent.atomic.AtomicReference;

import org.apache.thrift.protocol.TProtocol;
import org.junit.Test;

public class MediaPlayerRpcTest {

    /**
     * Builds a fresh processor and client for each test, sharing one protocol for both directions.
     */
    private static MediaPlayerRpc.Client player(MediaPlayerRpc.Iface handler) {
        TProtocol p = Loopback.to(new MediaPlayerRpc.Processor<>(handler));
        return new MediaPlayerRpc.Client(p, p);
    }

    @Test
    public void statusComesBackFromThePlayer() throws Exception {
        PlayerStatus status = new PlayerStatus(PlaybackGridListener.PAUSED, DateParts.WARNING);
        MediaPlayerRpc.Iface handler = Loopback.handler(MediaPlayerRpc.Iface.class,
                (proxy, m, args) -> m.getName().equals("getStatus") ? status : null);

        assertEquals(status, player(handler).getStatus());
    }

    @Test
    public void aPlayerExceptionComesBackToTheCaller() throws Exception {
        MediaPlayerRpc.Iface handler = Loopback.handler(MediaPlayerRpc.Iface.class, (proxy, m, args) -> {
            // Thrown for every method; the processor encodes it in the reply, and the client
            // rethrows it with the same message.
            throw new PlayerException("no media source");
        });
        try {
            player(handler).play();
            fail();
        } catch (PlayerException e) {
            assertEquals("no media source", e.getMessage());
        }
    }

    @Test
    public void statusChangeReachesTheListener() throws Exception {
        AtomicReference<Object[]> seen = new AtomicReference<>();
        StatusService.StatusListener listener = Loopback.handler(StatusService.StatusListener.class,
                (proxy, m, args) -> { seen.set(args); return null; });
        TProtocol p = Loopback.to(new StatusService.Processor<>(listener));

        new StatusService.Client(p, p).onStatusChanged("tv-1",
                new SimplePlayerStatus(PlaybackGridListener.PLAYING, DateParts.GOOD), 1500L);

        assertEquals("tv-1", seen.get()[0]);
        assertSame(PlaybackGridListener.PLAYING, ((SimplePlayerStatus) seen.get()[1]).state);
        // The value arrives boxed as a Long, so it equals 1500L; a boxed Integer would not.
        assertEquals(1500L, seen.get()[2]);
    }
}
