/*
 * Paints the scanner overlay from the framing rectangle of the attached CameraManager and keeps it
 * animated by scheduling its own redraws of that rectangle every 50 ms. Nothing is drawn until
 * setCameraManager is called, and recycleLineDrawable ends the animation by detaching the manager.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the preview outside the framing square and draws the square with a moving scan line.
 */
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 50L;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager mCameraManager;
    private int mLineOffset;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCameraManager(CameraManager cameraManager) {
        mCameraManager = cameraManager;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This check is also the stop signal: without a manager no further redraw is scheduled, so
        // the animation ends.
        if (mCameraManager == null) {
            return;
        }
        Rect frame = mCameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x60000000);
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, mPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, mPaint);
        canvas.drawRect(0, frame.bottom, width, height, mPaint);
        mPaint.setColor(Color.GREEN);
        int lineY = frame.top + mLineOffset;
        canvas.drawRect(frame.left, lineY, frame.right, lineY + 4, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        canvas.drawRect(frame, mPaint);
        mLineOffset = (mLineOffset + 8) % Math.max(1, frame.height());
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }

    public void drawViewfinder() {
        invalidate();
    }

    /** Stops the scan line. */
    public void recycleLineDrawable() {
        mCameraManager = null;
        mLineOffset = 0;
    }
}
