/*
 * Holds the grid's paging numbers for subclasses and keeps them consistent as the grid reports
 * page and selection changes. The grid registers itself through setGridView, and
 * notifyDataSetChanged asks it to reload only while one is registered.
 */
package com.dallatia.camviewplus.customwidget.RSGridView;

/**
 * Paging state of an RSGridView: views per page (and the count before the last change), the
 * current page, the page count and the selected position. notifyDataSetChanged lays the grid out
 * again and shows the current page.
 */
public abstract class RSBaseGridAdapter implements RSGridAdapterInterface {
    protected int mCurrentPageIndex = 0;
    protected int mSelectedPosition = 0;
    protected int mTotalPageCount = 1;
    private int mShowView = 1;
    /**
     * Changes only when setmShowView gets a different count, so it holds the last count that
     * differed from the current one.
     */
    private int mPreShowView = 4;
    private RSGridView mGridView;

    @Override
    public int getShowView() {
        return mShowView;
    }

    public void setmShowView(int showView) {
        if (showView != mShowView) {
            mPreShowView = mShowView;
        }
        mShowView = showView;
    }

    public int getPreShowView() {
        return mPreShowView;
    }

    public void setPreShowView(int preShowView) {
        mPreShowView = preShowView;
    }

    @Override
    public int getCurPageIndex() {
        return mCurrentPageIndex;
    }

    @Override
    public int getTotalPageCount() {
        return mTotalPageCount;
    }

    @Override
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * The current page becomes the one holding the selected position, within the page count.
     */
    public void resetCurPageIndex() {
        // For example, 4 views per page and selected position 9 give page 2, which is then clamped
        // to the last page.
        int page = mSelectedPosition / mShowView;
        mCurrentPageIndex = Math.max(0, Math.min(page, mTotalPageCount - 1));
    }

    @Override
    public void pageIndexChanged(int oldPageIndex, int pageIndex) {
        mCurrentPageIndex = pageIndex;
        int firstPosition = pageIndex * mShowView;
        // Keeps the selection if it lies on the new page; otherwise it moves to the page's first
        // position. With 4 views, page 2 covers 8 to 11, so 3 becomes 8 and 9 stays.
        if (mSelectedPosition < firstPosition || mSelectedPosition >= firstPosition + mShowView) {
            mSelectedPosition = firstPosition;
        }
    }

    @Override
    public void selectedViewChanged(int position) {
        mSelectedPosition = position;
    }

    @Override
    public void setGridView(RSGridView gridView) {
        mGridView = gridView;
    }

    public void notifyDataSetChanged() {
        if (mGridView != null) {
            mGridView.reloadData();
        }
    }
}
