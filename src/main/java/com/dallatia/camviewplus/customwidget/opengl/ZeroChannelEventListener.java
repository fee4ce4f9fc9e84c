/*
 * Implemented by whoever handles a zero-channel double tap on an OpenGLSurfaceView.
 */
package com.dallatia.camviewplus.customwidget.opengl;

import android.view.View;

/**
 * Told of a double tap on a zero-channel (the device's composite view), at x/y in the view.
 */
public interface ZeroChannelEventListener {
    void onDoubleTapZeroChannel(View view, int x, int y);
}
