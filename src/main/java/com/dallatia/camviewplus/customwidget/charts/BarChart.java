/*
 * Draws a list of counts as vertical bars scaled to the largest count, with period labels along
 * the bottom. setData copies the values and setMode chooses how labels are named; both redraw. The
 * data list, paints, label helper and scale helper are protected so that LineChart can reuse them
 * with its own drawing.
 */
package com.dallatia.camviewplus.customwidget.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The counts of a statistics report as bars, one per period of the mode ("mode daily": hours,
 * "mode week": days of the week, "mode month": days, "mode year": months), scaled to the largest.
 */
public class BarChart extends View {
    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final List<Integer> mData = new ArrayList<>();
    private String mMode = "mode daily";

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        mPaint.setStrokeWidth(4f);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(24f);
    }

    /**
     * Copies the given list, so later changes to it do not affect the chart; null leaves the chart
     * empty.
     */
    public void setData(List<Integer> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        invalidate();
    }

    public void setMode(String mode) {
        mMode = mode;
        invalidate();
    }

    /** The period of bar i: the hour of a day, the day of a week, or the day or month counted from 1. */
    protected String label(int i) {
        // In daily mode labels count from 0 (hours 0 to 23). Other modes count from 1, and week
        // mode maps index 0 to Sunday.
        if ("mode daily".equals(mMode)) {
            return String.valueOf(i);
        }
        return "mode week".equals(mMode) ? WEEK[i % 7] : String.valueOf(i + 1);
    }

    /** The periods named under the chart, every third of a long report. */
    protected void drawLabels(Canvas canvas) {
        float slot = (float) getWidth() / mData.size();
        // With 24 hourly values only 0, 3, ..., 21 are labelled, so the text does not overlap.
        int every = mData.size() > 12 ? 3 : 1;
        for (int i = 0; i < mData.size(); i += every) {
            canvas.drawText(label(i), i * slot + slot / 2, getHeight() - 4, mTextPaint);
        }
    }

    protected int max() {
        // Starting at 1 keeps the divisor non-zero, so all-zero data draws flat bars; null entries
        // count as 0.
        int max = 1;
        for (Integer value : mData) {
            max = Math.max(max, value == null ? 0 : value);
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float slot = (float) getWidth() / mData.size();
        int max = max();
        for (int i = 0; i < mData.size(); i++) {
            // A value's height is its share of the maximum: with height 200, value 5 and max 10,
            // the top is at 100.
            float top = getHeight() - getHeight() * (mData.get(i) == null ? 0 : mData.get(i)) / (float) max;
            // Each bar fills the middle half of its slot; with width 700 and 7 values, the first
            // bar spans x 25 to 75.
            canvas.drawRect(i * slot + slot / 4, top, (i + 1) * slot - slot / 4, getHeight(), mPaint);
        }
        drawLabels(canvas);
    }
}
