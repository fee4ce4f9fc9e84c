// Stand-in for the RecyclerView adapter helper library's IExpandable (written from this app's callers).
package com.chad.library.adapter.base.entity;

import java.util.List;

/** An item that can show its sub items below it in the list. */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Depth in the tree: 0 for top-level items. */
    int getLevel();
}
