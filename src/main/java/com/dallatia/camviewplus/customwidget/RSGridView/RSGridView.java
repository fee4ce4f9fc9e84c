/*
 * Lays out the adapter's current page in an n by n grid of cells, with n taken from the per-page
 * count, and turns touch into paging and selection. reloadData rebuilds the children from cached
 * views, and scrollToPage rebinds those same views to another page. Both then sync the page and
 * selection with the adapter and request layout. Child index i always stands for position page
 * times per-page count plus i, and taps, highlighting and layout all rely on this.
 */
package com.dallatia.camviewplus.customwidget.RSGridView;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged grid of video views. A page holds the adapter's getShowView() views: 1, 4 and 9 and 16
 * as 1x1, 2x2, 3x3 and 4x4 cells; 6 and 8 as a 3x3 or 4x4 grid whose first view spans all cells but
 * the last row and column. A horizontal fling turns the page, a tap selects a view, a double tap
 * is the adapter's.
 */
public class RSGridView extends ViewGroup {
    /**
     * Pixels trimmed from each cell's right and bottom edges, which leaves a gap between views.
     */
    private static final int BORDER = 2;
    private RSGridAdapterInterface mRSGridAdapterInterface;
    /**
     * Views kept by slot index across reloads and pages so the adapter can reuse them. The list
     * grows to the largest per-page count used and is cleared only on destroy.
     */
    private final List<View> mCachedViews = new ArrayList<>();
    private final GestureDetector mGestureDetector;

