/*
 * Implemented by the screen that UtilModule casts its context to when it builds a SnapShotUtil.
 */
package com.dallatia.camviewplus.utils;

import android.widget.FrameLayout;

/**
 * A screen that shows the snapshot preview: it gives the layout the preview goes into and adds or
 * removes that layout.
 */
public interface SnapShotLayoutHost {
    FrameLayout getSnapShotLayout();

    void addSnapShotLayout();

    void removeSnapShotLayout();
}
