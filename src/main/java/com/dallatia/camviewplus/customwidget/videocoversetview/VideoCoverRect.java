/*
 * Extends RectF so areas can be drawn, hit-tested and emptied directly, while four int fields
 * carry a pending rectangle in device coordinates.
 */
package com.dallatia.camviewplus.customwidget.videocoversetview;

import android.graphics.RectF;

/**
 * One cover (privacy mask) area of the editor, in view pixels; relativeX/Y/Width/Height hold it in
 * device coordinates until the view knows its size and scale.
 */
public class VideoCoverRect extends RectF {
    public int relativeX;
    public int relativeY;
    public int relativeWidth;
    public int relativeHeight;
}
