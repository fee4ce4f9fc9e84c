/*
 * Callback told which live tile's view model was newly selected.
 */
package com.dallatia.camviewplus.live;

/**
 * Told when another live video tile is selected.
 */
public interface VideoViewSelectionListener {
    void videoViewSelected(LiveVideoViewViewModel liveVideoViewViewModel);
}
