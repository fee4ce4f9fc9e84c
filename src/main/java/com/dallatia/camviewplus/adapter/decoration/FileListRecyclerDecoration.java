/*
 * Reserves space above the first row of each date group and draws that group's header over the
 * list. The adapter creates header views once per header id; they are measured to the list's width
 * and cached, and each draw binds the cached view again to the group it is drawn for. onDrawOver
 * draws the header of every group whose first row is on screen, then the pinned header of the
 * group at the top. It records each drawn rectangle so that taps can be mapped back to a group. A
 * grid subclass overrides isFirstLine.
 */
package com.dallatia.camviewplus.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallatia.camviewplus.adapter.FileListRecyclerAdapter;

import java.util.HashMap;

/**
 * Date headers of the file list: each group of files of one date gets the adapter's header view
 * above its first row, and the header of the group at the top of the list stays pinned there
 * until the next group's header pushes it up.
 */
public class FileListRecyclerDecoration extends RecyclerView.ItemDecoration {

    protected final Context mContext;
    protected final FileListRecyclerAdapter mAdapter;
    /**
     * Header views keyed by the adapter's header id. Positions that share an id share one view,
     * which is measured and laid out only when it is created.
     */
    private final HashMap<String, View> mHeaderViews = new HashMap<>();
    /** Where each header was drawn last, by adapter position, for taps on it. */
    private final SparseArray<Rect> mHeaderRects = new SparseArray<>();

    public FileListRecyclerDecoration(Context context, FileListRecyclerAdapter adapter) {
        mContext = context;
        mAdapter = adapter;
    }

    /** Whether the row at this position is in the first line of its group. */
    protected boolean isFirstLine(int position) {
        return mAdapter.hasHeader(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, and positions beyond the data list, get no top offset.
        if (position != RecyclerView.NO_POSITION && position < mAdapter.getData().size() && isFirstLine(position)) {
            outRect.top = getHeaderView(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        mHeaderRects.clear();
        int count = mAdapter.getData().size();
        int left = parent.getPaddingLeft();
        // Starts at -1, so child 0's own header is drawn unless it begins above the list's top.
        // After child 0 this holds the pinned header's bottom, and later headers starting above it
        // are skipped.
        int pinnedBottom = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count) {
                continue;
            }
            if (mAdapter.hasHeader(position)) {
                View header = getHeaderView(parent, position);
                int top = child.getTop() - header.getHeight();
                if (top >= pinnedBottom) {
                    drawHeader(canvas, header, position, left, top);
                }
            }
            if (i == 0) {
                // The group at the top keeps its header pinned, pushed up by the next group's one.
                int first = position;
                // Walks back to the row that starts the top group; position 0 is treated as a
                // start even if it has no header.
                while (first > 0 && !mAdapter.hasHeader(first)) {
                    first--;
                }
                View header = getHeaderView(parent, first);
                int top = parent.getPaddingTop();
                int next = nextGroupStart(position);
                if (next != -1) {
                    // If the next group's first row is not laid out, the pinned header stays at
                    // the top padding.
                    View nextChild = findChild(parent, next);
                    if (nextChild != null) {
                        View nextHeader = getHeaderView(parent, next);
                        // With top padding 0, both headers 40 px tall and the next group's first
                        // row at 70, the next header starts at 30. The pinned header is then drawn
                        // at 30 - 40 = -10, pushed up.
                        top = Math.min(top, nextChild.getTop() - nextHeader.getHeight() - header.getHeight());
                    }
                }
                drawHeader(canvas, header, first, left, top);
                pinnedBottom = top + header.getHeight();
            }
        }
    }

    private int nextGroupStart(int position) {
        for (int i = position + 1; i < mAdapter.getData().size(); i++) {
            if (mAdapter.hasHeader(i)) {
                return i;
            }
        }
        return -1;
    }

    private static View findChild(RecyclerView parent, int position) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == position) {
                return child;
            }
        }
        return null;
    }

    private void drawHeader(Canvas canvas, View header, int position, int left, int top) {
        // The same view is bound to the group it is drawn for, so its texts and icons are current.
        bindHeader(header, position);
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
        // The rectangle is in list coordinates. A later draw for the same position replaces it, so
        // the pinned copy of child 0's header wins over its in-place copy.
        mHeaderRects.put(position, new Rect(left, top, left + header.getWidth(), top + header.getHeight()));
    }

    private void bindHeader(View header, int position) {
        // The holder was stored as the view's tag in getHeaderView, so only views created there
        // can be bound.
        mAdapter.onBindHeaderViewHolder((FileListRecyclerAdapter.HeaderHolder) header.getTag(), position);
    }

    /** The header view of the group this position starts, bound and laid out to the list's width. */
    public View getHeaderView(RecyclerView parent, int position) {
        String id = mAdapter.getHeaderId(position);
        View header = mHeaderViews.get(id);
        if (header == null) {
            FileListRecyclerAdapter.HeaderHolder holder = mAdapter.onCreateHeaderViewHolder(parent);
            header = holder.itemView;
            header.setTag(holder);
            bindHeader(header, position);
            // The header's width is the list's inner width, exactly. Its height is the layout
            // params' fixed height when one is set, otherwise whatever the content measures.
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams params = header.getLayoutParams();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaderViews.put(id, header);
        }
        return header;
    }

    /** Adapter position of the group whose header was drawn under this point, or -1. */
    public int findHeaderPositionUnder(int x, int y) {
        // SparseArray keeps keys in ascending order, so the search runs from the highest position
        // down, and where drawn headers overlap, the later group wins.
        for (int i = mHeaderRects.size() - 1; i >= 0; i--) {
            if (mHeaderRects.valueAt(i).contains(x, y)) {
                return mHeaderRects.keyAt(i);
            }
        }
        return -1;
    }

    /** Where the header of this group was drawn last, or null. */
    public Rect getHeaderRect(int position) {
        return mHeaderRects.get(position);
    }
}
