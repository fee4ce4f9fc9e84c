/*
 * Maps time to x through one linear rule in xOf: the current time sits at centerX(), and
 * mSpanInMillisecond milliseconds fill the view width. Scrolling therefore changes only
 * mCurrentTimeInMillisecond, and zooming changes only the span. The current time is clamped to the
 * day that starts at mMostLeftTimeInMillisecond. Touch goes to the ScaleGestureDetector first and
 * then to the one-finger drag logic, which stands aside while a pinch runs. Listeners hear a move
 * for every drag step and one finish per drag that moved.
 */
package com.dallatia.camviewplus.customwidget.timebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A 24 h time bar: draws the day's recorded segments, the hour marks and a center cursor. Dragging
 * scrolls the time under the cursor (reported through {@link OnBarMoveListener}); pinching zooms
 * between a whole day and ten minutes per screen width.
 */
public class ScalableTimebarView extends View {

    public interface OnBarMoveListener {
        void onBarMove(long newTime);

        void onBarMoveFinish(long newTime);
    }

    private static final long DAY = 24 * 3600 * 1000L;
    private static final long MIN_SPAN = 10 * 60 * 1000L;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Replaced, never changed in place, by setVideoHourOfDayInfoList; the getter returns this
     * internal list itself.
     */
    private List<VideoHourOfDayInfo> mVideoHourOfDayInfoList = new ArrayList<>();
    private OnBarMoveListener mOnBarMoveListener;
    private long mMostLeftTimeInMillisecond;
    private long mCurrentTimeInMillisecond;
    /** milliseconds shown across the view's width */
    private long mSpanInMillisecond = DAY;
    private float mLastX;
    /**
     * Set by a drag step that changed the time; it decides whether onBarMoveFinish fires on up.
     */
    private boolean mMoved;
    /** pixels on the left covered by other views: the cursor stays in the middle of the rest */
    private int mLeftOffset;

    public ScalableTimebarView(Context context) {
        this(context, null);
    }

    public ScalableTimebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default day is today from local midnight, and the cursor starts at that midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        mMostLeftTimeInMillisecond = calendar.getTimeInMillis();
        mCurrentTimeInMillisecond = mMostLeftTimeInMillisecond;
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // A scale factor above 1, with the fingers moving apart, shrinks the span and
                // zooms in. For example, a 24 h span with factor 2 becomes 12 h. Repeated pinches
                // stop at 10 min or 24 h.
                long span = (long) (mSpanInMillisecond / detector.getScaleFactor());
                mSpanInMillisecond = Math.max(MIN_SPAN, Math.min(DAY, span));
                invalidate();
                return true;
            }
        });
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        mOnBarMoveListener = listener;
    }

    /** Sets the start of the day shown (the bar covers this time plus 24 h). */
    public void setMostLeftTimeInMillisecond(long mostLeftTime) {
        // The current time is not re-clamped here. It is checked against the new day only on the
        // next setCurrentTimeInMillisecond or drag.
        mMostLeftTimeInMillisecond = mostLeftTime;
        invalidate();
    }

    public void setCurrentTimeInMillisecond(long currentTime) {
        // Clamped to day start through day start + 24 h. The end is inclusive, so the cursor can
        // stand on the next midnight.
        mCurrentTimeInMillisecond = Math.max(mMostLeftTimeInMillisecond, Math.min(mMostLeftTimeInMillisecond + DAY, currentTime));
        invalidate();
    }

    public long getCurrentTimeInMillisecond() {
        return mCurrentTimeInMillisecond;
    }

    public void setVideoHourOfDayInfoList(List<VideoHourOfDayInfo> list) {
        // A null list clears the bar. Otherwise the list is copied, so later changes to the
        // caller's list do not show until it is set again.
        mVideoHourOfDayInfoList = list == null ? new ArrayList<VideoHourOfDayInfo>() : new ArrayList<>(list);
        invalidate();
    }

    public List<VideoHourOfDayInfo> getVideoHourOfDayInfoList() {
        return mVideoHourOfDayInfoList;
    }

    public void setLeftOffset(int leftOffset) {
        mLeftOffset = leftOffset;
        invalidate();
    }

    private float centerX() {
        // The cursor sits midway between the left offset and the right edge; width 1000 with
        // offset 200 puts it at 600.
        return mLeftOffset + (getWidth() - mLeftOffset) / 2f;
    }

    private float xOf(long time) {
        // Pixels per millisecond use the whole width, not the width after the offset. For example,
        // a 1 h span on 1200 px gives 1 px per 3 s, so a time 30 min ahead of the cursor lies 600
        // px to its right.
        return centerX() + (time - mCurrentTimeInMillisecond) * (float) getWidth() / mSpanInMillisecond;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        canvas.drawColor(Color.DKGRAY);
        mPaint.setColor(Color.rgb(0x2E, 0x9B, 0x4E));
        for (VideoHourOfDayInfo info : mVideoHourOfDayInfoList) {
            // Segments run from a third of the height down to the bottom. Those outside the view
            // are still drawn and fall off the canvas.
            canvas.drawRect(xOf(info.getStartTimeInMillisecond()), h / 3f, xOf(info.getEndTimeInMillisecond()), h, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        mPaint.setTextSize(h / 4f);
        // A mark every hour while more than 6 h are shown, otherwise every 10 min.
        long step = mSpanInMillisecond > 6 * 3600 * 1000L ? 3600 * 1000L : 10 * 60 * 1000L;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        // Mark positions are generated for the whole day and those off screen are skipped, so each
        // draw computes 25 or 145 positions.
        for (long t = mMostLeftTimeInMillisecond; t <= mMostLeftTimeInMillisecond + DAY; t += step) {
            float x = xOf(t);
            if (x < 0 || x > getWidth()) continue;
            canvas.drawLine(x, 0, x, h / 4f, mPaint);
            // Only every third mark, counted from the day start, gets a label: every 3 h or every
            // 30 min.
            if ((t - mMostLeftTimeInMillisecond) % (step * 3) == 0) {
                // Formatted in the device's default time zone, with English digits.
                canvas.drawText(format.format(new Date(t)), x + 2, h / 3f, mPaint);
            }
        }
        mPaint.setColor(Color.RED);
        canvas.drawLine(centerX(), 0, centerX(), h, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, including those the drag logic ignores, so it can follow
        // both fingers.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // During a pinch, or with more than one finger down, only mLastX is refreshed. The
                // time stays put while zooming, and the next one-finger step starts from the
                // latest x.
                if (event.getPointerCount() > 1 || mScaleDetector.isInProgress()) {
                    mLastX = event.getX();
                    return true;
                }
                float dx = event.getX() - mLastX;
                mLastX = event.getX();
                if (getWidth() > 0 && dx != 0) {
                    mMoved = true;
                    // Dragging right moves to an earlier time. For example, with a 24 h span on
                    // 1080 px, a 10 px drag goes back 10 * 86 400 000 / 1080 = 800 000 ms, about
                    // 13 min.
                    setCurrentTimeInMillisecond(mCurrentTimeInMillisecond - (long) (dx * mSpanInMillisecond / getWidth()));
                    // Reports the clamped time, so at a day edge the same value can be reported
                    // again.
                    if (mOnBarMoveListener != null) mOnBarMoveListener.onBarMove(mCurrentTimeInMillisecond);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap without movement, or a pure pinch, ends with no finish call.
                if (mMoved && mOnBarMoveListener != null) mOnBarMoveListener.onBarMoveFinish(mCurrentTimeInMillisecond);
                mMoved = false;
                return true;
            default:
                return true;
        }
    }
}