    public RSGridView(Context context) {
        super(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what lets the detector receive the rest of the
                // gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                // a tap on the selected view leaves the selection as it is (the tap toggles its tools)
                if (position >= 0 && position != mRSGridAdapterInterface.getSelectedPosition()) {
                    setVideoViewSelected(position);
                }
                mRSGridAdapterInterface.onSingleTap();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                int position = positionAt(e.getX(), e.getY());
                return position >= 0 && mRSGridAdapterInterface.onDoubleTap(position);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Mostly vertical flings, and flings without a start event, are left alone.
                if (e1 == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                // A left fling (negative velocity) goes to the next page and a right fling to the
                // previous one. For example, on page 0 of 3 a left fling goes to page 1 and a
                // right fling is ignored.
                int page = mRSGridAdapterInterface.getCurPageIndex() + (velocityX < 0 ? 1 : -1);
                if (page < 0 || page >= mRSGridAdapterInterface.getTotalPageCount()) {
                    return false;
                }
                scrollToPage(page);
                return true;
            }
        });
    }

    public void setmRSGridAdapterInterface(RSGridAdapterInterface adapterInterface) {
        mRSGridAdapterInterface = adapterInterface;
        // Registers the grid with the adapter before the first reload, so the adapter's
        // notifyDataSetChanged can reach it.
        adapterInterface.setGridView(this);
        reloadData();
    }

    public void destroyRSGridAdapterInterface() {
        if (mRSGridAdapterInterface != null) {
            mRSGridAdapterInterface.setGridView(null);
        }
        mRSGridAdapterInterface = null;
        removeAllViews();
        mCachedViews.clear();
    }

    public void registerEvent() {
    }

    public void unRegisterEvent() {
    }

    /**
     * Shows the adapter's current page again: one view per position of the page (views are kept
     * and handed back to the adapter), then tells the adapter which page is shown and selects its
     * selected view.
     */
    public void reloadData() {
        if (mRSGridAdapterInterface == null) {
            return;
        }
        int showView = mRSGridAdapterInterface.getShowView();
        int page = mRSGridAdapterInterface.getCurPageIndex();
        for (int i = 0; i < showView; i++) {
            // Reuses the view cached in this slot, if there is one; a different view returned by
            // getView replaces it.
            View cached = i < mCachedViews.size() ? mCachedViews.get(i) : null;
            View view = mRSGridAdapterInterface.getView(page * showView + i, cached, this);
            if (cached == null) {
                mCachedViews.add(view);
            } else if (cached != view) {
                mCachedViews.set(i, view);
            }
        }
        // Children are re-added in slot order so each child index matches its position within the
        // page.
        removeAllViews();
        for (int i = 0; i < showView; i++) {
            mRSGridAdapterInterface.willShowView(page * showView + i);
            addView(mCachedViews.get(i));
        }
        // Passing the same page twice keeps the page and pulls the selection onto it if the
        // selection lies elsewhere.
        mRSGridAdapterInterface.pageIndexChanged(page, page);
        setVideoViewSelected(mRSGridAdapterInterface.getSelectedPosition());
        requestLayout();
    }

    public void scrollToPage(int page) {
        if (mRSGridAdapterInterface == null) {
            return;
        }
        int oldPage = mRSGridAdapterInterface.getCurPageIndex();
        int showView = mRSGridAdapterInterface.getShowView();
        for (int i = 0; i < showView; i++) {
            mRSGridAdapterInterface.willReleaseView(oldPage * showView + i);
        }
        for (int i = 0; i < showView && i < mCachedViews.size(); i++) {
            // The returned view is not added, and the children stay the same, so the new page
            // appears only through what getView does to the cached view.
            mRSGridAdapterInterface.getView(page * showView + i, mCachedViews.get(i), this);
            mRSGridAdapterInterface.willShowView(page * showView + i);
        }
        mRSGridAdapterInterface.pageIndexChanged(oldPage, page);
        setVideoViewSelected(mRSGridAdapterInterface.getSelectedPosition());
        requestLayout();
    }

    public void setVideoViewSelected(int position) {
        if (mRSGridAdapterInterface == null) {
            return;
        }
        mRSGridAdapterInterface.selectedViewChanged(position);
        int showView = mRSGridAdapterInterface.getShowView();
        int first = mRSGridAdapterInterface.getCurPageIndex() * showView;
        for (int i = 0; i < getChildCount(); i++) {
            // Only the selected child is fully opaque and the rest are at 0.85, except that a
            // single-view page is always opaque. For example, page 1 with 4 views and position 6
            // lights child 2.
            getChildAt(i).setAlpha(first + i == position || showView == 1 ? 1f : 0.85f);
        }
    }

    private int columns(int showView) {
        // Cells per side: up to 1 gives 1, up to 4 gives 2, up to 9 gives 3, and anything larger
        // gives 4.
        return showView <= 1 ? 1 : showView <= 4 ? 2 : showView <= 9 ? 3 : 4;
    }

    /** Cell rectangle of child i as {left, top, right, bottom} in cells. */
    private int[] cell(int i, int showView) {
        int n = columns(showView);
        if (showView == 6 || showView == 8) {
            if (i == 0) {
                // The first view takes every cell except the last row and column; with 6 views
                // this is the top-left 2 by 2 of a 3 by 3 grid.
                return new int[]{0, 0, n - 1, n - 1};
            }
            // With 6 views and n 3, views 1 and 2 take rows 0 and 1 of the right column, and views
            // 3 to 5 take columns 0 to 2 of the bottom row.
            int k = i - 1;
            // the right column from the top, then the bottom row from the left
            return k < n - 1 ? new int[]{n - 1, k, n, k + 1} : new int[]{k - (n - 1), n - 1, k - (n - 1) + 1, n};
        }
        // Plain grids fill row by row; with 4 views, child 3 is column 1, row 1.
        return new int[]{i % n, i / n, i % n + 1, i / n + 1};
    }

    private int positionAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // Turns the hit child's index into an adapter position; -1 means the point is in
                // no child, such as in a border gap.
                return mRSGridAdapterInterface.getCurPageIndex() * mRSGridAdapterInterface.getShowView() + i;
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int showView = mRSGridAdapterInterface == null ? 1 : mRSGridAdapterInterface.getShowView();
        int n = columns(showView);
        for (int i = 0; i < getChildCount(); i++) {
            int[] c = cell(i, showView);
            // The span in cells times the cell size, minus the border. For example, 900 px wide
            // with 3 columns gives 298 px for one cell and 598 px for the 6-view main cell.
            int w = Math.max(0, (c[2] - c[0]) * width / n - BORDER);
            int h = Math.max(0, (c[3] - c[1]) * height / n - BORDER);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int showView = mRSGridAdapterInterface == null ? 1 : mRSGridAdapterInterface.getShowView();
        int n = columns(showView);
        for (int i = 0; i < getChildCount(); i++) {
            int[] c = cell(i, showView);
            // Places each child between its cell edges, less the border on the right and bottom.
            getChildAt(i).layout(c[0] * width / n, c[1] * height / n, c[2] * width / n - BORDER, c[3] * height / n - BORDER);
        }
    }

    /** A view that takes a touch itself (a tool, a zero channel's surface) has it; the grid takes the others unless the adapter blocks them. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns the detector's result, so the grid claims each gesture from its down event
        // onward while the adapter allows touches.
        return mRSGridAdapterInterface != null && mRSGridAdapterInterface.canDispatcherTouchEvent() && mGestureDetector.onTouchEvent(event);
    }
}
