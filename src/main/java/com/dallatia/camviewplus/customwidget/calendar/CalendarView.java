/*
 * Draws a month grid on a canvas and turns taps into day and month callbacks. The state is the
 * shown year and month, a day mask, the last tapped day and a play date. setMonthData replaces the
 * first three, a tap on an arrow moves the month and clears the mask, and setPlayDate copies the
 * shown month and tapped day into the play date. Drawing and hit testing derive the grid from the
 * same eight-row split and the weekday of the month's first day, so the two stay in step.
 */
package com.dallatia.camviewplus.customwidget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dallatia.camviewplus.R;

import java.util.Calendar;
import java.util.Locale;

/**
 * A month calendar. The view is cut into eight equal rows: the header (previous month, "yyyy-MM",
 * next month), the week days, and six rows of days. The days given with
 * {@link #setMonthData(int, int, int)} (bit n-1 of the mask for day n, e.g. days with recordings)
 * are marked; a tap on a day reports it with whether it is marked, a tap on an arrow changes the
 * month. Months are zero-based as in {@link Calendar}.
 */
public class CalendarView extends View {

    public interface OnCalendarListener {
        /**
         * hasSchemes is whether the day's bit was set in the mask at the time of the tap.
         */
        void onDayClick(int year, int month, int day, boolean hasSchemes);

        void onMonthChanged(int year, int month);
    }

    /**
     * One header row, one week-day row and six day rows. Six rows fit any month, since the last
     * day's cell index is at most 6 + 30 = 36, which falls in day row 5.
     */
    private static final int ROWS = 8;
    private static final String[] WEEK = {"S", "M", "T", "W", "T", "F", "S"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCalendarListener mOnCalendarListener;
    private int mYear;
    private int mMonth;
    /**
     * Bit n-1 set marks day n. A month change by arrow clears it until setMonthData supplies the
     * new mask.
     */
    private int mDaysMask;
    /**
     * Starts at today's day of month and changes only when a valid day is tapped.
     */
    private int mSelectedDay;
    /**
     * -1 means there is no play date, so no day gets the selection ring until setPlayDate is
     * called.
     */
    private int mPlayYear = -1;
    private int mPlayMonth = -1;
    private int mPlayDay = -1;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        mYear = today.get(Calendar.YEAR);
        mMonth = today.get(Calendar.MONTH);
        mSelectedDay = today.get(Calendar.DAY_OF_MONTH);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.framework_text_primary));
        mMarkPaint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        mSelectPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mSelectPaint.setStyle(Paint.Style.STROKE);
        mSelectPaint.setStrokeWidth(3f);
    }

    public void setOnCalendarListener(OnCalendarListener listener) {
        mOnCalendarListener = listener;
    }

    /**
     * Shows the month and marks the days whose bit is set in daysMask (bit 0 for day 1).
     */
    public void setMonthData(int year, int month, int daysMask) {
        mYear = year;
        mMonth = month;
        mDaysMask = daysMask;
        invalidate();
    }

    /**
     * Takes the last tapped day as the day being played, shown highlighted.
     */
    public void setPlayDate() {
        // Uses the shown month with the last tapped day; if the month was changed after the tap,
        // the play date falls on the same day number in the new month.
        mPlayYear = mYear;
        mPlayMonth = mMonth;
        mPlayDay = mSelectedDay;
        invalidate();
    }

    private boolean isMarked(int day) {
        // The range check keeps the shift within 0..30 of the int mask; day 3 tests bit 2, value
        // 4.
        return day >= 1 && day <= 31 && (mDaysMask & (1 << (day - 1))) != 0;
    }

    private Calendar firstOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the date set below counts.
        calendar.clear();
        calendar.set(mYear, mMonth, 1);
        return calendar;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / (float) ROWS;
        mTextPaint.setTextSize(cellH * 0.4f);
        float textOffset = cellH * 0.15f;
        canvas.drawText("<", cellW / 2, cellH / 2 + textOffset, mTextPaint);
        canvas.drawText(">", getWidth() - cellW / 2, cellH / 2 + textOffset, mTextPaint);
        canvas.drawText(String.format(Locale.US, "%d-%02d", mYear, mMonth + 1), getWidth() / 2f, cellH / 2 + textOffset, mTextPaint);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH * 1.5f + textOffset, mTextPaint);
        }
        Calendar first = firstOfMonth();
        // Columns start at Sunday, so offset is the number of blank cells before day 1; a month
        // starting on a Wednesday gives 4 - 1 = 3.
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        float radius = Math.min(cellW, cellH) * 0.4f;
        for (int day = 1; day <= days; day++) {
            // Day d sits at cell offset + d - 1 of the day rows, shifted below the two header
            // rows. With offset 3, day 10 is index 12: column 5, day row 1, centred at 1 + 2.5 =
            // 3.5 cell heights.
            int index = offset + day - 1;
            float cx = cellW * (index % 7 + 0.5f);
            float cy = cellH * (index / 7 + 2.5f);
            if (isMarked(day)) {
                canvas.drawCircle(cx, cy, radius, mMarkPaint);
            }
            // Drawn after the mark so the ring shows over the filled circle; the year and month
            // must also match the play date.
            if (day == mPlayDay && mMonth == mPlayMonth && mYear == mPlayYear) {
                canvas.drawCircle(cx, cy, radius, mSelectPaint);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming the down event is what lets the view receive the matching up event, where the
        // tap is handled.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // Other actions go to the default handling, and a view that has not been laid out yet is
        // skipped.
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int column = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / (float) ROWS));
        // Only the two outer header cells act as arrows; a tap elsewhere in the header, or
        // anywhere in the week-day row, does nothing.
        if (row == 0) {
            if (column == 0 || column == 6) {
                // Stepping from the first of the month lets Calendar carry the year, so going back
                // one month from January gives December of the previous year.
                Calendar calendar = firstOfMonth();
                calendar.add(Calendar.MONTH, column == 0 ? -1 : 1);
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDaysMask = 0;
                invalidate();
                if (mOnCalendarListener != null) {
                    mOnCalendarListener.onMonthChanged(mYear, mMonth);
                }
            }
            return true;
        }
        if (row >= 2 && column >= 0 && column < 7) {
            Calendar first = firstOfMonth();
            // Inverse of the drawing formula. With offset 3, a tap in day row 0, column 3 gives 0
            // + 3 - 3 + 1 = 1; blank cells give days outside 1 to the month's length and are
            // ignored.
            int day = (row - 2) * 7 + column - (first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) + 1;
            if (day >= 1 && day <= first.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                mSelectedDay = day;
                // performClick keeps accessibility click handling in step with the custom touch
                // handling.
                performClick();
                if (mOnCalendarListener != null) {
                    mOnCalendarListener.onDayClick(mYear, mMonth, day, isMarked(day));
                }
            }
        }
        return true;
    }
}
