/*
 * Keeps the schedule as mData[column][row], sized by the column and row title lists, and draws it
 * as a grid under a fixed header row and beside a fixed title column. Titles must be added before
 * commit() or setUpSpanData(), since both rebuild mData from the current list sizes. Cell size
 * comes from the SpanSize when one is set; otherwise the free area is split evenly. The same sizes
 * drive drawing, scroll limits and hit testing. Touch either scrolls the rows through mScrollY or,
 * when the finger stayed within the touch slop vertically, toggles one cell and hands the array to
 * the listener.
 */
package com.dallatia.camviewplus.customwidget.schedulesview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A week schedule grid: one column a column title (the days), one row a row title (the time
 * slots), the titles along the top and the left. Cell [column][row] is on when its value is not
 * 0 and is filled with the span colour; a tap switches it and reports the whole grid. The rows
 * scroll up and down when they are taller than the view.
 */
public class ScrollSchedulesView extends View {

    /**
     * Lets the caller fix the cell size; the counts passed in are at least 1. A height above
     * getExcelHeight() / rowCount is what makes the rows scroll.
     */
    public interface SpanSize {
        float getSpanWidth(ScrollSchedulesView view, int columnCount);

        float getSpanHeight(ScrollSchedulesView view, int rowCount);
    }

    /**
     * Receives mData itself after every tap toggle. setUpSpanData and commit do not call it.
     */
    public interface OnScheduleChangeListener {
        void onScheduleChanged(int[][] scheduleData);
    }

    /**
     * A row title and how it is drawn.
     */
    public class ExcelTitle {
        String mTitle = "";
        float mTextSize = 10;
        int mTextColor = Color.DKGRAY;
        boolean mDivider;
        int mDividerColor = Color.LTGRAY;

        public ExcelTitle setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * Text size in sp.
         */
        public ExcelTitle setTextSize(float sp) {
            mTextSize = sp;
            return this;
        }

        public ExcelTitle setTextColor(@ColorRes int colorRes) {
            mTextColor = ContextCompat.getColor(getContext(), colorRes);
            return this;
        }

        /**
         * Draws a line above the row (e.g. where the afternoon starts).
         */
        public ExcelTitle setDivider(boolean divider) {
            mDivider = divider;
            return this;
        }

        public ExcelTitle setDividerColor(@ColorRes int colorRes) {
            mDividerColor = ContextCompat.getColor(getContext(), colorRes);
            return this;
        }
    }

    private final List<String> mColumnTitles = new ArrayList<>();
    private final List<ExcelTitle> mRowTitles = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    private SpanSize mSpanSize;
    private OnScheduleChangeListener mOnScheduleChangeListener;
    /**
     * Starts empty, so every cell draws white and taps do nothing until commit() or
     * setUpSpanData() sizes it.
     */
    private int[][] mData = new int[0][0];
    private int mSpanColor;
    /**
     * Pixels the rows are scrolled up, kept within 0 and maxScroll() by the move handler and reset
     * by commit().
     */
    private float mScrollY;
    /**
     * A tap toggles the cell under mDownX/mDownY, where the finger went down, not where it lifted.
     */
    private float mDownX;
    private float mDownY;
    /**
     * mLastY is the previous move's y, so each move scrolls by the step since then. mScrolling
     * latches once the slop is passed and then blocks the toggle on up.
     */
    private float mLastY;
    private boolean mScrolling;

    public ScrollSchedulesView(Context context) {
        this(context, null);
    }

    public ScrollSchedulesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Fill colour for cells that are on, until setSpanColor replaces it.
        mSpanColor = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    /**
     * ExcelTitle is an inner class that resolves colours through this view's context, so titles
     * are made through the view they will belong to.
     */
    public ExcelTitle newTitle() {
        return new ExcelTitle();
    }

    /**
     * Changing the title lists redraws nothing by itself; commit() or setUpSpanData() must follow
     * to resize mData and redraw.
     */
    public void addColumnTitle(String title) {
        mColumnTitles.add(title);
    }

    public void clearColumnTitle() {
        mColumnTitles.clear();
    }

    public void addRowTitle(ExcelTitle title) {
        mRowTitles.add(title);
    }

    public void clearRowTitle() {
        mRowTitles.clear();
    }

    public void setSpanSize(SpanSize spanSize) {
        mSpanSize = spanSize;
    }

    public void setOnScheduleChangeListener(OnScheduleChangeListener listener) {
        mOnScheduleChangeListener = listener;
    }

    /**
     * The colour of the cells that are on.
     */
    public void setSpanColor(@ColorInt int color) {
        mSpanColor = color;
        invalidate();
    }

    /**
     * Shows the schedule, data[column][row].
     */
    public void setUpSpanData(int[][] data) {
        // The grid is always sized by the titles, not by data. Extra columns or rows in data are
        // ignored and missing ones stay 0. For example, 7 column titles, 48 row titles and a 7x24
        // array leave rows 24 to 47 off. The scroll position is kept.
        mData = new int[mColumnTitles.size()][mRowTitles.size()];
        for (int c = 0; c < mData.length && c < data.length; c++) {
            for (int r = 0; r < mData[c].length && r < data[c].length; r++) {
                mData[c][r] = data[c][r];
            }
        }
        invalidate();
    }

    /**
     * Applies the titles: the grid gets one cell per column and row title, all off.
     */
    public void commit() {
        // Discards all cell values as well as the scroll, so setUpSpanData belongs after commit,
        // not before.
        mData = new int[mColumnTitles.size()][mRowTitles.size()];
        mScrollY = 0;
        requestLayout();
        invalidate();
    }

