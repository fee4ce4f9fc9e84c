/*
 * Reuses BarChart's data, scaling and labels, but draws connected line segments instead of bars.
 */
package com.dallatia.camviewplus.customwidget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/** The counts of a statistics report as a line through one point per period (see BarChart). */
public class LineChart extends BarChart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A line needs two points; with fewer, nothing is drawn, not even labels.
        if (mData.size() < 2) {
            return;
        }
        // Dividing by n - 1 puts the first point at x 0 and the last at the full width.
        float step = (float) getWidth() / (mData.size() - 1);
        int max = max();
        for (int i = 1; i < mData.size(); i++) {
            canvas.drawLine((i - 1) * step, y(i - 1, max), i * step, y(i, max), mPaint);
        }
        drawLabels(canvas);
    }

    private float y(int i, int max) {
        return getHeight() - getHeight() * (mData.get(i) == null ? 0 : mData.get(i)) / (float) max;
    }
}
