/*
 * Lays out two children side by side, with the content filling the row's width and the menu just
 * past its right edge. It reveals the menu by scrolling the whole layout left instead of moving
 * the children. Interception decides when a horizontal move beyond the touch slop becomes a drag
 * and stops the parent from taking the gesture. onTouchEvent then follows the finger, clamping the
 * scroll between 0 and the menu width, and snaps open or shut on release. Scroll X is the only
 * open or closed state.
 */
package com.dallatia.camviewplus.customwidget.easyswipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A list row whose first child is the content and whose second child is a menu hidden at its
 * right: a swipe to the left reveals the menu, released past half its width it stays open.
 */
public class EasySwipeMenuLayout extends ViewGroup {

    /**
     * Distance in pixels a finger must move before the move counts as a swipe.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mLastX;
    /**
     * Set once a move passes the slop; from then on the events go to onTouchEvent instead of the
     * children.
     */
    private boolean mDragging;
    private boolean mCanLeftSwipe = true;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int getMenuWidth() {
        // Returns 0 when there is no menu child, so the scroll is clamped to 0 and the row never
        // opens.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            // The content takes exactly the given width and sets the row's height.
            measureChild(content, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        if (getChildCount() > 1) {
            // The menu may be at most the row's width and is forced to the content's height.
            measureChild(getChildAt(1), MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // Placed outside the visible bounds; only scrolling brings it into view.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the horizontal distance from the down point is checked, in either
                // direction, so vertical movement alone never starts a drag.
                if (mCanLeftSwipe && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    // Keeps a scrolling parent, such as a list, from taking the rest of the
                    // gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Claiming the down event makes this view receive the rest of the gesture when no
                // child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mCanLeftSwipe) {
                    return true;
                }
                // A finger moving left makes mLastX minus x positive and grows the scroll. For
                // example, at scroll 40 a 15 px move left gives 55, which is then clamped to
                // between 0 and the menu width.
                int x = getScrollX() + (int) (mLastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Snaps to the nearer end: with a 200 px menu, a release at scroll 120 opens it
                // fully, and at 100 or less it closes.
                scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Whether a swipe to the left may reveal the menu; when not, the menu stays closed. */
    public void setCanLeftSwipe(boolean canLeftSwipe) {
        mCanLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe) {
            // Closes an open menu at once so it cannot stay revealed while swiping is off.
            resetStatus();
        }
    }

    /**
     * Closes the menu.
     */
    public void resetStatus() {
        scrollTo(0, 0);
    }
}
