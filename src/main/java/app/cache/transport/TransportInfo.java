/*
 * Orders transport infos by an integer level, which stays 0 until setLevel changes it.
 */
package app.cache.transport;

/**
 * What a transport offers; transports are ranked by their level.
 */
public class TransportInfo implements Comparable<TransportInfo> {

    private int level;

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int compareTo(TransportInfo other) {
        // Explicit comparisons avoid the overflow that subtraction would hit, for example with
        // Integer.MIN_VALUE against 1.
        return level < other.level ? -1 : (level == other.level ? 0 : 1);
    }
}
