/*
 * Keeps the selected cells as a set of grid coordinates and draws them as translucent red fills
 * under a light grey grid. Touch maps the pointer to a cell. The down event decides whether the
 * whole gesture adds or removes cells, and each later move applies that choice to the cell under
 * the finger. The set goes in and out only through copied sets.
 */
package com.dallatia.camviewplus.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashSet;

/**
 * The detection-area grid over the preview: xCount by yCount cells; a tap or a drag over cells
 * sets them (or clears them, when the first cell touched was set).
 */
public class AreaSetView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final HashSet<Point> mSelectRect = new HashSet<>();
    /**
     * setXYCount keeps the column and row counts at least 1, so the cell sizes in onDraw stay
     * finite.
     */
    private int mXCount = 1;
    private int mYCount = 1;
    /**
     * Chosen on ACTION_DOWN. It is true when the first cell was unset, so the drag sets cells, and
     * false when it was set, so the drag clears them.
     */
    private boolean mSetting;

    public AreaSetView(Context context) {
        super(context);
    }

    public AreaSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setXYCount(int xCount, int yCount) {
        mXCount = Math.max(1, xCount);
        mYCount = Math.max(1, yCount);
        invalidate();
    }

    public void setSelectRect(HashSet<Point> points) {
        mSelectRect.clear();
        mSelectRect.addAll(points);
        invalidate();
    }

    public HashSet<Point> getSelectRect() {
        return new HashSet<>(mSelectRect);
    }

    public void selectAll() {
        for (int y = 0; y < mYCount; y++) {
            for (int x = 0; x < mXCount; x++) {
                mSelectRect.add(new Point(x, y));
            }
        }
        invalidate();
    }

    public void clearAll() {
        mSelectRect.clear();
        invalidate();
    }

    public boolean isEmpty() {
        return mSelectRect.isEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() / (float) mXCount;
        float h = getHeight() / (float) mYCount;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x66E53935);
        for (Point p : mSelectRect) {
            canvas.drawRect(p.x * w, p.y * h, (p.x + 1) * w, (p.y + 1) * h, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.LTGRAY);
        for (int x = 0; x <= mXCount; x++) {
            canvas.drawLine(x * w, 0, x * w, getHeight(), mPaint);
        }
        for (int y = 0; y <= mYCount; y++) {
            canvas.drawLine(0, y * h, getWidth(), y * h, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        // Scales the touch to a cell index. For example, x 250 on a 1000 px wide view with 8
        // columns gives 250*8/1000 = 2.
        int x = (int) (event.getX() * mXCount / getWidth());
        int y = (int) (event.getY() * mYCount / getHeight());
        if (x < 0 || y < 0 || x >= mXCount || y >= mYCount) {
            // Touches outside the grid are consumed but change nothing.
            return true;
        }
        Point cell = new Point(x, y);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mSetting = !mSelectRect.contains(cell);
        }
        if (mSetting) {
            mSelectRect.add(cell);
        } else {
            mSelectRect.remove(cell);
        }
        invalidate();
        return true;
    }
}
