/*
 * Keeps DividerItemDecoration's spacing for every row except the last, whose offsets are cleared
 * so no gap is reserved under it.
 */
package com.dallatia.camviewplus.remotesetting.nat.sub.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the rows of a list, with none after the last row.
 */
public class LastNoneDividerItemDecoration extends DividerItemDecoration {

    public LastNoneDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Compared with the state's current item count, so only the row that is last right now
        // loses its gap: with 5 items, only position 4 gets an empty Rect.
        if (position == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
