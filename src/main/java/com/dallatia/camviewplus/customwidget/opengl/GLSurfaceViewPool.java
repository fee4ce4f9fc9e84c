/*
 * Keeps spare surfaces in one static deque shared by all callers. obtain pops one or builds a new
 * one, and recycle resets a surface and pushes it back.
 */
package com.dallatia.camviewplus.customwidget.opengl;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Reuses render surfaces between video tiles: obtain takes a free one or makes one, recycle
 * gives one back (with its session cleared).
 */
public class GLSurfaceViewPool {
    /**
     * Pushed and polled at the head, so the most recently recycled surface is handed out first.
     */
    private static final Deque<OpenGLSurfaceView> sPool = new ArrayDeque<>();

    public static OpenGLSurfaceView obtain(Context context) {
        OpenGLSurfaceView view = sPool.poll();
        // New surfaces use the application context so that pooled views do not hold an activity.
        return view != null ? view : new OpenGLSurfaceView(context.getApplicationContext());
    }

    public static void recycle(OpenGLSurfaceView view) {
        if (view == null) {
            return;
        }
        // Clears the session id, which also clears the text, and clears the listener so that the
        // next user starts fresh.
        view.SetPreviewID(0);
        view.setZeroChannelEventListener(null);
        sPool.push(view);
    }
}
