// Stand-in for the RecyclerView adapter helper library's SectionEntity (written from this app's callers).
package com.chad.library.adapter.base.entity;

/** A list entry that is either a section header (with its title) or a row holding a value. */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    /** A header row (or a plain row when isHeader is false) with the given title. */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /** A plain row holding a value. */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
