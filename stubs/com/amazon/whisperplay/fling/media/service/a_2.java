// Stand-in for the fling SDK's media player interface (CustomMediaPlayer), under the name its callers use.
package com.amazon.whisperplay.fling.media.service;

/** Holds the listener type through which a player reports status changes. */
public interface a_2 {
    /** Told each time the status of a player changes. */
    interface b_2 {
        void onStatusChange(c_2 status, long position);
    }
}