    /**
     * The title column is 48 dp wide and the header row 32 dp high; at density 2 that is 96 and 64
     * px.
     */
    private float getTitleWidth() {
        return 48 * mDensity;
    }

    private float getTitleHeight() {
        return 32 * mDensity;
    }

    /**
     * Both sizes are negative before layout, because getWidth() and getHeight() are still 0, so
     * cell sizes derived from them only make sense once the view is measured.
     */
    public float getExcelWidth() {
        return getWidth() - getTitleWidth();
    }

    public float getExcelHeight() {
        return getHeight() - getTitleHeight();
    }

    public int getSpanRowCount() {
        return mRowTitles.size();
    }

    private float spanWidth() {
        // max(1, ...) keeps the division away from zero while no titles have been added.
        int columns = Math.max(1, mColumnTitles.size());
        return mSpanSize != null ? mSpanSize.getSpanWidth(this, columns) : getExcelWidth() / columns;
    }

    private float spanHeight() {
        int rows = Math.max(1, mRowTitles.size());
        return mSpanSize != null ? mSpanSize.getSpanHeight(this, rows) : getExcelHeight() / rows;
    }

    /**
     * Total row height minus the visible height, never below 0. For example, 48 rows of 20 px in a
     * 600 px area give 960 - 600 = 360 px of scroll.
     */
    private float maxScroll() {
        return Math.max(0, spanHeight() * mRowTitles.size() - getExcelHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getTitleWidth();
        float top = getTitleHeight();
        float w = spanWidth();
        float h = spanHeight();
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.save();
        // The clip keeps scrolled rows and their titles from painting over the header row. It is
        // restored before the header is drawn.
        canvas.clipRect(0, top, getWidth(), getHeight());
        for (int r = 0; r < mRowTitles.size(); r++) {
            ExcelTitle title = mRowTitles.get(r);
            // Every row is laid out and drawn even when scrolled out of view; the clip hides those
            // outside it.
            float y = top + r * h - mScrollY;
            for (int c = 0; c < mColumnTitles.size(); c++) {
                mPaint.setStyle(Paint.Style.FILL);
                // Bounds are checked because the title lists can grow after mData was sized; cells
                // with no data draw white.
                mPaint.setColor(c < mData.length && r < mData[c].length && mData[c][r] != 0 ? mSpanColor : Color.WHITE);
                canvas.drawRect(left + c * w, y, left + (c + 1) * w, y + h, mPaint);
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.LTGRAY);
                canvas.drawRect(left + c * w, y, left + (c + 1) * w, y + h, mPaint);
            }
            if (title.mDivider) {
                mPaint.setColor(title.mDividerColor);
                canvas.drawLine(0, y, getWidth(), y, mPaint);
            }
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(title.mTextColor);
            mPaint.setTextSize(title.mTextSize * mDensity);
            // Text is centred in the title column. Adding a third of the text size to the row's
            // middle lowers the baseline so the text looks vertically centred.
            canvas.drawText(title.mTitle, left / 2, y + h / 2 + mPaint.getTextSize() / 3, mPaint);
        }
        canvas.restore();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.DKGRAY);
        // Column titles use a fixed 12 sp dark grey, unlike the per-title style of row titles.
        // They are drawn outside the clip and do not scroll.
        mPaint.setTextSize(12 * mDensity);
        for (int c = 0; c < mColumnTitles.size(); c++) {
            canvas.drawText(mColumnTitles.get(c), left + (c + 0.5f) * w, top / 2 + mPaint.getTextSize() / 3, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Uses getAction() without masking, so extra fingers' pointer-down and pointer-up go to
        // the default branch, while their moves still arrive here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = mLastY = event.getY();
                mScrolling = false;
                // Asks the parent not to intercept for the rest of this gesture, as the view does
                // its own vertical scrolling.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Only vertical distance counts, so a sideways drag of any length still toggles
                // the cell under the down point on up.
                if (Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    mScrolling = true;
                }
                if (mScrolling) {
                    // Moving the finger up increases mScrollY. For example, mScrollY 100, last y
                    // 300 and new y 260 give 140, which is then clamped to the range 0 to
                    // maxScroll().
                    mScrollY = Math.max(0, Math.min(maxScroll(), mScrollY + mLastY - event.getY()));
                    mLastY = event.getY();
                    invalidate();
                }
                return true;
            // ACTION_CANCEL falls to the default branch, so a cancelled gesture never toggles a
            // cell.
            case MotionEvent.ACTION_UP:
                if (!mScrolling) {
                    toggleCellAt(mDownX, mDownY);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void toggleCellAt(float x, float y) {
        if (x < getTitleWidth() || y < getTitleHeight()) {
            return;
        }
        // Truncation to int picks the cell, and mScrollY is added so rows count from the top of
        // the content. For example, y 164 with a 64 px header, 20 px rows and mScrollY 40 gives
        // (164 - 64 + 40) / 20 = 7.
        int column = (int) ((x - getTitleWidth()) / spanWidth());
        int row = (int) ((y - getTitleHeight() + mScrollY) / spanHeight());
        // Taps past the last column or below the last row are dropped here.
        if (column >= mData.length || row >= mData[column].length) {
            return;
        }
        // Any non-zero value counts as on and becomes 0, while an off cell becomes 1. Values other
        // than 0 and 1 from setUpSpanData are therefore lost once toggled.
        mData[column][row] = mData[column][row] != 0 ? 0 : 1;
        invalidate();
        if (mOnScheduleChangeListener != null) {
            mOnScheduleChangeListener.onScheduleChanged(mData);
        }
    }
}
