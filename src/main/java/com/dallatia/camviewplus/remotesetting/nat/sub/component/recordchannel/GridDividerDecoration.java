/*
 * Spreads the gap between columns so every cell gives up the same width. A cell in column c gets
 * c*space/spanCount on its left and the rest of one space on its right. Every row except the first
 * gets space above it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.component.recordchannel;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns: space pixels between two cells and
 * none at the outer edges.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GridDividerDecoration(int space, int spanCount) {
        this.space = space;
        // At least one column, so the modulo below never divides by zero.
        this.spanCount = Math.max(spanCount, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        // Example with space 12 and spanCount 3: the columns get (left, right) of (0,8), (4,4) and
        // (8,0). Each cell loses 8 pixels, and neighbouring cells sit 8+4 = 12 apart.
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
