/*
 * Row of a sectioned settings list built on the adapter library's SectionEntity. It adds an id,
 * which the view fragments switch on, and a changeable more flag.
 */
package com.dallatia.camviewplus.remotesetting.nat.menu.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

public class SectionMenuItem extends SectionEntity<String> {
    private final int id;
    private boolean more;

    /**
     * Passes the text to SectionEntity's one-argument constructor and leaves more false.
     */
    public SectionMenuItem(int id, String header) {
        super(header);
        this.id = id;
    }

    public SectionMenuItem(int id, boolean isHeader, String header, boolean more) {
        super(isHeader, header);
        this.id = id;
        this.more = more;
    }

    public int getId() {
        return id;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
