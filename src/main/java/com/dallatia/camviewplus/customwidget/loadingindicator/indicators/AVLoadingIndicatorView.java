/*
 * Draws three dots in a row, with one dot at full size that moves left to right over a 900 ms
 * cycle. onDraw sizes the dots from the padded area. While the view is visible, onDraw schedules
 * its own next draw, so the animation runs until hide.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;

/**
 * A busy indicator: three dots that pulse in turn while it is shown.
 */
public class AVLoadingIndicatorView extends View {

    /**
     * Full cycle length, so each dot leads for 300 ms.
     */
    private static final long PERIOD_MS = 900;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Three dots of diameter width/3 fit side by side. For example, width 300 and height 40
        // give a radius of min(50, 20), which is 20.
        float radius = Math.min(width / 6f, height / 2f);
        float cy = getPaddingTop() + height / 2f;
        long phase = SystemClock.uptimeMillis() % PERIOD_MS;
        for (int i = 0; i < 3; i++) {
            // Each dot is largest during its third of the period.
            float scale = (phase / (PERIOD_MS / 3)) == i ? 1f : 0.6f;
            // Dot centers sit at 1/6, 3/6 and 5/6 of the width.
            float cx = getPaddingLeft() + width / 6f * (2 * i + 1);
            canvas.drawCircle(cx, cy, radius * scale, mPaint);
        }
        // Once hidden, no further redraw is scheduled, which stops the loop.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(PERIOD_MS / 3);
        }
    }
}
