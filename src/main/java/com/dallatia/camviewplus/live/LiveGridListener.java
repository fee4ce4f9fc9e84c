/*
 * Callbacks from the live grid for touch gating, single taps, page changes, tile selection and
 * split changes.
 */
package com.dallatia.camviewplus.live;

/**
 * What the live grid tells the live screen.
 */
public interface LiveGridListener {
    boolean canDispatchTouchEvent();

    void onSingleTap();

    void pageIndexChanged(int oldPageIndex, int pageIndex);

    void selectedView(LiveVideoViewViewModel viewModel);

    void onSplitChanged(boolean isOneView, boolean userSelect);
}
