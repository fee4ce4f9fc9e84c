/*
 * The callbacks the grid uses to tell its owner about taps, a switch between one view and several,
 * a page change and the newly selected tile.
 */
package com.dallatia.camviewplus.playback;

/**
 * What the playback grid tells the playback screen: taps, the split, the page shown and the
 * selected view.
 */
public interface ThumbnailViewModel {
    void onSingleTap();

    void onSplitChanged(boolean isOneView);

    void pageIndexChanged(int currentPageIndex, int totalPageCount);

    void selectedView(RemotePlaybackVideoViewViewModel selectedViewModel);
}
