// Stand-in for the fling SDK's media player status (MediaPlayerStatus), under the name its callers use.
package com.amazon.whisperplay.fling.media.service;

/** Status of what a player was given: its playback state. */
public class c_2 {
    /** Playback states. */
    public enum b_2 {
        NoSource, PreparingMedia, ReadyToPlay, Playing, Paused, Seeking, Finished, Error
    }

    private final b_2 state;

    public c_2(b_2 state) {
        this.state = state;
    }

    /** The playback state. */
    public b_2 b() {
        return state;
    }

    @Override
    public String toString() {
        return state.name();
    }
}
