/*
 * Stands in as a render target, showing as text the session it is assigned to. Touches are fed to
 * a GestureDetector only while a zero-channel listener is set, and a double tap is then forwarded
 * to that listener with its position.
 */
package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * The render surface of a preview session. No frames are decoded here: the view shows which
 * session it renders. A double tap is handed to the zero-channel listener when one is set.
 */
public class OpenGLSurfaceView extends TextView {
    /**
     * 0 means no session.
     */
    private long mPreviewId;
    private int mShowMode;
    private ZeroChannelEventListener mZeroChannelEventListener;
    private final GestureDetector mGestureDetector;

    public OpenGLSurfaceView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mZeroChannelEventListener == null) {
                    return false;
                }
                // Coordinates are the tap position within this view, truncated to whole pixels.
                mZeroChannelEventListener.onDoubleTapZeroChannel(OpenGLSurfaceView.this, (int) e.getX(), (int) e.getY());
                return true;
            }
        });
    }

    public void SetPreviewID(long previewId) {
        mPreviewId = previewId;
        // An id of 0 clears the text.
        setText(previewId == 0 ? "" : "session " + previewId);
    }

    /** The panel shown over the live view (0 none, 1 PTZ, 2 fisheye, ...), which sets how the picture is laid out. */
    public void setShowMode(int showMode) {
        mShowMode = showMode;
    }

    public long getPreviewId() {
        return mPreviewId;
    }

    public void setZeroChannelEventListener(ZeroChannelEventListener listener) {
        mZeroChannelEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, touches are not consumed and fall through to the parent.
        return mZeroChannelEventListener != null && mGestureDetector.onTouchEvent(event);
    }
}
