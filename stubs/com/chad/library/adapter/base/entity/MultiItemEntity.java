// Stand-in for the RecyclerView adapter helper library's MultiItemEntity (written from this app's callers).
package com.chad.library.adapter.base.entity;

/** A list item that tells the multi-type adapter which row layout it takes. */
public interface MultiItemEntity {
    int getItemType();
}
