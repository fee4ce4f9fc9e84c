// Stand-in for the fling SDK's remote media player (RemoteMediaPlayer), under the name its callers use.
package a.a.c.o.a.a;

import com.amazon.whisperplay.fling.media.service.a_2;
import com.amazon.whisperplay.fling.media.service.c_2;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * A player found by discovery ({@link a_2 a.a.c.o.a.a.a_2}). It plays nothing: it keeps the
 * media source it was given and its playback state, and tells its status listeners of each change
 * and, while it plays, of its position in the media every second. Players are equal when their
 * names are.
 */
public class b_2 {
    /** Told when an asynchronous request of a player is done. */
    public interface b_3<T> {
        void futureIsNow(Future<T> future);
    }

    /** Result of a request: a Future whose listener is told once it is done. */
    public static class AsyncFuture<T> extends CompletableFuture<T> {
        /** Tells the listener when the request is done (at once if it already is). */
        public void h(final b_3<T> listener) {
            whenComplete((value, error) -> listener.futureIsNow(this));
        }
    }

    private final String name;
    private final List<a_2.b_2> statusListeners = new CopyOnWriteArrayList<>();
    private c_2.b_2 state = c_2.b_2.NoSource;
    private String mediaUrl;
    private String mediaTitle;
    /** Milliseconds of the media played before the current run, and when the current run began. */
    private long playedMillis;
    private long playingSince;
    private ScheduledFuture<?> ticks;
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "fling-player");
        thread.setDaemon(true);
        return thread;
    });

    public b_2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Sets what the player shows: it prepares the source, then plays it when autoPlay is true or
     * waits ready otherwise. An empty URL fails the request and leaves the player in Error.
     */
    public AsyncFuture<Void> n(String url, String title, boolean autoPlay, boolean playInBackground) {
        AsyncFuture<Void> result = new AsyncFuture<>();
        if (url == null || url.isEmpty()) {
            setState(c_2.b_2.Error);
            result.completeExceptionally(new IllegalArgumentException("no media source"));
            return result;
        }
        mediaUrl = url;
        mediaTitle = title;
        playedMillis = 0;
        setState(c_2.b_2.PreparingMedia);
        setState(autoPlay ? c_2.b_2.Playing : c_2.b_2.ReadyToPlay);
        result.complete(null);
        return result;
    }

    /** Stops telling this listener of status changes. */
    public AsyncFuture<Void> o(a_2.b_2 listener) {
        statusListeners.remove(listener);
        AsyncFuture<Void> result = new AsyncFuture<>();
        result.complete(null);
        return result;
    }

    /** Tells this listener of each status change from now on. */
    public AsyncFuture<Void> addStatusListener(a_2.b_2 listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
        AsyncFuture<Void> result = new AsyncFuture<>();
        result.complete(null);
        return result;
    }

    /** The current status. */
    public c_2 getStatus() {
        return new c_2(state);
    }

    /** Milliseconds played of the media source last set. */
    public synchronized long getPosition() {
        return state == c_2.b_2.Playing ? playedMillis + System.currentTimeMillis() - playingSince : playedMillis;
    }

    /** URL of the media source last set, or null. */
    public String getMediaUrl() {
        return mediaUrl;
    }

    /** Title of the media source last set, or null. */
    public String getMediaTitle() {
        return mediaTitle;
    }

    private synchronized void setState(c_2.b_2 newState) {
        if (state == c_2.b_2.Playing && newState != c_2.b_2.Playing) {
            playedMillis += System.currentTimeMillis() - playingSince;
            ticks.cancel(false);
        } else if (state != c_2.b_2.Playing && newState == c_2.b_2.Playing) {
            playingSince = System.currentTimeMillis();
            ticks = CLOCK.scheduleAtFixedRate(this::tell, 1, 1, TimeUnit.SECONDS);
        }
        state = newState;
        tell();
    }

    private synchronized void tell() {
        c_2 status = new c_2(state);
        long position = getPosition();
        for (a_2.b_2 listener : statusListeners) {
            listener.onStatusChange(status, position);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && name.equals(((b_2) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
