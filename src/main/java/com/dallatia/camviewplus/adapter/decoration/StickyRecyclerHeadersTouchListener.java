/*
 * Sends single taps on drawn headers into the header views. On a tap, the decoration reports which
 * recorded header rectangle holds the point. The point is shifted into that header's coordinates,
 * and the deepest visible clickable view under it gets performClick. Only the cached view's
 * laid-out bounds are hit-tested, since it is never attached to the list.
 */
package com.dallatia.camviewplus.adapter.decoration;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Taps on the headers a {@link FileListRecyclerDecoration} draws: a header is drawn, not a child
 * of the list, so a tap on it is passed to the clickable view of the header under the finger.
 */
public class StickyRecyclerHeadersTouchListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView mRecyclerView;
    private final FileListRecyclerDecoration mDecoration;
    private final GestureDetector mTapDetector;

    public StickyRecyclerHeadersTouchListener(RecyclerView recyclerView, FileListRecyclerDecoration decoration) {
        mRecyclerView = recyclerView;
        mDecoration = decoration;
        mTapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A true result here makes onInterceptTouchEvent claim the gesture, so the row
                // under the header does not also get the tap.
                return clickHeader((int) e.getX(), (int) e.getY());
            }
        });
    }

    private boolean clickHeader(int x, int y) {
        int position = mDecoration.findHeaderPositionUnder(x, y);
        if (position == -1) {
            return false;
        }
        Rect rect = mDecoration.getHeaderRect(position);
        // For a header drawn at (0, 200), a tap at (30, 215) is tested at (30, 15) inside the
        // header view.
        View target = findClickable(mDecoration.getHeaderView(mRecyclerView, position), x - rect.left, y - rect.top);
        if (target != null) {
            target.performClick();
        }
        // Returns true even when nothing in the header is clickable, so every tap on a header is
        // consumed.
        return true;
    }

    private static View findClickable(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches the children last to first, so the child drawn on top wins; a parent is
            // returned only when no child under the point is clickable.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = findClickable(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        return mTapDetector.onTouchEvent(e);
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
