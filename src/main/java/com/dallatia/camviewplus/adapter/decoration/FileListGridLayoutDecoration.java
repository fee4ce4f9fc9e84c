/*
 * Adapts the date-header decoration to a grid of spanCount columns. computeSpans walks the data
 * once and, for each group whose last file stops short of the last column, records how many
 * columns that file spans so the next group starts a fresh line. The table is rebuilt on every
 * change the adapter reports. isFirstLine and getItemOffsets then use it to place headers and keep
 * widened cells one column wide.
 */
package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

/**
 * Date headers of the file grid. Each group starts on a new line: the last file of a group that
 * does not fill its line spans the rest of it (getHeaderSpanArray, for the grid's span lookup) and
 * keeps one cell's width.
 */
public class FileListGridLayoutDecoration extends FileListRecyclerDecoration {

    private final int mSpanCount;
    private final SparseIntArray mHeaderSpanArray = new SparseIntArray();

    public FileListGridLayoutDecoration(Context context, FileListRecyclerAdapter adapter, int spanCount) {
        super(context, adapter);
        mSpanCount = spanCount;
        computeSpans();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                computeSpans();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                computeSpans();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                computeSpans();
            }
        });
    }

    /** Span of each file that ends a group short of a full line, by adapter position. */
    public SparseIntArray getHeaderSpanArray() {
        return mHeaderSpanArray;
    }

    private void computeSpans() {
        mHeaderSpanArray.clear();
        int count = mAdapter.getData().size();
        int groupStart = 0;
        for (int i = 0; i < count; i++) {
            boolean groupEnds = i == count - 1 || mAdapter.hasHeader(i + 1);
            if (groupEnds) {
                // Column of the group's last file. A group of 5 files in 3 columns ends at index
                // 4, column 1, so it spans 3 - 1 = 2 and fills its line.
                int column = (i - groupStart) % mSpanCount;
                if (column != mSpanCount - 1) {
                    mHeaderSpanArray.put(i, mSpanCount - column);
                }
                groupStart = i + 1;
            }
        }
    }

    @Override
    protected boolean isFirstLine(int position) {
        int groupStart = position;
        while (groupStart > 0 && !mAdapter.hasHeader(groupStart)) {
            groupStart--;
        }
        // A group's first line is always its first spanCount files, because every group starts at
        // column 0.
        return position - groupStart < mSpanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Files missing from the table span 1. A file spanning 2 of 3 columns in a list 900 px
        // wide gets a right inset of 900 * 1 / 3 = 300, so its content stays one 300 px cell wide.
        int span = mHeaderSpanArray.get(position, 1);
        if (span > 1) {
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            outRect.right = width * (span - 1) / mSpanCount;
        }
    }
}
