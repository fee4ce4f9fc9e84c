// Stand-in for the fling SDK's player discovery (DiscoveryController), under the name its callers use.
package a.a.c.o.a.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Finds the players on the network. There is no fling network here: the players are the ones named
 * in the system property {@value #PLAYERS_PROPERTY} (comma-separated names; none when unset).
 * Starting reports each of them as discovered, and as lost each one found before that the setting
 * no longer names; the listener is called on the thread that starts discovery.
 */
public class a_2 {
    /** System property that names the players to discover, separated by commas. */
    public static final String PLAYERS_PROPERTY = "fling.players";

    /** Told of players found and lost. */
    public interface a_3 {
        void playerDiscovered(b_2 player);

        void playerLost(b_2 player);

        void discoveryFailure();
    }

    /** Every player found so far by name, so that a player found again is the same object. */
    private static final Map<String, b_2> KNOWN = new LinkedHashMap<>();

    private final Context context;
    private final List<b_2> found = new ArrayList<>();
    private a_3 listener;

    public a_2(Context context) {
        this.context = context;
    }

    /** Starts discovery and reports what it finds to the listener. */
    public void a(a_3 discoveryListener) {
        listener = discoveryListener;
        if (context == null) {
            discoveryListener.discoveryFailure();
            return;
        }
        List<b_2> players = configuredPlayers();
        for (b_2 old : new ArrayList<>(found)) {
            if (!players.contains(old)) {
                found.remove(old);
                discoveryListener.playerLost(old);
            }
        }
        for (b_2 player : players) {
            if (!found.contains(player)) {
                found.add(player);
            }
            discoveryListener.playerDiscovered(player);
        }
    }

    /** Stops discovery; the players found stay as they are. */
    public void c() {
        listener = null;
    }

    private static List<b_2> configuredPlayers() {
        List<b_2> players = new ArrayList<>();
        String setting = System.getProperty(PLAYERS_PROPERTY, "");
        for (String part : setting.split(",")) {
            String name = part.trim();
            if (name.isEmpty()) {
                continue;
            }
            b_2 player;
            synchronized (KNOWN) {
                player = KNOWN.get(name);
                if (player == null) {
                    player = new b_2(name);
                    KNOWN.put(name, player);
                }
            }
            if (!players.contains(player)) {
                players.add(player);
            }
        }
        return players;
    }
}
