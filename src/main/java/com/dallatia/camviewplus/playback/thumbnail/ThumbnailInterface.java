/*
 * Callback through which a thumbnail row reports its tapped item to the screen.
 */
package com.dallatia.camviewplus.playback.thumbnail;

/** Told which thumbnail the user tapped. */
public interface ThumbnailInterface {
    void onThumbnailItemClicked(ThumbnailItem item);
}
